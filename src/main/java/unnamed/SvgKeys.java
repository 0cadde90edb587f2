package unnamed;

public final class SvgKeys {

    /**
     * The six names are passed to ParamKey.of in this fixed order.
     */
    public static final ParamHolder.ParamKey GLYPH_KEYS = ParamHolder.ParamKey.of("ch", "size", "w", "style", "fFamily", "data");
    public static final ParamHolder.ParamKey SHAPES_KEY = ParamHolder.ParamKey.of("shapes");

}
