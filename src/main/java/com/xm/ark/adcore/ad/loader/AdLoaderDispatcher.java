package com.xm.ark.adcore.ad.loader;

import com.xm.ark.adcore.ad.loader.cache.AdCachePool;
import com.xm.ark.adcore.core.AdWorker;

import java.util.Collections;

/**
 * 把现成的广告交给广告位（{@link #createChain}），以及广告展示后为广告位补充缓存（push cache）。
 */
public class AdLoaderDispatcher {

    private static final AdLoaderDispatcher INSTANCE = new AdLoaderDispatcher();

    public static AdLoaderDispatcher getInstance() {
        return INSTANCE;
    }

    /**
     * 用一个已加载好的广告为广告位组一条加载链：广告改由这个广告位的监听回调，链开始时即报告加载成功。
     */
    public static AdLoaderChain createChain(AdRequestBuilder builder, AdLoader loader) {
        loader.toEntity(builder.context, builder.worker, builder.workerParams, builder.requestId, builder.listener);
        return new AdLoaderStratifyGroup(builder.worker, builder.requestId, builder.flags,
                0, builder.listener, builder.worker.getCacheOperate(), Collections.singletonList(loader));
    }

    /**
     * 一层的广告已被展示：这一层里另外加载到、还没展示的广告放进缓存池。
     */
    public void select(AdLoaderStratifyGroup group) {
        if (group == null || group.getWorker() == null) {
            return;
        }
        for (AdLoader loader : group.getLoadedLoaders()) {
            if (!loader.isHasTransferShow()) {
                AdCachePool.getDefaultPool().addLoader(group.getWorker().getPositionId2(), loader.toCache());
            }
        }
    }

    /**
     * 为加载链所属的广告位补充缓存（immediately：不等当前展示结束）。
     */
    public void dispatch(AdLoaderChain chain, boolean immediately) {
        if (chain instanceof AdLoaderStratifyGroup) {
            addWorker(((AdLoaderStratifyGroup) chain).getWorker());
        }
    }

    /**
     * 以该广告位的参数另起一个广告位对象，预加载一条广告放进缓存。
     */
    public void addWorker(AdWorker worker) {
        if (worker != null) {
            AdWorker.copyWorker(worker).loadPushCacheSafe();
        }
    }
}
