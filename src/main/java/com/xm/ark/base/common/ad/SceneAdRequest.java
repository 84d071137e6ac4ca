package com.xm.ark.base.common.ad;

import java.util.UUID;

/**
 * 广告请求：要加载的广告位（产品广告位 id）及其广告路径。
 */
public class SceneAdRequest {

    private final String adProductId;
    private SceneAdPath adPath;
    private final String requestId = UUID.randomUUID().toString();

    public SceneAdRequest(String adProductId) {
        this(adProductId, null);
    }

    public SceneAdRequest(String adProductId, SceneAdPath adPath) {
        this.adProductId = adProductId;
        this.adPath = adPath;
    }

    public String getAdProductId() {
        return adProductId;
    }

    public SceneAdPath getAdPath() {
        return adPath;
    }

    /** Where the request comes from: its ad path's activity source. */
    public String getSourceId() {
        return adPath != null ? adPath.getActivitySource() : null;
    }

    /** The id of this request, made with it; its ad events carry it. */
    public String getRequestId() {
        return requestId;
    }

    public void setAdPath(SceneAdPath adPath) {
        this.adPath = adPath;
    }

    public void setActivityEntrance(String activityEntrance) {
        if (adPath == null) {
            adPath = new SceneAdPath();
        }
        adPath.setActivityEntrance(activityEntrance);
    }

    public void setActivitySource(String activitySource) {
        if (adPath == null) {
            adPath = new SceneAdPath();
        }
        adPath.setActivitySource(activitySource);
    }
}
