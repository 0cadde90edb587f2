package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public final class PayloadKeys {
    /**
     * Options is built from these five names, passed in this order.
     */
    public static final JsonReader.Options keys = JsonReader.Options.of("nm",
            "p",
            "s",
            "hd",
            "d");
}
