/*
 * Static wrappers around broadcast receiver registration and notification channel setup that fix
 * the export flag or channel settings for callers.
 */
package unnamed;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class NotificationHelper {

    public static void noop() {
    }

    public static void registerAppReceiver(Application app, BroadcastReceiver receiver, IntentFilter filter) {
        // RECEIVER_EXPORTED lets other apps send broadcasts to this receiver.
        app.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    public static NotificationChannel createDownloadChannel() {
        // The id and name are fixed, so every call describes the same channel at default
        // importance.
        return new NotificationChannel("download_channel", "ksad", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void disableLights(NotificationChannel channel) {
        channel.enableLights(false);
    }

    public static Intent registerSystemReceiver(Context context, IntentFilter filter) {
        // With a null receiver nothing is registered; the call only returns the current sticky
        // Intent matching the filter, or null.
        return context.registerReceiver(null, filter, Context.RECEIVER_EXPORTED);
    }

    public static void registerContextReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // RECEIVER_NOT_EXPORTED limits delivery to this app and the system.
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

}
