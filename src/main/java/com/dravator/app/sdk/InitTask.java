/*
 * Configures remote config and then the Umeng SDK, running on the thread that Umeng.init starts.
 * It first switches off automatic config updates, loads defaults from an XML resource and
 * registers a ConfigStatusListener. It then reads the app key, message secret and channel from
 * WCoreData, calls UMConfigure.init, and saves the ZID and UMID back to WCoreData. Last, it
 * registers push with a PushRegisterCallback that holds this task.
 */
package com.dravator.app.sdk;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.cconfig.RemoteConfigSettings;
import com.umeng.cconfig.UMRemoteConfig;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.dravator.common.data.WCoreData;
import com.dravator.sdk.impl.umeng.R;

import unnamed.CoreDataHandler;
import unnamed.AppLogger;

public final class InitTask implements Runnable {
    public final Umeng umeng;
    public final Context context;

    public InitTask(Umeng umeng, Context context) {
        this.umeng = umeng;
        this.context = context;
    }

    @Override
    public void run() {
        RemoteConfigSettings cfg = new RemoteConfigSettings.Builder()
                .setAutoUpdateModeEnabled(false)
                .build();
        UMRemoteConfig.getInstance().setConfigSettings(cfg);


        // default
        UMRemoteConfig.getInstance().setDefaults(R.xml.cloud_config_parms);
        UMRemoteConfig.getInstance().setOnNewConfigfecthed(new ConfigStatusListener(this));

        String umengAppKey = WCoreData.get().getString("umeng_appkey");
        AppLogger.logMessage("Umeng", "umengAppKey:" + umengAppKey);
        // A blank app key stops the run after the remote-config setup, so analytics, the
        // identifiers and push are never initialized.
        if (CoreDataHandler.isBlank(umengAppKey)) {
            return;
        }

        String secret = WCoreData.get().getString("umeng_message_secret");

        String channelId = WCoreData.get().getString("channel_id");
        // Only a null channel falls back to "_main"; every other value is passed to init as it is.
        if (channelId == null) {
            channelId = "_main";
        }
        UMConfigure.init(context, umengAppKey, channelId, UMConfigure.DEVICE_TYPE_PHONE, secret);

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.getOaid(context, new OaidCallback());
        String id = UMConfigure.getUmengZID(context);
        String id2 = UMConfigure.getUMIDString(context);
        WCoreData.get().setString("umeng_zid", id);
        WCoreData.get().setString("umeng_id", id2);

        PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.register(new PushRegisterCallback(this));
    }
}
