// Stand-in for SQLCipher for Android (its native code can't run here): a plain wrapper over
// android.database.sqlite, written from this app's call sites. The database is not encrypted.
package net.sqlcipher.database;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * An open database; every call goes to the platform's SQLiteDatabase.
 */
public class SQLiteDatabase {

    /**
     * Accepted where a cursor factory is asked for; only null is passed.
     */
    public interface CursorFactory {
    }

    private final android.database.sqlite.SQLiteDatabase database;

    SQLiteDatabase(android.database.sqlite.SQLiteDatabase database) {
        this.database = database;
    }

    android.database.sqlite.SQLiteDatabase getPlatformDatabase() {
        return database;
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return database.rawQuery(sql, selectionArgs);
    }

    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    public long insert(String table, String nullColumnHack, ContentValues values) {
        return database.insert(table, nullColumnHack, values);
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return database.update(table, values, whereClause, whereArgs);
    }
}
