/*
 * Drawable that paints one bitmap at its natural size from the canvas origin with a dithered,
 * anti-aliased, filtered Paint; setAlpha and setColorFilter change that Paint, and every size
 * query returns the bitmap's dimensions recorded at construction.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class SimpleBitmapDrawable extends Drawable {
    /**
     * Reassigning this does not update width, height or bounds, which keep the first bitmap's
     * size.
     */
    public Bitmap bitmap;
    public Paint bitmapPaint;
    /**
     * Fixed at 0,0 to width,height and used as both source and destination in draw, so setBounds
     * neither moves nor scales the image.
     */
    public Rect bounds;
    public int height;
    public int width;

    public SimpleBitmapDrawable(Bitmap bitmap) {
        new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        this.bitmap = bitmap;
        // A null bitmap gives a 0 by 0 drawable that draws nothing.
        if (bitmap != null) {
            this.width = this.bitmap.getWidth();
            this.height = this.bitmap.getHeight();
        } else {
            this.width = 0;
            this.height = 0;
        }
        this.bitmapPaint = new Paint();
        this.bitmapPaint.setDither(true);
        this.bitmapPaint.setAntiAlias(true);
        this.bitmapPaint.setFilterBitmap(true);
        this.bounds = new Rect(0, 0, this.width, this.height);
        new RectF(0.5f, 0.5f, ((float) this.width) - 0.5f, ((float) this.height) - 0.5f);
    }

    @Override
    public final void draw(Canvas canvas) {
        // A recycled bitmap is skipped, since Canvas.drawBitmap cannot draw one.
        if (this.bitmap != null && !this.bitmap.isRecycled()) {
            canvas.drawBitmap(this.bitmap, this.bounds, this.bounds, this.bitmapPaint);
        }
    }

    @Override
    public final void setAlpha(int i) {
        this.bitmapPaint.setAlpha(i);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.bitmapPaint.setColorFilter(colorFilter);
    }

    @Override
    public final int getOpacity() {
        return -3;
    }

    @Override
    public final int getIntrinsicWidth() {
        return this.width;
    }

    @Override
    public final int getIntrinsicHeight() {
        return this.height;
    }

    @Override
    public final int getMinimumWidth() {
        return this.width;
    }

    @Override
    public final int getMinimumHeight() {
        return this.height;
    }
}
