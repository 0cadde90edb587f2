package unnamed;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Error end of the user-info step: the failure is logged.
 */
public final class SplashErrorConsumer implements Consumer<Throwable> {

    @Override
    public final void accept(Throwable throwable) {
        AppLogger.logMessage("SplashActivity", "user info: " + throwable);
    }
}
