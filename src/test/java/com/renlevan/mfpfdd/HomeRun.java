/*
 * Drives the app from a cold launch to its main screen for tests, and gives small helpers for the
 * screens after it. toMain clears the static dialog fields, sets the phone up through
 * AppRun.realPhone and stores two device identifiers in WCoreData. It then starts SplashActivity,
 * clicks agree on the dialog the splash shows, and waits for the next started activity. row lays a
 * list out so that its holders exist, toast runs the main looper past the toast delay before
 * reading the text, and showing is a null-checked isShowing.
 */
package com.renlevan.mfpfdd;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.app.ui.activity.main.MainActivity;
import com.dravator.app.ui.dialog.AddCoinDialog;
import com.dravator.app.ui.dialog.ExchangeFailureDialog;
import com.dravator.app.ui.dialog.ExchangeSuccessDialog;
import com.dravator.app.ui.dialog.FreeExchangeDialog;
import com.dravator.app.ui.dialog.RewardDialog;
import com.dravator.common.data.WCoreData;
import com.renlevan.mfpfdd.spalsh.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The app started from its launcher on a phone that passes its checks, up to MainActivity. */
final class HomeRun {
    /**
     * Returns only after MainActivity has been started, so callers can read its fragments at once;
     * the cast throws ClassCastException if another activity comes next.
     */
    static MainActivity toMain() throws Exception {
        // dialogs of an earlier test's screens
        AddCoinDialog.dialog = null;
        // Each of these is a static field, so a dialog set by one test would still be referenced
        // in the next unless cleared first.
        RewardDialog.currentDialog = null;
        FreeExchangeDialog.dialog = null;
        ExchangeSuccessDialog.dialog = null;
        ExchangeFailureDialog.dialog = null;
        AppRun.realPhone();
        // Stored before SplashActivity is built, so the values are in place for the whole launch.
        WCoreData.get().setString("umeng_oaid", "0f3c7d2e9a1b4c5d");
        WCoreData.get().setString("adspark_did", "4921736508214");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Waits up to 5 s for the splash to show a dialog; its agree button must be clicked before
        // the launch goes on.
        assertTrue(AppRun.runUntil(() -> AppRun.dialog() != null, 5_000));
        AppRun.dialog().findViewById(com.dravator.sdk.base.R.id._ButtonAgree).performClick();
        Activity[] next = new Activity[1];
        // A lambda can capture only effectively final locals, so the one-element array carries out
        // the activity that startNext returned; the splash gets up to 30 s to hand over.
        assertTrue(AppRun.runUntil(() -> (next[0] = AppRun.startNext()) != null, 30_000));
        return (MainActivity) next[0];
    }

    /** The row at position of a list on screen, laid out. */
    static View row(RecyclerView list, int position) throws Exception {
        // Measuring at exactly 1080 px wide and at most 4000 px high, then laying out, makes
        // RecyclerView bind holders for the rows that fit; without layout
        // findViewHolderForAdapterPosition finds none.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A position that was not laid out gives a null holder, and this line then throws
        // NullPointerException.
        return holder.itemView;
    }

    /** The latest toast, once shown (the app's toasts show 200 ms after they are asked for). */
    static String toast() {
        // Moves the main looper's clock 300 ms, past the 200 ms delay, so the toast has been
        // posted before its text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * False for a null dialog, so a static dialog field that was never set can be passed in.
     */
    static boolean showing(Dialog dialog) {
        return dialog != null && dialog.isShowing();
    }
}
