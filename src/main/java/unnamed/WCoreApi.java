/*
 * Client-side calls to a core backend, all static and sharing state only through WCoreData and the
 * ApiClient, CryptoHelper and GsonHolder2 singletons. refreshUserToken keeps the stored user token
 * when its embedded client, channel, version and install fields match local settings and
 * ApiClient.checkToken accepts it. Otherwise it requests a new token and stores it. getConfig asks
 * for the server's config update timestamp, returns the cached config when the local timestamp is
 * not older, and otherwise fetches, decrypts and applies the config content. loadAlipayUserInfo
 * and loadWechatUserInfo fetch encrypted user info only while their open id is blank, then copy
 * each typed field of it into WCoreData.
 */
package unnamed;

import com.dravator.common.data.WCoreData;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 业务接口
 */
public final class WCoreApi {
    /**
     * Created lazily by getInstance with double-checked locking; volatile so a thread reading it
     * outside the lock never sees a partly built instance.
     */
    public static volatile WCoreApi mInstance;
    private static final OkHttpClient mOkHttpClient = new OkHttpClient();
    /**
     * Returns the stored token with no auth request only when it parses, is valid, matches all
     * four local values and passes checkToken. Every other case falls through to a fresh client
     * auth request, including a blank token or any exception while parsing or comparing.
     */
    public static ApiResult refreshUserToken() {
        String userToken = WCoreData.get().getUserToken();
        // Set when the stored token was issued for this client, channel, version and install
        boolean tokenMatches = false;
        // A blank token skips all field checks and goes straight to the refresh below.
        if (CoreDataHandler.isBlank(userToken)) {
            AppLogger.logMessage("ApiExecute", "userToken null");
        } else {
            try {
                // Each field is read in its own try, so a missing key leaves just that value null
                // and prints its stack trace without stopping the other reads.
                UserToken userTokenParsed = new UserToken(userToken);
                String clientId = null;
                try {
                    clientId = userTokenParsed.json.getString("client_id");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String channelId = null;
                try {
                    channelId = userTokenParsed.json.getString("channel_id");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String appVersionCode = null;
                try {
                    appVersionCode = userTokenParsed.json.getString("app_version_code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String installId = null;
                try {
                    installId = userTokenParsed.json.getString("install_id");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The checks run in order and only the first mismatch is logged. For example, a
                // token with matching client and channel but issued under an older version code
                // logs "! appVersionCode" and leaves tokenMatches false.
                if (userTokenParsed.isValid()) {
                    // The local value is the receiver here, so a null clientId read from the token
                    // simply compares unequal.
                    if (!WCoreData.get().getString("client_id").equals(clientId)) {
                        AppLogger.logMessage("ApiExecute", "! CLIENT_ID");
                    } else if (!WCoreData.get().getString("channel_id").equals(channelId)) {
                        AppLogger.logMessage("ApiExecute", "! CHANNEL_ID");
                    } else if (!String.valueOf(AppInfo.getInstance().getVersionCode()).equals(appVersionCode)) {
                        AppLogger.logMessage("ApiExecute", "! appVersionCode");
                    } else if (!installId.equals(WCoreData.get().getString("install_id"))) {
                        AppLogger.logMessage("ApiExecute", "! INSTALL_ID");
                    } else {
                        tokenMatches = true;
                    }
                }
            } catch (Exception e) {
            }
            // Because of the &&, checkToken is called only after all local fields have matched.
            if (tokenMatches && ApiClient.getInstance().checkToken(userToken)) {
                AppLogger.logMessage("ApiExecute", "auth not refresh");
                return new ApiResult<String>(
                        WCoreData.get().getUserToken());
            }
        }
        AppLogger.logMessage("ApiExecute", "auth refresh");
        // Auth parameters are a fixed w_core_2 entry plus every entry of the yd_register token.
        // The yd_register entries are added only when both enabled_yd and enabled_yd_register are
        // set, and each value is stored through toString.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("w_core_2", "2");
        if (WCoreData.get().getBoolean("enabled_yd")) {
            if (WCoreData.get().getBoolean("enabled_yd_register")) {
                Map<String, Object> keyValueMap = TokenManager.getInstance().getToken("yd_register");
                for (String key : keyValueMap.keySet()) {
                    Object value = keyValueMap.get(key);
                    map.put(key, value.toString());
                }
            }
        }
        ApiResult authApiResult = ApiClient.getInstance().requestClientAuth(map);
        // On an auth error, that result is returned unchanged and the stored token is left as it
        // was.
        if (authApiResult.error != null) {
            return authApiResult;
        }
        String _userToken = (String) authApiResult.data;
        // The new token is saved twice: as user_token, and under a key scoped to channel and
        // version. For example, channel c1 with version 42 gives the key user_token:c1:42.
        WCoreData.get().setString("user_token", _userToken);
        WCoreData.get().setString("user_token:" + WCoreData.get().getString("channel_id")
                + ":" + AppInfo.getInstance().getVersionCode(), _userToken);
        try {
            // ad_id is copied out of the new token only when it is present and non-blank. A token
            // without one therefore keeps any ad_id stored earlier, and a parse failure here does
            // not affect the returned result.
            UserToken newUserToken = new UserToken(_userToken);
            String adId = null;
            try {
                adId = newUserToken.json.getString("ad_id");
            } catch (Exception ex2) {
            }
            if (!CoreDataHandler.isBlank(adId)) {
                WCoreData.get().setString("ad_id", adId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On success the result's data is the new token string, the same value just stored.
        return authApiResult;
    }

    /**
     * Two requests with identical parameters. The first yields update_timestamp; the second, made
     * only when the cache can't be used, yields the config string. Both responses carry a data
     * object that is a string map, which CryptoHelper decrypts.
     */
    public static ApiResult getConfig() {
        ApiClient timestampClient = ApiClient.getInstance();
        AppLogger.logMessage("WCoreApi", "getConfigUpdateTimestamp");
        ApiError timestampStateError = timestampClient.checkNetworkState();
        ApiResult updateTimestampApiResult;
        // With no network, the result carries only the state error. The cache check below is then
        // skipped, and the content step repeats the same network check.
        if (timestampStateError != null) {
            updateTimestampApiResult = ApiResult.builder().result;
            updateTimestampApiResult.error = timestampStateError;
        } else {
            // A TreeMap keeps its keys sorted, so the JSON body always lists app_version_code,
            // channel_id, client_id and client_secret in that order.
            TreeMap<String, String> params = new TreeMap<String, String>();
            params.put("client_id", WCoreData.get().getString("client_id"));
            params.put("client_secret", WCoreData.get().getString("client_secret"));
            params.put("channel_id", WCoreData.get().getString("channel_id"));
            params.put("app_version_code", "" + AppInfo.getInstance().getVersionCode());
            ApiResponse parsedResponse = timestampClient.parseRestResponse(timestampClient.postToAllServers(
                    "core/api/client/config/json/update_timestamp",
                    GsonHolder2.getInstance().gson.toJson(params), null));
            ApiError responseError = parsedResponse.error;
            if (responseError != null) {
                updateTimestampApiResult = new ApiResult<Long>(responseError);
            } else {
                try {
                    // update_timestamp must come back as a decimal string. A missing or
                    // non-numeric value, a non-string value or any decryption failure becomes
                    // DATA_PARSE_FAILURE.
                    String dataJson = parsedResponse.json.getJSONObject("data").toString();
                    Map<String, String> encrypted = GsonHolder2.getInstance().gson.fromJson(dataJson,
                            new StringMapTypeToken().getType());
                    Map<String, Object> decrypted = CryptoHelper.getInstance().decryptMap(encrypted);
                    AppLogger.logMessage("WCoreApi",
                            "decrypt:" + GsonHolder2.getInstance().prettyGson.toJson(decrypted));
                    Long serverTimestamp = Long.valueOf((String) decrypted.get("update_timestamp"));
                    updateTimestampApiResult = new ApiResult<Long>(serverTimestamp);
                } catch (Exception e) {
                    updateTimestampApiResult = new ApiResult<Long>(ErrorCode.DATA_PARSE_FAILURE.error);
                }
            }
        }
        // The cache is used only after a successful timestamp step. For example, server 5 with
        // stored 5 returns config_json_server, while server 6 goes on to the content fetch; a
        // failed timestamp step also goes on to the fetch.
        if (updateTimestampApiResult.error == null && updateTimestampApiResult.data != null) {
            long updateTimestamp = (long) updateTimestampApiResult.data;
            long config_update_timestamp = WCoreData.get().getLong("config_update_timestamp");
            if (updateTimestamp <= config_update_timestamp) {
                String jsonString = WCoreData.get().getString("config_json_server");
                return new ApiResult<String>(jsonString);
            }
        }
        ApiClient contentClient = ApiClient.getInstance();
        AppLogger.logMessage("WCoreApi", "getConfigContent");
        ApiError contentStateError = contentClient.checkNetworkState();
        ApiResult configApiResult;
        if (contentStateError != null) {
            configApiResult = ApiResult.builder().result;
            configApiResult.error = contentStateError;
        } else {
            // Same sorted parameter set as the timestamp request, sent to the content path.
            TreeMap<String, String> params = new TreeMap<String, String>();
            params.put("client_id", WCoreData.get().getString("client_id"));
            params.put("client_secret", WCoreData.get().getString("client_secret"));
            params.put("channel_id", WCoreData.get().getString("channel_id"));
            params.put("app_version_code", "" + AppInfo.getInstance().getVersionCode());
            ApiResponse parsedResponse = contentClient.parseRestResponse(contentClient.postToAllServers(
                    "core/api/client/config/json/content",
                    GsonHolder2.getInstance().gson.toJson(params), null));
            ApiError responseError = parsedResponse.error;
            if (responseError != null) {
                configApiResult = new ApiResult<String>(responseError);
            } else {
                try {
                    String dataJson = parsedResponse.json.getJSONObject("data").toString();
                    Map<String, String> encrypted = GsonHolder2.getInstance().gson.fromJson(dataJson,
                            new StringMapTypeToken().getType());
                    Map<String, Object> decrypted = CryptoHelper.getInstance().decryptMap(encrypted);
                    AppLogger.logMessage("WCoreApi",
                            "decrypt:" + GsonHolder2.getInstance().prettyGson.toJson(decrypted));
                    // A decrypted map with no config entry is reported as NOT_CONFIG rather than
                    // as a parse failure. A present value is passed on through toString, whatever
                    // its type.
                    Object config = decrypted.get("config");
                    if (config == null) {
                        configApiResult = new ApiResult<String>(ErrorCode.NOT_CONFIG.error);
                    } else {
                        configApiResult = new ApiResult<String>(config.toString());
                    }
                } catch (Exception e) {
                    configApiResult = new ApiResult<String>(ErrorCode.DATA_PARSE_FAILURE.error);
                }
            }
        }
        // Only a successful content fetch is applied. Invalid JSON or an exception from
        // applyServerConfig is swallowed, and the raw string result is returned either way.
        if (configApiResult.error == null) {
            String jsonString = (String) configApiResult.data;
            try {
                JSONObject configJsonObject = new JSONObject(jsonString);
                CoreDataHandler.applyServerConfig(configJsonObject);
            } catch (Exception e) {
            }
        }
        return configApiResult;
    }

    /**
     * The null check outside the lock avoids synchronizing once the instance exists. The second
     * check inside the lock stops two racing threads from both creating one.
     */
    public static WCoreApi getInstance() {
        if (mInstance == null) {
            synchronized (WCoreApi.class) {
                if (mInstance == null) {
                    mInstance = new WCoreApi();
                }
            }
        }
        return mInstance;
    }
    /**
     * Does network work only while alipay_open_id is blank. It returns nothing: results are
     * written straight into WCoreData, and every error path ends silently.
     */
    public static void loadAlipayUserInfo() {
        String alipayOpenId = WCoreData.get().getString("alipay_open_id");
        if (CoreDataHandler.isBlank(alipayOpenId)) {
            ApiClient apiClient = ApiClient.getInstance();
            // The request carries an empty parameter map, encrypted before sending; everything
            // else the server receives comes from the headers returned by buildHeaders.
            HashMap<String, String> params = new HashMap<>();
            ApiError stateError = apiClient.checkNetworkState();
            ApiResult apiResult3;
            if (stateError != null) {
                apiResult3 = ApiResult.builder().result;
                apiResult3.error = stateError;
            } else if (!ApiClient.isLoggedIn()) {
                apiResult3 = new ApiResult<String>(ErrorCode.UNAUTHORIZED.error);
            } else {
                Map<String, String> encryptedParams = CryptoHelper.getInstance().encryptMap(params);
                HashMap<String, String> headers = apiClient.buildHeaders();
                Response response = apiClient.postToAllServers("core/api/user/info/alipay",
                        GsonHolder2.getInstance().gson.toJson(encryptedParams), headers);
                // A null response is caught here before parsing and reported as REQUEST_FAILURE.
                if (response == null) {
                    apiResult3 = new ApiResult<String>(ErrorCode.REQUEST_FAILURE.error);
                } else {
                    ApiResponse parsedResponse = apiClient.parseRestResponse(response);
                    ApiError responseError = parsedResponse.error;
                    if (responseError != null) {
                        apiResult3 = ApiResult.builder().result;
                        apiResult3.error = responseError;
                    } else {
                        JSONObject responseJson = parsedResponse.json;
                        try {
                            // The response's data object holds an encrypted data and key pair,
                            // rebuilt into a two-entry map for decryptMap. The plain info string
                            // is expected under info; if it is absent, the result succeeds with no
                            // data.
                            JSONObject dataJson = responseJson.getJSONObject("data");
                            String encryptedData = dataJson.getString("data");
                            String encryptedKey = dataJson.getString("key");
                            HashMap<String, String> encrypted = new HashMap<>();
                            encrypted.put("data", encryptedData);
                            encrypted.put("key", encryptedKey);
                            Map<String, Object> decrypted = CryptoHelper.getInstance().decryptMap(encrypted);
                            AppLogger.logMessage("WCoreApi",
                                    "getUserInfoForAlipay:" + GsonHolder2.getInstance().prettyGson.toJson(decrypted));
                            String info = (String) decrypted.get("info");
                            if (info != null) {
                                apiResult3 = new ApiResult<String>(info);
                            } else {
                                // An empty successful result has no data, so the copy step below
                                // logs null and stores nothing.
                                apiResult3 = new ApiResult<String>();
                            }
                        } catch (Exception e) {
                            ApiResult.Builder builder = ApiResult.builder();
                            ApiError parseError = ErrorCode.DATA_PARSE_FAILURE.error;
                            apiResult3 = builder.result;
                            apiResult3.error = parseError;
                        }
                    }
                }
            }
            // Each top-level field of the info JSON is stored under its own key, using the setter
            // that matches its parsed type; doubles are narrowed to float. Nested objects, arrays
            // and JSONObject.NULL match none of the branches and are skipped. For example,
            // {"nick":"a","level":3} stores nick as a string and level as an int 3.
            if (apiResult3.error == null) {
                String userInfo = (String) apiResult3.data;
                AppLogger.logMessage("ApiExecute", "data:" + userInfo);
                if (userInfo != null) {
                    try{
                        // A parse or store failure ends the loop silently, and fields already
                        // written before it stay in place.
                        JSONObject data = new JSONObject(userInfo);
                        Iterator<String> keys = data.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            Object value = data.get(key);
                            if (value == null) {
                                continue;
                            }
                            if (value instanceof String) {
                                String stringValue = value.toString();
                                WCoreData.get().setString(key, stringValue);
                            } else if (value instanceof Integer) {
                                int intValue = Integer.valueOf(value.toString());
                                WCoreData.get().setInt(key, intValue);
                            } else if (value instanceof Boolean) {
                                boolean booleanValue = Boolean.valueOf(value.toString());
                                WCoreData.get().setBoolean(key, booleanValue);
                            } else if (value instanceof Double) {
                                float floatValue = Double.valueOf(value.toString()).floatValue();
                                WCoreData.get().setFloat(key, floatValue);
                            } else if (value instanceof Long) {
                                long longValue = Long.valueOf(value.toString());
                                WCoreData.get().setLong(key, longValue);
                            }
                        }
                    } catch (Exception ex) {
                    }
                }
            }
        } else {
            JSONObject json = new JSONObject();
            try {
                json.put("alipay_open_id", alipayOpenId);
            } catch (Exception ex2) {
            }
            json.toString();
        }
    }

    /**
     * Same flow as loadAlipayUserInfo, differing only in the guarding key wechat_open_id, the
     * request path and the log tag.
     */
    public static void loadWechatUserInfo() {
        String wechatOpenId = WCoreData.get().getString("wechat_open_id");
        if (CoreDataHandler.isBlank(wechatOpenId)) {
            ApiClient apiClient = ApiClient.getInstance();
            HashMap<String, String> params = new HashMap<>();
            ApiError stateError = apiClient.checkNetworkState();
            ApiResult apiResult3;
            if (stateError != null) {
                apiResult3 = ApiResult.builder().result;
                apiResult3.error = stateError;
            } else if (!ApiClient.isLoggedIn()) {
                apiResult3 = new ApiResult<String>(ErrorCode.UNAUTHORIZED.error);
            } else {
                // The empty parameter map is encrypted just as in the other user-info call, and
                // headers again come from buildHeaders.
                Map<String, String> encryptedParams = CryptoHelper.getInstance().encryptMap(params);
                HashMap<String, String> headers = apiClient.buildHeaders();
                Response response = apiClient.postToAllServers("core/api/user/info/wechat",
                        GsonHolder2.getInstance().gson.toJson(encryptedParams), headers);
                // A null response becomes REQUEST_FAILURE without being parsed.
                if (response == null) {
                    apiResult3 = new ApiResult<String>(ErrorCode.REQUEST_FAILURE.error);
                } else {
                    ApiResponse parsedResponse = apiClient.parseRestResponse(response);
                    ApiError responseError = parsedResponse.error;
                    if (responseError != null) {
                        apiResult3 = ApiResult.builder().result;
                        apiResult3.error = responseError;
                    } else {
                        JSONObject responseJson = parsedResponse.json;
                        try {
                            JSONObject dataJson = responseJson.getJSONObject("data");
                            String encryptedData = dataJson.getString("data");
                            String encryptedKey = dataJson.getString("key");
                            HashMap<String, String> encrypted = new HashMap<>();
                            encrypted.put("data", encryptedData);
                            encrypted.put("key", encryptedKey);
                            Map<String, Object> decrypted = CryptoHelper.getInstance().decryptMap(encrypted);
                            AppLogger.logMessage("WCoreApi",
                                    "getUserInfoForWeChat:" + GsonHolder2.getInstance().prettyGson.toJson(decrypted));
                            // A non-string info value throws ClassCastException here, which the
                            // catch below turns into DATA_PARSE_FAILURE.
                            String info = (String) decrypted.get("info");
                            if (info != null) {
                                apiResult3 = new ApiResult<String>(info);
                            } else {
                                apiResult3 = new ApiResult<String>();
                            }
                        } catch (Exception e) {
                            ApiResult.Builder builder = ApiResult.builder();
                            ApiError parseError = ErrorCode.DATA_PARSE_FAILURE.error;
                            apiResult3 = builder.result;
                            apiResult3.error = parseError;
                        }
                    }
                }
            }
            // Fields are copied with the same type mapping as in loadAlipayUserInfo. A key
            // returned by both endpoints therefore ends up with the value from whichever call ran
            // last.
            if (apiResult3.error == null) {
                String userInfo = (String) apiResult3.data;
                AppLogger.logMessage("ApiExecute", "data:" + userInfo);
                if (userInfo != null) {
                    try{
                        // Any failure while parsing or storing stops the copy silently, keeping
                        // the keys already written.
                        JSONObject data = new JSONObject(userInfo);
                        Iterator<String> keys = data.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            Object value = data.get(key);
                            if (value == null) {
                                continue;
                            }
                            if (value instanceof String) {
                                String stringValue = value.toString();
                                WCoreData.get().setString(key, stringValue);
                            } else if (value instanceof Integer) {
                                int intValue = Integer.valueOf(value.toString());
                                WCoreData.get().setInt(key, intValue);
                            } else if (value instanceof Boolean) {
                                boolean booleanValue = Boolean.valueOf(value.toString());
                                WCoreData.get().setBoolean(key, booleanValue);
                            } else if (value instanceof Double) {
                                float floatValue = Double.valueOf(value.toString()).floatValue();
                                WCoreData.get().setFloat(key, floatValue);
                            } else if (value instanceof Long) {
                                long longValue = Long.valueOf(value.toString());
                                WCoreData.get().setLong(key, longValue);
                            }
                        }
                    } catch (Exception ex) {
                    }
                }
            }
        } else {
            JSONObject json = new JSONObject();
            try {
                json.put("wechat_open_id", wechatOpenId);
            } catch (Exception ex2) {
            }
            json.toString();
        }
    }

}
