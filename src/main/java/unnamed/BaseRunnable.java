/*
 * A Runnable base whose run() only changes the priority of whichever thread executes it.
 */
package unnamed;

import android.os.Process;

/**
 * A task of the push SDK's background threads; run() first sets the thread's priority.
 */
public abstract class BaseRunnable implements Runnable {
    @Override
    public void run() {
        Thread.currentThread().setPriority(Process.THREAD_PRIORITY_BACKGROUND);
    }
}
