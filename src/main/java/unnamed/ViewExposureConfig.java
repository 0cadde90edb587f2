/*
 * Immutable value holding view exposure settings: an optional area ratio, a visual diagnosis flag,
 * a stay trigger time and a callback that takes a ViewExposureParam. equals, hashCode and toString
 * all use all four fields, so two configs are equal only when each field matches, with the
 * callback compared by its own equals. Both constructors fix visualDiagnosis to false,
 * stayTriggerTime to 0 and the callback to ExposureDefaults.INSTANCE, which leaves the area ratio
 * as the only field that can vary.
 */
package unnamed;

import com.bytedance.applog.exposure.ViewExposureParam;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ViewExposureConfig implements ExposureConfigSpec {
    public final Float areaRatio;
    public final Boolean visualDiagnosis;
    public final long stayTriggerTime;
    public final Function1<ViewExposureParam, Boolean> exposureCallback;

    public ViewExposureConfig() {
        // Flag 15 has bit 0 set, so the null ratio is discarded anyway and areaRatio ends up null.
        this(null, 15);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ViewExposureConfig) {
                ViewExposureConfig exposureConfig = (ViewExposureConfig) other;
                // Intrinsics.areEqual treats two nulls as equal, so configs whose ratios are both
                // unset still compare equal.
                if (Intrinsics.areEqual(this.areaRatio, exposureConfig.areaRatio) && Intrinsics.areEqual(this.visualDiagnosis, exposureConfig.visualDiagnosis) && this.stayTriggerTime == exposureConfig.stayTriggerTime && Intrinsics.areEqual(this.exposureCallback, exposureConfig.exposureCallback)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Float ratio = this.areaRatio;
        // Each step multiplies by 31, and a null field contributes 0.
        int hashCode = (ratio != null ? ratio.hashCode() : 0) * 31;
        Boolean diagnosis = this.visualDiagnosis;
        int combined = (hashCode + (diagnosis != null ? diagnosis.hashCode() : 0)) * 31;
        long stayTime = this.stayTriggerTime;
        Function1<ViewExposureParam, Boolean> function1 = this.exposureCallback;
        // The long is folded into an int by XOR-ing its high and low halves, in the same way as
        // Long.hashCode. The fixed stay time of 0 contributes 0.
        return (combined + (int) (stayTime ^ (stayTime >>> 32))) * 31 + (function1 != null ? function1.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return CoreDataHandler.newStringBuilder("ViewExposureConfig(areaRatio=").append(this.areaRatio).append(", visualDiagnosis=").append(this.visualDiagnosis).append(", stayTriggerTime=").append(this.stayTriggerTime).append(", exposureCallback=").append(this.exposureCallback).append(")").toString();
    }

    public ViewExposureConfig(Float ratio, int flags) {
        // Only bit 0 of flags is read. visualDiagnosis, stayTriggerTime and the callback take
        // fixed values whatever the flags are.
        Boolean bool = Boolean.FALSE;
        ExposureDefaults exposureDefaults = ExposureDefaults.INSTANCE;
        Intrinsics.checkNotNullParameter(exposureDefaults, "exposureCallback");
        // bit 0 of flags selects the default (null) area ratio
        Float initialRatio = (flags & 1) != 0 ? null : ratio;
        this.areaRatio = initialRatio;
        this.visualDiagnosis = bool;
        this.stayTriggerTime = 0L;
        this.exposureCallback = exposureDefaults;
    }
}
