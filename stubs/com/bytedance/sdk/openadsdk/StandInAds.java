// Stand-in for the ad mediation SDK (com.bytedance.sdk.openadsdk, not served by a registry): the ad source.
// No network. A load succeeds (unless the SDK is not started, the unit id is empty, or the system
// property standin.ad.fill is "false") and delivers one ad of the stand-in network "pangle" at the price
// in standin.ad.ecpm (default 500). Showing it drives the host's listeners in the SDK's order:
// full-screen video, on the SDK's video activity (Stub_Standard_Portrait_Activity): shown once it opens,
// (video complete, reward arrived after STANDIN_VIDEO_MS), clicked only on a click, skipped if closed early,
// closed when the activity closes; splash: shown, clicked on a click, closed by skip (1) or at the
// end of the count-down (2); feed: rendered, shown once attached to a window, clicked on a click.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdLoadInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

final class StandInAds {
    static final String NETWORK = "pangle";
    static final long STANDIN_VIDEO_MS = 5000;
    static final long STANDIN_SPLASH_MS = 5000;

    static final TTAdManager MANAGER = new TTAdManager() {
        @Override
        public String getSDKVersion() {
            // A fixed string here, whereas the SDK reports its own installed version.
            return "stand-in-1.0";
        }

        @Override
        public TTAdNative createAdNative(Context context) {
            return new Loader(context);
        }
    };

    private StandInAds() {
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** null when the load can be filled, else the reason it can't. */
    static String refusal(AdSlot slot) {
        if (!TTAdSdk.isSdkReady()) {
            return "40000:SDK is not started";
        }
        if (slot == null || slot.getCodeId() == null || slot.getCodeId().isEmpty()) {
            return "40006:ad unit id is empty";
        }
        if ("false".equals(System.getProperty("standin.ad.fill"))) {
            return "20001:no fill";
        }
        return null;
    }

    static final class Loader implements TTAdNative {
        private final Context context;

        Loader(Context context) {
            this.context = context;
        }

        @Override
        public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
            post(() -> {
                String refused = refusal(adSlot);
                if (refused != null) {
                    listener.onError(code(refused), msg(refused));
                    return;
                }
                Ad ad = new Ad(context, adSlot, true);
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached();
                listener.onRewardVideoCached(ad);
            });
        }

        @Override
        public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
            post(() -> {
                String refused = refusal(adSlot);
                if (refused != null) {
                    listener.onSplashLoadFail(new CSJAdError(code(refused), msg(refused)));
                    return;
                }
                Ad ad = new Ad(context, adSlot, false);
                listener.onSplashLoadSuccess(ad);
                listener.onSplashRenderSuccess(ad);
            });
        }

        @Override
        public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
            post(() -> {
                String refused = refusal(adSlot);
                if (refused != null) {
                    listener.onError(code(refused), msg(refused));
                    return;
                }
                listener.onFeedAdLoad(Collections.singletonList(new Ad(context, adSlot, false)));
            });
        }

        @Override
        public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
            post(() -> {
                String refused = refusal(adSlot);
                if (refused != null) {
                    listener.onError(code(refused), msg(refused));
                    return;
                }
                Ad ad = new Ad(context, adSlot, false);
                listener.onFullScreenVideoAdLoad(ad);
                listener.onFullScreenVideoCached();
                listener.onFullScreenVideoCached(ad);
            });
        }

        @Override
        public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            post(() -> {
                String refused = refusal(adSlot);
                if (refused != null) {
                    listener.onError(code(refused), msg(refused));
                    return;
                }
                listener.onNativeExpressAdLoad(Collections.singletonList(new Ad(context, adSlot, false)));
            });
        }

        private static int code(String refused) {
            return Integer.parseInt(refused.substring(0, refused.indexOf(':')));
        }

        private static String msg(String refused) {
            return refused.substring(refused.indexOf(':') + 1);
        }
    }

    interface Manager extends MediationRewardManager, MediationSplashManager, MediationNativeManager {
    }

    static final class EcpmInfo implements MediationAdEcpmInfo, MediationAdLoadInfo {
        final String ecpm;
        final String slotId;
        final String requestId = UUID.randomUUID().toString();

        EcpmInfo(String ecpm, String slotId) {
            this.ecpm = ecpm;
            this.slotId = slotId;
        }

        @Override
        public String getEcpm() {
            return ecpm;
        }

        @Override
        public String getSlotId() {
            return slotId;
        }

        @Override
        public int getReqBiddingType() {
            return 1;
        }

        @Override
        public String getSdkName() {
            return NETWORK;
        }

        @Override
        public String getRequestId() {
            return requestId;
        }

        @Override
        public String getErrorMsg() {
            return null;
        }

        @Override
        public String getLevelTag() {
            return "";
        }

        @Override
        public String getAdnName() {
            return NETWORK;
        }

        @Override
        public String getMediationRit() {
            return slotId;
        }

        @Override
        public int getErrCode() {
            return 0;
        }

        @Override
        public String getErrMsg() {
            return "";
        }
    }

    /** One loaded ad; the format decides which of its faces the host uses. */
    static final class Ad implements TTRewardVideoAd, TTFullScreenVideoAd, CSJSplashAd, TTFeedAd, TTNativeExpressAd {
        private final Context context;
        private final AdSlot slot;
        private final boolean rewarded;
        private final EcpmInfo info;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private boolean shown;
        private boolean completed;
        private boolean closed;
        private boolean destroyed;
        private View view;

        private RewardAdInteractionListener rewardListener;
        private FullScreenVideoAdInteractionListener fullListener;
        private SplashAdListener splashListener;
        private MediationExpressRenderListener renderListener;
        private TTAdDislike.DislikeInteractionCallback dislikeCallback;

        private final Manager manager = new Manager() {
            @Override
            public List<MediationAdLoadInfo> getAdLoadInfo() {
                return Collections.singletonList(info);
            }

            @Override
            public List<MediationAdEcpmInfo> getCacheList() {
                return isReady() ? Collections.singletonList(info) : Collections.emptyList();
            }

            @Override
            public MediationAdEcpmInfo getShowEcpm() {
                return shown ? info : null;
            }

            @Override
            public List<MediationAdEcpmInfo> getMultiBiddingEcpm() {
                return Collections.singletonList(info);
            }

            @Override
            public MediationAdEcpmInfo getBestEcpm() {
                return info;
            }

            @Override
            public void destroy() {
                Ad.this.destroy();
            }

            @Override
            public boolean isReady() {
                // Only destroy or show make the ad unready here, while the SDK's cached ads also
                // stop being ready once they expire.
                return !destroyed && !shown;
            }

            @Override
            public boolean isExpress() {
                return true;
            }
        };

        Ad(Context context, AdSlot slot, boolean rewarded) {
            this.context = context;
            this.slot = slot;
            this.rewarded = rewarded;
            // the network's own unit id: nine digits derived from the mediation unit id
            String childRit = "9" + String.format("%08d", (slot.getCodeId().hashCode() & 0x7fffffff) % 100000000);
            this.info = new EcpmInfo(System.getProperty("standin.ad.ecpm", "500"), childRit);
        }

        @Override
        public Manager getMediationManager() {
            return manager;
        }

        @Override
        public void destroy() {
            destroyed = true;
            handler.removeCallbacksAndMessages(null);
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
            // the stand-in's ads download no apps
        }

        // ---- rewarded and full-screen video

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            rewardListener = listener;
        }

        @Override
        public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
            fullListener = listener;
        }

        @Override
        public void showRewardVideoAd(Activity activity) {
            showFullScreen(activity);
        }

        @Override
        public void showFullScreenVideoAd(Activity activity) {
            showFullScreen(activity);
        }

        private void showFullScreen(Activity activity) {
            if (shown || destroyed) {
                return;
            }
            shown = true;
            Stub_Standard_Portrait_Activity.play(activity, new Stub_Standard_Portrait_Activity.Video() {
                @Override
                public View onShow(Activity screen) {
                    return videoView(screen);
                }

                @Override
                public void onClosed() {
                    Ad.this.onClosed();
                }
            });
        }

        /** The video on the SDK's activity: shown now, complete after STANDIN_VIDEO_MS. */
        private View videoView(Activity screen) {
            LinearLayout root = new LinearLayout(screen);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setGravity(Gravity.CENTER);
            root.setBackgroundColor(Color.BLACK);
            TextView content = text(screen, "广告");
            content.setOnClickListener(v -> {
                if (rewardListener != null) {
                    rewardListener.onAdVideoBarClick();
                }
                if (fullListener != null) {
                    fullListener.onAdVideoBarClick();
                }
            });
            TextView close = text(screen, "×");
            close.setOnClickListener(v -> screen.finish());
            root.addView(content);
            root.addView(close);
            if (rewardListener != null) {
                rewardListener.onAdShow();
            }
            if (fullListener != null) {
                fullListener.onAdShow();
            }
            handler.postDelayed(this::onVideoComplete, STANDIN_VIDEO_MS);
            return root;
        }

        private void onVideoComplete() {
            if (closed) {
                return;
            }
            completed = true;
            if (rewardListener != null) {
                rewardListener.onVideoComplete();
                if (rewarded) {
                    MediationAdSlot m = slot.getMediationAdSlot();
                    Bundle extra = new Bundle();
                    extra.putString("reward_extra_key_reward_name", m != null ? m.getRewardName() : null);
                    extra.putFloat("reward_extra_key_reward_amount", m != null ? m.getRewardAmount() : 0);
                    extra.putFloat("reward_extra_key_reward_propose", 1f);
                    extra.putInt("reward_extra_key_error_code", 0);
                    extra.putString("reward_extra_key_error_msg", "");
                    // The reward here always arrives as verified, with type 0 and full progress,
                    // after a fixed delay; the SDK instead reports whether its own verification
                    // passed.
                    rewardListener.onRewardArrived(true, 0, extra);
                }
            }
            if (fullListener != null) {
                fullListener.onVideoComplete();
            }
        }

        private void onClosed() {
            if (closed) {
                return;
            }
            closed = true;
            handler.removeCallbacksAndMessages(null);
            if (!completed) {
                if (rewardListener != null) {
                    rewardListener.onSkippedVideo();
                }
                if (fullListener != null) {
                    fullListener.onSkippedVideo();
                }
            }
            if (rewardListener != null) {
                rewardListener.onAdClose();
            }
            if (fullListener != null) {
                fullListener.onAdClose();
            }
        }

        // ---- splash

        @Override
        public void setSplashAdListener(SplashAdListener listener) {
            splashListener = listener;
        }

        @Override
        public void setSplashCardListener(SplashCardListener listener) {
            // the stand-in's splash has no follow-up card
        }

        @Override
        public void showSplashView(ViewGroup container) {
            if (shown || destroyed || container == null) {
                return;
            }
            shown = true;
            Context c = container.getContext();
            FrameLayout root = new FrameLayout(c);
            root.setBackgroundColor(Color.BLACK);
            TextView content = text(c, "广告");
            content.setOnClickListener(v -> {
                if (splashListener != null) {
                    splashListener.onSplashAdClick(this);
                }
            });
            root.addView(content, new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER));
            TextView skip = text(c, "跳过");
            skip.setOnClickListener(v -> closeSplash(1));
            root.addView(skip, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
            container.addView(root, new ViewGroup.LayoutParams(-1, -1));
            view = root;
            // shown once the view is on screen (the next turn of the main loop), to the listener set by then
            handler.post(() -> {
                if (splashListener != null) {
                    splashListener.onSplashAdShow(this);
                }
            });
            handler.postDelayed(() -> closeSplash(2), STANDIN_SPLASH_MS);
        }

        /**
         * Only close types 1 and 2 occur here, because a click reports onSplashAdClick but never
         * closes the splash, unlike the SDK, which closes with type 3 when a click leaves the app.
         */
        private void closeSplash(int closeType) {
            if (closed) {
                return;
            }
            closed = true;
            handler.removeCallbacksAndMessages(null);
            if (splashListener != null) {
                splashListener.onSplashAdClose(this, closeType);
            }
        }

        // ---- feed and banner

        @Override
        public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
            dislikeCallback = callback;
        }

        @Override
        public void setVideoRewardListener(VideoRewardListener listener) {
            // the stand-in's feed ads are not videos
        }

        @Override
        public void setVideoAdListener(VideoAdListener listener) {
            // the stand-in's feed ads are not videos
        }

        @Override
        public void setExpressRenderListener(MediationExpressRenderListener listener) {
            renderListener = listener;
        }

        @Override
        public void render() {
            if (destroyed) {
                if (renderListener != null) {
                    renderListener.onRenderFail(null, "ad destroyed", 40013);
                }
                return;
            }
            View v = getAdView();
            if (renderListener != null) {
                // The size passed on is the slot's requested express size, not a measured one, so
                // it is 0 by 0 when setExpressViewAcceptedSize was never called; the SDK reports
                // the size it actually rendered.
                renderListener.onRenderSuccess(v, slot.getExpressViewAcceptedWidth(), slot.getExpressViewAcceptedHeight(), true);
            }
        }

        @Override
        public View getAdView() {
            if (view == null) {
                FrameLayout root = new FrameLayout(context);
                TextView content = text(context, "广告");
                content.setBackgroundColor(Color.DKGRAY);
                content.setOnClickListener(v -> {
                    if (renderListener != null) {
                        renderListener.onAdClick();
                    }
                });
                root.addView(content, new FrameLayout.LayoutParams(-1, -2));
                TextView dislike = text(context, "×");
                dislike.setOnClickListener(v -> {
                    if (dislikeCallback != null) {
                        // The dislike callbacks fire together on a single tap with a fixed reason
                        // at index 0, whereas the SDK first shows a dialog and reports the reason
                        // the user picks, or a cancel.
                        dislikeCallback.onShow();
                        dislikeCallback.onSelected(0, "不感兴趣", false);
                    }
                });
                root.addView(dislike, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
                root.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        if (!shown) {
                            shown = true;
                            if (renderListener != null) {
                                renderListener.onAdShow();
                            }
                        }
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                    }
                });
                view = root;
            }
            return view;
        }

        @Override
        public View getExpressAdView() {
            return getAdView();
        }

        private static TextView text(Context c, String s) {
            TextView t = new TextView(c);
            t.setText(s);
            t.setTextColor(Color.WHITE);
            t.setGravity(Gravity.CENTER);
            t.setPadding(24, 24, 24, 24);
            return t;
        }
    }
}
