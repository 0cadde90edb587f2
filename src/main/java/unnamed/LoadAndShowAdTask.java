package unnamed;

import android.view.View;

import com.renlevan.mfpfdd.spalsh.SplashActivity;
import com.dravator.sdk.ad.framework.adinfo.AdPlatform;
import com.dravator.sdk.ad.framework.adinfo.AdType;

/**
 * After a splash ad closes: loads the next one into SplashActivity.hotSplashAd, where the next
 * return from the background finds it ready to show.
 */
public final class LoadAndShowAdTask implements Runnable {
    public final SplashActivity activity;

    public LoadAndShowAdTask(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        View container = SplashActivity.adContainer;
        if (container == null) {
            return;
        }
        String slotId = AdUnitIdResolver.INSTANCE.getAdUnitId(AdPlatform.GROMORE, AdType.SPLASH);
        SplashActivity.hotSplashAd = WadAdManager.getInstance().loadSplash(activity, slotId,
                container.getWidth(), container.getHeight(), new SafeRuntimeChecker() {
                });
    }
}
