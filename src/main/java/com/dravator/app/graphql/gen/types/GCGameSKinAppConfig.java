package com.dravator.app.graphql.gen.types;
/**
 * The app's config as the game-skin service holds it.
 */
public class GCGameSKinAppConfig {
    public GCGameSKinAppConfig() {
    }
}
