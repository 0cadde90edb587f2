/*
 * Pairs an Integer code with a data string. Both are nullable, written by the constructor, the
 * setters or the nested Builder, and read in full by equals, hashCode and toString.
 */
package com.dravator.app.graphql.gen.types;

import java.util.Objects;

/**
 * A per-user strategy switch (codes as in com.dravator.common.types.UserStrategy).
 */
public class GCUserStrategy {
    /**
     * The code is boxed, so comparing two codes with == checks identity and can be false for equal
     * values outside -128 to 127. equals here uses Objects.equals and compares by value.
     */
    private Integer code;
    private String data;

    public GCUserStrategy() {
    }

    public GCUserStrategy(Integer code, String data) {
        this.code = code;
        this.data = data;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code)
    {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data)
    {
        this.data = data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final GCUserStrategy gCUserStrategy = (GCUserStrategy) o;
        // A null code equals only another null code.
        return Objects.equals(this.code, gCUserStrategy.code) && Objects.equals(this.data, gCUserStrategy.data);
    }

    @Override
    public int hashCode() {
        // Both fields null give 961.
        return Objects.hash(code, data);
    }

    @Override
    public String toString() {
        return "GCUserStrategy{" +
            "code='" + code + "', " +
            "data='" + data + '\'' +
            '}';
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private Integer code;
        private String data;

        public Builder code(Integer code) {
            this.code = code;
            return this;
        }

        public Builder data(String data) {
            this.data = data;
            return this;
        }

        /**
         * Unset code and data remain null in the result.
         */
        public GCUserStrategy build() {
            GCUserStrategy _gCUserStrategy = new GCUserStrategy();
            _gCUserStrategy.setCode(code);
            _gCUserStrategy.setData(data);
            return _gCUserStrategy;
        }
    }
}
