package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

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
import ph.talrolor.photovideomakerwithmusic.hepler.constants.TemplateViewFrame.FilterType;
import unnamed.CurveFilterA;

/** TemplateViewFrame.createFilter: each merged selector and a blend give the GPUImage filter and value. */
@RunWith(RobolectricTestRunner.class)
public class TemplateViewFrameFilterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void mergedSelectorsGiveTheirOwnFilterAndValue() throws Exception {
        assertEquals(2.0f, value(make(FilterType.CONTRAST, GPUImageContrastFilter.class), "contrast"), 0f);
        assertEquals(1.0f, value(make(FilterType.GAMMA, GPUImageGammaFilter.class), "gamma"), 0f);
        assertEquals(1.0f, value(make(FilterType.SATURATION, GPUImageSaturationFilter.class), "saturation"), 0f);
        assertEquals(140.0f, value(make(FilterType.HUE, GPUImageHueFilter.class), "hue"), 0f);
        assertEquals(0.0f, value(make(FilterType.EXPOSURE, GPUImageExposureFilter.class), "exposure"), 0f);
        make(FilterType.PIXELATION, GPUImagePixelationFilter.class);
        assertEquals(2.0f, value(make(FilterType.SHARPEN, GPUImageSharpenFilter.class), "sharpness"), 0f);
        make(FilterType.SEPIA, GPUImageSepiaToneFilter.class);
        GPUImageFilter mono = make(FilterType.MONOCHROME, GPUImageMonochromeFilter.class);
        assertArrayEquals(new float[] { 0.6f, 0.45f, 0.3f, 1.0f }, (float[]) field(mono, "color"), 0f);
    }

    @Test
    public void blendsAndLookupCarryTheirTexture() throws Exception {
        assertNotNull(((GPUImageScreenBlendFilter) make(FilterType.BLEND_SCREEN, GPUImageScreenBlendFilter.class)).getBitmap());
        assertNotNull(((GPUImageLookupFilter) make(FilterType.LOOKUP_AMATORKA, GPUImageLookupFilter.class)).getBitmap());
    }

    @Test
    public void presetTypeGivesItsPreset() {
        CurveFilterA inkwell = (CurveFilterA) make(FilterType.I_INKWELL, CurveFilterA.class);
        assertTrue(inkwell.getFilters().get(0) instanceof GPUImageGrayscaleFilter);
    }

    @Test(expected = IllegalStateException.class)
    public void typeWithoutACaseThrows() {
        TemplateViewFrame.createFilter(context, FilterType.BRIGHTNESS);
    }

    private GPUImageFilter make(FilterType type, Class<?> expected) {
        GPUImageFilter filter = TemplateViewFrame.createFilter(context, type);
        assertEquals(expected, filter.getClass());
        return filter;
    }

    private static float value(Object filter, String name) throws Exception {
        return (Float) field(filter, name);
    }

    private static Object field(Object filter, String name) throws Exception {
        Field f = filter.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(filter);
    }
}
