/*
 * Empty class whose only member is a no-argument constructor.
 */
package com.dravator.app.ui.dialog;

class WBindWeChatDialog$4$2 {
    WBindWeChatDialog$4$2() {
    }
}
