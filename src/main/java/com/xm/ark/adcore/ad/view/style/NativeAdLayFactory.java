package com.xm.ark.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

import com.xm.ark.adcore.ad.data.result.NativeAd;

/**
 * SDK 的自渲染样式。
 */
public class NativeAdLayFactory {

    public static INativeAdRender getNativeAdRender(int adStyle, Context context, ViewGroup container,
                                                    NativeAd<?> data) {
        BaseNativeAdRender render = new BaseNativeAdRender(context);
        render.setAdStyle(adStyle);
        return render;
    }
}
