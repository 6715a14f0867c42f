/*
 * Static state for a playback timing test; the times are volatile because player callbacks write
 * them on one thread while other threads read them.
 */
package unnamed;

import android.media.MediaPlayer;

/** The silent MP3 frame and the times SeekTestThread's playback test records. */
public final class SeekTest {
    /** One silent MPEG-1 Layer III frame: 32 kbit/s, 44.1 kHz, mono, no main data. */
    public static final byte[] SILENCE = new byte[104];
    public static volatile long lastPlayTime;
    public static volatile long seekTime;

    static {
        // Only these four bytes are set, once at class load; the other 100 stay zero.
        SILENCE[0] = (byte) 0xFF;
        SILENCE[1] = (byte) 0xFB;
        SILENCE[2] = (byte) 0x10;
        SILENCE[3] = (byte) 0xC4;
    }

    /** Records when playback completed. */
    public static final class SeekCompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public final void onCompletion(MediaPlayer player) {
            // Wall-clock milliseconds at the moment the player reports completion.
            seekTime = System.currentTimeMillis();
        }
    }
}
