/*
 * Lets the user pick device audio as the slideshow's music. onCreate lists songs from MediaStore
 * sorted by title, and SongListAdapter shows them. loadSelectedSong reads songPath into a
 * SoundFile on a background thread behind a progress dialog, then posts LoadDoneRunnable to the
 * main handler. LoadDoneRunnable stores a successful load as the app's music data and sets the
 * slideshow's isAudioExtracted flag. The static flags expose the loading and error state to other
 * code.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ph.talrolor.photovideomakerwithmusic.MyApplication;
import ph.talrolor.photovideomakerwithmusic.R;

import unnamed.AudioInfo;
import unnamed.BaseActivity;
import unnamed.SeekTestThread;
import unnamed.SongEditProgressListener;
import unnamed.SoundFile;

/**
 * Lists the device's audio files. The selected one is loaded with a progress dialog and becomes
 * the slideshow's music.
 */
public class SongEditActivity extends BaseActivity {
    /** True while a song is loading. */
    public static boolean flag;
    /** True when the last song could not be read. */
    public static boolean errorFlag;

    /**
     * Filled once in onCreate; the adapter's positions index into it.
     */
    public final List<Song> songs = new ArrayList<>();
    public Song selectedSong;
    public String songPath;
    public boolean songChanged;
    public SongListAdapter adapter;
    /**
     * -1 means nothing is playing.
     */
    public int playingPosition = -1;

    public ProgressDialog progressDialog;
    public long lastProgressUpdate;
    /**
     * Set when a load starts and cleared by cancelling the dialog or by onDestroy.
     */
    public boolean keepLoading;
    public File soundFile;
    public MediaPlayer player;
    /**
     * Bound to the main looper, so results posted from the loading thread run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.song_edit);
        // The projection order fixes the column indices read below: 0 is the title and 1 is the
        // file path.
        Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA},
                null, null, MediaStore.Audio.Media.TITLE);
        // A null cursor leaves the list empty and the screen shows no songs.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                songs.add(new Song(cursor.getString(0), cursor.getString(1)));
            }
            cursor.close();
        }
        adapter = new SongListAdapter(this);
        ((ListView) findViewById(R.id.song_list)).setAdapter(adapter);
        findViewById(R.id.play_button).setOnClickListener(new PlayClickListener());
        findViewById(R.id.done_button).setOnClickListener(new DoneClickListener());
    }

    public long getCurrentTime() {
        return SystemClock.uptimeMillis();
    }

    /** -1 means no song is playing: the player of the previous song is released. */
    public void setPlayingPosition(int position) {
        playingPosition = position;
        // Only a negative position releases the player; a non-negative one just records the index.
        if (position < 0 && player != null) {
            player.release();
            player = null;
        }
    }

    /** Reads songPath off the UI thread with the progress dialog; cancelling stops the loading. */
    public static void loadSelectedSong(final SongEditActivity activity) {
        // activity.songPath must be set before this call, because new File throws on a null path.
        activity.soundFile = new File(activity.songPath);
        activity.keepLoading = true;
        flag = true;
        // Records when the load started, as a baseline for progress timing.
        activity.lastProgressUpdate = activity.getCurrentTime();
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        activity.progressDialog.setTitle(R.string.song_loading);
        activity.progressDialog.setCancelable(true);
        activity.progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                activity.keepLoading = false;
            }
        });
        activity.progressDialog.show();
        // The progress listener is built here on the UI thread and then used by SoundFile.create
        // on the worker thread.
        final SoundFile.ProgressListener listener = new SongEditProgressListener(activity);
        final String path = activity.soundFile.getAbsolutePath();
        new Thread() {
            @Override
            public void run() {
                SoundFile loaded = null;
                Exception error = null;
                try {
                    // Any exception is caught and passed on instead of ending the thread, so
                    // LoadDoneRunnable always runs and always dismisses the dialog.
                    loaded = SoundFile.create(path, listener);
                } catch (Exception e) {
                    error = e;
                }
                // Posting to the main handler moves the result to the UI thread, where the dialog
                // and views may be touched.
                activity.handler.post(activity.new LoadDoneRunnable(path, loaded, error));
            }
        }.start();
    }

    public void showLoadError(CharSequence message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onDestroy() {
        // Clearing the flag and releasing the player here means nothing keeps playing after the
        // screen is gone.
        keepLoading = false;
        setPlayingPosition(-1);
        super.onDestroy();
    }

    public static final class Song {
        public final String title;
        public final String path;

        public Song(String title, String path) {
            this.title = title;
            this.path = path;
        }
    }

    /** Ends a loading on the UI thread: an error is shown, a song read in full becomes the music. */
    public final class LoadDoneRunnable implements Runnable {
        public final String path;
        public final SoundFile loaded;
        public final Exception error;

        LoadDoneRunnable(String path, SoundFile loaded, Exception error) {
            this.path = path;
            this.loaded = loaded;
            this.error = error;
        }

        @Override
        public void run() {
            // Both static flags are updated before any branch, so other code sees the final state
            // even when nothing was loaded.
            flag = false;
            progressDialog.dismiss();
            errorFlag = error != null;
            if (errorFlag) {
                // The message is read from the string resource with that id.
                showLoadError(getResources().getText(2131820823));
            } else if (loaded != null) {
                AudioInfo info = new AudioInfo();
                info.path = path;
                MyApplication.instance.setMusicData(info);
                // With this set, a theme change in the slideshow keeps this song.
                SlideShow_Video_Activity.isAudioExtracted = true;
                new SeekTestThread(SongEditActivity.this).start();
            }
        }
    }

    public final class PlayClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Does nothing until a player exists; this listener never creates one.
            if (player == null) {
                return;
            }
            if (player.isPlaying()) {
                player.pause();
            } else {
                player.start();
                // Resuming records the adapter's selected row as the one playing.
                playingPosition = adapter.selectedPosition;
            }
        }
    }

    public final class DoneClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // finish only closes this screen; any loaded song has already been stored by
            // LoadDoneRunnable.
            finish();
        }
    }

    /** One row per song; the selected row is highlighted. */
    public static final class SongListAdapter extends BaseAdapter {
        public final SongEditActivity activity;
        /**
         * Positions missing from the array read as false, so those rows are unhighlighted.
         */
        public final SparseBooleanArray selectedPositions = new SparseBooleanArray();
        public int selectedPosition = -1;

        public SongListAdapter(SongEditActivity activity) {
            this.activity = activity;
        }

        @Override
        public int getCount() {
            return activity.songs.size();
        }

        @Override
        public Object getItem(int position) {
            return activity.songs.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is just the position, so ids are stable only while the song list does not
            // change.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused, so the text, background and listener below are always
            // reset to avoid showing another row's state.
            TextView row = convertView != null ? (TextView) convertView
                    : (TextView) activity.getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false);
            row.setText(activity.songs.get(position).title);
            // A background of 0 is fully transparent, which clears a highlight left from a
            // recycled row.
            row.setBackgroundColor(selectedPositions.get(position) ? 0xFF80CBC4 : 0);
            // The listener is rebound on every call, so a recycled row reports its current
            // position.
            row.setOnClickListener(new SongSelectClickListener(this, position));
            return row;
        }
    }
}
