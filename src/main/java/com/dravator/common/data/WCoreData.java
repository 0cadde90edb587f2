package com.dravator.common.data;

import com.google.gson.reflect.TypeToken;
import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.tencent.mmkv.MMKV;
import com.dravator.app.graphql.gen.types.GCUserStrategy;
import com.dravator.app.graphql.gen.types.WGameStrategyItem;
import com.dravator.common.types.UserAdRecord;
import com.dravator.sdk.ad.framework.adinfo.AdType;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONException;

import unnamed.AppInfo;
import unnamed.CoreDataHandler;
import unnamed.CryptoApkUtils;
import unnamed.DateUtil;
import unnamed.EmulatorChecker;
import unnamed.GsonHolder2;
import unnamed.UserToken;
import unnamed.KvStore;
import unnamed.LifecycleCallbacks;
import unnamed.PermissionChecker2;
import unnamed.SdkUtils2;
import unnamed.AppLogger;
import unnamed.UsbChecker;

public class WCoreData {
    public static WCoreData instance;
    public KvStore store;
    public Context context;
    public final CopyOnWriteArrayList coreServerUrls = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList pendingList;
    public final ArrayList gameStrategyItems = new ArrayList();
    public final CopyOnWriteArrayList userStrategies = new CopyOnWriteArrayList();
    public boolean running = false;
    public final String sessionId;
    public Thread heartbeatThread = null;
    public final ConcurrentHashMap dataMap = new ConcurrentHashMap();
    public int counter;
    public final ConcurrentHashMap cacheMap;
    public final ConcurrentHashMap recordMap;
    public final ConcurrentHashMap extraMap;
    public String cachedIpAddress;
    public String cachedSsid;
    public String osBrand;
    public String cachedInfo;
    public String cachedDetail;

    public static final HashSet reservedKeys = new HashSet();
    public static final HashSet filteredKeys = new HashSet();

    private WCoreData() {
        new CopyOnWriteArraySet();
        new ConcurrentHashMap();
        this.pendingList = new CopyOnWriteArrayList();
        this.counter = 0;
        this.cacheMap = new ConcurrentHashMap();
        this.recordMap = new ConcurrentHashMap();
        this.extraMap = new ConcurrentHashMap();
        this.sessionId = SdkUtils2.md5Hex(UUID.randomUUID().toString()).toLowerCase();
    }

    public Context getContext() {
        return this.context;
    }

    public static void updateFilteredKeys(TreeSet set) {
        HashSet hashSet = filteredKeys;
        try {
            hashSet.clear();
            for (String str : (TreeSet<String>) set) {
                if (str.trim().length() > 0 && !reservedKeys.contains(str)) {
                    hashSet.add(str);
                }
            }
        } catch (Exception unused) {
        }
    }

    public final boolean shouldSuppressAds() {
        String oaid = getString("umeng_oaid");
        if (get().getBooleanValue("ob:" + oaid, false)) {
            return false;
        }
        if (get().getBoolean("enabled_safety_check_emulator") && EmulatorChecker.isEmulator()) {
            return false;
        }
        if (get().getBoolean("enabled_safety_check_root") && AppLogger.isDeviceRooted()) {
            return false;
        }
        String platform = getString("user_attribution_platform");
        if (platform != null && !"NATURE".equalsIgnoreCase(platform)) {
            AppLogger.logMessage("WCoreData", "isAttributionUser:true");
            if (getBoolean("enabled_attribution_checn_review_ad")) {
                if (getBoolean("app_store_review")) {
                    return true;
                }
                if (getBoolean("enabled_attribution_checn_review_ad_review_oaid") && getBoolean("oaid_review")) {
                    return true;
                }
                if (getBoolean("enabled_attribution_checn_review_ad_vpn") && CryptoApkUtils.isVpnConnected()) {
                    return true;
                }
                if (getBoolean("enabled_attribution_checn_review_ad_adb")) {
                    Context appContext = get().getContext();
                    try {
                        // flag 2 is ApplicationInfo.FLAG_DEBUGGABLE
                        if (EmulatorChecker.adbState == -1) {
                            EmulatorChecker.adbState = appContext.getApplicationInfo() != null
                                    && (appContext.getApplicationInfo().flags & 2) != 0 ? 1 : 0;
                        }
                        if (EmulatorChecker.adbState == 1) {
                            return true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (getBoolean("enabled_attribution_checn_review_ad_usb") && UsbChecker.isUsbConnected()) {
                    return true;
                }
            }
        } else {
            try {
                if (getBoolean("enabled_check_review_ad")) {
                    if (getBoolean("oaid_review")) {
                        return true;
                    }
                    if (getBoolean("android_id_review")) {
                        return true;
                    }
                    if (getBoolean("user_id_review")) {
                        return true;
                    }
                    if (getBoolean("device_id_review")) {
                        return true;
                    }
                    if (getBoolean("review_register")) {
                        return true;
                    }
                    if (getBoolean("app_store_review")) {
                        return true;
                    }
                    if (getBoolean("enabled_check_review_ad_vpn") && CryptoApkUtils.isVpnConnected()) {
                        return true;
                    }
                    if (getBoolean("enabled_check_review_ad_adb")) {
                        Context appContext = get().getContext();
                        try {
                            // flag 2 is ApplicationInfo.FLAG_DEBUGGABLE
                            if (EmulatorChecker.adbState == -1) {
                                EmulatorChecker.adbState = appContext.getApplicationInfo() != null
                                        && (appContext.getApplicationInfo().flags & 2) != 0 ? 1 : 0;
                            }
                            if (EmulatorChecker.adbState == 1) {
                                return true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (getBoolean("enabled_check_review_ad_usb") && UsbChecker.isUsbConnected()) {
                        return true;
                    }
                    if (getBoolean("enabled_check_review_ad_accessibility")
                            && EmulatorChecker.isAccessibilityEnabled(get().getContext())) {
                        return true;
                    }
                }
            } catch (Exception ignored) {
            }
        }
        return false;
    }

    public final void init(Context context2) {
        this.context = context2;
        if (this.store == null) {
            this.store = new KvStore();
        }
        KvStore kvStore = this.store;
        String mmkvDir = context2.getCacheDir() + "/mmkv";
        MMKV.initialize(context2, mmkvDir);
        AppLogger.logMessage("IKVImpl", "MMKV " + mmkvDir);
        kvStore.mmkv = MMKV.mmkvWithID(context2.getPackageName());
        kvStore.editor = (kvStore.preferences = context2.getSharedPreferences("com.dravator.sdk.data", 0)).edit();
        if (getLongValue("first_install_timestamp", 0L) == 0L) {
            setLong("first_install_timestamp", System.currentTimeMillis());
        }
        if (CoreDataHandler.isBlank(getString("install_id"))) {
            setString("install_id", SdkUtils2.md5Hex(UUID.randomUUID().toString() + ":" + UUID.randomUUID().toString() + ":" + System.currentTimeMillis()));
        }
        try {
            if (getLongValue("first_install_date", -1L) == -1L) {
                setLong("first_install_date", DateUtil.getCurrentDate());
            }
        } catch (Exception ignored) {
        }
        try {
            Application application = (Application) context2.getApplicationContext();
            if (application != null) {
                application.registerActivityLifecycleCallbacks(new LifecycleCallbacks());
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public static String getUserCreateDate() {
        String format = null;
        try {
            String userToken = get().getString("user_token");
            if (userToken != null) {
                UserToken wrapper = new UserToken(userToken);
                String createTime;
                try {
                    createTime = wrapper.json.get("user_create_time").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                    createTime = null;
                }
                format = DateUtil.dateFormat.format(new Date(Long.valueOf(createTime).longValue()));
            }
        } catch (Exception ignored) {
        }
        return format;
    }

    public final boolean isAdTypeEnabled(AdType type) {
        if (!getBoolean("enabled_ad")) {
            return false;
        }
        if (type == AdType.REWARDED_VIDEO) {
            return getBoolean("enabled_ad_rewarded_video");
        }
        if (type == AdType.SPLASH) {
            return getBoolean("enabled_ad_splash");
        }
        if (type == AdType.NATIVE) {
            return getBoolean("enabled_ad_native");
        }
        if (type == AdType.INTERSTITIAL_FULL) {
            return getBoolean("enabled_ad_interstitial_full");
        }
        return false;
    }

    public final boolean hasAdStrategyOn(AdType type) {
        try {
            Iterator<WGameStrategyItem> it = gameStrategyItems.iterator();
            while (it.hasNext()) {
                try {
                    final WGameStrategyItem item = it.next();
                    switch (item.getCode()) {
                        case 8011:
                            if (type == AdType.REWARDED_VIDEO) {
                                return true;
                            }
                            break;
                        case 8010:
                            if (type == AdType.INTERSTITIAL_FULL) {
                                return true;
                            }
                            break;
                        case 8008:
                            if (type == AdType.NATIVE) {
                                return true;
                            }
                            break;
                    }
                } catch (Exception ignored) {
                }
            }

            for (final GCUserStrategy strategy : (CopyOnWriteArrayList<GCUserStrategy>) userStrategies) {
                try {
                    switch (strategy.getCode()) {
                        case 8011:
                            if (type == AdType.REWARDED_VIDEO) {
                                return true;
                            }
                            break;
                        case 8010:
                            if (type == AdType.INTERSTITIAL_FULL) {
                                return true;
                            }
                            break;
                        case 8008:
                            if (type == AdType.NATIVE) {
                                return true;
                            }
                            break;
                        default:
                            break;
                    }
                } catch (Exception ignored) {
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    public final boolean hasLoadStrategy() {
        try {
            Iterator<WGameStrategyItem> it = gameStrategyItems.iterator();
            while (it.hasNext()) {
                if (8016 == it.next().getCode()) {
                    return true;
                }
            }
            for (GCUserStrategy strategy : (CopyOnWriteArrayList<GCUserStrategy>) userStrategies) {
                if (8016 == strategy.getCode()) {
                    return true;
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    public final boolean hasSpecialStrategy() {
        try {
            Iterator<WGameStrategyItem> it = gameStrategyItems.iterator();
            while (it.hasNext()) {
                if (8005 == it.next().getCode()) {
                    return true;
                }
            }
            for (GCUserStrategy strategy : (CopyOnWriteArrayList<GCUserStrategy>) userStrategies) {
                if (8005 == strategy.getCode()) {
                    return true;
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    public final boolean isAdStrategyEnabled(AdType type) {
        for (WGameStrategyItem item : (ArrayList<WGameStrategyItem>) gameStrategyItems) {
            try {
                switch (item.getCode()) {
                    case 8040:
                        return true;
                    case 8041:
                        if (AdType.SPLASH == type) {
                            return true;
                        }
                        break;
                    case 8042:
                        if (AdType.NATIVE == type) {
                            return true;
                        }
                        break;
                    case 8043:
                        if (AdType.INTERSTITIAL_FULL == type) {
                            return true;
                        }
                        break;
                    case 8044:
                        if (AdType.REWARDED_VIDEO == type) {
                            return true;
                        }
                        break;
                }
            } catch (Exception ignored) {
            }
        }
        for (GCUserStrategy strategy : (CopyOnWriteArrayList<GCUserStrategy>) userStrategies) {
            try {
                switch (strategy.getCode()) {
                    case 8040:
                        return true;
                    case 8041:
                        if (AdType.SPLASH == type) {
                            return true;
                        }
                        break;
                    case 8042:
                        if (AdType.NATIVE == type) {
                            return true;
                        }
                        break;
                    case 8043:
                        if (AdType.INTERSTITIAL_FULL == type) {
                            return true;
                        }
                        break;
                    case 8044:
                        if (AdType.REWARDED_VIDEO == type) {
                            return true;
                        }
                        break;
                }
            } catch (Exception ignored) {
            }
        }
        return false;
    }

    public final boolean isAdStrategyBlocked(AdType type) {
        for (WGameStrategyItem item : (ArrayList<WGameStrategyItem>) gameStrategyItems) {
            try {
                switch (item.getCode()) {
                    case 8029:
                        if (AdType.REWARDED_VIDEO == type) {
                            return true;
                        }
                        break;
                    case 8030:
                        if (AdType.NATIVE == type) {
                            return true;
                        }
                        break;
                    case 8031:
                        if (AdType.INTERSTITIAL_FULL == type) {
                            return true;
                        }
                        break;
                    default:
                }
            } catch (Exception ignored) {
            }
        }
        for (GCUserStrategy strategy : (CopyOnWriteArrayList<GCUserStrategy>) userStrategies) {
            try {
                switch (strategy.getCode()) {
                    case 8029:
                        if (AdType.REWARDED_VIDEO == type) {
                            return true;
                        }
                        break;
                    case 8030:
                        if (AdType.NATIVE == type) {
                            return true;
                        }
                        break;
                    case 8031:
                        if (AdType.INTERSTITIAL_FULL == type) {
                            return true;
                        }
                        break;
                    default:
                }
            } catch (Exception ignored) {
            }
        }
        return false;
    }

    public final boolean hasAdStrategyFlag(AdType type) {
        for (WGameStrategyItem item : (ArrayList<WGameStrategyItem>) gameStrategyItems) {
            try {
                switch (item.getCode()) {
                    case 8019:
                        if (type == AdType.NATIVE) {
                            return true;
                        }
                        break;
                    case 8021:
                        if (type == AdType.INTERSTITIAL_FULL) {
                            return true;
                        }
                        break;
                    case 8022:
                        if (type == AdType.REWARDED_VIDEO) {
                            return true;
                        }
                        break;
                }
            } catch (Exception ignored) {
            }
        }

        for (final GCUserStrategy strategy : (CopyOnWriteArrayList<GCUserStrategy>) userStrategies) {
            try {
                switch (strategy.getCode()) {
                    case 8019:
                        if (type == AdType.NATIVE) {
                            return true;
                        }
                        break;
                    case 8021:
                        if (type == AdType.INTERSTITIAL_FULL) {
                            return true;
                        }
                        break;
                    case 8022:
                        if (type == AdType.REWARDED_VIDEO) {
                            return true;
                        }
                        break;
                    default:
                }
            } catch (Exception ignored) {
            }
        }
        return false;
    }

    public final void logAdError(AdType type, String reason) {
        String adErrorKey;
        String adErrorKeyPerType;
        adErrorKey = "ad_error:" + reason + "ad_type" + type.name();
        setInt(adErrorKey, getStoredInt(adErrorKey) + 1);
        adErrorKeyPerType = DateUtil.getToday() + ":ad_error:" + reason + "ad_type" + type.name();
        setInt(adErrorKeyPerType, getStoredInt(adErrorKeyPerType) + 1);
    }

    public final void recordAdError(String reason) {
        String adErrorKey = "ad_error:".concat(reason);
        setInt(adErrorKey, getStoredInt(adErrorKey) + 1);
        String adErrorKeyPerType = DateUtil.getToday() + ":ad_error:" + reason;
        setInt(adErrorKeyPerType, getStoredInt(adErrorKeyPerType) + 1);
    }

    public final void recordAdImpression(UserAdRecord userAdRecord) {
        AdType adType = userAdRecord.getAdType();
        double ecpm = userAdRecord.getEcpm();
        setInt("ad_count_type" + adType.name(), getAdCount(adType) + 1);
        setInt("ad_count_today_type" + DateUtil.getToday() + adType.name(), getStoredInt("ad_count_today_type" + DateUtil.getToday() + adType.name()) + 1);
        StringBuilder sb = new StringBuilder();
        sb.append("ad_sum_ecpm_type");
        sb.append(adType.name());
        setFloat(sb.toString(), (float) (getFloat("ad_sum_ecpm_type" + adType.name()) + ecpm));
        StringBuilder sb2 = new StringBuilder();
        sb2.append("ad_sum_ecpm_today_type");
        sb2.append(DateUtil.getToday());
        sb2.append(adType.name());
        setFloat(sb2.toString(), (float) (getFloat("ad_sum_ecpm_today_type" + DateUtil.getToday() + adType.name()) + ecpm));
        StringBuilder sb4 = new StringBuilder();
        sb4.append("ad_count_today_server_type");
        sb4.append(DateUtil.getToday());
        sb4.append(adType.name());
        int storedInt = getStoredInt(sb4.toString()) + 1;
        StringBuilder sb5 = new StringBuilder();
        sb5.append("ad_count_today_server_type");
        sb5.append(DateUtil.getToday());
        sb5.append(adType.name());
        setInt(sb5.toString(), storedInt);
        StringBuilder sb6 = new StringBuilder();
        sb6.append("user_total_ad_count_");
        sb6.append(adType.name());
        int totalCount = getInt(sb6.toString(), 0) + 1;
        StringBuilder sb8 = new StringBuilder();
        sb8.append("user_total_ad_count_");
        sb8.append(adType.name());
        setInt(sb8.toString(), totalCount);
        if (adType == AdType.REWARDED_VIDEO) {
            double random = (Math.random() * 0.039999999999999994d) + 0.08d;
            WCoreData data = get();
            float f = get().getFloat("ad_score");

            if (f == 0.0f) {
                f = (float) ((Math.random() * 2.0d) + 19.0d);
                get().setFloat("ad_score", f);
            }

            data.setFloat("ad_score", ((float) random) + f);
        }
    }

    public final boolean isDailyLimitReached(AdType type) {
        getStoredInt("ad_count_today_type" + DateUtil.getToday() + type.name());
        return getStoredInt("ad_count_today_server_type" + DateUtil.getToday() + type.name()) > (type == AdType.REWARDED_VIDEO ? getStoredInt("today_max_rewarded_video_times") : type == AdType.NATIVE ? getStoredInt("today_max_native_times") : type == AdType.INTERSTITIAL_FULL ? getStoredInt("today_max_interstitial_full_times") : type == AdType.SPLASH ? getStoredInt("today_max_splash_times") : 100);
    }

    public final int getRemainingAdIntervalSeconds(AdType type) {
        AppLogger.logMessage("WCoreData", "getLatestAdCloseTime:" + type.name());
        long latestCloseTime = getLong("latest_close_ad_" + type.name());
        AppLogger.logMessage("WCoreData", "\u6700\u540e\u5173\u95ed\u5e7f\u544a\u7684\u65f6\u95f4:" + latestCloseTime);
        long elapsed = System.currentTimeMillis() - latestCloseTime;
        AppLogger.logMessage("WCoreData", "\u65f6\u95f4\u5dee:" + elapsed);
        int intervalSeconds = 10;
        if (type == AdType.REWARDED_VIDEO) {
            intervalSeconds = getInt("rewarded_video_show_intervals", 10);
        } else if (type == AdType.SPLASH) {
            intervalSeconds = getInt("splash_show_intervals", 10);
        } else if (type == AdType.NATIVE) {
            intervalSeconds = getInt("native_show_intervals", 10);
        } else if (type == AdType.INTERSTITIAL_FULL) {
            intervalSeconds = getInt("interstitial_full_show_intervals", 10);
        }
        long interval = intervalSeconds * 1000;
        AppLogger.logMessage("WCoreData", "\u95f4\u9694\u65f6\u95f4:" + interval);
        if (elapsed < interval) {
            return (int) (interval - elapsed) / 1000;
        }
        return 0;
    }

    public final void recordLatestAdShow(AdType type) {
        setLong("latest_show_ad_" + type.name(), System.currentTimeMillis());
    }

    public final void setLatestAdCloseTime(AdType type) {
        AppLogger.logMessage("WCoreData", "setLatestAdCloseTime:" + type.name());
        setLong("latest_close_ad_" + type.name(), System.currentTimeMillis());
    }

    public final void recordAdLoad(AdType type) {
        setInt("load_ad_for_type_" + type.name(), getInt("load_ad_for_type_" + type.name(), 0) + 1);
    }

    public final int getAdCount(AdType type) {
        return getStoredInt("ad_count_type" + type.name());
    }

    /** The review flags the server sets per user or device (the others are read one by one). */
    public final boolean isReview() {
        return getBoolean("user_id_review") || getBoolean("device_id_review");
    }

    public final long getFirstInstallTimestamp() {
        long longValue = getLongValue("first_install_timestamp", 0L);
        if (longValue == 0L) {
            longValue = System.currentTimeMillis();
            setLong("first_install_timestamp", longValue);
        }
        return longValue;
    }

    public final String getIpAddress2() {
        if (this.cachedIpAddress == null) {
            int ipAddress = ((WifiManager) get().getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getIpAddress();
            this.cachedIpAddress = (ipAddress & 255) + "." + ((ipAddress >> 8) & 255) + "." + ((ipAddress >> 16) & 255) + "." + ((ipAddress >> 24) & 255);
        }
        return this.cachedIpAddress;
    }

    public final String getSsid() {
        if (this.cachedSsid == null) {
            WifiManager wifiManager = (WifiManager) get().getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            String string = null;

            if (wifiManager != null) {
                WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                if (connectionInfo != null) {
                    String ssid = connectionInfo.getSSID();
                    // the SSID is reported wrapped in quotes
                    if (ssid.length() > 2 && ssid.charAt(0) == '\"' && ssid.charAt(ssid.length() - 1) == '\"') {
                        string = ssid.substring(1, ssid.length() - 1);
                    }
                }
            }

            this.cachedSsid = string;
        }

        return this.cachedSsid;
    }

    public final String getAndroidId() {
        String string = getString("android_id");

        if (CoreDataHandler.isBlank(string)) {
            string = Settings.Secure.getString(get().getContext().getContentResolver(), "android_id");
            setString("android_id", string);
        }

        return string;
    }

    public final List<String> getPermissions() {
        String json = getString("permission");
        if (json == null) {
            return new ArrayList<>();
        }
        try {
            return (List) GsonHolder2.getInstance().gson.fromJson(json, new TypeToken<List<String>>() {
            }.getType());
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public final String getLine1Number() {
        String line1Number = null;
        TelephonyManager telephonyManager;
        String storedNumber = getString("w_get_line1_number");
        if (storedNumber == null) {
            try {
                if (PermissionChecker2.instance == null) {
                    PermissionChecker2.instance = new PermissionChecker2();
                }
                if (PermissionChecker2.instance.hasPermission("android.permission.READ_PHONE_STATE")) {
                    if (PermissionChecker2.instance == null) {
                        PermissionChecker2.instance = new PermissionChecker2();
                    }
                    if (PermissionChecker2.instance.hasPermission("android.permission.READ_SMS")) {
                        if (PermissionChecker2.instance == null) {
                            PermissionChecker2.instance = new PermissionChecker2();
                        }
                        if (PermissionChecker2.instance.hasPermission("android.permission.READ_PHONE_NUMBERS")) {
                            telephonyManager = (TelephonyManager) get().getContext().getSystemService(Context.TELEPHONY_SERVICE);
                            String number = telephonyManager.getLine1Number();
                            telephonyManager.getSimSerialNumber();
                            line1Number = number;
                        }
                    }
                }
            } catch (Exception exception2) {
                exception2.printStackTrace();
            }
            storedNumber = line1Number == null ? "null" : line1Number;
            setString("w_get_line1_number", storedNumber);
        }
        return storedNumber;
    }

    public final boolean isPreloadEnabled(AdType adtype) {
        if (!isAdTypeEnabled(adtype)) {
            return false;
        }
        if (!getBoolean("enabled_ad_preloading")) {
            return false;
        }
        if (adtype == AdType.REWARDED_VIDEO) {
            return getBoolean("enabled_ad_rewarded_video_preloading");
        }
        if (adtype == AdType.SPLASH) {
            return false;
        }
        if (adtype == AdType.NATIVE) {
            return getBoolean("enabled_ad_native_preloading");
        }
        if (adtype == AdType.INTERSTITIAL_FULL) {
            return getBoolean("enabled_ad_interstitial_full_preloading");
        }
        return false;
    }

    public final HashMap getStrategyFlags() {
        HashMap hashMap = new HashMap();
        boolean usbConnected = UsbChecker.isUsbConnected();
        boolean isAdbEnabled = CryptoApkUtils.isAdbEnabled();
        boolean isAccessibilityEnabled = EmulatorChecker.isAccessibilityEnabled(get().getContext());
        hashMap.put("enabled_usb", String.valueOf(usbConnected));
        hashMap.put("enabled_adb", String.valueOf(isAdbEnabled));
        hashMap.put("enabled_root", String.valueOf(AppLogger.isDeviceRooted()));
        hashMap.put("enabled_accessibility", String.valueOf(isAccessibilityEnabled));
        hashMap.put("enabled_vpn", String.valueOf(CryptoApkUtils.isVpnConnected()));
        hashMap.put("config_update_timestamp", String.valueOf(getLong("config_update_timestamp")));
        hashMap.put("strategy_update_timestamp", String.valueOf(getLong("strategy_update_timestamp")));
        return hashMap;
    }

    // Values are written to both MMKV and SharedPreferences; reads fall back to SharedPreferences.
    public final void setLong(String str, long value) {
        KvStore kvStore = this.store;
        String key = buildKey("long" + str);
        MMKV mmkv = kvStore.mmkv;
        mmkv.putLong(key, value);
        mmkv.apply();
        kvStore.editor.putLong(key, value).apply();
    }

    /**
     * Removes the value stored under this name, whatever its type, from both stores.
     */
    public final void remove(String str) {
        KvStore kvStore = this.store;
        for (String prefix : new String[]{"long", "int:", "float:", "string:", "boolean:"}) {
            String key = buildKey(prefix + str);
            kvStore.mmkv.remove(key);
            kvStore.editor.remove(key);
        }
        kvStore.mmkv.apply();
        kvStore.editor.apply();
    }

    public final long getLong(String str) {
        KvStore kvStore = this.store;
        String key = buildKey("long" + str);
        long value = kvStore.mmkv.getLong(key, 0L);
        return value == 0L ? kvStore.preferences.getLong(key, 0L) : value;
    }

    public final long getLongValue(String str, long defaultValue) {
        KvStore kvStore = this.store;
        String key = buildKey("long" + str);
        long value = kvStore.mmkv.getLong(key, defaultValue);
        return value == defaultValue ? kvStore.preferences.getLong(key, defaultValue) : value;
    }

    public final void setInt(String str, int value) {
        KvStore kvStore = this.store;
        String key = buildKey("int:" + str);
        MMKV mmkv = kvStore.mmkv;
        mmkv.putInt(key, value);
        mmkv.apply();
        kvStore.editor.putInt(key, value).apply();
    }

    public final int getStoredInt(String str) {
        KvStore kvStore = this.store;
        if (kvStore == null) {
            return 0;
        }
        String key = buildKey("int:" + str);
        int value = kvStore.mmkv.getInt(key, 0);
        return value == 0 ? kvStore.preferences.getInt(key, 0) : value;
    }

    public final int getInt(String str, int defaultValue) {
        KvStore kvStore = this.store;
        if (kvStore == null) {
            return 0;
        }
        String key = buildKey("int:" + str);
        int value = kvStore.mmkv.getInt(key, defaultValue);
        return value == defaultValue ? kvStore.preferences.getInt(key, defaultValue) : value;
    }

    public final void setFloat(String str, float value) {
        KvStore kvStore = this.store;
        String key = buildKey("float:" + str);
        MMKV mmkv = kvStore.mmkv;
        mmkv.putFloat(key, value);
        mmkv.apply();
        kvStore.editor.putFloat(key, value).apply();
    }

    public final float getFloat(String str) {
        KvStore kvStore = this.store;
        String key = buildKey("float:" + str);
        float value = kvStore.mmkv.getFloat(key, 0.0F);
        return value == 0.0F ? kvStore.preferences.getFloat(key, 0.0F) : value;
    }

    public final void setString(String str, String str2) {
        KvStore kvStore = this.store;
        String key = buildKey("string:" + str);
        MMKV mmkv = kvStore.mmkv;
        mmkv.putString(key, str2);
        mmkv.apply();
        kvStore.editor.putString(key, str2).apply();
    }

    public final String getString(String str) {
        KvStore kvStore = this.store;
        if (kvStore == null) {
            return null;
        }
        String key = buildKey("string:" + str);
        String value = kvStore.mmkv.getString(key, null);
        return value == null || value.equals(null) ? kvStore.preferences.getString(key, null) : value;
    }

    public final void setBoolean(String str, boolean z) {
        KvStore kvStore = this.store;
        String key = buildKey("boolean:" + str);
        MMKV mmkv = kvStore.mmkv;
        mmkv.putBoolean(key, z);
        mmkv.apply();
        kvStore.editor.putBoolean(key, z).commit();
    }

    public final boolean getBoolean(String str) {
        KvStore kvStore = this.store;
        if (kvStore == null) {
            return false;
        }
        String key = buildKey("boolean:".concat(str));
        boolean value = kvStore.mmkv.getBoolean(key, false);
        return !value ? kvStore.preferences.getBoolean(key, false) : value;
    }

    public final boolean getBooleanValue(String str, boolean z) {
        KvStore kvStore = this.store;
        if (kvStore == null) {
            return false;
        }
        String key = buildKey("boolean:" + str);
        boolean value = kvStore.mmkv.getBoolean(key, z);
        return value == z ? kvStore.preferences.getBoolean(key, z) : value;
    }

    public final int getLocalHeartbeat() {
        return getStoredInt("w_local_heartbeat" + DateUtil.timeFormat.format(new Date()));
    }

    public final String getUserToken() {
        return getString("user_token:" + getString("channel_id") + ":" + AppInfo.getInstance().getVersionCode());
    }

    // Storage keys are hashed with a fixed prefix.
    public static String buildKey(String str) {
        return SdkUtils2.md5Hex("w_core_data:" + str);
    }

    public static WCoreData get() {
        return getInstance();
    }

    public static synchronized WCoreData getInstance() {
        WCoreData result;
        synchronized (WCoreData.class) {
            if (instance == null) {
                synchronized (WCoreData.class) {
                    instance = new WCoreData();
                }
            }
            result = instance;
        }
        return result;
    }
}
