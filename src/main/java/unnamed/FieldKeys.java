package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public final class FieldKeys {

  /**
   * These short key names are passed to Options.of in this order.
   */
  public static final JsonReader.Options KEYS =
      JsonReader.Options.of(
          "nm",
          "hd",
          "it");
}
