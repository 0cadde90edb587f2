/*
 * Builds a result map for a token request by starting the SDK through YdSdkInitializer when
 * needed, resolving a business target from WCoreData configuration, and calling
 * HTProtect.getToken. Every return path puts the yd_init and yd_init_success flags in the map. The
 * two early returns carry a yd_error code instead of SDK output. The full path also adds the
 * result code, the token fields on success, and several ioctl readings.
 */
package com.dravator.sdk.impl.yd;

import android.content.Context;

import com.netease.htprotect.HTProtect;
import com.netease.htprotect.result.AntiCheatResult;
import com.dravator.common.data.WCoreData;

import java.util.HashMap;
import java.util.Map;

import unnamed.CoreDataHandler;
import unnamed.TokenProvider;
import unnamed.YdSdkInitializer;

public class Adapter implements TokenProvider {
    @Override
    public Map<String, Object> getToken(String name) {
        // Initialization happens lazily with the context from WCoreData, so getToken works even if
        // init was never called. The flags are read after this attempt, so the map reports the
        // state it left behind.
        if (!YdSdkInitializer.initialized) {
            YdSdkInitializer.init(WCoreData.get().getContext());
        }
        Map<String, Object> map = new HashMap<>();

        String appid = WCoreData.get().getString("yd_appid");
        if (CoreDataHandler.isBlank(appid)) {
            map.put("yd_error", "no_config_appid");
            map.put("yd_init", YdSdkInitializer.initialized);
            map.put("yd_init_success", YdSdkInitializer.initSucceeded);
            return map;
        }

        // Known action names map to configured business ids; anything else is used as given
        String target = name;
        // The match ignores case: "YD_LOGIN" resolves to the yd_login_id value, while a name such
        // as "pay" passes through unchanged.
        if ("yd_register".equalsIgnoreCase(name)) {
            target = WCoreData.get().getString("yd_register_id");
        } else if ("yd_login".equalsIgnoreCase(name)) {
            target = WCoreData.get().getString("yd_login_id");
        } else if ("yd_transfer".equalsIgnoreCase(name)) {
            target = WCoreData.get().getString("yd_transfer_id");
        }
        // A blank target covers both a blank name passed in and a known action whose id is not
        // configured.
        if (CoreDataHandler.isBlank(target)) {
            map.put("yd_error", "no_config_target");
            map.put("yd_init", YdSdkInitializer.initialized);
            map.put("yd_init_success", YdSdkInitializer.initSucceeded);
            return map;
        }

        // The timeout falls back to 5000 when yd_sdk_get_token_timeout is not configured.
        AntiCheatResult result = HTProtect.getToken(WCoreData.get().getInt("yd_sdk_get_token_timeout", 5000), target);
        int code = result.code;

        map.put("yd_code", code);
        map.put("yd_init", YdSdkInitializer.initialized);
        map.put("yd_init_success", YdSdkInitializer.initSucceeded);
        // Only code 200 adds the token fields. The business id and code string are each stored
        // under two key spellings, so callers using either spelling find them.
        if (code == 200) {
            map.put("yd_token", result.token);
            map.put("yd_businessId", result.businessId);
            map.put("yd_business_id", result.businessId);
            map.put("yd_codeStr", result.codeStr);
            map.put("yd_code_str", result.codeStr);
        }

        // These readings are added whatever the code, so a failed token call still returns them.
        map.put("yd_emulator_name", HTProtect.ioctl(1, ""));
        map.put("yd_root", HTProtect.ioctl(2, ""));
        map.put("yd_device_id", HTProtect.ioctl(3, ""));
        map.put("yd_version", HTProtect.ioctl(7, ""));
        map.put("yd_version_e", HTProtect.ioctl(9, ""));
        map.put("yd_status", HTProtect.ioctl(14, ""));
        return map;
    }

    public void init(Context context) {
        YdSdkInitializer.init(context);
    }
}
