/*
 * Blurs on the CPU. setRadius copies the source's pixels into an int array, runs three rounds of a
 * horizontal then a vertical box blur, and wraps the result in a new ARGB_8888 bitmap. The source
 * is only read, and each call replaces blurredBitmap.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Blurs a bitmap with a box blur run three times each way, close to a Gaussian blur.
 */
public final class BlurProcessor {
    public final Bitmap source;
    public Bitmap blurredBitmap;

    public BlurProcessor(Bitmap source) {
        this.source = source;
    }

    /** Blurs the source with the given radius in pixels into blurredBitmap. */
    public void setRadius(int radius) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] buffer = new int[pixels.length];
        // Rows go from pixels to buffer and columns go back, so each round ends with the result in
        // pixels.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, width, height, radius, true);
            boxBlur(buffer, pixels, width, height, radius, false);
        }
        blurredBitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /** One pass along rows (or columns) from src to dst, each pixel the mean of its window. */
    private static void boxBlur(int[] src, int[] dst, int width, int height, int radius, boolean rows) {
        int lines = rows ? height : width;
        int length = rows ? width : height;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                long a = 0, r = 0, g = 0, b = 0;
                int count = 0;
                // The window is clipped at the edges, so edge pixels average fewer samples: with
                // radius 2, i = 0 averages k = 0..2, count 3. A negative radius leaves count at 0,
                // and the division throws ArithmeticException.
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int c = src[rows ? line * width + k : k * width + line];
                    // The unsigned shift keeps alpha from sign-extending.
                    a += c >>> 24;
                    r += (c >> 16) & 0xFF;
                    g += (c >> 8) & 0xFF;
                    b += c & 0xFF;
                    count++;
                }
                dst[rows ? line * width + i : i * width + line] =
                        (int) (a / count) << 24 | (int) (r / count) << 16 | (int) (g / count) << 8 | (int) (b / count);
            }
        }
    }
}
