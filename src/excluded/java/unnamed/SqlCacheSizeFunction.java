/*
 * Captures a cache size and, when applied to a SupportSQLiteDatabase, passes both to the
 * auto-closing Room helper's max-SQL-cache-size routine.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.room.AutoClosingRoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SqlCacheSizeFunction implements Function {

    public final int cacheSize;

    public SqlCacheSizeFunction(int i) {
        this.cacheSize = i;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        int i = this.cacheSize;
        // The argument must be a SupportSQLiteDatabase, or the cast throws ClassCastException.
        SupportSQLiteDatabase supportSQLiteDatabase = (SupportSQLiteDatabase) obj;
        AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase._lambda$setMaxSqlCacheSize$11(i, supportSQLiteDatabase);
        // Returns null because only the side effect on the database matters.
        return null;
    }
}
