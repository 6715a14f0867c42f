/*
 * Draws the image and then, while showBorder is set, a stroked rectangle inset by half the stroke
 * width so the whole line stays inside the view.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An ImageView that can outline itself, used to mark the selected thumbnail. */
public class BorderImageView extends AppCompatImageView {
    public boolean showBorder;
    public final Paint borderPaint = new Paint();

    public BorderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setShowBorder(boolean showBorder) {
        // This setter does not invalidate, so the border appears or disappears at the next redraw.
        this.showBorder = showBorder;
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
    }

    public void setBorderWidth(float width) {
        borderPaint.setStrokeWidth(width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showBorder) {
            // A stroke straddles its path, so a width of 4 is inset by 2 on every side.
            float half = borderPaint.getStrokeWidth() / 2f;
            canvas.drawRect(half, half, getWidth() - half, getHeight() - half, borderPaint);
        }
    }
}
