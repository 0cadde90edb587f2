/*
 * Dismisses the loading indicator once the 10-second poller passes tick 15, about 170 seconds,
 * without auth finishing.
 */
package com.dravator.app.ui.dialog;

import io.reactivex.rxjava3.functions.Consumer;

import unnamed.DeviceUtils;

class AuthTimeoutConsumer implements Consumer<Long> {

  @Override
  public void accept(Long time) {
    if (time > 15 && !WBindAlipayDialog.authFinished) {
      DeviceUtils.dismissLoading();
    }
  }

}
