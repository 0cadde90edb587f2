/*
 * Calls WCoreApi.loadWechatUserInfo; the bind-result consumer runs it on a new thread.
 */
package com.dravator.app.ui.dialog;

import unnamed.WCoreApi;

class WBindWeChatDialog$4$2$1$1 implements Runnable {
    public WBindWeChatDialog$4$2$1$1() {
    }

    @Override // java.lang.Runnable
    public final void run() {
        WCoreApi.loadWechatUserInfo();
    }
}
