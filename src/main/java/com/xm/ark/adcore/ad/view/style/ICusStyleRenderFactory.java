package com.xm.ark.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

import com.xm.ark.adcore.ad.data.result.NativeAd;

/**
 * 接入方自定义的自渲染样式（经 {@code AdWorkerParams} 传入）；返回 null 时用 SDK 的样式。
 */
public interface ICusStyleRenderFactory {
    INativeAdRender getNativeAdRender(int adStyle, Context context, ViewGroup container, NativeAd<?> data);
}
