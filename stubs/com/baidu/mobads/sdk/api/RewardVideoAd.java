// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api, not served by a registry): a rewarded video ad. No network: a load
// after init succeeds; show plays it in a dialog (see StandInPlayer), the reward is verified when the
// video played to the end.
package com.baidu.mobads.sdk.api;

import com.kwad.sdk.api.StandInPlayer;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RewardVideoAd {
    private final Context context;
    private final String posId;
    private final RewardVideoAdListener listener;
    private boolean loaded;
    private boolean shown;

    public RewardVideoAd(Context context, String posId, RewardVideoAdListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public boolean isReady() {
        return loaded && !shown;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!BDAdConfig.isInitialised() || posId == null || posId.isEmpty()) {
                listener.onAdFailed(BDAdConfig.isInitialised() ? "invalid posId" : "SDK not initialised");
                return;
            }
            loaded = true;
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public void loadBiddingAd(String bidResponse) {
        load();
    }

    public void show(Activity activity) {
        if (!isReady()) {
            return;
        }
        shown = true;
        StandInPlayer player = new StandInPlayer();
        player.show(activity, listener::onAdShow, listener::onAdClick, () -> {
            listener.playCompletion();
            listener.onRewardVerify(true);
        }, () -> listener.onAdSkip(player.progress()), () -> listener.onAdClose(player.progress()));
    }

    public interface RewardVideoAdListener {
        void onAdLoaded();

        void onAdFailed(String reason);

        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdSkip(float playScale);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onRewardVerify(boolean rewardVerify);
    }
}
