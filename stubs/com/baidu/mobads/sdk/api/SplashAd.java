// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api, not served by a registry): a splash ad. No network: a load after init
// succeeds; show adds the ad to the container, calls present/exposed, click on a click, skip then
// dismissed on the skip button, dismissed at the end of the count-down.
package com.baidu.mobads.sdk.api;

import com.kwad.sdk.api.StandInPlayer;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SplashAd {
    static final long SPLASH_MS = 5000;

    private final Context context;
    private final String posId;
    private final SplashInteractionListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loaded;
    private boolean shown;
    private boolean ended;

    public SplashAd(Context context, String posId, SplashInteractionListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public boolean isReady() {
        return loaded && !shown;
    }

    public void load() {
        handler.post(() -> {
            if (!BDAdConfig.isInitialised() || posId == null || posId.isEmpty()) {
                listener.onAdFailed(BDAdConfig.isInitialised() ? "invalid posId" : "SDK not initialised");
                return;
            }
            loaded = true;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    /**
     * The bid response is ignored and a plain load runs, whereas the Baidu SDK loads the ad that
     * the bid response names.
     */
    public void loadBiddingAd(String bidResponse) {
        load();
    }

    /**
     * A click on the ad only reports onAdClick and never opens a landing page, so onLpClosed is
     * never called here, unlike the Baidu SDK.
     */
    public void show(ViewGroup container) {
        if (!isReady() || container == null) {
            return;
        }
        shown = true;
        FrameLayout root = new FrameLayout(container.getContext());
        root.setBackgroundColor(Color.BLACK);
        root.addView(StandInPlayer.text(container.getContext(), "广告", v -> listener.onAdClick()),
                new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER));
        root.addView(StandInPlayer.text(container.getContext(), "跳过", v -> {
            if (!ended) {
                listener.onAdSkip();
                end();
            }
        }), new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        container.addView(root, new ViewGroup.LayoutParams(-1, -1));
        listener.onAdPresent();
        listener.onAdExposed();
        handler.postDelayed(this::end, SPLASH_MS);
    }

    private void end() {
        if (ended) {
            return;
        }
        ended = true;
        handler.removeCallbacksAndMessages(null);
        listener.onAdDismissed();
    }
}
