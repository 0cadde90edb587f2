/*
 * Static one-call wrappers around Android platform APIs for color components, job work items, job
 * service binders, one-shot vibration and media seeking, several of them passing fixed arguments.
 */
package unnamed;

import android.app.job.JobWorkItem;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.os.VibrationEffect;

import androidx.core.app.JobIntentService;

public final class AndroidApiCompat {

    /**
     * For RGB color models the components are stored as red, green, blue, then alpha, so index 3
     * is alpha and index 1 is green.
     */
    public static float getAlpha(Color color) {
        return color.getComponent(3);
    }

    public static float getGreen(Color color) {
        return color.getComponent(1);
    }

    public static IBinder getBinder(JobIntentService.JobServiceEngineImpl engine) {
        return engine.getBinder();
    }

    public static JobWorkItem createWorkItem(Intent intent) {
        return new JobWorkItem(intent);
    }

    /**
     * -1 is VibrationEffect.DEFAULT_AMPLITUDE, so the device's default strength is used for the
     * given duration.
     */
    public static VibrationEffect oneShotEffect(long milliseconds) {
        return VibrationEffect.createOneShot(milliseconds, -1);
    }

    /**
     * Mode 0 is MediaPlayer.SEEK_PREVIOUS_SYNC, which lands on the sync frame at or before msec.
     */
    public static void seekTo(MediaPlayer player, long msec) {
        player.seekTo(msec, 0);
    }
}
