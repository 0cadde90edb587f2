/*
 * Runs the base application setup, then installs an exit listener that overrides no callbacks.
 */
package com.renlevan.mfpfdd;

import unnamed.AppExitHandler;

public class MainApplication extends unnamed.MainApplication {
    @Override
    public final void onCreate() {
        super.onCreate();
        AppExitHandler.listener = new AppExitHandler.ExitListener() {
        };
    }
}
