/*
 * Draws its colours as an evenly spaced horizontal gradient. On touch, it interpolates the colour
 * under the finger's x into color, which getColor returns; it needs at least two colours.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

/**
 * A strip shading from the first to the last of its colours; a touch picks the colour under it.
 */
public final class ColorPickerView extends View {
    public final int[] colors;
    private int color;
    private final Paint paint = new Paint();

    public ColorPickerView(Context context, int[] colors) {
        super(context);
        this.colors = colors;
        setMinimumHeight((int) (48 * context.getResources().getDisplayMetrics().density));
        reset();
    }

    /** Back to the first colour. */
    public void reset() {
        color = colors[0];
    }

    public int getColor() {
        return color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilt on each draw so the gradient spans the current width; null positions space the
        // colours evenly.
        paint.setShader(new LinearGradient(0, 0, getWidth(), 0, colors, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // x as a fraction of the width, clamped to 0..1, times the number of gaps: with 3 colours
        // and a touch at 75% width, position is 1.5.
        float position = Math.max(0, Math.min(1, event.getX() / Math.max(1, getWidth()))) * (colors.length - 1);
        // Capping at length - 2 keeps i + 1 in range at the right edge: position 2 gives i = 1 and
        // t = 1, exactly the last colour.
        int i = Math.min((int) position, colors.length - 2);
        float t = position - i;
        int from = colors[i], to = colors[i + 1];
        // Channels mix linearly, and alpha is always opaque.
        color = 0xFF000000
                | Math.round(((from >> 16) & 0xFF) * (1 - t) + ((to >> 16) & 0xFF) * t) << 16
                | Math.round(((from >> 8) & 0xFF) * (1 - t) + ((to >> 8) & 0xFF) * t) << 8
                | Math.round((from & 0xFF) * (1 - t) + (to & 0xFF) * t);
        return true;
    }
}
