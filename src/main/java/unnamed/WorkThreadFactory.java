/*
 * Creates worker threads named from a chosen prefix and a per-factory counter.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class WorkThreadFactory implements ThreadFactory
{

    public final AtomicInteger threadCount;
    public final boolean useWmPrefix;

    public WorkThreadFactory(boolean useWmPrefix) {

        this.useWmPrefix = useWmPrefix;
        this.threadCount = new AtomicInteger(0);
    }

    @Override
    public final Thread newThread(Runnable runnable) {

        String prefix = useWmPrefix ? "WM.task-" : "androidx.work-";
        StringBuilder builder = new StringBuilder(prefix);
        // incrementAndGet starts at 1 and is atomic, so threads get distinct names even when
        // created concurrently: "WM.task-1", "WM.task-2", and so on.
        builder.append(threadCount.incrementAndGet());
        return new Thread(runnable, builder.toString());
    }
}
