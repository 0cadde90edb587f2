/*
 * Builds a full-width consent dialog from w_dialog_proto_hint, shows it and keeps it in the static
 * instance. The text view gets two clickable spans over the bracketed agreement and policy titles,
 * and LinkMovementMethod so taps reach those spans. The agree button and the decline view get
 * listeners built from the caller's callback, and neither Back nor a tap outside closes the
 * dialog.
 */
package com.dravator.app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dravator.sdk.base.R;

import unnamed.ClickActionListener;
import unnamed.UserAgreementCallback;
import unnamed.UserAgreementClickListener;

/**
 * First-launch consent to the user agreement and the privacy policy. Both names in the text open
 * their pages; the dialog closes only by agreeing or declining.
 */
public class UserAgreementDialog {

    public interface Listener {
        void onAgree();

        /** Declined. */
        void onClicked();
    }

    /**
     * Holds the most recently shown dialog; each show call replaces it without dismissing an
     * earlier one.
     */
    public static Dialog instance;

    public static void show(Activity activity, UserAgreementCallback callback) {
        View view = View.inflate(activity, R.layout.w_dialog_proto_hint, null);
        instance = new Dialog(activity, R.style.WDiaLogTheme);
        instance.setContentView(view);
        instance.setCancelable(false);
        instance.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = instance.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        instance.getWindow().setAttributes(params);

        TextView protocol = view.findViewById(R.id._TextViewProtoc);
        String text = protocol.getText().toString();
        SpannableString links = new SpannableString(text);
        // A span starts where indexOf finds the title and runs six characters, the length of the
        // title with its brackets, so the brackets are clickable too.
        int u = text.indexOf("《用户协议》");
        links.setSpan(new UserAgreementSpan(), u, u + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int p = text.indexOf("《隐私政策》");
        links.setSpan(new PrivacyPolicySpan(), p, p + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        protocol.setText(links);
        protocol.setMovementMethod(LinkMovementMethod.getInstance());

        view.findViewById(R.id._ButtonAgree).setOnClickListener(new UserAgreementClickListener(callback));
        view.findViewById(R.id._TextViewDisagree).setOnClickListener(new ClickActionListener(1, callback));
        instance.show();
    }
}
