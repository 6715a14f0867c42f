/*
 * Drives the slideshow preview. onCreate resets the shared render state and starts
 * ImageCreatorService for the selected theme. The service fills imageFrames, and PlayerTask polls
 * the list on the main looper to show frames once MyApplication.previewReady is set. Music is
 * played by updateAudio on resume and released on pause. The seconds-per-photo value comes from
 * the static selectedValue and sets both the frame delay and the length line.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import ph.talrolor.photovideomakerwithmusic.ImageCreatorService;
import ph.talrolor.photovideomakerwithmusic.MyApplication;
import ph.talrolor.photovideomakerwithmusic.R;

import unnamed.AudioInfo;
import unnamed.BaseActivity;
import unnamed.RenderState;
import unnamed.ThemeAdapter;

/**
 * The slideshow editor: plays the rendered frames with the music, and offers the themes, the
 * seconds per photo, a song of one's own and saving as a video.
 */
public class SlideShow_Video_Activity extends BaseActivity {
    /** Paths of the frames rendered for the current theme, in the photos' order. */
    public static final List<String> imageFrames = Collections.synchronizedList(new ArrayList<String>());
    /** True once a song of one's own is the music: a theme change then keeps it. */
    public static boolean isAudioExtracted;
    /** Seconds per photo. */
    public static float selectedValue = 2f;
    /**
     * The choices offered by ValueAdapter; because selectedValue is one of these exact floats, the
     * == test in onBindViewHolder works.
     */
    public static final float[] VALUES = {1f, 1.5f, 2f, 3f, 4f, 5f};

    public MyApplication application;
    /**
     * Bound to the main looper, so PlayerTask runs on the UI thread and may touch views directly.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public PlayerTask updateTask;
    public RequestManager requestManager;
    public View loadingView;
    public ImageView previewImage;
    public final SlideSettings slideSettings = new SlideSettings();
    public Preview preview;
    public MediaPlayer audioPlayer;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.slideshow_video);
        application = MyApplication.instance;
        requestManager = Glide.with(this);
        loadingView = findViewById(R.id.loading_view);
        previewImage = findViewById(R.id.preview_image);
        // The per-screen value is copied from the static once, when the screen is created.
        slideSettings.value = selectedValue;
        // updateTask must exist before preview.refresh, which writes its frame counter.
        updateTask = new PlayerTask();
        preview = new Preview();
        RecyclerView themeList = findViewById(R.id.theme_list);
        themeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        themeList.setAdapter(new ThemeAdapter(this));
        RecyclerView valueList = findViewById(R.id.value_list);
        valueList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        valueList.setAdapter(new ValueAdapter(this));
        findViewById(R.id.music_button).setOnClickListener(new MusicClickListener());
        findViewById(R.id.save_button).setOnClickListener(new SaveClickListener());

        // The readiness flag, frame list and render state are cleared before the service starts,
        // so frames from a previous theme are never shown.
        MyApplication.previewReady = false;
        imageFrames.clear();
        RenderState.reset();
        Intent intent = new Intent(this, ImageCreatorService.class);
        intent.putExtra("selected_theme", application.getSelectedTheme());
        startService(intent);
        // The flag is cleared here; it becomes true again only when SongEditActivity loads a song.
        isAudioExtracted = false;
        new AudioExtractThread(this).start();
        preview.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateAudio();
        updateTask.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateTask.stop();
        if (audioPlayer != null) {
            audioPlayer.release();
            audioPlayer = null;
        }
    }

    /** Plays the current music, looping, in place of the previous one. */
    public void updateAudio() {
        // Releasing the old player first means two songs never play at once.
        if (audioPlayer != null) {
            audioPlayer.release();
            audioPlayer = null;
        }
        AudioInfo music = application.musicData;
        // With no music chosen, playback stays off and the name label keeps its text.
        if (music == null) {
            return;
        }
        ((TextView) findViewById(R.id.music_name)).setText(new File(music.path).getName());
        try {
            MediaPlayer player = new MediaPlayer();
            player.setDataSource(music.path);
            player.setLooping(true);
            // prepare is synchronous and blocks until the file is ready. On any failure the error
            // is printed and audioPlayer stays null.
            player.prepare();
            player.start();
            audioPlayer = player;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds this screen's seconds per photo, which PlayerTask reads for its delay.
     */
    public static final class SlideSettings {
        public float value;
    }

    /** Shows the next rendered frame every slideSettings.value seconds; loadingView until ready. */
    public final class PlayerTask implements Runnable {
        public boolean stopped;
        public int frame;

        @Override
        public void run() {
            if (stopped) {
                return;
            }
            // 100 ms is the polling interval used while frames are not ready yet.
            long delay = 100;
            // The synchronized list locks on itself, so the emptiness check, size and get all see
            // one consistent list while the service adds to it.
            synchronized (imageFrames) {
                if (MyApplication.previewReady && !imageFrames.isEmpty()) {
                    loadingView.setVisibility(View.GONE);
                    // The counter wraps around the frames: with 3 frames and frame at 4, index 1
                    // is shown and frame becomes 5.
                    requestManager.load(new File(imageFrames.get(frame++ % imageFrames.size()))).into(previewImage);
                    // A value of 1.5 gives a delay of 1500 ms before the next frame.
                    delay = (long) (slideSettings.value * 1000);
                } else {
                    loadingView.setVisibility(View.VISIBLE);
                }
            }
            // The task re-posts itself, so it keeps running until stop.
            handler.postDelayed(this, delay);
        }

        public void stop() {
            stopped = true;
            // The flag also stops a run that is already executing from posting again.
            handler.removeCallbacks(this);
        }

        public void resume() {
            stopped = false;
            // Removing first ensures that repeated resumes leave exactly one pending run, not a
            // second loop.
            handler.removeCallbacks(this);
            handler.post(this);
        }
    }

    /** The preview's length line; a refresh restarts the preview from the first photo. */
    public final class Preview {
        public void refresh() {
            int count = application.selection.size();
            ((TextView) findViewById(R.id.duration_text)).setText(String.format(Locale.US,
                    "%d photos × %.1f s = %.1f s", count, slideSettings.value, count * slideSettings.value));
            // Resetting the counter makes the next PlayerTask run show frame 0.
            updateTask.frame = 0;
        }
    }

    /** Empties Glide's disk cache, which must not be done on the UI thread. */
    public final class ResetThread extends Thread {
        @Override
        public void run() {
            // clearDiskCache must run on a background thread, which is why this is a Thread.
            Glide.get(SlideShow_Video_Activity.this).clearDiskCache();
        }
    }

    /** The seconds-per-photo strip; the selected value is marked. */
    public static final class ValueAdapter extends RecyclerView.Adapter<ValueAdapter.Holder> {
        public final SlideShow_Video_Activity activity;

        public ValueAdapter(SlideShow_Video_Activity activity) {
            this.activity = activity;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(activity);
            // The padding is in raw pixels, not dp.
            view.setPadding(24, 24, 24, 24);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            float value = VALUES[position];
            TextView view = (TextView) holder.itemView;
            // The current value is shown in brackets, for example "[2.0 s]", and the others plain,
            // as in "1.5 s".
            view.setText(String.format(Locale.US, value == selectedValue ? "[%.1f s]" : "%.1f s", value));
            // A new listener is bound each time, carrying this row's value.
            view.setOnClickListener(new ValueClickListener(this, value));
        }

        @Override
        public int getItemCount() {
            return VALUES.length;
        }

        public static final class Holder extends RecyclerView.ViewHolder {
            public Holder(TextView view) {
                super(view);
            }
        }
    }

    public final class MusicClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            startActivity(new Intent(SlideShow_Video_Activity.this, SongEditActivity.class));
        }
    }

    /** Asks for the video's name; SaveVideoClickListener checks it and starts the making. */
    public final class SaveClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Each click builds a new dialog; its name field and the dialog itself are handed to
            // SaveVideoClickListener.
            Dialog dialog = new Dialog(SlideShow_Video_Activity.this);
            dialog.setContentView(R.layout.save_dialog);
            EditText name = dialog.findViewById(R.id.video_name);
            dialog.findViewById(R.id.save_video).setOnClickListener(
                    new SaveVideoClickListener(SlideShow_Video_Activity.this, name, dialog, SlideShow_Video_Activity.this));
            dialog.show();
        }
    }
}
