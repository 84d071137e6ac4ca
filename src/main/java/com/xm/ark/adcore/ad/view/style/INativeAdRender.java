package com.xm.ark.adcore.ad.view.style;

import android.view.ViewGroup;

import com.xm.ark.adcore.ad.data.result.NativeAd;

/**
 * 自渲染广告（横幅、信息流）的渲染器：把素材填进自己的视图，视图由调用方放进广告容器。
 */
public interface INativeAdRender {

    /**
     * 整个广告视图。
     */
    ViewGroup getAdContainer();

    /**
     * 放图片素材的那一块。
     */
    ViewGroup getBannerContainer();

    void setEnableDownloadGuide(boolean enable);

    /**
     * 高度按内容（true）还是占满容器。
     */
    void setWrapHeight(boolean wrapHeight);

    /**
     * 文字过长时是否滚动显示。
     */
    void setDisplayMarquee(boolean marquee);

    void setNativeDate(NativeAd<?> data);
}
