/*
 * Mipmap resource IDs for load-failure, empty, avatar, warning and tag images, each loadable like
 * a drawable through setImageResource.
 */
package com.dravator.sdk.base;

public final class R$mipmap {
    public static final int ic_load_error = 2131558458;
    public static final int ic_load_failure_1 = 2131558460;
    public static final int ic_load_failure_2 = 2131558461;
    public static final int image_close = 2131558480;
    public static final int image_empty = 2131558481;
    public static final int w_ic_default_avatar = 2131558489;
    public static final int w_ic_sw_0 = 2131558490;
    public static final int w_ic_sw_1 = 2131558491;
    public static final int w_ic_warning_icon = 2131558492;
    public static final int w_r_app_ic_loading_ing = 2131558493;
    public static final int w_tag_success = 2131558494;
    /**
     * w_wx_1, w_wx_2, w_zfb_1 and w_zfb_2 are four separate images, and each needs its own
     * constant when it is loaded.
     */
    public static final int w_wx_1 = 2131558495;
    public static final int w_wx_2 = 2131558496;
    public static final int w_zfb_1 = 2131558497;
    public static final int w_zfb_2 = 2131558498;
}
