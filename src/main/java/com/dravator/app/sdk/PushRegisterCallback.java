/*
 * Handles the result of the push registration that InitTask starts. On success it logs the token
 * and, if the owner's Umeng has a push service class set, passes that class to PushAgent; any
 * exception from that step is swallowed. A failure is only logged.
 */
package com.dravator.app.sdk;

import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushRegisterCallback;

import unnamed.AppLogger;

public final class PushRegisterCallback implements UPushRegisterCallback {
    public final InitTask owner;

    public PushRegisterCallback(InitTask owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String deviceToken) {
        AppLogger.logMessage("Umeng", "PushAgent onSuccess deviceToken " + deviceToken);

        try {
            if (owner.umeng._pushServer != null) {
                PushAgent.getInstance(owner.context).setPushIntentServiceClass(owner.umeng._pushServer);
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void onFailure(String errCode, String errDesc) {
        AppLogger.logMessage("Umeng", "PushAgent onFailure errCode:" + errCode + " errDesc:" + errDesc);
    }
}
