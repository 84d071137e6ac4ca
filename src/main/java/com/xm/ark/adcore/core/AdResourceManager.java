package com.xm.ark.adcore.core;

/**
 * 广告位对象加载结束（成功或失败）时释放它占用的登记。
 */
public class AdResourceManager {

    private static final AdResourceManager INSTANCE = new AdResourceManager();

    public static AdResourceManager getInstance() {
        return INSTANCE;
    }

    public void release(AdWorker worker) {
        AdRegistry.getInstance().unregister(worker);
    }
}
