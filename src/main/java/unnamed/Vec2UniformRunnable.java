/*
 * Deferred GL task that uploads a PointF as one vec2 uniform; x and y are read when run, which
 * must be on a thread with a current GL context.
 */
package unnamed;

import android.graphics.PointF;
import android.opengl.GLES20;

public final class Vec2UniformRunnable implements Runnable {

    public final int uniformLocation;
    public final PointF point;

    public Vec2UniformRunnable(int uniformLocation, PointF point) {
        this.uniformLocation = uniformLocation;
        this.point = point;
    }

    @Override
    public final void run() {
        GLES20.glUniform2fv(uniformLocation, 1, new float[]{point.x, point.y}, 0);
    }

}
