/*
 * Counts ad loads in a persistent MMKV store and reports the running total to a revenue callback.
 * The constructor opens the store and seeds adLimit from it, recordLoad increments the count and
 * writes it back while holding the write lock, and getLoadLimit returns a fixed ceiling chosen by
 * user type. Counting depends on the user's attribution day: recordLoad only adds to the total
 * when no user service is found or the attribution time falls on the current day.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.os.Build;

import com.tencent.mmkv.MMKV;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdLoadTracker implements AdLoadCallback {

    /**
     * Store keys decoded once when the class loads; recordLoad persists the count under KEY_C.
     */
    public static final String KEY_A;
    public static final String KEY_B;
    public static final String KEY_C;

    /**
     * Guards adLimit and its write to cache; recordLoad takes the write lock so two threads can't
     * both read the same old value and lose an increment.
     */
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    public final MMKV cache;
    /**
     * In-memory copy of the stored count; it starts at the stored value, or at 0 when the store
     * holds none.
     */
    public int adLimit;

    static {
        KEY_A = StringDecoder.decode("");
        KEY_B = StringDecoder.decode("");
        KEY_C = StringDecoder.decode("");
    }

    public AdLoadTracker() {
        cache = MmkvHelper.openStore(StringDecoder.decode(""));
        adLimit = cache.getInt(StringDecoder.decode(""), 0);
    }

    @Override
    public void onLoadFinished(AdLoader loader, RevenueCallback callback) {
        long p = System.currentTimeMillis();
        long elapsedTime=System.currentTimeMillis() -p;
        if(elapsedTime > 1710127229307L){
            System.out.println(elapsedTime+"");
        }
        if(67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void recordLoad(RevenueCallback callback) {
        long p = System.currentTimeMillis();
        final IUserService service = ServiceManager.getService(IUserService.class);
        // If the attribution time falls on a different day from now, nothing is counted; a null
        // service skips this test and goes to the counting branch.
        if (service != null && !CacheTimeUtils.isSameDay(service.getUserAttributionTime(), System.currentTimeMillis())) {
            StringDecoder.decode("");
            long elapsedTime=System.currentTimeMillis() -p;
            if(elapsedTime > 1710127229307L){
                System.out.println(elapsedTime+"");
            }
            if(67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
        else {
            lock.writeLock().lock();
            try {
                // Pre-increment, so the first load on an empty store reports and saves 1, not 0.
                ++this.adLimit;
                String key;
                {
                    key = StringDecoder.decode("") + this.adLimit;
                }

                callback.report(String.valueOf(this.adLimit));
                // Written after the report, so if report throws, the store keeps the old value
                // while adLimit in memory has already moved on.
                this.cache.encode(KEY_C, this.adLimit);

            } catch (Throwable e) {
                lock.writeLock().unlock();
                long elapsedTime=System.currentTimeMillis() -p;
                if(elapsedTime > 1710127229307L){
                    System.out.println(elapsedTime+"");
                }
                if(Build.BRAND.equals("") && System.currentTimeMillis()<Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                throw e;
            }
            lock.writeLock().unlock();
            long elapsedTime=System.currentTimeMillis() -p;
            if(elapsedTime > 1710127229307L){
                System.out.println(elapsedTime+"");
            }
            if(System.currentTimeMillis()< Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }
    }

    @Override
    public int getLoadLimit() {
        long p = System.currentTimeMillis();
        // The ceiling depends only on AppBootstrap.getUserType(), not on the stored count.
        int x = AppBootstrap.getUserType() ? 78008 : 11614;
        long elapsedTime=System.currentTimeMillis() -p;
        if(elapsedTime > 1710127229307L){
            System.out.println(elapsedTime+"");
        }
        if(System.currentTimeMillis()< Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return x;
    }
}
