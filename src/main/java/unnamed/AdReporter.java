/*
 * Builds an encrypted "show" ad event, sends it to the server, and applies the server's reply.
 * reportShow collects values into one sorted TreeMap: identifiers and settings from WCoreData,
 * device details from Build, fields parsed from the ad's AdInfo string, and the caller's map. It
 * encrypts the map with CryptoHelper into a data and key pair and posts it through ApiClient. The
 * reply's nested data and key pair is decrypted and parsed as a WGameResult. Its strategy and
 * config sections are then written back through WCoreData and CoreDataHandler. reportShow is
 * static, so it never touches the singleton instance or its context field.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import com.dravator.app.graphql.gen.types.WGameConfig;
import com.dravator.app.graphql.gen.types.WGameResult;
import com.dravator.app.graphql.gen.types.WGameStrategy;
import com.dravator.app.graphql.gen.types.WMessage;
import com.dravator.app.graphql.gen.types.WMessageShowType;
import com.dravator.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AD_ERROR;
import com.dravator.sdk.ad.framework.adinfo.AdInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdReporter {
    public Context context;

    public static AdReporter instance;

    public Context getContext() {
        return context;
    }

    /**
     * The static synchronized method already holds the class lock, so only one instance is ever
     * created. That instance's context stays null until a caller assigns it.
     */
    public synchronized static AdReporter getInstance() {
        if (instance == null) {
            synchronized (AdReporter.class) {
                instance = new AdReporter();
            }
        }

        return instance;
    }

    /**
     * mapData must be non-null, because its keySet is read unguarded, and its keys must be
     * Strings, because they are cast. nativeAd may be null: the tracking id and ad info are then
     * skipped, and the ad_type lookup throws inside a try and is left out. The result holds either
     * an error or the parsed WGameResult.
     */
    public static ApiResult<WGameResult> reportShow(HashMap mapData, NativeAd nativeAd) {
        String adInfoString = null;
        String adTrackingId = null;

        if (nativeAd != null) {
            adTrackingId = nativeAd.getAdTrackingId();
            AdInfo adInfo = nativeAd.getAdInfo();
            if (adInfo != null) {
                adInfoString = adInfo.toString();
            }
        }

        HashMap adinfoMap = new HashMap<>();
        try {
            // Gson returns null for a null string, so with no AdInfo the map stays empty.
            // Malformed JSON throws, is caught, and also leaves the map empty.
            Map<String, String> adinfoMap2 = GsonHolder2.getInstance().gson.fromJson(adInfoString, new StringMapTypeToken().getType());
            if (adinfoMap2 != null) {
                adinfoMap.putAll(adinfoMap2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Later puts replace earlier ones with the same key, so the order of the steps below sets
        // precedence. For example, a "client_id" in the ad info replaces the WCoreData value,
        // mapData replaces both, and a cacheMap entry of that name replaces all of them.
        TreeMap<String, String> params = new TreeMap();
        params.put("client_id", WCoreData.get().getString("client_id"));
        params.put("channel_id", WCoreData.get().getString("channel_id"));
        params.put("heartbeat", String.valueOf(WCoreData.get().getLocalHeartbeat()));
        params.put("ad_action", "show");

        String user_id = WCoreData.get().getString("user_id");
        if (!CoreDataHandler.isBlank(user_id)) {
            params.put("user_id", user_id);
        }

        if (!CoreDataHandler.isBlank(adTrackingId)) {
            params.put("ad_tracking_id", adTrackingId);
        }

        String alipayOpenId = WCoreData.get().getString("alipay_open_id");
        if (!CoreDataHandler.isBlank(alipayOpenId)) {
            params.put("alipay_open_id", alipayOpenId);
        }
        String wechatOpenId = WCoreData.get().getString("wechat_open_id");
        if (!CoreDataHandler.isBlank(wechatOpenId)) {
            params.put("wechat_open_id", wechatOpenId);
        }

        String androidId = WCoreData.get().getAndroidId();
        if (!CoreDataHandler.isBlank(androidId)) {
            params.put("android_id", androidId);
        }

        String adVertisingId = WCoreData.get().getString("ad_vertising_id");
        if (!CoreDataHandler.isBlank(adVertisingId)) {
            params.put("ad_vertising_id", adVertisingId);
        }

        String oaid = WCoreData.get().getString("umeng_oaid");
        if (!CoreDataHandler.isBlank(oaid)) {
            params.put("oaid", oaid);
        }

        // The same oaid value is sent under three keys: oaid, umeg_oaid and umeng_oaid. The umeng
        // id below is sent under two.
        if (!CoreDataHandler.isBlank(oaid)) {
            params.put("umeg_oaid", oaid);
            params.put("umeng_oaid", oaid);
        }

        String umengId = WCoreData.get().getString("umeng_id");
        if (!CoreDataHandler.isBlank(umengId)) {
            params.put("umeg_id", umengId);
            params.put("umeng_id", umengId);
        }

        String githubOaid = WCoreData.get().getString("github_oaid");
        if (!CoreDataHandler.isBlank(githubOaid)) {
            params.put("github_oaid", githubOaid);
        }

        String msaOaid = WCoreData.get().getString("msa_oaid");
        if (!CoreDataHandler.isBlank(msaOaid)) {
            params.put("msa_oaid", msaOaid);
        }

        String deviceType;
        // Masking screenLayout gives the size class. Both LARGE and XLARGE are at least LARGE, so
        // both report TABLET, and smaller classes report MOBILE_PHONE.
        if ((WCoreData.get().getContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE) { // 大平板
            deviceType = "TABLET";
        } else { // 手机
            deviceType = "MOBILE_PHONE";
        }
        if (!CoreDataHandler.isBlank(deviceType)) {
            params.put("device_type", deviceType);
        }

        params.put("app_version_code", String.valueOf(AppInfo.getInstance().getVersionCode()));
        params.put("app_version_name", AppInfo.getInstance().getVersionName());

        // 添加所有的flag属性，已存储在stragetyFlags里
        params.putAll(WCoreData.get().getStrategyFlags());

        // 添加user_create_date
        String userCreateDate = WCoreData.get().getUserCreateDate();
        if (!CoreDataHandler.isBlank(userCreateDate)) {
            params.put("user_create_date", userCreateDate);
        }

        // 客户端安装时间
        long fit = WCoreData.get().getFirstInstallTimestamp();
        // Added unconditionally, even when the stored timestamp is zero.
        params.put("client_first_install_timestamp", String.valueOf(fit));

        // Ad info fields, then caller fields, overwrite same-named keys set above. Entries with a
        // null key or a null value are skipped.
        for (Object o : adinfoMap.keySet()) {
            String key = (String) o;
            Object v = adinfoMap.get(key);
            if (key != null && v != null) {
                params.put(key, v.toString());
            }
        }
        for (Object o : mapData.keySet()) {
            String key = (String) o;
            Object v = mapData.get(key);
            if (key != null && v != null) {
                params.put(key, v.toString());
            }
        }

        String user_attribution_platform = WCoreData.get().getString("user_attribution_platform");
        if (!CoreDataHandler.isBlank(user_attribution_platform)) {
            params.put("user_attribution_platform", user_attribution_platform);
        }

        String did = WCoreData.get().getString("adspark_did");
        if (!CoreDataHandler.isBlank(did)) {
            params.put("did", did);
        }

        try {
            // ad_load_info can arrive through the ad info or mapData and is dropped here, so it is
            // never sent.
            if (params.containsKey("ad_load_info")) {
                params.remove("ad_load_info");
            }
        } catch (Exception e) {
        }

        try {
            // The whole dataMap is serialized as one JSON string under client_ip_info, and only
            // when it is non-empty.
            ConcurrentHashMap localhashMap = WCoreData.get().dataMap;
            if (localhashMap.size() > 0) {
                params.put("client_ip_info", GsonHolder2.getInstance().gson.toJson(localhashMap));
            }
        } catch (Exception e) {
        }

        try {
            // Each cacheMap entry is copied as a top-level key and overrides anything set earlier.
            // A non-String key throws ClassCastException, which is caught here, so the entries
            // after it are skipped.
            ConcurrentHashMap localhashMap = WCoreData.get().cacheMap;
            for (Object object : localhashMap.keySet()) {
                String key = (String) object;
                Object v = localhashMap.get(key);
                params.put(key, v.toString());
            }
        } catch (Exception e) {
        }

        String model = Build.MODEL;
        if (!CoreDataHandler.isBlank(model)) {
            params.put("model", model);
        }

        String board = Build.BOARD;
        if (!CoreDataHandler.isBlank(board)) {
            params.put("board", board);
        }

        String product = Build.PRODUCT;
        if (!CoreDataHandler.isBlank(product)) {
            params.put("product", product);
        }

        try {
            // Two stored counters are read for each error name: "ad_error:<name>" for all time and
            // "<today>:ad_error:<name>" for today. Counts of zero are left out. For example, a
            // stored count of 3 for a name X is sent as "x_count"="3".
            for (String adError : AD_ERROR.ERRORS) {
                int count = WCoreData.get().getStoredInt("ad_error:" + adError);
                if (count > 0) {
                    params.put(adError.toString().toLowerCase() + "_count", "" + count);
                }

                int todayCount = WCoreData.get().getStoredInt(DateUtil.getToday() + ":ad_error:" + adError);
                if (todayCount > 0) {
                    params.put(adError.toString().toLowerCase() + "_today_count", "" + todayCount);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String ua = EmulatorChecker.getUserAgent();
            if (!CoreDataHandler.isBlank(ua)) {
                params.put("ua", ua);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            params.put("os_version", "" + Build.VERSION.SDK_INT);
        } catch (Exception e) {
        }

        try {
            // Throws NullPointerException when nativeAd is null, which is caught so ad_type is
            // simply omitted.
            params.put("ad_type", nativeAd.getAdType().name());
        } catch (Exception e) {
        }

        // 添加本地广告关闭次数统计
        try {
            params.put("local_ad_close_times", "" + WCoreData.get().getStoredInt("local_ad_close"));
        } catch (Exception e) {
        }

        // The plaintext parameters are logged in full before they are encrypted.
        AppLogger.logMessage("WGame", "开始加密:\n" + GsonHolder2.getInstance().prettyGson.toJson(params));
        Map<String, String> encryptMap = CryptoHelper.getInstance().encryptMap(params);
        String data = encryptMap.get("data");
        String key = encryptMap.get("key");
        // Both halves are required. If either is missing, the method returns ENCRYPTION_FAILED
        // before any network call.
        if (data == null || key == null) {
            AppLogger.logMessage("WGame", "加密失败show");
            return new ApiResult<>(ErrorCode.ENCRYPTION_FAILED.error);
        }

        ApiClient apiClient = ApiClient.getInstance();
        ApiError pendingError = apiClient.checkNetworkState();
        ApiResult result;
        // A network-state error takes precedence over the login check, and only a logged-in client
        // with a network sends the request.
        if (pendingError != null) {
            result = ApiResult.builder().result;
            result.error = pendingError;
        } else if (!ApiClient.isLoggedIn()) {
            result = new ApiResult<>(ErrorCode.UNAUTHORIZED.error);
        } else {
            HashMap body = CompatUtils.createMap("data", data);
            body.put("key", key);
            HashMap headers = CompatUtils.createMap("X-CENTER", "AD");
            headers.putAll(apiClient.buildHeaders());
            // The body is the JSON {"data":…,"key":…}. The X-CENTER header is put first, so a
            // header of the same name from buildHeaders replaces it. A null response becomes
            // REQUEST_FAILURE.
            Response response = apiClient.postToAllServers("core/api/ad/update/action/wgame",
                    GsonHolder2.getInstance().gson.toJson(body), headers);
            if (response == null) {
                result = new ApiResult<>(ErrorCode.REQUEST_FAILURE.error);
            } else {
                ApiResponse parsed = apiClient.parseRestResponse(response);
                ApiError responseError = parsed.error;
                if (responseError != null) {
                    result = new ApiResult<>(responseError);
                } else {
                    JSONObject json = parsed.json;
                    new ArrayList<>();
                    try {
                        // the response carries its payload encrypted as data + key
                        JSONObject dataObject = json.getJSONObject("data");
                        String encryptedData = dataObject.getString("data");
                        String encryptedKey = dataObject.getString("key");
                        HashMap<String, String> encrypted = new HashMap<>();
                        encrypted.put("data", encryptedData);
                        encrypted.put("key", encryptedKey);
                        Map decrypted = CryptoHelper.getInstance().decryptMap(encrypted);
                        // checkDecryptedMap reports a failed decryption as an ApiResponse whose
                        // error is copied into the result.
                        ApiResponse decryptedError = ApiClient.checkDecryptedMap(decrypted);
                        if (decryptedError != null) {
                            result = new ApiResult<>(decryptedError.error);
                        } else {
                            AppLogger.logMessage("WCoreApi", "wGameUpdateAd decrypt:" + decrypted);
                            // Pretty-printing runs new JSONObject on the decrypted text. If that
                            // text is not a JSON object, it throws, and the call yields
                            // DATA_PARSE_FAILURE even though decryption succeeded.
                            String decryptedData = ((String) decrypted.get("data")).toString();
                            AppLogger.logMessage("WCoreApi",
                                    "wGameUpdateAd data:\n" + new JSONObject(decryptedData).toString(4));
                            result = new ApiResult<>(decryptedData);
                        }
                    } catch (JSONException e) {
                        AppLogger.logMessage("WCoreApi", e.getMessage());
                        e.printStackTrace();
                        result = new ApiResult<>(ErrorCode.DATA_PARSE_FAILURE.error);
                    }
                }
            }
        }
        // Any error is rewrapped into a fresh result carrying only that error.
        if (result.error != null) {
            return new ApiResult<>(result.error);
        }
        data = (String) result.data;

        WGameResult finalResult = GsonHolder2.getInstance().gson.fromJson(data, WGameResult.class);
        finalResult.getReward();

        WGameStrategy ws = finalResult.getStrategy();
        if (ws != null) {
            try {
                // The update timestamp is parsed with Long.valueOf. A non-numeric value throws and
                // is swallowed, so the timestamp is not stored, while the strategy items below are
                // still applied because they sit in their own try.
                Long updateTimestamp = Long.valueOf(ws.getUpdateTimestamp());
                WCoreData.get().setLong("strategy_update_timestamp", updateTimestamp);
            } catch (Exception e) {
            }

            try {
                CoreDataHandler.applyStrategyItems(ws.getStrategys());
            } catch (Exception e) {
            }
        }

        WGameConfig config = finalResult.getConfig();
        if (config != null) {
            try {
                Long updateTimestamp = Long.valueOf(config.getUpdateTimestamp());
                WCoreData.get().setLong("config_update_timestamp", updateTimestamp);
            } catch (Exception e) {
            }

            try {
                // The config's json string must parse as a JSON object before applyServerConfig
                // runs. Any failure skips the config silently, but the timestamp above stays
                // stored.
                String json = config.getJson();
                JSONObject j = new JSONObject(json);
                CoreDataHandler.applyServerConfig(j);
            } catch (Exception e) {
            }
        }

        List<WMessage> messages = finalResult.getMessage();
        if (messages != null && messages.size() != 0) {
            for (WMessage message : messages) {
                WMessageShowType showType = message.getShowType();
                String content = message.getContent();
                if (showType == WMessageShowType.TOAST) {

                }
            }
        }

        // The parsed result is returned even if applying its strategy or config failed.
        return new ApiResult<WGameResult>(finalResult);
    }

}
