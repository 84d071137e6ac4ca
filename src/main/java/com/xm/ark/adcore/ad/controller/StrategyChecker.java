package com.xm.ark.adcore.ad.controller;

import java.util.Map;

import com.xm.ark.adcore.ad.listener.AdLoadListener;

/**
 * 一次广告位配置请求：请求哪个广告位、会话、缓存价格、策略类型，以及配置到达时的回调。
 * 由 {@link #builder()} 组装，交给 {@link AdDispatcher}。
 */
public class StrategyChecker {

    private String positionId;
    private String slotKey;
    private String sessionId;
    private Double cachePrice;
    private int stgType;
    private int bidStrategy;
    private AdLoadListener callback;
    /**
     * The highest bid price per platform, sent with the config request when known (no caller sets it yet).
     */
    private Map<String, Double> maxBidEcpmMap;

    private StrategyChecker() {
    }

    /**
     * 竞价策略（bidStrategyType 大于 0）。
     */
    public static boolean isBidStrategy(int bidStrategyType) {
        return bidStrategyType > 0;
    }

    public static String describeStrategy(int bidStrategyType) {
        return String.valueOf(bidStrategyType);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * 广告槽 id（请求的是广告槽时）。
     */
    public String getPositionId() {
        return positionId;
    }

    /**
     * 广告位 id。
     */
    public String getSlotKey() {
        return slotKey;
    }

    public String getSessionId() {
        return sessionId;
    }

    public Double getCachePrice() {
        return cachePrice;
    }

    public int getStgType() {
        return stgType;
    }

    public Map<String, Double> getMaxBidEcpmMap() {
        return maxBidEcpmMap;
    }

    public int getBidStrategy() {
        return bidStrategy;
    }

    /**
     * 配置到达时的回调；只为刷新配置的请求没有回调。
     */
    public AdLoadListener getCallback() {
        return callback;
    }

    public static class Builder {
        private final StrategyChecker checker = new StrategyChecker();

        public Builder withPositionId(String positionId) {
            checker.positionId = positionId;
            return this;
        }

        public Builder withSlotKey(String slotKey) {
            checker.slotKey = slotKey;
            return this;
        }

        public Builder withSessionId(String sessionId) {
            checker.sessionId = sessionId;
            return this;
        }

        /**
         * 缓存广告的价格。
         */
        public Builder withPositionType(Double cachePrice) {
            checker.cachePrice = cachePrice;
            return this;
        }

        /**
         * 加载方式（缓存、预加载等，见 {@code AdWorker.resolveStatus()}）。
         */
        public Builder withListener(int stgType) {
            checker.stgType = stgType;
            return this;
        }

        public Builder withBidStrategy(int bidStrategy) {
            checker.bidStrategy = bidStrategy;
            return this;
        }

        public Builder withCallback(AdLoadListener callback) {
            checker.callback = callback;
            return this;
        }

        public StrategyChecker build() {
            return checker;
        }
    }
}
