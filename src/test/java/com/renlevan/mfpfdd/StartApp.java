package com.renlevan.mfpfdd;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.dravator.app.ui.activity.main.MainActivity;
import com.renlevan.mfpfdd.spalsh.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendServer;

/**
 * The start (README): the stand-in back end, then the app from its launcher to MainActivity as a
 * user does it (agreeing at the consent dialog). Prints each screen reached and saves it under
 * target/screens/. Not part of the normal test run: mvn -B -o test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    int shown;

    @Test
    public void start() throws Exception {
        AppRun.realPhone();
        BackendServer server = AppRun.server();
        try {
            Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
            while (!(activity instanceof MainActivity)) {
                final Activity current = activity;
                AppRun.runUntil(() -> AppRun.dialog() != null || current.isFinishing(), 60_000);
                Dialog dialog = AppRun.dialog();
                if (dialog != null) {
                    show(activity);
                    View agree = dialog.findViewById(com.dravator.sdk.base.R.id._ButtonAgree);
                    if (agree == null) {
                        throw new AssertionError("stopped at a dialog: " + AppRun.texts(activity));
                    }
                    agree.performClick();
                    continue;
                }
                Activity next = AppRun.startNext();
                if (next == null) {
                    throw new AssertionError(activity.getClass().getName() + " finished without a next screen");
                }
                activity = next;
            }
            AppRun.runUntil(() -> false, 3_000); // the home page's data
            show(activity);
        } finally {
            server.stop();
        }
    }

    void show(Activity activity) throws Exception {
        String name = String.format("%02d-%s", ++shown, activity.getClass().getSimpleName());
        System.out.println("screen " + shown + ": " + activity.getClass().getName()
                + (AppRun.dialog() != null ? " (dialog in front)" : ""));
        System.out.println("  texts: " + AppRun.texts(activity));
        System.out.println("  png:   " + AppRun.png(activity, name));
    }
}
