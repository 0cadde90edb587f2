package unnamed;

import org.json.JSONObject;

public final class DeviceInfoHolder {

    public ApiError provider;

    public JSONObject json;

    /**
     * @return The HolderBuilder
     */
    public static HolderBuilder createHolder() {
        // The builder starts with an empty holder whose provider and json stay null until set.
        HolderBuilder builder = new HolderBuilder();
        builder.holder = new DeviceInfoHolder();
        return builder;
    }


    public static final class HolderBuilder {
        public DeviceInfoHolder holder;
    }
}
