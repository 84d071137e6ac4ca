package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.xm.ark.adcore.global.AdSourceType;

/**
 * 加载器与展示它的页面的生命周期：展示前关注页面，页面销毁时销毁广告；
 * 展示在容器里的广告（横幅、信息流）展示后让容器可见。
 */
public abstract class LifeCycleLoader {

    private Lifecycle lifecycle;
    private final LifecycleEventObserver observer = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) {
            removeObserver();
            destroy();
        }
    };

    protected abstract AdSourceType getAdSourceType();

    public abstract void destroy();

    protected void preDoShow(Activity activity) {
        removeObserver();
        if (activity instanceof LifecycleOwner) {
            lifecycle = ((LifecycleOwner) activity).getLifecycle();
            lifecycle.addObserver(observer);
        }
    }

    protected void postDoShow(ViewGroup container, int positionType, AdSourceType[] containerTypes) {
        if (container == null) {
            return;
        }
        AdSourceType type = getAdSourceType();
        for (AdSourceType containerType : containerTypes) {
            if (containerType == type) {
                container.setVisibility(View.VISIBLE);
                return;
            }
        }
    }

    protected void removeObserver() {
        if (lifecycle != null) {
            lifecycle.removeObserver(observer);
            lifecycle = null;
        }
    }
}
