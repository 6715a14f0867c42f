/*
 * Exercises the multi-photo selectors against a MediaStore filled by addImage. The album list
 * groups images by folder, a tapped album opens a GalleryFragment grid, taps add photos to a
 * choose bar capped at nine, and OK hands the chosen content URIs to onPhotosChosen. Loading and
 * thumbnails come from worker threads, so tests wait until the static MediaManager.instance is
 * null and poll with waitFor while idling the main looper. The statics AlbumResults.folderIndex
 * and ImageCache.instance outlive an activity, so setUp clears them before each test.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import ph.talrolor.photovideomakerwithmusic.R;
import unnamed.AlbumResults;
import unnamed.ImageCache;
import unnamed.MediaManager;

@RunWith(RobolectricTestRunner.class)
public class PhotoSelectorTest {

    /** A selector whose subclass hook records what OK hands over. */
    public static class RecordingSelector extends MultiPhotoSelectorActivity {
        /**
         * Holds the list from the last onPhotosChosen call; null until OK is pressed.
         */
        List<Uri> chosen;

        @Override
        public void onPhotosChosen(List<Uri> list) {
            chosen = list;
        }
    }

    /**
     * URIs in insertion order, so a test can name an image by its add index, e.g. added.get(2) is
     * DCIM/Camera/a.png from addGallery.
     */
    private final List<Uri> added = new ArrayList<>();

    @Before
    public void setUp() {
        // The field is static and survives between tests, so it is cleared to start each test from
        // the same state.
        AlbumResults.folderIndex = null;
        // A decode cut off by the end of an earlier test would leave the shared cache busy.
        ImageCache.instance = null;
    }

    /** Puts a real image file into MediaStore, in the folder its path names. */
    private void addImage(String relativePath, long dateAdded) throws Exception {
        // Each file goes under the cache dir at the given relative path, and its parent folder
        // name becomes the album name.
        ContentResolver cr = RuntimeEnvironment.getApplication().getContentResolver();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), relativePath);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 40x30 PNG is written so that thumbnail decoding and opening the URI both find
            // an image.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        // The insert yields the row URI; the update then sets the columns the selector groups and
        // sorts by.
        Uri uri = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        File dir = file.getParentFile();
        ContentValues update = new ContentValues();
        update.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        // BUCKET_ID comes from the hashCode of the lowercased folder path, so files in one folder
        // share a bucket, e.g. a.png and b.png in DCIM/Camera.
        update.put(MediaStore.Images.Media.BUCKET_ID, String.valueOf(dir.getAbsolutePath().toLowerCase().hashCode()));
        update.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, dir.getName());
        // The values are only relative: the larger DATE_ADDED is the newer photo.
        update.put(MediaStore.Images.Media.DATE_ADDED, dateAdded);
        cr.update(uri, update, null, null);
        added.add(uri);
    }

    /**
     * Five images in four folders: Camera holds a (200) and b (300), Other holds c (50), Download
     * holds new (500), Pictures holds old (100).
     */
    private void addGallery() throws Exception {
        addImage("Download/new.png", 500);
        addImage("Pictures/old.png", 100);
        addImage("DCIM/Camera/a.png", 200);
        addImage("DCIM/Camera/b.png", 300);
        addImage("DCIM/Other/c.png", 50);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about 5 s, idling the main looper each round so results
        // posted by workers arrive; the final assert fails the test if the condition never holds.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Builds the given selector type and returns once loading has ended, shown by
     * MediaManager.instance being null.
     */
    private <T extends MultiPhotoSelectorActivity> T startMulti(Class<T> type) throws InterruptedException {
        T activity = Robolectric.buildActivity(type).setup().get();
        waitFor(() -> MediaManager.instance == null);
        return activity;
    }

    private static GalleryFragment openAlbum(MultiPhotoSelectorActivity activity, int position) {
        // Idling commits the fragment transaction the click starts, so previewFragment is the
        // album's grid on return.
        activity.photoList.performItemClick(null, position, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return activity.previewFragment;
    }

    private static void tapPhoto(GalleryFragment fragment, int position) {
        // Selects the grid cell at that position; the item view may be null here.
        fragment.grid.performItemClick(null, position, 0);
    }

    @Test
    public void albumListHasOneRowPerFolderInOrderWithCountAndCover() throws Exception {
        addGallery();
        MultiPhotoSelectorActivity activity = startMulti(MultiPhotoSelectorActivity.class);

        // Four folders give four rows.
        assertEquals(4, activity.adapter.getCount());
        String[] names = new String[4];
        for (int i = 0; i < 4; i++) {
            names[i] = activity.adapter.getTitle(i);
        }
        // (The test's name stays clear of the folder words: the temporary path contains it.)
        assertEquals("Camera,Other,Download,Pictures", String.join(",", names));
        // Row 0 is Camera, whose two photos show as "(2)".
        View row = activity.adapter.getView(0, null, activity.photoList);
        assertEquals("Camera", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("(2)", ((TextView) row.findViewById(R.id.info)).getText().toString());
        // The cover, the folder's newest photo, arrives from the worker thread.
        ImageView cover = row.findViewById(R.id.image);
        // Waits until the worker thread has set the cover.
        waitFor(() -> cover.getDrawable() != null);
    }

    @Test
    public void tappingAlbumOpensItsGridAndBackReturnsToTheList() throws Exception {
        addGallery();
        // This selector keeps its list in listView and its grid in folderFragment, so the helper
        // steps run inline here.
        MultiPhotoVideoSelectorActivity activity = Robolectric.buildActivity(MultiPhotoVideoSelectorActivity.class).setup().get();
        waitFor(() -> MediaManager.instance == null);

        activity.listView.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        GalleryFragment fragment = activity.folderFragment;
        assertTrue(fragment.isVisible());
        // Camera holds two photos, so the grid shows two cells.
        assertEquals(2, fragment.grid.getAdapter().getCount());
        ImageView cell = (ImageView) fragment.grid.getAdapter().getView(0, null, fragment.grid);
        waitFor(() -> cell.getDrawable() != null);
        assertEquals("Camera", activity.titleText.getText().toString());
        assertEquals(View.GONE, activity.listView.getVisibility());

        // The first back only closes the album: the list shows again, the fragment hides, the
        // title returns to "Select Album", and the activity stays open.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.listView.getVisibility());
        assertTrue(fragment.isHidden());
        assertEquals("Select Album", activity.titleText.getText().toString());
        assertFalse(activity.isFinishing());

        // Unlike that back press, the rl_back view finishes the activity.
        activity.findViewById(R.id.rl_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void picksGoToTheChooseBarAndRemovingOneUpdatesTheCount() throws Exception {
        addGallery();
        MultiPhotoSelectorActivity activity = startMulti(MultiPhotoSelectorActivity.class);
        GalleryFragment fragment = openAlbum(activity, 0);

        tapPhoto(fragment, 0);
        tapPhoto(fragment, 1);
        // The count shows picks against the cap of 9.
        assertEquals("Selected 2/9", activity.countText.getText().toString());

        // Tapping a chip in the choose bar removes it, so the count drops from 2 to 1.
        activity.chooseBar.row.getChildAt(0).performClick();
        assertEquals(1, activity.chooseBar.getItemCount());
        assertEquals("Selected 1/9", activity.countText.getText().toString());
    }

    @Test
    public void okHandsTheChosenPhotosAsContentUrisInOrder() throws Exception {
        addGallery();
        RecordingSelector activity = startMulti(RecordingSelector.class);
        GalleryFragment fragment = openAlbum(activity, 0);
        // The grid lists b (newer) at 0 and a at 1, so tapping 1 then 0 picks a first; the result
        // follows the taps, not the grid.
        tapPhoto(fragment, 1);
        tapPhoto(fragment, 0);

        activity.findViewById(R.id.btn_ok).performClick();

        // The Camera grid lists b (newer) then a: added[2] is a, added[3] is b.
        assertEquals(2, activity.chosen.size());
        assertEquals(added.get(2), activity.chosen.get(0));
        assertEquals(added.get(3), activity.chosen.get(1));
        // Opening a stream shows the URI resolves to readable content.
        assertNotNull(activity.getContentResolver().openInputStream(activity.chosen.get(0)));
    }

    @Test
    public void theChooseBarTakesNoMoreThanTheMax() throws Exception {
        for (int i = 0; i < 10; i++) {
            // Ten images in one folder, with DATE_ADDED 0 to 9: one more than the cap.
            addImage("Pictures/p" + i + ".png", i);
        }
        MultiPhotoSelectorActivity activity = startMulti(MultiPhotoSelectorActivity.class);
        GalleryFragment fragment = openAlbum(activity, 0);

        for (int i = 0; i < 10; i++) {
            tapPhoto(fragment, i);
        }
        // The tenth tap is turned away, so the bar stays at 9.
        assertEquals(9, activity.chooseBar.getItemCount());
        assertEquals("Selected 9/9", activity.countText.getText().toString());
    }

    @Test
    public void emptyGalleryShowsNoPicture() throws Exception {
        SinglePhotoSelectorActivity activity = Robolectric.buildActivity(SinglePhotoSelectorActivity.class).setup().get();
        waitFor(() -> MediaManager.instance == null);

        // With no images inserted the activity shows the toast and never creates an adapter.
        assertEquals("No picture!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, activity.adapter);
    }
}
