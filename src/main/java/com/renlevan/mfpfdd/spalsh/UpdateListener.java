/*
 * Handles the update screen's outcome for the splash activity. Cancel skips the update and
 * continues to fetchClientConfig. Exit finishes the splash, then calls the application's
 * finishAllActivities.
 */
package com.renlevan.mfpfdd.spalsh;

import com.dravator.app.ui.activity.update.UpdateActivity;

import unnamed.MainApplication;

public final class UpdateListener implements UpdateActivity.Listener {
    public final SplashActivity owner;

    public UpdateListener(SplashActivity splashActivity) {
        this.owner = splashActivity;
    }

    @Override
    public final void onCancel() {
        this.owner.fetchClientConfig();
    }

    @Override
    public final void onExit() {
        this.owner.finish();
        MainApplication.instance.getClass();
        MainApplication.finishAllActivities();
    }
}
