/*
 * Sends a down and an up event to the activity's decor view at a point given in the target view's
 * coordinates, shifted by the view's location in the window. Entering at the decor view makes the
 * whole dispatch path run, parents' interception included, and the main looper is run between and
 * after the events.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

/** Touches sent through an activity's window, as a finger's touch arrives. */
final class Finger {
    private Finger() {
    }

    /** A touch held for the given time at a point of the view, in its own coordinates. */
    static void touch(Activity activity, View view, float x, float y, long holdMillis) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = activity.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + x, at[1] + y, 0));
        // Advancing the main looper's clock by the hold time lets delayed callbacks, such as a
        // long-press check, fire before the finger lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis));
        // The up event keeps down time t, so the pair reads as one gesture lasting the hold.
        window.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at[0] + x, at[1] + y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A short tap on the view's centre. */
    static void tap(Activity activity, View view) {
        // Fifty milliseconds is short enough to count as a tap, not a long press.
        touch(activity, view, view.getWidth() / 2f, view.getHeight() / 2f, 50);
    }
}
