/*
 * Reads the stored next id and returns it, writing back its successor. When the stored value is
 * outside 0 to maxInclusive, it returns 0 and writes 1 instead.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.work.impl.WorkDatabase;

import java.util.concurrent.Callable;

/**
 * Hands out the next job id from 0 to maxInclusive, starting again at 0 past it; the next id is
 * kept in the work database's Preference table.
 */
public final class IdTransaction implements Callable<Integer> {
    public static final String KEY = "next_job_scheduler_id";
    public final ValueHolder generator;
    public final int maxInclusive;

    public IdTransaction(ValueHolder generator, int maxInclusive) {
        this.generator = generator;
        this.maxInclusive = maxInclusive;
    }

    @Override
    public Integer call() {
        SQLiteDatabase db = ((WorkDatabase) generator.value).db;
        int id = 0;
        try (Cursor cursor = db.rawQuery("SELECT long_value FROM Preference WHERE `key` = ?", new String[]{KEY})) {
            // With no row yet, as on first use, id stays 0.
            if (cursor.moveToFirst()) {
                id = (int) cursor.getLong(0);
            }
        }
        // Guards the increment against overflow; for any value below the maximum it is plain id +
        // 1.
        int next = id == Integer.MAX_VALUE ? 0 : id + 1;
        // Wraparound happens on read: with maxInclusive 5, a stored 5 is returned and 6 is
        // written; the next call reads 6, returns 0 and writes 1.
        if (id < 0 || id > maxInclusive) {
            id = 0;
            next = 1;
        }
        db.execSQL("INSERT OR REPLACE INTO Preference (`key`, long_value) VALUES (?, ?)", new Object[]{KEY, (long) next});
        return id;
    }
}
