/*
 * Runs each task at once on the calling thread, so execute returns only after the task ends and
 * its exceptions reach the caller.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class SameThreadExecutor implements Executor
{
    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
