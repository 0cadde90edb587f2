/*
 * Saves a locally supplied JSON config and applies it, then applies any stored server config after
 * it; the class also exposes two shared instances.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.dravator.common.data.WCoreData;

import java.lang.reflect.Method;
import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class NetworkUtils {

    public static void saveLocalConfig(String json) {
        try {
            // The raw string is stored before parsing, so malformed JSON is still saved while
            // every step after the parse is skipped.
            WCoreData.get().setString("config_json_local", json);
            CoreDataHandler.applyLocalConfig(new JSONObject(json));
            WCoreData.get().remove("config_update_timestamp");
            String serverJson = WCoreData.get().getString("config_json_server");
            // The server config is applied after the local one, and only when the stored text is
            // non-blank and starts and ends with braces.
            if (!CoreDataHandler.isBlank(serverJson) && serverJson.startsWith("{") && serverJson.endsWith("}")) {
                CoreDataHandler.applyServerConfig(new JSONObject(serverJson));
            }
        } catch (Exception e) {
            // Any failure is printed and logged with the JSON text appended, and is not rethrown.
            e.printStackTrace();
            AppLogger.logMessage("WCoreDataHandler", "\u914d\u7f6eJSON\u9519\u8bef:".concat(json));
        }
    }

    public static final NetworkUtils INSTANCE = new NetworkUtils();

    public static final NetworkUtils OTHER_INSTANCE = new NetworkUtils();
}
