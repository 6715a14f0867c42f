/*
 * Mutable fields only; each starts null or zero until a layout sets it.
 */
package unnamed;

import android.graphics.Point;

/**
 * One photo's place in a free-collage layout: centre on a 306-wide grid, rotation in radians and
 * scale.
 */
public final class Node {
    public Point position;
    public float rotation;
    public float scale;
}
