package com.dravator.app.graphql.gen.types;

/**
 * Kinds of redemption code.
 */
public enum GCGameSkinRedemptionCodeType {
    ORDINARY,
    ADVANCED
}
