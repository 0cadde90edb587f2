package unnamed;

public final class EventParamKeys {
    /**
     * Shared keys, created once when the class loads.
     */
    public static final ParamHolder.ParamKey primaryParam = ParamHolder.ParamKey.of("ef");
    public static final ParamHolder.ParamKey typeParam = ParamHolder.ParamKey.of("ty", "v");
}
