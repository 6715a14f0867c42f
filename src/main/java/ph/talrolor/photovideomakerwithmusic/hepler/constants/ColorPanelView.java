/*
 * Draws a color swatch made of a border rectangle filling the padded area, a pattern behind the
 * fill, and the current color over the inner area. onSizeChanged rebuilds both rectangles and the
 * pattern each time the view is resized, and onDraw uses them, so drawing relies on a size change
 * having happened first.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ColorPanelView
extends View {
    public Paint borderPaint;
    public Paint colorPaint;
    public unnamed.PatternDrawable patternDrawable;
    public float density = 1.0f;
    public int borderColor = -9539986;
    public int color = -16777216;
    public RectF innerRect;
    public RectF outerRect;

    @Override
    public final void onDraw(Canvas canvas) {
        // The order matters: border first, then pattern, then color. A color with transparency
        // lets the pattern show through, while a 1px ring of border stays visible around it.
        RectF rect = this.innerRect;
        this.borderPaint.setColor(this.borderColor);
        canvas.drawRect(this.outerRect, this.borderPaint);
        if (this.patternDrawable != null) {
            this.patternDrawable.draw(canvas);
        }
        this.colorPaint.setColor(this.color);
        canvas.drawRect(rect, this.colorPaint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure mode is ignored and the spec sizes are taken as they are, so the panel takes
        // all the space it is offered.
        int width = View.MeasureSpec.getSize((int)widthMeasureSpec);
        int height = View.MeasureSpec.getSize((int)heightMeasureSpec);
        this.setMeasuredDimension(width, height);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.outerRect = new RectF();
        this.outerRect.left = this.getPaddingLeft();
        this.outerRect.right = w - this.getPaddingRight();
        this.outerRect.top = this.getPaddingTop();
        this.outerRect.bottom = h - this.getPaddingBottom();
        // Inner area sits 1px inside the border
        this.innerRect = new RectF(this.outerRect.left + 1.0f, this.outerRect.top + 1.0f, this.outerRect.right - 1.0f, this.outerRect.bottom - 1.0f);
        // The pattern's cell size scales with screen density, so at density 2.0 it is 10 px.
        this.patternDrawable = new unnamed.PatternDrawable((int)(this.density * 5.0f));
        this.patternDrawable.setBounds(Math.round(this.innerRect.left), Math.round(this.innerRect.top), Math.round(this.innerRect.right), Math.round(this.innerRect.bottom));
    }

    public void setBorderColor(int borderColor) {
        // Each setter invalidates the view so the next onDraw uses the new value.
        this.borderColor = borderColor;
        this.invalidate();
    }

    public void setColor(int color) {
        this.color = color;
        this.invalidate();
    }

    public int getBorderColor() {
        return this.borderColor;
    }

    public int getColor() {
        return this.color;
    }

    public ColorPanelView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.borderPaint = new Paint();
        this.colorPaint = new Paint();
        this.density = this.getContext().getResources().getDisplayMetrics().density;
    }
}
