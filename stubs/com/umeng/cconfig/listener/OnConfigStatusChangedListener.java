// Stand-in for Umeng remote config (com.umeng.cconfig, not served by a registry): fetch/activate callbacks.
package com.umeng.cconfig.listener;

public interface OnConfigStatusChangedListener {
    void onFetchComplete();

    void onActiveComplete();
}
