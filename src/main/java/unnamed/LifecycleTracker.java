/*
 * Process-wide counter guarded by the class lock: screens call start and stop in pairs, and
 * thumbnail work checks isStarted.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Counts the started photo selector screens. Thumbnail work is skipped while none is started.
 */
public final class LifecycleTracker {
    private static int started;

    public static synchronized void start() {
        started++;
    }

    public static synchronized void stop() {
        // An unpaired stop leaves the count at zero rather than going negative, so a later start
        // still makes isStarted true.
        if (started > 0) {
            started--;
        }
    }

    public static synchronized boolean isStarted() {
        return started > 0;
    }

    /**
     * Receives a thumbnail on the UI thread.
     */
    public interface Observer {
        void onBitmapLoaded(SelectionState item, Bitmap bitmap);
    }
}
