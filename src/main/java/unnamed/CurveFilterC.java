/*
 * Builds one of five GPUImage filter chains chosen by n, applied in the order added. Unlike the
 * other two groups it has no vignette preset, and only indices 0 to 4 exist.
 */
package unnamed;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;

/**
 * Third of the three preset groups: n picks Brannan (0), Hudson (1), LordKelvin (2), Sierra (3) or
 * Valencia (4), each made from GPUImage's own filters.
 */
public class CurveFilterC extends GPUImageFilterGroup {

    public CurveFilterC(Context context, int n) {
        switch (n) {
            case 0:
                addFilter(new GPUImageSepiaToneFilter(0.3f));
                addFilter(new GPUImageContrastFilter(1.3f));
                break;
            case 1:
                // Blue is scaled up and red down, then brightened by 0.05, for a cooler image.
                addFilter(new GPUImageRGBFilter(0.9f, 1.0f, 1.15f));
                addFilter(new GPUImageBrightnessFilter(0.05f));
                break;
            case 2:
                addFilter(new GPUImageRGBFilter(1.25f, 1.05f, 0.75f));
                addFilter(new GPUImageSaturationFilter(1.2f));
                break;
            case 3:
                // Contrast and saturation both drop to 0.85, then brightness rises, flattening the
                // image.
                addFilter(new GPUImageContrastFilter(0.85f));
                addFilter(new GPUImageSaturationFilter(0.85f));
                addFilter(new GPUImageBrightnessFilter(0.05f));
                break;
            case 4:
                addFilter(new GPUImageSepiaToneFilter(0.15f));
                addFilter(new GPUImageContrastFilter(1.05f));
                // The only preset that adds exposure, after sepia and contrast.
                addFilter(new GPUImageExposureFilter(0.1f));
                break;
            default:
                // Any n outside 0 to 4 throws, including 5, which the other groups accept.
                throw new IllegalArgumentException("No preset " + n);
        }
    }
}
