package com.net.transfer;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/** The SDK's settings, read from its database at start and kept there as they change. */
public class SessionConfig {
    public static Context appContext;
    public static String packageName;
    /** The SAID the server gave this device. */
    public static String sessionId;
    public static volatile boolean initialized;
    /** Level of the user's authorization; a new level asks again ({@link EncryptedStore#setLevel}). */
    public static int mode;
    public static int threadCount;
    /** The user's answer: -1 not asked yet, 0 refused, 1 authorized ({@link AppState}). */
    public static int versionCode = -1;
    public static int retryLimit;
    public static SecretKey secretKey;
    public static IvParameterSpec ivSpec;

    /** The SAID's first part, up to its first '-' (the whole id when it has none). */
    public static String extractPrefix(String id) {
        if (id == null) {
            return "";
        }
        int end = id.indexOf('-');
        return end > 0 ? id.substring(0, end) : id;
    }

    public static void loadFromDatabase(Context context) {
        appContext = context.getApplicationContext();
        packageName = appContext.getPackageName();
        final DbManager db = ClientHolder.Holder.INSTANCE.channel;
        if (!db.initialized.getAndSet(true)) {
            db.helper = new SQLiteOpenHelper(appContext, db.getDbName(), null, db.getVersion()) {
                @Override
                public void onCreate(SQLiteDatabase database) {
                    onUpgrade(database, 0, db.getVersion());
                }

                @Override
                public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
                    for (DatabaseAccessor accessor : db.instances.values()) {
                        accessor.onUpgrade(database, oldVersion, newVersion);
                    }
                }
            };
        }
        EncryptedStore store = ClientHolder.Holder.INSTANCE.state;
        ivSpec = store.loadIv();
        secretKey = store.loadKey();
        store.loadLevel();
        store.loadMode();
        store.loadTimeout();
        initialized = true;
        EventCache.SingletonHolder.INSTANCE.loadEvents(store.loadValue(23));
    }
}
