/*
 * Builds one of six GPUImage filter chains chosen by n. The group runs its filters in the order
 * added, each on the previous one's output. vignette makes a new black vignette on each call, so
 * CurveFilterB and CurveFilterC can add it without sharing one filter object.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

/**
 * First of the three preset groups: n picks 1977 (0), Earlybird (1), Inkwell (2), Nashville (3),
 * Sutro (4) or Walden (5), each made from GPUImage's own filters.
 */
public class CurveFilterA extends GPUImageFilterGroup {

    public CurveFilterA(Context context, int n) {
        switch (n) {
            // Preset 0 scales red by 1.1 and green by 0.95, then lifts brightness by 0.05.
            case 0:
                addFilter(new GPUImageRGBFilter(1.1f, 0.95f, 1.0f));
                addFilter(new GPUImageBrightnessFilter(0.05f));
                break;
            case 1:
                addFilter(new GPUImageSepiaToneFilter(0.4f));
                addFilter(vignette());
                break;
            case 2:
                // Grayscale comes first, so the contrast boost acts on the grey image.
                addFilter(new GPUImageGrayscaleFilter());
                addFilter(new GPUImageContrastFilter(1.2f));
                break;
            case 3:
                addFilter(new GPUImageRGBFilter(1.15f, 1.0f, 0.85f));
                addFilter(new GPUImageContrastFilter(0.9f));
                break;
            case 4:
                addFilter(new GPUImageSaturationFilter(0.6f));
                addFilter(new GPUImageSepiaToneFilter(0.2f));
                addFilter(vignette());
                break;
            case 5:
                addFilter(new GPUImageBrightnessFilter(0.1f));
                addFilter(new GPUImageRGBFilter(1.0f, 1.0f, 0.8f));
                break;
            default:
                // Any n outside 0 to 5 throws, so callers must keep to the six presets.
                throw new IllegalArgumentException("No preset " + n);
        }
    }

    /** A black vignette around the centre, shared by the presets of all three groups. */
    static GPUImageVignetteFilter vignette() {
        // Centred at (0.5, 0.5) in texture coordinates; the darkening starts at 0.3 from the
        // centre and is full at 0.75.
        return new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[] { 0.0f, 0.0f, 0.0f }, 0.3f, 0.75f);
    }
}
