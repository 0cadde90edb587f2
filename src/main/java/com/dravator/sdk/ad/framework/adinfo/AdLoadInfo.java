/*
 * Records one network's try within a mediated ad load: the group and network unit ids, ad type,
 * platform, two creation times, and a result code with its message. It has no getters, so its
 * fields leave it only through Gson, which reads them under their @SerializedName keys when the
 * containing AdInfo is turned into JSON.
 */
package com.dravator.sdk.ad.framework.adinfo;

import com.google.gson.annotations.SerializedName;

/** One network's attempt within a mediated load (part of AdInfo's "ad_load_info"). */
public class AdLoadInfo {
    @SerializedName("group_ad_unit_id")
    private String groupAdUnitId;
    @SerializedName("ad_type")
    private AdType adType;
    /**
     * Both times are primitive longs, so any left unset are written to the JSON as 0 rather than
     * being left out.
     */
    @SerializedName("create_date")
    private long createDate;
    @SerializedName("create_timestamp")
    private long createTimestamp;
    @SerializedName("ad_platform")
    private AdPlatform adPlatform;
    @SerializedName("ad_unit_id")
    private String adUnitId;
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * As in the other builders, build() returns this same object rather than a copy, so
         * further setter calls still change it.
         */
        private final AdLoadInfo info = new AdLoadInfo();

        public Builder setGroupAdUnitId(String groupAdUnitId) {
            info.groupAdUnitId = groupAdUnitId;
            return this;
        }

        public Builder setAdType(AdType adType) {
            info.adType = adType;
            return this;
        }

        public Builder setCreateDate(long createDate) {
            info.createDate = createDate;
            return this;
        }

        public Builder setCreateTimestamp(long createTimestamp) {
            info.createTimestamp = createTimestamp;
            return this;
        }

        public Builder setAdPlatform(AdPlatform adPlatform) {
            info.adPlatform = adPlatform;
            return this;
        }

        public Builder setAdUnitId(String adUnitId) {
            info.adUnitId = adUnitId;
            return this;
        }

        public Builder setCode(int code) {
            info.code = code;
            return this;
        }

        public Builder setMessage(String message) {
            info.message = message;
            return this;
        }

        public AdLoadInfo build() {
            return info;
        }
    }
}
