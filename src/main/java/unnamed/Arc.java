/*
 * Describes an oval arc by its bounds and its start and sweep angles, with its own anti-aliased
 * paint. The setters only pass colour, alpha, style and stroke width on to that paint.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.RectF;

/**
 * An arc of an oval: its bounds, angles in degrees, and the paint it is drawn with.
 */
public class Arc {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF bounds;
    public float startAngle;
    public float sweepAngle;

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    public void setStyle(Paint.Style style) {
        paint.setStyle(style);
    }

    public void setStrokeWidth(float width) {
        paint.setStrokeWidth(width);
    }
}
