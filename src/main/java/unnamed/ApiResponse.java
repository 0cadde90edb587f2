package unnamed;

import org.json.JSONObject;

public final class ApiResponse {

    public ApiError error;

    public JSONObject json;

    /**
     * @return The HolderBuilder
     */
    public static HolderBuilder createHolder() {
        // The builder starts with an empty response whose error and json stay null until set.
        HolderBuilder builder = new HolderBuilder();
        builder.holder = new ApiResponse();
        return builder;
    }


    public static final class HolderBuilder {
        public ApiResponse holder;
    }
}
