/*
 * A single no-argument action to run.
 */
package unnamed;

/**
 * A task DispatchRunnable runs.
 */
public interface PendingTask {
    void execute();
}
