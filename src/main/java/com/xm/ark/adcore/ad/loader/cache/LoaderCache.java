package com.xm.ark.adcore.ad.loader.cache;

import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 已展示广告的统计信息，按会话 id 保存。
 */
public class LoaderCache {

    private static final LoaderCache INSTANCE = new LoaderCache();

    private final Map<String, StatisticsAdBean> shown = new ConcurrentHashMap<>();

    public static LoaderCache getInstance() {
        return INSTANCE;
    }

    public void put(String sessionId, StatisticsAdBean bean) {
        if (sessionId != null && bean != null) {
            shown.put(sessionId, bean);
        }
    }
}
