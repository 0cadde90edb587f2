// Stand-in for the NetEase anti-cheat SDK (com.netease.htprotect, not served by a registry): init result callback (200 = ready).
package com.netease.htprotect.callback;

public interface HTPCallback {
    void onReceive(int code, String msg);
}
