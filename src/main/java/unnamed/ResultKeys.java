package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public final class ResultKeys {
    /**
     * Options is built from these three names, passed in this order.
     */
    public static final JsonReader.Options keys = JsonReader.Options.of("nm",
            "r",
            "hd");
}
