package com.dravator.app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.dravator.sdk.base.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Asks to bind a WeChat account for payouts. The agreement links are WBindWeChatDialog$1/$2, the
 * confirm button is BindWeChatClickListener, the binding is WBindWeChatDialog$4$2$2 with its result
 * in WBindWeChatDialog$4$2$1. (No anonymous classes here: those names are taken.)
 */
public class WBindWeChatDialog {
    public static Dialog dialog;
    public static WBindAlipayDialog.Listener listener;

    public static void show(Activity activity, WBindAlipayDialog.Listener listener) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        WBindWeChatDialog.listener = listener;
        View view = View.inflate(activity, R.layout.w_dialog_bind_wechat, null);
        dialog = new Dialog(activity, R.style.WDiaLogTheme);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

        String text = "绑定即表示同意《用户协议》和《隐私政策》";
        SpannableString protocol = new SpannableString(text);
        int agreement = text.indexOf("《用户协议》");
        int privacy = text.indexOf("《隐私政策》");
        protocol.setSpan(new WBindWeChatDialog$1(), agreement, agreement + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        protocol.setSpan(new WBindWeChatDialog$2(), privacy, privacy + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView protocolView = view.findViewById(R.id._TextViewProtoc);
        protocolView.setText(protocol);
        protocolView.setMovementMethod(LinkMovementMethod.getInstance());

        view.findViewById(R.id._ImageViewClose).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id._TextViewCancel).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id._TextViewConfirm).setOnClickListener(new BindWeChatClickListener());
        dialog.show();
    }

    /**
     * Binds the signed-in user's WeChat on the server, then reloads the WeChat user info. A loading
     * dialog stays up until the reply arrives.
     */
    static void bind(Context context) {
        if (context instanceof Activity) {
            LoadingUtils.getInstance().start((Activity) context);
        }
        Flowable.create(new WBindWeChatDialog$4$2$2(), BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WBindWeChatDialog$4$2$1());
    }

    /** The server's answer: the dialog closes and the listener hears whether the account is bound. */
    static void onBound(boolean bound) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (listener != null) {
            if (bound) {
                listener.onSuccess();
            } else {
                listener.onFailure();
            }
        }
    }
}
