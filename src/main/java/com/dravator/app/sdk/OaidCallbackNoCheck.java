/*
 * Stores whatever OAID the Umeng SDK delivers in WCoreData under umeng_oaid, null included.
 */
package com.dravator.app.sdk;

import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.dravator.common.data.WCoreData;

public final class OaidCallbackNoCheck implements OnGetOaidListener {
    @Override
    public void onGetOaid(String s) {
        WCoreData.get().setString("umeng_oaid", s);
    }
}
