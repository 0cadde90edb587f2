/*
 * Robolectric tests that drive AppData and WCoreData through their setters and counters and check
 * the values derived from them. They then write two rows straight into the ad-record table and
 * check that WAdActivity's count shows only one.
 */
package com.dravator.app.common.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.os.Looper;
import android.widget.TextView;

import com.dravator.app.ui.activity.ad.WAdActivity;
import com.dravator.common.data.WCoreData;
import com.dravator.common.types.UserAdRecord;
import com.dravator.sdk.ad.framework.adinfo.AdType;
import com.renlevan.mfpfdd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.DateUtil;
import unnamed.RecordDbManager;

/** Coins, prestige and the ad counts behind them, and the ad-record table, as the app stores and reads them. */
@RunWith(RobolectricTestRunner.class)
public class AppDataTest {

    @Test
    public void coinsPrestigeAndTheAdRulesFollowTheStoredCounts() {
        AppData app = AppData.get();
        app.setCoin(800);
        assertEquals(800, app.getCoin());
        assertEquals(500, app.getAddCoinValue());
        app.setCoin(5000);
        // At 800 coins the add amount is a fixed 500; at 5000 it is only known to fall within
        // 210–309, so the test checks the range.
        int value = app.getAddCoinValue();
        assertTrue(value >= 210 && value <= 309);

        app.addAddCoinTimes();
        app.addAddCoinTimes();
        assertEquals(2, app.getAddCoinTimes());

        // no rewarded video yet: 0 * 10 + the floor of 10
        assertEquals(10, app.getPrestige());
        UserAdRecord record = new UserAdRecord();
        record.setAdType(AdType.REWARDED_VIDEO);
        record.setEcpm(2500.0);
        WCoreData.get().recordAdImpression(record);
        // 35 = 1 impression × 10 + the floor of 10 + 15, so the record's ecpm of 2500 is what adds
        // the last 15.
        assertEquals(35, app.getPrestige());

        // With the daily limit set to 1 and one impression already counted, the limit is not yet
        // reached; the second impression reaches it.
        WCoreData.get().setInt("today_max_rewarded_video_times", 1);
        assertFalse(WCoreData.get().isDailyLimitReached(AdType.REWARDED_VIDEO));
        WCoreData.get().recordAdImpression(record);
        assertTrue(WCoreData.get().isDailyLimitReached(AdType.REWARDED_VIDEO));

        // With no close time recorded yet, 0 seconds remain; right after a close, at least 9
        // remain.
        assertEquals(0, WCoreData.get().getRemainingAdIntervalSeconds(AdType.REWARDED_VIDEO));
        WCoreData.get().setLatestAdCloseTime(AdType.REWARDED_VIDEO);
        assertTrue(WCoreData.get().getRemainingAdIntervalSeconds(AdType.REWARDED_VIDEO) >= 9);
    }

    /** Rows written as the rewarded-video impl writes them; the record page lists today's closed and verified ones. */
    @Test
    public void theRecordPageCountsTodaysClosedAndVerifiedAds() throws Exception {
        WCoreData.get().setString("channel_id", "10000");
        RecordDbManager.RecordDbHelper helper = RecordDbManager.getInstance().dbHelper;
        // One row that is both closed and verified, and one with both flags 0; only the first
        // should be counted.
        insert(helper, "t1", 1, 1);
        insert(helper, "t2", 0, 0);
        WAdActivity page = Robolectric.buildActivity(WAdActivity.class).setup().get();
        TextView count = page.findViewById(R.id._TextViewAdCount);
        // The count text is not final when setup() returns. The loop therefore sleeps 10 ms and
        // drains the main looper up to 300 times, about 3 s, and the assertion then reports
        // whatever text is last shown.
        for (int i = 0; i < 300 && !"数量:1".equals(count.getText().toString()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("数量:1", count.getText().toString());
    }

    private static void insert(RecordDbManager.RecordDbHelper helper, String trackingId, int close, int verify) {
        ContentValues cv = new ContentValues();
        cv.put("adType", AdType.REWARDED_VIDEO.getValue());
        cv.put("adTrackingId", trackingId);
        // show and createDate both come from the current clock, so the row counts as today's.
        cv.put("show", System.currentTimeMillis());
        cv.put("createDate", DateUtil.getCurrentDate());
        cv.put("close", close);
        cv.put("verify", verify);
        // Reads back the channel id stored at the start of the test, so the rows carry the channel
        // the app holds.
        cv.put("channelId", WCoreData.get().getString("channel_id"));
        helper.database.insert("_record_v1", null, cv);
    }
}
