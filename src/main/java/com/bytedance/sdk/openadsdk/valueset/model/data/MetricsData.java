/*
 * Carries two double rates in a PluginValueSet, primary under key 262001 and secondary under
 * 262002. The nested Builder writes them into a ResultHolder, and build() converts it with
 * toSparseArray into a new MetricsData.
 */
package com.bytedance.sdk.openadsdk.valueset.model.data;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.openadsdk.valueset.ResultHolder;

import unnamed.CompatUtils;

public class MetricsData {
    /**
     * Unlike ConfigValues, this field is not final, so callers can replace the value set after
     * construction.
     */
    public PluginValueSet values;

    public MetricsData(SparseArray<Object> array){
        this.values = CompatUtils.wrapSparseArray(array);
    }

    public double getSecondaryRate(){
        return values.doubleValue(262002);
    }

    public double getPrimaryRate(){
        return values.doubleValue(262001);
    }

    public static class Builder{
        private final ResultHolder valueSet;

        public Builder(){
          this.valueSet = ResultHolder.create();
        }

        /**
         * 设置 secondaryRate
         */
        public Builder setSecondaryRate(double value){
            valueSet.put(262002, value);
            return this;
        }

        /**
         * 设置 primaryRate
         */
        public Builder setPrimaryRate(double value){
            valueSet.put(262001, value);
            return this;
        }

        public MetricsData build() {
            // The getters read the same keys, 262001 and 262002, that the setters write.
            return new MetricsData(valueSet.toSparseArray());
        }
    }
}
