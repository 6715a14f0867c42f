/*
 * Checks the frame editor's filter strip under Robolectric. setUp builds a fresh strip and frame
 * and publishes them through static fields on FrameEditorActivity and TemplateViewFrame, which the
 * strip's actions then act on. Because that shared static state outlives each test, setUp must
 * redo the wiring before every test. The tests read adapter rows, click one row to push a filter
 * into the frame, and click the confirm preview to copy the filtered bitmap back into the
 * activity's list.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import ph.talrolor.photovideomakerwithmusic.R;

/** The frame editor's filter strip: its 59 rows, a pick going to GPUImage, Confirm keeping it. */
@RunWith(RobolectricTestRunner.class)
public class FrameFilterStripTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * One 8x8 photo serves as the list entry, the selected bitmap and the cache key, so later
     * checks compare by identity.
     */
    private final Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
    private LibCollageViewSelectorFilterFrame strip;
    private TemplateViewFrame frame;

    @Before
    public void setUp() {
        strip = new LibCollageViewSelectorFilterFrame(context, null);
        frame = new TemplateViewFrame(context, null);
        // Wrapping Arrays.asList in an ArrayList gives the frame a resizable list holding just
        // this photo.
        frame.bitmapList = new ArrayList<>(Arrays.asList(photo));
        FrameEditorActivity.templateViewFrame = frame;
        // The first frame cell is marked as the one being edited, paired with the photo as the
        // selected bitmap.
        TemplateViewFrame.selectedView = frame.frameViews[0];
        TemplateViewFrame.selectedBitmap = photo;
    }

    @Test
    public void stripListsTheFiltersWithNamesAndThumbnails() {
        // The strip offers 59 filters. Row 1 is checked for both its label and the drawable
        // resource its thumbnail was created from.
        assertEquals(59, strip.adapter.getCount());
        View row = strip.adapter.getView(1, null, strip);
        assertEquals("1977", ((TextView) row.findViewById(R.id.tvFilterName)).getText().toString());
        ImageView thumb = row.findViewById(R.id.thumbnail);
        assertEquals(0x7f0801a3, shadowOf(thumb.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void pickSendsItsFilterToTheRenderer() {
        ConfigurationInfo gles2 = new ConfigurationInfo();
        // Reporting OpenGL ES 2.0 in the device configuration lets the pick reach the GPUImage
        // render step instead of stopping earlier.
        gles2.reqGlEsVersion = 0x20000;
        shadowOf(context.getSystemService(ActivityManager.class)).setDeviceConfigurationInfo(gles2);
        // A cache entry for the photo is seeded so the test can see the pick remove it.
        TemplateViewFrame.bitmapCache.put(photo, photo.copy(Bitmap.Config.ARGB_8888, false));
        // Row 33 is Monochrome. GPUImage renders with OpenGL, which the host lacks: the render call
        // is the last step that runs here.
        assertThrows(LinkageError.class, strip.adapter.getView(33, null, strip)::performClick);
        // The filter is stored on the frame before the render call throws, so it can still be
        // checked afterwards.
        assertEquals(GPUImageMonochromeFilter.class, frame.filter.getClass());
        assertNull(TemplateViewFrame.bitmapCache.get(photo));
    }

    @Test
    public void confirmKeepsTheFilteredPhoto() {
        Bitmap filtered = photo.copy(Bitmap.Config.ARGB_8888, false);
        // tempBitmap stands as the filtered result that Confirm is expected to keep.
        TemplateViewFrame.tempBitmap = filtered;
        FrameEditorActivity.templateBitmaps = new ArrayList<>(Arrays.asList(photo));
        FrameEditorActivity.bottomLinearLayout = new LinearLayout(context);
        // The bottom bar starts hidden so the test can see Confirm show it again.
        FrameEditorActivity.bottomLinearLayout.setVisibility(View.GONE);
        LibCollageViewSelectorFilterFrame.previewImage.performClick();
        // Slot 0 must hold the very bitmap object from tempBitmap, not a copy.
        assertSame(filtered, FrameEditorActivity.templateBitmaps.get(0));
        assertEquals(View.VISIBLE, FrameEditorActivity.bottomLinearLayout.getVisibility());
    }
}
