/*
 * Runs one of several deferred actions picked by an integer code fixed at construction. run
 * switches on that code, casts the stored target to the type the code expects and calls it, so a
 * target that does not match its code throws ClassCastException only when run is called.
 */
package unnamed;

import java.util.Arrays;

public final class DispatchRunnable implements Runnable {

    public final int type;
    public final Object target;

    public DispatchRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // Codes 0 to 4 each expect a specific target type; any other value falls to the default
        // branch.
        switch (type) {
            case 0:
                ((PendingTask) target).execute();
                break;

            case 1:
                ((androidx.emoji2.text.f.b) target).c();
                break;

            case 2:
                EmojiLoaderState loaderState = (EmojiLoaderState) target;
                // The state's lock is held while the tracker's monitor is taken, so code that
                // synchronizes on both sees initialized and the cleared state array change
                // together.
                synchronized (loaderState.syncLock) {
                    loaderState.initialized = false;
                    EmojiLoaderState.StateTracker tracker = loaderState.tracker;
                    synchronized (tracker) {
                        Arrays.fill(tracker.states, false);
                        // dirty is set only after every entry is cleared.
                        tracker.dirty = true;
                    }
                }
                break;

            case 3:
                ((ScheduledAlarmHolder) target).callback.onAlarm();
                break;

            case 4:
                ((DelayedWorkHolder) target).callback.onDelayElapsed();
                break;

            default:
                androidx.work.impl.background.systemalarm.c.c((androidx.work.impl.background.systemalarm.c) target);
        }
    }
}
