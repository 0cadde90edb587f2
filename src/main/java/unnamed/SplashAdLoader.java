/*
 * Loads a splash ad sized to SplashActivity's ad container and stores the loader in
 * SplashActivity.coldSplashAd. The ad is shown at once if it is ready, or later from onAdLoaded.
 * Every failure, and closing the ad, sends the activity to its main screen. Showing the ad starts
 * a background report of the show result, and closing it may post a new ad load when splash
 * preload is enabled.
 */
package unnamed;

import android.view.View;

import com.renlevan.mfpfdd.spalsh.SplashActivity;
import com.dravator.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdError;
import com.dravator.sdk.ad.framework.adinfo.AdInfo;
import com.dravator.sdk.ad.framework.adinfo.AdType;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class SplashAdLoader implements Runnable {
    public final SplashActivity activity;
    public final String slotId;

    public SplashAdLoader(SplashActivity splashActivity, String str) {
        this.activity = splashActivity;
        this.slotId = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Sizes are read when run executes, so a container not yet laid out reports 0 for both.
        int width = SplashActivity.adContainer.getWidth();
        int height = SplashActivity.adContainer.getHeight();
        SafeRuntimeChecker listener = new SafeRuntimeChecker() {
            @Override // unnamed.SafeRuntimeChecker
            public final void onAdLoaded(AdInfo adInfo) {
                // Shows the loader kept in coldSplashAd, which is assigned below before any callback
                // can use it.
                SplashActivity.coldSplashAd.show(SplashActivity.adContainer);
            }

            @Override // unnamed.SafeRuntimeChecker
            public final void onException(ApiError adError2) {
                AppUtils2.logIfEnabled("SplashActivity", "onException:" + adError2.toString());
                SplashAdLoader.this.activity.goToMain();
            }

            @Override // unnamed.SafeRuntimeChecker
            public final void onAdClosed(AdInfo adInfo) {
                // Navigation happens first, so any preload is posted to the container after
                // leaving the splash.
                SplashAdLoader.this.activity.goToMain();
                SplashActivity splashActivity = SplashAdLoader.this.activity;
                if (WCoreData.get().isPreloadEnabled(AdType.SPLASH)) {
                    View container = SplashActivity.adContainer;
                    if (container != null) {
                        container.post(new LoadAndShowAdTask(splashActivity));
                    }
                }
            }

            @Override // unnamed.SafeRuntimeChecker
            public final void onAdShown(AdInfo adInfo) {
                // The report runs on the io scheduler with a no-op consumer, so this callback
                // returns without waiting for it.
                Flowable.create(new AdTypeSubscriber(), BackpressureStrategy.DROP).subscribeOn(Schedulers.io()).subscribe(new NoOpConsumer());
            }

            @Override // unnamed.SafeRuntimeChecker
            public final void onAdError(AdError adError) {
                SplashAdLoader.this.activity.goToMain();
            }
        };
        AdViewShowable loadSplash = WadAdManager.getInstance().loadSplash(this.activity, this.slotId, width, height, listener);
        SplashActivity.coldSplashAd = loadSplash;
        // With a null loader nothing can be shown, so the splash is skipped.
        if (loadSplash == null) {
            this.activity.goToMain();
        } else if (loadSplash.isReady()) {
            SplashActivity.coldSplashAd.show(SplashActivity.adContainer);
        }
    }
}
