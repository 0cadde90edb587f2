/*
 * Holds a game's name and image as two nullable strings. They are set through the constructor, the
 * setters or the nested Builder, and equals, hashCode and toString all read both fields.
 */
package com.dravator.app.graphql.gen.types;

import java.util.Objects;

/**
 * A game that has skins or redemption codes.
 */
public class GCGameSKinOfGame {
    private String name;
    private String image;

    public GCGameSKinOfGame() {
    }

    public GCGameSKinOfGame(String name, String image) {
        this.name = name;
        this.image = image;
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass keeps instances of any subclass unequal to this class.
        if (o == null || getClass() != o.getClass()) return false;
        final GCGameSKinOfGame gCGameSKinOfGame = (GCGameSKinOfGame) o;
        return Objects.equals(this.name, gCGameSKinOfGame.name) && Objects.equals(this.image, gCGameSKinOfGame.image);
    }

    @Override
    public int hashCode() {
        // With both fields null this yields 31 * (31 * 1 + 0) + 0 = 961. Equal objects hash alike
        // because both methods read the same two fields.
        return Objects.hash(name, image);
    }

    @Override
    public String toString() {
        return "GCGameSKinOfGame{" +
            "name='" + name + "', " +
            "image='" + image + '\'' +
            '}';
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String name;
        private String image;

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder image(String image) {
            this.image = image;
            return this;
        }

        /**
         * Unset builder fields stay null in the result. The Builder keeps its values after build,
         * so it can be reused for further objects.
         */
        public GCGameSKinOfGame build() {
            GCGameSKinOfGame _gCGameSKinOfGame = new GCGameSKinOfGame();
            _gCGameSKinOfGame.setName(name);
            _gCGameSKinOfGame.setImage(image);
            return _gCGameSKinOfGame;
        }
    }
}
