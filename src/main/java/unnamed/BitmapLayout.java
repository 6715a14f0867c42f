/*
 * Draws an eight-piece frame onto a canvas: drawFrame loads each corner and edge bitmap from an
 * ImageFrameSpec, sizes it with scale against a 2048 px reference, draws the corners flush with
 * the canvas borders, and builds each edge as a strip of repeated tiles from tileHorizontally or
 * tileVertically before stretching that strip into the gap between its corners. The corner sizes
 * computed early are read again when the edges are placed, so the order of the steps matters. Each
 * loaded piece and each tiled strip is recycled as soon as it has been drawn, so this method keeps
 * at most a piece and its strip alive at once.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public final class BitmapLayout {

    // Repeats the tile along the width, snapping the result to the nearest whole number of tiles.
    public static Bitmap tileHorizontally(Bitmap bm, int targetWidth, int tileWidth, int tileHeight) {
        // Start from the number of whole tiles that fit; a 260 px target with 100 px tiles gives
        // 2.
        int count = targetWidth / tileWidth;
        if (targetWidth % tileWidth != 0) {
            // Round up only when the next multiple is strictly closer: 260 px gives 300 - 260 = 40
            // < 260 - 200 = 60, so 3 tiles; 250 px ties at 50 and stays at 2 tiles, 200 px wide.
            if ((((count + 1) * tileWidth) - targetWidth < targetWidth - (count * tileWidth) ? 1 : 0) != 0) {
                count++;
            }
        }
        int width = count * tileWidth;
        // A target shorter than half a tile (say 40 px with 100 px tiles) rounds to 0 tiles, so
        // the strip falls back to the exact target width instead of a zero-width bitmap, which
        // Bitmap.createBitmap rejects.
        if (width <= 0) {
            width = targetWidth;
        }
        Bitmap bmp = Bitmap.createBitmap(width, tileHeight, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        Rect source = new Rect(0, 0, tileWidth, tileHeight);
        Rect dest = new Rect(0, 0, width, tileHeight);
        // With no whole tile the one tile is stretched over the whole strip; dest is used only in
        // this case.
        if (count == 0) {
            c.drawBitmap(bm, null, dest, null);
        } else {
            int i = 0;
            while (i < count) {
                // The source rect serves as the destination: each pass scales the whole tile into
                // the next tileWidth-wide slot and then shifts the slot right, so the count slots
                // exactly cover the strip.
                c.drawBitmap(bm, null, source, null);
                source.left += tileWidth;
                source.right += tileWidth;
                i++;
            }
        }
        // The strip can be up to half a tile longer or shorter than requested; callers stretch it
        // to the exact length when they draw it.
        return bmp;
    }

    // Repeats the tile along the height, snapping the result to the nearest whole number of tiles.
    public static Bitmap tileVertically(Bitmap bm, int targetHeight, int tileWidth, int tileHeight) {
        // Same rounding as tileHorizontally along the height: a 412 px gap with 100 px tiles gives
        // 4 tiles, 400 px tall.
        int count = targetHeight / tileHeight;
        if (targetHeight % tileHeight != 0) {
            if ((((count + 1) * tileHeight) - targetHeight < targetHeight - (count * tileHeight) ? 1 : 0) != 0) {
                count++;
            }
        }
        int height = count * tileHeight;
        if (height <= 0) {
            height = targetHeight;
        }
        Bitmap bmp = Bitmap.createBitmap(tileWidth, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        Rect source = new Rect(0, 0, tileWidth, tileHeight);
        Rect dest = new Rect(0, 0, tileWidth, height);
        if (count == 0) {
            c.drawBitmap(bm, null, dest, null);
        } else {
            int i = 0;
            while (i < count) {
                // Each pass fills the next tileHeight-tall slot and moves it down.
                c.drawBitmap(bm, null, source, null);
                source.top += tileHeight;
                source.bottom += tileHeight;
                i++;
            }
        }
        return bmp;
    }

    /**
     * Multiplies and rounds to the nearest integer, halves going up, for the non-negative sizes
     * drawFrame passes: 100 * 0.5 gives 50, and 33 * 0.5 = 16.5 truncates to 16, leaves 0.5, and
     * so gives 17.
     */
    public static int scale(int dimension, float factor) {
        float dim = ((float) dimension) * factor;
        int size = (int) dim;
        return (Math.abs(dim - ((float) size)) >= 0.5f ? 1 : 0) + size;
    }

    /**
     * Corners are drawn first and edges fill the gaps between them, so the corners' scaled sizes
     * must exist before any edge length is computed. A 1024-by-512 target gives factor 0.5, so a
     * 100 px piece is drawn at 50 px. A piece left unset, or one that can't be read, is skipped,
     * and a missing corner takes no room.
     */
    public static void drawFrame(int width, int height, ImageFrameSpec spec, Canvas canvas) {
        float referenceSize = 2048;
        float factorWidth = referenceSize / ((float) width);
        float factorHeight = referenceSize / ((float) height);
        // pieces are scaled relative to a 2048 px reference by the larger of the two dimensions
        float factor = 1.0f / (factorWidth < factorHeight ? factorWidth : factorHeight);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        try {
            Bitmap topLeftBitmap;
            if (spec.topLeft != null) {
                topLeftBitmap = spec.loadBitmap(spec.resources, spec.topLeft);
            } else {
                topLeftBitmap = null;
            }
            // A missing piece gets width and height 0, which lets the later edge lengths subtract
            // every corner size unconditionally.
            int topLeftWidth = topLeftBitmap == null ? 0 : scale(topLeftBitmap.getWidth(), factor);
            int topLeftHeight = topLeftBitmap == null ? 0 : scale(topLeftBitmap.getHeight(), factor);
            if (topLeftBitmap != null) {
                canvas.drawBitmap(topLeftBitmap, null, new Rect(0, 0, topLeftWidth, topLeftHeight), paint);
                // Only the scaled sizes outlive this step, so the piece itself is recycled right
                // after drawing.
                topLeftBitmap.recycle();
            }

            Bitmap bottomLeftBitmap;
            if (spec.bottomLeft != null) {
                bottomLeftBitmap = spec.loadBitmap(spec.resources, spec.bottomLeft);
            } else {
                bottomLeftBitmap = null;
            }
            int bottomLeftWidth = bottomLeftBitmap == null ? 0 : scale(bottomLeftBitmap.getWidth(), factor);
            int bottomLeftHeight = bottomLeftBitmap == null ? 0 : scale(bottomLeftBitmap.getHeight(), factor);
            // Anchored to the bottom border: a 50 px corner on a 512 px canvas starts at y = 462.
            int bottomLeftTop = height - bottomLeftHeight;
            if (bottomLeftBitmap != null) {
                canvas.drawBitmap(bottomLeftBitmap, null, new Rect(0, bottomLeftTop, bottomLeftWidth, bottomLeftTop + bottomLeftHeight), null);
                bottomLeftBitmap.recycle();
            }

            Bitmap topRightBitmap;
            if (spec.topRight != null) {
                topRightBitmap = spec.loadBitmap(spec.resources, spec.topRight);
            } else {
                topRightBitmap = null;
            }
            int topRightWidth = topRightBitmap == null ? 0 : scale(topRightBitmap.getWidth(), factor);
            int topRightHeight = topRightBitmap == null ? 0 : scale(topRightBitmap.getHeight(), factor);
            // Anchored to the right border by subtracting the scaled width from the canvas width.
            int topRightLeft = width - topRightWidth;
            if (topRightBitmap != null) {
                canvas.drawBitmap(topRightBitmap, null, new Rect(topRightLeft, 0, topRightLeft + topRightWidth, topRightHeight), null);
                topRightBitmap.recycle();
            }

            Bitmap bottomRightBitmap;
            if (spec.bottomRight != null) {
                bottomRightBitmap = spec.loadBitmap(spec.resources, spec.bottomRight);
            } else {
                bottomRightBitmap = null;
            }
            int bottomRightWidth = bottomRightBitmap == null ? 0 : scale(bottomRightBitmap.getWidth(), factor);
            int bottomRightHeight = bottomRightBitmap == null ? 0 : scale(bottomRightBitmap.getHeight(), factor);
            int bottomRightLeft = width - bottomRightWidth;
            int bottomRightTop = height - bottomRightHeight;
            if (bottomRightBitmap != null) {
                canvas.drawBitmap(bottomRightBitmap, null, new Rect(bottomRightLeft, bottomRightTop, bottomRightLeft + bottomRightWidth, bottomRightTop + bottomRightHeight), null);
                bottomRightBitmap.recycle();
            }

            Bitmap leftEdgeBitmap;
            if (spec.leftEdge != null) {
                leftEdgeBitmap = spec.loadBitmap(spec.resources, spec.leftEdge);
            } else {
                leftEdgeBitmap = null;
            }
            int leftEdgeWidth = leftEdgeBitmap == null ? 0 : scale(leftEdgeBitmap.getWidth(), factor);
            // The tiled direction is kept at least 1 px because tileVertically divides by it; a
            // tiny piece that scales to 0 would otherwise throw ArithmeticException.
            int leftEdgeHeight = leftEdgeBitmap == null ? 0 : Math.max(1, scale(leftEdgeBitmap.getHeight(), factor));
            // The edge fills only the gap between the left corners: with 50 px corners on a 512 px
            // canvas it is 412 px long and runs from y = 50 to y = 462; when the corners meet or
            // overlap the length is not positive and the edge is skipped.
            int leftEdgeLength = height - topLeftHeight - bottomLeftHeight;
            if (leftEdgeBitmap != null && leftEdgeLength > 0) {
                Bitmap bm2 = tileVertically(leftEdgeBitmap, leftEdgeLength, leftEdgeWidth, leftEdgeHeight);
                // tileVertically always returns a newly created bitmap, so the loaded piece can be
                // recycled once it has been copied into the strip.
                if (bm2 != leftEdgeBitmap) {
                    leftEdgeBitmap.recycle();
                }
                // Drawing into this rect stretches the snapped strip to the exact gap: a 412 px
                // gap with 100 px tiles yields a 400 px strip stretched by 12 px.
                canvas.drawBitmap(bm2, null, new Rect(0, topLeftHeight, leftEdgeWidth, leftEdgeLength + topLeftHeight), null);
                bm2.recycle();
            }

            Bitmap topEdgeBitmap;
            if (spec.topEdge != null) {
                topEdgeBitmap = spec.loadBitmap(spec.resources, spec.topEdge);
            } else {
                topEdgeBitmap = null;
            }
            int topEdgeHeight = topEdgeBitmap == null ? 0 : scale(topEdgeBitmap.getHeight(), factor);
            int topEdgeWidth = topEdgeBitmap == null ? 0 : Math.max(1, scale(topEdgeBitmap.getWidth(), factor));
            // The top gap is measured with the corners' widths, not their heights.
            int topEdgeLength = width - topLeftWidth - topRightWidth;
            if (topEdgeBitmap != null && topEdgeLength > 0) {
                Bitmap bm = tileHorizontally(topEdgeBitmap, topEdgeLength, topEdgeWidth, topEdgeHeight);
                if (bm != topEdgeBitmap) {
                    topEdgeBitmap.recycle();
                }
                canvas.drawBitmap(bm, null, new Rect(topLeftWidth, 0, topEdgeLength + topLeftWidth, topEdgeHeight), null);
                bm.recycle();
            }

            Bitmap rightEdgeBitmap;
            if (spec.rightEdge != null) {
                rightEdgeBitmap = spec.loadBitmap(spec.resources, spec.rightEdge);
            } else {
                rightEdgeBitmap = null;
            }
            int rightEdgeWidth = rightEdgeBitmap == null ? 0 : scale(rightEdgeBitmap.getWidth(), factor);
            int rightEdgeHeight = rightEdgeBitmap == null ? 0 : Math.max(1, scale(rightEdgeBitmap.getHeight(), factor));
            int rightEdgeLength = height - topRightHeight - bottomRightHeight;
            // Aligned with the right border by its own width, independent of the corners' widths,
            // while its length comes from the right corners' heights.
            int rightEdgeLeft = width - rightEdgeWidth;
            if (rightEdgeBitmap != null && rightEdgeLength > 0) {
                Bitmap bm3 = tileVertically(rightEdgeBitmap, rightEdgeLength, rightEdgeWidth, rightEdgeHeight);
                if (bm3 != rightEdgeBitmap) {
                    rightEdgeBitmap.recycle();
                }
                canvas.drawBitmap(bm3, null, new Rect(rightEdgeLeft, topRightHeight, rightEdgeWidth + rightEdgeLeft, topRightHeight + rightEdgeLength), null);
                bm3.recycle();
            }

            Bitmap bottomEdgeBitmap;
            if (spec.bottomEdge != null) {
                bottomEdgeBitmap = spec.loadBitmap(spec.resources, spec.bottomEdge);
            } else {
                bottomEdgeBitmap = null;
            }
            int bottomEdgeWidth = bottomEdgeBitmap == null ? 0 : Math.max(1, scale(bottomEdgeBitmap.getWidth(), factor));
            int bottomEdgeHeight = bottomEdgeBitmap == null ? 0 : scale(bottomEdgeBitmap.getHeight(), factor);
            int bottomEdgeLength = width - bottomLeftWidth - bottomRightWidth;
            // Aligned with the bottom border by its own height; its length is the gap between the
            // bottom corners' widths.
            int bottomEdgeTop = height - bottomEdgeHeight;
            if (bottomEdgeBitmap != null && bottomEdgeLength > 0) {
                Bitmap bm4 = tileHorizontally(bottomEdgeBitmap, bottomEdgeLength, bottomEdgeWidth, bottomEdgeHeight);
                if (bm4 != bottomEdgeBitmap) {
                    bottomEdgeBitmap.recycle();
                }
                canvas.drawBitmap(bm4, null, new Rect(bottomLeftWidth, bottomEdgeTop, bottomLeftWidth + bottomEdgeLength, bottomEdgeHeight + bottomEdgeTop), null);
                bm4.recycle();
            }
        } catch (OutOfMemoryError e) {
            // out of memory: the frame is left partly drawn
        }
    }
}
