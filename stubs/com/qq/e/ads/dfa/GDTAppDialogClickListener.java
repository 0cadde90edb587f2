// Stand-in for the GDT ad SDK (com.qq.e, not served by a registry): hears a click on a button of the SDK's app
// download dialog.
package com.qq.e.ads.dfa;

public interface GDTAppDialogClickListener {
    void onButtonClick(int buttonId);
}
