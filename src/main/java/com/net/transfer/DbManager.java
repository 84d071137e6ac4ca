/*
 * Abstract base that holds an SQLite open helper, a map of accessor instances keyed by class, and
 * an initialized flag, and asks each subclass for its database name and version.
 */
package com.net.transfer;

import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import com.calvevan.app.StringDecoder;

/**
 * abstract class to manage sqlite database
 */
public abstract class DbManager {

    public SQLiteOpenHelper helper;
    /**
     * Keyed by accessor class, so each accessor type maps to at most one instance. HashMap is not
     * synchronized.
     */
    public Map<Class<? extends DatabaseAccessor>, DatabaseAccessor> instances = new HashMap<>();
    public AtomicBoolean initialized = new AtomicBoolean(false);

    public abstract int getVersion();

    public abstract String getDbName();

    /**
     * Throws a RuntimeException naming the database when no helper has been assigned. Nothing in
     * this class assigns the field.
     */
    public final SQLiteOpenHelper getHelper() {
        if (helper == null) {
            throw new RuntimeException(Strings.of(StringDecoder.getString("")).append(getDbName()).append(StringDecoder.getString("")).toString());
        }
        return helper;
    }
}
