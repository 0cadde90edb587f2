/*
 * Immutable value holder for a view exposure event: an event name, JSON properties and a typed
 * config. Both constructors leave the name and properties null, and equals, hashCode and toString
 * cover all three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class ViewExposureData<Config extends ExposureConfigSpec> {
    public final String eventName;
    public final JSONObject properties;
    public final Config config;

    public ViewExposureData() {
        // Flags 7 include bit 4, so the config is dropped and all three fields end up null.
        this(null, 7);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ViewExposureData) {
                ViewExposureData other = (ViewExposureData) obj;
                // The checks are null-safe. Properties match only when both are null or they are
                // the same JSONObject, because JSONObject keeps Object equality.
                if (!Intrinsics.areEqual(this.eventName, other.eventName) || !Intrinsics.areEqual(this.properties, other.properties) || !Intrinsics.areEqual(this.config, other.config)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String name = this.eventName;
        int propertiesHash = 0;
        // Fields are folded as (name*31 + properties)*31 + config, with 0 for nulls. With all
        // fields null the hash is 0. For a name hash of 1 and the other fields null, it is (31 +
        // 0)*31 + 0 = 961.
        int result = (name != null ? name.hashCode() : 0) * 31;
        JSONObject props = this.properties;
        if (props != null) {
            propertiesHash = props.hashCode();
        }

        result = (result + propertiesHash) * 31;
        ExposureConfigSpec cfg = this.config;
        return result + (cfg != null ? cfg.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = CoreDataHandler.newStringBuilder("ViewExposureData(eventName=");
        builder.append(this.eventName);
        builder.append(", properties=");
        builder.append(this.properties);
        builder.append(", config=");
        builder.append(this.config);
        builder.append(")");
        return builder.toString();
    }

    public ViewExposureData(ExposureConfigSpec exposureConfig, int flags) {
        // bit 4 of the flags means the config argument was omitted
        ExposureConfigSpec configValue = (flags & 4) != 0 ? null : exposureConfig;
        this.eventName = null;
        this.properties = null;
        // The unchecked cast is not verified at runtime because of generic erasure.
        this.config = (Config) configValue;
    }
}
