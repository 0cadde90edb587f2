/*
 * Thin wrappers over platform calls: clearing a BitmapFactory.Options output config, building an
 * InMemoryDexClassLoader from a dex buffer and a parent loader, and seeking a MediaPlayer.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.media.MediaPlayer;

import dalvik.system.InMemoryDexClassLoader;

import java.nio.ByteBuffer;

public final class MediaUtils {
    public static void clearOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }

    public static InMemoryDexClassLoader createInMemoryLoader(ByteBuffer byteBuffer, ClassLoader classLoader) {
        return new InMemoryDexClassLoader(byteBuffer, classLoader);
    }

    public static void seekClosest(MediaPlayer mediaPlayer, long j) {
        // Mode 3 is MediaPlayer.SEEK_CLOSEST, which seeks to the nearest frame even when it is not
        // a sync frame. This overload needs API 26.
        mediaPlayer.seekTo(j, 3);
    }
}
