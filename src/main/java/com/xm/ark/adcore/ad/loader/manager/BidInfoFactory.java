package com.xm.ark.adcore.ad.loader.manager;

import com.xm.ark.adcore.ad.data.AutoStrategyConfig;
import com.xm.ark.adcore.ad.loader.cache.AdConfigCache;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;

import java.util.List;

/**
 * 自动出价的统计信息：按广告位类型的策略表找到价格所在的档位。
 */
public class BidInfoFactory {

    /**
     * 一次出价的信息。
     */
    public static class BidInfo {
        public String sourceId;
        public String bidSourceId;
        public String bidSourceIdMax;
        public double bidPrice;
        public double bidPriceMax;
        public String autoStrategyVersion;
        /**
         * 价格所在的档位，策略表里没有时为 null。
         */
        public AutoStrategyConfig.AutoStrategyConfigItem configItem;
    }

    public static BidInfo create(int autoStrategyType, String autoStrategyVersion, int adPositionType,
                                 double ecpm, String sourceType) {
        BidInfo info = new BidInfo();
        info.sourceId = sourceType;
        info.bidSourceId = sourceType;
        info.bidSourceIdMax = sourceType;
        info.bidPrice = ecpm;
        info.bidPriceMax = ecpm;
        info.autoStrategyVersion = autoStrategyVersion;
        info.configItem = findItem(autoStrategyType, autoStrategyVersion, adPositionType, ecpm);
        return info;
    }

    private static AutoStrategyConfig.AutoStrategyConfigItem findItem(int autoStrategyType, String version,
                                                                      int adPositionType, double ecpm) {
        GlobalConfigBean global = AdConfigCache.getGlobalConfig();
        AutoStrategyConfig config = global != null ? global.autoStrategyConfig : null;
        if (config == null) {
            return null;
        }
        List<AutoStrategyConfig.AutoStrategyConfigTables> tables =
                autoStrategyType == AutoStrategyConfig.AUTO_CONFIG ? config.getAutoV2Strategies() : config.getAutoStrategies();
        if (tables == null) {
            return null;
        }
        for (AutoStrategyConfig.AutoStrategyConfigTables table : tables) {
            if (table.getAdPositionType() != adPositionType
                    || (version != null && !version.equals(table.getAutoStrategyId()))
                    || table.getAdAutoStrategyTables() == null) {
                continue;
            }
            for (AutoStrategyConfig.AutoStrategyConfigItem item : table.getAdAutoStrategyTables()) {
                if (ecpm >= item.getBidPriceLow() && ecpm <= item.getBidPriceHigh()) {
                    return item;
                }
            }
        }
        return null;
    }
}
