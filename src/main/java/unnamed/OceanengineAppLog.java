/*
 * Starts the OceanSdk analytics SDK when WCoreData holds an app id. getInstance creates the
 * singleton lazily with double-checked locking over a volatile field. init builds an
 * OceanInitConfig from the app id and channel, and registers callbacks that store the SDK's device
 * id under "oceanengine_did". It also supplies an oaid extra, then starts the SDK with the
 * activity.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.dravator.common.data.WCoreData;

import java.util.HashMap;

import org.json.JSONObject;

public final class OceanengineAppLog {

    public static OceanengineAppLog getInstance() {
        if (instance == null) {
            synchronized (OceanengineAppLog.class) {
                if (instance == null) {
                    instance = new OceanengineAppLog();
                }
            }
        }
        return instance;
    }

    public static volatile OceanengineAppLog instance;

    public OceanSdk sdk;

    public boolean ready;

    public boolean initialized = false;

    public final void init(Activity activity) {
        // The flag is set only at the end, after start returns. A blank app id, or an exception
        // from start, leaves it false, so a later call tries again.
        if (initialized) return;

        String appId = WCoreData.get().getString("applog_oceanengine_appid");
        if (CoreDataHandler.isBlank(appId)) {
            AppLogger.logMessage("RangersAppLogSdkOceanengine", "巨量引擎 未配置APPID");
            return;
        }

        OceanSdk sharedSdk = OceanSdkHolder.shared;
        sdk = new OceanSdk();
        OceanInitConfig config = new OceanInitConfig(appId, WCoreData.get().getString("channel_id"));
        config.storeFactory = StoreFactories.DEFAULT;
        sdk.localCacheEnabled = true;
        config.logEnabled = false;
        config.autoStart = true;
        config.encryptionEnabled = true;
        config.abTestEnabled = false;
        config.protectionEnabled = false;
        config.maxRetry = Integer.MAX_VALUE;
        config.useHttps = true;
        config.useGzip = true;
        config.sessionEnabled = true;
        config.trackEventEnabled = true;
        config.oaidEnabled = false;

        sdk.setOaidListener(new OaidListener() {
            @Override
            public void onOaidLoaded(@NonNull OaidListener.OaidInfo oaidInfo) {
                AppLogger.logMessage("RangersAppLogSdkOceanengine", "onOaidLoaded:" + oaidInfo.oaid);
            }
        });
        sdk.setIdCallback(new IdCallback() {
            @Override
            public void onIdLoaded(String oldId, String newId, String idType) {
                // This overload stores oldId, while the longer one below stores newId. Both skip
                // blank values, so whichever callback runs last decides the stored
                // "oceanengine_did".
                AppLogger.logMessage("RangersAppLogSdkOceanengine", "onIdLoaded "+oldId);
                if(!CoreDataHandler.isBlank(oldId)){
                    WCoreData.get().setString("oceanengine_did", oldId);
                }
            }

            @Override
            public void onRemoteConfigLoaded(JSONObject jsonObject, boolean success) {

            }

            @Override
            public void onIdLoaded(boolean b, String oldId, String newId, String idType, String previousId, String poccessId, String previousPoccessId) {
                AppLogger.logMessage("RangersAppLogSdkOceanengine", "onIdLoaded");
                if(!CoreDataHandler.isBlank(newId)){
                    WCoreData.get().setString("oceanengine_did", newId);
                }
            }
        });
        sdk.extrasProvider = new ExtrasProvider() {
            @Override
            public HashMap getExtras(){
                HashMap result = new HashMap();
                // umeng_oaid is preferred and msa_oaid is the fallback. When both are blank, the
                // returned map is empty.
                String oaid = WCoreData.get().getString("umeng_oaid");
                if(CoreDataHandler.isBlank(oaid)){
                    oaid = WCoreData.get().getString("msa_oaid");
                }
                if(!CoreDataHandler.isBlank(oaid)){
                    result.put("user_add_oaid", oaid);
                }
                return result;
            }
        };

        sdk.start(activity, config, activity);

        initialized = true;
    }

}
