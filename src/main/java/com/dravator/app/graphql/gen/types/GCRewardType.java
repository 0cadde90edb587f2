package com.dravator.app.graphql.gen.types;

/**
 * Kinds of reward.
 */
public enum GCRewardType {
    COIN
}
