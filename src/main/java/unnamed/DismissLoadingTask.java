package unnamed;

import com.dravator.app.ui.dialog.LoadingUtils;

/**
 * Posted to the main thread when a bind step ends (result, error or auth timeout): takes down the
 * loading dialog the bind started with.
 */
public final class DismissLoadingTask implements Runnable {
    @Override
    public void run() {
        LoadingUtils.getInstance().stop();
    }
}
