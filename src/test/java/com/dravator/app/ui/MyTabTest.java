/*
 * Robolectric tests of the My tab and the screens it opens, each starting from a signed-in user on
 * channel 10001 and stopping Screens afterwards. They build MainActivity or the target activity
 * directly and lay out RecyclerViews by hand so their rows exist. After clicking views, they read
 * results from started intents, dialogs, toasts, the clipboard and WCoreData. The main looper is
 * paused, so tests idle it, or wait with Screens.waitUntil, wherever the app posts work.
 */
package com.dravator.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.loadState.LoadState;

import com.dravator.app.ui.activity.common_problem.CommonProblemActivity;
import com.dravator.app.ui.activity.exchange_record.ExchangeRecordActivity;
import com.dravator.app.ui.activity.logout.LogOutActivity;
import com.dravator.app.ui.activity.main.MainActivity;
import com.dravator.app.ui.activity.posting_orders.PostingOrdersActivity;
import com.dravator.app.ui.activity.settings.SettingsActivity;
import com.dravator.app.ui.activity.user_info.MyInfoActivity;
import com.dravator.app.ui.dialog.CSDialog;
import com.dravator.app.ui.dialog.PostingOrdersDescDialog;
import com.dravator.app.ui.dialog.PostingOrdersHintDialog;
import com.dravator.app.ui.fragment.home.HomeFragment;
import com.dravator.app.ui.fragment.my.MyFragment;
import com.dravator.common.data.WCoreData;
import com.renlevan.mfpfdd.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;

import unnamed.ApiClient;
import unnamed.CoreDataHandler;
import unnamed.NativeAdView;

/** The My tab: profile card, posted orders, FAQ, user info, sign out and account deletion. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyTabTest {

    @After
    public void stopServer() {
        Screens.stop();
    }

    /**
     * User id stored by the sign-in in user(); the tests compare the nickname, the info row and
     * the deletion check against it.
     */
    String userId;

    /** Signs in and loads the user info as the splash does; the stand-in issues the user id. */
    @Before
    public void user() throws Exception {
        WCoreData.get().setString("channel_id", "10001");
        Screens.signIn();
        // blockingFirst waits until CoreDataHandler emits its first item, so the user info is
        // stored before user_id is read.
        Flowable.create(new CoreDataHandler(), BackpressureStrategy.DROP).blockingFirst();
        userId = WCoreData.get().getString("user_id");
    }

    @Test
    public void profileShowsRankForStoredCoinsAndPrestige() throws Exception {
        // Coins and the rewarded-video count are written before MainActivity is built, so the
        // profile card reads these values.
        WCoreData.get().setInt("coin", 1234);
        // 349 rewarded videos and no ecpm: prestige 349 * 10 + 10 = 3500, rank 黄金
        WCoreData.get().setInt("ad_count_typeREWARDED_VIDEO", 349);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id._RelativeLayoutMy).performClick();
        Screens.waitUntil(() -> main.findViewById(R.id._TextViewHint1) != null);
        assertEquals("1234", ((TextView) main.findViewById(R.id._TextViewCoin)).getText().toString());
        assertEquals("3500", ((TextView) main.findViewById(R.id._TextViewReputation)).getText().toString());
        // 3500 prestige plus the 500 still missing puts the next rank at 4000.
        assertEquals("晋升「铂金玩家」还差500声望值", ((TextView) main.findViewById(R.id._TextViewHint1)).getText().toString());
        // The nickname is a fixed prefix plus the first 8 characters of the user id, so the id
        // must be at least 8 characters long or substring throws.
        assertEquals("游客用户" + userId.substring(0, 8), ((TextView) main.findViewById(R.id._TextViewNickname)).getText().toString());
        assertEquals("(等级奖励:2.0倍游戏币)", ((TextView) main.findViewById(R.id._TextViewLevelReward)).getText().toString());

        // the native ad under the card: shown again within 5 s it stays, later a new one loads
        ViewGroup ad = main.findViewById(R.id._RelativeLayoutAd);
        View first = ad.getChildAt(0);
        assertTrue(first instanceof NativeAdView);
        // Switching to Home and back within 5 s of the first load must keep the very same ad view
        // object.
        main.switchFragment((Fragment) main.fragments.get(HomeFragment.class.getCanonicalName()));
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id._RelativeLayoutMy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(first, ad.getChildAt(0));
        // 6 s pass: MyFragment times the reload on the real clock, which the looper doesn't move
        ((MyFragment) main.fragments.get(MyFragment.class.getCanonicalName())).lastAdTime -= 6000;
        main.switchFragment((Fragment) main.fragments.get(HomeFragment.class.getCanonicalName()));
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id._RelativeLayoutMy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the simulated 6 s, the old ad is replaced rather than joined by a second: there is
        // still one child, but it is a different object.
        assertEquals(1, ad.getChildCount());
        assertNotSame(first, ad.getChildAt(0));
    }

    @Test
    public void theGridNicknameAndRecordNumberOpenTheirScreens() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id._RelativeLayoutMy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The grid has no children until it is measured and laid out; 1080 by 2000 px gives room
        // for all five entries.
        RecyclerView grid = main.findViewById(R.id._RecyclerViewFun);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 2000);
        // One entry per grid position, in order; null marks position 2, which opens a dialog
        // instead of a screen.
        Class<?>[] screens = {ExchangeRecordActivity.class, PostingOrdersActivity.class, null,
                CommonProblemActivity.class, SettingsActivity.class};
        for (int i = 0; i < screens.length; i++) {
            grid.getChildAt(i).performClick();
            if (screens[i] != null) {
                // getNextStartedActivity removes the intent it returns, so each check sees only
                // the intent the current click started.
                assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            } else {
                // 客服 opens the customer-service dialog; only its button closes it
                assertTrue(CSDialog.dialog.isShowing());
                CSDialog.dialog.findViewById(R.id._TextViewExec).performClick();
                assertFalse(CSDialog.dialog.isShowing());
            }
        }
        main.findViewById(R.id._TextViewNickname).performClick();
        assertEquals(MyInfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id._TextViewBeian).performClick();
        // The filing-number text opens a view intent whose data is a fixed web address.
        assertEquals("https://beian.miit.gov.cn/#/Integrated/index", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void postedOrdersLoadAndPage() throws Exception {
        Screens.signIn();
        PostingOrdersActivity activity = Robolectric.buildActivity(PostingOrdersActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id._RecyclerView);
        // a page is 10 orders; the stand-in holds 12, so the list pages once more when its end shows
        Screens.waitUntil(() -> activity.postingAdapter.getItems().size() == 10);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        // A 20000 px tall layout brings the end of the first 10 rows into view, which triggers
        // loading of the next page.
        list.layout(0, 0, 1080, 20000);
        Screens.waitUntil(() -> activity.postingAdapter.getItems().size() == 12);
        assertEquals("小明", activity.postingAdapter.getItems().get(0).getNickanem());

        activity.findViewById(R.id._TextViewNow).performClick();
        assertTrue(PostingOrdersHintDialog.currentDialog.isShowing());
        PostingOrdersHintDialog.currentDialog.findViewById(R.id._TextViewOk).performClick();
        activity.findViewById(R.id._TextViewDesc).performClick();
        assertTrue(PostingOrdersDescDialog.currentDialog.isShowing());

        // a page that fails frees the list again and offers a retry
        Screens.stop();
        activity.loadMoreAdapter.getOnTrailingListener().onLoad();
        // isLoading returns to false after the failure, and the trailing state becomes an Error,
        // which offers the retry.
        Screens.waitUntil(() -> !activity.isLoading);
        assertTrue(activity.concatManager.getTrailingLoadState() instanceof LoadState.Error);
    }

    @Test
    public void faqAnswerExpandsOnTap() throws Exception {
        CommonProblemActivity activity = Robolectric.buildActivity(CommonProblemActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id._RecyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        View row = list.getChildAt(0);
        // Answers start collapsed.
        assertEquals(View.GONE, row.findViewById(R.id._TextViewAnswer).getVisibility());
        row.performClick();
        // Each try lays the list out again and re-reads child 0, because the expanded row only
        // shows after a new layout pass and may be a different view.
        Screens.waitUntil(() -> {
            list.layout(0, 0, 1080, 4000);
            return list.getChildAt(0).findViewById(R.id._TextViewAnswer).getVisibility() == View.VISIBLE;
        });
    }

    @Test
    public void userInfoShowsTheIdAndCopiesIt() throws Exception {
        MyInfoActivity activity = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id._RecyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        // Row 1 holds the user id; tapping it copies the id to the clipboard.
        View idRow = list.getChildAt(1);
        assertEquals(userId, ((TextView) idRow.findViewById(R.id._TextViewValue)).getText().toString());
        idRow.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(userId, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        activity.findViewById(R.id._TextViewLogOut).performClick();
        assertEquals(LogOutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signOutWipesStoredData() throws Exception {
        // Read first so it can be put back after signing out wipes the stored data.
        String clientId = WCoreData.get().getString("client_id");
        // MainActivity is built as well, so the test can check that signing out finishes it too.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyInfoActivity activity = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        activity.findViewById(R.id._TextViewSigninOut).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id._TextViewConfirm).performClick();
        Screens.waitUntil(activity::isFinishing);
        assertNull(WCoreData.get().getString("user_id"));
        assertTrue(main.isFinishing());
        // the restart loads the config again; the next request carries no token of the old user
        WCoreData.get().setString("client_id", clientId);
        assertFalse(ApiClient.getInstance().buildHeaders().containsKey("Authorization"));
    }

    @Test
    public void deleteAccountRefusesWithoutConsentThenWipes() throws Exception {
        LogOutActivity activity = Robolectric.buildActivity(LogOutActivity.class).setup().get();
        // Confirming while the consent box is unchecked only shows a toast and leaves user_id
        // unchanged.
        activity.findViewById(R.id._TextViewConfirmLogout).performClick();
        Screens.waitUntil(() -> "请勾选同意注销".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(userId, WCoreData.get().getString("user_id"));

        ((CheckBox) activity.findViewById(R.id._CheckBoxProtocol)).setChecked(true);
        // Deletion ends the process through System.exit. ExitTrap turns that into an Exit
        // exception, and the finally block restores the previous security manager for later tests.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new ExitTrap());
        try {
            activity.findViewById(R.id._TextViewConfirmLogout).performClick();
            fail("the app did not end");
        } catch (ExitTrap.Exit expected) {
            // Exit status 0, followed by a wiped user_id and a finishing activity, shows that the
            // deletion ran before the exit.
            assertEquals(0, expected.status);
        } finally {
            System.setSecurityManager(previous);
        }
        assertNull(WCoreData.get().getString("user_id"));
        assertTrue(activity.isFinishing());
    }
}
