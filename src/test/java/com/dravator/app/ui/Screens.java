package com.dravator.app.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dravator.common.data.WCoreData;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import com.google.gson.JsonObject;

import unnamed.ApiResult;
import unnamed.WCoreApi;

/** Test support: the stand-in back end on the port the app's config names, and waiting for the app. */
final class Screens {
    static BackendServer server;

    static BackendServer server() throws Exception {
        if (server == null) {
            server = new BackendServer("stubs/backend/BackendData.json").start(18080);
        }
        return server;
    }

    static void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** The stand-in's data set, to change what it answers. */
    static JsonObject data() throws Exception {
        Field db = BackendServer.class.getDeclaredField("db");
        db.setAccessible(true);
        return (JsonObject) db.get(server());
    }

    /** Signs the device in as the splash does: a token from the stand-in, kept in core data. */
    static void signIn() throws Exception {
        server();
        ApiResult result = WCoreApi.refreshUserToken();
        WCoreData.get().setString("user_token", (String) result.data);
    }

    /**
     * Runs the main looper until the condition holds (the app's io work runs on its own threads);
     * its clock moves with the wait, so delayed posts (toasts show 200 ms later) run too.
     */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
