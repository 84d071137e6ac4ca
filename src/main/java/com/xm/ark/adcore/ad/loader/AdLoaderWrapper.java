package com.xm.ark.adcore.ad.loader;

import android.app.Activity;

import com.xm.ark.adcore.ad.loader.cache.ICacheOperate;

/**
 * 一条由缓存里取出的广告组成的加载链：把那一层包起来交给广告位，
 * 统计时据此区分“缓存展示”和“直接请求”。
 */
public class AdLoaderWrapper extends AdLoaderChain {

    private final AdLoaderChain inner;

    public AdLoaderWrapper(AdLoaderChain inner) {
        this.inner = inner;
    }

    /**
     * 被包起来的那一层。
     */
    public AdLoaderChain unwrap() {
        return inner;
    }

    @Override
    public AdLoaderChain next() {
        return inner.next();
    }

    @Override
    public String getChainKey() {
        return inner.getChainKey();
    }

    @Override
    public int priority() {
        return inner.priority();
    }

    @Override
    public void start() {
        inner.start();
    }

    @Override
    public void loadAd(Activity activity, int adStyle) {
        inner.loadAd(activity, adStyle);
    }

    @Override
    public AdLoader buildLoader() {
        return inner.buildLoader();
    }

    @Override
    public boolean isReady() {
        return inner.isReady();
    }

    @Override
    public boolean isValid() {
        return inner.isValid();
    }

    @Override
    public boolean hasLoader(AdLoader loader) {
        return inner.hasLoader(loader);
    }

    @Override
    public void release() {
        inner.release();
    }

    @Override
    public ICacheOperate getCacheOperate() {
        return inner.getCacheOperate();
    }

    @Override
    public long getDelay() {
        return inner.getDelay();
    }

    @Override
    public void onWaitingTimeout() {
        inner.onWaitingTimeout();
    }
}
