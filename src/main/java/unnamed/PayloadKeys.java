package unnamed;

public final class PayloadKeys {
    /**
     * ParamKey is built from these five names, passed in this order.
     */
    public static final ParamHolder.ParamKey keys = ParamHolder.ParamKey.of("nm",
            "p",
            "s",
            "hd",
            "d");
}
