/*
 * Tracks one ad position and reports what happened when one of its load requests finishes.
 * handleLoadRequest looks up the statistics item for a request id. It chooses which statistics
 * bean to report: the request's own bean, or the loader's bean. It copies the request's counters
 * onto that bean, measures the load time and sends the report. It then marks the item as loaded,
 * hands the loader chain back to the pool if a release was asked for, and records the bid. The
 * method is synchronized, so on one worker these steps never overlap.
 */
package com.xm.ark.adcore.core;

import android.os.Build;
import android.os.SystemClock;
import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.AdLoaderChain;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.ad.statistics.bean.AdStatisticsItem;
import com.xm.ark.adcore.core.bean.AdErrorHolder;
import com.xm.ark.adcore.core.managers.BidRecordManager;

import unnamed.StatisticsReporter;

public class AdWorker {
    volatile boolean canceled;
    protected String adPositionId;
    private int adPositionType;
    /**
     * Gives the session id, records load times and takes back loader chains once a loaded item has
     * asked to be released.
     */
    private final AdPoolManager adCacheManager;
    private final String adPosition;
    private AdLoaderChain loaderChain;
    /**
     * Holds the cache create time and the cache placement details, which are read only when
     * checkState3() holds.
     */
    private AdErrorHolder cacheBean;

    /**
     * Returns adPositionType written as a decimal string; for example 3 gives "3".
     */
    public String getPendingCountString() {

        String value = String.valueOf(this.adPositionType);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < (long) Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return value;
    }

    /**
     * Reads the loaded flag of the statistics item for this id; handleLoadRequest sets that flag
     * to true once it has reported an uncached item.
     */
    public boolean isCachedPlacement(String adPositionId) {
        boolean loaded = getBean(adPositionId).isLoaded();
        if (Build.BRAND.equals("") && System.currentTimeMillis() < (long) Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return loaded;
    }

    /**
     * Reports the finished load of the given request to the statistics and the bid records.
     *
     * @param adPositionId
     */
    public synchronized void handleLoadRequest(String adPositionId) {
        // These values are read before any branching because sab may later be replaced by the
        // loader's bean, and they are then copied onto whichever bean is reported.
        AdStatisticsItem bean = getBean(adPositionId);
        boolean isCached = bean.isCached();
        int fillCount = bean.getFillCount();
        int autoConfigWtfCount = bean.getAutoConfigWtfCount();
        int unitRequestNum = bean.getUnitRequestNum();
        String unitRequestType = bean.getUnitRequestType();
        StatisticsAdBean sab = bean.getStatisticsAdBean();
        boolean useLocalStg = sab.isUseLocalStg();
        String fetchLocalStgReason = sab.getFetchLocalStgReason();
        // The session id goes on the request's bean; if sab is later replaced by the loader's
        // bean, that bean does not get it here.
        sab.setMSessionId(this.adCacheManager.getSessionId());
        // A cached item skips all reporting and pool handling; only saveToCache below runs for it.
        if (!isCached) {
            AdLoader loader = this.getLoader();
            long startRequestTime = sab.getStartRequestTime();
            // Taken with uptimeMillis, the same clock as the stored start times, so that
            // differences between them make sense.
            long finishRequestTime = SystemClock.uptimeMillis();
            long requestStartTime;

            if (loader != null) {
                // the bean of the request itself, before it may be replaced by the loader's bean
                StatisticsAdBean requestBean = sab;
                StatisticsAdBean adBean;
                // If the loader serves a shared pool cache and its session id differs from this
                // request id, the request's own bean is kept and its current-* fields are filled
                // from its own placement fields. Otherwise the loader's bean is used instead.
                if (loader.isAdCodeSharePoolCache() && !loader.getSessionId().equals(adPositionId)) {
                    StringDecoder.skip("");
                    String s = StringDecoder.skip("")
                            + this.adPosition;
                    StringDecoder.skip("");
                    if (checkState3()) {
                        sab.setCurrentPlacementId(sab.getPlacementId());
                        sab.setCurrentSourceId(sab.getSourceId());
                        sab.setCurrentPlacementEcpm(sab.getAdEcpm());
                        sab.setCurrentPlacementPriority(sab.getPriority());
                        // Cache take is elapsed realtime minus the cache bean's create time.
                        sab.setCacheTake(SystemClock.elapsedRealtime() - this.cacheBean.getCreateTime());
                    }
                } else {
                    adBean = loader.getStatisticsAdBean();
                    adBean.setPlacementId(loader.getPositionId());

                    // Here the current-* fields come from the loader itself, and the cache take is
                    // measured from the loader's cache time.
                    if (checkState3()) {
                        adBean.setCurrentPlacementId(loader.getPositionId());
                        adBean.setCurrentSourceId(loader.getSource().getSourceType());
                        adBean.setCurrentPlacementEcpm(loader.getEcpm());
                        adBean.setCurrentPlacementPriority(loader.getStatisticsAdBean().getPriority());
                        adBean.setCacheTake(loader.getCacheTime() - this.cacheBean.getCreateTime());
                    }
                    sab = adBean;
                }
                String s = StringDecoder.skip("")
                        + this.adPosition;
                s = StringDecoder.skip("")
                        + sab.getPlacementId()
                        + StringDecoder.skip("")
                        + sab.getAdPosId()
                        + StringDecoder.skip("")
                        + sab.getAdEcpm();
                // After fillStatistics, the stg type is set by the first check that holds, in a
                // fixed order, so at most one of these branches sets it.
                this.fillStatistics(sab, this.getConfigHolder());
                if (checkState3()) {
                    sab.setStgType(StringDecoder.skip(""));
                    // Only in the checkState3 case are the cache bean's placement, source, ecpm
                    // and priority copied onto the reported bean.
                    sab.setCachePlacementId(this.cacheBean.getPlacementId());
                    sab.setCacheSourceId(this.cacheBean.getSourceId());
                    sab.setCachePlacementEcpm(this.cacheBean.getEcpm());
                    sab.setCachePlacementPriority(this.cacheBean.getPriority());
                } else if (checkFlag()) {
                    sab.setStgType(StringDecoder.skip(""));
                } else if (checkState6()) {
                    sab.setStgType(StringDecoder.skip(""));
                } else if (checkFlag256()) {
                    sab.setStgType(StringDecoder.skip(""));
                } else if (checkState5()) {
                    sab.setStgType(StringDecoder.skip(""));
                }

                // When the loader has no target worker, the hash code is left as it is. The branch
                // with no loader uses this worker's own hash instead.
                if (loader.getTargetWorker() != null) {
                    sab.setTargetAdWorkerHashCode(loader.getTargetWorker().hashCode());
                }

                // hasAutoConfig is read from requestBean because sab may now be the loader's bean,
                // which lacks the request's values.
                sab.setHasAutoConfig(requestBean.getHasAutoConfig());
                sab.setFillCount(fillCount);
                sab.setAutoConfigWtfCount(autoConfigWtfCount);
                sab.setUnitRequestNum(unitRequestNum);
                sab.setUnitRequestType(unitRequestType);
                sab.setUseLocalStg(useLocalStg);
                sab.setFetchLocalStgReason(fetchLocalStgReason);
                requestStartTime = bean.getRequestStartTime();
                // Example: a request start of 1000 and a finish of 1500 give 500. If the result is
                // zero or less, it is measured again against the current uptime.
                long loadTime = finishRequestTime - requestStartTime;
                if (loadTime <= 0L) {
                    loadTime = SystemClock.uptimeMillis() - requestStartTime;
                }

                this.adCacheManager.recordLoadTime(loadTime);
                StringDecoder.skip("");
                StringDecoder.skip("");
                StringDecoder.skip("");
                String loadTimeText = StringDecoder.skip("")
                        + sab.getPlacementId()
                        + StringDecoder.skip("")
                        + loadTime;
                StringDecoder.skip("");
                StringDecoder.skip("");

                // Reports go through the chain's cache operate when there is one; otherwise they
                // go to the static StatisticsReporter.
                if (this.loaderChain != null && this.loaderChain.getCacheOperate() != null) {
                    this.loaderChain.getCacheOperate().reportStatistics(sab, requestStartTime, finishRequestTime, loadTime);
                } else {
                    StatisticsReporter.report(sab, requestStartTime, finishRequestTime, loadTime);
                }

                bean.setLoaded(true);
                // The release flag is cleared before the chain is added to the pool, so a later
                // call for the same item does not add it again.
                if (bean.isNeedRelease()) {
                    bean.setNeedRelease(false);
                    this.adCacheManager.addToPool(this.loaderChain);
                }

                // The bid record always uses the loader's bean, even in the shared-pool case where
                // sab stayed the request's bean. The timestamp comes from the wall clock, not from
                // uptime.
                adBean = loader.getStatisticsAdBean();
                // 记录此次广告请求的ecpm价格
                BidRecordManager.getInstance().notifyLoaded(
                        true,
                        adBean.getSessionId(),
                        loader.getSourceSessionId(),
                        adBean.getAdPosId(),
                        loader.getPositionId(),
                        loader.getPositionType(),
                        adBean.getTrueEcpm(),
                        adBean.getSourceId(),
                        false,
                        System.currentTimeMillis()
                );
            } else {
                // With no loader, the same stg type order applies but no cache fields are copied.
                // The load time is the bean's own getAdRequestTake() and is not computed.
                this.fillStatistics(sab, this.getConfigHolder());
                if (checkState3()) {
                    sab.setStgType(StringDecoder.skip(""));
                } else if (checkFlag()) {
                    sab.setStgType(StringDecoder.skip(""));
                } else if (checkState6()) {
                    sab.setStgType(StringDecoder.skip(""));
                } else if (checkFlag256()) {
                    sab.setStgType(StringDecoder.skip(""));
                } else if (checkState5()) {
                    sab.setStgType(StringDecoder.skip(""));
                }

                sab.setTargetAdWorkerHashCode(this.hashCode());
                sab.setFillCount(fillCount);
                sab.setAutoConfigWtfCount(autoConfigWtfCount);
                sab.setUnitRequestNum(unitRequestNum);
                sab.setUnitRequestType(unitRequestType);
                // The finish time on the bean is taken again here. The report below still receives
                // the finishRequestTime captured earlier.
                sab.setFinishRequestTime(SystemClock.uptimeMillis());
                if (this.loaderChain != null && this.loaderChain.getCacheOperate() != null) {
                    this.loaderChain.getCacheOperate().reportStatistics(sab, startRequestTime, finishRequestTime, sab.getAdRequestTake());
                } else {
                    StatisticsReporter.report(sab, startRequestTime, finishRequestTime, sab.getAdRequestTake());
                }
                StringDecoder.skip("");
                StringDecoder.skip("");
                StringDecoder.skip("");
                String currentStateData = StringDecoder.skip("")
                        + this.adPosition
                        + StringDecoder.skip("")
                        + sab.getAdRequestTake();
                StringDecoder.skip("");
                StringDecoder.skip("");

                this.adCacheManager.recordLoadTime(sab.getAdRequestTake());
                bean.setLoaded(true);
                if (bean.isNeedRelease()) {
                    bean.setNeedRelease(false);
                    this.adCacheManager.addToPool(this.loaderChain);
                }
            }

            // The cache operate is told that handling has finished after either branch, with or
            // without a loader.
            if (this.loaderChain != null && this.loaderChain.getCacheOperate() != null) {
                this.loaderChain.getCacheOperate().onFinish();
            }
        } else {
            String s = StringDecoder.skip("")
                    + this.adPosition;
            StringDecoder.skip("");
        }
        // Runs for cached and uncached items alike. It uses the worker's adPositionId field, not
        // the method argument.
        this.saveToCache(this.adPositionId);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < (long) Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

    }

}
