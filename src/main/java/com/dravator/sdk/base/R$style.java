/*
 * Three style IDs, a loading style and two dialog themes, passed to Dialog constructors or
 * setTheme.
 */
package com.dravator.sdk.base;

public final class R$style {
    public static final int WBaseAppLoadingStyle = 2131821317;
    public static final int WDiaLogTheme = 2131821318;
    public static final int WDialogTransparent = 2131821319;
}
