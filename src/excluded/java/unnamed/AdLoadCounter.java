/*
 * Counts ad loads of two loader types and keeps the running total in an MMKV store, so the count
 * survives restarts. The instance initializer opens the store and restores the saved count before
 * any callback arrives. Each counted load raises the count under a write lock, passes the new
 * value to the caller's callback as text, and then saves it.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdLoadCounter implements AdLoadCallback {

    public static final String KEY_FIRST = StringDecoder.decode("");
    public static final String KEY_SECOND = StringDecoder.decode("");
    public static final String KEY_THIRD = StringDecoder.decode("");

    /**
     * The write lock keeps the increment, the callback and the save together, so two loads at once
     * cannot report the same count.
     */
    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    public final MMKV store;
    public int count;

    {
        store = MmkvHelper.openStore(StringDecoder.decode(""));
        // Restores the saved count, or 0 if none is stored yet.
        count = store.getInt(StringDecoder.decode(""), 0);
    }

    @Override
    public void onAdLoaded(final AdLoader loader, RevenueCallback revenueCallback) {
        // A null loader is ignored and nothing is counted.
        if (loader == null) {
            return;
        }
        final int adType = loader.getAdType();
        // Only loaders of type 6 or 4 are counted
        boolean isCounted = adType == 6 || adType == 4;

        if (isCounted) {
            lock.writeLock().lock();
            try {
                count++;
                final String adName = loader.getAdName();
                final String keyOne = StringDecoder.decode("") + adName;
                final String keyTwo = StringDecoder.decode("") + count;
                // Reports the new count as a decimal string: a restored count of 3 gives "4".
                revenueCallback.onResult(String.valueOf(count));

                // This save runs after the callback, so if the callback throws, the raised count
                // stays in memory but is not saved; the finally block still releases the lock.
                store.encode(KEY_THIRD, count);
            } finally {
                lock.writeLock().unlock();
            }
        }
    }

    @Override
    public void onAdRevenue(RevenueCallback revenueCallback) {

    }

    @Override
    public int getPriority() {
        return 5;
    }
}
