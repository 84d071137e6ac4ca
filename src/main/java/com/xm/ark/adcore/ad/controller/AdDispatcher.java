package com.xm.ark.adcore.ad.controller;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdLoadListener;
import com.xm.ark.adcore.ad.loader.cache.AdConfigCache;

/**
 * 广告位配置请求的分发：配置到达后交给请求里的回调。
 */
public class AdDispatcher {

    /**
     * 配置缺失时回调的错误码。
     */
    public static final int ERROR_NO_CONFIG = -1;

    private final Context context;

    private AdDispatcher(Context context) {
        this.context = context;
    }

    public static AdDispatcher withContext(Context context) {
        return new AdDispatcher(context);
    }

    /**
     * 取广告位配置：用配置缓存里的那份；缓存里没有这个广告位时向服务端请求，请求失败时回调失败。
     */
    public void dispatch(StrategyChecker checker) {
        AdLoadListener callback = checker.getCallback();
        if (callback == null) {
            return;
        }
        PositionConfigBean config = AdConfigCache.getPositionConfig(checker.getSlotKey());
        if (config != null) {
            config.setConfigFromCache(true);
            callback.onPositionLoaded(config);
        } else {
            // not cached: ask the server, keep its answer for the next request
            new PositionConfigNetController(context).requestAdConfig(checker, fetched -> {
                AdConfigCache.putPositionConfigCache(checker.getSlotKey(), fetched);
                callback.onPositionLoaded(fetched);
            }, error -> callback.onConfigLoaded(ERROR_NO_CONFIG, checker.getSlotKey()));
        }
    }
}
