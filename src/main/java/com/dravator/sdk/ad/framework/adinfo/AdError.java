/*
 * Describes a failed ad load or show and turns it into JSON with Gson in toString, under the
 * snake_case names given by @SerializedName. It is filled only through its Builder, which writes
 * straight into one AdError and returns that same object from build(). Only code has a getter.
 */
package com.dravator.sdk.ad.framework.adinfo;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/** A failed ad load or show, with where it happened (group = mediation, child = network). */
public class AdError {
    /**
     * One shared Gson instance serves every toString call instead of a new one each time.
     */
    private static final Gson GSON = new Gson();

    @SerializedName("group_ad_platform")
    private AdPlatform groupAdPlatform;
    @SerializedName("group_ad_unit_id")
    private String groupAdUnitId;
    @SerializedName("child_ad_platform")
    private AdPlatform childAdPlatform;
    @SerializedName("child_ad_unit_id")
    private String childAdUnitId;
    @SerializedName("ad_type")
    private AdType adType;
    @SerializedName("ad_tracking_id")
    private String adTrackingId;
    /**
     * A primitive int, so an unset code is 0, both from getCode and in the JSON.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;

    public static Builder builder() {
        return new Builder();
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return GSON.toJson(this);
    }

    public static class Builder {
        /**
         * build() hands out this very object, so setting fields after build() changes the error
         * already returned, and calling build() twice gives the same instance.
         */
        private final AdError error = new AdError();

        public Builder setGroupAdPlatform(AdPlatform groupAdPlatform) {
            error.groupAdPlatform = groupAdPlatform;
            return this;
        }

        public Builder setGroupAdUnitId(String groupAdUnitId) {
            error.groupAdUnitId = groupAdUnitId;
            return this;
        }

        public Builder setChildAdPlatform(AdPlatform childAdPlatform) {
            error.childAdPlatform = childAdPlatform;
            return this;
        }

        public Builder setChildAdUnitId(String childAdUnitId) {
            error.childAdUnitId = childAdUnitId;
            return this;
        }

        public Builder setAdType(AdType adType) {
            error.adType = adType;
            return this;
        }

        public Builder setAdTrackingId(String adTrackingId) {
            error.adTrackingId = adTrackingId;
            return this;
        }

        public Builder setCode(int code) {
            error.code = code;
            return this;
        }

        public Builder setMessage(String message) {
            error.message = message;
            return this;
        }

        public AdError build() {
            return error;
        }
    }
}
