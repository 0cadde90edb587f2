package unnamed;

/**
 * Holds one IntPairList and four ListWrapper values, fixed at construction. The references are
 * stored as given, not copied.
 */
public final class ConfigBundle2 {
    public final IntPairList listener;
    public final ListWrapper primaryProvider;
    public final ListWrapper secondaryProvider;
    public final ListWrapper tertiaryProvider;
    public final ListWrapper quaternaryProvider;

    public ConfigBundle2(IntPairList intPairList, ListWrapper primaryProvider, ListWrapper secondaryProvider, ListWrapper tertiaryProvider, ListWrapper quaternaryProvider) {
        this.listener = intPairList;
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
        this.tertiaryProvider = tertiaryProvider;
        this.quaternaryProvider = quaternaryProvider;
    }
}
