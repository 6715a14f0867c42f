/*
 * Static helpers that free a bitmap, scale a bitmap to a width, and render a view into a new
 * ARGB_8888 bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Bitmap helpers of the editors.
 */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    public static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /** The bitmap scaled to the given width, keeping its aspect ratio. */
    public static Bitmap scaleToWidth(Bitmap bitmap, int width) {
        // Casting to float before multiplying keeps the fraction: 400x300 scaled to width 200
        // gives round(300*200/400) = 150, and max(1) stops a zero height.
        int height = Math.max(1, Math.round((float) bitmap.getHeight() * width / bitmap.getWidth()));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** The view measured at its own size and drawn into a new bitmap. */
    public static Bitmap drawView(View view) {
        // Measuring and laying out first gives an unattached view its own size; the max(1) below
        // avoids the zero-size bitmap that createBitmap rejects.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()),
                Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
