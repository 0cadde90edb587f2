package com.renlevan.mfpfdd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Runs the app under Robolectric against the stand-in back end: a phone that passes the app's checks, the screens it reaches. */
final class AppRun {
    static final int PORT = 18080; // the port the app's config asset names

    /** A retail phone: what the emulator and root checks read is a real device's. */
    static void realPhone() {
        ShadowBuild.setFingerprint("Xiaomi/umi/umi:13/TKQ1.221114.001/V14.0.6.0.TJBCNXM:user/release-keys");
        ShadowBuild.setBrand("Xiaomi");
        ShadowBuild.setManufacturer("Xiaomi");
        ShadowBuild.setModel("M2001J2C");
        ShadowBuild.setDevice("umi");
        ShadowBuild.setProduct("umi");
        ShadowBuild.setHardware("qcom");
        ShadowBuild.setTags("release-keys");
        ShadowBuild.setType("user");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** The stand-in back end on the config's port, on the shipped data or a copy with (from, to) replaced. */
    static BackendServer server(String... fromTo) throws Exception {
        String data = "stubs/backend/BackendData.json";
        if (fromTo.length > 0) {
            String text = new String(Files.readAllBytes(new File(data).toPath()), "UTF-8");
            for (int i = 0; i < fromTo.length; i += 2) {
                text = text.replace(fromTo[i], fromTo[i + 1]);
            }
            Path copy = Files.createTempFile("backend", ".json");
            Files.write(copy, text.getBytes("UTF-8"));
            data = copy.toString();
        }
        return new BackendServer(data).start(PORT);
    }

    /**
     * Lets the main looper and the background work run until done() or the timeout; the looper's clock
     * goes with the real one, so the app's delayed work (ad timers, time-outs) comes due as on a phone.
     */
    static boolean runUntil(BooleanSupplier done, long timeoutMs) throws InterruptedException {
        long last = System.currentTimeMillis(), end = last + timeoutMs;
        while (System.currentTimeMillis() < end) {
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            last = now;
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** Starts the activity that the current one asked for, if any. */
    static Activity startNext() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        try {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** Texts on screen: the activity's, then those of a dialog in front of it. */
    static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        Dialog d = dialog();
        if (d != null) {
            collect(d.getWindow().getDecorView(), out);
        }
        return out;
    }

    static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The screen as the user sees it (activity, a dialog over it dimmed behind), as PNG. */
    static File png(Activity activity, String name) throws Exception {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int w = dm.widthPixels, h = dm.heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(activity.getWindow().getDecorView(), canvas, w, h, true);
        Dialog d = dialog();
        if (d != null) {
            canvas.drawColor(Color.argb(128, 0, 0, 0));
            draw(d.getWindow().getDecorView(), canvas, w, h, false);
        }
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static void draw(View root, Canvas canvas, int w, int h, boolean full) {
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, full ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        int save = canvas.save();
        canvas.translate((w - root.getMeasuredWidth()) / 2f, (h - root.getMeasuredHeight()) / 2f);
        root.draw(canvas);
        canvas.restoreToCount(save);
    }
}
