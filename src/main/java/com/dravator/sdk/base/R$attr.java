/*
 * Attribute resource IDs for custom and layout XML attributes; each int is the key under which an
 * attribute is read from styled attributes, for example through obtainStyledAttributes.
 */
package com.dravator.sdk.base;

public final class R$attr {
    /**
     * An attribute ID names an attribute, not its value, so reading the actual size, color or mode
     * still needs a TypedArray lookup against a view's XML.
     */
    public static final int eraseSize = 2130903466;
    public static final int fromColor = 2130903562;
    public static final int gravity = 2130903568;
    public static final int layout_gravity = 2130903818;
    public static final int maxPercent = 2130903936;
    public static final int middleColor = 2130903943;
    public static final int orientation = 2130904013;
    public static final int strokeColor = 2130904182;
    public static final int strokeWidth = 2130904183;
    public static final int surfaceColor = 2130904199;
    public static final int surfaceDrawMode = 2130904200;
    public static final int surfaceImageSrc = 2130904201;
    public static final int target = 2130904236;
    public static final int title = 2130904322;
    public static final int titleTextColor = 2130904334;
    public static final int titleTextSize = 2130904336;
    public static final int toColor = 2130904338;
}
