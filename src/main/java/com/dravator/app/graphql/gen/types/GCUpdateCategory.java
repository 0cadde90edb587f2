package com.dravator.app.graphql.gen.types;

/**
 * How an update is offered.
 */
public enum GCUpdateCategory {
    NO_UPDATE,
    OPTIONAL_UPDATE,
    FORCE_UPDATE
}
