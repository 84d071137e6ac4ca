package com.xm.ark.adcore.core;

import android.view.ViewGroup;

import com.xm.ark.adcore.ad.view.style.ICusStyleRenderFactory;

import org.json.JSONObject;

/**
 * 一次广告请求的附加参数：展示容器、场景与埋点附加数据。
 */
public class AdWorkerParams {

    private ViewGroup bannerContainer;
    private String adScene;
    private JSONObject eventDataJsonObject;
    private boolean disPlayMarquee;
    private ICusStyleRenderFactory cusStyleRenderFactory;

    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    public void setBannerContainer(ViewGroup bannerContainer) {
        this.bannerContainer = bannerContainer;
    }

    /**
     * 自渲染广告的文字是否滚动显示。
     */
    public boolean isDisPlayMarquee() {
        return disPlayMarquee;
    }

    /**
     * 接入方自定义的自渲染样式，没有时为 null。
     */
    public ICusStyleRenderFactory getCusStyleRenderFactory() {
        return cusStyleRenderFactory;
    }

    public String getAdScene() {
        return adScene;
    }

    public JSONObject getEventDataJsonObject() {
        return eventDataJsonObject;
    }

    /**
     * 复用参数发起新请求前清掉上一次的埋点附加数据。
     */
    public void resetEventDataJsonObject() {
        eventDataJsonObject = null;
    }
}
