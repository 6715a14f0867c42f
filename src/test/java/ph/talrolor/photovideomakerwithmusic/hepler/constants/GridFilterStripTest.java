/*
 * Checks the grid collage's per-cell filter bar under Robolectric. open launches CollageActivity
 * with one photo and waits until it publishes CollageActivity.templatePanel. The common tool
 * button then puts a FilterBarView in TemplateView.activeSelector. Clicking a row stores a
 * GPUImage filter on the static templateView before the render fails. Done then copies
 * TemplateView.processedBitmap into the activity's bitmap list and closes the bar.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import ph.talrolor.photovideomakerwithmusic.R;
import unnamed.AlbumResults;

/** The grid collage's filter bar: it lists the filters, a pick goes to GPUImage, Done keeps it. */
@RunWith(RobolectricTestRunner.class)
public class GridFilterStripTest {

    @Test
    public void cellFilterBarListsPicksAndKeepsTheResult() throws Exception {
        CollageActivity activity = open();
        // Cell 0 is the only photo, so the filter bar works on it.
        AlbumResults.selectedPosition = 0;
        activity.findViewById(R.id.tool_common).performClick();
        FilterBarView bar = (FilterBarView) TemplateView.activeSelector;
        // Both the bar's type list and the list view's adapter expose all 59 filters.
        assertEquals(59, bar.filterView.filterList.types.size());
        assertEquals(59, LibCollageViewSelectorFilter.filterListView.getAdapter().getCount());

        ConfigurationInfo gles2 = new ConfigurationInfo();
        gles2.reqGlEsVersion = 0x20000;
        // Reporting OpenGL ES 2.0 lets the pick reach the GPUImage call.
        shadowOf(activity.getSystemService(ActivityManager.class)).setDeviceConfigurationInfo(gles2);
        // Row 30 is Saturation. GPUImage renders with OpenGL, which the host lacks: the render
        // call is the last step that runs here.
        assertThrows(LinkageError.class, bar.filterView.adapter.getView(30, null, bar.filterView)::performClick);
        // The filter lands on the shared templateView before the render throws.
        assertEquals(GPUImageSaturationFilter.class, CollageActivity.templateView.currentFilter.getClass());

        Bitmap filtered = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // The render never runs here, so processedBitmap is set directly to act as its output.
        TemplateView.processedBitmap = filtered;
        LibCollageViewSelectorFilter.doneButton.performClick();
        // Done puts that exact object into slot 0 and clears the active selector.
        assertSame(filtered, CollageActivity.bitmapList.get(0));
        assertNull(TemplateView.activeSelector);
    }

    private static CollageActivity open() throws Exception {
        // A single 40x30 PNG supplies the one cell.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "grid_photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> uris = new ArrayList<>();
        uris.add(Uri.fromFile(file).toString());
        // templatePanel is cleared so that the wait below sees this launch's panel, not one left
        // from an earlier test.
        CollageActivity.templatePanel = null;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollageActivity.class).putStringArrayListExtra("uris", uris);
        CollageActivity activity = Robolectric.buildActivity(CollageActivity.class, intent).setup().get();
        // The wait polls for up to 500 × 10 ms = 5 s, idling the main looper each time so posted
        // load results run.
        for (int i = 0; i < 500 && CollageActivity.templatePanel == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }
}
