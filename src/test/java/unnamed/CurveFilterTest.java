/*
 * Checks that the CurveFilter groups pick a preset by index. The constructor's second argument
 * chooses which chain of GPUImage filters getFilters returns, and the asserts look at the chain's
 * first or last filter or at its length.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

@RunWith(RobolectricTestRunner.class)
public class CurveFilterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void nPicksItsPresetInEachGroup() {
        // Inkwell (A, 2) is the black-and-white preset; 1977 (A, 0) keeps colour.
        assertTrue(new CurveFilterA(context, 2).getFilters().get(0) instanceof GPUImageGrayscaleFilter);
        assertTrue(new CurveFilterA(context, 0).getFilters().get(0) instanceof GPUImageRGBFilter);
        // Toaster (B, 4) ends in a vignette, Rise (B, 3) does not.
        assertTrue(last(new CurveFilterB(context, 4)) instanceof GPUImageVignetteFilter);
        assertTrue(last(new CurveFilterB(context, 3)) instanceof GPUImageRGBFilter);
        // Preset 4 of group C chains exactly three filters.
        assertEquals(3, new CurveFilterC(context, 4).getFilters().size());
    }

    /**
     * Returns the last filter of the chain, which is where a trailing vignette sits.
     */
    private static GPUImageFilter last(CurveFilterB group) {
        return group.getFilters().get(group.getFilters().size() - 1);
    }
}
