/*
 * Handles the remote-config callbacks in order: a completed fetch is activated straight away, and
 * after activation the owning InitTask's Umeng reads the config into WCoreData, but only when
 * AppLogger reports no logger available.
 */
package com.dravator.app.sdk;

import com.umeng.cconfig.UMRemoteConfig;
import com.umeng.cconfig.listener.OnConfigStatusChangedListener;

import unnamed.AppLogger;

public final class ConfigStatusListener implements OnConfigStatusChangedListener {
    public final InitTask owner;

    public ConfigStatusListener(InitTask owner) {
        this.owner = owner;
    }

    @Override
    public void onFetchComplete() {
        AppLogger.logMessage("Umeng", "onFetchComplete");
        UMRemoteConfig.getInstance().activeFetchConfig();

    }

    @Override
    public void onActiveComplete() {
        AppLogger.logMessage("Umeng", "onActiveComplete");
        if (!AppLogger.isLoggerAvailable()) {
            owner.umeng.getConfig();
        }
    }
}
