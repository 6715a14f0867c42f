/*
 * Drives the free collage editor end to end under Robolectric. Photos are written as PNG files and
 * passed as URI strings in the "uris" extra. open starts the activity and pumps the main looper
 * until the loader has placed the expected number of stickers on the static
 * FreeCollageActivity.freeView. The tests then act through touches, button clicks and panel fields
 * held in FreeCollageActivity statics. Each new activity replaces those statics, so a test always
 * reads the most recent launch. The helpers centre and width read a sticker's on-screen geometry
 * through its transform matrix.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ph.talrolor.photovideomakerwithmusic.R;
import unnamed.AlbumResults;
import unnamed.TransformableShape;

@RunWith(RobolectricTestRunner.class)
public class FreeCollageTest {

    /**
     * Each file is 80+i pixels wide and 60 high, so every photo differs in size. For example,
     * photo2.png is 82x60.
     */
    private static ArrayList<String> photos(int count) throws Exception {
        ArrayList<String> uris = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(80 + i, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            uris.add(Uri.fromFile(file).toString());
        }
        return uris;
    }

    /** Opens the editor with the photos and waits for the loader to lay them out. */
    private static FreeCollageActivity open(int count) throws Exception {
        // The expected sticker count equals the number of photos, so the wait ends once all of
        // them are placed.
        return open(photos(count), count);
    }

    private static FreeCollageActivity open(ArrayList<String> uris, int count) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FreeCollageActivity.class);
        intent.putStringArrayListExtra("uris", uris);
        // setup() runs the activity through create, start and resume before loading is waited on.
        FreeCollageActivity activity = Robolectric.buildActivity(FreeCollageActivity.class, intent).setup().get();
        // The wait gives up after 10 seconds and returns anyway, leaving the count assertions in
        // the tests to fail.
        long end = System.currentTimeMillis() + 10000;
        // Loading finishes off the test thread, so each 20 ms pass idles the main looper to run
        // any results it has posted.
        while (FreeCollageActivity.freeView.stickerView.getStickersCount() < count && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void openingLaysOutEachPhotoByThePatternForItsCount() throws Exception {
        open(1);
        assertEquals(1, FreeCollageActivity.freeView.stickerView.getStickersCount());
        // A second open replaces the static freeView, so the assertions below see only the
        // four-photo launch.
        open(4);
        List<TransformableShape> shapes = FreeCollageActivity.freeView.stickerView.getStickers();
        assertEquals(4, shapes.size());
        // Each photo sits at its own node of a four-photo layout.
        java.util.Set<String> centres = new java.util.HashSet<>();
        for (TransformableShape shape : shapes) {
            // Centres are rounded to whole pixels so float noise cannot make one node look like
            // two. Four distinct keys mean no two photos share a place.
            centres.add(Math.round(centre(shape)[0]) + "," + Math.round(centre(shape)[1]));
        }
        assertEquals(4, centres.size());
        // The editor keeps one item state per placed photo.
        assertEquals(4, FreeCollageActivity.freeView.itemsById.size());
    }

    @Test
    public void unreadablePhotosAreLeftOutAndWithNoneLeftTheEditorSaysSo() throws Exception {
        ArrayList<String> uris = photos(1);
        String gone = Uri.fromFile(new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.png")).toString();
        uris.add(gone);
        // The missing file is dropped, so the wait targets one sticker, not two.
        open(uris, 1);
        assertEquals(1, FreeCollageActivity.freeView.stickerView.getStickersCount());

        // The no-photo toast is checked with AlbumResults.blurEnabled set. The finally block
        // resets it because the static would otherwise leak into later tests.
        AlbumResults.blurEnabled = true;
        try {
            // With an expected count of 0, the wait inside open ends at once. The loop below then
            // polls for the toast for up to 300 × 10 ms = 3 s.
            open(new ArrayList<>(Collections.singletonList(gone)), 0);
            for (int i = 0; i < 300 && ShadowToast.getLatestToast() == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("Image is not exist!", ShadowToast.getTextOfLatestToast());
        } finally {
            AlbumResults.blurEnabled = false;
        }
    }

    @Test
    public void dragMovesAPhotoAndPinchScalesIt() throws Exception {
        open(1);
        StickerCanvasView canvas = FreeCollageActivity.freeView.stickerView;
        TransformableShape shape = canvas.getStickers().get(0);
        float[] before = centre(shape);
        long t = SystemClock.uptimeMillis();
        // The finger goes down on the sticker's centre and moves in two steps, (+15,+10) then
        // (+30,+20). The centre must end (30,20) away, within half a pixel.
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, before[0], before[1], 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, before[0] + 15, before[1] + 10, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, before[0] + 30, before[1] + 20, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, before[0] + 30, before[1] + 20, 0));
        float[] after = centre(shape);
        assertEquals(before[0] + 30, after[0], 0.5f);
        assertEquals(before[1] + 20, after[1], 0.5f);

        float width = width(shape);
        // Spreading two fingers from 20 px apart to 40 px is a ratio of 2. The sticker's mapped
        // width should therefore double, within 5%.
        pinch(canvas, after, 20, 40);
        assertEquals(2f * width, width(shape), width * 0.05f);
    }

    @Test
    public void aTapOnAPhotoOpensItsBarAndATapOnTheEmptyCanvasClosesIt() throws Exception {
        FreeCollageActivity activity = open(1);
        StickerCanvasView canvas = FreeCollageActivity.freeView.stickerView;
        TransformableShape shape = canvas.getStickers().get(0);
        float[] photo = centre(shape);
        // Tapping the photo's centre should open textPanel and hide bottomBar.
        Finger.touch(activity, canvas, photo[0], photo[1], 50);
        assertNotNull(FreeCollageActivity.textPanel);
        assertEquals(View.GONE, FreeCollageActivity.bottomBar.getVisibility());

        int[] at = new int[2];
        canvas.getLocationInWindow(at);
        // If the canvas starts above the window's top edge, at[1] is negative and y is pushed down
        // to the first visible rows. The +2 keeps the point inside the canvas.
        float y = Math.max(0, -at[1]) + 2;
        // The point must lie outside the sticker, or the second tap would hit the photo instead of
        // empty canvas.
        assertFalse(shape.containsPoint(2, y));
        Finger.touch(activity, canvas, 2, y, 50);
        assertNull(FreeCollageActivity.textPanel);
        assertEquals(View.VISIBLE, FreeCollageActivity.bottomBar.getVisibility());
    }

    @Test
    public void deleteRemovesTheSelectedStickerAndKeepsEachPhotoOnce() throws Exception {
        FreeCollageActivity activity = open(4);
        // This opens the sticker panel. Picking grid item 3 adds one sticker, so 4 photos become 5
        // stickers.
        activity.findViewById(R.id.buttonFive).performClick();
        ((GridView) FreeCollageActivity.stickerPanel.findViewById(2131297156)).performItemClick(null, 3, 3);
        assertEquals(5, FreeCollageActivity.freeView.stickerView.getStickersCount());
        // Delete acts on the selected sticker. The count falls back to 4, so no photo is removed
        // or duplicated.
        activity.findViewById(R.id.buttonSix).performClick();
        FreeCollageActivity.effectPanel.deleteButton.performClick();
        assertEquals(4, FreeCollageActivity.freeView.stickerView.getStickersCount());
    }

    @Test
    public void saveWritesTheImageAndOpensTheShareScreen() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Mounted external storage with registered block counts lets the save path's storage
        // checks pass.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        FreeCollageActivity activity = open(2);
        TemplateTopBar bar = activity.findViewById(2131297181);
        // Child 1 of the top bar starts the save.
        bar.getChildAt(1).performClick();
        Intent share = null;
        long end = System.currentTimeMillis() + 10000;
        // Saving runs asynchronously, so the test polls for up to 10 seconds for the share
        // activity to be started.
        while (share == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            share = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(share);
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // The saved file's path comes from AlbumResults.filePath. A non-empty file there proves
        // the image was written.
        assertTrue(new File(unnamed.AlbumResults.filePath).length() > 0);
    }

    @Test
    public void theSingleSelectorHandsItsPhotoToTheFreeCollage() throws Exception {
        FreeSinglePhotoSelectorActivity selector = Robolectric.buildActivity(FreeSinglePhotoSelectorActivity.class).setup().get();
        Uri photo = Uri.parse(photos(1).get(0));
        // The choose bar's OK calls the base's hook; the single selector's override answers it.
        selector.onPhotosChosen(Collections.singletonList(photo));
        Intent next = shadowOf((Activity) selector).getNextStartedActivity();
        assertEquals(FreeCollageActivity.class.getName(), next.getComponent().getClassName());
        // The chosen URI travels as a string under the same "uris" key that open uses.
        assertEquals(Collections.singletonList(photo.toString()), next.getStringArrayListExtra("uris"));
    }

    private static float[] centre(TransformableShape shape) {
        // The sticker's local centre is mapped through its current matrix into canvas coordinates.
        float[] point = {shape.width / 2, shape.height / 2};
        shape.buildMatrix().mapPoints(point);
        return point;
    }

    private static float width(TransformableShape shape) {
        // Both ends of the sticker's top edge are mapped, and hypot measures their distance. For
        // example, a scale of 2 turns (0,0)-(w,0) into a length of 2w, at any rotation.
        float[] points = {0, 0, shape.width, 0};
        shape.buildMatrix().mapPoints(points);
        return (float) Math.hypot(points[2] - points[0], points[3] - points[1]);
    }

    /** Two fingers about the point, spread from the first distance to the second. */
    private static void pinch(StickerCanvasView canvas, float[] at, float from, float to) {
        // All five events share the down time t, which keeps them in one gesture.
        long t = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        props[0].id = 0;
        props[1].id = 1;
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] - from / 2, at[1], 0));
        // The second finger goes down as pointer index 1, encoded in the action's upper bits. The
        // event carries 2 pointers with precision 1 and zero for meta, buttons, device, edge
        // flags, source and flags.
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, props, coords(at, from), 0, 0, 1, 1, 0, 0, 0, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 2, props, coords(at, to), 0, 0, 1, 1, 0, 0, 0, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, props, coords(at, to), 0, 0, 1, 1, 0, 0, 0, 0));
        // The last finger lifts where pointer 0 ended, at half the final spread left of the
        // centre.
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, at[0] - to / 2, at[1], 0));
    }

    /**
     * Returns two pointers on one horizontal line, placed symmetrically about the point. For
     * example, at x=100 and distance 20 they sit at 90 and 110.
     */
    private static MotionEvent.PointerCoords[] coords(float[] at, float distance) {
        MotionEvent.PointerCoords a = new MotionEvent.PointerCoords();
        MotionEvent.PointerCoords b = new MotionEvent.PointerCoords();
        a.x = at[0] - distance / 2;
        a.y = at[1];
        b.x = at[0] + distance / 2;
        b.y = at[1];
        return new MotionEvent.PointerCoords[]{a, b};
    }
}
