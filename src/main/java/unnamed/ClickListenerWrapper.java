package unnamed;

import android.view.View;

/**
 * Passes clicks on, dropping a repeat that follows within 500 ms (ClickMonitor), so a double tap
 * submits or closes once.
 */
public final class ClickListenerWrapper implements View.OnClickListener {
    public final View.OnClickListener listener;

    public ClickListenerWrapper(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (!ClickMonitor.getInstance().isRepeat()) {
            listener.onClick(view);
        }
    }
}
