/*
 * Tests the rate-the-app flow from a MainActivity reached through HomeRun. offer shows and
 * dismisses the reward dialog five times, checks that nothing started before the fifth show, and
 * then builds MarketPraiseActivity from the intent that was started. away clicks the store button,
 * checks the market intent and stops the screen. It then moves the main looper's clock by the
 * given seconds and brings the screen back. The tests compare the coin count before and after.
 */
package com.renlevan.mfpfdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dravator.app.common.data.AppData;
import com.dravator.app.ui.activity.main.MainActivity;
import com.dravator.app.ui.activity.market_praise.MarketPraiseActivity;
import com.dravator.app.ui.dialog.RewardDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;

import backend.BackendServer;

/**
 * Rate-the-app: the offer after the reward dialog's shows, and the reward on coming back from the store, timed on
 * Robolectric's clock (the praise screen is instrumented so that its clock is Robolectric's).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.dravator.app.ui.activity.market_praise")
public class MarketPraiseTest {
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

    /** Shows the reward dialog until the offer opens the praise screen. */
    ActivityController<MarketPraiseActivity> offer() throws Exception {
        // Before the fifth show, runUntil must time out after 1 s with no started activity, so
        // four shows are not enough to make the offer.
        for (int i = 1; i <= 5; i++) {
            if (i == 5) {
                assertFalse("offered before the fifth", AppRun.runUntil(
                        () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 1_000));
            }
            RewardDialog.show(main, 300);
            RewardDialog.currentDialog.dismiss();
        }
        Intent[] praise = new Intent[1];
        // getNextStartedActivity takes the intent off the queue, unlike the peek above, which
        // leaves it in place.
        assertTrue(AppRun.runUntil(() -> (praise[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 10_000));
        assertEquals(MarketPraiseActivity.class.getName(), praise[0].getComponent().getClassName());
        // Built from the started intent, so the activity gets the same extras the app sent.
        return Robolectric.buildActivity(MarketPraiseActivity.class, praise[0]).setup();
    }

    /** Opens the store, spends seconds there, comes back. */
    static void away(ActivityController<MarketPraiseActivity> praise, int seconds) {
        praise.get().findViewById(R.id._ImageViewGo).performClick();
        Intent store = shadowOf(praise.get()).getNextStartedActivity();
        // The store link names the app's own package.
        assertEquals("market://details?id=com.renlevan.mfpfdd", store.getDataString());
        praise.pause().stop();
        // Moving the clock while the screen is stopped makes the time away exactly the given
        // seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        // Restarts the screen as it would on coming back from another app.
        praise.restart().start().resume();
    }

    @Test
    public void theOfferComesAfterTheCountsAndReturningInTimeAddsTheServersReward() throws Exception {
        ActivityController<MarketPraiseActivity> praise = offer();
        assertEquals(Arrays.asList("给我们一个五星好评吧", "好评后回到应用即可领取奖励"), MarketPraiseActivity.texts);
        assertTrue(AppData.get().getShowMarketPraise());

        int before = AppData.get().getCoin();
        // 30 s away is long enough and not too long, so the screen finishes and the reward dialog
        // shows +200, with the coins 200 higher.
        away(praise, 30);
        assertTrue(praise.get().isFinishing());
        assertTrue(AppRun.runUntil(() -> HomeRun.showing(RewardDialog.currentDialog), 10_000));
        assertEquals(before + 200, AppData.get().getCoin());
        assertEquals("+200游戏币", ((TextView) RewardDialog.currentDialog.findViewById(R.id._TextViewRewardValue)).getText().toString());
    }

    @Test
    public void returningTooEarlyOrTooLateAddsNothing() throws Exception {
        ActivityController<MarketPraiseActivity> praise = offer();
        int before = AppData.get().getCoin();
        // 5 s is too short and 180 s too long, so neither return finishes the screen or adds
        // coins.
        away(praise, 5);
        away(praise, 180);
        // A condition that never holds just runs 1 s of pending work, and the result is ignored.
        AppRun.runUntil(() -> false, 1_000);
        assertFalse(praise.get().isFinishing());
        assertEquals(before, AppData.get().getCoin());
    }
}
