/*
 * Checks that FreeView, TemplateViewFrame and TemplateView map the same filter names to the same
 * GPUImage filter classes and settings. Each editor is wrapped as a function from a type name to a
 * filter through its own FilterType enum's valueOf, so one test body runs against all three. make
 * asserts the exact class of each result, and field reads private filter fields by reflection to
 * compare values.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageScreenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;
import unnamed.CurveFilterA;

/** The three editors' createFilter: each type gives its GPUImage filter with the code's values. */
@RunWith(RobolectricTestRunner.class)
public class FilterMappingTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * valueOf throws IllegalArgumentException for a name missing from an enum, so every name used
     * below must exist in all three FilterType enums.
     */
    private final List<Function<String, GPUImageFilter>> editors = Arrays.asList(
            type -> FreeView.createFilter(context, FreeView.FilterType.valueOf(type)),
            type -> TemplateViewFrame.createFilter(context, TemplateViewFrame.FilterType.valueOf(type)),
            type -> TemplateView.createFilter(context, TemplateView.FilterType.valueOf(type)));

    @Test
    public void mergedSelectorsGiveTheirOwnFilterAndValue() throws Exception {
        for (Function<String, GPUImageFilter> editor : editors) {
            // Each line pairs a type with the field value its filter is built with; CONTRAST, for
            // example, gives a contrast of 2.0.
            assertEquals(2.0f, field(make(editor, "CONTRAST", GPUImageContrastFilter.class), "contrast"));
            assertEquals(1.0f, field(make(editor, "GAMMA", GPUImageGammaFilter.class), "gamma"));
            assertEquals(1.0f, field(make(editor, "SATURATION", GPUImageSaturationFilter.class), "saturation"));
            assertEquals(140.0f, field(make(editor, "HUE", GPUImageHueFilter.class), "hue"));
            assertEquals(0.0f, field(make(editor, "EXPOSURE", GPUImageExposureFilter.class), "exposure"));
            // Pixelation and sepia are checked for their class only.
            make(editor, "PIXELATION", GPUImagePixelationFilter.class);
            assertEquals(2.0f, field(make(editor, "SHARPEN", GPUImageSharpenFilter.class), "sharpness"));
            make(editor, "SEPIA", GPUImageSepiaToneFilter.class);
            GPUImageFilter mono = make(editor, "MONOCHROME", GPUImageMonochromeFilter.class);
            // The monochrome colour is the four-float array read from the filter, compared with
            // zero tolerance.
            assertArrayEquals(new float[] { 0.6f, 0.45f, 0.3f, 1.0f }, (float[]) field(mono, "color"), 0f);
        }
    }

    @Test
    public void blendsAndLookupCarryTheirTexture() {
        for (Function<String, GPUImageFilter> editor : editors) {
            // Two-input filters must come with their second texture bitmap already set.
            assertNotNull(((GPUImageTwoInputFilter) make(editor, "BLEND_SCREEN", GPUImageScreenBlendFilter.class)).getBitmap());
            assertNotNull(((GPUImageTwoInputFilter) make(editor, "LOOKUP_AMATORKA", GPUImageLookupFilter.class)).getBitmap());
        }
    }

    @Test
    public void presetTypeGivesItsPresetAndAnUnlistedTypeThrows() {
        for (Function<String, GPUImageFilter> editor : editors) {
            // The preset's first filter in getFilters must be a grayscale filter.
            CurveFilterA inkwell = (CurveFilterA) make(editor, "I_INKWELL", CurveFilterA.class);
            assertTrue(inkwell.getFilters().get(0) instanceof GPUImageGrayscaleFilter);
            // IllegalStateException rather than IllegalArgumentException shows BRIGHTNESS exists
            // in each enum but createFilter has no mapping for it.
            assertThrows(IllegalStateException.class, () -> editor.apply("BRIGHTNESS"));
        }
    }

    private static GPUImageFilter make(Function<String, GPUImageFilter> editor, String type, Class<?> expected) {
        GPUImageFilter filter = editor.apply(type);
        // The type name is the failure message, so a wrong class names the type that produced it.
        assertEquals(type, expected, filter.getClass());
        return filter;
    }

    private static Object field(Object filter, String name) throws Exception {
        // getDeclaredField looks only at the filter's own class, not its superclasses, so the
        // named field must be declared there.
        Field f = filter.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(filter);
    }
}
