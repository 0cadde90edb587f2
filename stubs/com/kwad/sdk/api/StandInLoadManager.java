// Stand-in for the Kuaishou ad SDK (com.kwad, not served by a registry): the ad source. No network: a load of a
// positive position id delivers one ad at the price in the system property standin.ad.ecpm (default
// 500); showing it calls the host's listeners in the SDK's order (see StandInPlayer).
package com.kwad.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Collections;
import java.util.List;

/**
 * Loads always answer later on the main thread, never inside the load call, and each ad can be
 * shown once: isAdEnable turns false after getView or showRewardVideoAd.
 */
final class StandInLoadManager implements KsLoadManager {
    static final StandInLoadManager INSTANCE = new StandInLoadManager();
    static final long SPLASH_MS = 5000;

    /**
     * The property is read on every getECPM call, so a change also affects ads already loaded, and
     * a fraction truncates, such as 499.9 giving 499.
     */
    private static int ecpm() {
        return (int) Double.parseDouble(System.getProperty("standin.ad.ecpm", "500"));
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    @Override
    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        post(() -> {
            if (scene.getPosId() <= 0) {
                listener.onError(40003, "invalid posId");
                return;
            }
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(new Splash());
        });
    }

    @Override
    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        post(() -> {
            if (scene.getPosId() <= 0) {
                listener.onError(40003, "invalid posId");
                return;
            }
            List<KsRewardVideoAd> ads = Collections.singletonList(new Reward());
            listener.onRewardVideoResult(ads);
            listener.onRewardVideoAdLoad(ads);
        });
    }

    static final class Splash implements KsSplashScreenAd {
        private boolean used;

        @Override
        public boolean isAdEnable() {
            return !used;
        }

        @Override
        public int getECPM() {
            return ecpm();
        }

        @Override
        public View getView(Context context, SplashScreenAdInteractionListener listener) {
            used = true;
            Handler handler = new Handler(Looper.getMainLooper());
            // ended lets only one of onAdShowEnd and onSkippedAd fire; a skip also drops the
            // pending end timer, and a repeated attach posts another timer that this flag
            // silences.
            boolean[] ended = {false};
            FrameLayout root = new FrameLayout(context);
            root.setBackgroundColor(Color.BLACK);
            root.addView(StandInPlayer.text(context, "广告", v -> listener.onAdClicked()),
                    new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER));
            root.addView(StandInPlayer.text(context, "跳过", v -> {
                if (!ended[0]) {
                    ended[0] = true;
                    handler.removeCallbacksAndMessages(null);
                    listener.onSkippedAd();
                }
            }), new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
            root.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    listener.onAdShowStart();
                    handler.postDelayed(() -> {
                        if (!ended[0]) {
                            ended[0] = true;
                            listener.onAdShowEnd();
                        }
                    }, SPLASH_MS);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            return root;
        }
    }

    static final class Reward implements KsRewardVideoAd {
        private RewardAdInteractionListener listener;
        private boolean used;

        @Override
        public boolean isAdEnable() {
            return !used;
        }

        @Override
        public int getECPM() {
            return ecpm();
        }

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showRewardVideoAd(Activity activity, Object videoPlayConfig) {
            // A second show is ignored silently, with no listener call.
            if (used) {
                return;
            }
            used = true;
            StandInPlayer player = new StandInPlayer();
            player.show(activity,
                    () -> {
                        if (listener != null) listener.onVideoPlayStart();
                    },
                    () -> {
                        if (listener != null) listener.onAdClicked();
                    },
                    () -> {
                        if (listener != null) {
                            listener.onVideoPlayEnd();
                            listener.onRewardVerify();
                        }
                    },
                    () -> {
                        if (listener != null) listener.onVideoSkipToEnd((long) (player.progress() * StandInPlayer.VIDEO_MS));
                    },
                    () -> {
                        if (listener != null) listener.onPageDismiss();
                    });
        }
    }
}
