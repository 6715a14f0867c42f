/*
 * Holds the source bitmap; each setLevel call builds a new result bitmap the size of source, and
 * result is null until the first call.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * The frame editor's strength filter: result is the source redrawn with its colour saturation
 * scaled by level / 10 (0 grey, 10 unchanged, 40 four times as vivid).
 */
public final class ProgressFilter {
    public final Bitmap source;
    public Bitmap result;

    public ProgressFilter(Bitmap source) {
        this.source = source;
    }

    public void setLevel(int level) {
        ColorMatrix matrix = new ColorMatrix();
        // Example: level 5 gives saturation 0.5, halfway between grey and the original colours.
        matrix.setSaturation(level / 10f);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        // ARGB_8888 keeps the source's alpha through the redraw.
        result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(source, 0, 0, paint);
    }
}
