/*
 * Renders a decorative frame as one cached bitmap, sized to the public width and height fields.
 * setCurrentRes recycles any previous bitmap. It then either loads and scales a ready-made frame
 * image or assembles one from nine pieces through BitmapLayout.drawFrame, and asks for a redraw.
 * onDraw stretches that bitmap into the width-by-height rectangle. reset releases the bitmap and
 * resource without redrawing, and getBitmap exposes the same instance that those calls recycle.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import unnamed.BitmapLayout;
import unnamed.BitmapUtils;
import unnamed.FrameRes;
import unnamed.ImageFrameSpec;

public class FramesViewProcess extends View {
    /**
     * width and height are set by callers, not measured here. Both must be positive before
     * setCurrentRes builds a pieced frame, since Bitmap.createBitmap rejects zero sizes.
     */
    public int width;
    public Bitmap bitmap;
    public FrameRes currentRes;
    public Context context;
    public Paint paint;
    public int height;

    public FramesViewProcess(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.bitmap = null;
        new Matrix();
        this.paint = new Paint();
        this.context = context;
    }

    public final void setCurrentRes(FrameRes res) {
        this.currentRes = res;
        // The old bitmap is recycled first, even when res is null, so a null res clears the view
        // on the following invalidate.
        if (this.bitmap != null && !this.bitmap.isRecycled()) {
            this.bitmap.recycle();
        }
        this.bitmap = null;
        if (this.currentRes == null) {
            invalidate();
            return;
        }
        ImageFrameSpec spec = new ImageFrameSpec(getContext());
        spec.topLeft = res.leftTop;
        spec.topRight = res.rightTop;
        spec.bottomLeft = res.leftBottom;
        spec.bottomRight = res.rightBottom;
        spec.leftEdge = res.left;
        spec.rightEdge = res.right;
        spec.topEdge = res.top;
        spec.bottomEdge = res.bottom;
        spec.inner = res.inner;
        // Only frameType 1 uses a single prebuilt image; every other value, including 0, goes to
        // the nine-piece path.
        if (res.frameType != 0 && res.frameType == 1) {
            Bitmap source = res.loadBitmap();
            Bitmap scaled = BitmapUtils.scaleToWidth(source, this.width);
            this.bitmap = scaled;
            // scaleToWidth may hand back its input, so the source is recycled only when a distinct
            // scaled copy was kept.
            if (source != scaled && !source.isRecycled()) {
                source.recycle();
            }
        } else {
            int frameWidth = this.width;
            int frameHeight = this.height;
            this.bitmap = null;
            try {
                // Allocating a width-by-height ARGB_8888 bitmap can throw OutOfMemoryError; the
                // bitmap then stays null and onDraw draws nothing.
                Bitmap createBitmap = Bitmap.createBitmap(frameWidth, frameHeight, Bitmap.Config.ARGB_8888);
                BitmapLayout.drawFrame(frameWidth, frameHeight, spec, new Canvas(createBitmap));
                this.bitmap = createBitmap;
            } catch (OutOfMemoryError ignored) {
                this.bitmap = null;
            }
        }
        invalidate();
    }

    public final void reset() {
        if (this.bitmap != null && !this.bitmap.isRecycled()) {
            this.bitmap.recycle();
        }
        this.bitmap = null;
        this.currentRes = null;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.bitmap != null && !this.bitmap.isRecycled()) {
            // A height of 0 falls back to width and is written back to the field. For example,
            // width 720 with height 0 draws into a 720x720 square.
            if (this.height == 0) {
                this.height = this.width;
            }
            canvas.drawBitmap(this.bitmap, null, new Rect(0, 0, this.width, this.height), this.paint);
        }
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public FrameRes getCurrentRes() {
        return this.currentRes;
    }
}
