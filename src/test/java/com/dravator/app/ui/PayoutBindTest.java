/*
 * Robolectric tests of the payout binding dialogs, each starting from a signed-in user on channel
 * 10001 and stopping Screens afterwards. A shared listener appends "success" or "failure" to
 * results, so a test waits for a callback to land and then checks the first entry. The failure
 * cases edit the client object in Screens.data() and restore the app id in a finally block, so
 * other tests see the usual value.
 */
package com.dravator.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.dravator.app.ui.dialog.WBindAlipayDialog;
import com.dravator.app.ui.dialog.WBindWeChatDialog;
import com.dravator.app.ui.dialog.WExceptionDialog;
import com.dravator.app.ui.dialog.WWeChatTransferSuccess;
import com.dravator.common.data.WCoreData;
import com.renlevan.mfpfdd.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Binding a payout account: Alipay and WeChat against the stand-in and the sign-in stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PayoutBindTest {
    /**
     * Created anew for each test, since JUnit makes a new instance per test method; entries keep
     * the order of the callbacks.
     */
    private final List<String> results = new ArrayList<>();
    /**
     * Passed to both the Alipay and the WeChat dialog.
     */
    private final WBindAlipayDialog.Listener listener = new WBindAlipayDialog.Listener() {
        @Override
        public void onSuccess() {
            results.add("success");
        }

        @Override
        public void onFailure() {
            results.add("failure");
        }
    };

    @After
    public void stopServer() {
        Screens.stop();
    }

    @Before
    public void user() throws Exception {
        WCoreData.get().setString("channel_id", "10001");
        Screens.signIn();
    }

    @Test
    public void alipayBindSucceeds() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WBindAlipayDialog.show(activity, listener);
        // Submitting starts the bind, and the listener result arrives later, hence the wait.
        ShadowDialog.getLatestDialog().findViewById(R.id._TextViewSubmit).performClick();
        Screens.waitUntil(() -> !results.isEmpty());
        assertEquals("success", results.get(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // toasts show 200 ms later
        assertEquals("绑定成功", String.valueOf(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void weChatBindSucceeds() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WBindWeChatDialog.show(activity, listener);
        ShadowDialog.getLatestDialog().findViewById(R.id._TextViewConfirm).performClick();
        Screens.waitUntil(() -> !results.isEmpty());
        assertEquals("success", results.get(0));
        // A successful WeChat bind stores an open id that begins with "oid_".
        assertTrue(WCoreData.get().getString("wechat_open_id").startsWith("oid_"));
    }

    @Test
    public void theTransferSuccessDialogShowsTheAmountAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The success dialog comes from one shared instance, whose dialog field holds the dialog
        // just shown.
        WWeChatTransferSuccess.getInstance().show(activity, "¥1.00");
        Dialog dialog = WWeChatTransferSuccess.getInstance().dialog;
        assertEquals("¥1.00", ((TextView) dialog.findViewById(R.id._TextViewAmount)).getText().toString());
        dialog.findViewById(R.id._TextViewSubmit).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aRefusedAuthAndAServerErrorShowTheirMessages() throws Exception {
        // auth info without an app id: Alipay answers resultStatus 4000
        Screens.data().getAsJsonObject("client").addProperty("alipay_app_id", "");
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            // Calls the Alipay bind directly, with no dialog shown.
            WBindAlipayDialog.bind(activity, listener);
            Screens.waitUntil(() -> "系统异常".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
            // results stays empty: the refused auth shows a toast and calls neither onSuccess nor
            // onFailure.
            assertEquals(0, results.size());

            // no app id at all: the server fails with 500, the exception dialog names it
            Screens.data().getAsJsonObject("client").remove("alipay_app_id");
            WExceptionDialog.instance = null; // one left showing by an earlier test would take the message
            WBindAlipayDialog.bind(activity, listener);
            Screens.waitUntil(() -> WExceptionDialog.instance != null && WExceptionDialog.instance.dialog != null
                    && WExceptionDialog.instance.dialog.isShowing());
            // The dialog shows the status code together with the message.
            assertEquals("500 服务出错了", ((TextView) WExceptionDialog.instance.dialog.findViewById(R.id._TextViewContent)).getText().toString());
            assertEquals(0, results.size());
        } finally {
            // Puts the app id back even when an assertion fails, since later tests read the same
            // client data.
            Screens.data().getAsJsonObject("client").addProperty("alipay_app_id", "2021000000000001");
        }
    }
}
