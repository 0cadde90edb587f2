/*
 * Holds the reply to a wgame ad report as four separate fields: a reward string, a WGameStrategy,
 * a WGameConfig and a list of WMessage. Values arrive through the all-args constructor, the
 * setters or the Builder, whose build() copies its fields onto a fresh instance through the
 * setters. equals, hashCode and toString all cover the same four fields, so two results with equal
 * parts compare equal and hash alike.
 */
package com.dravator.app.graphql.gen.types;

import java.util.List;
import java.util.Objects;

/**
 * The answer to a wgame ad report: reward, strategy and config updates and messages.
 */
public class WGameResult {
    /**
     * Kept as a string, not a number; nothing here parses or range-checks it, so null or any text
     * passes through.
     */
    private String reward;
    private WGameStrategy strategy;
    private WGameConfig config;
    /**
     * The list reference is stored as given, so later changes by the caller show up here and in
     * equals and hashCode.
     */
    private List<WMessage> message;

    public WGameResult() {
    }

    public WGameResult(String reward, WGameStrategy strategy, WGameConfig config, List<WMessage> message) {
        this.reward = reward;
        this.strategy = strategy;
        this.config = config;
        this.message = message;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward)
    {
        this.reward = reward;
    }

    public WGameStrategy getStrategy() {
        return strategy;
    }

    public void setStrategy(WGameStrategy strategy)
    {
        this.strategy = strategy;
    }

    public WGameConfig getConfig() {
        return config;
    }

    public void setConfig(WGameConfig config)
    {
        this.config = config;
    }

    public List<WMessage> getMessage() {
        return message;
    }

    public void setMessage(List<WMessage> message)
    {
        this.message = message;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() rather than instanceof means a subclass instance never equals a WGameResult,
        // which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        final WGameResult wGameResult = (WGameResult) o;
        return Objects.equals(this.reward, wGameResult.reward) && Objects.equals(this.strategy, wGameResult.strategy) && Objects.equals(this.config, wGameResult.config) && Objects.equals(this.message, wGameResult.message);
    }

    @Override
    public int hashCode() {
        return Objects.hash(reward, strategy, config, message);
    }

    @Override
    public String toString() {
        return "WGameResult{" +
            "reward='" + reward + "', " +
            "strategy='" + strategy + "', " +
            "config='" + config + "', " +
            "message='" + message + '\'' +
            '}';
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Each setter returns the builder for chaining, and fields left unset stay null in the built
     * object. A builder can be built more than once; each call gives a new instance that shares
     * the same list reference.
     */
    public static class Builder {
        private String reward;
        private WGameStrategy strategy;
        private WGameConfig config;
        private List<WMessage> message;

        public Builder reward(String reward) {
            this.reward = reward;
            return this;
        }

        public Builder strategy(WGameStrategy strategy) {
            this.strategy = strategy;
            return this;
        }

        public Builder config(WGameConfig config) {
            this.config = config;
            return this;
        }

        public Builder message(List<WMessage> message) {
            this.message = message;
            return this;
        }

        public WGameResult build() {
            WGameResult _wGameResult = new WGameResult();
            _wGameResult.setReward(reward);
            _wGameResult.setStrategy(strategy);
            _wGameResult.setConfig(config);
            _wGameResult.setMessage(message);
            return _wGameResult;
        }
    }
}
