/*
 * A mutable corner point, with a flag that picks a curved or a sharp join.
 */
package unnamed;

import android.graphics.Point;

/**
 * One corner of a layout cell on the 3060 design grid; a smooth corner bends the outline instead
 * of making an angle.
 */
public final class AnchorPoint {
    public Point position;
    public boolean smooth;
}
