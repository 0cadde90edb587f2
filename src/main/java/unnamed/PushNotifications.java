/*
 * Static push helpers: one builds a minimum-importance channel with id upush_silence and the given
 * name, the other returns getBinder() of the given r.f.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.IBinder;

import com.umeng.message.proguard.r;

public final class PushNotifications {
    public static NotificationChannel createSilenceChannel(String s) {
        return new NotificationChannel("upush_silence", s, NotificationManager.IMPORTANCE_MIN);
    }

    public static IBinder fetchBinder(r.f binderHolder) {
        return binderHolder.getBinder();
    }
}
