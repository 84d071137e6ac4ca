package com.xm.ark.adcore.ad.data.result;

import com.xm.ark.adcore.core.IAdListener;

import java.util.List;

/**
 * 自渲染广告的素材，由各广告平台的加载器包装平台返回的广告对象。
 */
public abstract class NativeAd<T> {

    protected IAdListener adListener;

    public void setAdListener(IAdListener adListener) {
        this.adListener = adListener;
    }

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract String getIconUrl();

    public abstract List<String> getImageUrlList();

    /**
     * 广告主（来源）名称。
     */
    public abstract String getSource();

    /**
     * 是否下载类（应用）广告。
     */
    public abstract boolean isIsApp();

    /**
     * 解除与展示视图的绑定。
     */
    public abstract void unRegisterView();
}
