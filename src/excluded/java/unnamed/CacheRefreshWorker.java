/*
 * Runs statistics-database work on a Handler that uses this object as its callback:
 * requestRefresh, requestUpload, requestCheck, requestDefaultCheck and saveStat post messages, and
 * handleMessage passes them to dispatchWork. Depending on the message code, dispatchWork clears
 * the table, inserts stats parsed from JSON, inserts one stat, or drains every row inside a
 * database transaction and gives it to StatReporter. For that drain, runInTransaction runs this
 * object as a Callable, so call and loadStats read and delete the rows in one transaction. A
 * database-locked error on a message is retried by reposting a copy wrapped in RetryMessage.
 * Before each dispatch, a Runnable inside Room's InvalidationTracker is wrapped once so that its
 * exceptions are swallowed.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.statistics.cache.repository.Stat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class CacheRefreshWorker implements Handler.Callback, Callable {

    /**
     * Receives the rows drained in the what-103 branch of dispatchWork.
     */
    public final StatReporter cache;
    public final ProgressListener listener;
    /**
     * Every request method posts here, and the messages come back through handleMessage.
     */
    public final Handler handler;
    /**
     * Set only after the tracker's Runnable has been wrapped, so the reflection runs once. It
     * stays false if the field is null or lookup fails, and the next message tries again.
     */
    public volatile boolean trackerHooked = false;

    public CacheRefreshWorker(AppContext appContext, ProgressListener progressListener) {
        this.cache = new StatReporter(appContext);
        this.listener = progressListener;
        this.handler = StatUtils.createHandler(StringDecoder.decode(""), this);
    }

    /**
     * Called by runInTransaction in the what-103 branch, so the read and the delete done in
     * loadStats share one transaction; the List<Stat> is cast back there.
     */
    @Override
    public Object call() throws Exception {
        long startTime = System.currentTimeMillis();

        List<Stat> stats = loadStats();

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710127223255L) {
            System.out.println(duration + "");
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return stats;
    }

    /**
     * Always returns false, which under Handler.Callback leaves the message to the Handler's own
     * handleMessage as well.
     */
    @Override
    public boolean handleMessage(Message msg) {
        long startTime = System.currentTimeMillis();

        if (msg == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1710127223254L) {
                System.out.println(duration + "");
            }

            for (int i = 0; i < 10; i++) {
                // 空循环
            }

            return false;
        }

        hookInvalidationTracker();
        try {
            dispatchWork(msg);
        } catch (SQLiteDatabaseLockedException e) {
            // The Looper recycles msg once this call returns, so a copy is reposted instead of the
            // original.
            retryOnLock(Message.obtain(msg), e);
        } catch (SQLiteFullException e) {
            // Full-disk and disk I/O errors are printed and the message is dropped; any other
            // exception propagates.
            e.printStackTrace();
        } catch (SQLiteDiskIOException e) {
            e.printStackTrace();
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710127223255L) {
            System.out.println(duration + "");
        }

        for (int i = 0; i < 10; i++) {
            // 空循环
        }

        return false;
    }

    /**
     * Code 101 makes dispatchWork clear the table and then compact it.
     */
    public void requestRefresh() {
        long startTime = System.currentTimeMillis();

        Message message = handler.obtainMessage(101);
        this.handler.sendMessage(message);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710127223254L) {
            System.out.println(duration + "");
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * On the first lock failure, obj is wrapped in RetryMessage with retryCount 1 and reposted
     * after 3 s. If obj is already wrapped with retryCount 1, endTransaction is called on the
     * database and the message is reposted after 5 s. Any other count rethrows the lock exception.
     */
    public final void retryOnLock(Message message, SQLiteDatabaseLockedException e) {
        long startTime = System.currentTimeMillis();

        Object body = message.obj;
        if (body instanceof RetryMessage) {
            RetryMessage eventWrapper = (RetryMessage) body;

            if (eventWrapper.retryCount != 1) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1710127223255L) {
                    System.out.println(duration + "");
                }

                for (int i = 0; i < 10; i++) {
                    // 空循环
                }

                throw e;
            }

            StatDatabaseHolder.getDatabase().endTransaction();

            StringDecoder.decode("");
            StringDecoder.decode("");
            // retryCount is left at 1, so every later lock failure on this message takes this same
            // branch.
            this.handler.sendMessageDelayed(message, 5000L);
        } else {
            // Wrapping keeps the original obj in payload, and each branch of dispatchWork that
            // reads obj unwraps it.
            RetryMessage retryEvent = new RetryMessage();
            retryEvent.retryCount = 1;
            retryEvent.payload = body;
            message.obj = retryEvent;

            StringDecoder.decode("");
            StringDecoder.decode("");
            this.handler.sendMessageDelayed(message, 3000L);
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710127223255L) {
            System.out.println(duration + "");
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * The int threshold is boxed into obj. Rows are drained only when there is at least one row
     * and the count is at least threshold.
     */
    public void requestCheck(int threshold) {
        long startTime = System.currentTimeMillis();

        Message message = this.handler.obtainMessage(103, threshold);
        this.handler.sendMessage(message);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710127223254L) {
            System.out.println(duration + "");
        }

        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * The Stat is built on the calling thread; only the insert runs on the handler.
     */
    public void saveStat(String type, JSONObject data) {
        long startTime = System.currentTimeMillis();

        Stat stat = StatUtils.createStat(type, data);
        Message message = handler.obtainMessage(104, stat);
        handler.sendMessage(message);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710127223254L) {
            System.out.println(duration + "");
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Finds a Runnable field in the InvalidationTracker by reflection and replaces it with a
     * wrapper that runs the original and catches any Exception. Any failure during lookup is
     * swallowed and the flag stays false.
     */
    public final void hookInvalidationTracker() {
        long startTime = System.currentTimeMillis();

        if (trackerHooked) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1710127223255L) {
                System.out.println(duration + "");
            }

            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        try {
            InvalidationTracker invalidationTracker = StatDatabaseHolder.getDatabase().getInvalidationTracker();
            Class<? extends InvalidationTracker> trackerClass = invalidationTracker.getClass();
            Field runnableField = trackerClass.getDeclaredField(
                    StringDecoder.decode(""));
            runnableField.setAccessible(true);

            Runnable action = (Runnable) runnableField.get(invalidationTracker);
            if (action != null) {
                // 包装原有任务，吞掉其运行时异常
                runnableField.set(invalidationTracker, new Runnable() {
                    @Override
                    public void run() {
                        long innerStartTime = System.currentTimeMillis();
                        try {
                            // Only Exception is caught; an Error still propagates out of the
                            // wrapper.
                            action.run();
                        } catch (Exception e) {
                            StringDecoder.decode("");
                        }

                        long innerDuration = System.currentTimeMillis() - innerStartTime;
                        if (innerDuration > 1710127223254L) {
                            System.out.println(innerDuration + "");
                        }

                        for (int i = 0; i < 10; i++) {
                            // 空循环
                        }
                    }
                });
                trackerHooked = true;
            }
        } catch (Exception e) {
            StringDecoder.decode("");
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710127223255L) {
            System.out.println(duration + "");
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * The JSON is first passed through DeviceParamsUtils.getNestedJson; it is turned into Stat
     * rows later, on the handler.
     */
    public void requestUpload(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();

        jsonObject = DeviceParamsUtils.getNestedJson(jsonObject);
        Message message = handler.obtainMessage(102, jsonObject);
        handler.sendMessage(message);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710127223254L) {
            System.out.println(duration + "");
        }

        for (int i = 0; i < 10; i++) {
            // 空循环
        }
    }

    /**
     * A threshold of 0 drains whenever at least one row exists.
     */
    public void requestDefaultCheck() {
        long startTime = System.currentTimeMillis();

        this.requestCheck(0);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710127223254L) {
            System.out.println(duration + "");
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Any code other than 101–104 does nothing. Exceptions are not caught here, so they reach
     * handleMessage.
     */
    public final void dispatchWork(Message message) {
        long startTime = System.currentTimeMillis();

        Object object = message.obj;
        List<Stat> stats;
        switch (message.what) {
            case 101:
                StatDatabaseHolder.getStatDao().clearAll();
                StatDatabaseHolder.getStatDao().compact();
                StatUtils.logError(StringDecoder.decode(""));
                break;

            case 102:
                if (object instanceof RetryMessage) {
                    object = (((RetryMessage) object).payload);
                }
                // A null or empty parse result inserts nothing.
                stats = StatUtils.parseStringList((JSONObject) object);
                if (stats != null && !stats.isEmpty()) {
                    StatDatabaseHolder.getStatDao().insertAll(stats);
                    StatUtils.logError(StringDecoder.decode("") + stats);
                }
                break;

            case 103:
                StatUtils.logError(StringDecoder.decode(""));
                int threshold;
                if (object instanceof RetryMessage) {
                    threshold = (int) ((RetryMessage) object).payload;
                } else {
                    threshold = (int) object;
                }

                int count;
                try {
                    // If counting fails it is treated as 0, so no progress is reported and nothing
                    // is drained.
                    count = StatDatabaseHolder.getStatDao().count();
                } catch (Exception e) {
                    StringDecoder.decode("");
                    count = 0;
                }

                // Progress 2 is reported whenever rows exist, even when the count is below the
                // threshold.
                if (listener != null && count != 0) {
                    listener.onProgress(2);
                }

                // For example, with threshold 50: 30 rows does nothing, 50 rows drains all of
                // them.
                if (count != 0 && count >= threshold) {
                    IModuleSceneAdService sceneService =
                            ServiceManager.getService(IModuleSceneAdService.class);

                    // When this returns true, nothing is drained and the rows stay in the table.
                    if (sceneService.isDisableAndroidId()) {
                        StatUtils.logError(StringDecoder.decode(""));
                        break;
                    }

                    try {
                        // Only SQLiteFullException is caught here; a lock error goes up to
                        // handleMessage and triggers retryOnLock.
                        stats = (List<Stat>) StatDatabaseHolder.getDatabase().runInTransaction(this);
                        cache.report(stats);

                        StatUtils.logError(StringDecoder.decode("") + stats);
                    } catch (SQLiteFullException e) {
                        e.printStackTrace();
                    }
                }
                break;

            case 104:
                Stat stat;
                if (object instanceof RetryMessage) {
                    stat = (Stat) ((RetryMessage) object).payload;
                } else {
                    stat = (Stat) object;
                }

                try {
                    // A full database drops this stat after printing the error.
                    StatDatabaseHolder.getStatDao().insert(stat);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                StatUtils.logError(StringDecoder.decode("") + stat);
                break;
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710127223255L) {
            System.out.println(duration + "");
        }

        for (int i = 0; i < 10; i++) {
            // 空循环
        }
    }

    /**
     * Compacts the table, reads every row (a failed read gives an empty list), then deletes by the
     * session ids it read. Any row that shares one of those ids is also removed, and duplicate ids
     * are passed as they are.
     */
    public List<Stat> loadStats() throws Exception {
        long startTime = System.currentTimeMillis();

        StatDatabaseHolder.getStatDao().compact();

        List<Stat> stats;
        try {
            stats = StatDatabaseHolder.getStatDao().queryAll();
        } catch (Exception e) {
            stats = new ArrayList<>();
            StringDecoder.decode("");
        }

        List<String> sessionIds = new ArrayList<>();
        if (stats.isEmpty()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1710127223255L) {
                System.out.println(duration + "");
            }

            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return stats;
        }

        for (Stat stat : stats) {
            sessionIds.add(stat.sessionId);
        }

        StatDatabaseHolder.getStatDao().deleteBySessionIds(sessionIds);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710127223255L) {
            System.out.println(duration + "");
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return stats;
    }

    /**
     * Wraps a message's original obj after a lock failure; retryOnLock sets retryCount to 1.
     */
    public static class RetryMessage {
        public Object payload;
        public int retryCount;
    }
}
