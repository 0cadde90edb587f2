package com.dravator.app.graphql.gen.types;

/**
 * Kinds of feedback.
 */
public enum GCFeedbackType {
    BUG,
    OPINION
}
