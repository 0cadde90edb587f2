package com.dravator.app.ui.base;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that drops repeated taps: onFastClick runs at most once per MIN_INTERVAL_MS.
 */
public abstract class OnFastClickListener implements View.OnClickListener {
    public static final long MIN_INTERVAL_MS = 500;
    private long lastClickTime = -MIN_INTERVAL_MS;

    public abstract void onFastClick();

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_INTERVAL_MS) {
            lastClickTime = now;
            onFastClick();
        }
    }
}
