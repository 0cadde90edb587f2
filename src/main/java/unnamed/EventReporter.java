/*
 * Sends an encrypted event to the first event server in WCoreData's list that answers, and applies
 * any configuration the server returns. reportEvent builds a JSON body from client_id and the
 * event, which is encrypted with a key cut from client_id. It sends the body through postJson,
 * moving to the next server only when a request throws IOException. On HTTP 200 the reply goes to
 * handleResponse, which unwraps the nested payload and applies its config section. client must be
 * assigned before any request.
 */
package unnamed;

import com.dravator.common.data.WCoreData;

import java.io.IOException;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public final class EventReporter {

    /**
     * Parsed once in the static block and used as the content type of every posted body.
     */
    public static final MediaType JSON_MEDIA_TYPE;
    /**
     * Not assigned anywhere in this class, so postJson throws NullPointerException until it is
     * set.
     */
    public OkHttpClient client;
    public boolean debugEnabled;
    /**
     * Extra headers for each event request; when null, postJson adds none.
     */
    public HashMap headers;

    static {
        MediaType.Companion companion = MediaType.Companion;
        JSON_MEDIA_TYPE = companion.parse("application/json; charset=utf-8");
    }

    /**
     * Only code 0 triggers a config refresh. The nested data is sent back through
     * CryptoHelper, and its config.data is applied.
     */
    public static void handleResponse(String str) {
        AppLogger.logMessage("W_SDK==>Event_HttpImpl", "handlerData");
        try {
            // A bad JSON string, a missing key or a wrong type throws here or below and is caught
            // at the end, so a bad reply is only printed.
            JSONObject jsonObject = new JSONObject(str);
            int iOptInt = jsonObject.getInt("code");
            if (iOptInt == 0) {
                JSONObject jsonObject2 = jsonObject.getJSONObject("data");
                String string = jsonObject2.getString("key");
                String string2 = jsonObject2.getString("data");
                // Repacks the two strings under the same names for decryptMap; the data entry of
                // its result is parsed as JSON.
                HashMap map = new HashMap();
                map.put("data", string2);
                map.put("key", string);
                String str2 = (String) CryptoHelper.getInstance().decryptMap(map).get("data");
                JSONObject jsonObject3 = new JSONObject(str2).getJSONObject("config");
                jsonObject3.getLong("update_timestamp");
                JSONObject jsonObject4 = jsonObject3.getJSONObject("data");
                // Errors from applying the config are swallowed, so the refresh is still logged.
                try {
                    CoreDataHandler.applyServerConfig(jsonObject4);
                } catch (Exception e) {
                }
                AppLogger.logMessage("W_SDK==>Event_HttpImpl", "刷新配置");
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public final Response postJson(String str, String str2, HashMap map) throws IOException {
        Request.Builder builder = new Request.Builder();
        // addHeader appends rather than replaces, so a name already on the builder is sent twice.
        if (map != null) {
            for (String str3 : (Set<String>) map.keySet()) {
                builder.addHeader(str3, (String) map.get(str3));
            }
        }
        builder.url(str);
        builder.post(RequestBody.Companion.create(str2, JSON_MEDIA_TYPE));
        // Blocks the calling thread until the reply arrives; IOException goes to the caller.
        return this.client.newCall(builder.build()).execute();
    }

    public final int reportEvent(String str) {
        // With no servers configured, no request is made and the error code is returned.
        if (WCoreData.get().pendingList.size() == 0) {
            return ErrorCode.NOT_CONFIG_EVENT_SERVER.error.code;
        }
        for (String str2 : (CopyOnWriteArrayList<String>) WCoreData.get().pendingList) {
            try {
                if (this.debugEnabled) {
                    AppLogger.logMessage("W_SDK==>Event_HttpImpl", "URL:" + str2);
                }
                HashMap map = new HashMap();
                map.put("client_id", WCoreData.get().getString("client_id"));
                // Uses characters 8 to 23 of client_id, 16 in all, as the key; a client_id shorter
                // than 24 characters throws StringIndexOutOfBoundsException, which the IOException
                // handler below does not catch.
                map.put("event", DeviceUtils.encryptAesHex(str, WCoreData.get().getString("client_id").substring(8, 24)));
                HashMap map2 = this.headers;
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(str2);
                // The path is appended with no separator, so each server base must end with a
                // slash.
                stringBuffer.append("event/v3/track");
                Response responsePostJson = postJson(stringBuffer.toString(), new JSONObject(map).toString(), map2);
                if (responsePostJson == null) {
                    return 0;
                }
                int iCode = responsePostJson.code();
                String string = responsePostJson.body().string();
                if (iCode == 200) {
                    AppLogger.logMessage("W_SDK==>Event_HttpImpl", "httpSend:" + string);
                    handleResponse(string);
                }
                // Returns after the first server that answers, with any status code; later servers
                // are tried only after an IOException.
                return iCode;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached only when every server threw IOException.
        return 0;
    }
}
