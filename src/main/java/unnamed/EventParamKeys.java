/*
 * Prebuilt JsonReader name options that match the key "ef", or the keys "ty" and "v", while
 * reading JSON.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public final class EventParamKeys {
    public static final JsonReader.Options primaryParam = JsonReader.Options.of("ef");
    public static final JsonReader.Options typeParam = JsonReader.Options.of("ty", "v");
}
