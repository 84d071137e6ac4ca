/*
 * Plain data model that fastjson fills from a server ad configuration. Each annotated public field
 * binds to the JSON key named in its JSONField, and nested static classes model the sub-objects
 * for request frequency, bid pools, per-position timing, impression limits and eCPM recycle
 * thresholds. Apart from the data itself, the only logic is AdPositionConfig.createDefault and the
 * listToString helper, which renders any list as delimited text.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class AdConfig2 {
    @JSONField(name = "adReqFreqConfigDto")
    public AdFreqConfig adReqFreqConfig;
    @JSONField(name = "basePoolConfigList")
    public List<PoolConfig> basePoolConfigs;
    @JSONField(name = "highPoolConfigList")
    public List<PoolConfig> highPoolConfigs;
    @JSONField(name = "closePositionList")
    public List<String> closePositions;
    @JSONField(name = "filterEventList")
    public List<String> filterEvents;
    @JSONField(name = "uploadMissPosition")
    public List<String> uploadMissPositions;
    @JSONField(name = "positionAdTypeConfigs")
    public List<AdPositionConfig> positionAdTypeConfigs;
    /**
     * This is a boxed Integer, so it stays null when the key is absent from the JSON, unlike the
     * primitive int fields below, which default to 0.
     */
    @JSONField(name = "uploadRate")
    public Integer uploadRate;
    @JSONField(name = "isUserMustang")
    public boolean isUserMustang;
    @JSONField(name = "uploadMarkStatus")
    public int uploadMarkStatus;
    @JSONField(name = "bidCacheTime")
    public int bidCacheTime;
    @JSONField(name = "bidCacheLimit")
    public int bidCacheLimit;
    @JSONField(name = "projectId")
    public String projectId;
    @JSONField(name = "wiPrice")
    public String wiPrice;
    @JSONField(name = "faPrice")
    public String faPrice;
    @JSONField(name = "appSourceConfig")
    public String appSourceConfig;
    /**
     * Unlike their neighbours, extraCount and bidCounter carry no JSONField annotation, so no
     * explicit JSON key is bound to them.
     */
    public int extraCount;
    public BidCounter bidCounter;
    @JSONField(name = "ksMediaId")
    public String ksMediaId;
    @JSONField(name = "ip")
    public String ip;


    @JSONField(name = "impressionLimits")
    public List<ImpressionLimit> impressionLimits;


    /**
     * Per ad-position-type impression limits, where each entry pairs a position type with the
     * platforms restricted for it.
     */
    public static final class ImpressionLimit {
        /**
         * 广告位类型
         */
        @JSONField(name = "adPositionType")
        public String adPositionType;

        /**
         * 广告平台列表
         */
        @JSONField(name = "platformLimits")
        public List<PlatformLimit> platformLimits;
    }

    public static final class PlatformLimit {
        /**
         * 广告商名称
         */
        @JSONField(name = "limitedPlatform")
        public String limitedPlatform;

        /**
         * 是否限制竞价
         */
        @JSONField(name = "limitedBidding")
        public boolean limitedBidding;

        /**
         * 限制时间
         */
        @JSONField(name = "limitedTime")
        public int limitedTime;


    }

    public static class AdPositionConfig {
        /**
         * Marked deprecated but still bound to the JSON key id; it stays 0 when the config is
         * built through createDefault.
         */
        @JSONField(name = "id")
        @Deprecated
        public int positionId;

        @JSONField(name = "adType")
        public int adType;

        @JSONField(name = "expireTime")
        public int expireTime;

        @JSONField(name = "overTime")
        public int overTime;

        /**
         * Builds a fallback config with expireTime 30 and overTime 5000, while positionId and
         * adType keep their int default of 0.
         */
        public static AdPositionConfig createDefault() {
            AdPositionConfig config = new AdPositionConfig();
            config.expireTime = 30;
            config.overTime = 5000;
            return config;
        }
    }

    public static class PoolConfig {
        @JSONField(name = "poolId")
        public String poolId;

        /**
         * The JSON key is singular, but it holds the list of position ids that belong to this
         * pool.
         */
        @JSONField(name = "positionId")
        public List<String> positionIds;
        @JSONField(name = "adType")
        public int adType;
    }

    /**
     * Five independent counters with no JSON mapping; all of them start at 0 when the object is
     * created.
     */
    public static class BidCounter {
        public int firstCount;
        public int secondCount;
        public int thirdCount;
        public int fourthCount;
        public int fifthCount;
    }

    public static class AdFreqConfig {
        /**
         * 高价广告后台通知
         */
        @JSONField(name = "highPriceBackendNotify")
        public int highPriceBackendNotify;

        /**
         * 是否合并
         */
        @JSONField(name = "mergeStatus")
        public boolean mergeStatus;
        /**
         * 高价广告未展示回收开关
         */
        @JSONField(name = "highPriceUnshowRecycleStatus")
        public int highPriceUnshowRecycleStatus;
        @JSONField(name = "firstUnshowRecycleStatus")
        public int firstUnshowRecycleStatus;
        /**
         * 是否启用客户端竞价
         */
        @JSONField(name = "clientBid")
        public boolean clientBid;
        /**
         * 是否启用竞价缓存
         */
        @JSONField(name = "bidCacheStatus")
        public boolean bidCacheStatus;

        /**
         * This is a boxed Double, so an absent shareEcpm stays null rather than 0.0; check it for
         * null before unboxing.
         */
        @JSONField(name = "shareEcpm")
        public Double shareEcpm;
        @JSONField(name = "shareStatus")
        public boolean shareStatus;
        @JSONField(name = "freqAdIdCeil")
        public int freqAdIdCeil;
        @JSONField(name = "freqTime")
        public int freqTime;

        /**
         * 填充跳过比例
         */
        @JSONField(name = "fillSkipRate")
        public int fillSkipRate;
        /**
         * 填充人群
         */
        @JSONField(name = "fillAudience")
        public ArrayList<String> fillAudience;

        @JSONField(name = "highPriceCacheTime")
        public int highPriceCacheTime;

        /**
         * 不使用共享池的广告位列表
         */
        @JSONField(name = "unusedSharePoolPositionList")
        public List<String> unusedSharePoolPositions;

        /**
         * 高价广告未展示回收字段
         */
        @JSONField(name = "highPriceUnShowRecycleFields")
        public List<EcpmInfo> highPriceUnShowRecycleFields;
    }

    public static class EcpmInfo {
        /**
         * ECPM
         */
        @JSONField(name = "ecpm")
        public Double ecpm;
        /**
         * 广告位类型
         */
        @JSONField(name = "positionType")
        public int positionType;
    }

    /**
     * Builds a delimited string from a decoded opening token, then each element's toString
     * followed by a decoded separator token, then a decoded closing token. Because the separator
     * follows every element, a separator also follows the last one. For a null or empty list, the
     * result is just the opening token followed by the closing token. A null element would throw a
     * NullPointerException at toString.
     */
    public static String listToString(List<?> list) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringDecoder.decode("dg=="));
        if (list != null && list.size() > 0) {
            for (Object o : list) {
                stringBuilder.append(o.toString()).append(StringDecoder.decode("ARE="));
            }
        }
        return stringBuilder.append(StringDecoder.decode("cA==")).toString();
    }
}
