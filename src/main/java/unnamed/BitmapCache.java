/*
 * One static, process-wide slot for a bitmap; the private constructor blocks instances.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * A bitmap the editors hold between screens; they recycle it when they close.
 */
public final class BitmapCache {
    public static Bitmap cachedBitmap;

    private BitmapCache() {
    }
}
