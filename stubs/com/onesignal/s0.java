// Stand-in for OneSignal's R8-minified in-app-message repository `s0` (com.onesignal, not served):
// `a` its database (E = update, u = insert), `c` its preferences.
package com.onesignal;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import unnamed.PreferenceStore;

public class s0 {
    public final Database a;
    public final PreferenceStore c;

    public s0(Database database, PreferenceStore preferences) {
        this.a = database;
        this.c = preferences;
    }

    /** The SDK's database: update and insert on one SQLite database. */
    public static class Database {
        public final SQLiteDatabase db;

        public Database(SQLiteDatabase db) {
            this.db = db;
        }

        public int E(String table, ContentValues values, String whereClause, String[] whereArgs) {
            return db.update(table, values, whereClause, whereArgs);
        }

        public void u(String table, ContentValues values) {
            db.insert(table, null, values);
        }
    }
}
