/*
 * Draws eight dots in a ring whose brightness pulses one after another, as a loading indicator.
 * setUp places every dot at the same top position, and draw spreads them out by rotating the
 * canvas. setUp must run first.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;

import com.tuyenmonkey.mkloader.MKLoader;

public final class RingIndicator extends Indicator {

    public Dot[] dots;

    @Override
    public final void draw(Canvas canvas) {
        for (int i = 0; i < 8; i++) {
            canvas.save();
            // Each dot is turned 45° further around the center. save and restore keep the
            // rotations from adding up across dots.
            canvas.rotate(i * 45, center.x, center.y);
            dots[i].draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public final void setUp() {
        // Each dot's center sits at y = radius. With a 200×200 area the radius is 20, so every dot
        // touches the top edge before rotation.
        float radius = Math.min(width, height) / 10.0F;

        dots = new Dot[8];
        for (int i = 0; i < 8; i++) {
            dots[i] = new Dot();
            dots[i].setCenter(center.x, radius);
            dots[i].setColor(color);
            dots[i].setAlpha(126);
            dots[i].radius = radius;
        }
    }

    @Override
    public final void startAnimation() {
        for (int i = 0; i < 8; i++) {
            ValueAnimator alphaAnim = ValueAnimator.ofInt(126, 255, 126);
            alphaAnim.setRepeatCount(ValueAnimator.INFINITE);
            alphaAnim.setDuration(1000L);
            // Start delays run from 0 to 840 ms in 120 ms steps, so the bright spot travels round
            // the ring.
            alphaAnim.setStartDelay(i * 120);
            final int index = i;
            alphaAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                    dots[index].setAlpha((Integer) valueAnimator.getAnimatedValue());
                    if (view != null) {
                        ((MKLoader) view).invalidate();
                    }
                }
            });
            alphaAnim.start();
        }
    }
}
