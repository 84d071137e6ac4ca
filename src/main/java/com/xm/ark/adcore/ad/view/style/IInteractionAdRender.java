package com.xm.ark.adcore.ad.view.style;

import android.view.ViewGroup;

import com.xm.ark.adcore.ad.data.result.NativeAd;

/**
 * 插屏（互动）自渲染广告的渲染器。
 */
public interface IInteractionAdRender {

    ViewGroup getAdContainer();

    void setNativeDate(NativeAd<?> data);
}
