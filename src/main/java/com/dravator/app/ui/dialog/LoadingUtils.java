package com.dravator.app.ui.dialog;

public class LoadingUtils {

    public static LoadingUtils instance;

    /**
     * Synchronized lazy creation, so concurrent callers get the same instance.
     */
    public static synchronized LoadingUtils getInstance() {
        if (instance == null) {
            instance = new LoadingUtils();
        }
        return instance;
    }
}
