package com.calvevan.major.business.net.bean.coin;

/**
 * A coin award as the page receives it (JSON): the reward and its unit, the user's coins and what they
 * are worth, the button's text, and the feed and video ad positions shown with it.
 */
public class CoinAwardInfo {

    private String reward;
    private String rewardUnit;
    private String allCoin;
    private String exchangeMoney;
    private String btnContent;
    private String flowAd;
    private String videoAd;
    private boolean autoAddVideoAward;

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public String getRewardUnit() {
        return rewardUnit;
    }

    public void setRewardUnit(String rewardUnit) {
        this.rewardUnit = rewardUnit;
    }

    public String getAllCoin() {
        return allCoin;
    }

    public void setAllCoin(String allCoin) {
        this.allCoin = allCoin;
    }

    public String getExchangeMoney() {
        return exchangeMoney;
    }

    public void setExchangeMoney(String exchangeMoney) {
        this.exchangeMoney = exchangeMoney;
    }

    public String getBtnContent() {
        return btnContent;
    }

    public void setBtnContent(String btnContent) {
        this.btnContent = btnContent;
    }

    public String getFlowAd() {
        return flowAd;
    }

    public void setFlowAd(String flowAd) {
        this.flowAd = flowAd;
    }

    public String getVideoAd() {
        return videoAd;
    }

    public void setVideoAd(String videoAd) {
        this.videoAd = videoAd;
    }

    public boolean isAutoAddVideoAward() {
        return autoAddVideoAward;
    }

    public void setAutoAddVideoAward(boolean autoAddVideoAward) {
        this.autoAddVideoAward = autoAddVideoAward;
    }
}
