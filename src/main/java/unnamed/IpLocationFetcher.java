/*
 * Looks up the device's public IP and then its location, writing results into a caller-supplied
 * map instead of returning them. run() first checks network state, then tries each core server's
 * "core/api/ip" in turn and turns the outcome into an ApiResult. It queries a geolocation endpoint
 * only when an IP was obtained. Every failure is absorbed, so the caller sees only the keys that
 * succeeded.
 */
package unnamed;

import com.dravator.common.data.WCoreData;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class IpLocationFetcher implements Runnable {
    /**
     * The caller's map, filled in place: "ip" when the lookup succeeds, plus every field of the
     * geolocation "data" object when that succeeds too.
     */
    public final Map result;

    public IpLocationFetcher(ConcurrentHashMap concurrentHashMap) {
        this.result = concurrentHashMap;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Response ipResponse;
        Response response = null;
        ApiClient apiClient = ApiClient.getInstance();
        ApiError networkError = apiClient.checkNetworkState();
        ApiResult apiResult;
        // When the network check reports an error, no request is sent and that error becomes the
        // result.
        if (networkError == null) {
            // Try each base URL until one answers
            Iterator it = WCoreData.get().coreServerUrls.iterator();
            // The loop stops at the first URL that returns a non-null response. If every URL
            // throws or returns null, ipResponse ends up null, because response is never
            // reassigned.
            while (true) {
                if (it.hasNext()) {
                    String baseUrl = (String) it.next();
                    try {
                        Response candidate = apiClient.getUrl(baseUrl + "core/api/ip");
                        if (candidate != null) {
                            ipResponse = candidate;
                            break;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    ipResponse = response;
                    break;
                }
            }
            // A null error here is treated as a readable response, and only then is the body read.
            ApiError httpError = apiClient.errorFromHttpCode(ipResponse);
            if (httpError == null) {
                String body = null;
                try {
                    body = ipResponse.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // body stays null only when reading it threw, and that case maps to
                // REQUEST_FAILURE.
                if (body == null) {
                    apiResult = new ApiResult(ErrorCode.REQUEST_FAILURE.error);
                } else {
                    try {
                        String ipValue = new JSONObject(body).getString("data");
                        apiResult = ApiResult.builder().result;
                        apiResult.data = ipValue;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        apiResult = new ApiResult(ErrorCode.DATA_PARSE_FAILURE.error);
                    }
                }
            } else {
                apiResult = new ApiResult(httpError);
            }
        } else {
            apiResult = ApiResult.builder().result;
            apiResult.error = networkError;
        }
        // Everything below needs the IP, so any earlier failure leaves the map without "ip" or
        // location keys.
        if (apiResult.error == null) {
            String ip = (String) apiResult.data;
            Map map = this.result;
            map.put("ip", ip);
            OkHttpClient okHttpClient = HttpClientHolder.CLIENT;
            String geoBody = null;
            try {
                Response geoResponse = HttpClientHolder.CLIENT.newCall(new Request.Builder().url("https://qifu-api.baidubce.com/ip/geo/v1/district?ip=" + ip).get().build()).execute();
                // Only a 200 response has its body read; any other code closes the response,
                // geoBody stays null and the lookup is skipped. Exceptions from the call are
                // swallowed with the same result.
                if (geoResponse.code() == 200) {
                    geoBody = geoResponse.body().string();
                } else {
                    geoResponse.close();
                }
            } catch (Exception e) {
            }
            if (geoBody != null) {
                try {
                    JSONObject geoJson = new JSONObject(geoBody);
                    // "code" is compared ignoring case, so "success" also passes; any other value
                    // leaves only "ip" in the map.
                    if ("Success".equalsIgnoreCase(geoJson.getString("code"))) {
                        JSONObject dataJson = geoJson.getJSONObject("data");
                        Iterator<String> keys = dataJson.keys();
                        // Fields are collected in a local map and added with a single putAll, so
                        // if a JSONException occurs midway, none of them are added.
                        HashMap location = new HashMap();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            location.put(key, dataJson.get(key));
                        }
                        map.putAll(location);
                    }
                } catch (JSONException e) {
                }
            }
        }
    }
}
