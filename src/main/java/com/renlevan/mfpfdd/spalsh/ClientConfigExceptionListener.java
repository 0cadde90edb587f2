/*
 * Routes error dialog choices from the config fetch and runtime check back to the splash activity:
 * retry reruns fetchClientConfig, and exit closes the activity.
 */
package com.renlevan.mfpfdd.spalsh;

import com.dravator.app.ui.dialog.ExceptionDialog;

public final class ClientConfigExceptionListener implements ExceptionDialog.Listener {
    public final SplashActivity owner;

    public ClientConfigExceptionListener(SplashActivity splashActivity) {
        this.owner = splashActivity;
    }

    @Override
    public final void onRetry() {
        this.owner.fetchClientConfig();
    }

    @Override
    public final void onExit() {
        this.owner.finish();
    }
}
