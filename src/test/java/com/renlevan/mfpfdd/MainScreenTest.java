/*
 * Tests MainActivity built directly with Robolectric, without the splash. Before each test, phone
 * sets up a real phone, stores the privacy flag as true and starts a fresh BackendServer, which
 * stop shuts down after the test. main() sets the activity up and idles the main looper so that
 * work posted during setup runs. shown() looks up a page in main.fragments by canonical class
 * name. The tests cover tab switching, the exit dialog, recreation, the return from the
 * background, the double back on one channel and the emulator warning.
 */
package com.renlevan.mfpfdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.dravator.app.common.data.AppData;
import com.dravator.app.ui.activity.main.MainActivity;
import com.dravator.app.ui.fragment.wz_level.WZLevelFragment;
import com.dravator.app.ui.dialog.WEmulatorDialog;
import com.dravator.app.ui.fragment.home.HomeFragment;
import com.dravator.app.ui.fragment.my.MyFragment;
import com.dravator.app.ui.fragment.redemption_code.RedemptionCodeFragment;
import com.dravator.common.data.WCoreData;
import com.renlevan.mfpfdd.spalsh.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

import backend.BackendServer;
import unnamed.EmulatorDetector;

/** The main screen: its tabs, the way out, the heartbeat, the return from the background and the emulator warning. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    BackendServer server;

    @Before
    public void phone() throws Exception {
        AppRun.realPhone();
        // These tests start at MainActivity, not at the splash, so the flag is stored before any
        // activity is built.
        WCoreData.get().setBoolean("authorize_privacy", true);
        server = AppRun.server();
    }

    @After
    public void stop() {
        server.stop();
    }

    static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the tasks posted during setup, such as fragment transactions, before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    static boolean shown(MainActivity main, Class<?> fragment) {
        // A page that was never added gives null here, and the cast call then throws
        // NullPointerException.
        return !((androidx.fragment.app.Fragment) main.fragments.get(fragment.getCanonicalName())).isHidden();
    }

    @Test
    public void tabsSwitchAndBackOffersTheExitDialog() {
        MainActivity main = main();
        // Only the three tab pages are made at launch, so no WZLevelFragment is stored.
        assertNull(main.fragments.get(WZLevelFragment.class.getCanonicalName()));
        // The heartbeat thread is already running once setup returns.
        assertTrue(WCoreData.get().heartbeatThread.isAlive());
        main.welfareTabLayout.performClick();
        // Idling lets the fragment transaction from the tab click commit before the hidden state
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.welfareTabIcon.isSelected());
        assertTrue(shown(main, RedemptionCodeFragment.class));
        assertFalse(shown(main, HomeFragment.class));
        main.myTabIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.myTabIcon.isSelected());
        assertTrue(shown(main, MyFragment.class));
        assertFalse(shown(main, RedemptionCodeFragment.class));

        // "receive" closes the exit dialog and offers the add-coin video; "exit" leaves
        main.onBackPressed();
        // The back press shows the exit dialog, which is the latest dialog.
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id._TextViewReceive).performClick();
        assertFalse(exit.isShowing());
        assertTrue(com.dravator.app.ui.dialog.AddCoinDialog.dialog.isShowing());
        // A second back press shows the exit dialog again instead of finishing; only its exit
        // button finishes the activity.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id._TextViewExit).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aRecreatedMainScreenHoldsItsPagesOnce() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // coinTextViews is private in AppData and is read by reflection, so the name here must
        // match the field.
        Field labels = AppData.class.getDeclaredField("coinTextViews");
        labels.setAccessible(true);
        // The count is taken before recreation, which destroys the old Home page and makes a new
        // one; it is equal again afterwards only if the old page's label was removed.
        int coinLabels = ((List<?>) labels.get(AppData.get())).size();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly three fragments sit in _FrameLayout after recreation, so the pages restored by
        // the fragment manager are not added a second time.
        assertEquals(3, controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(page -> page.getId() == R.id._FrameLayout).count());
        // the destroyed Home page's coin label is let go
        assertEquals(coinLabels, ((List<?>) labels.get(AppData.get())).size());
    }

    @Test
    public void comingBackFromTheBackgroundOpensTheHotSplash() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Pausing and stopping alone start no activity.
        main.pause().stop();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Starting again after a stop starts SplashActivity with back_to_front set to true.
        main.start();
        Intent hot = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), hot.getComponent().getClassName());
        assertTrue(hot.getBooleanExtra("back_to_front", false));
    }

    @Test
    public void onChannel30001ASecondBackWithinTwoSecondsExits() {
        // Stored before the activity is built, so the activity starts with channel 30001.
        WCoreData.get().setString("channel_id", "30001");
        MainActivity main = main();
        // The looper clock does not move between the two presses, so the second one falls inside
        // the two-second window and finishes the screen.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void anEmulatorGetsTheWarningAndItsExitClosesTheScreens() {
        // a new process: no screen registered and no warning up from before
        EmulatorDetector.callbacks.clear();
        WEmulatorDialog.dialog = null;
        // ShadowBuild sets Build.FINGERPRINT for this test only; Robolectric resets it afterwards.
        ShadowBuild.setFingerprint("generic/sdk_gphone64_x86_64/emu64x:14/UE1A.230829.036/10773178:user/release-keys");
        // Stored before the activity is built, so the emulator check is already on when the screen
        // starts.
        WCoreData.get().setBoolean("yd_check_to_emulator", true);
        MainActivity main = main();
        Dialog warning = WEmulatorDialog.dialog;
        assertNotNull(warning);
        assertTrue(warning.isShowing());
        // The exit button's id comes from the SDK's own R class, not the app's.
        warning.findViewById(com.dravator.sdk.base.R.id._TextViewExit).performClick();
        assertTrue(main.isFinishing());
    }
}
