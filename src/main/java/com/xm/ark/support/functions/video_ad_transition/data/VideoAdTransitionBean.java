package com.xm.ark.support.functions.video_ad_transition.data;

import com.xm.ark.base.common.ad.SceneAdRequest;

/**
 * What the video-ad transition shows and plays: the ad position to play, the coins the video gives,
 * and the tip under them.
 */
public class VideoAdTransitionBean {

    private final String adId;
    private final int coin;
    private String tips;

    public VideoAdTransitionBean(String adId, int coin) {
        this.adId = adId;
        this.coin = coin;
    }

    public String getAdId() {
        return adId;
    }

    public SceneAdRequest getAdRequest() {
        return new SceneAdRequest(adId);
    }

    public int getCoin() {
        return coin;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
