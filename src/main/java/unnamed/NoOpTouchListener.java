/*
 * A touch listener that leaves every event unhandled, so the view's own touch handling still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class NoOpTouchListener implements View.OnTouchListener {

    public final boolean onTouch(View view, MotionEvent motionevent) {
        // 不消费触摸事件
        return false;
    }
}
