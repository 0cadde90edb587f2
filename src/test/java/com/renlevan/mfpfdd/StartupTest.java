/*
 * Drives the app's start in Robolectric from SplashActivity to MainActivity against a
 * BackendServer on the local machine. Before each test, phone resets the ad singletons and seeds
 * the device ids. A test starts its server, builds the splash, and agreeAndGo clicks through the
 * consent dialog. next then waits for whatever activity the splash starts, and the assertions run
 * on that screen and on the values written to WCoreData. stop shuts whichever server the test left
 * in the server field, so a test must always keep its current server there.
 */
package com.renlevan.mfpfdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Debug;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;
import android.view.View;

import com.dravator.app.ui.activity.main.MainActivity;
import com.dravator.app.ui.activity.update.UpdateActivity;
import com.dravator.app.ui.dialog.PermissionHintDialog;
import com.dravator.app.ui.fragment.home.HomeFragment;
import com.dravator.common.data.WCoreData;
import com.renlevan.mfpfdd.spalsh.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

/** The way from the launcher to the main screen: consent, update check, config, init, MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    /**
     * Kept in a field rather than a local so that stop can shut it even when an assertion fails
     * halfway through a test.
     */
    BackendServer server;

    @Before
    public void phone() throws Exception {
        // the ad singletons as a new process has them (statics outlive the tests that ran before)
        unnamed.WadAdManager.instance = null;
        // AdClient's static instance is cleared through reflection because it cannot be assigned
        // from this package; setAccessible lifts the access check.
        Field client = unnamed.AdClient.class.getDeclaredField("instance");
        client.setAccessible(true);
        client.set(null, null);
        AppRun.realPhone();
        // device ids the analytics SDKs would report; without them the splash waits for them first
        WCoreData.get().setString("umeng_oaid", "0f3c7d2e9a1b4c5d");
        WCoreData.get().setString("adspark_did", "4921736508214");
    }

    @After
    public void stop() {
        // JUnit makes a new instance for each test, so the field is still null here only if
        // AppRun.server() threw before assigning it.
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Waits up to five seconds for the consent dialog, fails the test if none appears, then clicks
     * its agree button. It returns the splash it was given so that a test can wrap the whole build
     * in one call and keep the result.
     */
    static Activity agreeAndGo(Activity splash) throws Exception {
        assertTrue(AppRun.runUntil(() -> AppRun.dialog() != null, 5_000));
        AppRun.dialog().findViewById(com.dravator.sdk.base.R.id._ButtonAgree).performClick();
        return splash;
    }

    /**
     * Polls AppRun.startNext until it gives an activity or timeoutMs passes. The one-element array
     * lets the lambda store what it found, since a lambda may only capture effectively final
     * locals. On timeout it returns null, which tests use to show that nothing was started.
     */
    static Activity next(long timeoutMs) throws Exception {
        Activity[] next = new Activity[1];
        AppRun.runUntil(() -> (next[0] = AppRun.startNext()) != null, timeoutMs);
        return next[0];
    }

    @Test
    public void coldStartReachesHomeWithTokenAndUserInfo() throws Exception {
        server = AppRun.server();
        agreeAndGo(Robolectric.buildActivity(SplashActivity.class).setup().get());
        // The 30 seconds cover the consent, the update check, the config and the init that come
        // before MainActivity.
        Activity main = next(30_000);
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        assertTrue(((MainActivity) main).homeTabIcon.isSelected());
        // The fragments map is keyed by the fragment's canonical class name, so the home tab's
        // fragment is fetched under HomeFragment's.
        HomeFragment home = (HomeFragment) ((MainActivity) main).fragments.get(HomeFragment.class.getCanonicalName());
        assertFalse(home.isHidden());
        // A non-empty token and user id show that the auth call to the server succeeded during the
        // start.
        assertFalse(WCoreData.get().getString("user_token").isEmpty());
        assertFalse(WCoreData.get().getString("user_id").isEmpty());
        assertTrue(WCoreData.get().getLong("latest_show_ad_SPLASH") > 0); // the splash ad on the way
    }

    @Test
    public void backFromTheBackgroundTheHotSplashShowsItsAdAndCloses() throws Exception {
        // Turns on enabled_hot_splash in what the server sends, so that a later splash marked as a
        // return from the background shows its ad.
        server = AppRun.server("\"show_reward_hint\": true", "\"show_reward_hint\": true, \"enabled_hot_splash\": true");
        agreeAndGo(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertTrue(next(60_000) instanceof MainActivity);
        // back_to_front marks the return from the background. No consent dialog is awaited here,
        // because the first start already stored the agreement.
        Activity hot = Robolectric.buildActivity(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SplashActivity.class).putExtra("back_to_front", true)).setup().get();
        // adContainer is a static of SplashActivity, so the hot splash's ad view is checked
        // without a reference to its layout.
        assertTrue(AppRun.runUntil(() -> SplashActivity.adContainer.getChildCount() > 0, 5_000));
        assertFalse(hot.isFinishing());
        assertTrue(AppRun.runUntil(hot::isFinishing, 10_000));
        // The hot splash closes without starting any activity after it.
        assertNull(AppRun.startNext());
    }

    /** The device reports a debugger attached while a test says so. */
    @Implements(Debug.class)
    public static class Debugger {
        /**
         * Static, so the test can switch it without an instance. It is reset in finally so that it
         * does not stay true after this test.
         */
        static boolean attached;

        @Implementation
        protected static boolean isDebuggerConnected() {
            return attached;
        }
    }

    @Test
    @Config(shadows = Debugger.class)
    public void aDebuggerAttachedStopsTheStart() throws Exception {
        server = AppRun.server();
        // Saved so that finally can put back whatever security manager was installed before.
        SecurityManager before = System.getSecurityManager();
        Debugger.attached = true;
        try {
            // the splash's runtime check after the config closes it with nothing after it
            Activity splash = agreeAndGo(Robolectric.buildActivity(SplashActivity.class).setup().get());
            assertTrue(AppRun.runUntil(splash::isFinishing, 10_000));
            assertNull(AppRun.startNext());
            // a new process: WNESdk.verify refuses before anything starts and the process ends
            System.setSecurityManager(new SecurityManager() {
                @Override
                public void checkExit(int status) {
                    throw new SecurityException("exit " + status);
                }

                @Override
                public void checkPermission(Permission perm) {
                }
            });
            new MainApplication().attachBaseContext(RuntimeEnvironment.getApplication().getBaseContext());
            // Reached only if attachBaseContext returned without calling System.exit.
            fail("no exit");
        } catch (SecurityException exit) {
            // The status must be 0: the process is ended with a normal exit, not an error code.
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(before);
            Debugger.attached = false;
        }
    }

    @Test
    public void nothingPastConsentRunsUntilTheUserAgrees() throws Exception {
        server = AppRun.server();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(AppRun.runUntil(() -> AppRun.dialog() != null, 5_000));
        // Lets 1.5 more seconds pass with the dialog open, so that any early request or activity
        // start would have had time to happen.
        AppRun.runUntil(() -> false, 1_500);
        assertEquals(0, server.requests.get());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(WCoreData.get().getBoolean("authorize_privacy"));
        // the agreement and the privacy policy named in its text open their pages (addresses from the settings asset)
        TextView text = AppRun.dialog().findViewById(com.dravator.sdk.base.R.id._TextViewProtoc);
        List<String> pages = new ArrayList<>();
        // Each link span is clicked in the order it appears in the text. The _URL extra of the
        // activity it starts is collected, so the expected list fixes both the order of the two
        // links and their addresses.
        for (ClickableSpan link : ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)) {
            link.onClick(text);
            // getNextStartedActivity takes the intent off Robolectric's queue, so each click
            // yields its own intent.
            pages.add(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("_URL"));
        }
        assertEquals(Arrays.asList("http://127.0.0.1:18080/agreement.html", "http://127.0.0.1:18080/privacy.html"), pages);

        // Disagreeing closes the splash; the request count is checked again to show that refusing
        // sends nothing either.
        AppRun.dialog().findViewById(com.dravator.sdk.base.R.id._TextViewDisagree).performClick();
        assertTrue(splash.isFinishing());
        assertEquals(0, server.requests.get());
    }

    @Test
    public void updateCheckAndConfigErrorsShowTheErrorDialogAndRetrySucceeds() throws Exception {
        server = AppRun.server();
        // each fails once: the update check, then the config's content (a failed timestamp step goes on to the content)
        server.rejectOnce.add("core/api/client/update");
        server.rejectOnce.add("core/api/client/config/json/content");
        agreeAndGo(Robolectric.buildActivity(SplashActivity.class).setup().get());
        // Two rounds, one for each rejected path: the error dialog appears, nothing is started
        // while it is up, and Retry closes it and repeats the step.
        for (int step = 0; step < 2; step++) {
            assertTrue(AppRun.runUntil(() -> AppRun.dialog() != null
                    && AppRun.dialog().findViewById(R.id._TextViewRetry) != null, 10_000));
            Dialog error = AppRun.dialog();
            assertNull(AppRun.startNext());

            error.findViewById(R.id._TextViewRetry).performClick();
            assertFalse(error.isShowing());
        }
        assertTrue(next(30_000) instanceof MainActivity);
        // An empty set shows that both paths were requested and each was refused exactly once.
        assertTrue(server.rejectOnce.isEmpty());
    }

    @Test
    public void aDeniedPermissionStillLeadsToMain() throws Exception {
        server = AppRun.server();
        // Denies the phone-state permission at the application level, so the splash must ask for
        // it.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.READ_PHONE_STATE);
        Activity splash = agreeAndGo(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertTrue(AppRun.runUntil(() -> shadowOf(splash).getLastRequestedPermission() != null, 10_000));
        // PermissionHintDialog keeps its dialog in a static field; it is shown while the request
        // is open.
        assertTrue(PermissionHintDialog.dialog.isShowing());
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        assertEquals(Arrays.asList(android.Manifest.permission.READ_PHONE_STATE), Arrays.asList(asked.requestedPermissions));
        // the system's permission screen the request opened
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent());
        // Delivers a denial for the recorded request by hand, as the system would after the user
        // refused.
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(PermissionHintDialog.dialog.isShowing());
        assertTrue(next(30_000) instanceof MainActivity);
    }

    @Test
    public void anOptionalUpdateCanBeSkippedAndAForcedOneBlocksTheWay() throws Exception {
        // The server offers an update when the app's version code is below latest_version_code,
        // and forces it when the code is below force_below_version_code. This first server raises
        // only the latest version, so the update is optional.
        server = AppRun.server("\"latest_version_code\": 111", "\"latest_version_code\": 120");
        agreeAndGo(Robolectric.buildActivity(SplashActivity.class).setup().get());
        Activity update = next(10_000);
        assertTrue(String.valueOf(update), update instanceof UpdateActivity);
        assertFalse(WCoreData.get().getBoolean("force_update"));
        // Cancel skips the optional update, and the start goes on to MainActivity.
        update.findViewById(R.id._TextViewCancel).performClick();
        assertTrue(next(60_000) instanceof MainActivity);
        // Stopped before the second server is created on the same port. The field is then
        // reassigned, so stop shuts the second one.
        server.stop();

        // This server also raises force_below_version_code, so the same app version now gets a
        // forced update and force_update is stored as true.
        server = AppRun.server("\"latest_version_code\": 111", "\"latest_version_code\": 120",
                "\"force_below_version_code\": 100", "\"force_below_version_code\": 115");
        Robolectric.buildActivity(SplashActivity.class).setup(); // agreed before: straight to the update check
        update = next(10_000);
        assertTrue(String.valueOf(update), update instanceof UpdateActivity);
        assertTrue(WCoreData.get().getBoolean("force_update"));

        // Back on a forced update leaves the activity open, and no activity is started within two
        // seconds.
        update.onBackPressed();
        assertFalse(update.isFinishing());
        assertNull(next(2_000));
    }
}
