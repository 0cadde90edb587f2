/*
 * Carries a strategy update as an update timestamp string and a list of WGameStrategyItem. It is
 * built through the constructors, setters or Builder. equals, hashCode and toString use both
 * fields, so two strategies with equal items in the same order are equal.
 */
package com.dravator.app.graphql.gen.types;

import java.util.List;
import java.util.Objects;

/**
 * Strategy update of a wgame ad report.
 */
public class WGameStrategy {
    /**
     * A string, so its format is whatever the sender used; no parsing is done here.
     */
    private String updateTimestamp;
    /**
     * Stored by reference without copying; null is allowed, and through Objects.equals two null
     * lists count as equal.
     */
    private List<WGameStrategyItem> strategys;

    public WGameStrategy() {
    }

    public WGameStrategy(String updateTimestamp, List<WGameStrategyItem> strategys) {
        this.updateTimestamp = updateTimestamp;
        this.strategys = strategys;
    }

    public String getUpdateTimestamp() {
        return updateTimestamp;
    }

    public void setUpdateTimestamp(String updateTimestamp)
    {
        this.updateTimestamp = updateTimestamp;
    }

    public List<WGameStrategyItem> getStrategys() {
        return strategys;
    }

    public void setStrategys(List<WGameStrategyItem> strategys)
    {
        this.strategys = strategys;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final WGameStrategy wGameStrategy = (WGameStrategy) o;
        return Objects.equals(this.updateTimestamp, wGameStrategy.updateTimestamp) && Objects.equals(this.strategys, wGameStrategy.strategys);
    }

    @Override
    public int hashCode() {
        return Objects.hash(updateTimestamp, strategys);
    }

    @Override
    public String toString() {
        return "WGameStrategy{" +
            "updateTimestamp='" + updateTimestamp + "', " +
            "strategys='" + strategys + '\'' +
            '}';
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String updateTimestamp;
        private List<WGameStrategyItem> strategys;

        public Builder updateTimestamp(String updateTimestamp) {
            this.updateTimestamp = updateTimestamp;
            return this;
        }

        public Builder strategys(List<WGameStrategyItem> strategys) {
            this.strategys = strategys;
            return this;
        }

        /**
         * Makes a new WGameStrategy on every call, so one builder can produce several objects that
         * share its list.
         */
        public WGameStrategy build() {
            WGameStrategy _wGameStrategy = new WGameStrategy();
            _wGameStrategy.setUpdateTimestamp(updateTimestamp);
            _wGameStrategy.setStrategys(strategys);
            return _wGameStrategy;
        }
    }
}
