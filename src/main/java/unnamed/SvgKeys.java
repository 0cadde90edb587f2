package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public final class SvgKeys {

    /**
     * The six names are passed to Options.of in this fixed order.
     */
    public static final JsonReader.Options GLYPH_KEYS = JsonReader.Options.of("ch", "size", "w", "style", "fFamily", "data");
    public static final JsonReader.Options SHAPES_KEY = JsonReader.Options.of("shapes");

}
