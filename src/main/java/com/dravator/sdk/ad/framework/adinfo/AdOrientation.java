/*
 * Lists the two orientations an ad can be laid out in.
 */
package com.dravator.sdk.ad.framework.adinfo;

public enum AdOrientation {
    HORIZONTAL,
    VERTICAL
}
