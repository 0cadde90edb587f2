/*
 * Routes the error dialog's choices after a failed update check back to the splash activity: retry
 * reruns checkUpdate, and exit closes the activity.
 */
package com.renlevan.mfpfdd.spalsh;

import com.dravator.app.ui.dialog.ExceptionDialog;

public final class CheckUpdateExceptionListener implements ExceptionDialog.Listener {
    public final SplashActivity owner;

    public CheckUpdateExceptionListener(SplashActivity splashActivity) {
        this.owner = splashActivity;
    }

    @Override
    public final void onRetry() {
        this.owner.checkUpdate();
    }

    @Override
    public final void onExit() {
        this.owner.finish();
    }
}
