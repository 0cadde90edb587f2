package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells the screens when the app's emulator check finds an emulator.
 */
public final class EmulatorDetector {

    public interface Callback {
        void onEmulatorDetected();
    }

    public static final CopyOnWriteArrayList<Callback> callbacks = new CopyOnWriteArrayList<Callback>();

    public static void check() {
        if (EmulatorChecker.isEmulator()) {
            for (Callback callback : callbacks) {
                callback.onEmulatorDetected();
            }
        }
    }
}
