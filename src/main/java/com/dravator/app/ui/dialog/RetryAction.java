package com.dravator.app.ui.dialog;

/**
 * Retry on the Alipay binding error dialog: starts the binding again for the same screen.
 */
class RetryAction implements WExceptionDialog.Listener {
    final AlipayBindConsumer outer;

    RetryAction(AlipayBindConsumer outer) {
        this.outer = outer;
    }

    @Override
    public void onDismiss() {
        WBindAlipayDialog.bind(outer.activity, outer.listener);
    }
}
