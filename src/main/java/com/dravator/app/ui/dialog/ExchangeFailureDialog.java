package com.dravator.app.ui.dialog;

import android.app.Dialog;

/**
 * Holder of the "not enough coins" dialog that FreeExchangeDialog builds; its class names the page
 * for the dialog's ads.
 */
public class ExchangeFailureDialog {
    public static Dialog dialog;
}
