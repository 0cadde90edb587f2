/*
 * Carries an int strategy, a generic payload and a GCUserStrategy list, all set through Builder;
 * toString renders only strategy and data as JSON.
 */
package com.dravator.common.types;

import androidx.annotation.NonNull;

import com.dravator.app.graphql.gen.types.GCUserStrategy;

import java.util.List;

import org.json.JSONObject;

public class UpdateAdActionResource<T> {

    public static Builder builder() {
        return new Builder();
    }

    private int strategy;

    private T data;

    /**
     * Null until setUserStrategy runs; toString never writes it.
     */
    private List<GCUserStrategy> userStrategy;

    public T getData() {
        return data;
    }

    public int getStrategy() {
        return strategy;
    }

    public List<GCUserStrategy> getUserStrategy() {
        return userStrategy;
    }

    @NonNull
    @Override
    public String toString() {
        JSONObject jsonObject = new JSONObject();
        // A failing put is caught and printed, leaving earlier keys in the output; null data
        // produces no data key.
        try {
            jsonObject.put("strategy", strategy);
            jsonObject.put("data", data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    public static class Builder<T> {

        /**
         * One instance is made with the builder, and build hands out that same object, so setting
         * fields after build changes the built result.
         */
        private UpdateAdActionResource<T> resource;

        private Builder() {
            this.resource = new UpdateAdActionResource<>();
        }

        public UpdateAdActionResource build() {
            return resource;
        }

        /***
         * 数据
         * @param data 数据
         * @return {@link Builder}
         * */
        public Builder setData(T data) {
            resource.data = data;
            return this;
        }

        /***
         * 策略
         * @param strategy 策略 {@link UserStrategy}
         * @return {@link Builder}
         * */
        public Builder setStrategy(int strategy) {
            resource.strategy = strategy;
            return this;
        }

        /***
         * 策略
         * @param userStrategy 策略 {@link GCUserStrategy}
         * @return {@link Builder}
         * */
        public Builder setUserStrategy(List<GCUserStrategy> userStrategy) {
            // Keeps the caller's list reference, so later changes to that list show through
            // getUserStrategy.
            resource.userStrategy = userStrategy;
            return this;
        }
    }

}
