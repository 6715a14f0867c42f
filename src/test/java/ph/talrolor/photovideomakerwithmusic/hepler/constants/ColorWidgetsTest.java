/*
 * Checks that the colour strip, pointed at entry 7 of ColorPalette, reports that colour to both
 * its selection and change listeners once it has been laid out at 1080 by 300 pixels and the main
 * looper has run.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import unnamed.ColorPalette;
import unnamed.OnColorChangeListener;
import unnamed.OnColorSelectedListener;

@RunWith(RobolectricTestRunner.class)
public class ColorWidgetsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void colourStripReportsTheChosenColourToBothListeners() {
        List<Integer> selected = new ArrayList<>();
        List<Integer> changed = new ArrayList<>();
        ColorGalleryView strip = new ColorGalleryView(context, null);
        // The casts choose between the two setListener overloads, since a method reference fits
        // either listener type.
        strip.setListener((OnColorSelectedListener) selected::add);
        strip.setListener((OnColorChangeListener) changed::add);
        strip.setPointTo(7);
        strip.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 1080, 300);
        ShadowLooper.idleMainLooper();
        // Only the last value each listener received is checked, so earlier reports during layout
        // do not affect the result.
        assertEquals(ColorPalette.colorAt(7), (int) selected.get(selected.size() - 1));
        assertEquals(ColorPalette.colorAt(7), (int) changed.get(changed.size() - 1));
    }
}
