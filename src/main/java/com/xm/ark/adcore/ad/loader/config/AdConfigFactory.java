package com.xm.ark.adcore.ad.loader.config;

import com.calvevan.app.StringDecoder;

import java.math.BigDecimal;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.controller.GlobalConfigNetController;
import com.xm.ark.adcore.ad.loader.cache.AdConfigCache;
import com.xm.ark.adcore.core.AdCoreConfig;

/**
 * 广告全局配置的持有者。
 */
public class AdConfigFactory {

    private static final AdConfigFactory INSTANCE = new AdConfigFactory();
    private static final GlobalConfigBean EMPTY = new GlobalConfigBean();

    private volatile GlobalConfigBean config;
    private volatile boolean loading;

    public static AdConfigFactory getInstance() {
        return INSTANCE;
    }

    /**
     * 是否已有全局配置。
     */
    public boolean isReady() {
        return config != null;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * 载入全局配置：还没有时取配置缓存里最近一次获取到的那份；缓存里没有或是刷新时向服务端请求。
     */
    public void startLoad() {
        loading = true;
        GlobalConfigBean cached = AdConfigCache.getGlobalConfig();
        if (cached != null && config == null) {
            config = cached;
            loading = false;
            return;
        }
        // none kept yet, or a refresh: ask the server
        new GlobalConfigNetController(AdCoreConfig.getContext()).requestGlobalConfig(fetched -> {
            config = fetched;
            AdConfigCache.setGlobalConfig(fetched);
            loading = false;
        }, error -> loading = false);
    }

    public void refresh() {
        startLoad();
    }

    private GlobalConfigBean config() {
        GlobalConfigBean c = config;
        return c != null ? c : EMPTY;
    }

    /**
     * 广告位的配置（没有时为 null）。
     */
    public PositionConfigBean getAdConfig(String adPosition) {
        return AdConfigCache.getPositionConfig(adPosition);
    }

    /**
     * 这个 id 是广告槽 id（而不是广告位 id）。
     */
    public boolean isValidSlot(String id) {
        GlobalConfigBean c = config();
        return id != null && c.slotPositions != null && c.slotPositions.containsKey(id);
    }

    /**
     * 广告槽对应的广告位 id。
     */
    public String resolveAdPosition(String slotKey) {
        GlobalConfigBean c = config();
        return c.slotPositions != null ? c.slotPositions.get(slotKey) : null;
    }

    /**
     * 某类广告位适用的全局配置（没有全局配置时为默认值）。
     */
    public GlobalConfigBean getConfig(int adPositionType) {
        return config();
    }

    public Double getPriceRatio() {
        Double ratio = config().priceRatio;
        return ratio != null ? ratio : 0D;
    }

    /**
     * 客户端竞价（C2S）是否打开。
     */
    public boolean enabled() {
        return config().c2sBiddingEnabled;
    }

    public boolean isOpenShareEnabled() {
        return config().openShareEnabled;
    }

    // The older version's AdPositionManager held the same global config; the bidding loaders ask these of it.

    public BigDecimal getMinPrice() {
        return price(config().wiPrice);
    }

    public BigDecimal getMaxPrice() {
        return price(config().faPrice);
    }

    private static BigDecimal price(String value) {
        try {
            return new BigDecimal(value);
        } catch (Exception e) {
            return BigDecimal.valueOf(1);
        }
    }

    public boolean shouldSkip() {
        return config().bidCacheStatus;
    }

    public boolean isFloorEnabled() {
        return config().mergeStatus;
    }

    /**
     * The GDT platform's bid type (1, server to server, when not configured).
     */
    public int getBidType() {
        AdSourceIDConfig gdt = AdConfigCache.getAdSourceIdMap().get(StringDecoder.decode(""));
        return gdt != null && gdt.bidType != null ? gdt.bidType : 1;
    }
}
