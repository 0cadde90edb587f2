package unnamed;

import android.view.View;

/**
 * Runs an ExitAction when its button is clicked.
 */
public final class ExitClickListener implements View.OnClickListener {
    public final ExitAction action;

    public ExitClickListener(ExitAction action) {
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        action.run();
    }
}
