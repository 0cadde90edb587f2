/*
 * Each show call loads one rewarded video. The video plays as soon as it is ready: at once if the
 * load returns a ready ad, otherwise on its cache event. A close that follows a verified reward
 * starts report. report submits the show on the io scheduler and applies the server's answer on
 * the main thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.dravator.app.common.data.AppData;
import com.dravator.app.graphql.gen.types.GCRewardResult;
import com.dravator.app.graphql.gen.types.GCRewardType;
import com.dravator.sdk.ad.framework.adinfo.AdInfo;
import com.dravator.sdk.ad.framework.adinfo.AdPlatform;
import com.dravator.sdk.ad.framework.adinfo.AdType;
import com.dravator.sdk.ad.framework.adinfo.RewardItem;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

/**
 * Shows a rewarded video for a reward target (also called RewardHelper and RewardAdHelper). Once
 * the video closes with its reward verified, the show is reported to the server; the coins the
 * server grants are added, counted as one add-coin video and shown by rewardDisplay (MainActivity
 * sets it). The callback runs after the report.
 */
public final class RewardedAdLauncher {

    public interface RefreshCallback {
        void onRefresh();
    }

    /**
     * May stay null; the coins are still added without it.
     */
    public static Consumer<ApiResult<List<GCRewardResult>>> rewardDisplay;

    public static void show(Context context, String target, int scene, RefreshCallback callback) {
        Activity activity = (Activity) context;
        HashMap<String, Object> extra = new HashMap<>();
        extra.put("target", target);
        // One-element arrays let the anonymous listener read the ad assigned after it is created
        // and flip the flags, since captured locals must be effectively final.
        RewardedVideoAd[] ad = new RewardedVideoAd[1];
        // shown, reward verified
        boolean[] state = new boolean[2];
        RewardedVideoListener listener = new RewardedVideoListener() {
            @Override
            public void onCache(AdInfo adInfo) {
                // If the cache event comes before the load call returns, ad[0] is still null and
                // the isReady check after the load takes over. state[0] keeps both paths from
                // showing the video twice.
                if (ad[0] != null && !state[0]) {
                    state[0] = true;
                    ad[0].show(activity);
                }
            }

            @Override
            public void onRewardVerify(AdInfo adInfo, RewardItem rewardItem) {
                state[1] = true;
            }

            @Override
            public void onClose(AdInfo adInfo) {
                // Closing without a verified reward reports nothing, and the callback never runs.
                if (state[1]) {
                    report(extra, ad[0], callback);
                }
            }
        };
        ad[0] = WadAdManager.getInstance().loadRewardedVideoAd(activity,
                AdUnitIdResolver.INSTANCE.getAdUnitId(AdPlatform.GROMORE, AdType.REWARDED_VIDEO), listener);
        if (ad[0] != null) {
            ad[0].setExtendedParameter(extra);
            if (ad[0].isReady() && !state[0]) {
                state[0] = true;
                ad[0].show(activity);
            }
        }
    }

    private static void report(HashMap<String, Object> extra, RewardedVideoAd ad, RefreshCallback callback) {
        Flowable.<ApiResult<List<GCRewardResult>>>create(emitter -> emitter.onNext(NativeAdHelper.submitAdShow(extra, ad)),
                        BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // On a server error no coins are added, but the callback below still runs.
                    if (result.error == null) {
                        for (GCRewardResult reward : result.data) {
                            if (GCRewardType.COIN.name().equalsIgnoreCase(reward.getRewardType())) {
                                // Only COIN rewards count, matched without regard to case. For
                                // example, a balance of 100 and a reward value of "20" give 120. A
                                // non-numeric value throws.
                                AppData.get().setCoin(AppData.get().getCoin() + Integer.valueOf(reward.getRewardValue()));
                            }
                        }
                        // Counts one add-coin video per report, however many coin entries the
                        // result holds, even none.
                        AppData.get().addAddCoinTimes();
                        AppData.get().refreshCoinTextView();
                        if (rewardDisplay != null) {
                            rewardDisplay.accept(result);
                        }
                    }
                    if (callback != null) {
                        callback.onRefresh();
                    }
                });
    }
}
