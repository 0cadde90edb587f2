/*
 * Drives the settings screen and the screens it opens under Robolectric with a paused main looper,
 * against the local BackendServer that Screens starts on port 18080. Before each test a channel id
 * is stored and the device signed in, so calls carry a user token; after each the server is
 * stopped, so every test gets a new server read from the data file. Rows are found by their
 * visible titles after forcing a layout, and clicks are checked through the intents they queue.
 * Server answers are awaited with Screens.waitUntil; the update tests change the server's client
 * values through Screens.data and put them back in a finally block.
 */
package com.dravator.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.azhon.appupdate.service.DownloadService;
import com.dravator.app.sdk.feedback.WFeedbackActivity;
import com.dravator.app.ui.activity.ActivityManager;
import com.dravator.app.ui.activity.about.AboutActivity;
import com.dravator.app.ui.activity.ad.WAdActivity;
import com.dravator.app.ui.activity.h5.H5Activity;
import com.dravator.app.ui.activity.permission_settings.WPSActivity;
import com.dravator.app.ui.activity.settings.SettingsActivity;
import com.dravator.app.ui.activity.update.UpdateActivity;
import com.dravator.common.data.WCoreData;
import com.google.gson.JsonObject;
import com.renlevan.mfpfdd.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SettingsTest {

    /**
     * Screens keeps the server in a static field; stopping and clearing it here frees port 18080
     * and makes the next test's Screens.server() build a new one from the data file, so data
     * changes made by one test do not reach the next.
     */
    @After
    public void stopServer() {
        Screens.stop();
    }

    @Before
    public void user() throws Exception {
        // Set first, then signIn starts the server and stores the token from
        // WCoreApi.refreshUserToken as user_token, which the feedback test later clears and
        // restores.
        WCoreData.get().setString("channel_id", "10001");
        Screens.signIn();
    }

    /**
     * Finds the settings row whose _TextViewName text equals title. RecyclerView creates row views
     * only during layout, so the list is measured and laid out at 1080 by 6000 px first; a row
     * below that height gets no view and fails the lookup with an AssertionError naming the title.
     */
    private static View row(SettingsActivity activity, String title) {
        RecyclerView list = activity.findViewById(R.id._RecyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (title.equals(((TextView) child.findViewById(R.id._TextViewName)).getText().toString())) {
                return child;
            }
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    public void eachRowOpensItsScreenAndBackStepsBackInThePage() {
        // the pages' addresses come from the shipped settings asset
        String[][] pages = {{"隐私政策", "privacy"}, {"收集个人信息清单", "my_list"}, {"SDK共享清单", "sdk_list"}};
        // setup() runs the activity through create, start and resume until it is visible, so the
        // list has its adapter before row() lays it out.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        for (String[] page : pages) {
            row(settings, page[0]).performClick();
            // getNextStartedActivity takes the oldest queued intent and removes it, so checking
            // right after each click pairs each row with its own intent.
            Intent next = shadowOf(settings).getNextStartedActivity();
            assertEquals(H5Activity.class.getName(), next.getComponent().getClassName());
            assertEquals("http://127.0.0.1:18080/" + page[1] + ".html", next.getStringExtra("_URL"));
        }
        String[][] screens = {{"隐私设置", WPSActivity.class.getName()}, {"问题反馈", WFeedbackActivity.class.getName()},
                {"关于", AboutActivity.class.getName()}};
        for (String[] screen : screens) {
            row(settings, screen[0]).performClick();
            assertEquals(screen[1], shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        }

        row(settings, "用户协议").performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), intent.getComponent().getClassName());
        // The queued intent is replayed into a real H5Activity so its WebView loads the _URL
        // extra.
        H5Activity page = Robolectric.buildActivity(H5Activity.class, intent).setup().get();
        // The WebView sits inside _LinearLayoutWebView without its own id, so it is looked up by
        // type.
        WebView web = findWebView((ViewGroup) page.findViewById(R.id._LinearLayoutWebView));
        assertEquals("http://127.0.0.1:18080/agreement.html", shadowOf(web).getLastLoadedUrl());

        // the shadow keeps no history for loadUrl: the page's own entry, then a link followed in it
        shadowOf(web).pushEntryToHistory("http://127.0.0.1:18080/agreement.html");
        shadowOf(web).pushEntryToHistory("http://127.0.0.1:18080/agreement.html#2");
        // With two history entries the first back press stays inside the page and the activity
        // stays open; the second finishes it.
        page.onBackPressed();
        assertFalse(page.isFinishing());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    /**
     * Looks only at direct children of group and returns the first WebView; nested ones are not
     * searched.
     */
    private static WebView findWebView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof WebView) {
                return (WebView) group.getChildAt(i);
            }
        }
        throw new AssertionError("no web view");
    }

    @Test
    public void privacySettingsShowEachGrantAndOpenAppSettingsAndThePolicy() {
        // Only the camera permission is granted, so the first row's switch must show unselected
        // and the camera row's selected.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        WPSActivity activity = Robolectric.buildActivity(WPSActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id._RecyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        assertFalse(list.getChildAt(0).findViewById(R.id._ImageViewSW).isSelected());
        // The camera row is taken by position, index 2, so this depends on the order in which
        // WPSActivity lists its permissions.
        View camera = list.getChildAt(2);
        assertTrue(camera.findViewById(R.id._ImageViewSW).isSelected());

        // Clicking a switch queues the system app-details settings screen for this package,
        // checked by action and package: data.
        camera.findViewById(R.id._ImageViewSW).performClick();
        Intent appSettings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", appSettings.getAction());
        assertEquals("package:" + activity.getPackageName(), appSettings.getDataString());
        // _TextViewShow opens the same privacy page as the settings list, checked by its _URL
        // extra.
        camera.findViewById(R.id._TextViewShow).performClick();
        assertEquals("http://127.0.0.1:18080/privacy.html", shadowOf(activity).getNextStartedActivity().getStringExtra("_URL"));
    }

    @Test
    public void recommendationSwitchIsStoredAndShownAgain() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Switch toggle = row(settings, "个性化推荐").findViewById(R.id._Switch);
        // The switch starts off; one click must write true under recommend in WCoreData.
        assertFalse(toggle.isChecked());
        toggle.performClick();
        assertTrue(WCoreData.get().getBoolean("recommend"));
        // A fresh activity reads the stored value back, so the switch shows as on after
        // recreation.
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(((Switch) row(again, "个性化推荐").findViewById(R.id._Switch)).isChecked());
    }

    @Test
    public void feedbackIsRefusedWithABadContactAndStoredByTheServer() throws Exception {
        WFeedbackActivity activity = Robolectric.buildActivity(WFeedbackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id._EditTextTitle)).setText("闪退");
        ((EditText) activity.findViewById(R.id._EditTextContent)).setText("点兑换(第二次)没反应\n再点就闪退");
        ((EditText) activity.findViewById(R.id._EditTextContact)).setText("not-a-mail");
        // The contact is not an email address, so the submit must be refused with the email-format
        // toast; waitUntil runs the looper until that toast is the latest one.
        activity.findViewById(R.id._TextViewSubmit).performClick();
        Screens.waitUntil(() -> "邮箱格式不正确，请输入有效的邮箱地址".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Counted after the refused submit, so the final check of before + 1 also shows that the
        // refusal stored nothing.
        int before = Screens.server().feedback.size();

        ((EditText) activity.findViewById(R.id._EditTextContact)).setText("user@example.com");
        String token = WCoreData.get().getString("user_token");
        // An empty token makes the send fail; the old token is kept so it can be restored.
        WCoreData.get().setString("user_token", "");
        // idleFor runs any main-thread work posted up to 1 s ahead before the next click.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        activity.findViewById(R.id._TextViewSubmit).performClick();
        Screens.waitUntil(() -> "反馈失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // A failed send leaves the form open.
        assertFalse(activity.isFinishing());

        // With the token back and the BUG radio button checked, the third submit must succeed and
        // store BUG as its category.
        WCoreData.get().setString("user_token", token);
        ((android.widget.RadioButton) activity.findViewById(R.id._RadioButtonBUG)).setChecked(true);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        activity.findViewById(R.id._TextViewSubmit).performClick();
        // Success finishes the activity; the server then holds exactly one new entry, at index
        // before, with content, contact and category as entered.
        Screens.waitUntil(activity::isFinishing);
        assertEquals(before + 1, Screens.server().feedback.size());
        assertEquals("点兑换(第二次)没反应\n再点就闪退", Screens.server().feedback.get(before).get("content"));
        assertEquals("user@example.com", Screens.server().feedback.get(before).get("contact"));
        assertEquals("BUG", Screens.server().feedback.get(before).get("category"));
    }

    @Test
    public void checkUpdateWithNoneSaysLatest() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // navigate is given the row's title; with the shipped data no newer version is offered, so
        // only the latest-version toast appears.
        ActivityManager.navigate(settings, "检查更新");
        Screens.waitUntil(() -> "已经是最新版".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void checkUpdateWithOneDownloadsChecksAndOffersInstall() throws Exception {
        // Screens.data reaches the server's live JsonObject through reflection, so these changes
        // apply to the next request without a restart.
        JsonObject client = Screens.data().getAsJsonObject("client");
        client.addProperty("latest_version_code", 112);
        client.addProperty("latest_version_name", "1.1.2");
        try {
            SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
            UpdateActivity update = openUpdate(settings);
            assertEquals("版本:1.1.2", ((TextView) update.findViewById(R.id._TextViewNewVersion)).getText().toString());

            // _TextViewUpdate starts DownloadService; Robolectric only records started services,
            // so the test builds the service from the recorded intent and calls startCommand with
            // flags 0 and start id 1.
            update.findViewById(R.id._TextViewUpdate).performClick();
            Intent service = shadowOf(update.getApplication()).getNextStartedService();
            assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
            Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);
            // apkFile is set once the download has finished; after that the install button shows,
            // and an install intent with the APK MIME type is queued.
            Screens.waitUntil(() -> update.apkFile != null);
            assertEquals(View.VISIBLE, update.findViewById(R.id._TextViewInstall).getVisibility());
            Intent install = shadowOf(update.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
        } finally {
            // Puts back 111 and 1.1.1 even when an assertion above failed.
            client.addProperty("latest_version_code", 111);
            client.addProperty("latest_version_name", "1.1.1");
        }
    }

    @Test
    public void anOptionalUpdateCancelsAndAForcedOneOnlyExits() throws Exception {
        JsonObject client = Screens.data().getAsJsonObject("client");
        client.addProperty("latest_version_code", 112);
        try {
            SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
            UpdateActivity optional = openUpdate(settings);
            optional.findViewById(R.id._TextViewCancel).performClick();
            assertTrue(optional.isFinishing());
            assertFalse(settings.isFinishing());

            // Raising force_below_version_code to 112 makes the same offer forced: cancel hidden,
            // exit shown, back ignored, and exit finishes both the update screen and settings.
            client.addProperty("force_below_version_code", 112);
            UpdateActivity forced = openUpdate(settings);
            assertEquals(View.GONE, forced.findViewById(R.id._TextViewCancel).getVisibility());
            assertEquals(View.VISIBLE, forced.findViewById(R.id._TextViewExit).getVisibility());
            forced.onBackPressed();
            assertFalse(forced.isFinishing());
            forced.findViewById(R.id._TextViewExit).performClick();
            assertTrue(forced.isFinishing());
            assertTrue(settings.isFinishing());
        } finally {
            client.addProperty("latest_version_code", 111);
            client.addProperty("force_below_version_code", 100);
        }
    }

    /**
     * Clears the static clientUpdate first, so the wait ends on this check's answer and not on one
     * left over from an earlier call; the update screen is then built from the intent that
     * settings queued.
     */
    private static UpdateActivity openUpdate(SettingsActivity settings) throws Exception {
        UpdateActivity.clientUpdate = null;
        ActivityManager.navigate(settings, "检查更新");
        Screens.waitUntil(() -> UpdateActivity.clientUpdate != null);
        return Robolectric.buildActivity(UpdateActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
    }

    @Test
    public void withdrawingConsentClearsTheFlagAndEndsTheApp() {
        // Consent starts as given, so the disagree path can show that it is left unchanged.
        WCoreData.get().setBoolean("authorize_privacy", true);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ActivityManager.navigate(settings, "撤销隐私政策");
        // Disagree only closes the dialog; authorize_privacy stays true.
        ShadowDialog.getLatestDialog().findViewById(com.dravator.sdk.base.R.id._TextViewDisagree).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(WCoreData.get().getBoolean("authorize_privacy"));

        ActivityManager.navigate(settings, "撤销隐私政策");
        // With ExitTrap as security manager, the agree click must throw ExitTrap.Exit with status
        // 0 or the test fails; the previous manager is restored in finally so later tests run
        // under it.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new ExitTrap());
        try {
            ShadowDialog.getLatestDialog().findViewById(com.dravator.sdk.base.R.id._TextViewAgree).performClick();
            fail("the app did not end");
        } catch (ExitTrap.Exit expected) {
            assertEquals(0, expected.status);
        } finally {
            System.setSecurityManager(previous);
        }
        // Agreeing cleared authorize_privacy before the exit was raised.
        assertFalse(WCoreData.get().getBoolean("authorize_privacy"));
    }

    @Test
    public void aLongPressOnTheVersionListsTodaysAdRecords() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("1.1.1", ((TextView) about.findViewById(R.id._TextViewVersion)).getText().toString());
        // The long press on the version text queues WAdActivity, taken from the About screen's
        // intent queue.
        about.findViewById(R.id._TextViewVersion).performLongClick();
        Intent intent = shadowOf(about).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(WAdActivity.class.getName(), intent.getComponent().getClassName());
    }
}
