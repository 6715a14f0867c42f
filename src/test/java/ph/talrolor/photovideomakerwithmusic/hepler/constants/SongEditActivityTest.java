/*
 * Drives SongEditActivity under Robolectric against a fake MediaStore. addSong writes a file and
 * registers it as an audio row, and selectFirstSong opens the screen, taps the only list entry and
 * polls until the static loading flag clears. The tests then check the static and instance state
 * the loading left behind. Because flag and errorFlag are static fields of the activity, they are
 * read only after the loading work has ended. The last test skips the list and calls the progress
 * listener directly to check its 100 ms throttle and its cancel signal.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import ph.talrolor.photovideomakerwithmusic.MyApplication;
import ph.talrolor.photovideomakerwithmusic.R;
import unnamed.SeekTest;
import unnamed.SongEditProgressListener;

@RunWith(RobolectricTestRunner.class)
public class SongEditActivityTest {
    @Before
    public void setUp() {
        // Every source reports a 1000 ms duration and no preparation delay, which is the 1000
        // asserted once the player exists.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Adds a MediaStore audio row for a file holding the given bytes, repeated. */
    static File addSong(String name, byte[] data, int copies) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writing the block copies times lets a test scale the file size without building a
            // larger array.
            for (int i = 0; i < copies; i++) out.write(data);
        }
        // The row is first inserted with only the display name, and the update below then fills in
        // DATA with the written file's absolute path and the title, so a query of the row finds
        // the file.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.DISPLAY_NAME, name);
        Uri uri = RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        values.clear();
        values.put(MediaStore.Audio.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Audio.Media.TITLE, name);
        RuntimeEnvironment.getApplication().getContentResolver().update(uri, values, null, null);
        return file;
    }

    /** Silent MP3 frames tagged as common encoders tag them: an ID3v2 tag with a UTF-16 title first, an ID3v1 tag last. */
    static byte[] taggedMp3(int frames) throws IOException {
        ByteArrayOutputStream mp3 = new ByteArrayOutputStream();
        // The leading U+FEFF puts a byte-order mark before the text, and the mark plus Morning is
        // 8 chars, so title is 16 bytes.
        byte[] title = "\uFEFFMorning".getBytes(StandardCharsets.UTF_16LE);
        // The two computed bytes come to 11 + 16 = 27 and 1 + 16 = 17 here, and each is a single
        // byte derived from title.length.
        mp3.write(new byte[]{'I', 'D', '3', 3, 0, 0, 0, 0, 0, (byte) (11 + title.length), 'T', 'I', 'T', '2', 0, 0, 0, (byte) (1 + title.length), 0, 0, 1});
        mp3.write(title);
        for (int i = 0; i < frames; i++) mp3.write(SeekTest.SILENCE);
        // Arrays.copyOf pads the 10 ASCII bytes with zeros up to the fixed 128-byte trailing tag.
        mp3.write(Arrays.copyOf("TAGMorning".getBytes(), 128));
        return mp3.toByteArray();
    }

    /** Opens the screen, taps the first song and waits for its loading to end. */
    static SongEditActivity selectFirstSong() throws Exception {
        SongEditActivity activity = Robolectric.buildActivity(SongEditActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.song_list);
        // The fake MediaStore must hold exactly the one song the test added, so that row 0 is that
        // song.
        assertEquals(1, list.getAdapter().getCount());
        // Builds row 0 from the adapter and clicks it, which is what starts the activity loading
        // that song.
        list.getAdapter().getView(0, null, list).performClick();
        // Polls up to 500 × 10 ms, about 5 s, and idles the main looper each time so that
        // callbacks posted by the loading work run. The loop stops as soon as the static flag is
        // false.
        for (int i = 0; i < 500 && SongEditActivity.flag; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(SongEditActivity.flag);
        return activity;
    }

    @Test
    public void selectingASongLoadsItAndMakesItTheMusic() throws Exception {
        File song = addSong("song.mp3", taggedMp3(40), 1);
        SongEditActivity activity = selectFirstSong();
        // After loading, the activity keeps the chosen path, marks the song as changed and hands
        // the same path to the application-wide music data.
        assertEquals(song.getAbsolutePath(), activity.songPath);
        assertTrue(activity.songChanged);
        assertFalse(SongEditActivity.errorFlag);
        assertEquals(song.getAbsolutePath(), MyApplication.instance.musicData.path);
        // The player appears separately from the flag clearing, so it gets its own poll of up to
        // about 5 s.
        for (int i = 0; i < 500 && activity.player == null; i++) Thread.sleep(10);
        assertEquals(1000, activity.player.getDuration());
    }

    @Test
    public void anUnreadableSongShowsTheErrorAndKeepsTheMusic() throws Exception {
        // 0.1 s of a loud 440 Hz tone as a 16-bit mono WAV
        ByteBuffer wav = ByteBuffer.allocate(8864).order(ByteOrder.LITTLE_ENDIAN).put("RIFF".getBytes()).putInt(8856)
                .put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(44100).putInt(88200)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(8820);
        while (wav.hasRemaining()) wav.putShort((short) (20000 * Math.sin(wav.position() * Math.PI * 440 / 44100)));
        // The buffer is a 44-byte header plus 8820 data bytes, which is 4410 16-bit samples at
        // 44100 Hz. The RIFF size 8856 is the total of 8864 minus 8, and the loop fills every byte
        // after the header.
        addSong("tone.wav", wav.array(), 1);
        selectFirstSong();
        // Reading this WAV fails in the activity, so errorFlag is set and the read_error string is
        // toasted.
        assertTrue(SongEditActivity.errorFlag);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.read_error), ShadowToast.getTextOfLatestToast());
        // musicData is still null, so the failed load sets no music for the application.
        assertNull(MyApplication.instance.musicData);
    }

    @Test
    public void progressIsShownAtMostEvery100msAndCancelStopsTheLoading() {
        SongEditActivity activity = Robolectric.buildActivity(SongEditActivity.class).setup().get();
        // The dialog is built by hand in horizontal style, whose maximum of 100 turns a fraction
        // of 0.5 into progress 50.
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        activity.progressDialog.show();
        // onProgress returns keepLoading, and true tells the loader to go on.
        activity.keepLoading = true;
        SongEditProgressListener listener = new SongEditProgressListener(activity);
        // With the last update stamped now, the next call falls inside the 100 ms window. It
        // returns true but leaves the bar at 0.
        activity.lastProgressUpdate = activity.getCurrentTime();
        assertTrue(listener.onProgress(0.5));
        assertEquals(0, activity.progressDialog.getProgress());
        // Stamping 101 ms in the past puts the next call outside the window, so it sets 0.5 × 100
        // = 50 and restamps lastProgressUpdate with the current time.
        activity.lastProgressUpdate = activity.getCurrentTime() - 101;
        listener.onProgress(0.5);
        assertEquals(50, activity.progressDialog.getProgress());
        assertEquals(activity.getCurrentTime(), activity.lastProgressUpdate);
        // Clearing keepLoading makes onProgress return false, the signal that stops the loading.
        activity.keepLoading = false;
        assertFalse(listener.onProgress(0.6));
    }
}
