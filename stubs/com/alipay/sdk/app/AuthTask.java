// Stand-in for Alipay's sign-in SDK (com.alipay.sdk.app.AuthTask). The served alipaysdk-android loads
// under Robolectric, but its authV2 has to reach Alipay's servers and, offline, always answers
// resultStatus 4000; this stand-in signs in the device's own local account instead. authV2 reads the
// auth info (k=v&k=v as the app's server signs it) and answers as Alipay does: resultStatus 9000 with
// result "success=true&result_code=200&app_id=..&auth_code=..&scope=..&alipay_open_id=..&user_id=..&target_id=..",
// or resultStatus 4000 when the info lacks app_id.
package com.alipay.sdk.app;

import android.app.Activity;
import android.provider.Settings;

import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AuthTask {
    private final Activity activity;

    public AuthTask(Activity activity) {
        this.activity = activity;
    }

    public synchronized Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> info = new HashMap<>();
        if (authInfo != null) {
            for (String pair : authInfo.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    info.put(pair.substring(0, eq), decode(pair.substring(eq + 1)));
                }
            }
        }
        Map<String, String> result = new HashMap<>();
        String appId = info.get("app_id");
        if (appId == null || appId.isEmpty()) {
            result.put("resultStatus", "4000");
            result.put("result", "");
            result.put("memo", "参数错误");
            return result;
        }
        String deviceAccount = String.valueOf(Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
        String digest = sha256(appId + ":" + deviceAccount);
        // Alipay user ids are 2088 followed by 12 digits
        String userId = "2088" + String.format("%012d", Long.parseLong(digest.substring(0, 12), 16) % 1000000000000L);
        String scope = info.containsKey("scope") ? info.get("scope") : "kuaijie";
        result.put("resultStatus", "9000");
        result.put("result", "success=true&result_code=200&app_id=" + appId
                + "&auth_code=" + UUID.randomUUID().toString().replace("-", "")
                + "&scope=" + scope
                + "&alipay_open_id=" + digest.substring(12, 44)
                + "&user_id=" + userId
                + "&target_id=" + (info.containsKey("target_id") ? info.get("target_id") : ""));
        result.put("memo", "");
        return result;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static String sha256(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
