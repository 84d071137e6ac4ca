package com.xm.ark.adcore.ad.source;

import android.app.Activity;
import android.content.Context;

import com.xm.ark.adcore.core.SceneAdParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个广告平台（穿山甲、广点通、快手……）的 SDK：加载它的广告前初始化（没有完成时每次加载都再初始化），
 * 初始化完成时子类调用 {@link #initSucceed()}。
 */
public abstract class AdSource {

    /**
     * 初始化结果的回调。
     */
    public interface AdInfo {
        void notifyResult(boolean success, String message);
    }

    /**
     * 首个 Activity 启动时是否还有事要做（子类在 {@link #initWhenActivityStart} 里处理后清除）。
     */
    protected boolean needHandleActivityStart = true;

    private volatile boolean ready;
    private final List<AdInfo> pending = new ArrayList<>();

    /**
     * 平台名，与广告配置里的平台名对应。
     */
    public abstract String getSourceType();

    /**
     * 实际承载广告的平台名（聚合平台时与 {@link #getSourceType()} 不同）。
     */
    public String getRealSourceType() {
        return getSourceType();
    }

    public abstract void init(Context context, SceneAdParams params);

    /**
     * 初始化平台 SDK，完成后回调（初始化没有完成就不回调，由加载器的等待超时接手）。
     */
    public void init(Context context, SceneAdParams params, AdInfo callback) {
        synchronized (pending) {
            if (ready) {
                callback.notifyResult(true, null);
                return;
            }
            pending.add(callback);
        }
        init(context, params);
    }

    protected void initSucceed() {
        List<AdInfo> callbacks;
        synchronized (pending) {
            ready = true;
            callbacks = new ArrayList<>(pending);
            pending.clear();
        }
        for (AdInfo callback : callbacks) {
            callback.notifyResult(true, null);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isVideoAd(int adType) {
        return false;
    }

    public boolean canCache(int adType) {
        return false;
    }

    public void initWhenActivityStart(Activity activity) {
    }

    public void personalEnable(boolean enable) {
    }

    public int getVersionCode() {
        return 0;
    }

    public String getVersionName() {
        return "";
    }
}
