/*
 * Carries a timestamp string and a JSON text string. Both are nullable and stored unparsed by the
 * constructor, the setters or the nested Builder, and equals, hashCode and toString read both.
 */
package com.dravator.app.graphql.gen.types;

import java.util.Objects;

/**
 * Config update of a wgame ad report: the config as JSON text.
 */
public class WGameConfig {
    /**
     * Kept as a String, so comparisons are textual: "9" sorts after "10".
     */
    private String updateTimestamp;
    /**
     * Kept as raw text. Two JSON documents that differ only in whitespace or key order are unequal
     * here, since equals compares the strings.
     */
    private String json;

    public WGameConfig() {
    }

    public WGameConfig(String updateTimestamp, String json) {
        this.updateTimestamp = updateTimestamp;
        this.json = json;
    }

    public String getUpdateTimestamp() {
        return updateTimestamp;
    }

    public void setUpdateTimestamp(String updateTimestamp)
    {
        this.updateTimestamp = updateTimestamp;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json)
    {
        this.json = json;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final WGameConfig wGameConfig = (WGameConfig) o;
        return Objects.equals(this.updateTimestamp, wGameConfig.updateTimestamp) && Objects.equals(this.json, wGameConfig.json);
    }

    @Override
    public int hashCode() {
        // Both fields null give 961; otherwise the hash depends on the full JSON text.
        return Objects.hash(updateTimestamp, json);
    }

    @Override
    public String toString() {
        // The JSON text prints in full between single quotes, so a large config makes a long line.
        return "WGameConfig{" +
            "updateTimestamp='" + updateTimestamp + "', " +
            "json='" + json + '\'' +
            '}';
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String updateTimestamp;
        private String json;

        public Builder updateTimestamp(String updateTimestamp) {
            this.updateTimestamp = updateTimestamp;
            return this;
        }

        public Builder json(String json) {
            this.json = json;
            return this;
        }

        /**
         * The JSON string is passed through as is and is not checked for validity.
         */
        public WGameConfig build() {
            WGameConfig _wGameConfig = new WGameConfig();
            _wGameConfig.setUpdateTimestamp(updateTimestamp);
            _wGameConfig.setJson(json);
            return _wGameConfig;
        }
    }
}
