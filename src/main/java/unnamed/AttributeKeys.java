/*
 * Holds six JSON field names for a Lottie JsonReader, which matches them by index.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public final class AttributeKeys {
    public static final JsonReader.Options keys = JsonReader.Options.of("nm", "c", "o", "fillEnabled", "r", "hd");
}
