package com.xm.ark.base.common.ad;

/**
 * 广告请求：要加载的广告位（产品广告位 id）及其广告路径。
 */
public class SceneAdRequest {

    private final String adProductId;
    private SceneAdPath adPath;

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
