/*
 * Holds the market-praise settings: a list of GCRewardContent entries, a list of text lines and
 * two Boolean flags, enabled and isReward. All four fields are nullable and stored as given. The
 * constructor, the setters and the nested Builder are the only writers, and equals, hashCode and
 * toString read every field.
 */
package com.dravator.app.graphql.gen.types;

import java.util.List;
import java.util.Objects;

/**
 * The market-praise offer: whether it is on, its texts and the rewards it gives.
 */
public class GCMarketPraiseReward {
    private List<GCRewardContent> reward;
    private List<String> content;
    /**
     * A Boolean has three states. if (getEnabled()) unboxes and throws NullPointerException when
     * the flag was never set, while Boolean.TRUE.equals(getEnabled()) treats null as false.
     */
    private Boolean enabled;
    /**
     * Its accessors are getIsReward and setIsReward, keeping the is prefix inside the name. The
     * same null rule as for enabled applies.
     */
    private Boolean isReward;

    public GCMarketPraiseReward() {
    }

    public GCMarketPraiseReward(List<GCRewardContent> reward, List<String> content, Boolean enabled, Boolean isReward) {
        this.reward = reward;
        this.content = content;
        this.enabled = enabled;
        this.isReward = isReward;
    }

    public List<GCRewardContent> getReward() {
        return reward;
    }

    public void setReward(List<GCRewardContent> reward)
    {
        this.reward = reward;
    }

    public List<String> getContent() {
        return content;
    }

    public void setContent(List<String> content)
    {
        this.content = content;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled)
    {
        this.enabled = enabled;
    }

    public Boolean getIsReward() {
        return isReward;
    }

    public void setIsReward(Boolean isReward)
    {
        this.isReward = isReward;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final GCMarketPraiseReward gCMarketPraiseReward = (GCMarketPraiseReward) o;
        // null and false are distinct here, so an instance whose enabled is null does not equal
        // one whose enabled is false.
        return Objects.equals(this.reward, gCMarketPraiseReward.reward) && Objects.equals(this.content, gCMarketPraiseReward.content) && Objects.equals(this.enabled, gCMarketPraiseReward.enabled) && Objects.equals(this.isReward, gCMarketPraiseReward.isReward);
    }

    @Override
    public int hashCode() {
        // Four null fields hash to 31^4 = 923521.
        return Objects.hash(reward, content, enabled, isReward);
    }

    @Override
    public String toString() {
        return "GCMarketPraiseReward{" +
            "reward='" + reward + "', " +
            "content='" + content + "', " +
            "enabled='" + enabled + "', " +
            "isReward='" + isReward + '\'' +
            '}';
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private List<GCRewardContent> reward;
        private List<String> content;
        private Boolean enabled;
        private Boolean isReward;

        public Builder reward(List<GCRewardContent> reward) {
            this.reward = reward;
            return this;
        }

        public Builder content(List<String> content) {
            this.content = content;
            return this;
        }

        public Builder enabled(Boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder isReward(Boolean isReward) {
            this.isReward = isReward;
            return this;
        }

        /**
         * The reward and content lists pass into the result by reference, and unset flags stay
         * null.
         */
        public GCMarketPraiseReward build() {
            GCMarketPraiseReward _gCMarketPraiseReward = new GCMarketPraiseReward();
            _gCMarketPraiseReward.setReward(reward);
            _gCMarketPraiseReward.setContent(content);
            _gCMarketPraiseReward.setEnabled(enabled);
            _gCMarketPraiseReward.setIsReward(isReward);
            return _gCMarketPraiseReward;
        }
    }
}
