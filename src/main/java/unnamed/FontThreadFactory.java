/*
 * Creates named worker threads that set their own OS priority as they start.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class FontThreadFactory implements ThreadFactory {
    public String threadName = "fonts-androidx";
    /**
     * 10 is Process.THREAD_PRIORITY_BACKGROUND.
     */
    public int threadPriority = 10;

    public static final class PriorityThread extends Thread {
        public final int priority;

        public PriorityThread(Runnable runnable, String str, int i) {
            super(runnable, str);
            this.priority = i;
        }

        @Override
        public final void run() {
            // setThreadPriority with one argument affects the calling thread, so it must run here
            // inside the new thread rather than in the constructor.
            android.os.Process.setThreadPriority(this.priority);
            super.run();
        }
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        return new PriorityThread(runnable, this.threadName, this.threadPriority);
    }
}
