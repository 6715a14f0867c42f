/*
 * Draws one collage cell and turns touches into cell actions through a single GestureDetector. A
 * tap selects the cell, or, once setDrowRectangle has marked it selected, reports a click on the
 * selection; a long press reports a swap request. onDraw builds the clip outline, paints an
 * optional shadow, draws the bitmap through buildImageMatrix in an offscreen layer so the mask
 * cuts only the photo, and outlines the cell when it is selected. Most setters call invalidate,
 * but setPath, setMask and release do not redraw the cell.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * One photo cell of a collage layout: draws its bitmap cropped to fill the cell, clipped to the
 * cell's outline (rounded by radius where the cell allows corners) and cut by an optional mask
 * image. A tap selects the cell, a tap on the selected cell opens its tools, and a long press
 * (when enabled) starts a swap.
 */
public class ImageLayer extends ImageView {
    /**
     * The user's pan and zoom, applied after the crop that fits the bitmap to the cell;
     * setImageBitmap resets it.
     */
    public Matrix drawMatrix = new Matrix();
    public OnItemActionListener actionListener;
    public OnCustomLongClickListener longClickListener;
    /**
     * The cell's number, passed to both listeners so the owner knows which cell acted.
     */
    public int index;
    public boolean fitToScreen;
    /**
     * True while this cell is the selected one: it changes what a tap reports and draws the
     * outline.
     */
    public Boolean drowRectangle = false;
    public Boolean longclickEnable = false;
    /**
     * A long press is reported only when both this flag and longclickEnable are true.
     */
    public boolean isLongclick = true;
    public boolean canCorner = true;
    public boolean showFrame = true;
    public boolean usingShadow;
    /**
     * Shadow offset in pixels, applied only while usingShadow is set.
     */
    public int shadowPadding;
    public int radius;
    public int rotationDegree;
    public float maxScale = 4.0f;
    public Bitmap bitmap;
    public Bitmap mask;
    public Path path;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final GestureDetector gestureDetector;

    public interface OnItemActionListener {
        void onItemSelected(int index);

        void onSelectedItemClicked();
    }

    public interface OnCustomLongClickListener {
        void onLongClick(int index);
    }

    public ImageLayer(Context context) {
        super(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event lets the detector see the rest of the gesture and fire
                // taps and long presses.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Fires any click listener and accessibility event, which the overridden
                // onTouchEvent would otherwise skip.
                performClick();
                if (actionListener != null) {
                    // The first tap selects the cell; a tap on the cell already selected asks for
                    // its tools.
                    if (drowRectangle) {
                        actionListener.onSelectedItemClicked();
                    } else {
                        actionListener.onItemSelected(index);
                    }
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (isLongclick && longclickEnable && longClickListener != null) {
                    longClickListener.onLongClick(index);
                }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector alone handles touches; since onDown claims every gesture, the view keeps
        // receiving its events.
        return gestureDetector.onTouchEvent(event);
    }

    public void setCustomeLongClickListener(OnCustomLongClickListener listener) {
        this.longClickListener = listener;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setFitToScreen(boolean fitToScreen) {
        this.fitToScreen = fitToScreen;
    }

    public void setDrowRectangle(Boolean drowRectangle) {
        this.drowRectangle = drowRectangle;
        invalidate();
    }

    public Boolean getDrowRectangle() {
        return drowRectangle;
    }

    public void setlongclickEnable(Boolean enable) {
        this.longclickEnable = enable;
    }

    public void setIsLongclick(boolean isLongclick) {
        this.isLongclick = isLongclick;
    }

    public void setIsCanCorner(boolean canCorner) {
        this.canCorner = canCorner;
    }

    public void setIsShowFrame(boolean showFrame) {
        this.showFrame = showFrame;
    }

    public void setIsUsingShadow(boolean usingShadow) {
        this.usingShadow = usingShadow;
        invalidate();
    }

    /** The shadow's size in pixels. */
    public void setChangePadding(int padding) {
        this.shadowPadding = padding;
        invalidate();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    public void setRotationDegree(int degree) {
        this.rotationDegree = degree;
        invalidate();
    }

    public void setPath(Path path) {
        this.path = path;
    }

    public void setMask(Bitmap mask) {
        this.mask = mask;
    }

    /** Shows the bitmap from the cell's start: cropped to fill, no pan or zoom. */
    @Override
    public void setImageBitmap(Bitmap bm) {
        this.bitmap = bm;
        // Dropping the pan and zoom shows the new photo from the plain crop.
        drawMatrix.reset();
        invalidate();
    }

    /** Shows the bitmap with the pan and zoom kept. */
    public void setImageBitmapWithStatKeep(Bitmap bm) {
        this.bitmap = bm;
        invalidate();
    }

    /** Shows the bitmap; reset starts it over from the cell's start. */
    public void loadBitmap(Bitmap bm, boolean reset) {
        if (reset) {
            setImageBitmap(bm);
        } else {
            setImageBitmapWithStatKeep(bm);
        }
    }

    /** As loadBitmap, with the most the photo may be zoomed in the cell. */
    public void replaceBitmap(Bitmap bm, boolean reset, float maxScale) {
        this.maxScale = maxScale;
        loadBitmap(bm, reset);
    }

    /** Drops the bitmaps this cell holds. */
    public void release() {
        // Only drops the references; onDraw returns early without a bitmap, so the cell draws
        // nothing until a new one is set.
        bitmap = null;
        mask = null;
        path = null;
    }

    /** The bitmap's matrix: cropped to fill the cell when fitToScreen, then the user's transform and the rotation. */
    public Matrix buildImageMatrix() {
        Matrix matrix = new Matrix();
        int w = getWidth(), h = getHeight();
        // A bitmap with no width or height skips the crop and so avoids a division by zero.
        if (fitToScreen && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
            // The larger ratio fills the cell and crops the overflow: a 400×400 bitmap in a
            // 200×100 cell scales by 0.5 to 200×200, then shifts by (0, -50) to centre it.
            float scale = Math.max((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
            matrix.postScale(scale, scale);
            matrix.postTranslate((w - bitmap.getWidth() * scale) / 2f, (h - bitmap.getHeight() * scale) / 2f);
        }
        // The user's transform follows the crop, so it works in cell coordinates.
        matrix.postConcat(drawMatrix);
        // The rotation turns the whole result about the cell's centre.
        matrix.postRotate(rotationDegree, w / 2f, h / 2f);
        return matrix;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing to draw before layout or without a usable bitmap.
        if (bitmap == null || bitmap.isRecycled() || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        RectF bounds = new RectF(0, 0, getWidth(), getHeight());
        Path clip = path;
        // A rounded rectangle replaces the cell's path when corners apply or no path is set; with
        // a path it takes the path's bounding box, so a custom shape becomes a rounded rectangle.
        // Without a path and with corners off, the radius is 0 and the clip is the whole view.
        if (clip == null || (canCorner && radius > 0)) {
            if (clip != null) {
                clip.computeBounds(bounds, true);
            }
            clip = new Path();
            clip.addRoundRect(bounds, canCorner ? radius : 0, canCorner ? radius : 0, Path.Direction.CW);
        }
        // The shadow is the clip shape in translucent black, shifted down and right by half the
        // padding and drawn beneath the photo.
        if (usingShadow && shadowPadding > 0) {
            Paint shadow = new Paint(Paint.ANTI_ALIAS_FLAG);
            shadow.setColor(Color.argb(90, 0, 0, 0));
            canvas.save();
            canvas.translate(shadowPadding / 2f, shadowPadding / 2f);
            canvas.drawPath(clip, shadow);
            canvas.restore();
        }
        // An offscreen layer confines the mask's DST_IN blending to the photo; drawn straight onto
        // the canvas, the mask would also cut whatever lies beneath the cell.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.clipPath(clip);
        canvas.drawBitmap(bitmap, buildImageMatrix(), paint);
        if (mask != null && !mask.isRecycled()) {
            Paint maskPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
            // DST_IN keeps the photo only where the mask has alpha, weighted by that alpha.
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            Matrix maskMatrix = new Matrix();
            // The mask is stretched to fill the bounds, ignoring its aspect ratio.
            maskMatrix.setRectToRect(new RectF(0, 0, mask.getWidth(), mask.getHeight()), bounds, Matrix.ScaleToFit.FILL);
            canvas.drawBitmap(mask, maskMatrix, maskPaint);
        }
        canvas.restoreToCount(layer);
        // The selection outline is drawn after the layer is restored, so the mask does not cut it.
        if (drowRectangle) {
            Paint marker = new Paint(Paint.ANTI_ALIAS_FLAG);
            marker.setStyle(Paint.Style.STROKE);
            marker.setStrokeWidth(4f);
            marker.setColor(Color.rgb(255, 64, 129));
            canvas.drawPath(clip, marker);
        }
    }
}
