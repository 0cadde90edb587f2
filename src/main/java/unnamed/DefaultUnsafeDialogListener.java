package unnamed;

import com.renlevan.mfpfdd.spalsh.SplashActivity;
import com.dravator.app.ui.dialog.ExceptionDialog;

/**
 * Unsafe-runtime dialog at the splash (default message): exit closes the splash; retry (hidden) runs the
 * config fetch and the check again.
 */
public final class DefaultUnsafeDialogListener implements ExceptionDialog.Listener {
    public final SplashActivity owner;

    public DefaultUnsafeDialogListener(SplashActivity splashActivity) {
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
