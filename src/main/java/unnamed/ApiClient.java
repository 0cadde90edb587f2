/*
 * Sends the app's requests to a configured list of core servers with OkHttp and turns each reply
 * into an ApiResponse or ApiResult that holds either parsed JSON or an ApiError. Most endpoint
 * methods run in the same order: checkNetworkState, build the body (often encrypted with
 * CryptoHelper), buildHeaders, postToAllServers, then parseRestResponse or parseGraphqlResponse.
 * Auth errors found while parsing go to handleError. It either re-runs requestClientAuth and
 * stores the new user_token, or starts a token refresh on a background thread. The user_token in
 * WCoreData and the shared headers map are read and rewritten by many calls, and every request
 * blocks the calling thread.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dravator.app.graphql.gen.types.GCClientUpdate;
import com.dravator.app.graphql.gen.types.GCUpdateCategory;
import com.dravator.common.data.WCoreData;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.net.Proxy;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Normally reached through getInstance. The constructor is public, though, so a directly created
 * instance has its own OkHttpClient and its own headers map.
 */
public final class ApiClient {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed client
     * to other threads.
     */
    public static volatile ApiClient instance;
    /**
     * Built once in the constructor and shared by every request from this instance.
     */
    public final OkHttpClient httpClient;
    /**
     * Null unless set from outside. While it is null, checkNetworkState skips the connectivity
     * query and only checks that server URLs exist.
     */
    public ConnectivityCheck connectivityCheck;
    /**
     * Media type for every POST body built by postRequest, so each body is sent as UTF-8 JSON.
     */
    public static final MediaType jsonMediaType = MediaType.Companion.parse("application/json; charset=utf-8");
    /**
     * Reused across calls. buildHeaders overwrites its entries each time, and callers get this
     * same map back, not a copy.
     */
    public final HashMap headers = new HashMap<>();

    /**
     * The unlocked first read returns quickly once the instance exists. Only the first concurrent
     * callers contend for the class lock.
     */
    public static ApiClient getInstance()
    {
        if( ApiClient.instance != null)
        {
            return ApiClient.instance;
        }
        synchronized (ApiClient.class)
        {
            // Checked again under the lock, because another thread may have created the instance
            // between the first check and acquiring the lock.
            if(ApiClient.instance == null)
            {
                ApiClient.instance  = new ApiClient();
            }
        }
        return ApiClient.instance;
    }

    public ApiClient()
    {
        // With a logger available, every request and response is logged at BODY level, which
        // includes headers such as Authorization and full JSON bodies.
        if(AppLogger.isLoggerAvailable())
        {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            // Connect, read and write are each capped at one minute. NO_PROXY makes calls bypass
            // any system proxy.
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(1,TimeUnit.MINUTES)
                    .writeTimeout(1,TimeUnit.MINUTES)
                    .proxy(Proxy.NO_PROXY)
                    .addInterceptor(httpLoggingInterceptor)
                    .build();
        }else{
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(1,TimeUnit.MINUTES)
                    .writeTimeout(1,TimeUnit.MINUTES)
                    .proxy(Proxy.NO_PROXY)
                    .build();
        }
    }

    /**
     * Returns true when the stored user_token is not blank by CoreDataHandler.isBlank. Only the
     * stored value is checked, not whether the server still accepts it.
     */
    public static boolean isLoggedIn() {
        String token = WCoreData.get().getString("user_token");
        return !CoreDataHandler.isBlank((CoreDataHandler.isBlank(token)) ? WCoreData.get().getString("user_token") : token);
    }


    /**
     * Returns the instance-wide headers map, not a fresh one. Each call overwrites its keys and
     * drops the token headers when no user token is stored; the map is shared by every caller.
     */
    public final HashMap buildHeaders() {
        // Read once and used for both token decisions below, so one call sees a single consistent
        // token value.
        String userToken = WCoreData.get().getString("user_token");
        // The encrypted X-DRAVATOR-TOKEN payload and the Authorization header are added only when a
        // user token exists.
        if(!CoreDataHandler.isBlank(userToken)){
            String params = null;
            // Payload map that is encrypted into X-DRAVATOR-TOKEN. It is separate from the headers
            // field and is never sent as plain headers.
            HashMap _headers = new HashMap<>();

            _headers.put("client_id",WCoreData.get().getString("client_id"));
            _headers.put("channel_id",WCoreData.get().getString("channel_id"));
            _headers.put("app_version_code",String.valueOf(AppInfo.getInstance().getVersionCode()));
            _headers.put("user_id",WCoreData.get().getString("user_id"));
            _headers.put("android_id",WCoreData.get().getAndroidId());
            // Stored as a Long, so it appears as a JSON number in the encrypted payload. It is
            // read separately from X-TIMESTAMP below, so the two can differ by a few milliseconds.
            _headers.put("timestamp",System.currentTimeMillis());

            String umeng_oaid = WCoreData.get().getString("umeng_oaid");
            if(!CoreDataHandler.isBlank(umeng_oaid)){
                _headers.put("umeng_oaid",umeng_oaid);
            }
            // Add Strategy Flags
            _headers.putAll( WCoreData.get().getStrategyFlags());

            try {
                params = WCoreData.get().getString("user_token");
                if(!CoreDataHandler.isBlank(params))
                {
                    UserToken token = new UserToken(params);
                    String token_id;
                    try {
                        // getString throws when token_id is missing. That case is turned into a
                        // null id, which leads to an empty X-DRAVATOR-TOKEN instead of aborting
                        // header building.
                        token_id = token.json.getString("token_id");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        token_id = null;
                    }
                    if(!CoreDataHandler.isBlank(token_id))
                    {
                        // The AES key is characters 8 through 23 of token_id, which is 16
                        // characters. For a 32-character id, indices 8..23 are used. An id shorter
                        // than 24 characters makes substring throw, and the outer catch then sends
                        // an empty header.
                        params = DeviceUtils.encryptAesHex((new JSONObject(_headers)).toString(),token_id.substring(8,24));
                        // The hex ciphertext is Base58-encoded from its string bytes, so the
                        // header value is Base58 of the hex text, not of the raw cipher bytes.
                        params = Base58.encode(params.getBytes());
                    }else{
                        params = "";
                    }
                }else{
                    params = "";
                }
            } catch (Exception e) {
                e.printStackTrace();
                params = "";
            }
            headers.put("X-DRAVATOR-TOKEN",params);
        }
        if (!CoreDataHandler.isBlank(userToken)) {
            headers.put("Authorization", "Bearer " + userToken);
        } else {
            // Both token headers are removed when no token exists. Without this, values left from
            // an earlier logged-in call would stay in the shared map.
            headers.remove("Authorization");
            headers.remove("X-DRAVATOR-TOKEN");
        }
        headers.put("Content-Type", "application/json; charset=utf-8");
        headers.put("X-CLIENT-ID", WCoreData.get().getString("client_id"));
        // Two random UUIDs joined by a colon and passed through SdkUtils2.md5Hex, so each
        // buildHeaders call yields a new request id.
        headers.put("X-REQUEST-UUID",SdkUtils2.md5Hex((new StringBuilder(UUID.randomUUID().toString())).append(":").append(UUID.randomUUID().toString()).toString()));
        headers.put("X-TIMESTAMP",String.valueOf(System.currentTimeMillis()));
        // Derived from client_id, a colon and the Android id, so it stays the same across calls on
        // one device and client.
        headers.put("X-ANDROID-ID", SdkUtils2.md5Hex((new StringBuilder(WCoreData.get().getString("client_id"))).append(":").append(WCoreData.get().getAndroidId()).toString()));
        headers.put("X-OS","ANDROID");
        // Sends the last config and strategy update times stored in WCoreData, letting the server
        // compare them with its own.
        headers.put("X-CONFIG-UPDATE-TIMESTAMP",String.valueOf(WCoreData.get().getLong("config_update_timestamp")));
        headers.put("X-STRATEGY-UPDATE-TIMESTAMP",String.valueOf(WCoreData.get().getLong("strategy_update_timestamp")));
        return headers;
    }


    /**
     * Returns null for any status it does not map, including 200 and statuses such as 404. Callers
     * then go on to parse the body; for example, a 404 with a JSON body becomes an ApiError built
     * from that body.
     */
    public final ApiError errorFromHttpCode(final Response response) {
        // A null response means postToAllServers got no answer from any server, so it maps to
        // REQUEST_FAILURE.
        if (response == null) {
            return ErrorCode.REQUEST_FAILURE.error;
        }

        int httpCode = response.code();
        if (httpCode == 500) {
            return ErrorCode.SERVICE_ERROR_500.error;
        }
        if (httpCode == 501) {
            return ErrorCode.SERVICE_ERROR_501.error;
        }
        if (httpCode == 502) {
            return ErrorCode.SERVICE_ERROR_502.error;
        }
        if (httpCode == 503) {
            return ErrorCode.SERVICE_ERROR_503.error;
        }
        if (httpCode == 504) {
            return ErrorCode.SERVICE_ERROR_504.error;
        }
        if (httpCode == 505) {
            return ErrorCode.SERVICE_ERROR_505.error;
        }

        // A 401 also starts the background token refresh through handleError before the error is
        // returned to the caller.
        if (httpCode == 401) {
            ApiError error = ErrorCode.UNAUTHORIZED.error;
            handleError(error);
            return error;
        }

        return null;
    }

    /**
     * Acts only on ILLEGAL_REQUEST and UNAUTHORIZED codes; any other error is ignored. The
     * ILLEGAL_REQUEST branch runs requestClientAuth on the calling thread, so it blocks for the
     * whole network round trip and possibly the one-second wait inside it.
     */
    public final void handleError(ApiError error) {
        if (ErrorCode.ILLEGAL_REQUEST.error.code == error.code) {

            // 创建认证信息
            HashMap params = CompatUtils.createMap("w_core_2", "2");
            // With this flag on, every entry of the token from TokenManager is added to the auth
            // parameters as a string, next to the fixed w_core_2 entry.
            if (WCoreData.get().getBoolean("enabled_yd_register")) {
                Map ydToken = TokenManager.getInstance().getToken("yd_register");
                Set<String> KEYSET = ydToken.keySet();
                for (String key : KEYSET) {
                    Object value = ydToken.get(key);
                    params.put(key, value.toString());
                }
            }
            // 请求校验
            ApiResult clientAuth = requestClientAuth(params);
            // 校验是否异常
            if (clientAuth.error != null) {
                // 响应其他结果
                return;

            }
            // On success the token is written straight to WCoreData, so the next buildHeaders call
            // picks it up. A failed auth leaves the old token unchanged.
            String tokenData = (String) clientAuth.data;
            // 写入Token
            WCoreData.get().setString("user_token", tokenData);


        } else if (ErrorCode.UNAUTHORIZED.error.code == error.code) {
            // 被踢出去了
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    WCoreApi.refreshUserToken();

                }
            });
            thread.start();
        }
    }

    /**
     * Parses the REST envelope. An HTTP-level error from errorFromHttpCode comes first; otherwise
     * the body must be JSON with optional message and code. Only status 200 with code 0 counts as
     * success, and then the whole body JSON is returned.
     */
    public final ApiResponse parseRestResponse(Response response) {
        ApiError error = errorFromHttpCode(response);
        if (error != null) {
            // The body is not read on this path, so it is closed here to release the connection.
            closeBody(response);
            // httpcdoe err.
            ApiResponse apiResponse = ApiResponse.createHolder().holder;
            apiResponse.error = error;
            return apiResponse;
        }

        int code = response.code();

        ResponseBody body = response.body();
        if (body != null) {
            String bodyString = null;
            try {
                // OkHttp's string() reads the whole body and closes it. The body cannot be read
                // again after this.
                bodyString = body.string();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (bodyString != null) {
                // Only an exact "<html>" prefix is treated as an HTML error page. Other HTML, such
                // as a page starting with a doctype, goes to the JSON parser and ends as
                // DATA_PARSE_FAILURE.
                if (bodyString.startsWith("<html>")) {
                    ApiResponse apiResponse = ApiResponse.createHolder().holder;
                    apiResponse.error = ErrorCode.SERVICE_ERROR_HTML.error;
                    return apiResponse;
                } else {
                    try {
                        JSONObject bodyJson = new JSONObject(bodyString);
                        // isNull is true for a missing key and for a JSON null. A body without
                        // these fields gives message "unknown" and code -1.
                        String message = "unknown";
                        if (!bodyJson.isNull("message")) {
                            message = bodyJson.getString("message");
                        }
                        int apiCode = -1;
                        if (!bodyJson.isNull("code")) {
                            apiCode = bodyJson.getInt("code");
                        }


                        // Example: status 200 with {"code":0} succeeds. Status 200 with
                        // {"code":1001,"message":"m"} gives ApiError("m", 1001). Status 404 with
                        // {"message":"m"} gives ApiError("m", -1).
                        if (code == 200) {
                            if (apiCode == 0) {
                                // 成功响应
                                ApiResponse apiResponse = ApiResponse.createHolder().holder;
                                apiResponse.json = bodyJson;
                                return apiResponse;
                            } else {
                                // 已经知道的业务特定错误
                                ApiResponse apiResponse = ApiResponse.createHolder().holder;
                                apiResponse.error = new ApiError(message, apiCode);
                                return apiResponse;
                            }
                        } else {
                            // 不是200的错误码
                            ApiResponse apiResponse = ApiResponse.createHolder().holder;
                            apiResponse.error = new ApiError(message, apiCode);
                            return apiResponse;
                        }
                    } catch (JSONException e) {
                        // The raw body is logged so unparseable server replies can be seen; the
                        // caller only gets DATA_PARSE_FAILURE.
                        e.printStackTrace();
                        AppLogger.logMessage("WCoreApi","bodyString:"+bodyString);
                        ApiResponse apiResponse = ApiResponse.createHolder().holder;
                        apiResponse.error = ErrorCode.DATA_PARSE_FAILURE.error;
                        return apiResponse;
                    }
                }
            } else {
                ApiResponse apiResponse = ApiResponse.createHolder().holder;
                apiResponse.error = ErrorCode.NULL_BODY_STRING.error;
                return apiResponse;
            }
        } else {
            // http body 为null
            ApiResponse apiResponse = ApiResponse.createHolder().holder;
            apiResponse.error = ErrorCode.NULL_BODY.error;
            return apiResponse;
        }

    }


    /**
     * Parses GraphQL replies that come in two forms. In the first, a REST envelope holds encrypted
     * data and key fields, which decrypt to a GraphQL result. In the second, the envelope holds
     * data or errors directly. On success the returned json is the GraphQL data object, not the
     * whole body.
     */
    public final ApiResponse parseGraphqlResponse(Response response) {
        ApiError error = errorFromHttpCode(response);
        if (error != null) {
            closeBody(response);
            // httpcdoe err.
            ApiResponse apiResponse = ApiResponse.createHolder().holder;
            apiResponse.error = error;
            return apiResponse;
        }

        int code = response.code();

        ResponseBody body = response.body();
        if (body != null) {
            String bodyString = null;
            try {
                bodyString = body.string();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (bodyString != null) {
                if (bodyString.startsWith("<html>")) {
                    ApiResponse apiResponse = ApiResponse.createHolder().holder;
                    apiResponse.error = ErrorCode.SERVICE_ERROR_HTML.error;
                    return apiResponse;
                } else {
                    try {
                        JSONObject bodyJson = new JSONObject(bodyString);
                        String message = "unknown";
                        if (!bodyJson.isNull("message")) {
                            message = bodyJson.getString("message");
                        }
                        int apiCode = -1;
                        if (!bodyJson.isNull("code")) {
                            apiCode = bodyJson.getInt("code");
                        }

                        if (code == 200) {
                            // Both fields must be present and not null for the encrypted form; if
                            // either is missing, the reply is handled as plain.
                            if (!bodyJson.isNull("data") && !bodyJson.isNull("key")) {
                                AppLogger.logMessage("WCoreApi", "加密模式");
                                String dataJsonEncoded = null;
                                String dataJsonKey = null;
                                try {
                                    dataJsonEncoded = bodyJson.getString("data");
                                    dataJsonKey = bodyJson.getString("key");
                                } catch (JSONException e) {
                                    AppLogger.logMessage("WCoreApi", "加密模式" + e.getMessage());
                                    e.printStackTrace();
                                    ApiResponse apiResponse = ApiResponse.createHolder().holder;
                                    apiResponse.error = ErrorCode.DATA_PARSE_FAILURE.error;
                                    return apiResponse;
                                }

                                HashMap dataBodyMap = CompatUtils.createMap("data", dataJsonEncoded);
                                dataBodyMap.put("key", dataJsonKey);

                                // The decrypted map must hold the GraphQL result as a JSON string
                                // under "data". A null map is turned into DECRYPTION_FAILED by
                                // checkDecryptedMap.
                                Map<String, String> decryptMap = CryptoHelper.getInstance().decryptMap(dataBodyMap);

                                ApiResponse checkResponse = checkDecryptedMap(decryptMap);
                                if (checkResponse != null) {
                                    return checkResponse;
                                }

                                String bodyJsonString = decryptMap.get("data");
                                String config;
                                if (decryptMap.containsKey("config")) {
                                    config = decryptMap.get("config");
                                }

                                String strategy;
                                if (decryptMap.containsKey("strategy")) {
                                    strategy = decryptMap.get("strategy");
                                }

                                if (bodyJsonString != null) {
                                    AppLogger.logMessage("WCoreApi", "GCResponseResultGraphQL bodyJson:" + bodyJsonString);
                                    try {
                                        JSONObject bodyJsonObj = new JSONObject(bodyJsonString);

                                        // Only the first entry of a non-empty errors array is
                                        // used. Its message is expected to be a JSON object text
                                        // carrying the real message and code.
                                        if (!bodyJsonObj.isNull("errors")) {

                                            JSONArray errorsArray = bodyJsonObj.getJSONArray("errors");
                                            if (errorsArray.length() > 0) {
                                                String firstErrorMessage = errorsArray.getJSONObject(0).getString("message");
                                                try {
                                                    // A message that is not wrapped in braces makes
                                                    // SYSTEM_ERROR be thrown and then caught just below.
                                                    // A JSONException while reading the inner object
                                                    // also ends as SYSTEM_ERROR.
                                                    if (firstErrorMessage.startsWith("{") && firstErrorMessage.endsWith("}")) {
                                                        JSONObject messageJsonObj = new JSONObject(firstErrorMessage);
                                                        String messageData = messageJsonObj.getString("message");
                                                        int messageErrorCode = messageJsonObj.getInt("code");
                                                        ApiError e1 = new ApiError(messageData, messageErrorCode);
                                                        // Passing the error to handleError lets
                                                        // ILLEGAL_REQUEST trigger re-authentication and
                                                        // UNAUTHORIZED trigger a token refresh before the
                                                        // error is returned.
                                                        handleError(e1);
                                                        ApiResponse apiResponse = ApiResponse.createHolder().holder;
                                                        apiResponse.error = e1;
                                                        return apiResponse;
                                                    } else {
                                                        throw ErrorCode.SYSTEM_ERROR.error;
                                                    }

                                                } catch (Exception exception) {
                                                    exception.printStackTrace();
                                                    ApiResponse apiResponse = ApiResponse.createHolder().holder;
                                                    apiResponse.error = ErrorCode.SYSTEM_ERROR.error;
                                                    return apiResponse;
                                                }
                                            } else {
                                                // An errors key holding an empty array is reported
                                                // as ERROR_NOT_CONTENT, not as success.
                                                ApiResponse apiResponse = ApiResponse.createHolder().holder;
                                                apiResponse.error = ErrorCode.ERROR_NOT_CONTENT.error;
                                                return apiResponse;
                                            }
                                        } else {

                                            // Throws if the decrypted result has no data object,
                                            // and the catch below turns that into
                                            // DATA_PARSE_FAILURE.
                                            JSONObject dataJsonObj = bodyJsonObj.getJSONObject("data");


                                            ApiResponse apiResponse = ApiResponse.createHolder().holder;
                                            apiResponse.json = dataJsonObj;
                                            return apiResponse;
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        ApiResponse apiResponse = ApiResponse.createHolder().holder;
                                        apiResponse.error = ErrorCode.DATA_PARSE_FAILURE.error;
                                        return apiResponse;
                                    }
                                } else {
                                    ApiResponse apiResponse = ApiResponse.createHolder().holder;
                                    apiResponse.error = ErrorCode.DECRYPTION_FAILED.error;
                                    return apiResponse;
                                }


                            } else {
                                try {
                                    if (!bodyJson.isNull("errors")) {
                                        JSONArray errorsArray = bodyJson.getJSONArray("errors");
                                        if (errorsArray.length() > 0) {
                                            String firstErrorMessage = errorsArray.getJSONObject(0).getString("message");
                                            // Unlike the encrypted branch, the message is parsed
                                            // with no brace check. Plain-text messages throw
                                            // JSONException here and end as DATA_PARSE_FAILURE,
                                            // not SYSTEM_ERROR.
                                            JSONObject messageJsonObj = new JSONObject(firstErrorMessage);
                                            String messageData = messageJsonObj.getString("message");
                                            int messageErrorCode = messageJsonObj.getInt("code");
                                            ApiError e1 = new ApiError(messageData, messageErrorCode);
                                            handleError(e1);
                                            ApiResponse apiResponse = ApiResponse.createHolder().holder;
                                            apiResponse.error = e1;
                                            return apiResponse;
                                        } else {
                                            ApiResponse apiResponse = ApiResponse.createHolder().holder;
                                            apiResponse.error = ErrorCode.ERROR_NOT_CONTENT.error;
                                            return apiResponse;
                                        }
                                    } else {
                                        String logText = "GCResponseResultGraphQL: " + bodyJson.toString(4);
                                        AppLogger.logMessage("WCoreApi", logText);
                                        // Here code and message are read with the strict getters.
                                        // A plain reply without code fails as DATA_PARSE_FAILURE,
                                        // even though the lenient read above defaulted it to -1.
                                        int bizCode = bodyJson.getInt("code");
                                        if (bizCode != 0) {
                                            String bizMessage = bodyJson.getString("message");
                                            ApiResponse apiResponse = ApiResponse.createHolder().holder;
                                            apiResponse.error = new ApiError(bizMessage, bizCode);
                                            return apiResponse;
                                        } else {
                                            JSONObject dataJsonObj = bodyJson.getJSONObject("data");
                                            ApiResponse apiResponse = ApiResponse.createHolder().holder;
                                            apiResponse.json = dataJsonObj;
                                            return apiResponse;
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    ApiResponse apiResponse = ApiResponse.createHolder().holder;
                                    apiResponse.error = ErrorCode.DATA_PARSE_FAILURE.error;
                                    return apiResponse;
                                }
                            }

                        } else if (code == 401) {
                            handleError(ErrorCode.UNAUTHORIZED.error);
                            ApiResponse apiResponse = ApiResponse.createHolder().holder;
                            apiResponse.error = new ApiError(message, apiCode);
                            return apiResponse;
                        } else {
                            // 不是200的错误码
                            ApiResponse apiResponse = ApiResponse.createHolder().holder;
                            apiResponse.error = new ApiError(message, apiCode);
                            return apiResponse;
                        }
                    } catch (JSONException e) {
                        // A body that is not valid JSON maps to SYSTEM_ERROR here, while
                        // parseRestResponse reports the same case as DATA_PARSE_FAILURE.
                        ApiResponse apiResponse = ApiResponse.createHolder().holder;
                        apiResponse.error = ErrorCode.SYSTEM_ERROR.error;
                        return apiResponse;
                    }
                }
            } else {
                ApiResponse apiResponse = ApiResponse.createHolder().holder;
                apiResponse.error = ErrorCode.NULL_BODY_STRING.error;
                return apiResponse;
            }
        } else {
            // http body 为null
            ApiResponse apiResponse = ApiResponse.createHolder().holder;
            apiResponse.error = ErrorCode.NULL_BODY.error;
            return apiResponse;
        }
    }

    /**
     * Returns null as the signal to continue, and a response holding DECRYPTION_FAILED when
     * decryption produced no map. Callers return that response unchanged.
     */
    public static ApiResponse checkDecryptedMap(Map decryptMap) {
        if (decryptMap == null) {
            ApiResponse apiResponse = ApiResponse.createHolder().holder;
            apiResponse.error = ErrorCode.DECRYPTION_FAILED.error;
            return apiResponse;
        } else {
            return null;
        }
    }

    /**
     * Used on the paths that return without reading the body, so the connection goes back to
     * OkHttp's pool.
     */
    private static void closeBody(Response response) {
        if (response != null && response.body() != null) {
            response.body().close();
        }
    }


    /**
     * Executes synchronously on the calling thread, so it must not run on Android's main thread.
     * The caller owns the returned Response and must read or close its body.
     */
    public final Response postRequest(String url, String json, HashMap params) throws IOException {

        Request.Builder builder = new Request.Builder();
        // 附加请求
        if (params != null) {

            Set<String> PARAMSKEYSET = params.keySet();

            for (String key : PARAMSKEYSET) {
                // Every value in params must be a String. The cast happens outside the try, so any
                // other type makes a ClassCastException leave this method.
                String value = (String) params.get(key);
                if (key != null && value != null) {
                    try {
                        // OkHttp rejects header names or values with invalid characters by
                        // throwing. That header is skipped and the request is still sent without
                        // it.
                        builder.addHeader(key, value);
                    } catch (Exception e) {
                        e.printStackTrace();
                        continue;
                    }
                } else {
                    continue;
                }
            }
        }
        builder.url(url);
        MediaType mediaType = jsonMediaType;
        RequestBody requestBody = RequestBody.Companion.create(json, mediaType);
        builder.post(requestBody);
        Response response = httpClient.newCall(builder.build()).execute();
        return response;
    }

    /**
     * Plain GET with no headers from buildHeaders. It blocks like postRequest, and the caller must
     * close the response.
     */
    public final Response getUrl(String url) throws IOException {


        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.get();
        Response response = httpClient.newCall(builder.build()).execute();
        return response;
    }

    /**
     * Tries the base URLs in list order and returns the first response of any HTTP status, 5xx
     * included. Only an IOException such as a timeout moves on to the next URL. The path is
     * appended directly, so each base URL must end with a slash. Returns null when the list is
     * empty or every attempt fails.
     */
    public final Response postToAllServers(String path, String json, HashMap params) {
        // Iterating a CopyOnWriteArrayList walks a snapshot, so changes to the URL list during a
        // call do not affect this loop.
        for (String _url : (CopyOnWriteArrayList<String>) WCoreData.get().coreServerUrls) {
            try {
                Response response = postRequest(_url + path, json, params);
                if (response != null) {
                    return response;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Returns NOT_CONFIG_CORE_SERVER when no base URLs are configured. Connectivity is checked
     * only when connectivityCheck is set. Otherwise a null result means go ahead.
     */
    public final ApiError checkNetworkState() {
        ApiError error = null;
        if (WCoreData.get().coreServerUrls.size() == 0) {
            error = ErrorCode.NOT_CONFIG_CORE_SERVER.error;
        } else {
            if (connectivityCheck != null) {
                int notAvailable = NetworkConstants.NOT_AVAILABLE;
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) WCoreData.get().getContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                // getActiveNetworkInfo returns null when there is no default network, which is
                // treated like an unavailable network.
                if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable()) {
                    error = ErrorCode.NETWORK_UNAVAILABLE.error;
                }
            }
        }
        return error;
    }

    /**
     * Wraps the given text under a single "params" key, encrypts it with CryptoHelper and returns
     * the resulting map as JSON text. If encryption fails, the input is returned unencrypted.
     * bodyJson must not be null, because the fallback calls toString on it outside the try.
     */
    public static String encryptParamsToJson(String bodyJson) {
        try {
            Map params = new TreeMap<>();
            params.put("params", bodyJson.toString());
            Map encrypt = CryptoHelper.getInstance().encryptMap(params);
            return new JSONObject(encrypt).toString();
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return bodyJson.toString();
    }


    /**
     * Produces {"query": ...} for a GraphQL request body and returns null if building fails.
     */
    public static String buildQueryBody(String query) {
        try {
            JSONObject param = new JSONObject();
            param.put("query", query);
            return param.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Unlike postToAllServers, headers are rebuilt for each server tried, so every attempt has its
     * own X-REQUEST-UUID and X-TIMESTAMP. The body is sent as given, and the first response of any
     * status is returned.
     */
    public final Response postGraphql(String bodyJson) {
        for (String _url : (CopyOnWriteArrayList<String>) WCoreData.get().coreServerUrls) {
            try {
                HashMap headers = buildHeaders();
                String coreId = WCoreData.get().getString("client_id");

                // The GraphQL path includes the stored client_id, giving
                // core/prod/<client_id>/graphql under each base URL.
                Response response = postRequest(_url + "core/prod/" + coreId + "/graphql", bodyJson, headers);
                if (response != null) {
                    return response;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Returns NO_UPDATE whenever the reply has no update content. That covers missing outer data,
     * missing data or key in the encrypted part, and no data after decryption. Only network, HTTP,
     * envelope or decryption failures come back as errors.
     */
    public final ApiResult<GCClientUpdate> getClientUpdate() {

        ApiError error = checkNetworkState();
        if (error != null) {
            ApiResult<GCClientUpdate> apiResult = ApiResult.<GCClientUpdate>builder().result;
            apiResult.error = error;
            return apiResult;
        }

        HashMap params = new HashMap<>();
        params.put("client_id", WCoreData.get().getString("client_id"));
        params.put("client_secret", WCoreData.get().getString("client_secret"));
        params.put("channel_id", WCoreData.get().getString("channel_id"));
        params.put("app_version_code", String.valueOf(AppInfo.getInstance().getVersionCode()));
        // the client secret is kept out of the log
        HashMap loggedParams = new HashMap<>(params);
        loggedParams.remove("client_secret");
        AppLogger.logMessage("WCoreApi", "" + GsonHolder2.getInstance().prettyGson.toJson(loggedParams));
        HashMap headers = buildHeaders();

        // The body carries the client secret in plain JSON. Only the logged copy above has it
        // removed.
        Response coreResponse = postToAllServers("core/api/client/update", GsonHolder2.getInstance().gson.toJson(params), headers);

        if (coreResponse == null) {
            return new ApiResult<>(ErrorCode.REQUEST_FAILURE.error);
        }

        ApiResponse json = parseRestResponse(coreResponse);
        if (json.error != null) {
            ApiResult<GCClientUpdate> apiResult = ApiResult.<GCClientUpdate>builder().result;
            apiResult.error = json.error;
            return apiResult;
        }

        try {
            JSONObject resultJsonObj = json.json;
            AppLogger.logMessage("WCoreApi", "getGCClientUpdate:\n" + resultJsonObj.toString(4));
            if (resultJsonObj.isNull("data")) {
                return new ApiResult<>(GCClientUpdate.newBuilder().updateCategory(GCUpdateCategory.NO_UPDATE).build());
            }

            // The reply is nested twice: the REST envelope's data holds an encrypted data and key
            // pair, which decrypt to a map whose data entry is the GCClientUpdate JSON.
            JSONObject encryptJsonObj = resultJsonObj.getJSONObject("data");
            if (encryptJsonObj.isNull("data") || encryptJsonObj.isNull("key")) {
                return new ApiResult<>(GCClientUpdate.newBuilder().updateCategory(GCUpdateCategory.NO_UPDATE).build());
            }
            String dataJsonEncoded = encryptJsonObj.getString("data");
            String dataJsonKey = encryptJsonObj.getString("key");

            HashMap<String, String> encodedJsonMap = new HashMap<>();
            encodedJsonMap.put("data", dataJsonEncoded);
            encodedJsonMap.put("key", dataJsonKey);

            Map decryptMap = CryptoHelper.getInstance().decryptMap(encodedJsonMap);
            if (decryptMap == null) {
                ApiResult<GCClientUpdate> apiResult = ApiResult.<GCClientUpdate>builder().result;
                apiResult.error = ErrorCode.DATA_PARSE_FAILURE.error;
                return apiResult;
            }
            AppLogger.logMessage("WCoreApi", "decrypt:" + decryptMap.toString());
            Object data2 = decryptMap.get("data");
            if (data2 == null) {
                return new ApiResult<>(GCClientUpdate.newBuilder().updateCategory(GCUpdateCategory.NO_UPDATE).build());
            }
            AppLogger.logMessage("WCoreApi", "getGCClientUpdate data2:" + data2);
            // Gson maps the decrypted JSON onto GCClientUpdate. Any exception here, including bad
            // JSON, ends in the catch below as DATA_PARSE_FAILURE.
            GCClientUpdate gsonData = GsonHolder2.getInstance().gson.fromJson(data2.toString(), GCClientUpdate.class);
            ApiResult<GCClientUpdate> apiResult = ApiResult.<GCClientUpdate>builder().result;
            apiResult.data = gsonData;
            return apiResult;
        } catch (Exception e) {
            e.printStackTrace();
            ApiResult<GCClientUpdate> apiResult = ApiResult.<GCClientUpdate>builder().result;
            apiResult.error = ErrorCode.DATA_PARSE_FAILURE.error;
            return apiResult;
        }

    }

    /**
     * Obtains a new user token. Client info plus optionalParams are encrypted into a body, posted
     * to the auth endpoint with only an X-CENTER header, and the envelope's data string comes back
     * as the token. optionalParams must not be null, because its key set is read without a check.
     * The caller decides whether to store the token.
     */
    public final ApiResult requestClientAuth(HashMap optionalParams) {

        ApiError error = checkNetworkState();
        if (error != null) {
            ApiResult<String> apiResult = ApiResult.<String>builder().result;
            apiResult.error = error;
            return apiResult;
        }


        // Check Umeng Device Info
        String umeng_oaid = WCoreData.get().getString("umeng_oaid");
        String umeng_id = WCoreData.get().getString("umeng_id");

        // If either stored device id is blank, a fetch is started through Analytics and the thread
        // sleeps one second before re-reading. This call therefore blocks at least that long, and
        // an interrupt during the wait is rethrown as a RuntimeException.
        if (CoreDataHandler.isBlank(umeng_oaid) || CoreDataHandler.isBlank(umeng_id)) {
            Analytics.getInstance().getId();
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            umeng_oaid = WCoreData.get().getString("umeng_oaid");
            umeng_id = WCoreData.get().getString("umeng_id");
        }


        JSONObject bodyObj = new JSONObject();

        try {
            ClientInfoHolder provider;
            // Creates the ClientInfoHolder singleton under its class lock on first use, so
            // concurrent auth calls share one instance.
            synchronized (ClientInfoHolder.class) {
                if (ClientInfoHolder.instance == null) {
                    ClientInfoHolder.instance = new ClientInfoHolder();
                }
                provider = ClientInfoHolder.instance;
            }
            String clientInfoJsonString = provider.getInfoJson();
            JSONObject clientInfoJson = new JSONObject(clientInfoJsonString);
            // 写入
            Iterator<String> iterator = clientInfoJson.keys();
            // A TreeMap keeps the keys sorted, so the map given to encryptMap has a fixed order
            // for the same input.
            TreeMap treeMap = new TreeMap();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // Every client info value is stored as its string form, so a number 1 becomes "1"
                // and nested JSON becomes its text.
                String value = clientInfoJson.get(key).toString();
                if (!CoreDataHandler.isBlank(key) && value != null) {
                    treeMap.put(key, value);
                }
            }

            // 写入optionalParams
            Set<String> optionalKeySet = optionalParams.keySet();

            // Optional params are written after client info and replace entries with the same key.
            // Values that are null or blank are skipped. Example: client info {"a":1} with
            // optional {"a":"x","w_core_2":"2"} gives {a=x, w_core_2=2}.
            for (String _key : optionalKeySet) {
                Object objectValue = optionalParams.get(_key);
                if (objectValue != null) {
                    String valueString = objectValue.toString();
                    if (!CoreDataHandler.isBlank(valueString)) {
                        treeMap.put(_key, valueString);
                    }
                }
            }

            AppLogger.logMessage("WCoreApi", "source params : " + GsonHolder2.getInstance().gson.toJson(treeMap).toString());

            Map encryptResult = CryptoHelper.getInstance().encryptMap(treeMap);
            String data = (String) encryptResult.get("data");
            String key = (String) encryptResult.get("key");

            WCoreData coreData = WCoreData.get();
            if (coreData.osBrand == null) {
                // The OS brand is cached on WCoreData the first time, so later auth calls reuse it
                // for "source".
                coreData.osBrand = DeviceUtils.getOsBrand();
            }
            bodyObj.put("source", coreData.osBrand);
            String clientId = WCoreData.get().getString("client_id");
            bodyObj.put("client_id", clientId);
            bodyObj.put("runtime", "native");
            bodyObj.put("os", DeviceUtils.getOsBrand());
            bodyObj.put("e", "ra");
            bodyObj.put("data", data);
            bodyObj.put("key", key);

            AppLogger.logMessage("WCoreApi", "客户端授权" + bodyObj.toString(4));
        } catch (JSONException e) {
            e.printStackTrace();
            ApiResult<String> apiResult = ApiResult.<String>builder().result;
            apiResult.error = ErrorCode.REQUEST_PARAMS_ERROR.error;
            return apiResult;
        }


        // Only X-CENTER is sent, without buildHeaders, so the auth call carries no Authorization
        // or X-DRAVATOR-TOKEN header.
        HashMap _headers = CompatUtils.createMap("X-CENTER", "USER");
        Response coreResponse = postToAllServers("core/api/client/auth", bodyObj.toString(), _headers);


        if (coreResponse == null) {
            return new ApiResult<>(ErrorCode.REQUEST_FAILURE.error);
        }

        // Parsed as a REST envelope, so the token is returned only for status 200 with code 0.
        ApiResponse json = parseRestResponse(coreResponse);
        if (json.error != null) {
            ApiResult<String> apiResult = ApiResult.<String>builder().result;
            apiResult.error = json.error;
            return apiResult;
        }

        try {
            String _tokenString = json.json.getString("data");
            ApiResult<String> apiResult = ApiResult.<String>builder().result;
            apiResult.data = _tokenString;
            return apiResult;
        } catch (JSONException e) {
            e.printStackTrace();
            return new ApiResult<>(ErrorCode.DATA_PARSE_FAILURE.error);
        }
    }

    /**
     * Makes sure a user token exists, refreshing and storing one first if needed, then posts an
     * empty JSON body and decrypts the auth_info string out of the reply. The response is parsed
     * here directly rather than through parseRestResponse.
     */
    public final ApiResult<String> getAlipayAuthInfo() {

        ApiError error = checkNetworkState();
        if (error != null) {
            ApiResult<String> apiResult = ApiResult.<String>builder().result;
            apiResult.error = error;
            return apiResult;
        }

        String userToken = WCoreData.get().getString("user_token");
        if (CoreDataHandler.isBlank(userToken)) {
            // refresh usertoken
            ApiResult newTokenResponse = WCoreApi.refreshUserToken();
            if (newTokenResponse.error != null) {
                return new ApiResult<>(ErrorCode.UNAUTHORIZED.error);
            } else {
                userToken = (String) newTokenResponse.data;
                // writing to core data.
                WCoreData.get().setString("user_token", userToken);
            }
        }

        HashMap headers = buildHeaders();

        Response response = postToAllServers("core/api/alipay/authinfo", "{}", headers);

        // A null response from postToAllServers turns into REQUEST_FAILURE at this point, so
        // response is not null past this check.
        error = errorFromHttpCode(response);
        if (error != null) {
            closeBody(response);
            return new ApiResult<>(error);
        }

        int code = response.code();

        // Any non-200 status that errorFromHttpCode did not map, such as 404, becomes
        // REQUEST_FAILURE, and the server's message is dropped.
        if (code != 200) {
            closeBody(response);
            error = ErrorCode.REQUEST_FAILURE.error;
            return new ApiResult<>(error);
        } else {
            String responseBody;
            try {
                responseBody = response.body().string();
            } catch (IOException e) {
                e.printStackTrace();
                return new ApiResult<>(ErrorCode.REQUEST_FAILURE.error);
            }
            try {
                JSONObject bodyObj = new JSONObject(responseBody);
                // code and message are read with the strict getters, so a reply missing either one
                // becomes DATA_PARSE_FAILURE.
                int responseCode = bodyObj.getInt("code");
                String responseMessage = bodyObj.getString("message");

                if (responseCode == 0) {
                    JSONObject dataObj = bodyObj.getJSONObject("data");
                    // The data object must be a flat map of strings, such as data and key, which
                    // Gson converts into the map CryptoHelper decrypts.
                    Map map = GsonHolder2.getInstance().gson.fromJson(dataObj.toString(), new TypeToken<Map<String, String>>() {
                    }.getType());
                    Map decryptMap = CryptoHelper.getInstance().decryptMap(map);

                    ApiResponse response1 = checkDecryptedMap(decryptMap);
                    if (response1 != null) {
                        return new ApiResult<>(response1.error);
                    }
                    String authInfo = decryptMap.get("auth_info").toString();
                    return new ApiResult<>(authInfo);

                } else {
                    return new ApiResult<>(new ApiError(responseMessage, responseCode));
                }

            } catch (JSONException e) {
                e.printStackTrace();
                ApiResult apiResult = new ApiResult<>(0);
                apiResult.error = ErrorCode.DATA_PARSE_FAILURE.error;
                return apiResult;
            }
        }
    }

    /**
     * Needs a stored user token. The three values are encrypted together with CryptoHelper, and
     * the Gson JSON of the encrypted map is the request body. On success the result holds the
     * boolean data field of the envelope.
     */
    public final ApiResult<Boolean> bindAlipay(String authCode, String alipayUserId, String alipayTargetId) {

        ApiError error = checkNetworkState();
        if (error != null) {
            ApiResult<Boolean> apiResult = ApiResult.<Boolean>builder().result;
            apiResult.error = error;
            return apiResult;
        }

        // Returns UNAUTHORIZED without any request when no token is stored. Unlike
        // getAlipayAuthInfo, no refresh is attempted.
        if (!isLoggedIn()) {
            return new ApiResult<>(ErrorCode.UNAUTHORIZED.error);
        }

        HashMap req = CompatUtils.createMap("auth_code", authCode);
        req.put("user_id", alipayUserId);
        req.put("target_id", alipayTargetId);
        Map encrypted = CryptoHelper.getInstance().encryptMap(req);
        HashMap headers = buildHeaders();
        Response coreResponse = postToAllServers("core/api/alipay/bind", GsonHolder2.getInstance().gson.toJson(encrypted), headers);
        if (coreResponse == null) {
            return new ApiResult<>(ErrorCode.REQUEST_FAILURE.error);
        } else {
            ApiResponse json = parseRestResponse(coreResponse);
            if (json.error != null) {
                ApiResult<Boolean> apiResult = ApiResult.<Boolean>builder().result;
                apiResult.error = json.error;
                return apiResult;
            }

            JSONObject jsonObject = json.json;

            try {
                // getBoolean accepts true or false and the strings "true" or "false". Any other
                // data value becomes DATA_PARSE_FAILURE.
                boolean data = jsonObject.getBoolean("data");
                return new ApiResult<>(Boolean.valueOf(data));
            } catch (JSONException e) {
                ApiResult<Boolean> apiResult = ApiResult.<Boolean>builder().result;
                apiResult.error = ErrorCode.DATA_PARSE_FAILURE.error;
                return apiResult;
            }
        }
    }

    /**
     * Follows the same request and parsing steps as bindAlipay against the wechat bind path. It
     * declares a raw ApiResult, but every path fills it with a Boolean or an error.
     */
    public final ApiResult bindWechat() {

        ApiError error = checkNetworkState();
        if (error != null) {
            ApiResult<Boolean> apiResult = ApiResult.<Boolean>builder().result;
            apiResult.error = error;
            return apiResult;
        }

        if (!isLoggedIn()) {
            return new ApiResult<>(ErrorCode.UNAUTHORIZED.error);
        }

        // The request map holds one code entry whose value is null, and the whole map goes through
        // encryptMap.
        HashMap req = new HashMap();
        req.put("code", null);
        Map encrypted = CryptoHelper.getInstance().encryptMap(req);
        HashMap headers = buildHeaders();
        Response coreResponse = postToAllServers("core/api/wechat/bind", GsonHolder2.getInstance().gson.toJson(encrypted), headers);
        if (coreResponse == null) {
            return new ApiResult<>(ErrorCode.REQUEST_FAILURE.error);
        } else {
            ApiResponse json = parseRestResponse(coreResponse);
            if (json.error != null) {
                ApiResult<Boolean> apiResult = ApiResult.<Boolean>builder().result;
                apiResult.error = json.error;
                return apiResult;
            }

            JSONObject jsonObject = json.json;
            try {
                boolean data = jsonObject.getBoolean("data");
                return new ApiResult<>(Boolean.valueOf(data));
            } catch (JSONException e) {
                ApiResult<Boolean> apiResult = ApiResult.<Boolean>builder().result;
                apiResult.error = ErrorCode.DATA_PARSE_FAILURE.error;
                return apiResult;
            }
        }
    }

    /**
     * Returns true only when the server replies 200 with code 0 and data true. A blank token,
     * missing network, no response, an HTTP or envelope error, or an unreadable data field all
     * give false, so false does not separate a rejected token from a failed request.
     */
    public final boolean checkToken(String userTokenString) {
        if (CoreDataHandler.isBlank(userTokenString)) {
            return false;
        }

        if (checkNetworkState() != null) {
            return false;
        }

        HashMap req = CompatUtils.createMap("token", userTokenString);

        req.put("app_version_code", String.valueOf(AppInfo.getInstance().getVersionCode()));
        req.put("channel_id", WCoreData.get().getString("channel_id"));
        req.put("install_id", WCoreData.get().getString("install_id"));
        // Only X-CENTER is sent, not the headers from buildHeaders, so this check carries no
        // Authorization header and relies only on the token in the body.
        HashMap _headers = new HashMap();
        _headers.put("X-CENTER", "USER");
        Response coreResponse = postToAllServers("core/api/token/check", GsonHolder2.getInstance().gson.toJson(req), _headers);
        // coreResponse may be null here. parseRestResponse handles that through errorFromHttpCode,
        // which yields REQUEST_FAILURE and therefore false.
        ApiResponse json = parseRestResponse(coreResponse);
        if (json.error == null) {
            try {
                JSONObject data = json.json;
                boolean state = data.getBoolean("data");
                return state;
            } catch (Exception e) {
                return false;
            }
        } else {
            return false;
        }
    }


}
