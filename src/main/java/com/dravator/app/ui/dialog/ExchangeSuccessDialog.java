package com.dravator.app.ui.dialog;

import android.app.Dialog;

/**
 * Holder of the exchange-success dialog that FreeExchangeDialog builds; its class names the page
 * for the dialog's ads.
 */
public class ExchangeSuccessDialog {
    public static Dialog dialog;
}
