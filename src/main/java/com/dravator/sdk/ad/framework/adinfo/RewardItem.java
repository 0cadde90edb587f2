/*
 * Holds the result a rewarded video reports: whether it was verified, the reward type and value, a
 * code, a message and extra data. The nested Builder fills these fields one by one through chained
 * setters on a single instance and hands that instance out from build().
 */
package com.dravator.sdk.ad.framework.adinfo;

import java.util.Map;

/** The reward a rewarded video reports when the network verifies it. */
public class RewardItem {
    private boolean verify;
    private String rewardType;
    private int rewardValue;
    private int code;
    private String message;
    private Map<String, Object> customData;

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * Every setter writes into this one instance and build() returns it. A second build() call
         * therefore gives the same object, and setter calls after build() still change it.
         */
        private final RewardItem item = new RewardItem();

        public Builder setVerify(boolean verify) {
            item.verify = verify;
            return this;
        }

        public Builder setRewardType(String rewardType) {
            item.rewardType = rewardType;
            return this;
        }

        public Builder setRewardValue(int rewardValue) {
            item.rewardValue = rewardValue;
            return this;
        }

        public Builder setCode(int code) {
            item.code = code;
            return this;
        }

        public Builder setMessage(String message) {
            item.message = message;
            return this;
        }

        public Builder setCustomData(Map<String, Object> customData) {
            // The map reference is stored as passed, so later changes to the caller's map show
            // through.
            item.customData = customData;
            return this;
        }

        public RewardItem build() {
            return item;
        }
    }
}
