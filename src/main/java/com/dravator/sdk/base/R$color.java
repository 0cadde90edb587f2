/*
 * Color resource IDs shared by views and dialogs; each int names a color entry rather than holding
 * an ARGB value.
 */
package com.dravator.sdk.base;

public final class R$color {
    /**
     * Resolve these through Resources.getColor or ContextCompat.getColor before painting, because
     * passing an ID such as text_1 straight to setTextColor treats the ID itself as a color and
     * draws the wrong one.
     */
    public static final int bg_ad_title = 2131034145;
    public static final int bj = 2131034146;
    public static final int black = 2131034147;
    public static final int button_disabled = 2131034154;
    public static final int button_enabled = 2131034155;
    public static final int by = 2131034158;
    public static final int dialog_title = 2131034204;
    public static final int disabled = 2131034209;
    public static final int hj = 2131034217;
    public static final int main_1 = 2131034689;
    public static final int main_2 = 2131034690;
    public static final int qt = 2131034923;
    public static final int split_line = 2131034932;
    public static final int tab_select_0 = 2131034939;
    public static final int tab_select_1 = 2131034940;
    public static final int text_1 = 2131034943;
    public static final int text_2 = 2131034944;
    public static final int text_3 = 2131034945;
    /**
     * Enabled and disabled looks, for both text and buttons, are separate entries here, so a
     * change of state means resolving a different ID rather than adjusting one color.
     */
    public static final int text_disabled = 2131034946;
    public static final int text_enabled = 2131034947;
    public static final int toolbar_bg = 2131034949;
    public static final int toolbar_title = 2131034950;
    public static final int white = 2131035029;
    public static final int wx = 2131035030;
    public static final int wz = 2131035031;
    public static final int xy = 2131035032;
    public static final int zfb = 2131035033;
    public static final int zs = 2131035034;
}
