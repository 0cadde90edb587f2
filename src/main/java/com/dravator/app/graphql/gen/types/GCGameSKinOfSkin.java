/*
 * Describes one skin as an id, a name, an image and an Integer price. All four fields are nullable
 * and are set unchecked by the constructor, the setters or the Builder. Equality and hashing cover
 * all four fields, id included, so two records with the same id but different prices are unequal.
 */
package com.dravator.app.graphql.gen.types;

import java.util.Objects;

/**
 * A skin of a game and its price in game coins.
 */
public class GCGameSKinOfSkin {
    private String id;
    private String name;
    private String image;
    /**
     * The price is boxed, so it may be null. Unboxing it into an int, for example in arithmetic,
     * throws NullPointerException when no price was set.
     */
    private Integer exchangePrice;

    public GCGameSKinOfSkin() {
    }

    public GCGameSKinOfSkin(String id, String name, String image, Integer exchangePrice) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.exchangePrice = exchangePrice;
    }

    public String getId() {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image)
    {
        this.image = image;
    }

    public Integer getExchangePrice() {
        return exchangePrice;
    }

    public void setExchangePrice(Integer exchangePrice)
    {
        this.exchangePrice = exchangePrice;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final GCGameSKinOfSkin gCGameSKinOfSkin = (GCGameSKinOfSkin) o;
        // Objects.equals calls Integer.equals, so prices compare by value. Two separately boxed
        // 1000s are equal here even though == on them can be false.
        return Objects.equals(this.id, gCGameSKinOfSkin.id) && Objects.equals(this.name, gCGameSKinOfSkin.name) && Objects.equals(this.image, gCGameSKinOfSkin.image) && Objects.equals(this.exchangePrice, gCGameSKinOfSkin.exchangePrice);
    }

    @Override
    public int hashCode() {
        // Four null fields hash to 31^4 = 923521.
        return Objects.hash(id, name, image, exchangePrice);
    }

    @Override
    public String toString() {
        // The price also prints inside quotes, so a price of 1000 appears as exchangePrice='1000'.
        return "GCGameSKinOfSkin{" +
            "id='" + id + "', " +
            "name='" + name + "', " +
            "image='" + image + "', " +
            "exchangePrice='" + exchangePrice + '\'' +
            '}';
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String id;
        private String name;
        private String image;
        private Integer exchangePrice;

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder image(String image) {
            this.image = image;
            return this;
        }

        public Builder exchangePrice(Integer exchangePrice) {
            this.exchangePrice = exchangePrice;
            return this;
        }

        /**
         * Nothing is defaulted, so an unset exchangePrice remains null in the built object.
         */
        public GCGameSKinOfSkin build() {
            GCGameSKinOfSkin _gCGameSKinOfSkin = new GCGameSKinOfSkin();
            _gCGameSKinOfSkin.setId(id);
            _gCGameSKinOfSkin.setName(name);
            _gCGameSKinOfSkin.setImage(image);
            _gCGameSKinOfSkin.setExchangePrice(exchangePrice);
            return _gCGameSKinOfSkin;
        }
    }
}
