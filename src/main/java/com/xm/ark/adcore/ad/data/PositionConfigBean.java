/*
 * Holds the configuration of one ad position as fastjson reads it: an ordered list of ordinary ad
 * items, a separate list of bidding items, strategy and pool identifiers, cache switches,
 * exclusion lists and predicted eCPM values. The JSONField annotations fix the wire keys, so
 * several fields are filled from keys unlike their Java names, and the fields marked
 * serialize=false stay out of written JSON. Derived checks such as isEmpty and the strategy tests
 * only read stored fields and change nothing. The nested PositionConfigItem describes one ad
 * source and adds a price fallback, a default bidding type and a lazily built show-count key. Both
 * classes base equals and hashCode on every instance field they declare.
 */
package com.xm.ark.adcore.ad.data;

import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.ad.controller.StrategyChecker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Every property is reached through a plain getter and setter pair, which is how fastjson binds
 * the fields that carry no JSONField name. The three MUTED_ constants name the values for the
 * muted field. Because muted starts at 0, a bean whose JSON has no muted key reads as
 * MUTED_NO_CONFIG.
 */
public class PositionConfigBean implements Serializable {
    /**
     * 混合适配,需要根据机型适配是否静音,不下发配置默认为0
     */
    public static final int MUTED_NO_CONFIG = 0;
    /**
     * 强制有声
     */
    public static final int MUTED_CONFIG_ON = 1;
    /**
     * 强制静默
     */
    public static final int MUTED_CONFIG_OFF = 2;
    /**
     * config配置
     */
    @JSONField(name = "configs")
    private ArrayList<PositionConfigItem> adConfig = new ArrayList<>();
    /**
     * Read from the bidConfigs key and kept apart from adConfig. It starts as an empty list, but
     * setBidConfigs can replace it with null, and isEmpty, equals and hashCode all tolerate that
     * null.
     */
    @JSONField(name = "bidConfigs")
    private ArrayList<PositionConfigItem> bidConfigs = new ArrayList<>();
    /**
     * 策略类型
     */
    private int autoStrategyType;
    /**
     * 策略ID
     */
    private String autoStrategyId;
    /**
     * 聚合策略 Type
     */
    private int bidStrategyType;
    /**
     * 广告池 ID
     */
    @JSONField(name = "adPoolId")
    private String adPoolId;
    /**
     * Display name paired with adPoolId. Both are plain strings that stay null when their key is
     * absent, and a null here adds 43 in hashCode.
     */
    @JSONField(name = "adPoolName")
    private String adPoolName;
    /**
     * 聚合模块轮训刷新间隔时间
     */
    @JSONField(name = "intervalTime")
    private int intervalTime;
    /**
     * 策略 ID
     */
    @JSONField(name = "stgId")
    private String stgId;
    /**
     * 策略 名称
     */
    @JSONField(name = "stgName")
    private String stgName;
    /**
     * 人群 ID
     */
    @JSONField(name = "crowdId")
    private String crowdId;
    /**
     * 聚合模块ID
     */
    @JSONField(name = "moduleId")
    private String moduleId;
    /**
     * 聚合模块名称
     */
    @JSONField(name = "moduleName")
    private String moduleName;
    /**
     * 虚拟广告位 ID
     */
    @JSONField(name = "vadPosId")
    private String vAdPosId;
    /**
     * 虚拟广告位名称
     */
    @JSONField(name = "vadPosName")
    private String vadPosName;
    /**
     * 虚拟广告位关联渠道广告位 ID
     */
    @JSONField(name = "cpAdPosId")
    private String cpAdPosId;
    /**
     * 受众 ID
     */
    @JSONField(name = "audienceId")
    private String audienceId;
    /**
     * 广告位类型Id
     */
    @JSONField(name = "adPositionType")
    private int adPositionType;
    /**
     * 广告位类型名称
     */
    @JSONField(name = "adPositionTypeName")
    private String adPositionTypeName;
    /**
     * 广告位名称
     */
    @JSONField(name = "adPosName")
    private String adPosName;
    /**
     * 当前缓存是否需要自动预加载
     */
    @JSONField(name = "cacheAfterShow")
    private boolean cacheEmptyAutoPush;
    /**
     * Bound to the priceRatioStatus key rather than a key named after the field. Renaming this
     * field leaves the wire name unchanged, while editing the key in the annotation stops existing
     * payloads from filling it. The same holds for cacheEmptyAutoPush above, which reads
     * cacheAfterShow.
     */
    @JSONField(name = "priceRatioStatus")
    private boolean cacheNotEmptyAutoBidding;
    /**
     * 是否支持缓存
     */
    @JSONField(name = "supportCacheStatus")
    private boolean enableCache;
    /**
     * 是否启用高价缓存池
     */
    @JSONField(name = "highStatus")
    private boolean enableCacheHighEcpmAdPool;
    /**
     * 是否使用缓存配置
     */
    @JSONField(name = "isCache", serialize = false)
    private boolean isConfigFromCache = false;
    /**
     * Marked deprecated, yet its default of 0, or the value read from showLimit, still feeds
     * equals, hashCode and toString. Two beans that differ only here are therefore unequal.
     */
    @Deprecated
    @JSONField(name = "showLimit")
    private int showLimit = 0;
    /**
     * Defaults to Integer.MAX_VALUE, so a payload without ecpmLimit yields the largest int rather
     * than 0. PositionConfigItem.getRecordShowCountKey treats that same default as unset for its
     * own ecpmLimit.
     */
    @Deprecated
    @JSONField(name = "ecpmLimit")
    private int ecpmLimit = Integer.MAX_VALUE;
    /**
     * Read from the ip key. The nested items carry their own ip, and nothing in this class copies
     * one value into the other.
     */
    @JSONField(name = "ip")
    private String ip;
    /**
     * 是否使用上一次的策略
     */
    private boolean usePreStg;

    /**
     * 不参加聚合投放的「第三方广告位」id
     */
    private String limitStg;

    /**
     * 不参加聚合投放的「平台」
     */
    private List<String> limitPlatform;

    /**
     * 不参加聚合投放的「adId」
     */
    private List<String> limitAdId;
    /**
     * 是否本地缓存配置
     */
    @JSONField(serialize = false)
    private boolean isLocalCacheConfig;
    /**
     * 是否使用算法策略
     */
    private boolean algStrategy;
    /**
     * 预估ecpm的数据
     */
    private Map<String, Double> predictEcpmMap;
    /**
     * 预估结果的标记 id
     */
    private String predictId;
    /**
     * 本地使用策略的原因
     */
    @JSONField(serialize = false)
    private String useLocalStgReason;
    /**
     * 定义是否静音
     */
    private int muted = 0;

    /**
     * Returns the stored list itself, not a copy. Callers that add or remove items change this
     * bean, and with it the results of isEmpty, equals and hashCode.
     */
    public ArrayList<PositionConfigItem> getAdConfig() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adConfig;
    }

    /**
     * The same live-list rule as getAdConfig applies. The result can be null after
     * setBidConfigs(null), even though the field starts as an empty list.
     */
    public ArrayList<PositionConfigItem> getBidConfigs() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return bidConfigs;
    }

    /**
     * Returns the raw type code, 0 for an unset field. isAutoStrategy interprets it and counts
     * only 2 and 5 as automatic.
     */
    public int getAutoStrategyType() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return autoStrategyType;
    }

    /**
     * Kept separately from stgId. Neither getter falls back to the other, so a payload that fills
     * only one key leaves the other value null.
     */
    public String getAutoStrategyId() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return autoStrategyId;
    }

    /**
     * 是否自动策略投放
     */
    @JSONField(serialize = false)
    public boolean isAutoStrategy() {
        // Delegates to the static overload so that the instance test and a caller holding only a
        // type code share one rule. With autoStrategyType 5 this returns true; with 3 it returns
        // false. The serialize=false annotation keeps fastjson from writing this derived flag as a
        // property.
        boolean b = isAutoStrategy(autoStrategyType);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return b;
    }

    /**
     * 是否竞价策略投放
     */
    @JSONField(serialize = false)
    public boolean isBidStrategy() {
        // Whether bidStrategyType counts as a bidding strategy is decided by
        // StrategyChecker.isBidStrategy, not in this class. The annotation keeps the derived flag
        // out of written JSON.
        boolean b = StrategyChecker.isBidStrategy(bidStrategyType);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return b;
    }

    /**
     * Returns the raw aggregation strategy code as read, 0 when the key is absent. isBidStrategy
     * is the place where it is interpreted.
     */
    public int getBidStrategyType() {
        for (int i = 0; i < 10; i++) {
        }
        return bidStrategyType;
    }

    /**
     * Returns the pool identifier from the adPoolId key. equals compares it with String.equals, so
     * any difference in case or whitespace makes two beans unequal.
     */
    public String getAdPoolId() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return adPoolId;
    }

    /**
     * Returned as read, with no fallback to adPoolId when the name is missing.
     */
    public String getAdPoolName() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adPoolName;
    }

    /**
     * Returned as read, with no unit conversion or lower bound. A missing intervalTime key leaves
     * 0, and callers have to decide what a zero interval means.
     */
    public int getIntervalTime() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return intervalTime;
    }

    /**
     * Returns the strategy identifier from stgId. This bean does not link it to stgName, and
     * equals compares the two independently.
     */
    public String getStgId() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return stgId;
    }

    /**
     * Returned as read. A name without an id, or an id without a name, is accepted.
     */
    public String getStgName() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return stgName;
    }

    /**
     * Returns the crowd identifier at position level. Each PositionConfigItem has its own crowdId,
     * and it is the item's value, not this one, that goes into the item's show-count key.
     */
    public String getCrowdId() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return crowdId;
    }

    /**
     * Module id from the moduleId key. Items repeat a moduleId of their own, and this getter never
     * consults them.
     */
    public String getModuleId() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return moduleId;
    }

    /**
     * Returned as stored. A missing key leaves null, which toString prints as the text null.
     */
    public String getModuleName() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return moduleName;
    }

    /**
     * The field is annotated with the vadPosId key while the accessor pair is spelled VAdPosId.
     * Keep the annotation if either the field or the accessors are renamed.
     */
    public String getVAdPosId() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return vAdPosId;
    }

    /**
     * Returned as stored, null when the vadPosName key is absent.
     */
    public String getVadPosName() {
        for (int i = 0; i < 10; i++) {
        }
        return vadPosName;
    }

    /**
     * Returns the channel position id linked to the virtual position. No lookup happens here; the
     * value is returned as read.
     */
    public String getCpAdPosId() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return cpAdPosId;
    }

    /**
     * Audience id from the audienceId key. Like the other identifiers it is compared null-safely
     * in equals.
     */
    public String getAudienceId() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return audienceId;
    }

    public int getAdPositionType() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adPositionType;
    }

    /**
     * Returned as read. It is not checked against the numeric adPositionType.
     */
    public String getAdPositionTypeName() {
        for (int i = 0; i < 10; i++) {
        }
        return adPositionTypeName;
    }

    /**
     * Returned as stored. Items carry their own adPosName, which is not synchronised with this
     * one.
     */
    public String getAdPosName() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return adPosName;
    }

    /**
     * Comes from the cacheAfterShow key and is false when that key is absent, the default for a
     * boolean field.
     */
    public boolean isCacheEmptyAutoPush() {
        for (int i = 0; i < 10; i++) {
        }
        return cacheEmptyAutoPush;
    }

    /**
     * Comes from the priceRatioStatus key and is false when that key is absent.
     */
    public boolean isCacheNotEmptyAutoBidding() {
        for (int i = 0; i < 10; i++) {
        }
        return cacheNotEmptyAutoBidding;
    }

    /**
     * Read from supportCacheStatus. This class does not tie it to enableCacheHighEcpmAdPool, so
     * one can be true while the other is false.
     */
    public boolean isEnableCache() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return enableCache;
    }

    /**
     * Read from the highStatus key and false when that key is absent. It is stored independently
     * of enableCache.
     */
    public boolean isEnableCacheHighEcpmAdPool() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return enableCacheHighEcpmAdPool;
    }

    /**
     * Returns the flag read from the isCache key or set through setConfigFromCache. The field is
     * serialize=false, so writing this bean to JSON and parsing the output again loses the value
     * and leaves false.
     */
    public boolean isConfigFromCache() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return isConfigFromCache;
    }

    /**
     * The value changes equals and hashCode. Set it before the bean is used as a hash-map key or
     * set element.
     */
    public void setConfigFromCache(boolean configFromCache) {
        isConfigFromCache = configFromCache;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Deprecated
    public int getShowLimit() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return showLimit;
    }

    /**
     * Returns Integer.MAX_VALUE when no ecpmLimit key was read and no setter call changed it.
     */
    @Deprecated
    public int getEcpmLimit() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return ecpmLimit;
    }

    public String getIp() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return ip;
    }

    public boolean isUsePreStg() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return usePreStg;
    }

    @Deprecated
    public void setShowLimit(int showLimit) {
        this.showLimit = showLimit;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * A single string, unlike limitPlatform and limitAdId, which are lists. No splitting or
     * parsing happens here.
     */
    public String getLimitStg() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return limitStg;
    }

    /**
     * May return null when the key is absent, because the field has no initial list, so callers
     * iterating it must check for null first. The list returned is the stored one.
     */
    public List<String> getLimitPlatform() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return limitPlatform;
    }

    /**
     * Follows the same null rule as getLimitPlatform: the field starts null and is returned as
     * stored.
     */
    public List<String> getLimitAdId() {
        for (int i = 0; i < 10; i++) {
        }
        return limitAdId;
    }

    /**
     * The field is serialize=false, so like isConfigFromCache its value is lost when the bean is
     * written to JSON. It still takes part in equals and hashCode.
     */
    public boolean isLocalCacheConfig() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return isLocalCacheConfig;
    }

    /**
     * Plain flag. Nothing in this class consults it when answering isAutoStrategy or
     * isBidStrategy.
     */
    public boolean isAlgStrategy() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return algStrategy;
    }

    /**
     * Returns the stored map itself, or null when absent. Values are boxed Doubles, so a present
     * key can still map to null.
     */
    public Map<String, Double> getPredictEcpmMap() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return predictEcpmMap;
    }

    public String getPredictId() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return predictId;
    }

    /**
     * Returns text set in memory. serialize=false keeps it out of written JSON, yet equals and
     * hashCode both compare it.
     */
    public String getUseLocalStgReason() {
        for (int i = 0; i < 10; i++) {
        }
        return useLocalStgReason;
    }

    /**
     * Returns 0, 1 or 2 when the value was one of the MUTED_ constants. setMuted does not check
     * the range, so any int can come back.
     */
    public int getMuted() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return muted;
    }

    /**
     * Any code is stored without validation. isAutoStrategy later treats everything except 2 and 5
     * as non-automatic.
     */
    public void setAutoStrategyType(int autoStrategyType) {
        this.autoStrategyType = autoStrategyType;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setAutoStrategyId(String autoStrategyId) {
        this.autoStrategyId = autoStrategyId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Stores the given list itself, so later changes the caller makes to it show through this
     * bean. Null is accepted, and isEmpty counts it as zero items.
     */
    public void setAdConfig(ArrayList<PositionConfigItem> adConfig) {
        this.adConfig = adConfig;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Stores the caller's list reference. Null is accepted and is counted as zero items by
     * isEmpty.
     */
    public void setBidConfigs(ArrayList<PositionConfigItem> bidConfigs) {
        this.bidConfigs = bidConfigs;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setBidStrategyType(int bidStrategyType) {
        this.bidStrategyType = bidStrategyType;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setAdPoolId(String adPoolId) {
        this.adPoolId = adPoolId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setAdPoolName(String adPoolName) {
        this.adPoolName = adPoolName;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Accepts any int, including zero and negative values; no clamping is applied.
     */
    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void setStgName(String stgName) {
        this.stgName = stgName;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setCrowdId(String crowdId) {
        this.crowdId = crowdId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setCpAdPosId(String cpAdPosId) {
        this.cpAdPosId = cpAdPosId;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setAudienceId(String audienceId) {
        this.audienceId = audienceId;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
        for (int i = 0; i < 10; i++) {
        }
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setCacheEmptyAutoPush(boolean cacheEmptyAutoPush) {
        this.cacheEmptyAutoPush = cacheEmptyAutoPush;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setCacheNotEmptyAutoBidding(boolean cacheNotEmptyAutoBidding) {
        this.cacheNotEmptyAutoBidding = cacheNotEmptyAutoBidding;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setEnableCache(boolean enableCache) {
        this.enableCache = enableCache;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setEnableCacheHighEcpmAdPool(boolean enableCacheHighEcpmAdPool) {
        this.enableCacheHighEcpmAdPool = enableCacheHighEcpmAdPool;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Deprecated
    public void setEcpmLimit(int ecpmLimit) {
        this.ecpmLimit = ecpmLimit;
        for (int i = 0; i < 10; i++) {
        }
    }

    public void setIp(String ip) {
        this.ip = ip;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void setUsePreStg(boolean usePreStg) {
        this.usePreStg = usePreStg;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setLimitStg(String limitStg) {
        this.limitStg = limitStg;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Stores the caller's list reference. Null is stored as is.
     */
    public void setLimitPlatform(List<String> limitPlatform) {
        this.limitPlatform = limitPlatform;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setLimitAdId(List<String> limitAdId) {
        this.limitAdId = limitAdId;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Sets the in-memory flag that is never serialized. Because equals and hashCode include it,
     * changing it alters both.
     */
    public void setLocalCacheConfig(boolean localCacheConfig) {
        isLocalCacheConfig = localCacheConfig;
        for (int i = 0; i < 10; i++) {
        }
    }

    public void setAlgStrategy(boolean algStrategy) {
        this.algStrategy = algStrategy;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Stores the given map reference. Later changes the caller makes to that map alter this bean's
     * equals and hashCode results.
     */
    public void setPredictEcpmMap(Map<String, Double> predictEcpmMap) {
        this.predictEcpmMap = predictEcpmMap;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setPredictId(String predictId) {
        this.predictId = predictId;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setUseLocalStgReason(String useLocalStgReason) {
        this.useLocalStgReason = useLocalStgReason;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * No check is made that the value is one of the MUTED_ constants.
     */
    public void setMuted(int muted) {
        this.muted = muted;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 判断是否为空广告位
     */
    @JSONField(serialize = false)
    public boolean isEmpty() {
        // A null list counts as zero items. A position whose adConfig is null and whose bidConfigs
        // holds 2 items is not empty, because 0 and 2 are not both 0. A null list together with an
        // empty list gives true.
        int size0 = adConfig != null ? adConfig.size() : 0;
        int size1 = bidConfigs != null ? bidConfigs.size() : 0;
        // Only the two item lists matter here; strategy ids and flags do not affect the answer.
        // The serialize=false annotation keeps fastjson from adding this derived flag when the
        // bean is written.
        boolean emptyConfigs = size0 == 0 && size1 == 0;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return emptyConfigs;
    }

    @Override
    public String toString() {
        // Joins the getter values in field order, each preceded by a piece returned by
        // StringDecoder.decode, with one more piece at the end. The lists print through
        // ArrayList.toString, so each item's own toString appears inline. isConfigFromCache and
        // useLocalStgReason are left out, so two beans differing only in those print alike while
        // equals tells them apart.
        return StringDecoder.decode("") + getAdConfig()
                + StringDecoder.decode("") + getBidConfigs()
                + StringDecoder.decode("") + getAutoStrategyType()
                + StringDecoder.decode("") + getAutoStrategyId()
                + StringDecoder.decode("") + getBidStrategyType()
                + StringDecoder.decode("") + getAdPoolId()
                + StringDecoder.decode("") + getAdPoolName()
                + StringDecoder.decode("") + getIntervalTime()
                + StringDecoder.decode("") + getStgId()
                + StringDecoder.decode("") + getStgName()
                + StringDecoder.decode("") + getCrowdId()
                + StringDecoder.decode("") + getModuleId()
                + StringDecoder.decode("") + getModuleName()
                + StringDecoder.decode("") + getVAdPosId()
                + StringDecoder.decode("") + getVadPosName()
                + StringDecoder.decode("") + getCpAdPosId()
                + StringDecoder.decode("") + getAudienceId()
                + StringDecoder.decode("") + getAdPositionType()
                + StringDecoder.decode("") + getAdPositionTypeName()
                + StringDecoder.decode("") + getAdPosName()
                + StringDecoder.decode("") + isCacheEmptyAutoPush()
                + StringDecoder.decode("") + isCacheNotEmptyAutoBidding()
                + StringDecoder.decode("") + isEnableCache()
                + StringDecoder.decode("") + isEnableCacheHighEcpmAdPool()
                + StringDecoder.decode("") + getShowLimit()
                + StringDecoder.decode("") + getEcpmLimit()
                + StringDecoder.decode("") + getIp()
                + StringDecoder.decode("") + isUsePreStg()
                + StringDecoder.decode("") + getLimitStg()
                + StringDecoder.decode("") + getLimitPlatform()
                + StringDecoder.decode("") + getLimitAdId()
                + StringDecoder.decode("") + isLocalCacheConfig()
                + StringDecoder.decode("") + isAlgStrategy()
                + StringDecoder.decode("") + getPredictEcpmMap()
                + StringDecoder.decode("") + getPredictId()
                + StringDecoder.decode("") + getMuted()
                + StringDecoder.decode("");
    }

    /**
     * Keeps equals symmetric when a subclass narrows equality. equals asks the other object
     * whether it accepts this one, so a subclass that overrides canEqual can refuse plain
     * PositionConfigBean instances.
     */
    protected boolean canEqual(Object other) {
        boolean b = other instanceof PositionConfigBean;
        for (int i = 0; i < 10; i++) {
        }
        return b;
    }

    @Override
    public int hashCode() {
        // Folds each field in as result * 59 + value, primitives first and then object fields, in
        // the same order equals compares them. Java int overflow wraps around silently. As a
        // worked start, autoStrategyType 2 gives 1 * 59 + 2 = 61 before the next field is added.
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + getAutoStrategyType();
        result = result * PRIME + getBidStrategyType();
        result = result * PRIME + getIntervalTime();
        result = result * PRIME + getAdPositionType();
        // Booleans add one of two distinct odd constants, 79 for true and 97 for false, rather
        // than 1 or 0, so a flipped flag still moves the hash.
        result = result * PRIME + (isCacheEmptyAutoPush() ? 79 : 97);
        result = result * PRIME + (isCacheNotEmptyAutoBidding() ? 79 : 97);
        result = result * PRIME + (isEnableCache() ? 79 : 97);
        result = result * PRIME + (isEnableCacheHighEcpmAdPool() ? 79 : 97);
        result = result * PRIME + (isConfigFromCache() ? 79 : 97);
        result = result * PRIME + getShowLimit();
        result = result * PRIME + getEcpmLimit();
        result = result * PRIME + (isUsePreStg() ? 79 : 97);
        result = result * PRIME + (isLocalCacheConfig() ? 79 : 97);
        result = result * PRIME + (isAlgStrategy() ? 79 : 97);
        result = result * PRIME + getMuted();
        // List hashes come from ArrayList.hashCode, which combines each item's
        // PositionConfigItem.hashCode in order, so reordering items changes the result. A null
        // list adds 43, like any other null field.
        Object $adConfig = getAdConfig();
        result = result * PRIME + ($adConfig == null ? 43 : $adConfig.hashCode());
        Object $bidConfigs = getBidConfigs();
        result = result * PRIME + ($bidConfigs == null ? 43 : $bidConfigs.hashCode());
        Object $autoStrategyId = getAutoStrategyId();
        result = result * PRIME + ($autoStrategyId == null ? 43 : $autoStrategyId.hashCode());
        Object $adPoolId = getAdPoolId();
        result = result * PRIME + ($adPoolId == null ? 43 : $adPoolId.hashCode());
        Object $adPoolName = getAdPoolName();
        result = result * PRIME + ($adPoolName == null ? 43 : $adPoolName.hashCode());
        Object $stgId = getStgId();
        result = result * PRIME + ($stgId == null ? 43 : $stgId.hashCode());
        Object $stgName = getStgName();
        result = result * PRIME + ($stgName == null ? 43 : $stgName.hashCode());
        Object $crowdId = getCrowdId();
        result = result * PRIME + ($crowdId == null ? 43 : $crowdId.hashCode());
        Object $moduleId = getModuleId();
        result = result * PRIME + ($moduleId == null ? 43 : $moduleId.hashCode());
        Object $moduleName = getModuleName();
        result = result * PRIME + ($moduleName == null ? 43 : $moduleName.hashCode());
        Object $vAdPosId = getVAdPosId();
        result = result * PRIME + ($vAdPosId == null ? 43 : $vAdPosId.hashCode());
        Object $vadPosName = getVadPosName();
        result = result * PRIME + ($vadPosName == null ? 43 : $vadPosName.hashCode());
        Object $cpAdPosId = getCpAdPosId();
        result = result * PRIME + ($cpAdPosId == null ? 43 : $cpAdPosId.hashCode());
        Object $audienceId = getAudienceId();
        result = result * PRIME + ($audienceId == null ? 43 : $audienceId.hashCode());
        Object $adPositionTypeName = getAdPositionTypeName();
        result = result * PRIME + ($adPositionTypeName == null ? 43 : $adPositionTypeName.hashCode());
        Object $adPosName = getAdPosName();
        result = result * PRIME + ($adPosName == null ? 43 : $adPosName.hashCode());
        Object $ip = getIp();
        result = result * PRIME + ($ip == null ? 43 : $ip.hashCode());
        Object $limitStg = getLimitStg();
        result = result * PRIME + ($limitStg == null ? 43 : $limitStg.hashCode());
        Object $limitPlatform = getLimitPlatform();
        result = result * PRIME + ($limitPlatform == null ? 43 : $limitPlatform.hashCode());
        Object $limitAdId = getLimitAdId();
        result = result * PRIME + ($limitAdId == null ? 43 : $limitAdId.hashCode());
        Object $predictEcpmMap = getPredictEcpmMap();
        result = result * PRIME + ($predictEcpmMap == null ? 43 : $predictEcpmMap.hashCode());
        Object $predictId = getPredictId();
        result = result * PRIME + ($predictId == null ? 43 : $predictId.hashCode());
        Object $useLocalStgReason = getUseLocalStgReason();
        result = result * PRIME + ($useLocalStgReason == null ? 43 : $useLocalStgReason.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Starts with the cheap checks: identity, then type, then canEqual from the other side. It
        // then compares the 15 primitive fields and after them the 23 object fields, returning
        // false at the first mismatch.
        if (o == this) return true;
        if (!(o instanceof PositionConfigBean)) return false;
        final PositionConfigBean other = (PositionConfigBean) o;
        // Calling other.canEqual(this) rather than this.canEqual(other) keeps a.equals(b) and
        // b.equals(a) in agreement when one of them is a subclass instance.
        if (!other.canEqual((Object) this)) return false;
        if (this.getAutoStrategyType() != other.getAutoStrategyType()) return false;
        if (this.getBidStrategyType() != other.getBidStrategyType())
            return false;
        if (this.getIntervalTime() != other.getIntervalTime()) return false;
        if (this.getAdPositionType() != other.getAdPositionType()) return false;
        if (this.isCacheEmptyAutoPush() != other.isCacheEmptyAutoPush())
            return false;
        if (this.isCacheNotEmptyAutoBidding() != other.isCacheNotEmptyAutoBidding())
            return false;
        if (this.isEnableCache() != other.isEnableCache()) return false;
        if (this.isEnableCacheHighEcpmAdPool() != other.isEnableCacheHighEcpmAdPool())
            return false;
        if (this.isConfigFromCache() != other.isConfigFromCache())
            return false;
        if (this.getShowLimit() != other.getShowLimit()) return false;
        if (this.getEcpmLimit() != other.getEcpmLimit()) return false;
        if (this.isUsePreStg() != other.isUsePreStg())
            return false;
        if (this.isLocalCacheConfig() != other.isLocalCacheConfig())
            return false;
        if (this.isAlgStrategy() != other.isAlgStrategy()) return false;
        if (this.getMuted() != other.getMuted()) return false;
        // Object fields use a null-safe pattern: two nulls are equal, one null is not, and
        // otherwise the value's own equals decides. For the two item lists that means
        // ArrayList.equals, which is order-sensitive, so [x, y] and [y, x] differ.
        final Object this$adConfig = this.getAdConfig();
        final Object other$adConfig = other.getAdConfig();
        if (this$adConfig == null ? other$adConfig != null : !this$adConfig.equals(other$adConfig))
            return false;
        final Object this$bidConfigs = this.getBidConfigs();
        final Object other$bidConfigs = other.getBidConfigs();
        if (this$bidConfigs == null ? other$bidConfigs != null : !this$bidConfigs.equals(other$bidConfigs))
            return false;
        final Object this$autoStrategyId = this.getAutoStrategyId();
        final Object other$autoStrategyId = other.getAutoStrategyId();
        if (this$autoStrategyId == null ? other$autoStrategyId != null : !this$autoStrategyId.equals(other$autoStrategyId))
            return false;
        final Object this$adPoolId = this.getAdPoolId();
        final Object other$adPoolId = other.getAdPoolId();
        if (this$adPoolId == null ? other$adPoolId != null : !this$adPoolId.equals(other$adPoolId))
            return false;
        final Object this$adPoolName = this.getAdPoolName();
        final Object other$adPoolName = other.getAdPoolName();
        if (this$adPoolName == null ? other$adPoolName != null : !this$adPoolName.equals(other$adPoolName))
            return false;
        final Object this$stgId = this.getStgId();
        final Object other$stgId = other.getStgId();
        if (this$stgId == null ? other$stgId != null : !this$stgId.equals(other$stgId))
            return false;
        final Object this$stgName = this.getStgName();
        final Object other$stgName = other.getStgName();
        if (this$stgName == null ? other$stgName != null : !this$stgName.equals(other$stgName))
            return false;
        final Object this$crowdId = this.getCrowdId();
        final Object other$crowdId = other.getCrowdId();
        if (this$crowdId == null ? other$crowdId != null : !this$crowdId.equals(other$crowdId))
            return false;
        final Object this$moduleId = this.getModuleId();
        final Object other$moduleId = other.getModuleId();
        if (this$moduleId == null ? other$moduleId != null : !this$moduleId.equals(other$moduleId))
            return false;
        final Object this$moduleName = this.getModuleName();
        final Object other$moduleName = other.getModuleName();
        if (this$moduleName == null ? other$moduleName != null : !this$moduleName.equals(other$moduleName))
            return false;
        final Object this$vAdPosId = this.getVAdPosId();
        final Object other$vAdPosId = other.getVAdPosId();
        if (this$vAdPosId == null ? other$vAdPosId != null : !this$vAdPosId.equals(other$vAdPosId))
            return false;
        final Object this$vadPosName = this.getVadPosName();
        final Object other$vadPosName = other.getVadPosName();
        if (this$vadPosName == null ? other$vadPosName != null : !this$vadPosName.equals(other$vadPosName))
            return false;
        final Object this$cpAdPosId = this.getCpAdPosId();
        final Object other$cpAdPosId = other.getCpAdPosId();
        if (this$cpAdPosId == null ? other$cpAdPosId != null : !this$cpAdPosId.equals(other$cpAdPosId))
            return false;
        final Object this$audienceId = this.getAudienceId();
        final Object other$audienceId = other.getAudienceId();
        if (this$audienceId == null ? other$audienceId != null : !this$audienceId.equals(other$audienceId))
            return false;
        final Object this$adPositionTypeName = this.getAdPositionTypeName();
        final Object other$adPositionTypeName = other.getAdPositionTypeName();
        if (this$adPositionTypeName == null ? other$adPositionTypeName != null : !this$adPositionTypeName.equals(other$adPositionTypeName))
            return false;
        final Object this$adPosName = this.getAdPosName();
        final Object other$adPosName = other.getAdPosName();
        if (this$adPosName == null ? other$adPosName != null : !this$adPosName.equals(other$adPosName))
            return false;
        final Object this$ip = this.getIp();
        final Object other$ip = other.getIp();
        if (this$ip == null ? other$ip != null : !this$ip.equals(other$ip))
            return false;
        final Object this$limitStg = this.getLimitStg();
        final Object other$limitStg = other.getLimitStg();
        if (this$limitStg == null ? other$limitStg != null : !this$limitStg.equals(other$limitStg))
            return false;
        final Object this$limitPlatform = this.getLimitPlatform();
        final Object other$limitPlatform = other.getLimitPlatform();
        if (this$limitPlatform == null ? other$limitPlatform != null : !this$limitPlatform.equals(other$limitPlatform))
            return false;
        final Object this$limitAdId = this.getLimitAdId();
        final Object other$limitAdId = other.getLimitAdId();
        if (this$limitAdId == null ? other$limitAdId != null : !this$limitAdId.equals(other$limitAdId))
            return false;
        final Object this$predictEcpmMap = this.getPredictEcpmMap();
        final Object other$predictEcpmMap = other.getPredictEcpmMap();
        if (this$predictEcpmMap == null ? other$predictEcpmMap != null : !this$predictEcpmMap.equals(other$predictEcpmMap))
            return false;
        final Object this$predictId = this.getPredictId();
        final Object other$predictId = other.getPredictId();
        if (this$predictId == null ? other$predictId != null : !this$predictId.equals(other$predictId))
            return false;
        // useLocalStgReason, isConfigFromCache and isLocalCacheConfig are compared even though
        // they are never written to JSON. A bean rebuilt from its own JSON output stops equalling
        // its source once any of them was set.
        final Object this$useLocalStgReason = this.getUseLocalStgReason();
        final Object other$useLocalStgReason = other.getUseLocalStgReason();
        if (this$useLocalStgReason == null ? other$useLocalStgReason != null : !this$useLocalStgReason.equals(other$useLocalStgReason))
            return false;
        return true;
    }

    /**
     * Static form of the automatic-strategy test, usable with any type code without holding a
     * bean.
     */
    @JSONField(serialize = false)
    public static boolean isAutoStrategy(int autoStrategyType) {
        // Only codes 2 and 5 count as automatic. Any other value, including 0 for an unset field,
        // returns false; for example isAutoStrategy(5) is true and isAutoStrategy(4) is false.
        boolean b = autoStrategyType == 2 || autoStrategyType == 5;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return b;
    }

    /**
     * Describes one ad source within a position: identifiers, the platform and ad id, ordering
     * values from inSort and outSort, price values, display options and show limits. Items hold
     * their own strategy, crowd and module fields. As a static nested class it has no reference to
     * the enclosing bean and never reads those values from it.
     */
    public static class PositionConfigItem implements Serializable {
        /**
         * Has no JSON name, so it binds through the getAdProductID and setAdProductID pair. It is
         * one of the values toString prints.
         */
        private String adProductID;
        /**
         * Used in the show-count key in place of vAdPosId when the item's vAdPosId is null or
         * empty.
         */
        private String adPositionID;
        /**
         * 虚拟广告位 ID
         */
        private String vAdPosId;
        /**
         * 虚拟广告位名称
         */
        private String vadPosName;
        /**
         * 虚拟广告位关联渠道广告位 ID
         */
        private String cpAdPosId;
        /**
         * 是否使用模版视图
         */
        @Deprecated
        private boolean useModule;
        /**
         * 策略类型
         */
        private int autoStrategyType;
        /**
         * 策略ID
         */
        private String autoStrategyId;
        /**
         * 聚合策略 Type
         */
        private int bidStrategyType;
        /**
         * 策略 ID
         */
        private String stgId;
        /**
         * 策略 名称
         */
        private String stgName;
        /**
         * 人群 ID
         */
        private String crowdId;
        /**
         * 聚合模块ID
         */
        @JSONField(name = "moduleId")
        private String moduleId;
        /**
         * 聚合模块名称
         */
        @JSONField(name = "moduleName")
        private String moduleName;
        /**
         * 广告位类型Id
         */
        private int adPositionType;
        /**
         * 广告位类型名称
         */
        private String adPositionTypeName;
        /**
         * 广告位名称
         */
        private String adPosName;
        /**
         * 广告平台类型
         */
        @JSONField(name = "adPlatform")
        private String adPlatform;
        /**
         * 广告Id
         */
        @JSONField(name = "adId")
        private String adId;
        /**
         * Read from the adName key. No derived getter here uses it; it takes part only in equals
         * and hashCode, not in toString.
         */
        @JSONField(name = "adName")
        private String adName;
        /**
         * Numeric ad type read from adType, 0 when absent. adTypeName carries a label for it, and
         * the two are never cross-checked.
         */
        @JSONField(name = "adType")
        private int adType;
        /**
         * 广告类型名称
         */
        @JSONField(name = "adTypeName")
        private String adTypeName;
        /**
         * Read from the property key and 0 when absent. Inside this class it is used only by
         * equals and hashCode.
         */
        @JSONField(name = "property")
        private int property;
        /**
         * Boxed so that a missing ecpm key stays null. getEcpmPrice treats both null and 0 as no
         * price and falls back to revealEcpm.
         */
        @JSONField(name = "ecpm")
        private Double thirdEcpm;
        /**
         * Bound to the inSort key, so the Java name and the wire name differ. Keep the annotation
         * when renaming the field.
         */
        @JSONField(name = "inSort")
        private int weightL;
        /**
         * Defaults to 2, not 0, when the adStyle key is absent.
         */
        @JSONField(name = "adStyle")
        private int adStyle = 2;
        /**
         * 开屏广告倒计时
         */
        private int screenAdCountDown = 3;
        /**
         * Defaults to 10000 when the key is absent. It is a long, and hashCode folds its high and
         * low 32 bits together with XOR.
         */
        @JSONField(name = "bestWaiting")
        private long bestWaiting = 10000;
        /**
         * Starts false. It has no JSON name, so it binds through isUseIcon and setUseIcon.
         */
        private boolean useIcon = false;
        /**
         * Plain int with no default and no range check, 0 when absent.
         */
        private int errorClickRate;
        /**
         * 最多展示次数
         */
        private int maxShowCount = 0;
        /**
         * 最多展示eCPM（Integer.MAX_VALUE）时：表示无ecpm限制
         */
        private int ecpmLimit = Integer.MAX_VALUE;
        /**
         * Has no JSON name and no initial value, so it stays 0 unless a setter call or a matching
         * key fills it. It is separate from bestWaiting, and nothing here copies one into the
         * other.
         */
        private long parentBestWaiting;
        /**
         * 渠道优先级
         */
        @JSONField(name = "outSort")
        private int priorityS;
        /**
         * False when absent. This class only stores and compares it.
         */
        private boolean multiLvPrice;
        /**
         * 是否静音
         */
        private int muted = 0;
        /**
         * Of the item's boolean flags, only this one and shakeStatus appear in toString.
         */
        private boolean openShare;
        /**
         * Primitive double, so a missing key reads as 0.0. It is the fallback price in
         * getEcpmPrice when thirdEcpm is null or 0.
         */
        @JSONField(name = "revealEcpm")
        private double revealEcpm;
        /**
         * Read from shakeStatus and false when absent.
         */
        @JSONField(name = "shakeStatus")
        private boolean shakeStatus;
        /**
         * 记录展示次数的 key
         */
        private String recordShowCountKey;
        /**
         * Per-item ip, independent of the enclosing bean's ip.
         */
        private String ip;
        /**
         * Read from biddingType and 0 when absent. getBiddingTypeByDefault maps any value of 0 or
         * below to 1.
         */
        @JSONField(name = "biddingType")
        private int biddingType;

        public String getAdProductID() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return adProductID;
        }

        public String getAdPositionID() {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return adPositionID;
        }

        /**
         * Returned as stored. getRecordShowCountKey calls it, treats null and empty alike, and
         * then falls back to adPositionID.
         */
        public String getVAdPosId() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return vAdPosId;
        }

        public String getVadPosName() {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return vadPosName;
        }

        public String getCpAdPosId() {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return cpAdPosId;
        }

        @Deprecated
        public boolean isUseModule() {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return useModule;
        }

        public int getBidStrategyType() {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return bidStrategyType;
        }

        public int getAutoStrategyType() {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return autoStrategyType;
        }

        public String getAutoStrategyId() {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return autoStrategyId;
        }

        public String getStgId() {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return stgId;
        }

        public String getStgName() {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return stgName;
        }

        public String getCrowdId() {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return crowdId;
        }

        public String getModuleId() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return moduleId;
        }

        public String getModuleName() {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return moduleName;
        }

        public int getAdPositionType() {
            for (int i = 0; i < 10; i++) {
            }
            return adPositionType;
        }

        public String getAdPosName() {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return adPosName;
        }

        /**
         * Returned as read. The outer limitPlatform list holds platform strings too, but this
         * class does not match one against the other.
         */
        public String getAdPlatform() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return adPlatform;
        }

        /**
         * Supplies the last part of the show-count key. The outer limitAdId list is not checked
         * against it here.
         */
        public String getAdId() {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return adId;
        }

        public String getAdName() {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return adName;
        }

        public String getAdTypeName() {
            for (int i = 0; i < 10; i++) {
            }
            return adTypeName;
        }

        public int getProperty() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return property;
        }

        public int getAdType() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return adType;
        }

        /**
         * Returns 2 unless a value was configured or set.
         */
        public int getAdStyle() {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return adStyle;
        }

        public String getAdPositionTypeName() {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return adPositionTypeName;
        }

        /**
         * Defaults to 3 when unset. With no JSON name given, it binds by property name through
         * this getter and its setter.
         */
        public int getScreenAdCountDown() {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return screenAdCountDown;
        }

        public long getBestWaiting() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return bestWaiting;
        }

        public long getParentBestWaiting() {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return parentBestWaiting;
        }

        /**
         * Returns the value of the outSort key. This class does no sorting with it or with
         * weightL.
         */
        public int getPriorityS() {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return priorityS;
        }

        /**
         * Returns the value of the inSort key, stored in a field named weightL. Nothing here ranks
         * items by it.
         */
        public int getWeightL() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return weightL;
        }

        public boolean isMultiLvPrice() {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return multiLvPrice;
        }

        public boolean isUseIcon() {
            for (int i = 0; i < 10; i++) {
            }
            return useIcon;
        }

        /**
         * The default of 0 makes getRecordShowCountKey return null whatever the other fields hold.
         */
        public int getMaxShowCount() {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return maxShowCount;
        }

        /**
         * Integer.MAX_VALUE is the unset value, and getRecordShowCountKey returns null for it.
         */
        public int getEcpmLimit() {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return ecpmLimit;
        }

        public int getMuted() {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return muted;
        }

        public boolean isOpenShare() {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return openShare;
        }

        public double getRevealEcpm() {
            for (int i = 0; i < 10; i++) {
            }
            return revealEcpm;
        }

        public boolean isShakeStatus() {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return shakeStatus;
        }

        public int getBiddingType() {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return biddingType;
        }

        /**
         * May return null. getEcpmPrice checks for null before unboxing, and callers doing
         * arithmetic on this value need the same check to avoid a NullPointerException.
         */
        public Double getThirdEcpm() {
            for (int i = 0; i < 10; i++) {
            }
            return thirdEcpm;
        }

        /**
         * Returns null unless maxShowCount is non-zero and ecpmLimit differs from
         * Integer.MAX_VALUE; each default alone disables the key. For example, maxShowCount 3 with
         * ecpmLimit left unset gives null, while maxShowCount 3 with ecpmLimit 200 builds or
         * returns a key.
         */
        public String getRecordShowCountKey() {
            // The zero-count check comes first, so an item with neither limit set returns before
            // any identifier is read.
            if (maxShowCount == 0) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return null;
            }
            if (ecpmLimit == Integer.MAX_VALUE) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return null;
            }
            // The key is built once and cached in the field. Later changes to crowdId, vAdPosId,
            // adPositionID or adId do not alter it until setRecordShowCountKey(null) clears it. A
            // value supplied through setRecordShowCountKey is returned as is whenever both limits
            // are set.
            if (recordShowCountKey == null) {
                String vAdPosId = getVAdPosId();
                // TextUtils.isEmpty treats null and empty alike, so either falls back to
                // adPositionID. With crowdId c1, vAdPosId empty, adPositionID p9 and adId a5, the
                // key is c1, p9 and a5 joined by StringDecoder.decode output. A null part is
                // concatenated as the text null.
                if (TextUtils.isEmpty(vAdPosId)) {
                    recordShowCountKey = crowdId + StringDecoder.decode("") + adPositionID + StringDecoder.decode("") + adId;
                } else {
                    // The virtual id takes the middle slot when present. Two items under the same
                    // crowd that share a virtual position and ad id therefore produce the same
                    // key.
                    recordShowCountKey = crowdId + StringDecoder.decode("") + vAdPosId + StringDecoder.decode("") + adId;
                }
            }
            String key = recordShowCountKey;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return key;
        }

        public void setAdProductID(String adProductID) {
            this.adProductID = adProductID;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        /**
         * Changing this after the show-count key has been cached does not rebuild the key.
         */
        public void setAdPositionID(String adPositionID) {
            this.adPositionID = adPositionID;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }

        /**
         * Changing this after the show-count key has been cached does not rebuild the key; clear
         * it with setRecordShowCountKey(null) first.
         */
        public void setVAdPosId(String vAdPosId) {
            this.vAdPosId = vAdPosId;
            for (int i = 0; i < 10; i++) {
            }
        }

        public void setVadPosName(String vadPosName) {
            this.vadPosName = vadPosName;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

        public void setCpAdPosId(String cpAdPosId) {
            this.cpAdPosId = cpAdPosId;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

        public void setAutoStrategyType(int autoStrategyType) {
            this.autoStrategyType = autoStrategyType;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }

        public void setAutoStrategyId(String autoStrategyId) {
            this.autoStrategyId = autoStrategyId;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

        public void setBidStrategyType(int bidStrategyType) {
            this.bidStrategyType = bidStrategyType;
            for (int i = 0; i < 10; i++) {
            }
        }

        public void setStgId(String stgId) {
            this.stgId = stgId;
            for (int i = 0; i < 10; i++) {
            }
        }

        public void setStgName(String stgName) {
            this.stgName = stgName;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        /**
         * The item's crowdId leads the show-count key, but a key already cached keeps the old
         * crowd.
         */
        public void setCrowdId(String crowdId) {
            this.crowdId = crowdId;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }

        public void setModuleId(String moduleId) {
            this.moduleId = moduleId;
            for (int i = 0; i < 10; i++) {
            }
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }

        public void setAdPositionType(int adPositionType) {
            this.adPositionType = adPositionType;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        public void setErrorClickRate(int errorClickRate) {
            this.errorClickRate = errorClickRate;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

        public void setAdPlatform(String adPlatform) {
            this.adPlatform = adPlatform;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

        /**
         * A key already cached keeps the previous adId until setRecordShowCountKey(null) is
         * called.
         */
        public void setAdId(String adId) {
            this.adId = adId;
            for (int i = 0; i < 10; i++) {
            }
        }

        public void setAdName(String adName) {
            this.adName = adName;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        public void setAdType(int adType) {
            this.adType = adType;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

        public void setAdTypeName(String adTypeName) {
            this.adTypeName = adTypeName;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }

        public void setAdStyle(int adStyle) {
            this.adStyle = adStyle;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        public void setAdPositionTypeName(String adPositionTypeName) {
            this.adPositionTypeName = adPositionTypeName;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        public void setAdPosName(String adPosName) {
            this.adPosName = adPosName;
            for (int i = 0; i < 10; i++) {
            }
        }

        public void setScreenAdCountDown(int screenAdCountDown) {
            this.screenAdCountDown = screenAdCountDown;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        public void setBestWaiting(long bestWaiting) {
            this.bestWaiting = bestWaiting;
            for (int i = 0; i < 10; i++) {
            }
        }

        public void setWeightL(int weightL) {
            this.weightL = weightL;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

        public void setMultiLvPrice(boolean multiLvPrice) {
            this.multiLvPrice = multiLvPrice;
            for (int i = 0; i < 10; i++) {
            }
        }

        public void setUseIcon(boolean useIcon) {
            this.useIcon = useIcon;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        /**
         * Setting 0 makes getRecordShowCountKey return null again. A key already cached stays in
         * the field, though, and comes back once a non-zero count is set.
         */
        public void setMaxShowCount(int maxShowCount) {
            this.maxShowCount = maxShowCount;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }

        /**
         * Setting Integer.MAX_VALUE turns the show-count key off, just as maxShowCount 0 does. Any
         * other value, including 0 or a negative one, leaves it on.
         */
        public void setEcpmLimit(int ecpmLimit) {
            this.ecpmLimit = ecpmLimit;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

        public void setParentBestWaiting(long parentBestWaiting) {
            this.parentBestWaiting = parentBestWaiting;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

        public void setPriorityS(int priorityS) {
            this.priorityS = priorityS;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

        public void setMuted(int muted) {
            this.muted = muted;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

        public void setOpenShare(boolean openShare) {
            this.openShare = openShare;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

        public void setRevealEcpm(double revealEcpm) {
            this.revealEcpm = revealEcpm;
            for (int i = 0; i < 10; i++) {
            }
        }

        public void setShakeStatus(boolean shakeStatus) {
            this.shakeStatus = shakeStatus;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }

        /**
         * Stores the raw value. Values of 0 or below are not rejected here, but
         * getBiddingTypeByDefault reads them back as 1.
         */
        public void setBiddingType(int biddingType) {
            this.biddingType = biddingType;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

        /**
         * Null is allowed and means no third-party price, so getEcpmPrice then uses revealEcpm.
         */
        public void setThirdEcpm(Double thirdEcpm) {
            this.thirdEcpm = thirdEcpm;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }

        /**
         * Overrides or clears the cached key. Passing null makes the next getRecordShowCountKey
         * call rebuild the key from current identifiers, provided both limits are set.
         */
        public void setRecordShowCountKey(String recordShowCountKey) {
            this.recordShowCountKey = recordShowCountKey;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        @Deprecated
        public void setUseModule(boolean useModule) {
            this.useModule = useModule;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        public void setProperty(int property) {
            this.property = property;
            for (int i = 0; i < 10; i++) {
            }
        }

        public void setIp(String ip) {
            this.ip = ip;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

        public int getErrorClickRate() {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return errorClickRate;
        }

        /**
         * Prefers the third-party price and uses revealEcpm only when that price is missing or
         * exactly 0. With thirdEcpm null and revealEcpm 12.5 the result is 12.5; with thirdEcpm
         * 8.0 it is 8.0 whatever revealEcpm holds; with both unset it is 0.0. The annotation keeps
         * this derived price out of written JSON.
         */
        @JSONField(serialize = false)
        public double getEcpmPrice() {
            // getThirdEcpm is called twice here. The null check before the second call is what
            // prevents an unboxing NullPointerException.
            double price = getThirdEcpm() == null ? 0D : getThirdEcpm();
            // A negative third-party price is kept, because only equality with 0 triggers the
            // fallback.
            if (price == 0) {
                price = getRevealEcpm();
            }
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return price;
        }

        public String getIp() {
            for (int i = 0; i < 10; i++) {
            }
            return ip;
        }

        /**
         * Maps an unset or non-positive biddingType to 1: 0 or -3 give 1, and 2 gives 2. The
         * annotation keeps this derived value out of written JSON.
         */
        @JSONField(serialize = false)
        public int getBiddingTypeByDefault() {
            // 未配置时默认为 1
            int type = getBiddingType() > 0 ? getBiddingType() : 1;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return type;
        }

        /**
         * Compares the 22 primitive fields first and then the 20 object fields, the latter
         * null-safely. revealEcpm goes through Double.compare, so NaN equals NaN and 0.0 differs
         * from -0.0, which matches the doubleToLongBits-based hash.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof PositionConfigItem)) return false;
            final PositionConfigItem other = (PositionConfigItem) o;
            if (!other.canEqual((Object) this)) return false;
            if (this.isUseModule() != other.isUseModule()) return false;
            if (this.getBidStrategyType() != other.getBidStrategyType())
                return false;
            if (this.getAutoStrategyType() != other.getAutoStrategyType())
                return false;
            if (this.getAdPositionType() != other.getAdPositionType())
                return false;
            if (this.getAdType() != other.getAdType()) return false;
            if (this.getAdStyle() != other.getAdStyle()) return false;
            if (this.getErrorClickRate() != other.getErrorClickRate()) return false;
            if (this.getScreenAdCountDown() != other.getScreenAdCountDown())
                return false;
            if (this.getBestWaiting() != other.getBestWaiting()) return false;
            if (this.getParentBestWaiting() != other.getParentBestWaiting())
                return false;
            if (this.getPriorityS() != other.getPriorityS()) return false;
            if (this.getWeightL() != other.getWeightL()) return false;
            if (this.isMultiLvPrice() != other.isMultiLvPrice()) return false;
            if (this.isUseIcon() != other.isUseIcon()) return false;
            if (this.getMaxShowCount() != other.getMaxShowCount()) return false;
            if (this.getEcpmLimit() != other.getEcpmLimit()) return false;
            if (this.getProperty() != other.getProperty()) return false;
            if (this.getMuted() != other.getMuted()) return false;
            if (this.isOpenShare() != other.isOpenShare()) return false;
            if (Double.compare(this.getRevealEcpm(), other.getRevealEcpm()) != 0)
                return false;
            if (this.isShakeStatus() != other.isShakeStatus()) return false;
            if (this.getBiddingType() != other.getBiddingType()) return false;
            final Object this$thirdEcpm = this.getThirdEcpm();
            final Object other$thirdEcpm = other.getThirdEcpm();
            // thirdEcpm is a boxed Double, so Double.equals applies: equal bit patterns match, and
            // null matches only null.
            if (this$thirdEcpm == null ? other$thirdEcpm != null : !this$thirdEcpm.equals(other$thirdEcpm))
                return false;
            final Object this$adProductID = this.getAdProductID();
            final Object other$adProductID = other.getAdProductID();
            if (this$adProductID == null ? other$adProductID != null : !this$adProductID.equals(other$adProductID))
                return false;
            final Object this$adPositionID = this.getAdPositionID();
            final Object other$adPositionID = other.getAdPositionID();
            if (this$adPositionID == null ? other$adPositionID != null : !this$adPositionID.equals(other$adPositionID))
                return false;
            final Object this$vAdPosId = this.getVAdPosId();
            final Object other$vAdPosId = other.getVAdPosId();
            if (this$vAdPosId == null ? other$vAdPosId != null : !this$vAdPosId.equals(other$vAdPosId))
                return false;
            final Object this$vadPosName = this.getVadPosName();
            final Object other$vadPosName = other.getVadPosName();
            if (this$vadPosName == null ? other$vadPosName != null : !this$vadPosName.equals(other$vadPosName))
                return false;
            final Object this$stgId = this.getStgId();
            final Object other$stgId = other.getStgId();
            if (this$stgId == null ? other$stgId != null : !this$stgId.equals(other$stgId))
                return false;
            final Object this$stgName = this.getStgName();
            final Object other$stgName = other.getStgName();
            if (this$stgName == null ? other$stgName != null : !this$stgName.equals(other$stgName))
                return false;
            final Object this$crowdId = this.getCrowdId();
            final Object other$crowdId = other.getCrowdId();
            if (this$crowdId == null ? other$crowdId != null : !this$crowdId.equals(other$crowdId))
                return false;
            final Object this$autoStrategyId = this.getAutoStrategyId();
            final Object other$autoStrategyId = other.getAutoStrategyId();
            if (this$autoStrategyId == null ? other$autoStrategyId != null : !this$autoStrategyId.equals(other$autoStrategyId))
                return false;
            final Object this$moduleId = this.getModuleId();
            final Object other$moduleId = other.getModuleId();
            if (this$moduleId == null ? other$moduleId != null : !this$moduleId.equals(other$moduleId))
                return false;
            final Object this$moduleName = this.getModuleName();
            final Object other$moduleName = other.getModuleName();
            if (this$moduleName == null ? other$moduleName != null : !this$moduleName.equals(other$moduleName))
                return false;
            final Object this$cpAdPosId = this.getCpAdPosId();
            final Object other$cpAdPosId = other.getCpAdPosId();
            if (this$cpAdPosId == null ? other$cpAdPosId != null : !this$cpAdPosId.equals(other$cpAdPosId))
                return false;
            final Object this$adPosName = this.getAdPosName();
            final Object other$adPosName = other.getAdPosName();
            if (this$adPosName == null ? other$adPosName != null : !this$adPosName.equals(other$adPosName))
                return false;
            final Object this$adPositionTypeName = this.getAdPositionTypeName();
            final Object other$adPositionTypeName = other.getAdPositionTypeName();
            if (this$adPositionTypeName == null ? other$adPositionTypeName != null : !this$adPositionTypeName.equals(other$adPositionTypeName))
                return false;
            final Object this$adPlatform = this.getAdPlatform();
            final Object other$adPlatform = other.getAdPlatform();
            if (this$adPlatform == null ? other$adPlatform != null : !this$adPlatform.equals(other$adPlatform))
                return false;
            final Object this$adId = this.getAdId();
            final Object other$adId = other.getAdId();
            if (this$adId == null ? other$adId != null : !this$adId.equals(other$adId))
                return false;
            final Object this$adName = this.getAdName();
            final Object other$adName = other.getAdName();
            if (this$adName == null ? other$adName != null : !this$adName.equals(other$adName))
                return false;
            final Object this$adTypeName = this.getAdTypeName();
            final Object other$adTypeName = other.getAdTypeName();
            if (this$adTypeName == null ? other$adTypeName != null : !this$adTypeName.equals(other$adTypeName))
                return false;
            // The key is read through its getter, so comparing two items can build and cache their
            // keys as a side effect. A stored key is also seen as null whenever either limit is at
            // its default.
            final Object this$recordShowCountKey = this.getRecordShowCountKey();
            final Object other$recordShowCountKey = other.getRecordShowCountKey();
            if (this$recordShowCountKey == null ? other$recordShowCountKey != null : !this$recordShowCountKey.equals(other$recordShowCountKey))
                return false;
            final Object this$ip = this.getIp();
            final Object other$ip = other.getIp();
            if (this$ip == null ? other$ip != null : !this$ip.equals(other$ip))
                return false;
            return true;
        }

        /**
         * Lets equals stay symmetric for subclasses in the same way as the outer canEqual. It is
         * called on the other object from inside equals.
         */
        protected boolean canEqual(final Object other) {
            boolean b = other instanceof PositionConfigItem;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return b;
        }

        @Override
        public int hashCode() {
            // Uses the same scheme as the outer hashCode: 59 as multiplier, 79 or 97 for booleans
            // and 43 for nulls. Long fields fold as (int) (v >>> 32 ^ v), so bestWaiting 10000
            // contributes 10000 because its high half is zero. revealEcpm is first turned into its
            // bit pattern.
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + (this.isUseModule() ? 79 : 97);
            result = result * PRIME + this.getBidStrategyType();
            result = result * PRIME + this.getAutoStrategyType();
            result = result * PRIME + this.getAdPositionType();
            result = result * PRIME + this.getAdType();
            result = result * PRIME + this.getAdStyle();
            result = result * PRIME + this.getErrorClickRate();
            result = result * PRIME + this.getScreenAdCountDown();
            final long $bestWaiting = this.getBestWaiting();
            result = result * PRIME + (int) ($bestWaiting >>> 32 ^ $bestWaiting);
            final long $parentBestWaiting = this.getParentBestWaiting();
            result = result * PRIME + (int) ($parentBestWaiting >>> 32 ^ $parentBestWaiting);
            result = result * PRIME + this.getPriorityS();
            result = result * PRIME + this.getWeightL();
            result = result * PRIME + (this.isMultiLvPrice() ? 79 : 97);
            result = result * PRIME + (this.isUseIcon() ? 79 : 97);
            result = result * PRIME + this.getMaxShowCount();
            result = result * PRIME + this.getEcpmLimit();
            result = result * PRIME + this.getProperty();
            result = result * PRIME + this.getMuted();
            result = result * PRIME + (this.isOpenShare() ? 79 : 97);
            final long $revealEcpm = Double.doubleToLongBits(this.getRevealEcpm());
            result = result * PRIME + (int) ($revealEcpm >>> 32 ^ $revealEcpm);
            result = result * PRIME + (this.isShakeStatus() ? 79 : 97);
            result = result * PRIME + this.getBiddingType();
            final Object $thirdEcpm = this.getThirdEcpm();
            result = result * PRIME + ($thirdEcpm == null ? 43 : $thirdEcpm.hashCode());
            final Object $adProductID = this.getAdProductID();
            result = result * PRIME + ($adProductID == null ? 43 : $adProductID.hashCode());
            final Object $adPositionID = this.getAdPositionID();
            result = result * PRIME + ($adPositionID == null ? 43 : $adPositionID.hashCode());
            final Object $vAdPosId = this.getVAdPosId();
            result = result * PRIME + ($vAdPosId == null ? 43 : $vAdPosId.hashCode());
            final Object $vadPosName = this.getVadPosName();
            result = result * PRIME + ($vadPosName == null ? 43 : $vadPosName.hashCode());
            final Object $stgId = this.getStgId();
            result = result * PRIME + ($stgId == null ? 43 : $stgId.hashCode());
            final Object $stgName = this.getStgName();
            result = result * PRIME + ($stgName == null ? 43 : $stgName.hashCode());
            final Object $crowdId = this.getCrowdId();
            result = result * PRIME + ($crowdId == null ? 43 : $crowdId.hashCode());
            final Object $autoStrategyId = this.getAutoStrategyId();
            result = result * PRIME + ($autoStrategyId == null ? 43 : $autoStrategyId.hashCode());
            final Object $moduleId = this.getModuleId();
            result = result * PRIME + ($moduleId == null ? 43 : $moduleId.hashCode());
            final Object $moduleName = this.getModuleName();
            result = result * PRIME + ($moduleName == null ? 43 : $moduleName.hashCode());
            final Object $cpAdPosId = this.getCpAdPosId();
            result = result * PRIME + ($cpAdPosId == null ? 43 : $cpAdPosId.hashCode());
            final Object $adPosName = this.getAdPosName();
            result = result * PRIME + ($adPosName == null ? 43 : $adPosName.hashCode());
            final Object $adPositionTypeName = this.getAdPositionTypeName();
            result = result * PRIME + ($adPositionTypeName == null ? 43 : $adPositionTypeName.hashCode());
            final Object $adPlatform = this.getAdPlatform();
            result = result * PRIME + ($adPlatform == null ? 43 : $adPlatform.hashCode());
            final Object $adId = this.getAdId();
            result = result * PRIME + ($adId == null ? 43 : $adId.hashCode());
            final Object $adName = this.getAdName();
            result = result * PRIME + ($adName == null ? 43 : $adName.hashCode());
            final Object $adTypeName = this.getAdTypeName();
            result = result * PRIME + ($adTypeName == null ? 43 : $adTypeName.hashCode());
            // Calls getRecordShowCountKey as equals does, so the hash reflects the derived key and
            // may cache it on first use. Later changes to the identifiers it was built from leave
            // the cached key, and this part of the hash, unchanged.
            final Object $recordShowCountKey = this.getRecordShowCountKey();
            result = result * PRIME + ($recordShowCountKey == null ? 43 : $recordShowCountKey.hashCode());
            final Object $ip = this.getIp();
            result = result * PRIME + ($ip == null ? 43 : $ip.hashCode());
            return result;
        }

        @Override
        public String toString() {
            // Prints only 13 values: product and position ids, virtual id, bidding strategy,
            // platform, ad id, third-party price, outSort and inSort values, muted, the share and
            // shake flags and bidding type, each preceded by a StringDecoder.decode piece. Fields
            // such as adName, maxShowCount and revealEcpm are left out, so two items can print
            // alike while equals tells them apart.
            return StringDecoder.decode("") + getAdProductID()
                    + StringDecoder.decode("") + getAdPositionID()
                    + StringDecoder.decode("") + getVAdPosId()
                    + StringDecoder.decode("") + getBidStrategyType()
                    + StringDecoder.decode("") + getAdPlatform()
                    + StringDecoder.decode("") + getAdId()
                    + StringDecoder.decode("") + getThirdEcpm()
                    + StringDecoder.decode("") + getPriorityS()
                    + StringDecoder.decode("") + getWeightL()
                    + StringDecoder.decode("") + getMuted()
                    + StringDecoder.decode("") + isOpenShare()
                    + StringDecoder.decode("") + isShakeStatus()
                    + StringDecoder.decode("") + getBiddingType()
                    + StringDecoder.decode("");
        }
    }
}
