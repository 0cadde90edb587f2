/*
 * Drawable resource IDs for dialog icons, backgrounds, close icons and button shapes, each
 * loadable through ContextCompat.getDrawable or setImageResource.
 */
package com.dravator.sdk.base;

public final class R$drawable {
    /**
     * Names with the com_w_sdk prefix and names with the w_ prefix share one class, so every name
     * must stay unique across both prefixes.
     */
    public static final int com_w_sdk_dialog_loading = 2131165429;
    public static final int com_w_sdk_dialog_success = 2131165430;
    public static final int com_w_sdk_dialog_warning = 2131165431;
    public static final int com_w_sdk_sdk_dialog_error = 2131165432;
    public static final int com_w_sdk_sdk_dialog_toast_bg = 2131165433;
    public static final int com_w_sdk_shape_dialog_background = 2131165434;
    public static final int com_w_sdk_svg_loading = 2131165435;
    /**
     * Drawable IDs are separate from the image IDs in R$mipmap, even where the names look alike,
     * so each image must be loaded with the constant from its own class.
     */
    public static final int w_ad_close = 2131166038;
    public static final int w_bg_ad_round_white = 2131166039;
    public static final int w_bg_r_ad = 2131166040;
    public static final int w_bg_round_white = 2131166041;
    public static final int w_bg_toast_round_gray = 2131166042;
    public static final int w_ic_alipay = 2131166043;
    public static final int w_ic_close_black = 2131166044;
    public static final int w_ic_real_name_authentication = 2131166045;
    public static final int w_ic_sw = 2131166046;
    public static final int w_ic_wechat = 2131166047;
    public static final int w_shape_button_0 = 2131166048;
    public static final int w_shape_button_1 = 2131166049;
}
