/*
 * run only calls the subclass's execute, so a task can be handed to any Runnable executor; cancel
 * issues one SQL update through the database held by the given work manager.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

/**
 * A work-cancelling task: execute() picks the work; cancel marks one work item cancelled unless
 * it has finished, and reschedule is where the schedulers would be told again.
 */
public abstract class WorkTask implements Runnable {
    public abstract void execute();

    @Override
    public void run() {
        execute();
    }

    /** State 5 is cancelled; 2 and 3 (succeeded, failed) stay as they are. */
    public void cancel(WorkManagerImpl workManager, String workSpecId) {
        WorkDatabase database = workManager.workDatabase;
        // The id goes in as a bind argument, and rows already in state 5 are excluded, so a
        // repeated cancel changes nothing.
        database.db.execSQL("UPDATE workspec SET state = 5 WHERE id = ? AND state NOT IN (2, 3, 5)",
                new Object[]{workSpecId});
    }

    /** No scheduler is held here, so there is none to tell. */
    public void reschedule(WorkManagerImpl workManager) {
    }
}
