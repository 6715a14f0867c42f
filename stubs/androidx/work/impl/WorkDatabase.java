// Stand-in for WorkManager's database (androidx.work.impl.WorkDatabase; WorkManager is not on this
// build's class path), over one SQLite database holding WorkManager's tables. `w()` is, in this
// app's minified build, workSpecDao(); its `g(tag)` the ids of the unfinished work with that tag.
package androidx.work.impl;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class WorkDatabase {
    public final SQLiteDatabase db;

    public WorkDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
    }

    /** `o` is runInTransaction in this app's minified build: the body's result, all or nothing. */
    public <V> V o(Callable<V> body) {
        beginTransaction();
        try {
            V result = body.call();
            setTransactionSuccessful();
            return result;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            // A checked exception from the body comes out wrapped in a RuntimeException here,
            // where Room's runInTransaction rethrows it unwrapped.
            throw new RuntimeException(e);
        } finally {
            endTransaction();
        }
    }

    public WorkSpecDao w() {
        // This gives a new DAO on each call, where Room's generated database keeps one.
        return new WorkSpecDao(db);
    }

    public static class WorkSpecDao {
        public final SQLiteDatabase db;

        public WorkSpecDao(SQLiteDatabase db) {
            this.db = db;
        }

        /** States 2, 3 and 5 are succeeded, failed and cancelled. */
        public List<String> g(String tag) {
            List<String> ids = new ArrayList<>();
            try (Cursor cursor = db.rawQuery("SELECT id FROM workspec WHERE state NOT IN (2, 3, 5)"
                    + " AND id IN (SELECT work_spec_id FROM worktag WHERE tag = ?)", new String[]{tag})) {
                while (cursor.moveToNext()) {
                    ids.add(cursor.getString(0));
                }
            }
            return ids;
        }
    }
}
