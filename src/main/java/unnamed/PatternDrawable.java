/*
 * Paints the pattern fresh from its bounds on every draw; its only state is the square size and
 * two fixed paints.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** A grey and white checkerboard of squarePx squares, shown behind translucent colours. */
public final class PatternDrawable extends Drawable {
    private final int squarePx;
    private final Paint white = new Paint();
    private final Paint grey = new Paint();

    public PatternDrawable(int squarePx) {
        // At least 1, so the loops below always advance, even for a zero or negative size.
        this.squarePx = Math.max(1, squarePx);
        white.setColor(0xFFFFFFFF);
        grey.setColor(0xFFCBCBCB);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        for (int y = b.top, row = 0; y < b.bottom; y += squarePx, row++) {
            for (int x = b.left, col = 0; x < b.right; x += squarePx, col++) {
                // Squares in the last row and column are cut at the bounds, and an even row + col
                // is white, so the top-left square is white. Example: width 25 with squarePx 10
                // gives columns 0-10, 10-20 and 20-25.
                canvas.drawRect(x, y, Math.min(x + squarePx, b.right), Math.min(y + squarePx, b.bottom),
                        (row + col) % 2 == 0 ? white : grey);
            }
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // Both paints are fully opaque and the squares cover the whole bounds.
        return PixelFormat.OPAQUE;
    }
}
