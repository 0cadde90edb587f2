/*
 * Robolectric tests for channel 30001. Before each test they point the level API and icon base at
 * a local port and start Screens, and after each test they stop it. One test checks that the level
 * fragment replaces Home and fills its grid with 20 heroes. The other lays out the grid, taps a
 * hero and then a group in the dialog that follows, and carries the started intent into
 * WZLevleDetailsActivity to check the names and scores it loads. The main looper runs paused, so
 * work posted to the main thread waits until the looper is idled.
 */
package com.dravator.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.app.ui.activity.main.MainActivity;
import com.dravator.app.ui.activity.wz_levle_details.WZLevleDetailsActivity;
import com.dravator.app.ui.fragment.home.HomeFragment;
import com.dravator.app.ui.fragment.wz_level.WZLevelFragment;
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

/** Channel 30001: the hero grid in place of Home and the level lookup behind it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LevelLookupTest {

    @After
    public void stopServer() {
        Screens.stop();
    }

    @Before
    public void channel() throws Exception {
        // Stored before each test builds MainActivity, so the channel and URLs are already in
        // place when the activity starts.
        WCoreData.get().setString("channel_id", "30001");
        WCoreData.get().setString("wz_level_api", "http://127.0.0.1:18080/hero/getHeroInfo.php");
        WCoreData.get().setString("wz_level_icons", "http://127.0.0.1:18080/hero/icon/");
        Screens.server();
    }

    @Test
    public void theLevelGridShowsInsteadOfHome() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment level = fragment(main, WZLevelFragment.class);
        Fragment home = fragment(main, HomeFragment.class);
        assertTrue(level.isVisible());
        assertTrue(home.isHidden());
        RecyclerView grid = level.getView().findViewById(R.id._RecyclerView);
        // The item count stays below 20 until the hero list has been delivered, so the test waits
        // for it.
        Screens.waitUntil(() -> grid.getAdapter().getItemCount() == 20);
    }

    @Test
    public void aHeroAndAGroupOpenTheDetailsWithTheServersValues() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = fragment(main, WZLevelFragment.class).getView().findViewById(R.id._RecyclerView);
        Screens.waitUntil(() -> grid.getAdapter().getItemCount() == 20);
        // RecyclerView creates no child views until it is measured and laid out; a 1080 by 4000 px
        // layout makes room for child 2 to be bound.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        View li = grid.getChildAt(2);
        assertEquals("李白", ((TextView) li.findViewById(R.id._TextViewName)).getText().toString());
        li.performClick();
        // The hero tap opens a dialog; its _TextViewAndroidQQ button picks the group that the
        // intent carries as type "aqq".
        ShadowDialog.getLatestDialog().findViewById(R.id._TextViewAndroidQQ).performClick();

        // Robolectric only records started intents, so the test takes the intent the tap launched
        // and builds the details screen from it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("李白", intent.getStringExtra("hero"));
        assertEquals("aqq", intent.getStringExtra("type"));
        WZLevleDetailsActivity details = Robolectric.buildActivity(WZLevleDetailsActivity.class, intent).setup().get();
        // Waits until the national score shows, then checks the other fields loaded with it.
        Screens.waitUntil(() -> "13860".equals(details.nationalValue.getText().toString()));
        assertEquals("李白", details.nameView.getText().toString());
        assertEquals("广东省", details.provinceView.getText().toString());
        assertEquals("9320", details.provinceValue.getText().toString());
        assertEquals("深圳市", details.cityView.getText().toString());
        assertEquals("南山区", details.areaView.getText().toString());
        assertEquals("3720", details.areaValue.getText().toString());
    }

    /**
     * Returns the first fragment of the given type held by the support FragmentManager, and fails
     * the test with the type's name when there is none.
     */
    private static Fragment fragment(MainActivity main, Class<?> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
