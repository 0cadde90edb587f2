/*
 * Configures and starts the mediated ad SDK from an ad-load parameter object. The constructor
 * copies the platform config into fields, but only when the platform is GROMORE. buildConfig
 * combines those fields with live device checks and values read from WCoreData into a TTAdConfig.
 * init passes that config to TTAdSdk.init, requests start, and then pushes a small personalization
 * JSON through updateAdConfig. Whether app_store_review is set when buildConfig runs decides which
 * of two custom privacy controllers the SDK gets. updateConfig later rebuilds a config from the
 * same fields without a controller and applies it with updateAdConfig.
 */
package com.dravator.sdk.ad.impl.gromore;

import android.content.Context;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.LocationProvider;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;
import com.dravator.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdPlatform;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ApiError;
import unnamed.EventTracker;
import unnamed.EmulatorChecker;
import unnamed.AppLogger;
import unnamed.AdConfig;
import unnamed.CoreDataHandler;
import unnamed.AdCallbacks;
import unnamed.UsbChecker;
import unnamed.CryptoApkUtils;
import unnamed.AdLoadParams;
import unnamed.CompatUtils;

public class InitImpl {
    private static final String TAG = "InitImpl";
    private Context context;
    private int age;
    private String userId;
    private String userValueGroup;
    private final String channelId;
    private final String channelName;
    private AdCallbacks listener;
    private boolean debug;
    private boolean paid;
    private boolean allowShowNotify;
    private String keywords;
    private String publisherDid;
    /**
     * Both config builders copy this list into an array by calling size(), so it must be non-null
     * before they run; only the GROMORE branch of the constructor sets it.
     */
    private List<String> needClearTaskReset;
    /**
     * The default of 1 is replaced by 0 in the GROMORE branch, so 1 survives only when the
     * platform is something else.
     */
    private int titleBarTheme = 1;
    private String macAddress;
    private boolean canUsePhoneState;
    private boolean useTextureView;
    private boolean allowShowPageWhenScreenLock;
    private boolean openAdnTest;
    private String appId;
    private String appName;
    private AdConfig gromoreAdInitParams;

    /**
     * Slot and placement ids are read for every platform. Every other field, including appId,
     * needClearTaskReset and listener, is filled only for GROMORE; otherwise those stay null and
     * age stays 0.
     */
    public InitImpl(AdLoadParams params) {
        AppLogger.logMessage(TAG, TAG);
        context = params.getContext();
        channelId = params.slotId;
        userId = null;
        channelName = params.placementId;
        if (AdPlatform.GROMORE == params.platform) {
            gromoreAdInitParams = params.config;
            appId = gromoreAdInitParams.appId;
            appName = gromoreAdInitParams.appName;
            keywords = gromoreAdInitParams.keywords;
            publisherDid = gromoreAdInitParams.publisherDid;
            needClearTaskReset = gromoreAdInitParams.needClearTaskReset;
            titleBarTheme = 0;
            age = gromoreAdInitParams.age;
            macAddress = null;
            canUsePhoneState = gromoreAdInitParams.canUsePhoneState;
            userId = gromoreAdInitParams.userId;
            userValueGroup = gromoreAdInitParams.userValueGroup;
            debug = gromoreAdInitParams.debug;
            paid = gromoreAdInitParams.paid;
            allowShowNotify = gromoreAdInitParams.allowShowNotify;
            useTextureView = gromoreAdInitParams.useTextureView;
            allowShowPageWhenScreenLock = gromoreAdInitParams.allowShowPageWhenScreenLock;
            openAdnTest = gromoreAdInitParams.openAdnTest;
            listener = params.listener;
            // Turns a blank MAC value into the empty string rather than leaving it null.
            if (CoreDataHandler.isBlank(macAddress)) {
                macAddress = "";
            }
            // When the config carries no user id, the device Android ID is used, so the segment
            // info built later holds a device-based id instead of a blank one.
            if (CoreDataHandler.isBlank(userId)) {
                userId = WCoreData.get().getAndroidId();
            }
        }
    }

    /**
     * 获取穿山甲个性化推荐服务的方案 用于控制广告相关信息的获取
     *
     * @param personal_ads_type personal_ads_type 的取值
     * @param is_shake_ads      is_shake_ads 的取值
     */
    private String getData(String personal_ads_type, String is_shake_ads) {
        // Builds a JSON array of two objects, each holding a name and a value. For example, ("1",
        // "0") gives one object with name personal_ads_type and value 1, and another with name
        // is_shake_ads and value 0. Any exception yields the empty string, which update still
        // hands to the SDK.
        try {
            JSONArray datas = new JSONArray();
            JSONObject _personal_ads_type = new JSONObject();
            _personal_ads_type.put("name", "personal_ads_type");
            _personal_ads_type.put("value", personal_ads_type);
            JSONObject _is_shake_ads = new JSONObject();
            _is_shake_ads.put("name", "is_shake_ads");
            _is_shake_ads.put("value", is_shake_ads);
            datas.put(_personal_ads_type);
            datas.put(_is_shake_ads);
            return datas.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Controller used when app_store_review is not set. It overrides only alist and the mediation
     * privacy config, so every other TTCustomController hook keeps its interface default.
     */
    private TTCustomController getTTCustomController() {
        return new TTCustomController() {
            /**
             * 审核状态下关闭【激活转化追踪】
             *
             * @return 审核状态或出错时返回 false
             */
            @Override
            public boolean alist() {
                // Both review flags are read fresh on each call. Either flag being true, or any
                // exception from WCoreData, returns false; only when both are false does it return
                // true.
                try {
                    if (WCoreData.get().getBoolean("app_store_review")) {
                        return false;
                    }
                    if (WCoreData.get().getBoolean("review_register")) {
                        return false;
                    }
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }

            @Override
            public @Nullable IMediationPrivacyConfig getMediationPrivacyConfig() {
                return new IMediationPrivacyConfig() {
                    @Override
                    public boolean isLimitPersonalAds() {
                        return false;
                    }

                    /**
                     * 返回程序化广告推荐
                     */
                    @Override
                    public boolean isProgrammaticRecommend() {
                        // Defaults to true when the recommend key is unset, so programmatic
                        // recommendation stays on unless that key is stored as false.
                        return WCoreData.get().getBooleanValue("recommend", true);
                    }

                    @Override
                    public @Nullable List<String> getCustomAppList() {
                        // Both list hooks return the shared immutable empty list, so nothing may
                        // be added to what they return.
                        return Collections.emptyList();
                    }

                    @Override
                    public @Nullable List<String> getCustomDevImeis() {
                        return Collections.emptyList();
                    }

                    @Override
                    public boolean isCanUseOaid() {
                        return false;
                    }
                };
            }
        };
    }

    /**
     * Controller used when app_store_review is set. Each permission hook returns false and each
     * device-id hook returns null, with one exception: getDevOaid passes through the stored
     * umeng_oaid value.
     */
    private TTCustomController getTTCustomController2RV() {
        return new TTCustomController() {
            @Override
            public boolean isCanUsePhoneState() {
                return false;
            }

            @Override
            public @Nullable
            String getDevImei() {
                return null;
            }

            @Override
            public boolean isCanUseLocation() {
                return false;
            }

            @Override
            public @Nullable String getDevOaid() {
                return WCoreData.get().getString("umeng_oaid");
            }

            @Override
            public @Nullable
            LocationProvider getTTLocation() {
                return null;
            }

            @Override
            public boolean isCanUseWifiState() {
                return false;
            }

            @Override
            public @Nullable String getMacAddress() {
                return null;
            }

            @Override
            public @Nullable String getAndroidId() {
                return null;
            }

            @Override
            public boolean isCanUseWriteExternal() {
                return false;
            }

            @Override
            public boolean isCanUseAndroidId() {
                return false;
            }

            @Override
            public boolean isCanUsePermissionRecordAudio() {
                return false;
            }

            @Override
            public boolean alist() {
                return false;
            }

            @Override
            public Map<String, Object> userPrivacyConfig() {
                // The user privacy map holds a single entry, mcod with value "0".
                return CompatUtils.createHashMap("mcod", "0");
            }

            @Override
            public @Nullable IMediationPrivacyConfig getMediationPrivacyConfig() {
                return new IMediationPrivacyConfig() {
                    @Override
                    public boolean isLimitPersonalAds() {
                        return false;
                    }

                    @Override
                    public boolean isProgrammaticRecommend() {
                        // Unlike the other controller, programmatic recommendation is off here
                        // whatever the recommend key holds.
                        return false;
                    }

                    @Override
                    public @Nullable List<String> getCustomAppList() {
                        return new ArrayList<>();
                    }

                    @Override
                    public @Nullable List<String> getCustomDevImeis() {
                        return new ArrayList<>();
                    }

                    @Override
                    public boolean isCanUseOaid() {
                        return false;
                    }
                };
            }
        };
    }

    /**
     * Applies a config that carries only the data JSON; init calls it once, right after start is
     * requested.
     */
    private void update(String personal_ads_type, String is_shake_ads) {
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder().data(getData(personal_ads_type, is_shake_ads)).build());
    }


    /**
     * The appId and appName parameters, not the fields of the same names, are what reach the
     * builder; init passes the fields in. Segment info, device-state custom infos, base app
     * settings and the review-dependent controller all go into one config.
     */
    public TTAdConfig buildConfig(String appId, String appName) {
        MediationConfigUserInfoForSegment mediationConfigUserInfoForSegment = new MediationConfigUserInfoForSegment();
        mediationConfigUserInfoForSegment.setUserId(userId);
        mediationConfigUserInfoForSegment.setGender("male");
        mediationConfigUserInfoForSegment.setChannel(channelName);
        mediationConfigUserInfoForSegment.setSubChannel(channelId);
        mediationConfigUserInfoForSegment.setAge(age);
        mediationConfigUserInfoForSegment.setUserValueGroup(userValueGroup);
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // Each device check runs at call time. Its boolean is stored as the string "true" or
        // "false" because the custom infos map holds only strings.
        boolean usbEnabled = UsbChecker.isUsbEnabled();
        boolean adbEnabled = EmulatorChecker.isAdbEnabled(WCoreData.get().getContext());
        boolean adbEnabledAccessibility = EmulatorChecker.isAccessibilityEnabled(WCoreData.get().getContext());
        stringStringHashMap.put("enabled_usb", String.valueOf(usbEnabled));
        stringStringHashMap.put("enabled_adb", String.valueOf(adbEnabled));
        stringStringHashMap.put("enabled_root", String.valueOf(AppLogger.isDeviceRooted()));
        stringStringHashMap.put("enabled_accessibility", String.valueOf(adbEnabledAccessibility));
        stringStringHashMap.put("enabled_vpn", String.valueOf(CryptoApkUtils.isVpnConnected()));
        String user_attribution_platform = WCoreData.get().getString("user_attribution_platform");
        // The attribution platform is added only when it is non-blank, so the key is absent rather
        // than empty.
        if (!CoreDataHandler.isBlank(user_attribution_platform)) {
            stringStringHashMap.put("user_attribution_platform", user_attribution_platform);
        }
        // review_ad comes from shouldSuppressAds, a separate call from the app_store_review flag
        // that chooses the controller below.
        stringStringHashMap.put("review_ad", String.valueOf(WCoreData.get().shouldSuppressAds()));
        mediationConfigUserInfoForSegment.setCustomInfos(stringStringHashMap);
        HashMap<String, Integer> channelConfig = new HashMap<>();

        // Copies needClearTaskReset element by element; a null list throws NullPointerException
        // here, before any builder setting is applied.
        String[] onlyShowAdType = new String[needClearTaskReset.size()];
        for (int i = 0; i < needClearTaskReset.size(); i++) {
            onlyShowAdType[i] = needClearTaskReset.get(i);
        }

        TTAdConfig.Builder builder = new TTAdConfig.Builder();
        {
            builder.appId(appId);
            builder.appName(appName);
            builder.debug(debug);
            builder.useMediation(true);
            builder.paid(paid);
            builder.allowShowNotify(allowShowNotify);
            builder.keywords(keywords);
            builder.titleBarTheme(titleBarTheme);
            // Tells the SDK the app uses a single process.
            builder.supportMultiProcess(false);
            AppLogger.logMessage(TAG, "exec sr : " + WCoreData.get().getBoolean("app_store_review"));
            // The flag is read again after it is logged. The controller chosen here is fixed in
            // this config, and updateConfig sets none.
            if (WCoreData.get().getBoolean("app_store_review")) {
                builder.customController(getTTCustomController2RV());
            } else {
                builder.customController(getTTCustomController());
            }
            MediationConfig.Builder mediationBuilder = new MediationConfig.Builder();
            mediationBuilder.setMediationConfigUserInfoForSegment(mediationConfigUserInfoForSegment);
            // Test ads from ad networks follow logger availability, not the openAdnTest field
            // copied in the constructor.
            mediationBuilder.setOpenAdnTest(AppLogger.isLoggerAvailable()); //false可以关闭adn中的测试广告
            {
                // 微信 appid，为空时不设置
                String wechat_appid = WCoreData.get().getString("wechat_appid");
                if (!CoreDataHandler.isBlank(wechat_appid)) {
                    mediationBuilder.setWxAppId(wechat_appid);
                }
                // HTTPS is set on for mediation whether or not a WeChat app id was found.
                mediationBuilder.setHttps(true);
            }
            builder.setMediationConfig(mediationBuilder.build());
        }
        return builder.build();
    }


    /**
     * Repeats buildConfig's assembly with three differences. The custom infos carry has_oaid in
     * place of enabled_vpn. No custom controller is set. The review flag is not logged.
     */
    public TTAdConfig buildV2ConfigUpdate(String appId, String appName) {
        MediationConfigUserInfoForSegment mediationConfigUserInfoForSegment = new MediationConfigUserInfoForSegment();
        mediationConfigUserInfoForSegment.setUserId(userId);
        mediationConfigUserInfoForSegment.setGender("male");
        mediationConfigUserInfoForSegment.setChannel(channelName);
        mediationConfigUserInfoForSegment.setSubChannel(channelId);
        mediationConfigUserInfoForSegment.setAge(age);
        mediationConfigUserInfoForSegment.setUserValueGroup(userValueGroup);
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        boolean usbEnabled = UsbChecker.isUsbEnabled();
        boolean adbEnabled = EmulatorChecker.isAdbEnabled(WCoreData.get().getContext());
        boolean adbEnabledAccessibility = EmulatorChecker.isAccessibilityEnabled(WCoreData.get().getContext());
        stringStringHashMap.put("enabled_usb", String.valueOf(usbEnabled));
        stringStringHashMap.put("enabled_adb", String.valueOf(adbEnabled));
        stringStringHashMap.put("enabled_root", String.valueOf(AppLogger.isDeviceRooted()));
        stringStringHashMap.put("enabled_accessibility", String.valueOf(adbEnabledAccessibility));
        // Becomes "true" only when a non-blank umeng_oaid is stored, the same value the
        // review-mode controller returns from getDevOaid.
        stringStringHashMap.put("has_oaid", String.valueOf(!CoreDataHandler.isBlank(WCoreData.get().getString("umeng_oaid"))));
        String user_attribution_platform = WCoreData.get().getString("user_attribution_platform");
        if (!CoreDataHandler.isBlank(user_attribution_platform)) {
            stringStringHashMap.put("user_attribution_platform", user_attribution_platform);
        }
        stringStringHashMap.put("review_ad", String.valueOf(WCoreData.get().shouldSuppressAds()));
        mediationConfigUserInfoForSegment.setCustomInfos(stringStringHashMap);
        HashMap<String, Integer> channelConfig = new HashMap<>();

        String[] onlyShowAdType = new String[needClearTaskReset.size()];
        for (int i = 0; i < needClearTaskReset.size(); i++) {
            onlyShowAdType[i] = needClearTaskReset.get(i);
        }

        TTAdConfig.Builder builder = new TTAdConfig.Builder();
        {
            builder.appId(appId);
            builder.appName(appName);
            builder.debug(debug);
            builder.useMediation(true);
            builder.paid(paid);
            builder.allowShowNotify(allowShowNotify);
            builder.keywords(keywords);
            builder.titleBarTheme(titleBarTheme);
            builder.supportMultiProcess(false);

            MediationConfig.Builder mediationBuilder = new MediationConfig.Builder();
            mediationBuilder.setMediationConfigUserInfoForSegment(mediationConfigUserInfoForSegment);
            mediationBuilder.setOpenAdnTest(AppLogger.isLoggerAvailable()); //false可以关闭adn中的测试广告
            {
                // 微信 appid，为空时不设置
                String wechat_appid = WCoreData.get().getString("wechat_appid");
                if (!CoreDataHandler.isBlank(wechat_appid)) {
                    mediationBuilder.setWxAppId(wechat_appid);
                }
                mediationBuilder.setHttps(true);
            }
            builder.setMediationConfig(mediationBuilder.build());
        }
        return builder.build();
    }

    /**
     * Order matters. init registers the config built from the current fields. start reports the
     * outcome through the callback. The personalization update runs right after start is
     * requested, without waiting for success or failure.
     */
    public void init() {
        AppLogger.logMessage(TAG, "init");
        TTAdSdk.init(context, buildConfig(appId, appName));
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void fail(int code, String message) {
                AppLogger.logMessage(TAG, "初始化 SDK失败 code:" + code + " message:" + message);
                // listener is null when the object was built for a platform other than GROMORE, so
                // both callbacks check it before use.
                if (null != listener) {
                    listener.onInitFailure(code, message);
                }
                // The failure event is tracked after the listener is told, with category
                // TTAdSdk_InitCallback_fail plus the SDK's code and message.
                Map<String, Object> detail = CompatUtils.createHashMap("category", "TTAdSdk_InitCallback_fail");
                detail.put("code", code);
                detail.put("message", message);
                EventTracker.getInstance().track(detail);
            }

            @Override
            public void success() {
                AppLogger.logMessage(TAG, "success");
                if (null != listener) {
                    listener.onInitSuccess();
                }
                // Success is tracked as a bare event with category TTAdSdk_InitCallback_success
                // and no other fields.
                Map<String, Object> detail = CompatUtils.createHashMap("category", "TTAdSdk_InitCallback_success");
                EventTracker.getInstance().track(detail);
            }
        });
        // Any exception in this block, including a null gromoreAdInitParams, is caught and only
        // printed, so neither the update nor the version record stops init from returning.
        try {
            // 获取穿山甲个性化推荐服务的方案 用于控制广告相关信息的获取
            boolean isShakeAds = gromoreAdInitParams.shakeAds;
            // The booleans become "1" or "0". For example, personalAds true and shakeAds false
            // send personal_ads_type 1 and is_shake_ads 0.
            String personalAdsType = gromoreAdInitParams.personalAds ? "1" : "0";
            update(personalAdsType, isShakeAds ? "1" : "0");
            {
                // Stores the SDK version string under gromore_sdk_version in the shared
                // WCoreData.extraMap.
                WCoreData.get().extraMap.put("gromore_sdk_version", TTAdSdk.getAdManager().getSDKVersion());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 后续更新字段
     */
    public void updateConfig() {
        // Rebuilds from the current fields and live WCoreData values. Device checks and stored
        // keys that changed since init therefore reach the SDK, while the controller chosen at
        // init is not re-sent.
        AppLogger.logMessage(TAG, "更新配置");
        TTAdSdk.updateAdConfig(buildV2ConfigUpdate(appId, appName));
    }
}
