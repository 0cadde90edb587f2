// Stand-in for the Kuaishou and Baidu ad SDKs (com.kwad.sdk.api, com.baidu.mobads.sdk.api, not served by a
// registry; the Baidu stand-in uses this one too): plays an ad in a full-screen dialog
// over the activity. It calls onShow at once, onComplete after the video length, onClick on a click
// of the ad, and on closing onSkip (when closed before the end) then onClose.
package com.kwad.sdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class StandInPlayer {
    static final long VIDEO_MS = 5000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean completed;
    private boolean closed;
    private long shownAt;

    public void show(Activity activity, Runnable onShow, Runnable onClick, Runnable onComplete, Runnable onSkip, Runnable onClose) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.BLACK);
        root.addView(text(activity, "广告", v -> onClick.run()));
        root.addView(text(activity, "关闭", v -> dialog.dismiss()));
        dialog.setContentView(root);
        dialog.setOnDismissListener(d -> {
            if (closed) {
                return;
            }
            closed = true;
            handler.removeCallbacksAndMessages(null);
            if (!completed) {
                onSkip.run();
            }
            onClose.run();
        });
        dialog.show();
        shownAt = System.currentTimeMillis();
        onShow.run();
        handler.postDelayed(() -> {
            if (!closed) {
                completed = true;
                onComplete.run();
            }
        }, VIDEO_MS);
    }

    /** How far the video got, 0..1. */
    public float progress() {
        return completed ? 1f : Math.min(1f, (System.currentTimeMillis() - shownAt) / (float) VIDEO_MS);
    }

    public static TextView text(android.content.Context c, String s, View.OnClickListener click) {
        TextView t = new TextView(c);
        t.setText(s);
        t.setTextColor(Color.WHITE);
        t.setGravity(Gravity.CENTER);
        t.setPadding(24, 24, 24, 24);
        t.setOnClickListener(click);
        return t;
    }
}
