/*
 * Draws three nested arcs whose brightness pulses, as a loading indicator. setUp builds the arcs
 * from the inherited width, height, center and color. It must run before draw or startAnimation,
 * because both index the arcs array. startAnimation gives each arc its own repeating alpha
 * animator and redraws the host view on every frame.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.tuyenmonkey.mkloader.MKLoader;

public final class ArcsIndicator extends Indicator {

    public Arc[] arcs;

    @Override
    public final void draw(Canvas canvas) {
        for (int i = 0; i < 3; i++) {
            Arc arc = this.arcs[i];
            canvas.drawArc(arc.bounds, arc.startAngle, arc.sweepAngle, false, arc.paint);
        }
    }

    @Override
    public final void setUp() {
        float size = Math.min(this.width, this.height) / 2.0F;

        this.arcs = new Arc[3];
        for (int i = 0; i < 3; i++) {
            // Radii step by a quarter of size. With a 200×200 area, size is 100 and the arcs get
            // radii 25, 50 and 75.
            float s = i * size / 4.0F + size / 4.0F;

            this.arcs[i] = new Arc();
            this.arcs[i].setColor(color);
            this.arcs[i].setAlpha(126);
            // Every box is shifted down by size/3, about 33 when size is 100. This moves the arcs,
            // which only span the top, nearer the middle.
            this.arcs[i].bounds = new RectF(
                    center.x - s,
                    center.y - s + size / 3,
                    center.x + s,
                    center.y + s + size / 3
            );

            // In Canvas angles, 225° plus a 90° sweep ends at 315°, which covers the upper
            // quadrant.
            arcs[i].startAngle = 225;
            arcs[i].sweepAngle = 90;
            arcs[i].setStyle(Paint.Style.STROKE);
            arcs[i].setStrokeWidth(size / 10);
        }
    }

    @Override
    public final void startAnimation() {
        for (int i = 0; i < 3; i++) {
            ValueAnimator alphaAnim = ValueAnimator.ofInt(126, 255, 126);
            alphaAnim.setRepeatCount(ValueAnimator.INFINITE);
            alphaAnim.setDuration(1000);
            // Delays of 0, 120 and 240 ms stagger the pulses from the inner arc to the outer one.
            alphaAnim.setStartDelay(i * 120);
            final int index = i;
            alphaAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public final void onAnimationUpdate(ValueAnimator animation) {
                    arcs[index]
                            .setAlpha(
                                    (Integer) animation.getAnimatedValue());
                    if (view != null) {
                        ((MKLoader) view).invalidate();
                    }
                }
            });
            alphaAnim.start();
        }
    }
}
