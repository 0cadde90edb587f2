// Stand-in for Umeng push (com.umeng.message, not served by a registry): registration result callback.
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
