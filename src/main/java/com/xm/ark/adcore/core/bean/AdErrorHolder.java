package com.xm.ark.adcore.core.bean;

/**
 * 缓存里一条广告的记录：以缓存方式加载（{@code AdWorker.setErrorHolder}）时，
 * 拿它与新请求到的广告比价，并写进统计。
 */
public class AdErrorHolder {

    private final String placementId;
    private final String sourceId;
    private final double ecpm;
    private final String priority;
    private final long createTime;

    public AdErrorHolder(String placementId, String sourceId, double ecpm, String priority, long createTime) {
        this.placementId = placementId;
        this.sourceId = sourceId;
        this.ecpm = ecpm;
        this.priority = priority;
        this.createTime = createTime;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public double getEcpm() {
        return ecpm;
    }

    public String getPriority() {
        return priority;
    }

    /**
     * 缓存时间（elapsedRealtime）。
     */
    public long getCreateTime() {
        return createTime;
    }

    /**
     * 缓存广告的价格，随配置请求上报。
     */
    public Double getValue() {
        return ecpm;
    }
}
