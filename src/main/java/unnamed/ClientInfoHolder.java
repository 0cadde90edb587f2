package unnamed;

import android.os.Build;

import com.dravator.common.data.WCoreData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device and install facts sent with client auth: the server issues the user token for the
 * install id and puts channel and version into its claims.
 */
public final class ClientInfoHolder {
    public static ClientInfoHolder instance;

    public String getInfoJson() throws JSONException {
        WCoreData data = WCoreData.get();
        JSONObject json = new JSONObject();
        json.put("install_id", data.getString("install_id"));
        json.put("android_id", data.getAndroidId());
        json.put("client_id", data.getString("client_id"));
        json.put("channel_id", data.getString("channel_id"));
        json.put("app_version_code", String.valueOf(AppInfo.getVersionCode()));
        json.put("app_version_name", AppInfo.getVersionName());
        json.put("umeng_oaid", data.getString("umeng_oaid"));
        json.put("umeng_id", data.getString("umeng_id"));
        json.put("model", Build.MODEL);
        json.put("brand", Build.BRAND);
        json.put("os_version", Build.VERSION.RELEASE);
        return json.toString();
    }
}
