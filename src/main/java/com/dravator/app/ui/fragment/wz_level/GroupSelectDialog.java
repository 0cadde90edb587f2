package com.dravator.app.ui.fragment.wz_level;

/**
 * The group picker of the level lookup (Android QQ, Android WeChat, iOS QQ, iOS WeChat). Its
 * buttons are GroupSelectDialog$1..4; each dismisses the dialog and passes its group code on.
 */
public class GroupSelectDialog {
    public interface Listener {
        void onSelect(String type);
    }
}
