/*
 * Holds two shared executors: one runs each task at once on the calling thread, the other posts it
 * to the main looper to run later.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
    public static final DirectExecutor directExecutor = new DirectExecutor();
    public static final MainThreadExecutor mainThreadExecutor = new MainThreadExecutor();

    public static final class DirectExecutor implements Executor {
        @Override
        public void execute(Runnable runnable) {
            runnable.run();
        }
    }

    public static final class MainThreadExecutor implements Executor {
        public final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable runnable) {
            // Tasks run on the main thread in posting order and never inline, even when execute is
            // called from the main thread itself.
            this.handler.post(runnable);
        }
    }
}
