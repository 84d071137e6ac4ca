package com.xm.ark.adcore.core;

import android.os.SystemClock;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.cache.AdConfigCache;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告槽（slot）的请求间隔：广告位配置了间隔时间（秒）时，间隔内对同一槽的再次请求不处理。
 */
public class StrategyManager {

    private static final StrategyManager INSTANCE = new StrategyManager();

    private final Map<String, Long> lastRequest = new HashMap<>();

    public static StrategyManager getInstance() {
        return INSTANCE;
    }

    /**
     * @return true：在间隔时间内，本次请求不处理
     */
    public synchronized boolean handle(String slotKey, AdWorker worker) {
        PositionConfigBean config = AdConfigCache.getPositionConfig(worker.getPositionId2());
        long interval = config != null ? config.getIntervalTime() * 1000L : 0;
        long now = SystemClock.uptimeMillis();
        Long last = lastRequest.get(slotKey);
        if (interval > 0 && last != null && now - last < interval) {
            return true;
        }
        lastRequest.put(slotKey, now);
        return false;
    }
}
