/*
 * Lazily creates one Room StatDatabase per process, named from the current process name, and hands
 * out its StatEventDao. Both getStatDao and getDatabase go through the double-checked singleton in
 * getDatabase, so the constructor runs at most once.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.content.Context;

import androidx.room.Room;

import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.statistics.cache.repository.StatDatabase;

public class StatDatabaseHolder {
    public final StatDatabase statDatabase;
    /**
     * Volatile so that the double-checked locking in getDatabase publishes a fully constructed
     * holder to other threads.
     */
    public static volatile StatDatabaseHolder instance;

    public StatDatabaseHolder() {
        Context applicationContext = ServiceManager.getService(IModuleSceneAdService.class).getApplicationContext();
        String processName = AppUtils3.getCurrentProcessName(applicationContext);
        // Falls back to the package name when the process name cannot be resolved, so the
        // name-building step below never sees null.
        if (processName == null) {
            processName = applicationContext.getPackageName();
        }
        String dbName = processName.replaceAll(StringDecoder.decode(""), StringDecoder.decode(""))
                .replaceAll(StringDecoder.decode(""), StringDecoder.decode(""));
        statDatabase = Room.databaseBuilder(applicationContext, StatDatabase.class, StringDecoder.decode("") + dbName).build();
    }

    public static StatEventDao getStatDao() {
        return getDatabase().statEventDao();
    }

    public static StatDatabase getDatabase() {
        if (instance == null) {
            synchronized (StatDatabaseHolder.class) {
                if (instance == null) {
                    instance = new StatDatabaseHolder();
                }
            }
        }
        return instance.statDatabase;
    }
}
