/*
 * Maps a page name to a screen, a dialog or an action. Most names start an activity, and some open
 * H5Activity with a title and a URL read from WCoreData. Others show the customer-service dialog,
 * the privacy-revocation dialog, or run an update check. Names are compared in one if-else chain,
 * so the first match wins and an unmatched or null name does nothing. The update check fetches on
 * an I/O thread with RxJava and handles the result on the main thread, passing data to
 * UpdateActivity through its static fields.
 */
package com.dravator.app.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dravator.app.graphql.gen.types.GCClientUpdate;
import com.dravator.app.graphql.gen.types.GCUpdateCategory;
import com.dravator.app.sdk.feedback.WFeedbackActivity;
import com.dravator.app.ui.activity.about.AboutActivity;
import com.dravator.app.ui.activity.common_problem.CommonProblemActivity;
import com.dravator.app.ui.activity.exchange_record.ExchangeRecordActivity;
import com.dravator.app.ui.activity.h5.H5Activity;
import com.dravator.app.ui.activity.logout.LogOutActivity;
import com.dravator.app.ui.activity.permission_settings.WPSActivity;
import com.dravator.app.ui.activity.posting_orders.PostingOrdersActivity;
import com.dravator.app.ui.activity.search.SearchActivity;
import com.dravator.app.ui.activity.settings.SettingsActivity;
import com.dravator.app.ui.activity.update.UpdateActivity;
import com.dravator.app.ui.activity.user_info.MyInfoActivity;
import com.dravator.app.ui.dialog.CSDialog;
import com.dravator.app.ui.dialog.WPSDialog;
import com.dravator.common.data.WCoreData;
import com.dravator.sdk.base.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import unnamed.ApiResult;
import unnamed.MainApplication;
import unnamed.GameSkinApi;
import unnamed.ApiClient;
import unnamed.AgreeClickListener;
import unnamed.DialogDismissClickListener2;
import unnamed.AppSettingsIntents;

public class ActivityManager {

    /**
     * Intents are started without FLAG_ACTIVITY_NEW_TASK, so context should be an Activity;
     * equalsIgnoreCase acts like equals here because these names have no letter case.
     */
    public static void navigate(Context context, String pageName) {
        if ("隐私设置".equals(pageName)) {
            Intent intent = new Intent(context, WPSActivity.class);
            context.startActivity(intent);
        } else if ("撤销隐私政策".equals(pageName)) {
            WPSDialog.Listener listener = new WPSDialog.Listener() {
                @Override
                public final void onAction() {
                    // Withdrawing consent clears the stored authorize_privacy flag, calls
                    // MainApplication.finishAllActivities and then ends the process with
                    // System.exit.
                    WCoreData.get().setBoolean("authorize_privacy", false);
                    MainApplication.finishAllActivities();
                    System.exit(0);
                }
            };
            Dialog dialog = WPSDialog.dialog;
            // WPSDialog.dialog is one shared static slot; a new dialog is built only when none
            // exists or the last one is no longer showing, so repeated taps cannot stack dialogs.
            if (dialog == null || !dialog.isShowing()) {
                View view = View.inflate(context, R.layout.w_dialog_pps, null);
                WPSDialog.dialog = new Dialog(context, R.style.WDiaLogTheme);
                WPSDialog.dialog.setCanceledOnTouchOutside(true);
                WPSDialog.dialog.setContentView(view);
                WPSDialog.dialog.setCancelable(true);
                WindowManager.LayoutParams attributes = WPSDialog.dialog.getWindow().getAttributes();
                // -1 is MATCH_PARENT, so the dialog window fills the screen in both directions.
                attributes.width = -1;
                attributes.height = -1;
                WPSDialog.dialog.getWindow().setAttributes(attributes);
                WPSDialog.dialog.show();
                // The buttons are looked up in the inflated view that is now the dialog content,
                // and both listeners wrap the same revocation listener.
                TextView agreeView = view.findViewById(R.id._TextViewAgree);
                TextView disagreeView = view.findViewById(R.id._TextViewDisagree);
                agreeView.setOnClickListener(new AgreeClickListener(listener));
                disagreeView.setOnClickListener(new DialogDismissClickListener2(1, listener));
            }
        } else if ("收集个人信息清单".equals(pageName)) {
            // Each H5 page gets a title and a URL stored in WCoreData under its own key; the SDK
            // list, privacy policy and user agreement branches follow the same pattern.
            Intent intent = new Intent(context, H5Activity.class);
            intent.putExtra("_TITLE", "收集个人信息清单");
            intent.putExtra("_URL", WCoreData.get().getString("html_my_list"));
            context.startActivity(intent);
        } else if ("SDK共享清单".equals(pageName)) {
            Intent intent = new Intent(context, H5Activity.class);
            intent.putExtra("_TITLE", "SDK共享清单");
            intent.putExtra("_URL", WCoreData.get().getString("html_sdk_list"));
            context.startActivity(intent);
        } else if ("问题反馈".equalsIgnoreCase(pageName)) {
            Intent intent = new Intent(context, WFeedbackActivity.class);
            context.startActivity(intent);
        } else if ("注销".equalsIgnoreCase(pageName) || "注销账号".equals(pageName)) {
            // Two different names, 注销 and 注销账号, both lead to this logout screen.
            Intent intent = new Intent(context, LogOutActivity.class);
            context.startActivity(intent);
        } else if ("用户信息".equalsIgnoreCase(pageName)) {
            Intent intent = new Intent(context, MyInfoActivity.class);
            context.startActivity(intent);
        } else if ("搜索".equalsIgnoreCase(pageName)) {
            Intent intent = new Intent(context, SearchActivity.class);
            context.startActivity(intent);
        } else if ("隐私政策".equalsIgnoreCase(pageName)) {
            Intent intent = new Intent(context, H5Activity.class);
            intent.putExtra("_TITLE", "隐私政策");
            intent.putExtra("_URL", WCoreData.get().getString("privacy_policy"));
            context.startActivity(intent);
        } else if ("用户协议".equalsIgnoreCase(pageName)) {
            Intent intent = new Intent(context, H5Activity.class);
            intent.putExtra("_TITLE", "用户协议");
            intent.putExtra("_URL", WCoreData.get().getString("user_agreement"));
            context.startActivity(intent);
        } else if ("常见问题".equalsIgnoreCase(pageName)) {
            Intent intent = new Intent(context, CommonProblemActivity.class);
            context.startActivity(intent);
        } else if ("设置".equalsIgnoreCase(pageName)) {
            Intent intent = new Intent(context, SettingsActivity.class);
            context.startActivity(intent);
        } else if ("关于".equalsIgnoreCase(pageName)) {
            Intent intent = new Intent(context, AboutActivity.class);
            context.startActivity(intent);
        } else if ("任务中心".equalsIgnoreCase(pageName)) {
            // no action
        } else if ("晒单有礼".equalsIgnoreCase(pageName)) {
            Intent intent = new Intent(context, PostingOrdersActivity.class);
            context.startActivity(intent);
        } else if ("客服".equalsIgnoreCase(pageName)) {
            CSDialog.showCs(context);
        } else if ("兑换记录".equalsIgnoreCase(pageName)) {
            Intent intent = new Intent(context, ExchangeRecordActivity.class);
            context.startActivity(intent);
        } else if ("免费兑换码".equalsIgnoreCase(pageName)) {
            // no action
        } else if ("检查更新".equalsIgnoreCase(pageName)) {
            // Creates a Flowable that emits exactly one update result and never completes. The
            // fetch runs on Schedulers.io() and the handler on the main thread, so the toast and
            // startActivity happen on the UI thread.
            Flowable.create((FlowableOnSubscribe<ApiResult<GCClientUpdate>>) emitter -> {
                GameSkinApi.getInstance();
                ApiResult<GCClientUpdate> clientUpdate = ApiClient.getInstance().getClientUpdate();
                emitter.onNext(clientUpdate);
            }, BackpressureStrategy.DROP)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        // A failed request shows the same up-to-date toast as a genuine no-update
                        // answer, so the user is not told the check failed.
                        if (result.error != null) {
                            AppSettingsIntents.showToast("已经是最新版");
                        } else {
                            GCClientUpdate data = result.data;
                            // The update screen opens only when the data and its category are both
                            // present and the category is not NO_UPDATE; for example, a null
                            // category shows the up-to-date toast.
                            if (data != null && data.getUpdateCategory() != null &&
                                    data.getUpdateCategory() != GCUpdateCategory.NO_UPDATE) {
                                // The listener and the update data go into UpdateActivity's static
                                // fields before the activity is started, so both are in place when
                                // it launches. Exiting from it finishes all activities, and
                                // cancelling does nothing.
                                UpdateActivity.listener = new UpdateActivity.Listener() {
                                    @Override
                                    public final void onExit() {
                                        MainApplication.finishAllActivities();
                                    }

                                    @Override
                                    public final void onCancel() {
                                    }
                                };
                                // 跳到更新页面
                                UpdateActivity.clientUpdate = data;
                                context.startActivity(new Intent(context, UpdateActivity.class));
                            } else {
                                AppSettingsIntents.showToast("已经是最新版");
                            }
                        }
                    });
        }
    }
}
