// Stand-in for the NetEase anti-cheat SDK (com.netease.htprotect, not served by a registry): no vendor server. Init succeeds once an app
// id is given; a token is an opaque id made on this device for the business id (the vendor's server
// would vouch for it, none does here); ioctl reads what it can of the device itself.
package com.netease.htprotect;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.netease.htprotect.callback.HTPCallback;
import com.netease.htprotect.result.AntiCheatResult;

import java.io.File;
import java.security.MessageDigest;
import java.util.UUID;

public class HTProtect {
    private static volatile Context context;
    private static volatile String appId;

    public static void init(Context ctx, String id, HTPCallback callback, HTProtectConfig config) {
        if (ctx == null || id == null || id.isEmpty()) {
            if (callback != null) {
                callback.onReceive(-1, "invalid parameter");
            }
            return;
        }
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        appId = id;
        if (callback != null) {
            callback.onReceive(200, "init success");
        }
    }

    public static AntiCheatResult getToken(int timeoutMs, String businessId) {
        AntiCheatResult result = new AntiCheatResult();
        result.businessId = businessId;
        if (context == null) {
            result.code = AntiCheatResult.NOT_INIT;
            result.codeStr = "not init";
            return result;
        }
        result.code = AntiCheatResult.OK;
        result.codeStr = "ok";
        result.token = sha256(appId + ":" + businessId + ":" + ioctl(3, "") + ":" + UUID.randomUUID());
        return result;
    }

    public static String ioctl(int request, String data) {
        switch (request) {
            case 1: // emulator name, empty on a real device
                String hw = Build.HARDWARE == null ? "" : Build.HARDWARE;
                return hw.contains("goldfish") || hw.contains("ranchu") || hw.contains("vbox") ? hw : "";
            case 2: // root
                for (String p : new String[] {"/system/bin/su", "/system/xbin/su", "/sbin/su"}) {
                    if (new File(p).exists()) {
                        return "1";
                    }
                }
                return "0";
            case 3: // device id
                return context == null ? "" : String.valueOf(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
            case 7:
            case 9:
                return "stand-in-1.0";
            case 14: // status
                return context == null ? "0" : "1";
            default:
                return "";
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
