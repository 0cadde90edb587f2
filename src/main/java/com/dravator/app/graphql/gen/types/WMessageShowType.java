package com.dravator.app.graphql.gen.types;

/**
 * How a message is shown.
 */
public enum WMessageShowType {
    TOAST,
    DIALOG
}
