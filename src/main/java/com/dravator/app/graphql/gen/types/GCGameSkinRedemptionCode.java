/*
 * Holds one redemption code as a name, the code text and a GCGameSkinRedemptionCodeType, each
 * nullable and written unchecked by the constructor, the setters or the nested Builder. equals and
 * hashCode compare all three fields, so the same code string with a different type or name counts
 * as a separate entry in a set.
 */
package com.dravator.app.graphql.gen.types;

import java.util.Objects;

/**
 * One redemption code.
 */
public class GCGameSkinRedemptionCode {
    private String name;
    private String code;
    /**
     * The type is null when never set. A switch over it then throws NullPointerException, so
     * readers must test for null first.
     */
    private GCGameSkinRedemptionCodeType type;

    public GCGameSkinRedemptionCode() {
    }

    public GCGameSkinRedemptionCode(String name, String code, GCGameSkinRedemptionCodeType type) {
        this.name = name;
        this.code = code;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public GCGameSkinRedemptionCodeType getType() {
        return type;
    }

    public void setType(GCGameSkinRedemptionCodeType type)
    {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final GCGameSkinRedemptionCode gCGameSkinRedemptionCode = (GCGameSkinRedemptionCode) o;
        // Enum constants are singletons, so the type compares by identity through Objects.equals,
        // while the strings compare by content.
        return Objects.equals(this.name, gCGameSkinRedemptionCode.name) && Objects.equals(this.code, gCGameSkinRedemptionCode.code) && Objects.equals(this.type, gCGameSkinRedemptionCode.type);
    }

    @Override
    public int hashCode() {
        // Three null fields hash to 31^3 = 29791.
        return Objects.hash(name, code, type);
    }

    @Override
    public String toString() {
        return "GCGameSkinRedemptionCode{" +
            "name='" + name + "', " +
            "code='" + code + "', " +
            "type='" + type + '\'' +
            '}';
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String name;
        private String code;
        private GCGameSkinRedemptionCodeType type;

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder code(String code) {
            this.code = code;
            return this;
        }

        public Builder type(GCGameSkinRedemptionCodeType type) {
            this.type = type;
            return this;
        }

        /**
         * Fields never given to the Builder, the type included, come out null.
         */
        public GCGameSkinRedemptionCode build() {
            GCGameSkinRedemptionCode _gCGameSkinRedemptionCode = new GCGameSkinRedemptionCode();
            _gCGameSkinRedemptionCode.setName(name);
            _gCGameSkinRedemptionCode.setCode(code);
            _gCGameSkinRedemptionCode.setType(type);
            return _gCGameSkinRedemptionCode;
        }
    }
}
