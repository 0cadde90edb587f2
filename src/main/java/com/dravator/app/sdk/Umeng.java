/*
 * Connects the Umeng analytics, push and remote-config SDKs to AnalyticsSdk through one shared
 * instance. preInit and init each store the context used by later calls; init runs InitTask on a
 * new thread. Identifiers, the OAID and remote-config values are written to WCoreData, which this
 * class and its callbacks all share.
 */
package com.dravator.app.sdk;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.cconfig.UMRemoteConfig;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.umeng.message.PushAgent;
import com.dravator.common.data.WCoreData;

import java.util.Map;

import unnamed.AnalyticsSdk;
import unnamed.AppLogger;

public class Umeng implements AnalyticsSdk {
    private static final String TAG = "Umeng";
    private Context context;
    private static volatile Umeng instance = null;
    private boolean setUserIdExec = false;
    /**
     * Set by the constructor's check for UMConfigure. When it is false, only init stops early; the
     * other methods still call the SDK.
     */
    private boolean impl;
    /**
     * Package-private so that PushRegisterCallback can read it; null means no service class is
     * passed to PushAgent.
     */
    Class _pushServer;

    public Umeng() {
        try {
            Class.forName("com.umeng.commonsdk.UMConfigure");
            impl = true;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            impl = false;
        }
    }

    /**
     * A static synchronized method locks Umeng.class for the whole call, so concurrent first calls
     * still create just one instance.
     */
    public static synchronized Umeng get() {
        if (instance == null) {
            synchronized (Umeng.class) {
                instance = new Umeng();
            }
        }
        return instance;
    }

    @Override
    public void preInit(Context context) {
        this.context = context;
        String channelId = WCoreData.get().getString("channel_id");
        String umengAppKey = WCoreData.get().getString("umeng_appkey");
        UMConfigure.setLogEnabled(AppLogger.isLoggerAvailable());
        UMConfigure.preInit(context, umengAppKey, channelId);
    }

    @Override
    public void init(Context context)
    {
        this.context = context;
        if (!impl) {
            return;
        }

        new Thread(new InitTask(this, context)).start();
    }

    public void setPushServer(Class pushServer) {
        this._pushServer = pushServer;
    }

    public void onAppStart(Context context) {
        PushAgent.getInstance(context).onAppStart();
    }

    @Override
    public void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    @Override
    public void onPause(Context context) {
        MobclickAgent.onPause(context);
    }

    @Override
    public void track(Map<String, Object> event) {
        onEvent(event);
    }

    @Override
    public void getId() {
        AppLogger.logMessage(TAG, "getId");
        // Both IDs are read and stored at once, while the OAID arrives later through
        // OaidCallbackNoCheck, requested with WCoreData's context instead of the stored one.
        String zid = UMConfigure.getUmengZID(context);
        String umid = UMConfigure.getUMIDString(context);
        UMConfigure.getOaid(WCoreData.get().getContext(), new OaidCallbackNoCheck());
        WCoreData.get().setString("umeng_zid", zid);
        WCoreData.get().setString("umeng_id", umid);
    }

    public void getOaid(OnGetOaidListener listener) {
        UMConfigure.getOaid(context, listener);
    }

    public void getOaid(OAIDHelper.AppIdsUpdater listener)
    {
        UMConfigure.getOaid(WCoreData.get().getContext(), new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {
                if (oaid == null) {
                    return;
                }
                WCoreData.get().setString("umeng_oaid", oaid);
            }
        });
    }

    public synchronized void onEvent(Map<String, Object> event) {
        if (event == null) {
            return;
        }
        String userId;

        // 只执行一次
        if (!setUserIdExec) {
            userId = (String) WCoreData.get().getString("user_id");
            // Later events retry the sign-in until user_id is present. After one success it is
            // never sent again, even if user_id changes.
            if (userId != null) {
                MobclickAgent.onProfileSignIn(userId);
                setUserIdExec = true;
            }
        }

        if (!event.containsKey("category")) {
            return;
        }
        Object _type = event.get("category");
        if (_type == null) {
            return;
        }

        String type = _type.toString();
        // A category of 129 characters or more is dropped without notice. Only the category's
        // toString is sent; the map's other entries are ignored.
        if (type.length() > 128) {
            return;
        }
        MobclickAgent.onEvent(context, type);
    }

    /**
     * Called after activation by ConfigStatusListener. The channel id itself is the config key;
     * when that key has no value, the rewarded-video key is tried instead.
     */
    final void getConfig() {
        String channelId = WCoreData.get().getString("channel_id");
        String configValue = UMRemoteConfig.getInstance().getConfigValue(channelId);
        if (configValue != null) {
            WCoreData.get().setString("umeng_config_json", configValue);
        } else {
            getW_SDK_LOCAL_REWARDED_VIDEO();
        }
    }

    private void getW_SDK_LOCAL_REWARDED_VIDEO() {
        String configValue = UMRemoteConfig.getInstance().getConfigValue("W_SDK_LOCAL_REWARDED_VIDEO");
        if (configValue != null) {
            AppLogger.logMessage(TAG, "W_SDK_LOCAL_REWARDED_VIDEO:\n" + configValue);
            WCoreData.get().setString("w_sdk_local_rewarded_video", configValue);
        }
    }

    @Override
    public void submitPolicyGrantResult(boolean grant) {
        UMConfigure.submitPolicyGrantResult(context, grant);
    }
}
