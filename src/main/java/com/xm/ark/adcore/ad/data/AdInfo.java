package com.xm.ark.adcore.ad.data;

import com.xm.ark.adcore.global.AdSourceType;

/**
 * 一条已加载广告的信息，由 {@code AdLoader.getAdInfo()} 交给调用方。
 */
public class AdInfo {

    private String sourceType;
    private AdSourceType adSourceType;
    private int positionType;
    private Double thirdEcpm;
    private Double ecpm;
    private String stgId;
    private String sessionId;
    private String positionId;
    private boolean allowReuse = true;
    private String appPackageName;
    private boolean stimulated;
    private Boolean sameResource;

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public AdSourceType getAdSourceType() {
        return adSourceType;
    }

    public void setAdSourceType(AdSourceType adSourceType) {
        this.adSourceType = adSourceType;
    }

    public void setPositionType(int positionType) {
        this.positionType = positionType;
    }

    public void setThirdEcpm(Double thirdEcpm) {
        this.thirdEcpm = thirdEcpm;
    }

    /**
     * 广告的 ecpm：加载后平台给出的价格，没有时用配置的价格。
     */
    public double getEcpm() {
        if (ecpm != null) {
            return ecpm;
        }
        return thirdEcpm != null ? thirdEcpm : 0;
    }

    public void setEcpm(Double ecpm) {
        this.ecpm = ecpm;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public void setAllowReuse(boolean allowReuse) {
        this.allowReuse = allowReuse;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public void setStimulated(boolean stimulated) {
        this.stimulated = stimulated;
    }

    public void setSameResource(Boolean sameResource) {
        this.sameResource = sameResource;
    }
}
