/*
 * Process-wide singleton that maps game state onto WCoreData keys: coins, a per-day add-coin
 * counter, per-tag show counters, collection flags and last-ad-shown timestamps. It also keeps a
 * list of coin TextViews that refreshCoinTextView animates on the main thread from the last shown
 * value to the stored coin count. Two config objects are held only in memory and start out null.
 */
package com.dravator.app.common.data;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.widget.TextView;

import com.dravator.app.graphql.gen.types.GCGameSKinAppConfig;
import com.dravator.app.graphql.gen.types.GCGameSkinUserAddCoinInfo;
import com.dravator.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdType;

import java.util.ArrayList;
import java.util.List;

import unnamed.DateUtil;
import unnamed.MainThreadPoster;
import unnamed.NumberAnimator;
import unnamed.NumberTextAnimatorListener;
import unnamed.RandomHolder;

public class AppData {

    public Context context;
    /**
     * The value the labels were last animated to; it starts at 0, so the first refresh counts up
     * from zero.
     */
    private int coinOldValue;
    /**
     * Views stay here until removeCoinTextView is called; the same view added twice is animated
     * twice per refresh.
     */
    private List<TextView> coinTextViews = new ArrayList<>();


    private volatile static AppData instance;

    /**
     * The method-level lock makes the null check and the creation one step, so only one instance
     * is created.
     */
    public static synchronized AppData get() {
        if (instance == null) {
            synchronized (AppData.class) {
                instance = new AppData();
            }
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void addAddCoinTimes() {
        // The key includes today's date from DateUtil, so the counter starts again at 0 each day.
        WCoreData.get().setInt("add_coin_times" + DateUtil.getToday(), getAddCoinTimes() + 1);
    }

    public void addCoinTextView(TextView coinTextView) {
        if (coinTextView != null) {
            coinTextViews.add(coinTextView);
        }
    }

    public void removeCoinTextView(TextView coinTextView) {
        coinTextViews.remove(coinTextView);
    }

    public void addShowTimes(String tag) {
        WCoreData.get().setInt("enter:" + tag, getShowTimes(tag) + 1);
    }

    public int getAddCoinTimes() {
        return WCoreData.get().getInt("add_coin_times" + DateUtil.getToday(), 0);
    }

    /**
     * For example, 800 coins gives 500 (200 when ads are suppressed). 5000 coins gives 210 to 309
     * (105 to 154 when suppressed).
     */
    public int getAddCoinValue() {
        if (getCoin() <= 1000) {
            if (WCoreData.get().shouldSuppressAds()) return 200;
            return 500;
        } else {
            if (WCoreData.get().shouldSuppressAds()) return 105 + RandomHolder.RANDOM.nextInt(50);
            return 210 + RandomHolder.RANDOM.nextInt(100);
        }
    }

    public int getCoin() {
        return WCoreData.get().getInt("coin", 0);
    }

    public boolean getCollect(String fishId) {
        return WCoreData.get().getBooleanValue("Collect_" + fishId, false);
    }



    public int getDayRewardCoinTimes() {
        return 0;
    }

    public int getMaxAddCoinTimes() {
        return 60;
    }

    public boolean getMusic() {
        return true;
    }

    /**
     * Prestige is computed from stored ad stats rather than read back. For example, a total eCPM
     * of 2500 gives 2500/1000*10 = 25, and 3 rewarded views add 30, for 55. A total below 100
     * truncates to 0 and is replaced by 10.
     */
    public int getPrestige() {
        double totalEcpm = WCoreData.get().getFloat("ad_sum_ecpm_type" + AdType.REWARDED_VIDEO.name());
        int count = WCoreData.get().getAdCount(AdType.REWARDED_VIDEO);
        int ecpm = Double.valueOf(totalEcpm / 1000 * 10).intValue();
        if (ecpm == 0) ecpm = 10;
        return count * 10 + ecpm;
    }

    public boolean getShowMarketPraise() {
        return WCoreData.get().getBooleanValue("ShowMarketPraise", false);
    }

    public int getShowTimes(String tag) {
        return WCoreData.get().getInt("enter:" + tag, 0);
    }


    public boolean isShowRewardButton() {
        return true;
    }

    public void refreshCoinTextView() {
        // The MainThreadPoster instance is created under a class lock before the post goes through
        // MainThreadPoster.handler.
        synchronized (MainThreadPoster.class) {
            if (MainThreadPoster.instance == null) {
                MainThreadPoster.instance = new MainThreadPoster();
            }
        }
        MainThreadPoster.handler.post(new Runnable() {
            @Override
            public void run() {
                // Animate each coin label from the last shown value to the current coin count
                int oldValue = coinOldValue;
                int coin = AppData.get().getCoin();
                for (TextView coinTextView : coinTextViews) {
                    if (coinTextView == null) continue;
                    if (NumberAnimator.evaluator == null) {
                        NumberAnimator.evaluator = new IntEvaluator();
                    }
                    // Each label animates over 1000 ms; for example, from 300 to 800, with the
                    // listener given both ends to format the text.
                    ValueAnimator animator = ValueAnimator.ofFloat((float) oldValue, (float) coin);
                    animator.addUpdateListener(new NumberTextAnimatorListener(coinTextView, oldValue, coin));
                    animator.setDuration(1000L);
                    animator.start();
                }
                // Saved after the loop, so every label starts from the same old value and the next
                // refresh starts from this count.
                coinOldValue = coin;
            }
        });
    }

    public void setCoin(Integer coin) {
        WCoreData.get().setInt("coin", coin);
    }

    public void setCollect(String fishId, boolean collect) {
        WCoreData.get().setBoolean("Collect_" + fishId, collect);
    }

    /**
     * Writes the "prestige" key; getPrestige computes its value from ad stats and does not read
     * this key.
     */
    public void setPrestige(Integer prestige) {
        WCoreData.get().setInt("prestige", prestige);
    }

    public void setShowMarketPraise(boolean showMarketPraise) {
        WCoreData.get().setBoolean("ShowMarketPraise", showMarketPraise);
    }

    /**
     * Timestamps with a scene and without one are kept under separate keys; either returns 0 if
     * never set.
     */
    public long getLatestShowAd(AdType adType, String scene) {
        return WCoreData.get().getLongValue("latest_show_" + adType.name() + "_" + scene, 0);
    }

    public void setLatestShowAd(AdType adType, String scene) {
        WCoreData.get().setLong("latest_show_" + adType.name() + "_" + scene, System.currentTimeMillis());
    }

    public long getLatestShowAd(AdType adType) {
        return WCoreData.get().getLongValue("latest_show_" + adType.name(), 0);
    }

    public void setLatestShowAd(AdType adType) {
        WCoreData.get().setLong("latest_show_" + adType.name(), System.currentTimeMillis());
    }

    /**
     * Not persisted: it is lost when the process ends and is null until set.
     */
    private GCGameSKinAppConfig _GCV5GSAPPConfig;

    public void setGCGameSKinAppConfig(GCGameSKinAppConfig appConfig) {
        this._GCV5GSAPPConfig = appConfig;
    }

    public GCGameSKinAppConfig getGCGameSKinAppConfig() {
        return this._GCV5GSAPPConfig;
    }

    GCGameSkinUserAddCoinInfo _GCGameSkinUserAddCoinInfo;

    public void setGCGameSkinUserAddCoinInfo(GCGameSkinUserAddCoinInfo _GCGameSkinUserAddCoinInfo) {
        this._GCGameSkinUserAddCoinInfo = _GCGameSkinUserAddCoinInfo;
    }

    public GCGameSkinUserAddCoinInfo getGCGameSkinUserAddCoinInfo() {
        return this._GCGameSkinUserAddCoinInfo;
    }
}
