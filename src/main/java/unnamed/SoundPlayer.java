package unnamed;

import android.media.MediaPlayer;

import com.dravator.common.data.WCoreData;

/**
 * Plays the app's short sounds.
 */
public final class SoundPlayer {
    /**
     * A player prepared with the raw resource, for the caller to start; it releases itself when
     * done.
     */
    public static MediaPlayer play(int rawRes) {
        MediaPlayer player = MediaPlayer.create(WCoreData.get().getContext(), rawRes);
        player.setOnCompletionListener(MediaPlayer::release);
        return player;
    }
}
