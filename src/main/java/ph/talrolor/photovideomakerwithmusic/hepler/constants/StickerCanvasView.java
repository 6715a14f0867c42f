/*
 * Keeps the editor's items in a StickerCollection wrapped by currentEntry and paints them in list
 * order, so later items cover earlier ones. A finger down first checks the current item's delete
 * handle, then picks the topmost enabled item under the finger. One finger drags that item after
 * an 8 px slop, and two fingers scale and rotate it by the change since the previous move event.
 * Taps change the selection, and every outcome is reported through the optional StickerCallBack.
 * getResultBitmap reuses the same drawing without the border or handle.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

import unnamed.DensityUtil;
import unnamed.FreeItemSelection;
import unnamed.StickerCallBack;
import unnamed.StickerCollection;
import unnamed.TransformableShape;

/**
 * The editors' canvas of photos and stickers: draws each item through its matrices, lets one be
 * selected, moved with one finger, scaled and rotated with two, and deleted from its handle.
 */
public class StickerCanvasView extends View {
    /** The canvas's content; its shapes are drawn bottom to top. */
    public StickerEntry currentEntry;
    /**
     * Optional listener: every call site checks it for null, and release drops it.
     */
    private StickerCallBack callBack;
    /**
     * The item the gestures act on. It becomes current on a finger down, but its selected flag
     * changes only through select and reset.
     */
    private TransformableShape current;
    /**
     * When set, photos with shadowEnabled get a soft shadow around their padding frame.
     */
    private boolean showShadow;
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Gesture state: the last point for drag deltas, the down point for the slop test and the tap
     * hit test, and the finger spread and angle of the previous two-finger event.
     */
    private float lastX, lastY, downX, downY, startSpan, startAngle;
    /**
     * twoFingers stays set until the next first-finger down, so lifting one of two fingers never
     * turns a pinch into a drag.
     */
    private boolean moved, twoFingers, downOnDelete;

    public StickerCanvasView(Context context) {
        this(context, null);
    }

    public StickerCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Holder of the canvas content. shapes() requires content to be a StickerCollection, and any
     * other object makes every access throw ClassCastException.
     */
    public static final class StickerEntry {
        public Object content;

        public StickerEntry(Object content) {
            this.content = content;
        }
    }

    /** Starts with an empty canvas. */
    public void init() {
        // Calling init again later replaces the content with a new empty collection and clears the
        // current item.
        currentEntry = new StickerEntry(new StickerCollection());
        current = null;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        // The border is 2 dp converted to pixels, so it looks the same on every screen density.
        borderPaint.setStrokeWidth(DensityUtil.dpToPx(getContext(), 2));
        framePaint.setColor(Color.WHITE);
    }

    public void setStickerCallBack(StickerCallBack callBack) {
        this.callBack = callBack;
    }

    private List<TransformableShape> shapes() {
        return ((StickerCollection) currentEntry.content).shapes;
    }

    /** Adds an item rotated and scaled about its centre, its top-left corner moved by translate. */
    public void addSticker(FreeItemSelection item, Matrix rotate, Matrix translate, Matrix scale) {
        // The rotation goes into the first matrix and the scale into the second, while translate
        // replaces the post matrix outright instead of being appended.
        TransformableShape shape = new TransformableShape(item);
        shape.appendFirstMatrix(rotate);
        shape.appendSecondMatrix(scale);
        shape.transform.postMatrix.set(translate);
        shapes().add(shape);
    }

    /** Makes the last added item the current one. */
    public void focusLastItem() {
        if (!shapes().isEmpty()) {
            select(shapes().get(shapes().size() - 1));
        }
    }

    public List<TransformableShape> getStickers() {
        return shapes();
    }

    /** Lays the canvas out again with its items where they are. */
    public void layoutStickers() {
        requestLayout();
    }

    public int getStickersCount() {
        return shapes().size();
    }

    public void removeCurrentSticker() {
        if (current != null) {
            shapes().remove(current);
            current = null;
            invalidate();
        }
    }

    /** Clears the selection, so that no handle shows. */
    public void reset() {
        // Every flag is cleared, not just current's, because a finger down can make another item
        // current while an earlier one keeps its flag. Nothing is redrawn here, so callers
        // invalidate.
        for (TransformableShape shape : shapes()) {
            shape.shape.selected = false;
        }
        current = null;
    }

    public void setIsShowShadow(boolean showShadow) {
        this.showShadow = showShadow;
    }

    /** The items alone, drawn on a transparent bitmap of the view's size. */
    public Bitmap getResultBitmap() {
        // Bitmap.createBitmap rejects a zero size, so a view that has not been laid out still gets
        // a 1×1 bitmap.
        Bitmap result = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        drawShapes(new Canvas(result), false);
        return result;
    }

    public void release() {
        // Clears the collection itself, so anyone holding the list from getStickers sees it empty.
        shapes().clear();
        current = null;
        callBack = null;
    }

    private void select(TransformableShape shape) {
        reset();
        current = shape;
        shape.shape.selected = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawShapes(canvas, true);
    }

    private void drawShapes(Canvas canvas, boolean decorate) {
        for (TransformableShape shape : shapes()) {
            FreeItemSelection item = shape.shape;
            // Items whose bitmap is missing or recycled are skipped instead of drawn.
            if (item.bitmap == null || item.bitmap.isRecycled()) {
                continue;
            }
            canvas.save();
            // From here on, drawing is in the item's own coordinates, with its bitmap spanning 0,0
            // to width,height.
            canvas.concat(shape.buildMatrix());
            if (item.isPhoto && item.padding > 0) {
                if (showShadow && item.shadowEnabled) {
                    // The blur radius equals the padding, so the shadow spreads about as far as
                    // the white frame is wide; its colour is half-transparent black.
                    framePaint.setShadowLayer(item.padding, 0, 0, 0x80000000);
                } else {
                    framePaint.clearShadowLayer();
                }
                // The frame reaches padding beyond every edge: with width 100 and padding 10 it
                // spans -10 to 110.
                canvas.drawRect(-item.padding, -item.padding, item.width + item.padding, item.height + item.padding, framePaint);
            }
            canvas.drawBitmap(item.bitmap, null, new RectF(0, 0, item.width, item.height), bitmapPaint);
            if (decorate && shape == current) {
                canvas.drawRect(0, 0, item.width, item.height, borderPaint);
            }
            canvas.restore();
            // The handle is drawn after restore, in screen coordinates, so its 12 dp radius does
            // not change with the item's scale. Photos never get one.
            if (decorate && shape == current && !item.isPhoto) {
                float[] corner = deleteHandle(shape);
                canvas.drawCircle(corner[0], corner[1], handleRadius(), borderPaint);
            }
        }
    }

    private float handleRadius() {
        return DensityUtil.dpToPx(getContext(), 12);
    }

    /** The top-right corner of a shape on screen, where its delete handle is. */
    private float[] deleteHandle(TransformableShape shape) {
        // The item's top-right corner (width, 0) is mapped through its full matrix, so the handle
        // follows that corner as the item turns and scales.
        float[] corner = {shape.width, 0};
        shape.buildMatrix().mapPoints(corner);
        return corner;
    }

    private TransformableShape shapeAt(float x, float y) {
        // The search runs from the end of the list, where the item drawn on top is, so the visible
        // item wins where several overlap. Disabled items are never hit.
        for (int i = shapes().size() - 1; i >= 0; i--) {
            if (shapes().get(i).shape.enabled && shapes().get(i).containsPoint(x, y)) {
                return shapes().get(i);
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                moved = twoFingers = false;
                downOnDelete = false;
                if (current != null && !current.shape.isPhoto) {
                    float[] corner = deleteHandle(current);
                    // The press counts as a delete press when the finger lands within the handle
                    // radius of the mapped corner.
                    downOnDelete = Math.hypot(corner[0] - downX, corner[1] - downY) <= handleRadius();
                }
                if (!downOnDelete) {
                    TransformableShape touched = shapeAt(downX, downY);
                    if (touched == null) {
                        // No item under the finger: the selection is left and the views beneath take the touch.
                        reset();
                        if (callBack != null) {
                            callBack.onStickerDeselected();
                        }
                        invalidate();
                        // Returning false from the down event also means this view gets no more
                        // events of this gesture.
                        return false;
                    }
                    // The item is made current so a drag moves it, but the selected flags are left
                    // alone; they change on a tap when the finger lifts.
                    current = touched;
                    if (callBack != null) {
                        callBack.onStickerTouched(touched.shape);
                    }
                }
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger sets the pinch baseline; a third finger adds no new one.
                if (event.getPointerCount() == 2) {
                    twoFingers = true;
                    startSpan = span(event);
                    startAngle = angle(event);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // A press that began on the delete handle never moves the item.
                if (current == null || downOnDelete) {
                    return true;
                }
                if (twoFingers && event.getPointerCount() >= 2) {
                    float span = span(event);
                    float angle = angle(event);
                    // A zero spread would give a zero or infinite factor, so scaling is skipped
                    // then, while rotation still applies.
                    if (startSpan > 0 && span > 0) {
                        Matrix scale = new Matrix();
                        // The scale is the ratio to the previous event. A spread of 100 then 120
                        // gives 1.2, and because the baseline then becomes 120, the steps multiply
                        // into the whole pinch.
                        scale.setScale(span / startSpan, span / startSpan);
                        current.appendSecondMatrix(scale);
                    }
                    Matrix rotate = new Matrix();
                    // The rotation is likewise only the angle change since the last event: 30°
                    // then 40° rotates the item by 10°.
                    rotate.setRotate(angle - startAngle);
                    current.appendFirstMatrix(rotate);
                    startSpan = span;
                    startAngle = angle;
                    moved = true;
                } else if (!twoFingers) {
                    float dx = event.getX() - lastX;
                    float dy = event.getY() - lastY;
                    // The 8 px slop keeps a tap from nudging the item. lastX updates even below
                    // the slop, so on crossing it only that event's delta applies: down at 0, then
                    // 5 (no move), then 10 moves the item by 5.
                    if (moved || Math.hypot(event.getX() - downX, event.getY() - downY) > 8) {
                        current.transform.postMatrix.postTranslate(dx, dy);
                        moved = true;
                    }
                    lastX = event.getX();
                    lastY = event.getY();
                }
                if (moved && callBack != null) {
                    callBack.onStickerChanged();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // The view removes nothing itself; deleting is left to the callback.
                if (downOnDelete) {
                    if (callBack != null) {
                        callBack.onStickerDeleted();
                    }
                } else if (!moved) {
                    TransformableShape tapped = shapeAt(downX, downY);
                    if (tapped != null) {
                        select(tapped);
                        if (callBack != null) {
                            callBack.onStickerSelected(tapped.shape);
                        }
                    } else {
                        reset();
                        if (callBack != null) {
                            callBack.onStickerDeselected();
                        }
                    }
                }
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private static float span(MotionEvent event) {
        // The distance between the first two pointers.
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private static float angle(MotionEvent event) {
        // The angle in degrees of the line from pointer 0 to pointer 1, from atan2, in the range
        // -180 to 180.
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
