/*
 * Thin wrappers over NotificationChannel, NotificationManager and Context calls. They create a
 * download channel with a fixed id, look up a channel by a fixed id, turn off vibration, and
 * register a BroadcastReceiverProxy with a flags argument.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.bytedance.pangle.receiver.BroadcastReceiverProxy;

public final class NotificationChannelUtils {

    public static NotificationChannel createDownloadChannel() {
        return new NotificationChannel("111111", "channel_appdownloader", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static Intent registerProxyReceiver(Context context, BroadcastReceiverProxy broadcastReceiverProxy, IntentFilter intentFilter) {
        return context.registerReceiver(broadcastReceiverProxy, intentFilter, 2);
    }

    /**
     * NotificationManager returns null when no channel with this id has been created.
     */
    public static NotificationChannel getDefaultChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("upush_default");
    }

    public static void disableVibration(NotificationChannel notificationChannel) {
        notificationChannel.enableVibration(false);
    }

    public static void emptyAction() {
    }
}
