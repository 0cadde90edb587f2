package com.dravator.app.ui;

import java.security.Permission;

/** Turns System.exit into an exception a test can catch. */
final class ExitTrap extends SecurityManager {
    static final class Exit extends SecurityException {
        final int status;

        Exit(int status) {
            this.status = status;
        }
    }

    @Override
    public void checkExit(int status) {
        throw new Exit(status);
    }

    @Override
    public void checkPermission(Permission perm) {
    }
}
