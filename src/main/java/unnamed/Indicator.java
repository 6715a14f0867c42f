/*
 * Abstract base that leaves drawing, setup and animation to subclasses, which read the public
 * size, centre, colour and view fields that callers fill in directly.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.View;

/**
 * A loading indicator drawn into a view of the given size, centred on center, in one colour.
 */
public abstract class Indicator {
    public int width;
    public int height;
    public PointF center;
    public int color;
    public View view;

    public abstract void draw(Canvas canvas);

    public abstract void setUp();

    public abstract void startAnimation();
}
