/*
 * Runnable that raises the running thread to maximum priority and then calls i() on the object
 * reached through handler.b.b().
 */
package unnamed;

import com.onesignal.b1;

public final class PriorityBoostTask implements Runnable {
    public final b1 handler;

    @Override
    public final void run() {
        Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
        this.handler.b.b().i();
    }

    public PriorityBoostTask(b1 handler) {
        this.handler = handler;
    }
}
