/*
 * Tracks two pointers and turns their changing angle into a rotation on RotationController's
 * listener. onPointerDown resets state, saves the event as the baseline, and marks a gesture
 * started unless isSloppyGesture rejects it. For code 2, onPointerUp compares the pointer angle
 * now with the angle in the saved event, subtracts the difference in degrees from the outer
 * rotation, and then falls through to the reset. The listener must be a
 * RotationController.ListenerImpl for that cast to succeed.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;

import java.util.Objects;

public final class TwoFingerGestureDetector extends BaseGestureDetector {
    /**
     * 两手指开关
     */
    public boolean inProgress;
    public final Listener listener;

    public TwoFingerGestureDetector(Context context, Listener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public final void reset() {
        super.reset();
        // Clears the sloppy flag along with the base state, so each gesture is judged afresh.
        inProgress = false;
    }

    public final void onPointerDown(int which, MotionEvent event) {
        switch(which) {
            default:
                break;
            case 2:
                // A gesture previously marked sloppy becomes active once it no longer is; the case
                // then falls through and restarts tracking from this event.
                if (inProgress && !(inProgress = isSloppyGesture(event))) {
                    Objects.requireNonNull(listener);
                    gestureInProgress = true;
                }
                // 向下执行
            case 6:
            case 5:
                // 手指来的时候，先清除旧数据
                reset();
                // obtain keeps a copy that stays valid after this call returns; the copy becomes
                // the baseline for later angle changes.
                prevEvent = MotionEvent.obtain(event);
                updateStateByEvent(event);
                if (!(inProgress = isSloppyGesture(event))) {
                    Objects.requireNonNull(listener);
                    gestureInProgress = true;
                }
                break;
        }

    }

    public final void onPointerUp(int which, MotionEvent event) {

        switch (which) {
            case 2:
                updateStateByEvent(event);
                // The rotation is only updated when the pressure ratio stays above 0.67; for
                // example, 0.8 over 1.0 passes, while 0.5 over 1.0 is skipped and keeps the old
                // baseline.
                if(currPressure / prevPressure > 0.67f) {

                    // 计算这两个旋转角度
                    double currentAngle = Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0));
                    // atan2 returns radians, and multiplying the difference by 180/π gives
                    // degrees, so a turn of π/2 between events subtracts 90 from the rotation.
                    double prevAngle = Math.atan2(prevEvent.getY(1) - prevEvent.getY(0), prevEvent.getX(1) - prevEvent.getX(0));
                    ((RotationController.ListenerImpl)listener).outer.rotation -= (float)((currentAngle - prevAngle) * 180D / Math.PI);
                    // The old baseline is recycled and replaced, so each step measures only the
                    // turn since the last accepted event.
                    prevEvent.recycle();
                    prevEvent = MotionEvent.obtain(event);
                }
                // 向下执行
            case 3:
            case 6:
                // These checks only test the listener for null; the state is reset twice, with an
                // update from this event in between.
                if (!inProgress) {
                    Objects.requireNonNull(listener);
                }
                reset();
                updateStateByEvent(event);
                if (!inProgress) {
                    Objects.requireNonNull(listener);
                }
                reset();
        }

    }

    public static class ListenerAdapter implements TwoFingerGestureDetector.Listener {
    }

    public interface Listener {
    }

}
