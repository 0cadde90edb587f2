/*
 * Holds one reward as a type string and a value string. Both are nullable and stored as given by
 * the constructor, the setters or the nested Builder, and equals, hashCode and toString read both.
 */
package com.dravator.app.graphql.gen.types;

import java.util.Objects;

/**
 * One reward granted by the server: its type (a GCRewardType name) and amount.
 */
public class GCRewardResult {
    /**
     * A plain String, so any text is accepted. GCRewardType.valueOf on it throws
     * IllegalArgumentException for a name outside that enum, and NullPointerException when it is
     * null.
     */
    private String rewardType;
    private String rewardValue;

    public GCRewardResult() {
    }

    public GCRewardResult(String rewardType, String rewardValue) {
        this.rewardType = rewardType;
        this.rewardValue = rewardValue;
    }

    public String getRewardType() {
        return rewardType;
    }

    public void setRewardType(String rewardType)
    {
        this.rewardType = rewardType;
    }

    public String getRewardValue() {
        return rewardValue;
    }

    public void setRewardValue(String rewardValue)
    {
        this.rewardValue = rewardValue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final GCRewardResult gCRewardResult = (GCRewardResult) o;
        // Both strings compare by content, so "10" and "10.0" are different values.
        return Objects.equals(this.rewardType, gCRewardResult.rewardType) && Objects.equals(this.rewardValue, gCRewardResult.rewardValue);
    }

    @Override
    public int hashCode() {
        // Both fields null give 31 * (31 * 1 + 0) + 0 = 961.
        return Objects.hash(rewardType, rewardValue);
    }

    @Override
    public String toString() {
        // A type of "COIN" and a value of "10" print as GCRewardResult{rewardType='COIN',
        // rewardValue='10'}.
        return "GCRewardResult{" +
            "rewardType='" + rewardType + "', " +
            "rewardValue='" + rewardValue + '\'' +
            '}';
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String rewardType;
        private String rewardValue;

        public Builder rewardType(String rewardType) {
            this.rewardType = rewardType;
            return this;
        }

        public Builder rewardValue(String rewardValue) {
            this.rewardValue = rewardValue;
            return this;
        }

        /**
         * Each call returns a new object, and fields never set on the Builder stay null.
         */
        public GCRewardResult build() {
            GCRewardResult _gCRewardResult = new GCRewardResult();
            _gCRewardResult.setRewardType(rewardType);
            _gCRewardResult.setRewardValue(rewardValue);
            return _gCRewardResult;
        }
    }
}
