/*
 * Shows native ads inside a container and reports ad shows to a server. showNativeAd passes four
 * gates before it replaces the container's views with a NativeAdView: stored risk level, whether
 * the ad type is enabled, the daily limit and a non-blank ad unit id. handleAdShowResult calls
 * submitAdShow. On an unauthorized error it refreshes the user token and submits once more.
 * submitAdShow builds a sorted parameter map from stored user, device and app data, the ad's own
 * info and the caller's extras. It encrypts that map, posts it, decrypts the reply, applies any
 * strategy and config blocks the reply carries and returns the granted rewards.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.widget.RelativeLayout;

import com.google.gson.reflect.TypeToken;
import com.dravator.app.graphql.gen.types.GCRewardResult;
import com.dravator.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AD_ERROR;
import com.dravator.sdk.ad.framework.adinfo.AdInfo;
import com.dravator.sdk.ad.framework.adinfo.AdType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared as a singleton through getInstance, though its static methods work without an instance.
 */
public final class NativeAdHelper {

    /**
     * Returned unchanged by getContext; the constructor leaves it null.
     */
    public Context activity;
    /**
     * Volatile, so a thread reading the field sees the fully constructed object once it is
     * assigned.
     */
    public static volatile NativeAdHelper instance;

    public NativeAdHelper() {
        new HashMap<>();
    }

    /**
     * The checks run in a fixed order: risk, enablement, daily limit, ad id. Each failed check
     * logs its reason and returns before the container is touched, so whatever the container
     * already shows stays on screen.
     */
    public static void showNativeAd(Context context, RelativeLayout adContainer, String clientNativeAdId) {


        AppLogger.logMessage("WGameSdk", "enter:");
        int risk_level = WCoreData.get().getStoredInt("risk_level");
        // Only stored risk levels 2 and 3 block the ad; any other value, such as 1 or 4, lets it
        // through.
        if(risk_level==2 || risk_level==3){
            AppLogger.logMessage("WGameSdk", "DEVICE RISK");
            return;
        }

        if (!WCoreData.get().isAdTypeEnabled(AdType.NATIVE)) {
            AppLogger.logMessage("WGameSdk", "NATIVE ad not enabled");
            return;
        }

        if (WCoreData.get().isDailyLimitReached(AdType.NATIVE)) {
            AppLogger.logMessage("WGameSdk", "NATIVE max");
            return;
        }

        if (CoreDataHandler.isBlank(clientNativeAdId)) {
            AppLogger.logMessage("WGameSdk", "adUnitId null");
            return;
        }

        // The container is cleared before the add, so repeated calls replace the ad view rather
        // than stacking new ones; the new view fills the container in both dimensions.
        adContainer.removeAllViews();
        NativeAdView nativeAdView = new NativeAdView(context, clientNativeAdId);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        adContainer.addView(nativeAdView, layoutParams);

        AppLogger.logMessage("WGameSdk", "enter native exec");
    }

    /**
     * The result of the second attempt is not inspected. Exceptions from either attempt, or from
     * the refresh, are printed and go no further, so the caller gets no outcome back.
     */
    public static void handleAdShowResult(Map extraInfo, AdHandle adHandle) {
        try {
            ApiError error = submitAdShow(extraInfo, adHandle).error;
            // on an unauthorized answer, report once more if the session refresh succeeded
            if (error != null && error.code == ErrorCode.UNAUTHORIZED.error.code) {
                // The refresh runs only for the unauthorized code. A second submit happens only
                // when the refresh reports no error, so there are at most two submissions per
                // call.
                ApiError refreshError = WCoreApi.getInstance().refreshUserToken().error;
                if (refreshError == null) {
                    submitAdShow(extraInfo, adHandle);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ApiError apiError = ErrorCode.SYSTEM_ERROR.error;
        }
    }

    /**
     * The method is synchronized, so only one thread at a time can find instance null and create
     * it; every later call returns that same object.
     */
    public static synchronized NativeAdHelper getInstance() {
        if (instance == null) {
            synchronized (NativeAdHelper.class) {
                instance = new NativeAdHelper();
            }
        }
        return instance;
    }

    public Context getContext() {
        return activity;
    }

    public static boolean sdkReady = false;
    /**
     * Builds, encrypts and sends one show report, then returns either an error or the rewards the
     * server granted. adHandle may be null: the tracking id and ad info are then left out, and the
     * ad_type lookup fails inside its own catch.
     */
    public static ApiResult<List<GCRewardResult>> submitAdShow(Map extraInfo, AdHandle adHandle){
        String adTrackingId = null;
        String adInfoString = null;
        if (adHandle != null) {
            adTrackingId = adHandle.getAdTrackingId();
            AdInfo adInfo = adHandle.getAdInfo();
            if (adInfo != null) {
                adInfoString = adInfo.toString();
            }
        }
        Map<String, Object> paramsAdInfo = new HashMap<>();
        try {
            // adInfo.toString() is parsed as a JSON object. A null string (no handle or no info)
            // or malformed text leaves paramsAdInfo empty, because failures are caught and
            // printed.
            Map<String, Object> infoMap = GsonHolder2.getInstance().gson.fromJson(adInfoString, new TypeToken<Map<String, Object>>() { }.getType());
            if (infoMap != null) {
                paramsAdInfo.putAll(infoMap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The TreeMap keeps keys sorted, and each later put overwrites an earlier one with the
        // same key. That order sets precedence: ad info overrides the fixed fields, caller extras
        // override ad info, and the attribution entries, cached entries, build fields and counters
        // written afterwards override all of those.
        SortedMap<String, String> params = new TreeMap<>();
        params.put("client_id", WCoreData.get().getString("client_id"));
        params.put("channel_id", WCoreData.get().getString("channel_id"));
        params.put("heartbeat", String.valueOf(WCoreData.get().getLocalHeartbeat()));
        params.put("ad_action", "show");

        String userId = WCoreData.get().getString("user_id");
        // Each optional identifier is added only when non-blank, so a missing value leaves its key
        // out of the payload altogether.
        if (!CoreDataHandler.isBlank(userId)) {
            params.put("user_id", userId);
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

        String umengAoaid = WCoreData.get().getString("umeng_oaid");
        if (!CoreDataHandler.isBlank(umengAoaid)) {
            params.put("oaid", umengAoaid);
        }
        if (!CoreDataHandler.isBlank(umengAoaid)) {
            params.put("umeg_oaid", umengAoaid);
            params.put("umeng_oaid", umengAoaid);
        }

        String umengid = WCoreData.get().getString("umeng_id");
        if (!CoreDataHandler.isBlank(umengid)) {
            params.put("umeg_id", umengid);
            params.put("umeng_id", umengid);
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
        // The mask keeps only the screen size bits. LARGE and XLARGE map to TABLET; SMALL, NORMAL
        // and UNDEFINED map to MOBILE_PHONE.
        int screenLayout = WCoreData.get().getContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        if (screenLayout >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            deviceType = "TABLET";
        } else {
            deviceType = "MOBILE_PHONE";
        }
        if (!CoreDataHandler.isBlank(deviceType)) {
            params.put("device_type", deviceType);
        }
        params.put("app_version_code", String.valueOf(AppInfo.getInstance().getVersionCode()));
        params.put("app_version_name", AppInfo.getInstance().getVersionName());
        // The strategy flags are merged after the fixed fields, so a flag with the same key as one
        // of them, such as app_version_code, replaces it.
        params.putAll(WCoreData.get().getStrategyFlags());
        String userCreateDate = WCoreData.getUserCreateDate();
        if (!CoreDataHandler.isBlank(userCreateDate)) {
            params.put("user_create_date", userCreateDate);
        }

        params.put("client_first_install_timestamp", String.valueOf(WCoreData.get().getFirstInstallTimestamp()));

        for (String key : paramsAdInfo.keySet()) {
            Object val = paramsAdInfo.get(key);
            // Entries with a null key or a null value are skipped; all other values are sent as
            // their toString text.
            if (key != null && val != null) {
                params.put(key, val.toString());
            }
        }

        // extraInfo must not be null: this loop sits outside any try, so a null map throws out of
        // the method to the caller.
        for (String key : (Set<String>) extraInfo.keySet()) {
            Object val = extraInfo.get(key);
            if (key != null && val != null) {
                params.put(key, val.toString());
            }
        }

        String attributionName = WCoreData.get().getString("user_attribution_platform");
        if (!CoreDataHandler.isBlank(attributionName)) {
            params.put("user_attribution_platform", attributionName);
        }
        String adsparkDid = WCoreData.get().getString("adspark_did");
        if (!CoreDataHandler.isBlank(adsparkDid)) {
            params.put("did", adsparkDid);
        }


        try {
            // An ad_load_info entry from ad info or from the extras is dropped before sending.
            if (params.containsKey("ad_load_info")) {
                params.remove("ad_load_info");
            }
        }
        catch (Exception exception) {

        }
        try {
            ConcurrentHashMap<String, String> ipInfo = WCoreData.get().dataMap;
            // The stored map is sent as a single JSON string under client_ip_info, and only when
            // it has entries.
            if (ipInfo.size() > 0) {
                params.put("client_ip_info", GsonHolder2.getInstance().gson.toJson(ipInfo));
            }
        } catch (Exception exception) {
        }
        try {
            // Cached entries overwrite same-named parameters. An exception stops the loop, but
            // entries already copied stay in params.
            ConcurrentHashMap<String, Object> cache1 = WCoreData.get().cacheMap;
            for (String key : cache1.keySet()) {
                params.put(key, cache1.get(key).toString());
            }
        }
        catch (Exception exception) {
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
            // For each error name, two counters are read: the lifetime ad_error:NAME and the same
            // key prefixed with today's date. A lifetime count of 3 for NAME becomes name_count=3
            // in lowercase, and zero counts are left out.
            for(String adErrorKey : AD_ERROR.ERRORS) {
                int count = WCoreData.get().getStoredInt("ad_error:"+adErrorKey);
                if(count>0) {
                    params.put(adErrorKey.toString().toLowerCase()+"_count",""+count);
                }
                count = WCoreData.get().getStoredInt(DateUtil.getToday()+":"+"ad_error:"+adErrorKey);
                if(count>0) {
                    params.put(adErrorKey.toString().toLowerCase()+"_today_count",""+count);
                }
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        try {
            String ua = EmulatorChecker.getUserAgent();
            if(!CoreDataHandler.isBlank(ua)) {
                params.put("ua", ua);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        try {
            params.put("os_version", Build.VERSION.SDK_INT+"");
        }
        catch (Exception exception1){

        }
        try {
            // A null adHandle throws here, and the catch leaves ad_type out of the payload.
            params.put("ad_type", adHandle.getAdType().name());
        }
        catch (Exception e) {

        }
        try {
            int count = WCoreData.get().getStoredInt("local_ad_close");
            params.put("local_ad_close_times", count+"");
        }
        catch (Exception exception11){

        }
        // The log holds the full plaintext parameter map, pretty-printed, before encryption.
        AppLogger.logMessage("WGameSdk", "开始加密:\n" + GsonHolder2.getInstance().prettyGson.toJson(params));

        Map<String, String> encryptMap = CryptoHelper.getInstance().encryptMap(params);
        String data = encryptMap.get("data");
        String key = encryptMap.get("key");
        // Both the data and key parts are required. If either is missing, the method logs and
        // returns ENCRYPTION_FAILED without any network call.
        if (data != null && key != null) {

            ApiClient apiClient = ApiClient.getInstance();
            ApiError preconditionError = apiClient.checkNetworkState();
            ApiResult<String> dataResult;
            // The request runs in stages: network state, then login, then the post. The first
            // failure becomes dataResult's error and the later stages are skipped.
            if (preconditionError != null) {
                // reuse the shared result object to carry the error
                dataResult = ApiResult.<String>builder().result;
                dataResult.error = preconditionError;
            } else if (!ApiClient.isLoggedIn()) {
                dataResult = new ApiResult<>(ErrorCode.UNAUTHORIZED.error);
            } else {
                HashMap body = CompatUtils.createMap("data", data);
                body.put("key", key);
                HashMap headers = CompatUtils.createMap("X-CENTER", "AD");
                headers.putAll(apiClient.buildHeaders());
                Response response = apiClient.postToAllServers("core/api/ad/update/action/v2",
                        GsonHolder2.getInstance().gson.toJson(body), headers);
                // A null response from the post becomes REQUEST_FAILURE.
                if (response == null) {
                    dataResult = new ApiResult<>(ErrorCode.REQUEST_FAILURE.error);
                } else {
                    ApiResponse parsedResponse = apiClient.parseRestResponse(response);
                    ApiError responseError = parsedResponse.error;
                    if (responseError != null) {
                        dataResult = new ApiResult<>(responseError);
                    } else {
                        JSONObject responseJson = parsedResponse.json;
                        new ArrayList<>();
                        try {
                            // The reply nests an encrypted data/key pair under data. If either
                            // string is missing, a JSONException is thrown and the result becomes
                            // DATA_PARSE_FAILURE.
                            JSONObject encryptedJson = responseJson.getJSONObject("data");
                            String encryptedData = encryptedJson.getString("data");
                            String encryptedKey = encryptedJson.getString("key");
                            HashMap<String, String> encrypted = new HashMap<>();
                            encrypted.put("data", encryptedData);
                            encrypted.put("key", encryptedKey);
                            Map decrypted = CryptoHelper.getInstance().decryptMap(encrypted);
                            ApiResponse decryptCheck = ApiClient.checkDecryptedMap(decrypted);
                            // A non-null check result carries the error that is returned. Only a
                            // null check lets the decrypted data through.
                            if (decryptCheck != null) {
                                ApiError decryptError = decryptCheck.error;
                                dataResult = new ApiResult<>(decryptError);
                            } else {
                                AppLogger.logMessage("WCoreApi", "updateAdAction decrypt:" + decrypted);
                                String decryptedData = ((String) decrypted.get("data")).toString();
                                AppLogger.logMessage("WCoreApi",
                                        "updateAdAction data2:\n" + new JSONObject(decryptedData).toString(4));
                                dataResult = new ApiResult<>(decryptedData);
                            }
                        } catch (JSONException e) {
                            AppLogger.logMessage("WCoreApi", e.getMessage());
                            e.printStackTrace();
                            dataResult = new ApiResult<>(ErrorCode.DATA_PARSE_FAILURE.error);
                        }
                    }
                }
            }

            // An error from the request stage is wrapped again as a list-typed result.
            if (dataResult.error != null) {
                return new ApiResult<>(dataResult.error);
            }
            String dataStr = dataResult.data;
            try {
                JSONObject json = new JSONObject(dataStr);

                // A malformed strategy block jumps to the outer catch and returns a parse error.
                // Config timestamps and rewards are then never read.
                if (!json.isNull("strategy")) {
                    JSONObject strategyJson = json.getJSONObject("strategy");
                    // Within each block, the timestamp and the data are optional and handled
                    // separately, so a block carrying only update_timestamp still records it.
                    if (!strategyJson.isNull("update_timestamp")) {
                        long updateTimestamp = strategyJson.getLong("update_timestamp");
                        WCoreData.get().setLong("strategy_update_timestamp", updateTimestamp);
                    }
                    if (!strategyJson.isNull("data")) {
                        JSONArray jsonArray = strategyJson.getJSONArray("data");
                        CoreDataHandler.applyAttributionRecords(jsonArray);
                    }
                }
                if (!json.isNull("config")) {
                    JSONObject configJson = json.getJSONObject("config");
                    if (!configJson.isNull("update_timestamp")) {
                        long updateTimestamp = configJson.getLong("update_timestamp");
                        WCoreData.get().setLong("config_update_timestamp", updateTimestamp);
                    }
                    if (!configJson.isNull("data")) {
                        JSONObject configData = configJson.getJSONObject("data");
                        try {
                            // Failures while applying the config are swallowed, unlike strategy
                            // failures, so bad config data does not stop the reward parsing that
                            // follows.
                            CoreDataHandler.applyServerConfig(configData);
                        } catch (Exception ignored) { }
                    }
                }

                if (!json.isNull("data")) {
                    JSONArray jsonArray = json.getJSONArray("data");
                    List<GCRewardResult> rewardList = new ArrayList<>();
                    // One entry without rewardType or rewardValue throws and discards the whole
                    // list, giving a parse error.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject rewardJson = jsonArray.getJSONObject(i);
                        String rewardType = rewardJson.getString("rewardType");
                        String rewardValue = rewardJson.getString("rewardValue");
                        GCRewardResult rewardResult = GCRewardResult.newBuilder()
                                .rewardType(rewardType)
                                .rewardValue(rewardValue).build();
                        rewardList.add(rewardResult);
                    }
                    // Rewards are returned in the server's array order; an empty array gives an
                    // empty list.
                    return new ApiResult<>(rewardList);
                }
            }
            catch (Exception e) {
                e.printStackTrace();
                return new ApiResult<>(ErrorCode.DATA_PARSE_FAILURE.error);
            }
            // A missing data array ends here as success with no rewards, not as an error.
            return new ApiResult<>(new ArrayList<GCRewardResult>());

        } else {
            AppLogger.logMessage("WGameSdk", "加密失败show");
            return new ApiResult<>(ErrorCode.ENCRYPTION_FAILED.error);
        }


    }

}
