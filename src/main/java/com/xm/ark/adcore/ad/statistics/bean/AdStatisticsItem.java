package com.xm.ark.adcore.ad.statistics.bean;

import com.xm.ark.adcore.ad.data.PositionConfigBean;

/**
 * 广告位一次请求（按请求 id）的统计记录：开始时间、各广告源的请求数与填充数、上报用的统计对象。
 */
public class AdStatisticsItem {

    private PositionConfigBean config;
    private long startTime;
    private long requestStartTime;
    /**
     * 已给出结果的广告源请求数。
     */
    private int count;
    /**
     * 填充（加载成功）的广告源数。
     */
    private int countValue;
    private String detail;
    private String sourceType;
    private boolean loaded;
    private boolean needRelease;
    private int autoConfigWtfCount;
    private StatisticsAdBean statisticsAdBean;

    public void setConfig(PositionConfigBean config) {
        this.config = config;
    }

    /**
     * 请求开始（拿配置之前）的时间。
     */
    public void markStart(long time) {
        this.startTime = time;
    }

    public void setRequestTime(long time) {
        this.startTime = time;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * 拿到配置、开始请求广告源的时间。
     */
    public void markRequestStart(long time) {
        this.requestStartTime = time;
    }

    public long getRequestStartTime() {
        return requestStartTime;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getUnitRequestNum() {
        return count;
    }

    public int getCountValue() {
        return countValue;
    }

    public void setCountValue(int countValue) {
        this.countValue = countValue;
    }

    public int getFillCount() {
        return countValue;
    }

    public int getAutoConfigWtfCount() {
        return autoConfigWtfCount;
    }

    public String getDetail() {
        return detail;
    }

    public String getUnitRequestType() {
        return detail;
    }

    /**
     * 本次请求的广告来自哪类加载链（直接请求或缓存）。
     */
    public void reportSource(String sourceType) {
        this.sourceType = sourceType;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    /**
     * 本次请求的结果是否已经上报过。
     */
    public boolean isCached() {
        return loaded;
    }

    public boolean isNeedRelease() {
        return needRelease;
    }

    public void setNeedRelease(boolean needRelease) {
        this.needRelease = needRelease;
    }

    public void addStatistics(StatisticsAdBean statisticsAdBean) {
        this.statisticsAdBean = statisticsAdBean;
    }

    /**
     * 请求的统计对象；配置还没拿到时是一个空的。
     */
    public StatisticsAdBean getStatisticsAdBean() {
        if (statisticsAdBean == null) {
            statisticsAdBean = new StatisticsAdBean();
        }
        return statisticsAdBean;
    }

    /**
     * 本次请求是否已有统计对象（即已拿到配置并开始请求广告源）。
     */
    public boolean hasListener() {
        return statisticsAdBean != null;
    }
}
