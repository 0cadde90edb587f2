// Stand-in: the mediation SDK's Kuaishou adapter splash listener, named as unnamed/SplashAdAttacher names it; it hears the splash's events for its holder and passes none on.
package unnamed;

import com.kwad.sdk.api.KsSplashScreenAd;

public class SplashInteractionListener implements KsSplashScreenAd.SplashScreenAdInteractionListener {
    public final KsSplashAdapter.SplashAdHolder holder;

    public SplashInteractionListener(KsSplashAdapter.SplashAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdShowError(int code, String msg) {
    }

    @Override
    public void onAdShowEnd() {
    }

    @Override
    public void onAdShowStart() {
    }

    @Override
    public void onSkippedAd() {
    }

    @Override
    public void onDownloadTipsDialogShow() {
    }

    @Override
    public void onDownloadTipsDialogCancel() {
    }

    @Override
    public void onDownloadTipsDialogDismiss() {
    }
}
