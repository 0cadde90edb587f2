/*
 * Collects facts about an ad through its Builder and turns them into JSON with Gson in toString,
 * using the snake_case names from @SerializedName. The Builder fills a single AdInfo and build()
 * returns it, so the builder and the result share state. Only the load-info list is copied on the
 * way in.
 */
package com.dravator.sdk.ad.framework.adinfo;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * What is known about a loaded or shown ad. toString() is a JSON object: show reports parse it back
 * into a map and send its fields (less "ad_load_info"), analytics events carry it as "ad_info".
 */
public class AdInfo {
    private static final Gson GSON = new Gson();

    @SerializedName("ad_type")
    private AdType adType;
    @SerializedName("ad_tracking_id")
    private String adTrackingId;
    @SerializedName("group_ad_platform")
    private AdPlatform groupAdPlatform;
    @SerializedName("group_ad_unit_id")
    private String groupAdUnitId;
    @SerializedName("child_ad_platform")
    private AdPlatform childAdPlatform;
    @SerializedName("child_ad_unit_id")
    private String childAdUnitId;
    /**
     * Turns into a JSON array of AdLoadInfo objects; when null it is left out of the output, since
     * Gson skips null fields by default.
     */
    @SerializedName("ad_load_info")
    private List<AdLoadInfo> adLoadInfos;
    /**
     * Kept as a string, so it appears quoted in the JSON, for example "ecpm":"12.5".
     */
    @SerializedName("ecpm")
    private String ecpm;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return GSON.toJson(this);
    }

    public static class Builder {
        private final AdInfo info = new AdInfo();

        public Builder setAdType(AdType adType) {
            info.adType = adType;
            return this;
        }

        public Builder setAdTrackingId(String adTrackingId) {
            info.adTrackingId = adTrackingId;
            return this;
        }

        public Builder setGroupAdPlatform(AdPlatform groupAdPlatform) {
            info.groupAdPlatform = groupAdPlatform;
            return this;
        }

        public Builder setGroupAdUnitId(String groupAdUnitId) {
            info.groupAdUnitId = groupAdUnitId;
            return this;
        }

        public Builder setChildAdPlatform(AdPlatform childAdPlatform) {
            info.childAdPlatform = childAdPlatform;
            return this;
        }

        public Builder setChildAdUnitId(String childAdUnitId) {
            info.childAdUnitId = childAdUnitId;
            return this;
        }

        /** Copies the list: the ad keeps refilling its own list on every load. */
        public Builder setAdLoadInfos(List<AdLoadInfo> adLoadInfos) {
            // The copy is shallow: the list is new, but its AdLoadInfo elements are the same
            // objects. A null argument stays null instead of becoming an empty list.
            info.adLoadInfos = adLoadInfos == null ? null : new ArrayList<>(adLoadInfos);
            return this;
        }

        public Builder setEcpm(String ecpm) {
            info.ecpm = ecpm;
            return this;
        }

        public AdInfo build() {
            return info;
        }
    }
}
