package com.xm.ark.adcore.core;

import java.util.HashMap;
import java.util.Map;

/**
 * 正在加载的广告位对象，按广告位 id（vAdPosId）登记，防止同一个对象对同一广告位重复发起加载。
 */
public class AdRegistry {

    private static final AdRegistry INSTANCE = new AdRegistry();

    private final Map<AdWorker, String> loading = new HashMap<>();

    public static AdRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * @return true：这个对象已经在加载这个广告位，本次请求不必再发起
     */
    public synchronized boolean register(String sceneId, AdWorker worker) {
        if (sceneId.equals(loading.get(worker))) {
            return true;
        }
        loading.put(worker, sceneId);
        return false;
    }

    public synchronized void unregister(AdWorker worker) {
        loading.remove(worker);
    }
}
