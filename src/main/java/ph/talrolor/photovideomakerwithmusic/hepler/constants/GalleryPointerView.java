/*
 * Draws a white outline, 2 pixels wide, the size of one colour cell (25 by 80 dp), centred across
 * the view and resting on its bottom edge.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import unnamed.DensityUtil;

/** A frame one colour cell in size, centred over the colour strip to point at the chosen cell. */
public class GalleryPointerView extends View {
    public Context context;
    public int itemWidth;
    public int itemHeight;
    public int strokeWidth = 2;
    public Paint paint = new Paint();

    public GalleryPointerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.itemWidth = DensityUtil.dpToPx(context, 25);
        this.itemHeight = DensityUtil.dpToPx(context, 80);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFFFFFFFF);
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For example, a view 100 pixels wide with a 50-pixel cell puts the left edge at 25.
        float left = (getWidth() - itemWidth) / 2f;
        float top = getHeight() - itemHeight;
        // Inset by half the stroke so the line stays inside the cell's box.
        float half = strokeWidth / 2f;
        canvas.drawRect(left + half, top + half, left + itemWidth - half, getHeight() - half, paint);
    }
}
