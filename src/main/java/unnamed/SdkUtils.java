/*
 * Static wrappers around single MediaPlayer, NotificationChannel and Canvas platform calls.
 */
package unnamed;

import android.app.NotificationChannel;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.media.MediaPlayer;

public final class SdkUtils {
    public static void seekPlayer(MediaPlayer mediaPlayer, long j) {
        // Mode 3 is SEEK_CLOSEST, which lands on the nearest frame.
        mediaPlayer.seekTo(j, 3);
    }

    public static NotificationChannel createDefaultChannel(String str) {
        // Fixed channel id; importance 3 is IMPORTANCE_DEFAULT.
        return new NotificationChannel("upush_default", str, 3);
    }

    public static void doNothing() {
    }

    public static void clipOutRect(Canvas canvas, RectF rectF) {
        canvas.clipOutRect(rectF);
    }
}
