package unnamed;

public final class ResultKeys {
    /**
     * ParamKey is built from these three names, passed in this order.
     */
    public static final ParamHolder.ParamKey keys = ParamHolder.ParamKey.of("nm",
            "r",
            "hd");
}
