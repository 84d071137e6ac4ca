package com.xm.ark.adcore.ad.loader;

import android.app.Activity;

import com.xm.ark.adcore.ad.loader.cache.ICacheOperate;

/**
 * 广告位的加载链：按优先级分层（{@link AdLoaderStratifyGroup}），一层加载失败后交给下一层。
 * {@link com.xm.ark.adcore.core.AdWorker} 只持有链头。
 */
public abstract class AdLoaderChain {

    protected AdLoaderChain nextChain;

    /**
     * 下一层；最后一层返回 null。
     */
    public AdLoaderChain next() {
        return nextChain;
    }

    /**
     * 本次加载的会话 id，用作缓存与统计的键。
     */
    public abstract String getChainKey();

    /**
     * 本层的优先级（0 为竞价层）。
     */
    public abstract int priority();

    /**
     * 开始加载本层的广告。
     */
    public abstract void start();

    /**
     * 展示已加载成功的广告。
     */
    public abstract void show(Activity activity, int adStyle);

    /**
     * 链上加载成功的广告（先看本层，再看后面的层）。
     */
    public abstract AdLoader buildLoader();

    /**
     * 是否有已加载且尚未展示的广告。
     */
    public abstract boolean isReady();

    /**
     * 本层的广告都还能展示（加载成功的没有过期）。
     */
    public abstract boolean isValid();

    public abstract boolean hasLoader(AdLoader loader);

    /**
     * 放弃本链：销毁各层的加载器。
     */
    public abstract void release();

    /**
     * 从缓存池取广告时的缓存操作，直接请求时为 null。
     */
    public abstract ICacheOperate getCacheOperate();

    /**
     * 本层等待加载结果的最长时间（毫秒）。
     */
    public abstract long getDelay();

    /**
     * 等待时间已到：交出已加载的广告，或者转到下一层。
     */
    public abstract void onWaitingTimeout();
}
