package com.dravator.app.graphql.gen.types;
/**
 * A user's coin additions as the game-skin service holds them.
 */
public class GCGameSkinUserAddCoinInfo {
    public GCGameSkinUserAddCoinInfo() {
    }
}
