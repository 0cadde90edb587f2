/*
 * Picks a JSON block of ad unit IDs from the configuration string stored in WCoreData under
 * "gromore_ad_unit_id_config", then reads the ID for one ad type from it. getAdUnitId calls
 * getDefaultConfig, which first tries the rule chain in getAdUnitConfig and uses the top-level
 * "DEFAULT" block when the chain returns null. The chain checks promotion and attribution
 * settings, channel IDs, the PAID block, review and install-age flags, and the rewarded-video
 * count, in that order, and the first match wins. Parse or lookup errors give null instead of an
 * exception.
 */
package unnamed;

import com.dravator.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdPlatform;
import com.dravator.sdk.ad.framework.adinfo.AdType;

import org.json.JSONObject;

public final class AdUnitIdResolver {

    /**
     * Shared instance built once in the static block below; getAdUnitId is the only instance
     * method.
     */
    public static final AdUnitIdResolver INSTANCE;

    public Object holder;

    static {
        AdUnitIdResolver resolver = new AdUnitIdResolver();
        resolver.holder = new Object(){};
        INSTANCE = resolver;
    }

    /**
     * Returns null when the stored string is absent or is not JSON, or when it has no "DEFAULT"
     * object, because the exception is swallowed. getAdUnitConfig parses the same string, so a
     * string that fails there fails here too.
     */
    public static JSONObject getDefaultConfig() {
        try {
            JSONObject config = getAdUnitConfig();
            if (config != null) {
                return config;
            }

            String raw = WCoreData.get().getString("gromore_ad_unit_id_config");
            JSONObject allConfigs = new JSONObject(raw);
            AppLogger.logMessage("FlowAdUnitIdUtils", "读取默认");
            return allConfigs.getJSONObject("DEFAULT");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns null when no rule matches. For example, with channel "20000", no flags set, an
     * install two hours old and 3 rewarded views, every branch is skipped and null comes back, so
     * getDefaultConfig falls to "DEFAULT".
     */
    public static JSONObject getAdUnitConfig() {
        try {
            // This rewarded-video count is compared with three thresholds below: the configurable
            // "exec_ge15_ad_config_count" (15 passed as fallback) for the GE_15 keys, 5 for
            // channel 10001, and a fixed 15 at the end.
            int adCount = WCoreData.get().getAdCount(AdType.REWARDED_VIDEO);
            AppLogger.logMessage("FlowAdUnitIdUtils", "adCount:" + adCount);
            String attributionPlatform = WCoreData.get().getString("gromore_ad_unit_id_config");
            JSONObject config = new JSONObject(attributionPlatform);
            boolean promotion = WCoreData.get().getBoolean("promotion");
            AppLogger.logMessage("FlowAdUnitIdUtils", "promotion:" + promotion);
            JSONObject paidConfig;
            String geKey;
            if (promotion) {
                attributionPlatform = WCoreData.get().getString("user_attribution_platform");
                AppLogger.logMessage("FlowAdUnitIdUtils", "attributionPlatform:" + attributionPlatform);
                // PROMOTION is used only when the attribution platform string is non-null. GE_15
                // wins once the count reaches the threshold; otherwise the block's DEFAULT is
                // used. If neither exists, control drops to the PAID lookup below.
                if (attributionPlatform != null && !config.isNull("PROMOTION")) {
                    AppLogger.logMessage("FlowAdUnitIdUtils", "exists PROMOTION");
                    JSONObject promotionConfig = config.getJSONObject("PROMOTION");
                    int execCount = WCoreData.get().getInt("exec_ge15_ad_config_count", 15);
                    AppLogger.logMessage("FlowAdUnitIdUtils", "execCount:" + execCount);
                    if (adCount >= execCount) {
                        AppLogger.logMessage("FlowAdUnitIdUtils", "EXEC PROMOTION GE");
                        if (!promotionConfig.isNull("GE_15")) {
                            AppLogger.logMessage("FlowAdUnitIdUtils", "exists PROMOTION GE");
                            return promotionConfig.getJSONObject("GE_15");
                        }
                    }

                    if (!promotionConfig.isNull("DEFAULT")) {
                        AppLogger.logMessage("FlowAdUnitIdUtils", "exists PROMOTION DEFAULT");
                        return promotionConfig.getJSONObject("DEFAULT");
                    }
                }

                // The PAID lookup tries "<platform>_GE_15" first, then "<platform>". For example,
                // with platform "X", count 20 and threshold 15, it tries "X_GE_15" and then "X".
                // If both are missing, the channel rules run next.
                if (attributionPlatform != null) {
                    if (!config.isNull("PAID")) {
                        AppLogger.logMessage("FlowAdUnitIdUtils", "EXISTS PAID CONFIG:");
                        paidConfig = config.getJSONObject("PAID");
                        if (adCount >= WCoreData.get().getInt("exec_ge15_ad_config_count", 15)) {
                            geKey = attributionPlatform + "_GE_15";
                            if (!paidConfig.isNull(geKey)) {
                                return paidConfig.getJSONObject(geKey);
                            }
                        }

                        if (!paidConfig.isNull(attributionPlatform)) {
                            return paidConfig.getJSONObject(attributionPlatform);
                        }
                    } else {
                        AppLogger.logMessage("FlowAdUnitIdUtils", "NO PAID CONFIG:");
                    }
                }
            }

            // 获取指定渠道的配置
            if ("18888".equalsIgnoreCase(WCoreData.get().getString("channel_id")) && !config.isNull("18888")) {
                return config.getJSONObject("18888");
            }

            // 获取10001渠道观看不超过5次的配置
            if ("10001".equalsIgnoreCase(WCoreData.get().getString("channel_id"))) {
                AppLogger.logMessage("FlowAdUnitIdUtils", "渠道:10001");
                // Only channel 10001 with at most 5 views uses "10001_LE_5". Because the key is
                // checked first, a missing key moves on to the later rules rather than to DEFAULT.
                if (adCount <= 5) {
                    AppLogger.logMessage("FlowAdUnitIdUtils", "ADCOUNT:" + adCount);
                    if (!config.isNull("10001_LE_5")) {
                        AppLogger.logMessage("FlowAdUnitIdUtils", "10001_LE_5:");
                        return getConfigOrDefault("10001_LE_5", config);
                    }
                }
            }

            // The platform is read again because the promotion branch may not have run. This
            // second PAID lookup uses only the plain platform key, with no GE_15 variant.
            attributionPlatform = WCoreData.get().getString("user_attribution_platform");
            AppLogger.logMessage("FlowAdUnitIdUtils", "attributionPlatform:" + attributionPlatform);
            if (attributionPlatform != null) {
                if (!config.isNull("PAID")) {
                    AppLogger.logMessage("FlowAdUnitIdUtils", "EXISTS PAID CONFIG:");
                    paidConfig = config.getJSONObject("PAID");
                    // 配置中有该渠道广告
                    if (!paidConfig.isNull(attributionPlatform)) {
                        return paidConfig.getJSONObject(attributionPlatform);
                    }
                } else {
                    AppLogger.logMessage("FlowAdUnitIdUtils", "NO PAID CONFIG:");
                }
            }

            // The review and install-age flags come before the view count. So an install under the
            // hour with 20 views gets INSTALL_LT_1H, not REWARDED_TIMES_GE_15. Each branch falls
            // back to DEFAULT through getConfigOrDefault when its key is absent.
            String key;
            // 获取审核配置信息
            if (WCoreData.get().getBoolean("oaid_review")) {
                key = "REVIEW_AD";
                return getConfigOrDefault(key, config);
            } else if (WCoreData.get().getBoolean("android_id_review")) {
                key = "REVIEW_AD";
                return getConfigOrDefault(key, config);
            } else if (System.currentTimeMillis() - WCoreData.get().getFirstInstallTimestamp() < 3600000L) {
                // installed less than one hour ago
                key = "INSTALL_LT_1H";
                AppLogger.logMessage("FlowAdUnitIdUtils", key);
                return getConfigOrDefault(key, config);
            } else if (WCoreData.get().getBoolean("app_store_review")) {
                key = "APP_STORE_REVIEW";
                AppLogger.logMessage("FlowAdUnitIdUtils", key);
                return getConfigOrDefault(key, config);
            } else if (WCoreData.get().getBoolean("review_register")) {
                key = "REVIEW_REGISTER";
                AppLogger.logMessage("FlowAdUnitIdUtils", key);
                return getConfigOrDefault(key, config);
            } else if (WCoreData.get().isReview()) {
                key = "REVIEW_AD";
                AppLogger.logMessage("FlowAdUnitIdUtils", key);
                return getConfigOrDefault(key, config);
            } else if (adCount >= 15) {
                key = "REWARDED_TIMES_GE_15";
                AppLogger.logMessage("FlowAdUnitIdUtils", key);
                return getConfigOrDefault(key, config);
            }
        } catch (Exception ignored) {

        }

        // Reached when no rule matched or any lookup threw.
        return null;
    }

    /**
     * Returns config[key] when it is present and non-null, and config["DEFAULT"] otherwise. If the
     * key's value is not an object, the exception path also tries DEFAULT. Returns null only when
     * DEFAULT fails too.
     */
    public static JSONObject getConfigOrDefault(String key, JSONObject config) {
        try {
            if (!config.isNull(key)) {
                return config.getJSONObject(key);
            } else {
                return config.getJSONObject("DEFAULT");
            }
        } catch (Exception e) {
            try {
                return config.getJSONObject("DEFAULT");
            } catch (Exception e1) {
                return null;
            }
        }
    }

    public final String getAdUnitId(AdPlatform platform, AdType type) {
        AppLogger.logMessage("FlowAdUnitIdUtils", "getAdUnitId: ");
        this.holder.getClass();
        AppLogger.logMessage("FlowAdUnitIdUtils", "getId");
        String adUnitId = null;

        try {
            JSONObject config = getDefaultConfig();
            // When getDefaultConfig returned null, toString throws here and the catch leaves
            // adUnitId null. The result is also null when the block lacks the key given by
            // type.getValue().
            AppLogger.logMessage("FlowAdUnitIdUtils", "adUnitConfig:" + config.toString(4));
            adUnitId = config.getString(type.getValue());
        } catch (Exception ignored) {
        }

        return adUnitId;
    }
}
