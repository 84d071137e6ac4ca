package com.xm.ark.adcore.core;

import android.view.ViewGroup;

import org.json.JSONObject;

/**
 * 一次广告请求的附加参数：展示容器、场景与埋点附加数据。
 */
public class AdWorkerParams {

    private ViewGroup bannerContainer;
    private String adScene;
    private JSONObject eventDataJsonObject;

    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    public void setBannerContainer(ViewGroup bannerContainer) {
        this.bannerContainer = bannerContainer;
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
