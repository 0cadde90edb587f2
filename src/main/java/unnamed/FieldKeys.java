package unnamed;

public final class FieldKeys {

  /**
   * These short key names are passed to ParamKey.of in this order.
   */
  public static final KeyTable.ParamKey KEYS =
      KeyTable.ParamKey.of(
          "nm",
          "hd",
          "it");
}
