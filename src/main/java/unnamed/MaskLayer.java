/*
 * Holds one cell's corners and widths; builders create it, may switch it to polygon mode, then
 * call prepare to set the corner and frame flags, and callers ask getBounds and createPath for its
 * shape. The points list is the one passed in.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.Rect;

import java.util.List;

/**
 * One cell of a collage layout: a polygon of AnchorPoints on the 3060 design grid, optionally cut
 * by a mask image. innerWidth is the gap between cells, outerWidth the margin at the canvas edge.
 */
public final class MaskLayer {
    public List<AnchorPoint> points;
    public float innerWidth;
    public int outerWidth;
    public int width;
    public int height;
    public String maskPath;
    public boolean customShape;
    public boolean fitted = true;
    public boolean canCorner = true;
    public boolean showFrame = true;
    public boolean useShadow = true;

    public MaskLayer(List points, int innerWidth, int outerWidth) {
        this.points = points;
        this.innerWidth = innerWidth;
        this.outerWidth = outerWidth;
    }

    public MaskLayer(List points, int innerWidth, int outerWidth, String maskPath) {
        this(points, innerWidth, outerWidth);
        this.maskPath = maskPath;
    }

    /** The cell keeps its own outline rather than being fitted as a plain rectangle. */
    public void setPolygonMode() {
        customShape = true;
        fitted = false;
    }

    /** Only plain cells round their corners; a frame line is drawn on cells without a mask image. */
    public void prepare() {
        // Reads customShape, so setPolygonMode must run before prepare to turn off corner
        // rounding; a cell with a mask image neither rounds corners nor shows a frame.
        canCorner = !customShape && maskPath == null;
        showFrame = maskPath == null;
    }

    /** The cell's bounding box on the design grid, its y stretched by the canvas aspect (height / width). */
    public Rect getBounds(float aspect) {
        int left = Integer.MAX_VALUE, top = Integer.MAX_VALUE, right = Integer.MIN_VALUE, bottom = Integer.MIN_VALUE;
        for (AnchorPoint p : points) {
            left = Math.min(left, p.position.x);
            right = Math.max(right, p.position.x);
            top = Math.min(top, p.position.y);
            bottom = Math.max(bottom, p.position.y);
        }
        // Only y is stretched, and adding 0.5 before the cast rounds halves up for non-negative
        // values. Example: y from 0 to 1530 with aspect 1.5 gives top 0 and bottom 2295.
        return new Rect(left, (int) (top * aspect + 0.5f), right, (int) (bottom * aspect + 0.5f));
    }

    /**
     * The cell's outline in pixels, relative to its bounds' top-left (left, top on the grid). Each
     * corner moves toward the cell's middle by outerWidth on the canvas edge, else by half of
     * innerWidth; a smooth corner is the control point of a curve to the next corner.
     */
    public Path createPath(float scaleX, float scaleY, int left, int top, float aspect) {
        float cx = 0, cy = 0;
        for (AnchorPoint p : points) {
            cx += p.position.x;
            cy += p.position.y;
        }
        // Each corner is pulled toward this average of the corners; the list must not be empty.
        cx /= points.size();
        cy /= points.size();
        int n = points.size();
        float[] xs = new float[n];
        float[] ys = new float[n];
        for (int i = 0; i < n; i++) {
            int x = points.get(i).position.x;
            int y = points.get(i).position.y;
            // The edge test uses the raw grid value, and the inset is added after scaling, so it
            // is in pixels. Example: x 0, left 0, scaleX 0.5, outerWidth 20, centre x 1530 gives 0
            // * 0.5 + 20 = 20; a corner level with the centre gets signum 0 and stays put.
            float dx = (x <= 0 || x >= 3060) ? outerWidth : innerWidth / 2f;
            float dy = (y <= 0 || y >= 3060) ? outerWidth : innerWidth / 2f;
            xs[i] = (x - left) * scaleX + dx * Math.signum(cx - x);
            ys[i] = (y * aspect - top) * scaleY + dy * Math.signum(cy - y);
        }
        Path path = new Path();
        path.moveTo(xs[0], ys[0]);
        for (int i = 1; i < n; i++) {
            // The smooth corner is the control point and the following corner the end point, which
            // the extra i++ then skips; if that end point wraps to index 0 the curve closes the
            // shape and the loop stops.
            if (points.get(i).smooth) {
                int next = (i + 1) % n;
                path.quadTo(xs[i], ys[i], xs[next], ys[next]);
                if (next == 0) {
                    break;
                }
                i++;
            } else {
                path.lineTo(xs[i], ys[i]);
            }
        }
        path.close();
        return path;
    }
}
