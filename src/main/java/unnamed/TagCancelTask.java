/*
 * Cancels every work item whose id the w().g lookup returns for a tag, all inside one database
 * transaction.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class TagCancelTask extends WorkTask
{
    public final WorkManagerImpl workManager;
    public final String tag;
    public final boolean allowReschedule;

    @Override
    public final void execute() {
        WorkDatabase workDatabase = this.workManager.workDatabase;
        workDatabase.beginTransaction();

        try {
            // endTransaction runs in finally, and without setTransactionSuccessful it rolls back.
            // If any cancel throws, none of the database changes made in the loop are kept.
            for (String id : workDatabase.w().g(this.tag)) {
                cancel(this.workManager, id);
            }
            workDatabase.setTransactionSuccessful();
        } finally {
			workDatabase.endTransaction();
        }
        // The constructor sets allowReschedule to false.
        if (allowReschedule) {
            reschedule(this.workManager);
        }
    }

    public TagCancelTask(WorkManagerImpl workManagerImpl, String tag) {
        this.workManager = workManagerImpl;
        this.tag = tag;
        this.allowReschedule = false;
    }
}
