/*
 * Pairs an Integer code with a data string for a single strategy entry. Both fields may be null,
 * and equals, hashCode and toString use the pair, so items compare by value.
 */
package com.dravator.app.graphql.gen.types;

import java.util.Objects;

/**
 * A strategy switch sent with an ad report: its code and JSON data.
 */
public class WGameStrategyItem {
    /**
     * Boxed Integer, so a missing code can be null; Objects.equals compares it by value, not by
     * reference.
     */
    private Integer code;
    /**
     * Held as raw text; nothing here checks that it is valid JSON.
     */
    private String data;

    public WGameStrategyItem() {
    }

    public WGameStrategyItem(Integer code, String data) {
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
        final WGameStrategyItem wGameStrategyItem = (WGameStrategyItem) o;
        return Objects.equals(this.code, wGameStrategyItem.code) && Objects.equals(this.data, wGameStrategyItem.data);
    }

    @Override
    public int hashCode() {
        return Objects.hash(code, data);
    }

    @Override
    public String toString() {
        // Wraps both values in single quotes even though code is numeric: code 3 and data {} print
        // as WGameStrategyItem{code='3', data='{}'}.
        return "WGameStrategyItem{" +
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

        public WGameStrategyItem build() {
            WGameStrategyItem _wGameStrategyItem = new WGameStrategyItem();
            _wGameStrategyItem.setCode(code);
            _wGameStrategyItem.setData(data);
            return _wGameStrategyItem;
        }
    }
}
