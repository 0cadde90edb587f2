package unnamed;

import com.renlevan.mfpfdd.spalsh.SplashActivity;
import com.dravator.app.ui.dialog.UserAgreementDialog;
import com.dravator.common.data.WCoreData;

/**
 * Consent answer at the splash: agreeing records it and goes on to the update check; declining
 * closes the splash.
 */
public final class UserAgreementCallback implements UserAgreementDialog.Listener {
    public final SplashActivity activity;

    public UserAgreementCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onAgree() {
        WCoreData.get().setBoolean("authorize_privacy", true);
        activity.checkUpdate();
    }

    @Override
    public final void onClicked() {
        activity.finish();
    }
}
