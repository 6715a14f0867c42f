package unnamed;

import android.graphics.Bitmap;

/**
 * Bitmap helpers shared by the editors.
 */
public final class BitmapUtils {

    /** Recycles the bitmap unless it is null or already recycled. */
    public static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
