package unnamed;

import android.view.View;

import com.dravator.app.ui.dialog.WPSDialog;

/**
 * The agree button of the consent-withdrawal dialog: runs the listener's action.
 */
public final class AgreeClickListener implements View.OnClickListener {
    public final WPSDialog.Listener listener;

    public AgreeClickListener(WPSDialog.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onAction();
    }
}
