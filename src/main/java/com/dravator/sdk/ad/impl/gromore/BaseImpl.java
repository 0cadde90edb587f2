/*
 * Shared base for ad handles loaded through the GroMore mediation layer: it keeps the identity of
 * one load and the winning network's result, and turns them into the records the ad framework
 * uses. A subclass supplies the ad type and the load, ready and destroy logic, and passes the
 * mediation SDK's results to setGMAdEcpmInfo and setGMAdLoadInfo. Until that happens,
 * childAdUnitId, adNetworkPlatformName and preEcpm stay null, so the platform resolves to UNKNOWN
 * and the eCPM reads as "0". getAdInfo, getAdError, getBaseEvent and getCustomData all build their
 * output from that shared state, so their contents depend on whether the ecpm info has arrived
 * yet.
 */
package com.dravator.sdk.ad.impl.gromore;

import android.content.Context;
import android.content.res.Configuration;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdLoadInfo;
import com.dravator.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdError;
import com.dravator.sdk.ad.framework.adinfo.AdInfo;
import com.dravator.sdk.ad.framework.adinfo.AdLoadInfo;
import com.dravator.sdk.ad.framework.adinfo.AdOrientation;
import com.dravator.sdk.ad.framework.adinfo.AdPlatform;
import com.dravator.sdk.ad.framework.adinfo.AdType;
import com.dravator.sdk.ad.framework.adinfo.BiddingType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import unnamed.AppInfo;
import unnamed.CoreDataHandler;
import unnamed.AppLogger;
import unnamed.AdConfig;
import unnamed.SdkUtils2;
import unnamed.AdHandle;
import unnamed.DateUtil;
import unnamed.DeviceUtils;

public abstract class BaseImpl implements AdHandle {
    private static final String TAG = "BaseImpl";

    protected final Context context;
    /**
     * Per-instance id, fixed for the handle's lifetime, that links the info, error and event
     * records of one load together.
     */
    protected final String adTrackingId;
    protected final String groupAdUnitId;
    protected boolean ready = false;
    protected boolean cache;
    protected boolean loadSuccess;
    /**
     * Set only by setGMAdEcpmInfo and null before that; getAdPlatform() resolves the child network
     * from adNetworkPlatformName.
     */
    protected String childAdUnitId;
    protected String adNetworkPlatformName;
    protected String adnName;
    /**
     * Raw eCPM string from the mediation SDK; readers replace a missing value with "0".
     */
    protected String preEcpm;
    protected BiddingType biddingType = BiddingType.UNKNOWN;
    protected AdOrientation orientation = AdOrientation.VERTICAL;
    /**
     * -1 means no ecpm info has been received yet, which getBiddingType maps to UNKNOWN.
     */
    protected int reqBiddingType = -1;
    protected Map<String, Object> extendedParameter = new HashMap<>();
    protected Map<AdPlatform, Map<String, Object>> extras;
    /**
     * Rebuilt from scratch on each setGMAdLoadInfo call and handed to the AdInfo builder by
     * getAdInfo.
     */
    protected List<AdLoadInfo> adLoadInfos = new ArrayList<>();
    protected String errorMsg;
    protected String requestId;
    protected String levelTag;
    protected String target;

    protected int width, height;
    protected boolean muted = false;
    protected float volume = 0.5f;
    protected String customAdNetworkPlatformName;
    protected String userId;

    public BaseImpl(AdConfig adConfig) {
        this.context = adConfig.getContext();
        this.groupAdUnitId = adConfig.adUnitId;
        // Hashing a fresh random UUID gives every handle its own id, even when two handles share
        // the same group unit.
        adTrackingId = SdkUtils2.md5Hex(UUID.randomUUID().toString());

        this.userId = adConfig.userId;
    }


    @Override
    public abstract void destory();

    @Override
    public AdInfo getAdInfo() {
        AdInfo.Builder localBuilder1 = AdInfo.builder();
        localBuilder1.setAdType(getAdType());
        localBuilder1.setAdTrackingId(adTrackingId);
        localBuilder1.setGroupAdPlatform(AdPlatform.GROMORE);
        localBuilder1.setGroupAdUnitId(groupAdUnitId);
        localBuilder1.setChildAdPlatform(getAdPlatform());
        localBuilder1.setChildAdUnitId(childAdUnitId);
        localBuilder1.setAdLoadInfos(adLoadInfos);
        // Only null becomes "0" here; an empty string is passed through, whereas getEcpm maps any
        // blank value to "0".
        if (preEcpm != null) {
            localBuilder1.setEcpm(preEcpm);
        } else {
            localBuilder1.setEcpm("0");
        }
        AdInfo localAdInfo = localBuilder1.build();
        return localAdInfo;
    }

    @Override
    public abstract boolean isReady();

    public abstract void  load();

    @Override
    public void setExtendedParameter(Map<String, Object> extra)
    {
        // Clearing first makes each call a full replacement, so keys from an earlier call do not
        // linger; passing null leaves the map empty.
        extendedParameter.clear();
        if(extra != null)
        {
            extendedParameter.putAll(extra);
        }
    }

    /**
     * Reads childAdUnitId and the resolved platform at call time, so an error built before
     * setGMAdEcpmInfo carries a null child unit and UNKNOWN platform.
     */
    public final AdError getAdError(int code, String message)
    {
        AdError.Builder localBuilder1 = AdError.builder();
        localBuilder1.setGroupAdPlatform(AdPlatform.GROMORE).setGroupAdUnitId(groupAdUnitId).setChildAdPlatform(getAdPlatform()).setChildAdUnitId(childAdUnitId).setAdType(getAdType()).setAdTrackingId(adTrackingId).setCode(code).setMessage(message);
        AdError localAdError = localBuilder1.build();
        return localAdError;
    }

    /**
     * Same record as the int overload, with the code and message taken from the CSJ error object.
     */
    public final AdError getAdError(CSJAdError cSJAdError)
    {
        AdError.Builder localBuilder1 = AdError.builder();
        localBuilder1.setGroupAdPlatform(AdPlatform.GROMORE).setGroupAdUnitId(groupAdUnitId).setChildAdPlatform(getAdPlatform()).setChildAdUnitId(childAdUnitId).setAdType(getAdType()).setAdTrackingId(adTrackingId).setCode(cSJAdError.getCode()).setMessage(cSJAdError.getMsg());
        AdError localAdError = localBuilder1.build();
        return localAdError;
    }

    public boolean isCache() {
        return cache;
    }

    public boolean isLoadSuccess() {
        return loadSuccess;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    @Override
    public final String getAdTrackingId() {
        return adTrackingId;
    }

    @Override
    public abstract AdType getAdType();

    public final String getGroupAdUnitId() {
        return groupAdUnitId;
    }

    /**
     * Maps adNetworkPlatformName to a platform by comparing it against each enum's value without
     * regard to case, but "YLH" must match exactly here. A null name fails every comparison and
     * yields UNKNOWN, because equalsIgnoreCase and equals return false for null. BAIDU is never
     * returned by this method.
     */
    public final AdPlatform getAdPlatform()
    {
        AdPlatform localAdPlatform = AdPlatform.PANGLE;
        if (localAdPlatform.getValue().equalsIgnoreCase(adNetworkPlatformName))
        {
            localAdPlatform = AdPlatform.PANGLE;
            return localAdPlatform;
        }
        localAdPlatform = AdPlatform.GDT;
        if (localAdPlatform.getValue().equalsIgnoreCase(adNetworkPlatformName))
        {
            localAdPlatform = AdPlatform.GDT;
            return localAdPlatform;
        }
        if ("YLH".equals(adNetworkPlatformName))
        {
            localAdPlatform = AdPlatform.GDT;
            return localAdPlatform;
        }
        localAdPlatform = AdPlatform.KUAISHOU;
        if (localAdPlatform.getValue().equalsIgnoreCase(adNetworkPlatformName))
        {
            localAdPlatform = AdPlatform.KUAISHOU;
            return localAdPlatform;
        }
        if ("KS".equalsIgnoreCase(adNetworkPlatformName))
        {
            localAdPlatform = AdPlatform.KUAISHOU;
            return localAdPlatform;
        }
        else
        {
            return AdPlatform.UNKNOWN;
        }
    }

    /**
     * Same name checks as the no-arg overload, except that "YLH" is matched ignoring case, and the
     * unit id serves as a fallback. Example: adnName "abc" with a 16-character rit gives GDT, an
     * 11-character rit gives KUAISHOU, and a 9-character rit gives PANGLE.
     */
    public final AdPlatform getAdPlatform(String adnName, String mediationRit) {
        AdPlatform platform = AdPlatform.PANGLE;
        if (platform.getValue().equalsIgnoreCase(adnName)) {
            return platform;
        }
        platform = AdPlatform.GDT;
        if (platform.getValue().equalsIgnoreCase(adnName)) {
            return platform;
        }
        if ("YLH".equalsIgnoreCase(adnName)) {
            return AdPlatform.GDT;
        }
        platform = AdPlatform.KUAISHOU;
        if (platform.getValue().equalsIgnoreCase(adnName)) {
            return platform;
        }
        if ("KS".equalsIgnoreCase(adnName)) {
            return AdPlatform.KUAISHOU;
        }
        // Returning before length() is read keeps a null unit id from throwing.
        if (mediationRit == null) {
            return AdPlatform.UNKNOWN;
        }
        // Fall back to guessing the network from the length of the unit id
        int length = mediationRit.length();
        if (length == 16)
            return AdPlatform.GDT;
        if (length == 11)
            return AdPlatform.KUAISHOU;
        if (length == 9)
            return AdPlatform.PANGLE;
        return AdPlatform.UNKNOWN;
    }

    /**
     * Copies the winning network's fields into this handle. A null argument changes nothing, so
     * any values from an earlier call stay in place.
     */
    public final void setGMAdEcpmInfo(MediationAdEcpmInfo paramMediationAdEcpmInfo)
    {
        if (paramMediationAdEcpmInfo != null)
        {
            AppLogger.logMessage(TAG, "setGMAdEcpmInfo info not null");
            preEcpm = paramMediationAdEcpmInfo.getEcpm();
            childAdUnitId = paramMediationAdEcpmInfo.getSlotId();
            reqBiddingType = paramMediationAdEcpmInfo.getReqBiddingType();
            adNetworkPlatformName = paramMediationAdEcpmInfo.getSdkName();

            requestId = paramMediationAdEcpmInfo.getRequestId();
            errorMsg = paramMediationAdEcpmInfo.getErrorMsg();
            levelTag = paramMediationAdEcpmInfo.getLevelTag();
            AppLogger.logMessage(TAG, "childAdUnitId:" + childAdUnitId);
        }
        else
        {
            AppLogger.logMessage(TAG, "setGMAdEcpmInfo info null");
        }
    }

    public final void setGMAdLoadInfo(List<MediationAdLoadInfo> adLoadInfo)
    {
        // Cleared before the null check, so a null or empty list still wipes the previous entries.
        adLoadInfos.clear();
        if ((adLoadInfo != null) && (adLoadInfo.size() != 0)) {
            for (MediationAdLoadInfo loadInfo : adLoadInfo) {
                AdLoadInfo.Builder localBuilder1 = AdLoadInfo.builder();
                // Each entry takes two timestamps at build time, one from DateUtil and one from
                // the system clock.
                localBuilder1.setGroupAdUnitId(groupAdUnitId).setAdType(getAdType()).setCreateDate(DateUtil.getTimeMillis().longValue());
                // The platform is resolved from each entry's own adn name and unit id, not from
                // this handle's winner, so entries for different networks are tagged separately.
                localBuilder1.setCreateTimestamp(System.currentTimeMillis()).setAdPlatform(getAdPlatform(loadInfo.getAdnName(), loadInfo.getMediationRit())).setAdUnitId(loadInfo.getMediationRit()).setCode(loadInfo.getErrCode()).setMessage(loadInfo.getErrMsg());
                AdLoadInfo adLoadInfoResult = localBuilder1.build();
                adLoadInfos.add(adLoadInfoResult);
            }
        }
    }

    public void trackError(int code,String message)
    {
        // Only code 20001 is examined; any other code, or a null message, records nothing.
        if(code == 20001)
        {
            if (message == null){
                return;
            }
            // These are substring tests checked in order, and only the first match is recorded and
            // logged, together with this handle's ad type; a message with no listed reason records
            // nothing.
            if (message.contains("reason: 228")) {
                WCoreData.get().recordAdError("AD_ERROR_228");
                WCoreData.get().logAdError(getAdType(),"AD_ERROR_228");
            } else if (message.contains("reason: 112")) {
                WCoreData.get().recordAdError("AD_ERROR_112");
                WCoreData.get().logAdError(getAdType(),"AD_ERROR_112");
            } else if (message.contains("reason: 101")) {
                WCoreData.get().recordAdError("AD_ERROR_101");
                WCoreData.get().logAdError(getAdType(),"AD_ERROR_101");
            } else if (message.contains("reason: 100")) {
                WCoreData.get().recordAdError("AD_ERROR_100");
                WCoreData.get().logAdError(getAdType(),"AD_ERROR_100");
            } else if (message.contains("reason: 206")) {
                WCoreData.get().recordAdError("AD_ERROR_206");
                WCoreData.get().logAdError(getAdType(),"AD_ERROR_206");
            } else if (message.contains("reason: 132")) {
                WCoreData.get().recordAdError("AD_ERROR_132");
                WCoreData.get().logAdError(getAdType(),"AD_ERROR_132");
            } else if (message.contains("reason: 221")) {
                WCoreData.get().recordAdError("AD_ERROR_221");
                WCoreData.get().logAdError(getAdType(),"AD_ERROR_221");
            } else if (message.contains("reason: 0")) {
                WCoreData.get().recordAdError("AD_ERROR_0");
                WCoreData.get().logAdError(getAdType(),"AD_ERROR_0");
            } else if (message.contains("reason: 136")) {
                WCoreData.get().recordAdError("AD_ERROR_136");
                WCoreData.get().logAdError(getAdType(),"AD_ERROR_136");
            } else if (message.contains("reason: 138")) {
                WCoreData.get().recordAdError("AD_ERROR_138");
                WCoreData.get().logAdError(getAdType(),"AD_ERROR_138");
            } else if(message.contains("reason: 228")) {
                WCoreData.get().recordAdError("AD_ERROR_228");
                WCoreData.get().logAdError(getAdType(),"AD_ERROR_228");
            } else if(message.contains("reason: 114")) {
                WCoreData.get().recordAdError("AD_ERROR_114");
                WCoreData.get().logAdError(getAdType(),"AD_ERROR_114");
            } else if(message.contains("reason: 129")) {
                WCoreData.get().recordAdError("AD_ERROR_129");
                WCoreData.get().logAdError(getAdType(),"AD_ERROR_129");
            }else if(message.contains("reason: 137")) {
                WCoreData.get().recordAdError("AD_ERROR_137");
                WCoreData.get().logAdError(getAdType(),"AD_ERROR_137");
            }
        }
    }

    /**
     * Builds the custom report map, adding each identifier only when it is non-blank. If anything
     * throws, the catch block adds a reduced set of keys to the same map, so entries put before
     * the failure stay and these overwrite or add to them, possibly with null values.
     */
    public Map<String,Object> getCustomData()
    {
        HashMap<String,Object> localHashMap1 = new HashMap<>();
        try
        {
            if (!CoreDataHandler.isBlank(target)) {
                localHashMap1.put("target", target);
            }
            if (!CoreDataHandler.isBlank(adTrackingId)) {
                localHashMap1.put("ad_tracking_id", adTrackingId);
            }
            if (!CoreDataHandler.isBlank(groupAdUnitId)) {
                localHashMap1.put("group_ad_unit_id", groupAdUnitId);
            }
            // client_id, channel_id, user_id and the other ids below are read by key from the
            // shared core data on each call.
            String str = WCoreData.get().getString("client_id");
            if (!CoreDataHandler.isBlank(str)) {
                localHashMap1.put("client_id", str);
            }
            str = WCoreData.get().getString("channel_id");
            if (!CoreDataHandler.isBlank(str)) {
                localHashMap1.put("channel_id", str);
            }
            // The OS name is looked up once and cached on the core data
            WCoreData coreData = WCoreData.get();
            if (coreData.osBrand == null) {
                coreData.osBrand = DeviceUtils.getOsBrand();
            }
            str = coreData.osBrand;
            if (!CoreDataHandler.isBlank(str)) {
                localHashMap1.put("os", str);
            }
            // A screen size bucket of LARGE or bigger is reported as TABLET and anything smaller
            // as MOBILE_PHONE, so the blank check below always passes.
            if ((WCoreData.get().getContext().getResources().getConfiguration().screenLayout
                    & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                str = "TABLET";
            } else {
                str = "MOBILE_PHONE";
            }
            if (!CoreDataHandler.isBlank(str)) {
                localHashMap1.put("device_type", str);
            }
            str = WCoreData.get().getAndroidId();
            if (!CoreDataHandler.isBlank(str)) {
                localHashMap1.put("android_id", str);
            }
            str = WCoreData.get().getString("user_id");
            if (!CoreDataHandler.isBlank(str)) {
                localHashMap1.put("user_id", str);
            }
            str = WCoreData.get().getString("umeng_oaid");
            if (!CoreDataHandler.isBlank(str)) {
                // The same OAID value is stored under both oaid and umeng_oaid.
                localHashMap1.put("oaid", str);
                localHashMap1.put("umeng_oaid", str);
            }

            str = WCoreData.get().getString("umeng_id");
            if (!CoreDataHandler.isBlank(str)) {
                localHashMap1.put("umeng_id", str);
            }
            // The timestamp is taken at each call, so two maps built for the same handle differ in
            // this field.
            localHashMap1.put("client_timestamp", System.currentTimeMillis());
            // In this path the version code is stored as a String, while the catch path stores the
            // value returned by getVersionCode unchanged.
            localHashMap1.put("app_version_code", String.valueOf(AppInfo.getInstance().getVersionCode()));
            str = WCoreData.get().getString("adspark_did");
            if (!CoreDataHandler.isBlank(str)) {
                localHashMap1.put("did", str);
            }
            localHashMap1.put("heartbeat", WCoreData.get().getLocalHeartbeat());
        }
        catch (Exception localException)
        {
            // Fallback path: values are added without blank checks, and the device, os, android
            // id, user and oaid fields are left out.
            localException.printStackTrace();
            localHashMap1.put("ad_tracking_id", adTrackingId);
            localHashMap1.put("target", target);
            localHashMap1.put("ad_tracking_id", adTrackingId);
            localHashMap1.put("group_ad_unit_id", groupAdUnitId);
            localHashMap1.put("client_id", WCoreData.get().getString("client_id"));
            localHashMap1.put("channel_id", WCoreData.get().getString("channel_id"));
            localHashMap1.put("client_timestamp", System.currentTimeMillis());
            localHashMap1.put("app_version_code", AppInfo.getInstance().getVersionCode());
            localHashMap1.put("heartbeat", WCoreData.get().getLocalHeartbeat());
        }
        return localHashMap1;
    }

    /**
     * Recomputes from reqBiddingType on every call and overwrites the field. Example: the default
     * of -1, or any code other than 0, 1, 2, 3 or 100, gives UNKNOWN.
     */
    public BiddingType getBiddingType()
    {
        if (reqBiddingType == 0)
        {
            biddingType = BiddingType.ORDINARY;
        }else if (reqBiddingType == 1)
        {
            biddingType = BiddingType.CLIENT;
        }else if (reqBiddingType == 2)
        {
            biddingType = BiddingType.SERVER;
        }else if (reqBiddingType == 3)
        {
            biddingType = BiddingType.MLLP;
        }else if (reqBiddingType == 100)
        {
            biddingType = BiddingType.PLDATA;
        }else {
            biddingType = BiddingType.UNKNOWN;
        }
        return biddingType;
    }

    /**
     * Common event fields. The child unit is omitted while blank, the enum values are upper-cased,
     * and the ecpm comes from getEcpm so it is never blank.
     */
    public final Map<String, Object> getBaseEvent() {
        Map<String, Object> localMap = new HashMap<>();
        if (!CoreDataHandler.isBlank(groupAdUnitId)) {
            localMap.put("group_ad_unit_id", groupAdUnitId);
        }
        if (!CoreDataHandler.isBlank(childAdUnitId)) {
            // The child platform is resolved at call time from adNetworkPlatformName, so it reads
            // UNKNOWN until setGMAdEcpmInfo has supplied a known name.
            localMap.put("child_ad_unit_id", childAdUnitId);
        }

        localMap.put("child_platform", getAdPlatform().getValue().toUpperCase());
        localMap.put("group_ad_platform", AdPlatform.GROMORE.getValue().toUpperCase());
        localMap.put("ad_type", getAdType().getValue().toUpperCase());
        localMap.put("ad_tracking_id", adTrackingId);
        localMap.put("ecpm", getEcpm());
        localMap.put("bidding_type", getBiddingType().getValue().toUpperCase());
        return localMap;
    }

    /**
     * Short network codes for the resolved child platform; any other platform, UNKNOWN included,
     * gives null.
     */
    public final String getTrackingIOAdPlatform()
    {
        AdPlatform localAdPlatform = getAdPlatform();
        if (localAdPlatform == AdPlatform.PANGLE)
            return "csj";
        if (localAdPlatform == AdPlatform.GDT)
            return "ylh";
        if (localAdPlatform == AdPlatform.BAIDU)
            return "bqt";
        if (localAdPlatform == AdPlatform.KUAISHOU)
            return "ks";
        return null;
    }

    /**
     * Null, empty or blank values become "0", so callers always get a non-blank string.
     */
    public final String getEcpm() {
        if (CoreDataHandler.isBlank(preEcpm)) {
            return "0";
        }
        return preEcpm;
    }
}
