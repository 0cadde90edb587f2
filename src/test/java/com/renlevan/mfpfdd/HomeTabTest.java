/*
 * Tests the Home tab and the Search screen against a BackendServer made by AppRun. Before each
 * test, start builds seven more skins for the first game and starts the server. It then drives the
 * app to MainActivity through HomeRun and waits until the Home fragment's skin adapter has items;
 * stop shuts the server after each test. The tests read and drive the fragment's and the
 * activity's fields directly. They cover paging through the load-more listener, search by button
 * and by the Enter key, the favourite stored in AppData, and the three free-exchange outcomes
 * chosen by coins and prestige.
 */
package com.renlevan.mfpfdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter4.loadState.LoadState;
import com.dravator.app.common.data.AppData;
import com.dravator.app.graphql.gen.types.GCGameSKinOfSkin;
import com.dravator.app.ui.activity.main.MainActivity;
import com.dravator.app.ui.activity.search.SearchActivity;
import com.dravator.app.ui.dialog.AddCoinDialog;
import com.dravator.app.ui.dialog.ExchangeFailureDialog;
import com.dravator.app.ui.dialog.ExchangeSuccessDialog;
import com.dravator.app.ui.dialog.FreeExchangeDialog;
import com.dravator.app.ui.fragment.home.HomeFragment;
import com.dravator.app.ui.fragment.home.SkinAdapter;
import com.dravator.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** The Home tab and Search on the stand-in's games and skins: paging, search, favourite, free exchange. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    BackendServer server;
    MainActivity main;
    HomeFragment home;

    @Before
    public void start() throws Exception {
        // seven more skins of the first game after its own five, so that its skins fill more than one page of ten
        StringBuilder more = new StringBuilder();
        // Each entry is one JSON object followed by a comma, so the built text can go in front of
        // another object; the ids run s191 to s197 and each price is 1000.
        for (int i = 1; i <= 7; i++) {
            more.append("{\"id\": \"s19").append(i).append("\", \"game\": \"王者荣耀\", \"name\": \"测试皮肤").append(i)
                    .append("\", \"image\": \"\", \"exchangePrice\": 1000},");
        }
        // AppRun.server gets the text that opens the s2001 entry and the same text with the seven
        // entries put in front of it.
        server = AppRun.server("{\"id\": \"s2001\"", more + "{\"id\": \"s2001\"");
        main = HomeRun.toMain();
        // main.fragments keys each page by its class's canonical name.
        home = (HomeFragment) main.fragments.get(HomeFragment.class.getCanonicalName());
        // The wait of up to 10 s covers the first page load; the tests below read the adapter
        // without waiting again.
        assertTrue(AppRun.runUntil(() -> home.skinAdapter != null && home.skinAdapter.getItems().size() > 0, 10_000));
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Casts each item to GCGameSKinOfSkin, so an item of any other type would throw
     * ClassCastException.
     */
    static List<String> names(SkinAdapter adapter) {
        List<String> names = new ArrayList<>();
        for (Object skin : adapter.getItems()) {
            names.add(((GCGameSKinOfSkin) skin).getName());
        }
        return names;
    }

    @Test
    public void gamesAndSkinsAreShownAndTheNextPageLoads() throws Exception {
        assertEquals(3, home.gameItems.size());
        assertEquals("王者荣耀", home.gameNameText.getText().toString());
        // The first game has 5 + 7 = 12 skins, so the first page holds ten of them.
        assertEquals(10, home.skinAdapter.getItems().size());
        assertEquals("李白-凤求凰", names(home.skinAdapter).get(0));
        assertTrue(AppRun.runUntil(() -> home.bannerAdapter.getRealCount() == 2 && home.marqueeView.getChildCount() == 3, 5_000));
        assertEquals(String.valueOf(AppData.get().getCoin()), home.coinText.getText().toString());

        // Calls the trailing listener directly instead of scrolling the list to its end.
        home.loadMoreAdapter.getOnTrailingListener().onLoad();
        assertTrue(AppRun.runUntil(() -> !home.isLoading, 5_000));
        // offset is where the next page starts: 10 after one page of ten, and this load adds the
        // last 2 skins, making 12.
        assertEquals(10, home.offset);
        assertEquals(12, home.skinAdapter.getItems().size());
        // A third load finds no more skins, leaves 12 items and marks the end of paging on the
        // trailing load state.
        home.loadMoreAdapter.getOnTrailingListener().onLoad();
        assertTrue(AppRun.runUntil(() -> !home.isLoading, 5_000));
        assertEquals(12, home.skinAdapter.getItems().size());
        assertTrue(home.mergeAdapter.getTrailingLoadState().getEndOfPaginationReached());

        // Clicking the second game's row reloads the skins for that game, which has three.
        HomeRun.row(home.gamesRecycler, 1).performClick();
        assertTrue(AppRun.runUntil(() -> names(home.skinAdapter).contains("黄金AKM"), 5_000));
        assertEquals("和平精英", home.gameNameText.getText().toString());
        assertEquals(3, home.skinAdapter.getItems().size());
    }

    @Test
    public void searchListsTheHitsOrTheEmptyState() throws Exception {
        // AppRun.startNext returns the activity that the click started.
        main.findViewById(R.id._RelativeLayoutSearch).performClick();
        SearchActivity search = (SearchActivity) AppRun.startNext();
        search.searchInput.setText("李白");
        // Setting text alone, with no search yet, is enough to show the clear button.
        assertEquals(View.VISIBLE, search.cleanButton.getVisibility());
        search.findViewById(R.id._TextViewSearch).performClick();
        // Two skins match the keyword, and each one is checked to contain it.
        assertTrue(AppRun.runUntil(() -> search.skinAdapter.getItems().size() == 2, 5_000));
        for (String name : names(search.skinAdapter)) {
            assertTrue(name, name.contains("李白"));
        }
        assertFalse(search.emptyView.getVisibility() == View.VISIBLE);

        search.cleanButton.performClick();
        assertEquals("", search.searchInput.getText().toString());

        search.searchInput.setText("没有这款皮肤");
        // The Enter key is dispatched only after the field is marked as the current focus.
        shadowOf(search).setCurrentFocus(search.searchInput); // the field the user types in
        search.searchInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertTrue(AppRun.runUntil(() -> search.emptyView.getVisibility() == View.VISIBLE, 5_000));
        assertEquals(0, search.skinAdapter.getItems().size());

        // on a new search screen, with no network: a pull to refresh before any search ends at once, and a failed
        // refresh or later page frees the list again, the page offering a retry
        server.stop();
        // A second search screen, now with the server stopped, so every request it makes fails.
        main.findViewById(R.id._RelativeLayoutSearch).performClick();
        SearchActivity offline = (SearchActivity) AppRun.startNext();
        // SwipeRefreshLayout has no getter for its refresh listener, so reflection reads the
        // private mListener field; getDeclaredField throws if the library names it differently.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        SwipeRefreshLayout.OnRefreshListener refresh = (SwipeRefreshLayout.OnRefreshListener) listener.get(offline.swipe);
        // The spinner is set first, as a real pull would set it, so the assertion after the call
        // checks that the handler cleared it.
        offline.swipe.setRefreshing(true);
        refresh.onRefresh();
        // With no keyword yet, the refresh ends at once and leaves neither flag set.
        assertFalse(offline.swipe.isRefreshing() || offline.loadingMore);
        // keyword is set directly instead of through a search, so the next refresh sends a request
        // that fails.
        offline.keyword = "李白";
        offline.swipe.setRefreshing(true);
        refresh.onRefresh();
        assertTrue(AppRun.runUntil(() -> !offline.swipe.isRefreshing() && !offline.loadingMore, 5_000));
        offline.loadMoreAdapter.getOnTrailingListener().onLoad();
        assertTrue(AppRun.runUntil(() -> !offline.loadingMore, 5_000));
        // The failed later page leaves the trailing state as LoadState.Error, the state in which
        // the page offers a retry.
        assertTrue(offline.loadStateController.getTrailingLoadState() instanceof LoadState.Error);
    }

    @Test
    public void aFavouriteIsStoredAndShownAgain() throws Exception {
        // Row 0 is the first game's first skin, whose id is s1001.
        View collect = HomeRun.row(home.skinRecycler, 0).findViewById(R.id._ImageViewCollect);
        assertFalse(collect.isSelected());
        collect.performClick();
        assertTrue(collect.isSelected());
        // The click stores the favourite in AppData under the skin's id.
        assertTrue(AppData.get().getCollect("s1001"));

        // a list built afresh (the search screen) shows the stored state
        main.findViewById(R.id._RelativeLayoutSearch).performClick();
        SearchActivity search = (SearchActivity) AppRun.startNext();
        // A keyword that matches only the favourited skin, so the new list has one row.
        search.searchInput.setText("凤求凰");
        search.findViewById(R.id._TextViewSearch).performClick();
        assertTrue(AppRun.runUntil(() -> search.skinAdapter.getItems().size() == 1, 5_000));
        // This list was built after the click, so its selected state can come only from what
        // AppData stored.
        assertTrue(HomeRun.row(search.skinList, 0).findViewById(R.id._ImageViewCollect).isSelected());
    }

    @Test
    public void freeExchangeHasItsThreeOutcomes() throws Exception {
        // too few coins: the shortfall, and the way to add coins
        AppData.get().setCoin(100);
        // With 100 coins against a price of 60000, the failure dialog shows a shortfall of 60000 -
        // 100 = 59900.
        HomeRun.row(home.skinRecycler, 0).performClick();
        assertTrue(HomeRun.showing(FreeExchangeDialog.dialog));
        assertEquals("李白-凤求凰", ((TextView) FreeExchangeDialog.dialog.findViewById(R.id._TextViewName)).getText().toString());
        assertEquals("游戏币余额：100", ((TextView) FreeExchangeDialog.dialog.findViewById(R.id._TextViewBalance)).getText().toString());
        assertEquals("60000游戏币", ((TextView) FreeExchangeDialog.dialog.findViewById(R.id._TextViewPrice)).getText().toString());
        FreeExchangeDialog.dialog.findViewById(R.id._TextViewNow).performClick();
        assertTrue(HomeRun.showing(ExchangeFailureDialog.dialog));
        assertEquals("还差59900个游戏币", ((TextView) ExchangeFailureDialog.dialog.findViewById(R.id._TextViewHint)).getText().toString());
        // The failure dialog's action button opens AddCoinDialog.
        ExchangeFailureDialog.dialog.findViewById(R.id._TextViewExec).performClick();
        assertTrue(HomeRun.showing(AddCoinDialog.dialog));
        AddCoinDialog.dialog.dismiss();

        // enough coins, too little prestige
        AppData.get().setCoin(60000);
        // 60000 coins now match the price exactly, so the exchange gets past the coin check and
        // stops at prestige.
        HomeRun.row(home.skinRecycler, 0).performClick();
        FreeExchangeDialog.dialog.findViewById(R.id._TextViewNow).performClick();
        // HomeRun.toast waits out the toast delay before reading the text.
        assertEquals("请先升级至王者玩家", HomeRun.toast());
        assertFalse(HomeRun.showing(ExchangeSuccessDialog.dialog));
        // Dismissed so that the next row click opens a fresh exchange dialog.
        FreeExchangeDialog.dialog.dismiss();

        // enough coins and prestige
        // prestige counts the rewarded videos watched and their summed eCPM
        WCoreData.get().setFloat("ad_sum_ecpm_type" + AdType.REWARDED_VIDEO.name(), 20_000_000f);
        // The key is the prefix plus the enum name REWARDED_VIDEO; a summed value of 20,000,000
        // must lift getPrestige above 100000 before the last exchange.
        assertTrue(AppData.get().getPrestige() > 100000);
        HomeRun.row(home.skinRecycler, 0).performClick();
        FreeExchangeDialog.dialog.findViewById(R.id._TextViewNow).performClick();
        assertTrue(HomeRun.showing(ExchangeSuccessDialog.dialog));
    }
}
