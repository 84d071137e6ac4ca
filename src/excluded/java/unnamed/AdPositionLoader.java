/*
 * Tracks the request lifecycle of one ad position in a single AdInfo2 record, created in the
 * constructor and changed in place by every method. Two atomic flags say whether the record has
 * been prepared (initialized) and whether a fill pass is under way (loading), and firstRequestTime
 * holds the uptime of the first requestAd call. A request moves from requestAd through
 * refreshIfNeeded and retryFill into applyHandlerResult, which copies settings and cache state
 * from the AdWorker's waterfall and sends a detail report. Completion goes through checkAndLoad or
 * loadFromCache into handleResult, which either keeps the cycle open or clears both flags and has
 * saveResult send a full report with the waterfall index. The config methods copy
 * PositionConfigBean data into the record, and reset clears the per-cycle fields for the next
 * round.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.os.SystemClock;
import android.text.TextUtils;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.AdWorker;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Tracks and evaluates state for one ad position.
 */
public class AdPositionLoader {

    /**
     * Position this loader serves; copied into the record here and again by fillRecord.
     */
    public final String positionKey;
    /**
     * The one shared record; since it is final, reset clears its fields instead of replacing it,
     * and every report sends this same object.
     */
    public final AdInfo2 adInfo;
    /**
     * Set true by markRecordReady and cleared only by handleResult; refreshIfNeeded reads it to
     * decide whether the record must be prepared before a fill pass.
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Set true by applyHandlerResult once its early-return guards pass, and cleared by
     * handleResult; refreshIfNeeded skips a new fill pass only while both this and initialized are
     * true.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);

    public static final String BLANK = StringDecoder.decode("");

    /**
     * Null until the first requestAd after construction or after reset; reset puts it back to null
     * so the next request records a fresh time.
     */
    public Long firstRequestTime;

    /**
     * Giving the record its position key here lets the non-null checks in checkAndLoad,
     * loadFromCache and applyHandlerResult pass from the start, unless a null key was passed in.
     */
    public AdPositionLoader(String positionKey) {
        this.positionKey = positionKey;
        this.adInfo = new AdInfo2();
        this.adInfo.setPositionKey(positionKey);
    }

    /**
     * Returns the recorded first request time, or the current uptime if none was recorded.
     */
    public long stampRequest(String adType) {
        long start = System.currentTimeMillis();
        long requestTimestamp;
        if (firstRequestTime != null) {
            requestTimestamp = firstRequestTime;
        } else {
            // The fallback uptime is not saved into firstRequestTime, so before requestAd has run
            // each call returns a new, larger value.
            requestTimestamp = SystemClock.uptimeMillis();
        }
        String msg = StringDecoder.decode("") + positionKey
                + StringDecoder.decode("") + adType
                + StringDecoder.decode("") + requestTimestamp;
        long spent = System.currentTimeMillis() - start;
        if (spent > 1710127229291L) {
            System.out.println(spent + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return requestTimestamp;
    }

    /**
     * Returns the live record itself, so changes made by a caller are seen by every later report
     * from this loader.
     */
    public AdInfo2 getRecord() {
        long start = System.currentTimeMillis();
        AdInfo2 record = adInfo;
        long spent = System.currentTimeMillis() - start;
        if (spent > 1710127229291L) {
            System.out.println(spent + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return record;
    }

    /**
     * Reached from trackStep with type 1 when the record's position key is empty; if the session
     * is not allowed it returns before touching the record.
     */
    public void startLoad(String adType) {
        long start = System.currentTimeMillis();
        if (!AppBootstrap.getUserSession().isAllowed()) {
            String msg = StringDecoder.decode("");
            long spent = System.currentTimeMillis() - start;
            if (spent > 1710127229291L) {
                System.out.println(spent + "");
            }
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        adInfo.setRequestTime(SystemClock.uptimeMillis());
        // An empty or null adType leaves any earlier request key in place instead of blanking it.
        if (!TextUtils.isEmpty(adType)) {
            adInfo.setRequestKey(adType);
        }
        String msg = StringDecoder.decode("");

        // Runs before the basic report so the reported record already carries the context key, and
        // sets initialized true.
        markRecordReady();

        EventReporter2.reportAdBasic(adInfo);
        long spent = System.currentTimeMillis() - start;
        if (spent > 1710127229291L) {
            System.out.println(spent + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Main fill pass, reached through retryFill; it reads the handler's loader, callback and
     * waterfall, writes timing, settings, availability, status and result code into the record,
     * then reports it.
     */
    public void applyHandlerResult(AdWorker adHandler) {
        long start = System.currentTimeMillis();
        AdLoader adLoader = adHandler.getAdLoader();
        AdCallback3 adCallback = adHandler.getAdCallback();
        // With no waterfall, adType stays empty and the method returns at the isEmpty check below,
        // after trackStep has already run.
        String adType = "";
        if(null != adHandler.getWaterfall()){
            adType = adHandler.getWaterfall().getAdType();
        }

        // Runs before both guards, so startLoad can fire even on a pass that then returns early;
        // trackStep only calls it when the position key is empty.
        trackStep(1, extractKey(adCallback));

        // Neither return path here sets loading, so refreshIfNeeded will try again on the next
        // request.
        if (adInfo.getPositionKey() == null) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            long spent = System.currentTimeMillis() - start;
            if (spent > 1710127229291L) {
                System.out.println(spent + "");
            }
            if (android.os.Build.BRAND.equals("") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        if (TextUtils.isEmpty(adType)) {
            String msg = StringDecoder.decode("");
            long spent = System.currentTimeMillis() - start;
            if (spent > 1710127229291L) {
                System.out.println(spent + "");
            }
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        // Marks the pass as under way only after both guards have passed.
        loading.set(true);
        long requestTime = SystemClock.uptimeMillis();
        // lastRequestTime moves on every pass, but startTime keeps the first pass's value until
        // reset sets it back to null.
        adInfo.setLastRequestTime(requestTime);
        if (adInfo.getStartTime() == null) {
            adInfo.setStartTime(requestTime);
        }

        long elapsedTime = adInfo.getUptime() - adInfo.getLastRequestTime();
        long cacheTime = adInfo.getCacheTime();
        String logElapsed = StringDecoder.decode("") + elapsedTime
                + StringDecoder.decode("") + cacheTime;

        // Settings come from the snapshot matched to this waterfall's ad type.
        Snapshot adSettings = adHandler.getSnapshot(adType);
        SettingsStore item = adSettings.getHandle();

        // Settings are copied only when the handle exists and has a non-empty path; otherwise a
        // record in status 1 (set by handleFailure) gets ratio -1 with source tag and extra
        // cleared, while any other status gets ratio 0 and keeps its old tag and extra.
        if (item != null && !TextUtils.isEmpty(item.getPath2())) {
            adInfo.setWeight(item.getWeight());
            adInfo.setRate(item.getRate());
            adInfo.setRatio(item.getRatio3());
            adInfo.setSourceTag(item.getPath2());
            adInfo.setExtra(item.getDescription2());
        } else {
            if (adInfo.getStatus() == 1) {
                adInfo.setRatio(-1.0);
                adInfo.setSourceTag("");
                adInfo.setExtra("");
            } else {
                adInfo.setRatio(0.0);
            }
        }

        // Availability is false unless the cache check below hits and a loader is present.
        adInfo.setAvailable(false);
        AdWorker.CacheCheck adSnapshot = new AdWorker.CacheCheck(adHandler);

        // A cache hit gives status 4 with a loader or 3 without, and result code -2 either way; a
        // miss stores the value from resolvePriority instead, for example a waterfall level such
        // as 2.
        if (adSnapshot.isHit()) {
            if (adLoader != null) {
                adInfo.setAvailable(true);
                adInfo.setStatus(4);
            } else {
                adInfo.setStatus(3);
            }
            adInfo.setResultCode(-2);
        } else {
            long timeStart = System.currentTimeMillis();
            int priority = resolvePriority(adHandler.getWaterfall());
            adInfo.setResultCode(priority);
            long waste = System.currentTimeMillis() - timeStart;
            String resultMsg = StringDecoder.decode("")
                    + adInfo.getResultInfo()
                    + StringDecoder.decode("") + waste
                    + StringDecoder.decode("");
        }
        // The candidate fills the loader slot only when it is empty, so a loader set on an earlier
        // pass wins until reset clears it.
        if (adInfo.getLoader() == null) {
            adInfo.setLoader(adInfo.getCandidate());
        }

        // compareAndSet calls markRecordReady only when the flag was still false, so a record
        // already prepared by refreshIfNeeded is not stamped twice.
        if (initialized.compareAndSet(false, true)) {
            StringDecoder.decode("");
            markRecordReady();
        }

        StringDecoder.decode("");
        // Sent after every field above is written, so the report shows the finished state of this
        // pass.
        EventReporter2.reportAdDetail(adInfo);

        long spent = System.currentTimeMillis() - start;
        if (spent > 1710127229291L) {
            System.out.println(spent + "");
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    /**
     * Sets status 1, which applyHandlerResult later reads when choosing ratio -1 and clearing the
     * source tag; the config methods call it when the position has ad config entries.
     */
    public void handleFailure() {
        long start = System.currentTimeMillis();
        adInfo.setStatus(1);

        long spent = System.currentTimeMillis() - start;
        if (spent > 1710127229291L) {
            System.out.println(spent + "");
        }
        for (int counter = 0; counter < 10; counter++) {
            // do nothing
        }
    }

    /**
     * Sets mode 0 and copies the strategy id and type; config must be non-null, since its getters
     * are called without a check.
     */
    public void applyConfigStrategy(PositionConfigBean config) {
        long start = System.currentTimeMillis();
        adInfo.setMode(0);
        adInfo.setStrategyId(config.getAutoStrategyId());
        adInfo.setStrategyType(config.getAutoStrategyType());

        // A non-empty ad config list leads to status 1, while a null or empty list leads to status
        // 2 through markNoAd.
        boolean hasAdConfig = config.getAdConfig() != null && config.getAdConfig().size() > 0;
        if (hasAdConfig) {
            handleFailure();
        } else {
            markNoAd();
        }

        long spent = System.currentTimeMillis() - start;
        if (spent > 1710127229291L) {
            System.out.println(spent + "");
        }
        if (android.os.Build.BRAND.equals("") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Stores the current context key and sets initialized; both startLoad and refreshIfNeeded rely
     * on it to prepare the record before a fill pass.
     */
    public final void markRecordReady() {
        long markTime = System.currentTimeMillis();
        adInfo.setContextKey(AdContext.getContextKey());
        String markResult = StringDecoder.decode("") + adInfo.getPositionKey();

        initialized.set(true);

        long spent = System.currentTimeMillis() - markTime;
        if (spent > 1710127229291L) {
            System.out.println(spent + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * A null callback yields a null key, which trackStep passes on to startLoad unchanged.
     */
    public final String extractKey(AdCallback3 callback) {
        long start = System.currentTimeMillis();
        String key = callback != null ? callback.getKey() : null;
        long waste = System.currentTimeMillis() - start;
        if (waste > 1710127229291L) {
            System.out.println(waste + "");
        }

        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return key;
    }

    /**
     * Runs the fill pass without checking any flag; refreshIfNeeded decides whether to call it.
     */
    public final void retryFill(AdWorker adHandler) {
        long start = System.currentTimeMillis();
        StringDecoder.decode("");

        applyHandlerResult(adHandler);

        long spent = System.currentTimeMillis() - start;
        if (spent > 1710127229291L) {
            System.out.println(spent + "");
        }
        for (int counter = 0; counter < 10; counter++) {
            // do nothing
        }
    }

    /**
     * Copies the position's descriptive fields and the given ad type into the record; posConfig
     * must be non-null.
     */
    public void fillRecord(PositionConfigBean posConfig, String adType) {
        long fillStart = System.currentTimeMillis();
        adInfo.setPositionKey(positionKey);
        adInfo.setAdPosName(posConfig.getAdPosName());
        adInfo.setAdPositionType(posConfig.getAdPositionType());
        adInfo.setAdPositionTypeName(posConfig.getAdPositionTypeName());
        adInfo.setVAdPosId(posConfig.getVAdPosId());
        adInfo.setVadPosName(posConfig.getVadPosName());
        adInfo.setStgId(posConfig.getStgId());
        adInfo.setStgName(posConfig.getStgName());
        adInfo.setCrowdId(posConfig.getCrowdId());
        adInfo.setExtraInfo(adType);

        // The entry read is the last one in the list, at index size - 1, so a list of three items
        // gives index 2; a null or empty list leaves priorityS at 0.
        PositionConfigBean.PositionConfigItem firstItem = null;
        if (posConfig.getAdConfig() != null && posConfig.getAdConfig().size() > 0) {
            firstItem = posConfig.getAdConfig().get(posConfig.getAdConfig().size() - 1);
        }
        int priorityS = firstItem != null ? firstItem.getPriorityS() : 0;
        adInfo.setPriorityS(priorityS);
        long spent = System.currentTimeMillis() - fillStart;
        if (spent > 1710127229291L) {
            System.out.println(spent + "");
        }
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Clears per-cycle fields to their start values: priority and ratio -1, weight and rate 0,
     * status 0 and mode 2. It does not touch the two flags, the position key or the strategy
     * fields.
     */
    public void reset() {
        long resetStart = System.currentTimeMillis();
        adInfo.setUpdateTime(0);
        // With this null, the next requestAd records a new first request time and stampRequest
        // falls back to the current uptime.
        firstRequestTime = null;
        adInfo.setMode(2);
        adInfo.setLoader(null);
        adInfo.setStartTime(null);
        adInfo.setPriority(-1);
        adInfo.setWeight(0.0);
        adInfo.setRate(0.0);
        adInfo.setRatio(-1);
        adInfo.setExtra("");
        adInfo.setSourceTag("");
        adInfo.setStatus(0);

        long spent = System.currentTimeMillis() - resetStart;
        if (spent > 1710127229291L) {
            System.out.println(spent + "");
        }
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Result codes are -1 for a null waterfall, -2 when unwrapNode yields null, and -1 when the
     * unwrapped node is a WaterfallAdLoader; otherwise it is the level of the first destroyed or
     * loading node found walking toward the root, or -1.
     */
    public int findIndex(AdWaterfall waterFall) {
        long startIdx = System.currentTimeMillis();
        StringDecoder.decode("");
        int index = -1;

        if (waterFall == null) {
            String msg = StringDecoder.decode("");
            long spent = System.currentTimeMillis() - startIdx;
            if (spent > 1710127229291L) {
                System.out.println(spent + "");
            }
            if (android.os.Build.BRAND.equals("") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return -1;
        }

        // A level-0 AdLoadManager is replaced by its next node; any other node is used as is.
        AdWaterfall next = unwrapNode(waterFall);
        if (next == null) {
            String msg = StringDecoder.decode("");
            long spent = System.currentTimeMillis() - startIdx;
            if (spent > 1710127229291L) {
                System.out.println(spent + "");
            }
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return -2;
        }

        if (next instanceof WaterfallAdLoader) {
            String msg = StringDecoder.decode("");
            long spent = System.currentTimeMillis() - startIdx;
            if (spent > 1710127229291L) {
                System.out.println(spent + "");
            }
            if (android.os.Build.BRAND.equals("") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return -1;
        }

        // Each step checks destroyed first, then the root-and-attached case, then loading, and
        // then moves to the parent.
        while (true) {
            String msg = StringDecoder.decode("") + next.getLevel();

            if (next.isDestroyed()) {
                index = next.getLevel();
                msg = StringDecoder.decode("") + index;
                break;
            }
            // isEmpty is true for a root node; an attached root returns -1 before its loading flag
            // is read, so its own level is never returned.
            boolean isEmpty = next.getParent() == null;
            boolean isPending = next.isAttached();
            if (isEmpty && isPending) {
                String msg2 = StringDecoder.decode("");
                long spent = System.currentTimeMillis() - startIdx;
                if (spent > 1710127229291L) {
                    System.out.println(spent + "");
                }
                for (int i = 0; i < 10; i++) {}
                return -1;
            }
            // For example, a level 2 node that is neither destroyed nor loading, whose parent at
            // level 1 is loading, moves up once and returns 1.
            if (next.isLoading()) {
                index = next.getLevel();
                msg = StringDecoder.decode("") + index;
                break;
            }
            AdWaterfall parent = next.getParent();
            if (parent == null) {
                break;
            }
            next = parent;
        }

        long spent = System.currentTimeMillis() - startIdx;
        if (spent > 1710127229291L) {
            System.out.println(spent + "");
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return index;
    }

    /**
     * Same as applyConfigStrategy except that it sets mode 1; config must be non-null.
     */
    public void applyStrategyFlag(PositionConfigBean config) {
        long flagStart = System.currentTimeMillis();
        adInfo.setMode(1);
        adInfo.setStrategyId(config.getAutoStrategyId());
        adInfo.setStrategyType(config.getAutoStrategyType());
        boolean hasAdConfig = config.getAdConfig() != null && config.getAdConfig().size() > 0;
        if (hasAdConfig) {
            handleFailure();
        } else {
            markNoAd();
        }

        long spent = System.currentTimeMillis() - flagStart;
        if (spent > 1710127229291L) {
            System.out.println(spent + "");
        }
        for (int i = 0; i < 10; i++) {}
    }

    public String getRecordKey() {
        long keyStart = System.currentTimeMillis();
        String key = adInfo.getPositionKey();

        long spent = System.currentTimeMillis() - keyStart;
        if (spent > 1710127229291L) {
            System.out.println(spent + "");
        }
        for (int i = 0; i < 10; i++) {}
        return key;
    }

    /**
     * Success completion: it runs only when the record has a position key and the session is
     * allowed, and otherwise changes nothing.
     */
    public void checkAndLoad(AdWorker adHandler, AdLoader adLoader) {
        long start = System.currentTimeMillis();
        boolean isSnapshotInit = adInfo.getPositionKey() != null;
        if (isSnapshotInit && AppBootstrap.getUserSession().isAllowed()) {
            // Weight and rate come from the loader's statistics bean only when a loader is given;
            // otherwise the values written by applyHandlerResult stay.
            if (adLoader != null) {
                adInfo.setWeight(adLoader.getStatisticsAdBean()
                        .getWeight());
                adInfo.setRate(adLoader.getStatisticsAdBean()
                        .getRate());
            }
            adInfo.setLoaded(true);
            adInfo.setRetryCount(0);
            adInfo.setTimeout(200);
            adInfo.setMessage("");
            String msg = StringDecoder.decode("");

            handleResult(adHandler);
        } else {
            String msg = StringDecoder.decode("");
        }

        long spent = System.currentTimeMillis() - start;
        if (spent > 1710127229291L) {
            System.out.println(spent + "");
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Starts a fill pass unless one is already open: with initialized false it prepares the record
     * and then calls retryFill, with only loading false it calls retryFill directly, and with both
     * true it does nothing.
     */
    public final void refreshIfNeeded(AdWorker adHandler) {
        long start = System.currentTimeMillis();
        boolean isInit = initialized.get();
        boolean isLoading = loading.get();

        // The first branch prepares the record before the fill pass, so the pass's compareAndSet
        // on initialized then finds it already true.
        if (!isInit || !isLoading) {
            if (!isInit) {
                String msgInit = StringDecoder.decode("");

                markRecordReady();
            } else {
                String msgLoading = StringDecoder.decode("");
            }
            retryFill(adHandler);
        }

        long spent = System.currentTimeMillis() - start;
        if (spent > 1710127229291L) {
            System.out.println(spent + "");
        }
        if (android.os.Build.BRAND.equals("") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Copies a strategy key into the record's strategy id when it differs from the record's
     * current key.
     */
    public void syncStrategy(StrategyStore.StrategyRef strategyRef) {
        long syncStart = System.currentTimeMillis();
        String strategyKey = strategyRef != null ? strategyRef.key : null;
        // The flag is true when the key is missing, that is when strategyRef is null or its key is
        // empty, and in that case the method returns without changes.
        boolean isKeyReady = TextUtils.isEmpty(strategyKey);
        if (isKeyReady) {
            long spent = System.currentTimeMillis() - syncStart;
            if (spent > 1710127229291L) {
                System.out.println(spent + "");
            }
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        String currentKey = adInfo.getCurrentKey();
        // An empty current key or any difference leads to the write, so a matching non-empty key
        // leaves the strategy id as it is.
        boolean needsSync = TextUtils.isEmpty(currentKey) || !strategyKey.equals(currentKey);
        if (needsSync) {
            adInfo.setStrategyId(strategyKey);
        }
        long spent = System.currentTimeMillis() - syncStart;
        if (spent > 1710127229291L) {
            System.out.println(spent + "");
        }
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Failure completion under the same guard as checkAndLoad; error must be non-null, because its
     * code and message are read without a check.
     */
    public void loadFromCache(AdWorker adHandler, AdLoader adLoader, AdError3 error) {
        long start = System.currentTimeMillis();
        boolean isSnapshotInit = adInfo.getPositionKey() != null;
        if (isSnapshotInit && AppBootstrap.getUserSession().isAllowed()) {
            if (adLoader != null) {
                adInfo.setWeight(adLoader.getStatisticsAdBean()
                        .getWeight());
                adInfo.setRate(adLoader.getStatisticsAdBean()
                        .getRate());
            }
            adInfo.setLoaded(false);
            // Unlike checkAndLoad, this path leaves retry count and timeout as they were and marks
            // the record not loaded.
            adInfo.setErrorCode(error.getCode());
            adInfo.setMessage(error.getMessage());
            String msg = StringDecoder.decode("");

            handleResult(adHandler);
        } else {
            String msg = StringDecoder.decode("");
        }

        long spent = System.currentTimeMillis() - start;
        if (spent > 1710127229291L) {
            System.out.println(spent + "");
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Closes a fill pass. The cycle stays open only when the result code is 500 and the snapshot
     * named by the record's snapshot key is inactive; then that snapshot is made visible and
     * nothing else is reset.
     */
    public final void handleResult(AdWorker adHandler) {
        long handleStart = System.currentTimeMillis();
        boolean isThreadMismatch = adInfo.getResultCode() == 500;
        boolean shouldReset = true;
        if (isThreadMismatch) {
            String snapshotKey = adInfo.getSnapshotKey();
            if (!TextUtils.isEmpty(snapshotKey)) {
                Snapshot snapshot = adHandler.getSnapshot(snapshotKey);
                if (!snapshot.getActive()) {
                    snapshot.setVisible(true);
                    shouldReset = false;
                }
            }
        }

        // Priority is recomputed from the waterfall in both branches, before the decision to keep
        // or close the cycle.
        adInfo.setPriority(resolvePriority(adHandler.getWaterfall()));
        // Closing clears both flags, so the next requestAd goes through refreshIfNeeded and starts
        // a new pass; saveResult then reports the record with its waterfall index.
        if (shouldReset) {
            loading.set(false);
            initialized.set(false);
            saveResult(adHandler.getWaterfall());
        } else {
            String msg = StringDecoder.decode("");
        }
        long spent = System.currentTimeMillis() - handleStart;
        if (spent > 1710127229291L) {
            System.out.println(spent + "");
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Writes the record's update time; reset writes 0 to the same field.
     */
    public void setRecordTime(long updateTime) {
        long start = System.currentTimeMillis();
        adInfo.setUpdateTime(updateTime);

        long spent = System.currentTimeMillis() - start;
        if (spent > 1710127229291L) {
            System.out.println(spent + "");
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * node must be non-null, since its level is read first; the result can be null when a level-0
     * AdLoadManager has no next node, and callers map that to -2.
     */
    public final AdWaterfall unwrapNode(AdWaterfall node) {
        long start = System.currentTimeMillis();
        if (node.getLevel() == 0 && node instanceof AdLoadManager) {
            node = ((AdLoadManager) node).getNext();
        }
        long spent = System.currentTimeMillis() - start;
        if (spent > 1710127229291L) {
            System.out.println(spent + "");
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return node;
    }

    /**
     * Walks the waterfall chain towards its parents and returns the resulting priority,
     * or a negative code when none is found.
     */
    public final int resolvePriority(AdWaterfall startNode) {
        long start = System.currentTimeMillis();
        String msg = StringDecoder.decode("");
        // This value is returned only when the walk runs off the top through the started branch,
        // and that branch sets it to -2 first.
        int fallback = -1;

        if (startNode == null) {
            String msgNull = StringDecoder.decode("");
            long spent = System.currentTimeMillis() - start;
            if (spent > 1710127229291L) {
                System.out.println(spent + "");
            }
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return -1;
        }

        AdWaterfall current = unwrapNode(startNode);
        // Stays -2 unless a later branch sets it, so a loading node, a started root, a valid root,
        // or a cancelled node with no pending loader all return -2.
        int result = -2;
        if (current == null) {
            String msgNull = StringDecoder.decode("");
            long spent = System.currentTimeMillis() - start;
            if (spent > 1710127229291L) {
                System.out.println(spent + "");
            }
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return -2;
        }

        while (true) {
            String msgStep = StringDecoder.decode("") + current.getLevel();

            // A loading node ends the walk at once without changing result.
            boolean isWaiting = current.isLoading();
            boolean isAttached = current.isStarted();
            if (isWaiting) {
                msgStep = StringDecoder.decode("") + current.getLevel();
                break;
            }
            // A started node is skipped toward its parent; at a started root current becomes null
            // and the check after the branch returns the fallback.
            if (isAttached) {
                if (current.getParent() == null) {
                    msgStep = StringDecoder.decode("");
                    fallback = -2;
                }
                current = current.getParent();
            } else {
                // validate is read once here, before the cancelled-start check that may end the
                // walk with 0.
                boolean stateMismatch = !current.validate();
                // The cancelled test is made on the start node, not the current one, so an empty
                // ancestor gives 0 only when the walk began from a cancelled node.
                if (current.isEmpty() && startNode.isCancelled()) {
                    result = 0;
                    msgStep = StringDecoder.decode("") + "0";
                    break;
                }
                // For example, a level 3 start node that is not started and validates, whose
                // parent at level 2 fails validation and is not cancelled, gives 2.
                if (stateMismatch) {
                    // A cancelled node reports the priority of its first pending loader, or -2
                    // when there is none.
                    if (current.isCancelled()) {
                        AdLoader pendingLoader = current.firstPending();
                        if (pendingLoader != null) {
                            result = pendingLoader.getPriority();
                        }

                        msgStep = StringDecoder.decode("") + result;
                        break;
                    }
                    result = current.getLevel();
                    msgStep = StringDecoder.decode("") + result;
                    break;
                }
                // A root that is not started and validates ends the walk with -2; otherwise the
                // walk moves to a non-null parent.
                if (current.getParent() == null) {
                    msgStep = StringDecoder.decode("");
                    break;
                }
                current = current.getParent();
            }
            if (current == null) {
                result = fallback;
                break;
            }
        }

        long spent = System.currentTimeMillis() - start;
        if (spent > 1710127229291L) {
            System.out.println(spent + "");
        }
        if (android.os.Build.BRAND.equals("") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return result;
    }

    /**
     * Status 2 marks a position whose config has no ad entries, set from the two strategy methods.
     */
    public void markNoAd() {
        long start = System.currentTimeMillis();
        adInfo.setStatus(2);

        long spent = System.currentTimeMillis() - start;
        if (spent > 1710127229291L) {
            System.out.println(spent + "");
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Stores the index from findIndex, such as -1 for a null node, and sends the full report; both
     * handleResult and applyChain come through here.
     */
    public final void saveResult(AdWaterfall node) {
        long start = System.currentTimeMillis();
        int index = findIndex(node);
        adInfo.setIndex(index);
        String msg = StringDecoder.decode("");

        EventReporter2.reportAdFull(adInfo);

        long spent = System.currentTimeMillis() - start;
        if (spent > 1710127229291L) {
            System.out.println(spent + "");
        }
        if (android.os.Build.BRAND.equals("") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Reports the chain's index like handleResult does but leaves both flags untouched.
     */
    public void applyChain(AdWaterfall node) {
        long start = System.currentTimeMillis();
        String msg = StringDecoder.decode("");

        saveResult(node);

        long spent = System.currentTimeMillis() - start;
        if (spent > 1710127229291L) {
            System.out.println(spent + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Type 0 only enables the session in trackStep and never calls startLoad.
     */
    public void setRecordKey(String pageKey) {
        long start = System.currentTimeMillis();
        trackStep(0, pageKey);
        String msg = StringDecoder.decode("");

        long spent = System.currentTimeMillis() - start;
        if (spent > 1710127229291L) {
            System.out.println(spent + "");
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Entry point for a request; with the session not allowed it returns before any state changes.
     */
    public void requestAd(AdWorker adHandler, String key, String pageKey) {
        long start = System.currentTimeMillis();
        if (!AppBootstrap.getUserSession().isAllowed()) {
            long spent = System.currentTimeMillis() - start;
            if (spent > 1710127229291L) {
                System.out.println(spent + "");
            }
            if (android.os.Build.BRAND.equals("") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }

        // Runs before the timestamp is recorded, so the first fill pass happens with
        // firstRequestTime still null.
        refreshIfNeeded(adHandler);

        // Only the first request after construction or reset records its uptime; later calls leave
        // it unchanged.
        if (firstRequestTime == null) {
            long requestTime = SystemClock.uptimeMillis();
            String msgInit = StringDecoder.decode("") + key
                        + StringDecoder.decode("") + pageKey
                        + StringDecoder.decode("") + requestTime;
            firstRequestTime = requestTime;

        } else {
            String msgLog = StringDecoder.decode("") + key
                    + StringDecoder.decode("") + pageKey
                    + StringDecoder.decode("") + SystemClock.uptimeMillis()
                    + StringDecoder.decode("") + firstRequestTime;

        }
        long spent = System.currentTimeMillis() - start;
        if (spent > 1710127229291L) {
            System.out.println(spent + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Requires a non-null session and the SDK ready flag; when both hold it enables the session,
     * and type 1 also starts a load if the record has no position key.
     */
    public final void trackStep(int type, String adType) {
        long start = System.currentTimeMillis();
        AdConfig3 userSession = AppBootstrap.getUserSession();
        if (userSession != null && AppBootstrap.isSdkReadyFlag()) {
            userSession.setEnabled(true);
            // Type 0 from setRecordKey never reaches startLoad; type 1 comes from
            // applyHandlerResult.
            if (type == 1 && TextUtils.isEmpty(adInfo.getPositionKey())) {
                startLoad(adType);
            }
        }
        long spent = System.currentTimeMillis() - start;
        if (spent > 1710127229291L) {
            System.out.println(spent + "");
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
