/*
 * Four slide-transition animation resource IDs, each accepted by AnimationUtils.loadAnimation or
 * overridePendingTransition.
 */
package com.dravator.sdk.base;

public final class R$anim {
    public static final int slide_left_in = 2130772052;
    public static final int slide_left_out = 2130772053;
    public static final int slide_right_in = 2130772054;
    public static final int slide_right_out = 2130772055;
}
