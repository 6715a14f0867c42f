/*
 * Holds touch state: an anchor point, x and y offsets, and a pressed flag starting false.
 */
package unnamed;

import android.graphics.PointF;

public final class TouchPoint
{
	public PointF anchor;

	public double offsetX;
	public double offsetY;

	public boolean pressed = false;

	public TouchPoint() {
	}
}
