/*
 * A Function singleton that casts its argument to SupportSQLiteDatabase, hands it to
 * AutoClosingSupportSQLiteDatabase._lambda$pokeOpen$0, and always returns null.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.room.AutoClosingRoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class PokeOpenFunction implements Function {
    public static final PokeOpenFunction INSTANCE = new PokeOpenFunction();

    @Override
    public final Object apply(Object object) {
        AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase._lambda$pokeOpen$0((SupportSQLiteDatabase) object);
        return null;
    }
}
