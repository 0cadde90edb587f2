package unnamed;

public final class AttributeKeys {
    /**
     * JSON field names used when reading these attributes, in this order.
     */
    public static final JsonReader.ParamKey keys = JsonReader.ParamKey.of("nm", "c", "o", "fillEnabled", "r", "hd");
}
