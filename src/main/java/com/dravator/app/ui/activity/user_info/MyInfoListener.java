/*
 * Implements the empty Adapter.Listener interface and adds no members.
 */
package com.dravator.app.ui.activity.user_info;

final class MyInfoListener implements Adapter.Listener {

}
