package com.dravator.app.graphql.gen.types;
/**
 * A skin of a game (first version of the type).
 */
public class GCGameSkinOfSkinV1 {
    public GCGameSkinOfSkinV1() {
    }
}
