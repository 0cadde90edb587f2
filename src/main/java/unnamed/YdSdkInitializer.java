/*
 * Starts the HTProtect SDK when an app id is configured in WCoreData. Two static flags record that
 * init was called and whether the SDK's callback later reported success.
 */
package unnamed;

import android.content.Context;

import com.netease.htprotect.HTProtect;
import com.netease.htprotect.HTProtectConfig;
import com.netease.htprotect.callback.HTPCallback;
import com.dravator.common.data.WCoreData;

public final class YdSdkInitializer {
    public static boolean initialized;
    public static boolean initSucceeded;

    public static void init(Context appContext) {
        AppLogger.logMessage("YDSDK", "init");

        String appId = WCoreData.get().getString("yd_appid");
        // A blank id returns early and leaves both flags as they were.
        if (CoreDataHandler.isBlank(appId)) {
            AppLogger.logMessage("YDSDK", "not config appId");
            return;
        }

        HTProtectConfig config = new HTProtectConfig();
        config.setServerType(2);
        config.setChannel(WCoreData.get().getString("channel_id"));

        HTProtect.init(appContext, appId, new HTPCallback() {
            @Override
            public void onReceive(int i, String s) {
                // 错误码为200表示初始化成功
                AppLogger.logMessage("YDSDK", "onReceive: "+i+" "+s);
                if (i == 200) {
                    initSucceeded = true;
                }
            }
        }, config);

        // This is set as soon as HTProtect.init returns, whatever the callback reports. Only
        // initSucceeded reflects a code of 200.
        initialized = true;
    }
}
