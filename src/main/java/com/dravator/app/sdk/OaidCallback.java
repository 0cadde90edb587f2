/*
 * Stores a non-null OAID from the Umeng SDK in WCoreData under umeng_oaid and ignores null.
 */
package com.dravator.app.sdk;

import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.dravator.common.data.WCoreData;

public final class OaidCallback implements OnGetOaidListener {
    @Override
    public void onGetOaid(String s) {
        if (s != null) {
            WCoreData.get().setString("umeng_oaid", s);
        }
    }
}
