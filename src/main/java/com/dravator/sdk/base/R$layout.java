/*
 * Layout resource IDs for activities, adapter rows, dialogs, toasts, loading views and status
 * panels; each int is what setContentView or LayoutInflater.inflate takes to build a view tree.
 */
package com.dravator.sdk.base;

public final class R$layout {
    public static final int com_w_sdk_activity_ad = 2131427392;
    public static final int com_w_sdk_adapter_ad = 2131427393;
    public static final int com_w_sdk_view_loading = 2131427394;
    public static final int com_w_sdk_view_loading_dialog = 2131427395;
    public static final int com_dravator_view_native_ad = 2131427396;
    /**
     * status sits beside four status_ variants, and each is its own layout, so the empty, failure,
     * loading and no-network states each use a different ID.
     */
    public static final int status = 2131427679;
    public static final int status_empty = 2131427680;
    public static final int status_load_failure = 2131427681;
    public static final int status_loading = 2131427682;
    public static final int status_not_network = 2131427683;
    public static final int w_activity_ps = 2131427703;
    public static final int w_adapter_ps_item = 2131427705;
    public static final int w_app_toast_reward_hint = 2131427706;
    /**
     * A dialog layout ID only selects the XML to inflate, and the views inside it are still found
     * through IDs from R$id.
     */
    public static final int w_dialog_alipay_transfer_success = 2131427707;
    public static final int w_dialog_bind_alipay = 2131427708;
    public static final int w_dialog_bind_wechat = 2131427709;
    public static final int w_dialog_emulator = 2131427711;
    public static final int w_dialog_exception = 2131427712;
    public static final int w_dialog_open = 2131427713;
    public static final int w_dialog_pps = 2131427714;
    public static final int w_dialog_proto_hint = 2131427715;
    public static final int w_dialog_real_name_authentication = 2131427716;
    public static final int w_dialog_wechat_transfer_success_w = 2131427717;
}
