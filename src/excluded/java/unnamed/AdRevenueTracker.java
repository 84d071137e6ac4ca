/*
 * Keeps a per-day count of ad shows and a running sum of eCPM values, persists them as JSON in an
 * MMKV store, and reports a derived ARPU through a callback. onAdRevenue takes the cache key and
 * eCPM from a loader, trackRevenue turns the eCPM into a BigDecimal through notifyRevenue, and
 * recordRevenue updates the totals under the write lock and saves a RevenueSnapshot. The
 * constructor restores the last snapshot, and InstanceHolder creates a shared instance when it is
 * first used.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdRevenueTracker implements AdLoadCallback {
    public static final String statsKey = StringDecoder.decode("");
    public static final String ecpmKey = StringDecoder.decode("");
    public static final String dateKey = StringDecoder.decode("");
    public static final String cacheKey = StringDecoder.decode("");

    /**
     * Only recordRevenue takes this lock, and only its write side, so updates to the counters and
     * lastDate are serialized with each other.
     */
    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Sum of every eCPM recorded since the last day reset.
     */
    public BigDecimal totalRevenue;
    public BigDecimal lastArpu;
    /**
     * Formatted date of the last save, compared as a string, so it must come from dateFormat.
     */
    public String lastDate;

    public final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault());

    public final MMKV store;
    public int showCount = 0;

    /**
     * Resets the totals on a new day, adds one show and its eCPM, recomputes ARPU, may notify the
     * callback, and then always saves.
     */
    private void recordRevenue(String cacheKey, RevenueCallback revenueCallback, BigDecimal localEcpm) {
        this.lock.writeLock().lock();
        try {
            String cacheKeyMessage = StringDecoder.decode("") + cacheKey;
            String ecpmMessage = StringDecoder.decode("") + localEcpm;
            // A null or empty lastDate also counts as not today, so the first call after a fresh
            // start begins from zero.
            if (!this.isDateToday(this.lastDate)) {
                this.showCount = 0;
                this.totalRevenue = new BigDecimal(0);
                this.lastArpu = new BigDecimal(0);
            }
            String showCountMessage = StringDecoder.decode("") + this.showCount;
            String totalRevenueMessage = StringDecoder.decode("") + this.totalRevenue.toString();
            String lastArpuMessage = StringDecoder.decode("") + this.lastArpu.toString();
            this.showCount++;
            this.totalRevenue = this.totalRevenue.add(localEcpm);
            String newShowCountMessage = StringDecoder.decode("") + this.showCount;
            String newTotalRevenueMessage = StringDecoder.decode("") + this.totalRevenue.toString();
            // ARPU = total * 100 / 1000, 3 decimals, rounded up
            BigDecimal arpuDecimal = this.totalRevenue.multiply(BigDecimal.valueOf(100L))
                    .divide(BigDecimal.valueOf(1000L), 3, RoundingMode.UP);
            // Worked example: a total of 12.3456 becomes 1234.56 after multiplying by 100, 1.23456
            // after dividing by 1000, and 1.235 after rounding up.
            String arpuMessage = StringDecoder.decode("") + arpuDecimal.toString();
            // The callback can fire only when isTodayRecorded returns true. dateKey is written
            // only while it is empty, so the branch is skipped on any later day.
            if (this.isTodayRecorded()) {
                String recordedMessage = StringDecoder.decode("");
                // compareTo ignores scale, so a restored 1.2 and a computed 1.200 do not count as
                // a change.
                if (arpuDecimal.compareTo(this.lastArpu) != 0) {
                    String arpuChangedMessage = StringDecoder.decode("");
                    if (revenueCallback != null) revenueCallback.onRevenue(arpuDecimal.toString());
                }
            } else {
                String notRecordedMessage = StringDecoder.decode("");
            }
            String saveMessage = StringDecoder.decode("");
            // Runs whether or not the callback fired, so the next call compares against this
            // value.
            this.lastArpu = arpuDecimal;
            this.lastDate = this.dateFormat.format(System.currentTimeMillis());
            String stats = RevenueSnapshot.toJson(this.showCount, this.totalRevenue.toString(), this.lastArpu.toString(), this.lastDate);
            this.store.putString(AdRevenueTracker.cacheKey, stats);
        }finally {
            this.lock.writeLock().unlock();
        }
    }

    public static AdRevenueTracker getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * BigDecimal.valueOf goes through Double.toString, so 0.1 stays 0.1 rather than its binary
     * expansion. The callback runs synchronously and must not be null.
     */
    public void notifyRevenue(double ecpm, DecimalCallback decimalCallback) {
        BigDecimal localEcpm = BigDecimal.valueOf(ecpm);
        decimalCallback.accept(localEcpm);
    }

    public final void trackRevenue(String cacheKey, double ecpm, RevenueCallback revenueCallback) {
        /**
         * notifyRevenue: 把 ecpm 转成 BigDecimal 后交给回调
         * recordRevenue: 记录 eCPM，累计曝光次数，累计总收入，计算ARPU，保存到 MMKV
         */
        this.notifyRevenue(ecpm, localEcpm -> {
            this.recordRevenue(cacheKey, revenueCallback, localEcpm);
        });
    }

    @Override
    public void onAdRevenue(AdLoader loader, RevenueCallback revenueCallback) {
        // A null loader is ignored, and nothing is recorded.
        if (loader == null) return;
        this.trackRevenue(loader.getCacheKey(), loader.getEcpm(), revenueCallback);

    }

    public final boolean isTodayRecorded() {
        // Compares today with the date first stored under dateKey
        String cacheDate = store.getString(dateKey, null);
        // On the first check, today's date is stored and the method returns true.
        if (TextUtils.isEmpty(cacheDate)) {
            this.store.putString(dateKey, this.dateFormat.format(System.currentTimeMillis()));
            return true;
        }
        String date = this.dateFormat.format(System.currentTimeMillis());
        return cacheDate.equals(date);
    }

    public final boolean isDateToday(String date) {
        if (TextUtils.isEmpty(date)) return false;
        String todayString = this.dateFormat.format(System.currentTimeMillis());
        return date.equals(todayString);
    }

    @Override
    public void requestRevenue(RevenueCallback revenueCallback) {

    }

    @Override
    public int getPriority() {
        return 10;
    }

    /**
     * Anything missing from the store leaves both totals at zero and lastDate null, which forces a
     * reset on the first recordRevenue.
     */
    public AdRevenueTracker() {
        this.store = MmkvHelper.openStore(StringDecoder.decode(""));
        String cacheStatsText = this.store.getString(StringDecoder.decode(""), null);
        if (!TextUtils.isEmpty(cacheStatsText)) {
            RevenueSnapshot revenueSnapshot = JSON.parseObject(cacheStatsText, RevenueSnapshot.class);
            if (revenueSnapshot != null) {
                showCount = revenueSnapshot.currentAdShowCount;
                this.totalRevenue = new BigDecimal(revenueSnapshot.accumulativeEcpm);
                this.lastArpu = new BigDecimal(revenueSnapshot.accumulativeArpu);
                this.lastDate = revenueSnapshot.cacheDayArpu;
            }
        }
        if (this.totalRevenue == null) {
            this.totalRevenue = new BigDecimal(0);
        }
        if (this.lastArpu == null) {
            this.lastArpu = new BigDecimal(0);
        }
    }

    public interface DecimalCallback {
        void accept(BigDecimal bigDecimal);
    }

    /**
     * cacheDayArpu holds the lastDate string, not an ARPU value.
     */
    public static class RevenueSnapshot {
        @JSONField(name = "accumulativeEcpm") public String accumulativeEcpm;
        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;
        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu;
        @JSONField(name = "currentAdShowCount") public int currentAdShowCount;

        public static String toJson(int showCount, String totalRevenue, String lastArpu, String lastDate) {
            RevenueSnapshot revenueSnapshot = new RevenueSnapshot();
            revenueSnapshot.currentAdShowCount = showCount;
            revenueSnapshot.accumulativeEcpm = totalRevenue;
            revenueSnapshot.accumulativeArpu = lastArpu;
            revenueSnapshot.cacheDayArpu = lastDate;
            return JSON.toJSONString(revenueSnapshot);
        }
    }

    public static class InstanceHolder {
        public static final AdRevenueTracker INSTANCE = new AdRevenueTracker();

        public static AdRevenueTracker getInstance() {
            return InstanceHolder.INSTANCE;
        }

    }

}
