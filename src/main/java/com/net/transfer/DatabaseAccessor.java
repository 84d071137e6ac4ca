/*
 * Base for table accessors that reach SQLite through a shared manager: subclasses name their
 * database and table, and both getters return the manager's helper connections.
 */
package com.net.transfer;

import android.database.sqlite.SQLiteDatabase;

import com.calvevan.app.StringDecoder;

public abstract class DatabaseAccessor {
    /**
     * Must be assigned before either getter is called; the getters do not create it.
     */
    public DbManager manager;

    public abstract String getDatabaseName();

    public abstract String getTableName();

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public final SQLiteDatabase getReadableDatabase() {
        // Fails fast with a RuntimeException while manager is unset.
        if (manager == null)
            throw new RuntimeException(Strings.builder(StringDecoder.decode("")).append(getTableName()).append(StringDecoder.decode("")).toString());
        return manager.getHelper().getReadableDatabase();
    }

    public final SQLiteDatabase getWritableDatabase() {
        if (manager == null)
            throw new RuntimeException(StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode(""));
        return manager.getHelper().getWritableDatabase();
    }
}
