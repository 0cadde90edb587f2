/*
 * Plays the coin flows from the home screen to the reward. Each test starts the local
 * BackendServer through AppRun, reaches MainActivity through HomeRun.toMain and stops the server
 * afterwards. Rewarded videos open as Stub_Standard_Portrait_Activity: video() polls
 * AppRun.startNext until that activity has been built, and watchVideo lets 6 s of looper time pass
 * before pressing its × button. Results are read from AppData's coin and counter values,
 * RewardDialog.currentDialog, toasts via HomeRun.toast and, in one test, EventTracker categories.
 */
package com.renlevan.mfpfdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravator.app.common.data.AppData;
import com.dravator.app.ui.activity.main.MainActivity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity;
import com.dravator.app.ui.dialog.AdCloseHintDialog;
import com.dravator.app.ui.dialog.AddCoinDialog;
import com.dravator.app.ui.dialog.RewardDialog;
import com.dravator.app.ui.fragment.home.HomeFragment;
import com.dravator.app.ui.fragment.redemption_code.RedemptionCodeFragment;
import com.dravator.common.data.WCoreData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import backend.BackendServer;
import unnamed.EventTracker;

/** Coins: a rewarded video from the add-coin dialog, the app's close over it, its limits, and the Welfare tab's codes. */
@RunWith(RobolectricTestRunner.class)
public class CoinsTest {
    /**
     * A new server for each test, stopped in stop(), since AppRun.server() binds port 18080 on
     * every call.
     */
    BackendServer server;
    MainActivity main;

    @Before
    public void start() throws Exception {
        server = AppRun.server();
        main = HomeRun.toMain();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The stand-in SDK's video activity, once the app has asked for it and it has opened. */
    static Activity video() throws Exception {
        // A one-element array lets the lambda hand out the activity it built. Each poll builds
        // whatever activity is queued, so an activity queued before the video is built and passed
        // over; after 10 s without the video, assertTrue fails.
        Activity[] video = new Activity[1];
        assertTrue(AppRun.runUntil(() -> (video[0] = AppRun.startNext()) instanceof Stub_Standard_Portrait_Activity, 10_000));
        return video[0];
    }

    /** Watches the stand-in SDK's video to its end and closes it. */
    static void watchVideo() throws Exception {
        Activity video = video();
        // 6 s of looper time outlasts the video's 5 s, so the reward is earned before × closes it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        find(video.getWindow().getDecorView(), "×").performClick();
    }

    /**
     * Depth-first search for a TextView whose text equals text exactly; it returns the first
     * match, hidden views included, or null.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void addCoinVideo(MainActivity main) {
        // MainActivity.fragments is keyed by canonical class name.
        HomeFragment home = (HomeFragment) main.fragments.get(HomeFragment.class.getCanonicalName());
        home.coinLayout.performClick();
        assertTrue(HomeRun.showing(AddCoinDialog.dialog));
        AddCoinDialog.dialog.findViewById(R.id._TextViewExec).performClick();
    }

    @Test
    public void aVideoFromTheAddCoinDialogAddsTheServersCoins() throws Exception {
        int before = AppData.get().getCoin();
        addCoinVideo(main);
        watchVideo();
        assertTrue(AppRun.runUntil(() -> HomeRun.showing(RewardDialog.currentDialog), 10_000));
        // The server's reward of 300 coins is added once and shown in the reward dialog, and the
        // add-coin counter is now 1.
        assertEquals(before + 300, AppData.get().getCoin());
        assertEquals("+300游戏币", ((TextView) RewardDialog.currentDialog.findViewById(R.id._TextViewRewardValue)).getText().toString());
        assertEquals(1, AppData.get().getAddCoinTimes());
        RewardDialog.currentDialog.findViewById(R.id._TextViewExec).performClick();

        // right after a video the cool-down refuses the next one
        addCoinVideo(main);
        // The refusal toast starts with a fixed phrase followed by more text, so only the prefix
        // is compared; the coin count is unchanged.
        String hint = HomeRun.toast();
        assertTrue(hint, hint.startsWith("看的太快啦，"));
        assertEquals(before + 300, AppData.get().getCoin());
    }

    @Test
    public void theAppsCloseOverTheVideoEndsItWithoutReward() throws Exception {
        int before = AppData.get().getCoin();
        List<Object> events = new ArrayList<>();
        EventTracker.Listener tracker = event -> events.add(event.get("category"));
        // EventTracker.listeners is static, so the listener is removed in finally to keep it out
        // of later tests.
        EventTracker.listeners.add(tracker);
        try {
            addCoinVideo(main);
            Activity video = video();
            List<String> texts = AppRun.texts(video);
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("看完视频即可获得奖励", "关闭")));
            video.findViewById(R.id._TextViewClose).performClick();
            assertTrue(HomeRun.showing(AdCloseHintDialog.dialog));
            // Confirming in AdCloseHintDialog finishes the video before its time is up.
            AdCloseHintDialog.dialog.findViewById(R.id._TextViewClose).performClick();
            assertTrue(video.isFinishing());
            // the video's 5 s pass with the video closed: no reward comes
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            // Skip and close are tracked but no verify event; coins stay as they were and no
            // reward dialog shows.
            assertTrue(events.toString(), events.containsAll(Arrays.asList("event_ad_skip", "event_ad_close")));
            assertFalse(events.contains("event_ad_verify"));
            assertEquals(before, AppData.get().getCoin());
            assertFalse(HomeRun.showing(RewardDialog.currentDialog));
        } finally {
            EventTracker.listeners.remove(tracker);
        }
    }

    @Test
    public void theDailyCapRefuses() throws Exception {
        // The counter key is add_coin_times with today's yyyyMMdd date appended, so the value only
        // counts for today; 60 there must make the next attempt refused.
        WCoreData.get().setInt("add_coin_times" + new SimpleDateFormat("yyyyMMdd").format(new Date()), 60);
        addCoinVideo(main);
        assertEquals("今日奖励次数已达上限", HomeRun.toast());
        // A never-true condition makes runUntil simply run the looper and background work for 500
        // ms of real time; after that, no activity, and so no video, may have been queued.
        AppRun.runUntil(() -> false, 500);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void copyingAnOrdinaryCodeAndTheAdvancedProgress() throws Exception {
        main.findViewById(R.id._RelativeLayoutWelfare).performClick();
        RedemptionCodeFragment welfare = (RedemptionCodeFragment) main.fragments.get(RedemptionCodeFragment.class.getCanonicalName());
        // Waits until the Welfare tab has loaded the server's codes: two ordinary and one
        // advanced.
        assertTrue(AppRun.runUntil(() -> welfare.ordinaryCodes.size() == 2 && welfare.advancedCodes.size() == 1, 10_000));
        HomeRun.row(welfare.ordinaryRecycler, 0).findViewById(R.id._TextViewCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the first ordinary code on the clipboard and confirms with a toast.
        assertEquals("WZ2026XC", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", HomeRun.toast());

        welfare.advancedTitle.performClick();
        // Advanced progress starts at 0 of 88, and one watched video raises it to 1; leaving for
        // the My tab and coming back redraws the text.
        assertEquals("0/88", welfare.progressText.getText().toString());
        welfare.execText.performClick();
        watchVideo();
        assertTrue(AppRun.runUntil(() -> HomeRun.showing(RewardDialog.currentDialog), 10_000));
        RewardDialog.currentDialog.findViewById(R.id._TextViewExec).performClick();
        main.findViewById(R.id._RelativeLayoutMy).performClick();
        main.findViewById(R.id._RelativeLayoutWelfare).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the tab switch's fragment transaction
        assertEquals("1/88", welfare.progressText.getText().toString());
    }
}
