package unnamed;

import android.app.Activity;

/**
 * Keeps the screen in front (set on every resume), which the game-side ad preload runs on.
 */
public final class GameSdk {

    public static volatile GameSdk instance;

    public Activity activity;

    public static synchronized GameSdk getInstance() {
        if (instance == null) {
            instance = new GameSdk();
        }
        return instance;
    }
}
