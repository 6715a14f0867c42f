/*
 * Runnable that sets OSFocusHandler.b to true and then passes the stop-state message to k1.a; the
 * one shared instance is reused.
 */
package unnamed;

import com.onesignal.OSFocusHandler;

public final class FocusStopTask implements Runnable {

    public static final FocusStopTask instance = new FocusStopTask();

    @Override
    public final void run() {
        OSFocusHandler.b = true;
        com.onesignal.k1.a(6, "OSFocusHandler setting stop state: true", null);
    }
}
