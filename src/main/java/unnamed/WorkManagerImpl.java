/*
 * Holds the WorkDatabase that WorkTask.cancel writes to, so tasks receive the manager instead of
 * the database.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

/**
 * The work manager's state the work tasks use: its database.
 */
public class WorkManagerImpl {
    public final WorkDatabase workDatabase;

    public WorkManagerImpl(WorkDatabase workDatabase) {
        this.workDatabase = workDatabase;
    }
}
