/*
 * Checks how many layouts CollageTemplateBuilder gives for each photo count, and the extra layout
 * it fits to a single photo's aspect.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CollageTemplateBuilderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void eachPhotoCountHasItsLayoutsWithOneCellPerPhoto() {
        // The index is the photo count, so 0 and 10 photos get no layouts and 2 photos get 27.
        // Each layout must have one mask per photo and a first mask as wide as the layout's size.
        int[] expected = {0, 17, 27, 19, 6, 17, 13, 11, 10, 11, 0};
        for (int n = 0; n < expected.length; n++) {
            CollageTemplateBuilder builder = new CollageTemplateBuilder(context, n);
            assertEquals("layouts for " + n, expected[n], builder.getCount());
            for (int i = 0; i < builder.getCount(); i++) {
                Layer layer = builder.getLayer(i);
                assertEquals(layer.name, n, layer.maskLayers.size());
                assertEquals(layer.size, layer.maskLayers.get(0).width);
                assertTrue(layer.name, layer.size > 0);
            }
        }
    }

    @Test
    public void onePhotoGetsAFirstLayoutFittedToItsAspect() {
        // Passing a 400×200 photo adds one aspect-fitted layout in front, giving 17 + 1 = 18.
        CollageTemplateBuilder builder = new CollageTemplateBuilder(context, 1, 400, 200);
        assertEquals(18, builder.getCount());
        Layer fit = builder.getLayer(0);
        assertEquals("g1_n_c", fit.name);
        // The 2:1 photo fills the 3060 width and is 1530 high, centred with (3060 − 1530) / 2 =
        // 765 above, so it ends at 765 + 1530 = 2295.
        assertEquals(new Rect(0, 765, 3060, 2295), fit.maskLayers.get(0).getBounds(1f));
    }
}
