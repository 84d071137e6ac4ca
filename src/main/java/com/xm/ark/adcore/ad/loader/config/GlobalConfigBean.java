package com.xm.ark.adcore.ad.loader.config;

import com.xm.ark.adcore.ad.data.AutoStrategyConfig;

import java.util.List;
import java.util.Map;

/**
 * 服务端下发的广告全局配置。
 */
public class GlobalConfigBean {

    /**
     * 被关闭的广告位：请求这些广告位时直接回调加载失败。
     */
    public List<String> closePositionList;

    /**
     * 分层加载时每层等待加载结果的时间（毫秒）。
     */
    public int waitingTime;

    /**
     * 上报竞价价格时加到 ecpm 上的系数。
     */
    public Double priceRatio;

    /**
     * 客户端竞价（C2S）开关。
     */
    public boolean c2sBiddingEnabled;

    /**
     * 广告共享池开关。
     */
    public boolean openShareEnabled;

    /**
     * 广告槽 id 到广告位 id 的映射。
     */
    public Map<String, String> slotPositions;

    /**
     * 自动出价的策略表。
     */
    public AutoStrategyConfig autoStrategyConfig;

    /**
     * Server-to-server bidding: how far (yuan) a bid may go under the competitor's price, and what is added to
     * the winner's price when its win is reported (the older version's wiPrice / faPrice; 1 when absent).
     */
    public String wiPrice;
    public String faPrice;

    /**
     * Server-to-server bidding switches: when bidCacheStatus is on the loaders leave the price out of the bid's
     * material; when mergeStatus is on CSJ requests carry the prime rit and load sequence.
     */
    public boolean bidCacheStatus;
    public boolean mergeStatus;

    /**
     * 1: only users of the special group upload statistics; and the events not to upload.
     */
    public int onlySpecialGroupUploadStatistics;
    public List<String> filterUploadEventList;

    public static String listToString(List<?> list) {
        return list == null ? "" : list.toString();
    }
}
