/*
 * Holds one reward entry as four strings: a type, a fixed value, and a maximum and a minimum
 * value. Nothing parses or relates them, so the constructor, setters and Builder store any text. A
 * minimum above the maximum, or a non-numeric value, passes through unchanged, and equals,
 * hashCode and toString read all four fields as text.
 */
package com.dravator.app.graphql.gen.types;

import java.util.Objects;

/**
 * One reward of an offer: type, fixed value and the range of a random value.
 */
public class GCRewardContent {
    private String rewardType;
    /**
     * Because the values are strings, equality is textual: "10" and "010" are unequal even though
     * both parse to 10.
     */
    private String rewardValue;
    private String maxRewardValue;
    private String minRewardValue;

    public GCRewardContent() {
    }

    /**
     * The maximum comes before the minimum in the parameter list. new GCRewardContent(t, v, "1",
     * "5") therefore sets maxRewardValue to "1" and minRewardValue to "5", and nothing flags the
     * swap.
     */
    public GCRewardContent(String rewardType, String rewardValue, String maxRewardValue, String minRewardValue) {
        this.rewardType = rewardType;
        this.rewardValue = rewardValue;
        this.maxRewardValue = maxRewardValue;
        this.minRewardValue = minRewardValue;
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

    public String getMaxRewardValue() {
        return maxRewardValue;
    }

    public void setMaxRewardValue(String maxRewardValue)
    {
        this.maxRewardValue = maxRewardValue;
    }

    public String getMinRewardValue() {
        return minRewardValue;
    }

    public void setMinRewardValue(String minRewardValue)
    {
        this.minRewardValue = minRewardValue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final GCRewardContent gCRewardContent = (GCRewardContent) o;
        // All four fields must match as text for two entries to be equal.
        return Objects.equals(this.rewardType, gCRewardContent.rewardType) && Objects.equals(this.rewardValue, gCRewardContent.rewardValue) && Objects.equals(this.maxRewardValue, gCRewardContent.maxRewardValue) && Objects.equals(this.minRewardValue, gCRewardContent.minRewardValue);
    }

    @Override
    public int hashCode() {
        // Four null fields hash to 31^4 = 923521.
        return Objects.hash(rewardType, rewardValue, maxRewardValue, minRewardValue);
    }

    @Override
    public String toString() {
        // Numeric-looking values print quoted like any other text, for example minRewardValue='5'.
        return "GCRewardContent{" +
            "rewardType='" + rewardType + "', " +
            "rewardValue='" + rewardValue + "', " +
            "maxRewardValue='" + maxRewardValue + "', " +
            "minRewardValue='" + minRewardValue + '\'' +
            '}';
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String rewardType;
        private String rewardValue;
        private String maxRewardValue;
        private String minRewardValue;

        public Builder rewardType(String rewardType) {
            this.rewardType = rewardType;
            return this;
        }

        public Builder rewardValue(String rewardValue) {
            this.rewardValue = rewardValue;
            return this;
        }

        public Builder maxRewardValue(String maxRewardValue) {
            this.maxRewardValue = maxRewardValue;
            return this;
        }

        public Builder minRewardValue(String minRewardValue) {
            this.minRewardValue = minRewardValue;
            return this;
        }

        /**
         * Builder methods are named, so the max/min order in the constructor does not matter on
         * this path; unset values stay null.
         */
        public GCRewardContent build() {
            GCRewardContent _gCRewardContent = new GCRewardContent();
            _gCRewardContent.setRewardType(rewardType);
            _gCRewardContent.setRewardValue(rewardValue);
            _gCRewardContent.setMaxRewardValue(maxRewardValue);
            _gCRewardContent.setMinRewardValue(minRewardValue);
            return _gCRewardContent;
        }
    }
}
