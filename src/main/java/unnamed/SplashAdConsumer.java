/*
 * For any emitted value, decides whether the splash activity goes straight to the main screen or
 * waits on the ad flow. A disabled splash ad type or ad suppression skips ads. Otherwise a
 * SplashNextPage is parked in the manager's pending slot. It fires at once if the ad client is
 * initialized; if not, it stays pending while initialization starts on a new thread.
 */
package unnamed;

import com.renlevan.mfpfdd.spalsh.SplashActivity;
import com.dravator.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdType;

import io.reactivex.rxjava3.functions.Consumer;

public final class SplashAdConsumer implements Consumer<Object> {
   public final SplashActivity activity;

   public SplashAdConsumer(SplashActivity splashActivity) {
      this.activity = splashActivity;
   }

   @Override
   public final void accept(Object value) {
      AdViewShowable coldSplashAd = SplashActivity.coldSplashAd;
      SplashActivity splashActivity = this.activity;
      AppLogger.logMessage("SplashActivity", "handlerAd");
      // The enabled check runs first and suppression second; either one leads to goToMain.
      if (!WCoreData.get().isAdTypeEnabled(AdType.SPLASH)) {
         AppLogger.logMessage("SplashActivity", "!enabledAd");
         splashActivity.goToMain();
      } else if (WCoreData.get().shouldSuppressAds()) {
         AppLogger.logMessage("SplashActivity", "reviewAd");
         splashActivity.goToMain();
      } else {
         WadAdManager manager = WadAdManager.getInstance();
         SplashNextPage timeoutTask = new SplashNextPage(splashActivity);
         NextPageCallback[] holders = manager.pendingNextPage;
         // Slot 0 is overwritten, replacing any earlier pending callback.
         holders[0] = timeoutTask;
         if (AdClient.getInstance().isInit()) {
            NextPageCallback holder = holders[0];
            if (holder != null) {
               ((SplashNextPage)holder).showNextPage();
               // Clearing the slot stops the same callback from being run again later.
               holders[0] = null;
            }
         } else {
            // The ad client is not ready yet, so initialize it off the calling thread.
            (new Thread(new AdInitRunnable(manager))).start();
         }
      }

   }
}
