package com.xm.ark.adcore.core;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 正在展示广告的广告位对象：展示中的广告不随广告位对象的销毁而销毁，关闭后才可以。
 */
public class AdStateChecker {

    private static final AdStateChecker INSTANCE = new AdStateChecker();

    private final Set<AdWorker> showing = Collections.synchronizedSet(
            Collections.newSetFromMap(new WeakHashMap<>()));

    public static AdStateChecker getInstance() {
        return INSTANCE;
    }

    void markShowing(AdWorker worker) {
        showing.add(worker);
    }

    void markClosed(AdWorker worker) {
        showing.remove(worker);
    }

    /**
     * 广告位对象的广告是否可以释放（没有在展示）。
     */
    public boolean canRefresh(AdWorker worker) {
        return !showing.contains(worker);
    }
}
