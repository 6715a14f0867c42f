/*
 * End-to-end Robolectric tests of the slideshow flow: gallery selection, arranging, theme frames
 * and music, the save dialog, CreateVideoService, the progress screen, the final screen and the
 * saved-video collection. setUp puts three solid-color JPEGs of different widths into the app's
 * selection and sets 2 s per photo. Each service is run through its start command and its worker
 * thread is joined, so its files exist before assertions. The main looper is idled so that posted
 * callbacks run.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import org.jcodec.common.DemuxerTrack;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.containers.mp4.demuxer.MP4Demuxer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import ph.talrolor.photovideomakerwithmusic.CreateVideoService;
import ph.talrolor.photovideomakerwithmusic.ImageCreatorService;
import ph.talrolor.photovideomakerwithmusic.MyApplication;
import ph.talrolor.photovideomakerwithmusic.R;
import unnamed.AudioInfo;
import unnamed.SeekTest;
import unnamed.StorageUtil;
import unnamed.Theme;

@RunWith(RobolectricTestRunner.class)
public class SlideshowVideoTest {
    MyApplication app;

    @Before
    public void setUp() throws Exception {
        // Every media source reports a 20000 ms duration and no preparation delay, so no real
        // audio decoding is needed.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(20000, 0));
        app = MyApplication.instance;
        // Three photos at 2 s each give the 6 s video that the cut test checks.
        SlideShow_Video_Activity.selectedValue = 2f;
        ArrayList<String> photos = new ArrayList<>();
        int[] colors = {0xFFFF0000, 0xFF00FF00, 0xFF0000FF};
        for (int i = 0; i < colors.length; i++) {
            // The widths are 200, 250 and 300, so the 480-pixel check shows the rendered frames do
            // not keep each photo's own size.
            Bitmap bitmap = Bitmap.createBitmap(200 + 50 * i, 150, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colors[i]);
            File file = new File(app.getCacheDir(), "photo" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            photos.add(file.getAbsolutePath());
        }
        app.setSelection(photos);
    }

    /**
     * Polls up to 1000 × 10 ms, pumping the main looper each time. The final assertion fails the
     * test if the condition never became true.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    byte[] raw(int id) throws Exception {
        try (InputStream in = app.getResources().openRawResource(id)) {
            return in.readAllBytes();
        }
    }

    /** Runs the ImageCreatorService the activity started, to its end. */
    void renderFrames(Theme theme) throws Exception {
        // Takes the service start the activity requested, runs it and joins its worker, so every
        // frame is written before the test continues.
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(ImageCreatorService.class.getName(), intent.getComponent().getClassName());
        assertEquals(theme, intent.getSerializableExtra("selected_theme"));
        ImageCreatorService service = Robolectric.buildService(ImageCreatorService.class, intent).create().startCommand(0, 1).get();
        service.worker.join();
        assertTrue(MyApplication.previewReady);
    }

    SlideShow_Video_Activity openSlideshow() throws Exception {
        SlideShow_Video_Activity activity = Robolectric.buildActivity(SlideShow_Video_Activity.class).setup().get();
        renderFrames(app.currentTheme);
        // The theme's music is set asynchronously, so this waits until musicData exists.
        waitFor(() -> app.musicData != null);
        return activity;
    }

    static void clickItem(RecyclerView list, int position) {
        // Creates and binds a holder for the position without any layout pass, so the click runs
        // the adapter's own listener for that item.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        holder.itemView.performClick();
    }

    @Test
    public void chosenGalleryPhotosReachTheArrangeScreenAsPaths() {
        VideoPhotoSelector selector = Robolectric.buildActivity(VideoPhotoSelector.class).setup().get();
        List<Uri> chosen = new ArrayList<>();
        for (String path : app.selection) {
            // Each photo is registered in the media store with its DATA column set to the file
            // path. This lets the selector turn the content URIs back into the original paths.
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, new File(path).getName());
            Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            values.clear();
            values.put(MediaStore.Images.Media.DATA, path);
            app.getContentResolver().update(uri, values, null, null);
            chosen.add(uri);
        }
        selector.onPhotosChosen(chosen);
        Intent next = shadowOf(selector).getNextStartedActivity();
        assertEquals(Arrange_photo_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(app.selection, next.getStringArrayListExtra("uris"));
    }

    @Test
    public void arrangingKeepsTheOrderAndOpensTheSlideshow() {
        Intent intent = new Intent().putStringArrayListExtra("uris", new ArrayList<>(Arrays.asList("a", "b", "c", "d")));
        Arrange_photo_Activity activity = Robolectric.buildActivity(Arrange_photo_Activity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.photo_list);
        // Moving item 2 up gives a, c, b, d, and removing item 3 then drops d.
        list.getAdapter().getView(2, null, list).findViewById(R.id.move_up).performClick();
        list.getAdapter().getView(3, null, list).findViewById(R.id.remove).performClick();
        activity.findViewById(R.id.next_button).performClick();
        assertEquals(Arrays.asList("a", "c", "b"), app.selection);
        assertEquals(SlideShow_Video_Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void framesAndMusicFollowTheTheme() throws Exception {
        app.currentTheme = Theme.Shine;
        SlideShow_Video_Activity activity = openSlideshow();
        assertEquals(3, SlideShow_Video_Activity.imageFrames.size());
        // The theme's music file is a byte-for-byte copy of its raw resource.
        assertArrayEquals(raw(R.raw.theme_shine), Files.readAllBytes(new File(app.musicData.path).toPath()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.GONE, activity.loadingView.getVisibility());

        // Picking a theme stores its name in the "theme" preferences, clears previewReady, shows
        // the loading view and starts a new render.
        clickItem(activity.findViewById(R.id.theme_list), Theme.Love.ordinal());
        assertEquals(Theme.Love, app.currentTheme);
        assertEquals("Love", app.getSharedPreferences("theme", 0).getString("current_theme", null));
        assertFalse(MyApplication.previewReady);
        assertEquals(View.VISIBLE, activity.loadingView.getVisibility());
        renderFrames(Theme.Love);
        // Frames are written as frame_N.jpg in a folder named after the theme.
        assertEquals(new File(StorageUtil.framesDirectory, "Love/frame_0.jpg").getAbsolutePath(), SlideShow_Video_Activity.imageFrames.get(0));
        Bitmap frame = BitmapFactory.decodeFile(SlideShow_Video_Activity.imageFrames.get(0));
        assertEquals(480, frame.getWidth());
        byte[] love = raw(R.raw.theme_love);
        // readQuietly returns an empty array until the Love music has been written, so the wait
        // keeps polling until then.
        waitFor(() -> Arrays.equals(love, readQuietly(app.musicData.path)));

        AudioInfo song = new AudioInfo();
        app.setMusicData(song);
        // Once a song of the user's own is marked as extracted, switching theme keeps that song
        // instead of replacing it with the theme music.
        SlideShow_Video_Activity.isAudioExtracted = true;
        clickItem(activity.findViewById(R.id.theme_list), Theme.Nature.ordinal());
        renderFrames(Theme.Nature);
        assertSame(song, app.musicData);
    }

    /**
     * Returns an empty array on any read failure, so a file that is missing or still being written
     * just counts as "not yet".
     */
    static byte[] readQuietly(String path) {
        try {
            return Files.readAllBytes(new File(path).toPath());
        } catch (Exception e) {
            return new byte[0];
        }
    }

    @Test
    public void aSecondsValueSetsTheTiming() throws Exception {
        SlideShow_Video_Activity activity = openSlideshow();
        clickItem(activity.findViewById(R.id.value_list), 3);
        assertEquals(3f, SlideShow_Video_Activity.selectedValue, 0);
        assertEquals(3f, activity.slideSettings.value, 0);
        // The summary line multiplies the photo count by the seconds per photo: 3 × 3.0 = 9.0 s.
        assertEquals("3 photos × 3.0 s = 9.0 s", ((TextView) activity.findViewById(R.id.duration_text)).getText().toString());
    }

    @Test
    public void saveRefusesAnEmptyOrExistingNameAndStartsTheVideoOtherwise() throws Exception {
        SlideShow_Video_Activity activity = openSlideshow();
        activity.findViewById(R.id.save_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.video_name);
        dialog.findViewById(R.id.save_video).performClick();
        assertEquals(app.getString(R.string.name_empty), ShadowToast.getTextOfLatestToast());
        StorageUtil.outputDirectory.mkdirs();
        new File(StorageUtil.outputDirectory, "old.mp4").createNewFile();
        // "old" is refused just like "old.mp4", so ".mp4" is added before the existing-name check,
        // as the "trip" to "trip.mp4" case also shows.
        for (String old : new String[]{"old", "old.mp4"}) {
            name.setText(old);
            dialog.findViewById(R.id.save_video).performClick();
            assertEquals(app.getString(R.string.video_exist), ShadowToast.getTextOfLatestToast());
            assertTrue(dialog.isShowing());
        }
        name.setText("trip");
        dialog.findViewById(R.id.save_video).performClick();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(CreateVideoService.class.getName(), service.getComponent().getClassName());
        assertEquals("trip.mp4", service.getStringExtra("VideoName"));
        assertEquals(ProgressActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** Makes "name" from the rendered frames and a tagged song chosen as its music; returns the service. */
    CreateVideoService makeVideo(String name) throws Exception {
        openSlideshow();
        // Adds a tagged MP3 through SongEditActivityTest's helpers and chooses it as the music,
        // then runs the service to completion.
        SongEditActivityTest.addSong("song.mp3", SongEditActivityTest.taggedMp3(240), 1);
        SongEditActivityTest.selectFirstSong();
        Intent intent = new Intent(app, CreateVideoService.class).putExtra("VideoName", name);
        CreateVideoService service = Robolectric.buildService(CreateVideoService.class, intent).create().startCommand(0, 1).get();
        service.worker.join();
        return service;
    }

    @Test
    public void theVideoHoldsEveryPhotoForItsSecondsWithTheMusicCut() throws Exception {
        makeVideo("cut.mp4");
        File video = new File(StorageUtil.outputDirectory, "cut.mp4");
        MP4Demuxer demuxer = MP4Demuxer.createMP4Demuxer(NIOUtils.readableChannel(video));
        List<? extends DemuxerTrack> tracks = demuxer.getTracks();
        assertEquals(2, tracks.size());
        assertEquals(1, demuxer.getVideoTracks().size());
        // The video track has one frame per photo and lasts 3 × 2 s = 6.0 s.
        assertEquals(3, demuxer.getVideoTracks().get(0).getMeta().getTotalFrames());
        assertEquals(6.0, demuxer.getVideoTracks().get(0).getMeta().getTotalDuration(), 0.01);
        // The audio is cut to the video's length. The wider tolerance allows for the MP3's
        // whole-frame granularity.
        assertEquals(6.0, demuxer.getAudioTracks().get(0).getMeta().getTotalDuration(), 0.05);
        // The first audio frame is the song's first frame byte for byte, which shows the packets
        // are copied without re-encoding.
        assertEquals(ByteBuffer.wrap(SeekTest.SILENCE), demuxer.getAudioTracks().get(0).nextFrame().getData());
    }

    @Test
    public void progressIsShownAndTheFinalScreenGetsThePath() throws Exception {
        // The progress screen is created before the service runs, so it is on screen when the
        // posted reports arrive.
        ActivityController<ProgressActivity> progress = Robolectric.buildActivity(ProgressActivity.class).setup();
        makeVideo("shown.mp4");
        // Idling the main looper for 400 ms runs the posted progress and done runnables.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(((TextView) progress.get().findViewById(R.id.progress_text)).getText().toString().endsWith("%"));
        Intent next = shadowOf(progress.get()).getNextStartedActivity();
        assertEquals(Final_Video_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(new File(StorageUtil.outputDirectory, "shown.mp4").getAbsolutePath(), next.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("FromVideoAlbum", next.getStringExtra("KEY"));
    }

    @Test
    public void aFailedVideoIsRemovedAndItsProgressScreenSaysSoAndGoesHome() throws Exception {
        ActivityController<ProgressActivity> progress = Robolectric.buildActivity(ProgressActivity.class).setup();
        openSlideshow();
        // Points the music at a file that does not exist, which makes the service fail.
        app.musicData.path = new File(app.getCacheDir(), "gone.mp3").getAbsolutePath();
        Intent intent = new Intent(app, CreateVideoService.class).putExtra("VideoName", "lost.mp4");
        Robolectric.buildService(CreateVideoService.class, intent).create().startCommand(0, 1).get().worker.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.video_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(FrstLnchActivity.class.getName(), shadowOf(progress.get()).getNextStartedActivity().getComponent().getClassName());
        // The failed output file must not be left behind.
        assertFalse(new File(StorageUtil.outputDirectory, "lost.mp4").exists());
    }

    @Test
    public void theFinalScreenPlaysAndSharesTheVideo() {
        String path = new File(app.getExternalFilesDir("Movies"), "final.mp4").getAbsolutePath();
        Intent intent = new Intent().putExtra("KEY", "FromVideoAlbum").putExtra(Intent.EXTRA_TEXT, path);
        Final_Video_Activity activity = Robolectric.buildActivity(Final_Video_Activity.class, intent).setup().get();
        assertEquals(path, shadowOf((VideoView) activity.findViewById(R.id.video_view)).getVideoPath());
        activity.findViewById(R.id.share_button).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Sharing passes a content URI built from the file's name, not a file path.
        assertEquals("content://ph.talrolor.photovideomakerwithmusic.provider/videos/final.mp4",
                send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        activity.onBackPressed();
        Intent collection = shadowOf(activity).getNextStartedActivity();
        assertEquals(CollectionActivity.class.getName(), collection.getComponent().getClassName());
        assertTrue(collection.hasExtra("EXTRA_FROM_VIDEO"));
    }

    @Test
    public void theCollectionTabListsTheSavedMp4sNewestFirst() throws Exception {
        File[] old = StorageUtil.outputDirectory.listFiles();
        // Empties the output directory so the only files listed are the ones made here.
        for (File file : old == null ? new File[0] : old) file.delete();
        StorageUtil.outputDirectory.mkdirs();
        String[] names = {"older.mp4", "newer.mp4", "notes.txt"};
        for (int i = 0; i < names.length; i++) {
            File file = new File(StorageUtil.outputDirectory, names[i]);
            file.createNewFile();
            // Modification times are 1,000,000, 2,000,000 and 3,000,000 ms. notes.txt is the
            // newest, but it is not listed because it is not an MP4.
            file.setLastModified(1000000L * (i + 1));
        }
        CollectionActivity host = Robolectric.buildActivity(CollectionActivity.class,
                new Intent().putExtra("EXTRA_FROM_VIDEO", true)).setup().get();
        ListView list = (ListView) host.viewPager.getChildAt(0);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("newer.mp4", list.getAdapter().getItem(0));
        // Item 1 is the older video, since the list puts the newest first.
        list.performItemClick(null, 1, 1);
        assertEquals(new File(StorageUtil.outputDirectory, "older.mp4").getAbsolutePath(),
                shadowOf(host).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
        host.onBackPressed();
        assertEquals(FrstLnchActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
