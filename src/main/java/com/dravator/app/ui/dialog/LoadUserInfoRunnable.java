/*
 * Reloads Alipay user info; BindResultConsumer runs it on its own thread.
 */
package com.dravator.app.ui.dialog;

import unnamed.WCoreApi;

class LoadUserInfoRunnable implements Runnable {

  @Override
  public void run() {
    WCoreApi.getInstance().loadAlipayUserInfo();
  }

}
