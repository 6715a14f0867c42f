/*
 * Runnable that raises its thread to priority 10, Thread.MAX_PRIORITY, and then hands its
 * TaskRequest to g on the object reached through owner.b.b().
 */
package unnamed;

public final class QueuedTaskRunnable implements Runnable {
    public final com.onesignal.b1 owner;
    public final TaskRequest task;

    public QueuedTaskRunnable(com.onesignal.b1 owner, TaskRequest task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        Thread.currentThread().setPriority(10);
        this.owner.b.b().g(this.task);
    }
}
