package unnamed;

import android.app.Activity;

import com.dravator.app.ui.dialog.WEmulatorDialog;

/**
 * Exit from the emulator warning: closes the screen and every other open one.
 */
public final class EmulatorDialogCallback implements WEmulatorDialog.Listener {
    public final Activity activity;

    public EmulatorDialogCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onExit() {
        activity.finish();
        MainApplication.finishAllActivities();
    }
}
