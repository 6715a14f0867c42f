/*
 * Draws one anti-aliased circle at a stored centre with the paint's colour and alpha.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A filled circle of the given radius.
 */
public class Dot {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float centerX;
    public float centerY;
    /**
     * Has no setter and is assigned directly; at 0 the circle has no area.
     */
    public float radius;

    public void setCenter(float x, float y) {
        this.centerX = x;
        this.centerY = y;
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    /**
     * Paint.setColor also sets alpha from the colour, so setAlpha must come after setColor or its
     * value is replaced.
     */
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    public void draw(Canvas canvas) {
        canvas.drawCircle(centerX, centerY, radius, paint);
    }
}
