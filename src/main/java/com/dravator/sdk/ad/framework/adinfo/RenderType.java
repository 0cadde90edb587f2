package com.dravator.sdk.ad.framework.adinfo;

/** How a native ad is drawn; only the network's template (express) rendering is used. */
public enum RenderType {
    NATIVE_TEMPLATE
}
