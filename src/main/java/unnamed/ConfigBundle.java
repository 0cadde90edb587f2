package unnamed;

import androidx.annotation.Nullable;

/**
 * Each field is set once in the constructor and may be null, so readers check each one before use.
 */
public final class ConfigBundle {

    @Nullable
    public final IntPairList headerInfo;

    @Nullable
    public final IntPairList footerInfo;

    @Nullable
    public final ListWrapper leftSpec;

    @Nullable
    public final ListWrapper rightSpec;

    @Nullable
    public final ExtraSpec extraSpec;

    /**
     * 构造器
     */
    public ConfigBundle(@Nullable IntPairList headerInfo, @Nullable IntPairList footerInfo, @Nullable ListWrapper leftSpec, @Nullable ListWrapper rightSpec, @Nullable ExtraSpec extraSpec) {
        this.headerInfo = headerInfo;
        this.footerInfo = footerInfo;
        this.leftSpec = leftSpec;
        this.rightSpec = rightSpec;
        this.extraSpec = extraSpec;
    }
}
