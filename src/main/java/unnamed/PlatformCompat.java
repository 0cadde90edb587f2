/*
 * Wraps single Android and java.nio calls in static methods. They set a bitmap decode color space,
 * create a symbolic link, let a notification channel bypass Do Not Disturb, and start an audio
 * focus request builder.
 */
package unnamed;

import android.app.NotificationChannel;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.media.AudioFocusRequest;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

public final class PlatformCompat {
    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    /**
     * Exceptions from Files.createSymbolicLink, such as for an existing link path, propagate to
     * the caller.
     */
    public static void createSymbolicLink(Path link, Path target, FileAttribute[] attributes) throws IOException {
        Files.createSymbolicLink(link, target, attributes);
    }

    public static void setBypassDnd(NotificationChannel channel) {
        channel.setBypassDnd(true);
    }

    public static AudioFocusRequest.Builder newAudioFocusRequestBuilder() {
        // 2 = AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
        return new AudioFocusRequest.Builder(2);
    }
}
