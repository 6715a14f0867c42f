/*
 * Builds one of six GPUImage filter chains chosen by n, run in the order added. Four presets end
 * with CurveFilterA's vignette recipe, each preset getting its own instance.
 */
package unnamed;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;

/**
 * Second of the three preset groups: n picks Amaro (0), Hefe (1), Lomo (2), Rise (3), Toaster (4)
 * or XproII (5), each made from GPUImage's own filters.
 */
public class CurveFilterB extends GPUImageFilterGroup {

    public CurveFilterB(Context context, int n) {
        switch (n) {
            case 0:
                // Brightness, contrast and saturation are each raised a little, in that order.
                addFilter(new GPUImageBrightnessFilter(0.08f));
                addFilter(new GPUImageContrastFilter(1.1f));
                addFilter(new GPUImageSaturationFilter(1.2f));
                break;
            case 1:
                // Hefe and Lomo differ only in strength: contrast 1.3 against 1.5 and saturation
                // 1.3 against 1.4, both with the vignette.
                addFilter(new GPUImageContrastFilter(1.3f));
                addFilter(new GPUImageSaturationFilter(1.3f));
                addFilter(CurveFilterA.vignette());
                break;
            case 2:
                addFilter(new GPUImageContrastFilter(1.5f));
                addFilter(new GPUImageSaturationFilter(1.4f));
                addFilter(CurveFilterA.vignette());
                break;
            case 3:
                addFilter(new GPUImageBrightnessFilter(0.06f));
                addFilter(new GPUImageRGBFilter(1.05f, 1.0f, 0.9f));
                break;
            case 4:
                // Red is scaled up and blue down to warm the image before the vignette.
                addFilter(new GPUImageRGBFilter(1.2f, 0.95f, 0.8f));
                addFilter(CurveFilterA.vignette());
                break;
            case 5:
                addFilter(new GPUImageContrastFilter(1.4f));
                addFilter(new GPUImageRGBFilter(1.0f, 1.05f, 0.85f));
                addFilter(CurveFilterA.vignette());
                break;
            default:
                // Any n outside 0 to 5 throws.
                throw new IllegalArgumentException("No preset " + n);
        }
    }
}
