package com.xm.ark.adcore.ad.loader.manager;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdWorker;

/**
 * 广告展示时把所展示广告的统计信息记到广告位本次请求的统计里。
 */
public class AdShowTrackerFactory {

    /**
     * 记录某个广告位的展示。
     */
    public static class Tracker {
        private final AdWorker worker;

        Tracker(AdWorker worker) {
            this.worker = worker;
        }

        public void track(StatisticsAdBean bean, AdLoader loader) {
            worker.fillStatistics(loader.getSessionId(), loader);
        }
    }

    public static Tracker forWorker(AdLoader loader, AdWorker worker, String logTag) {
        return new Tracker(worker);
    }
}
