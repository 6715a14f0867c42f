/*
 * Robolectric tests for the grid collage: the selector handing Uris to CollageActivity, the
 * layouts offered for each photo count, filling cells, applying a layout, selecting and swapping
 * photos by touch, and saving to the share screen. open writes real PNG files to the cache
 * directory, starts the editor with their Uris and waits until the static templatePanel is set,
 * taking that as the end of loading. The activity keeps its state in statics, so the test reads
 * CollageActivity's fields rather than the instance's.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AlbumResults;

@RunWith(RobolectricTestRunner.class)
public class CollageActivityTest {

    /**
     * Photo i is 40 + i by 30 pixels with a red level of 20 * i, so cells can be told apart by
     * width; for i = 2 that is 42 wide with red at 40.
     */
    private CollageActivity open(int count) throws Exception {
        ArrayList<String> uris = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Bitmap photo = Bitmap.createBitmap(40 + i, 30, Bitmap.Config.ARGB_8888);
            photo.eraseColor(Color.rgb(20 * i, 100, 200));
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                photo.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            uris.add(Uri.fromFile(file).toString());
        }
        // Cleared so the wait below cannot see a panel left by an earlier test.
        CollageActivity.templatePanel = null;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollageActivity.class).putStringArrayListExtra("uris", uris);
        ActivityController<CollageActivity> controller = Robolectric.buildActivity(CollageActivity.class, intent).setup();
        CollageActivity activity = controller.get();
        // Polls up to 500 times at 10 ms, about five seconds, sleeping in real time so background
        // work can finish and idling the main looper so posted results run; if the panel never
        // appears the method returns anyway and later assertions fail.
        for (int i = 0; i < 500 && CollageActivity.templatePanel == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void theSelectorHandsThePickedPhotosToTheEditor() {
        CollagePhotoSelector selector = Robolectric.buildActivity(CollagePhotoSelector.class).setup().get();
        // The chosen Uris travel as strings in the uris extra, in the order given.
        selector.onPhotosChosen(Arrays.asList(Uri.parse("content://media/1"), Uri.parse("content://media/2")));
        Intent editor = shadowOf(selector).getNextStartedActivity();
        assertEquals(CollageActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(Arrays.asList("content://media/1", "content://media/2"), editor.getStringArrayListExtra("uris"));
    }

    @Test
    public void eachPhotoCountListsItsLayoutsAndFillsOneCellPerPhoto() throws Exception {
        // Pairs of photo count and expected layout count: one photo offers 18 layouts, four offer
        // 6 and nine offer 11.
        int[][] countAndLayouts = {{1, 18}, {4, 6}, {9, 11}};
        for (int[] c : countAndLayouts) {
            CollageActivity activity = open(c[0]);
            assertEquals(c[1], CollageActivity.templatePanel.manager.getCount());
            TemplateView view = CollageActivity.templateView;
            // The adapter's first layer is the layout applied when the editor opens.
            assertSame(activity.templateAdapter.getLayer(0), view.collageStyle);
            // Cells past the photo count stay invisible; visible cell i holds the i-th bitmap of
            // bitmapList, and its width of 40 + i confirms the order too.
            for (int i = 0; i < view.maxViewCount; i++) {
                assertEquals(i < c[0] ? View.VISIBLE : View.INVISIBLE, view.collageViews[i].getVisibility());
                if (i < c[0]) {
                    assertSame(CollageActivity.bitmapList.get(i), view.collageViews[i].bitmap);
                    assertEquals(40 + i, view.collageViews[i].bitmap.getWidth());
                }
            }
        }
    }

    @Test
    public void aPickedLayoutIsApplied() throws Exception {
        CollageActivity activity = open(2);
        TemplateView view = CollageActivity.templateView;
        int before = view.collageViews[0].getLayoutParams().height;
        activity.onTemplateChanged(activity.templateAdapter.getLayer(1));
        assertSame(activity.templateAdapter.getLayer(1), view.collageStyle);
        // Layer 1 halves the first cell's height compared with the layout applied on opening,
        // within one pixel for rounding.
        assertEquals(before / 2.0, view.collageViews[0].getLayoutParams().height, 1.0);
    }

    @Test
    public void aTapSelectsAPhotoAndLongPressThenTapSwapsTwo() throws Exception {
        CollageActivity activity = open(3);
        TemplateView view = CollageActivity.templateView;
        List<Bitmap> photos = CollageActivity.bitmapList;
        Bitmap first = photos.get(0);
        Bitmap third = photos.get(2);
        // A tap selects the cell, draws its outline and shows the bottom toolbar.
        Finger.tap(activity, view.collageViews[0]);
        assertSame(view.collageViews[0], TemplateView.selectedView);
        assertTrue(view.collageViews[0].getDrowRectangle());
        assertEquals(View.VISIBLE, CollageActivity.bottomToolbar.getVisibility());
        // A one-second hold counts as a long press; the tap that follows on the third cell swaps
        // the two bitmaps both in bitmapList and in the cells.
        Finger.touch(activity, view.collageViews[0], view.collageViews[0].getWidth() / 2f, view.collageViews[0].getHeight() / 2f, 1000);
        Finger.tap(activity, view.collageViews[2]);
        assertSame(third, photos.get(0));
        assertSame(first, photos.get(2));
        assertSame(third, view.collageViews[0].bitmap);
        assertSame(first, view.collageViews[2].bitmap);
    }

    @Test
    public void saveWritesTheCollageAndOpensTheShareScreen() throws Exception {
        // External storage is reported mounted, with space registered for its directory, before
        // the editor opens.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        CollageActivity activity = open(2);
        // Cleared so the final check proves this save set the path.
        AlbumResults.filePath = null;
        // Presses the share action through the top bar listener directly instead of by a touch.
        activity.new TopBarListener().onTopBarAction(TemplateTopBar.Action.TOP_SHARE);
        Intent share = null;
        // The save result arrives later, so the loop polls as open does until an activity is
        // started, giving up after about five seconds.
        for (int i = 0; i < 500 && share == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            share = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(share);
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertTrue(new File(AlbumResults.filePath).length() > 0);
    }
}
