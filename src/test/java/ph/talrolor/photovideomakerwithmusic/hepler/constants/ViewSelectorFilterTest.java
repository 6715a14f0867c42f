/*
 * Checks how ViewSelectorFilter handles its source bitmap and its filter list: a large photo is
 * reduced before the filters are previewed over it, and a pick moves the highlight and calls the
 * listener.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.FilterItem;
import unnamed.FilterListAdapter;

@RunWith(RobolectricTestRunner.class)
public class ViewSelectorFilterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private int picks;

    @Test
    public void stripListsTheFiltersOverTheCroppedPhotoAndReportsAPick() {
        ViewSelectorFilter strip = new ViewSelectorFilter(context, null);
        strip.setSrcBitmap(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888));
        // A 400×200 photo becomes 100×100, while the 80×300 photo in the next test is kept as the
        // same object.
        assertEquals(100, strip.srcBitmap.getWidth());
        assertEquals(100, strip.srcBitmap.getHeight());
        strip.setDataAdapter(new FilterListAdapter(context));
        assertEquals(4, strip.listView.getAdapter().getCount());
        // Item 2 is Denim, and it previews over the very bitmap the strip holds.
        FilterItem denim = (FilterItem) strip.listView.getAdapter().getItem(2);
        assertEquals("Denim", denim.label);
        assertSame(strip.srcBitmap, denim.sourceBitmap);
        strip.listener = () -> picks++;
        // One click both increments picks through the listener and sets selectedPosition to 2.
        strip.listView.performItemClick(null, 2, 2);
        assertEquals(1, picks);
        assertEquals(2, strip.thumbnailAdapter.selectedPosition);
    }

    @Test
    public void smallPhotoIsKeptAsGiven() {
        ViewSelectorFilter strip = new ViewSelectorFilter(context, null);
        Bitmap small = Bitmap.createBitmap(80, 300, Bitmap.Config.ARGB_8888);
        strip.setSrcBitmap(small);
        assertSame(small, strip.srcBitmap);
    }
}
