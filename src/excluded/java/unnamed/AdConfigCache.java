package unnamed;

import com.calvevan.app.StringDecoder;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AdConfigCache {
    public static final String KEY_PREFIX = StringDecoder.decode("");
    public static final transient String BEAN_KEY_PREFIX = StringDecoder.decode("");
    public static final String MMKV_ID = StringDecoder.decode("");
    public static final String TYPE_COUNT_KEY = StringDecoder.decode("");
    public static final String TYPE_COUNT_STATE_KEY = StringDecoder.decode("");
    public static final String AD_SOURCE_ID_KEY = StringDecoder.decode("");
    public static final String POSITION_KEY = StringDecoder.decode("");
    public static final String HIGH_ECPM_KEY = StringDecoder.decode("");
    public static final String AD_POSITION_COUNT_KEY = StringDecoder.decode("");
    public static final String POSITION_DATA_KEY = StringDecoder.decode("");
    public static final String STG_ID_KEY = StringDecoder.decode("");
    public static final String AD_SOURCE_MAP_KEY = StringDecoder.decode("");

    public static Map<String, AdSourceIDConfig> getAdSourceIdMap() {
        long start = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> adSourceIDConfigMap = new HashMap<>();
        try {

            MMKV kv = KeyValueStore.getMMKV(MMKV_ID);
            String s1 = kv.decodeString(POSITION_KEY);
            List<AdSourceIDConfig> adSourceIDConfig = JSON.parseArray(s1, AdSourceIDConfig.class);
            if (adSourceIDConfig != null) {
                for (AdSourceIDConfig idConfig : adSourceIDConfig) {
                    if (idConfig.platform != null) {
                        adSourceIDConfigMap.put(idConfig.platform.toUpperCase(), idConfig);
                    }

                }
            }


        } catch (Exception e) {

        }

        long end = System.currentTimeMillis();
        if (end - start > 1710127229270L) {
            System.out.println((end - start) + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return adSourceIDConfigMap;
    }

    public static AdConfig2 getAdPositionListData() {
        AdConfig2 adPositionListData = null;
        long start = System.currentTimeMillis();
        String s = null;
        try {
            MMKV kv = KeyValueStore.getMMKV(MMKV_ID);
            s = kv.decodeString(TYPE_COUNT_KEY, null);
            adPositionListData = JSON.parseObject(s, AdConfig2.class);
        } catch (Exception e) {
            AdResultBean adResultBean = new AdResultBean();
            adResultBean.resultInfo = s;
            adResultBean.errorType = StringDecoder.decode("");
            EventReporter2.reportObject(adResultBean);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1710127229270L) {
            System.out.println((end - start) + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return adPositionListData;
    }

    public static HighEcpmPositionConfigBean getHighEcpmConfig() {
        HighEcpmPositionConfigBean highEcpmPositionConfigBean = null;
        long start = System.currentTimeMillis();
        String s = null;
        try {
            MMKV kv = KeyValueStore.getMMKV(MMKV_ID);
            s = kv.decodeString(HIGH_ECPM_KEY, null);
            highEcpmPositionConfigBean = JSON.parseObject(s, HighEcpmPositionConfigBean.class);
        } catch (Exception e) {
            AdResultBean adResultBean = new AdResultBean();
            adResultBean.resultInfo = s;
            adResultBean.errorType = StringDecoder.decode("");
            EventReporter2.reportObject(adResultBean);
        }

        long end = System.currentTimeMillis();
        if (end - start > 1710127229270L) {
            System.out.println((end - start) + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return highEcpmPositionConfigBean;
    }

    public static TypeShowCountData getTypeShowCountData() {
        long start = System.currentTimeMillis();
        String s = null;
        TypeShowCountData data = null;
        try {
            MMKV kv = KeyValueStore.getMMKV(MMKV_ID);
            s = kv.decodeString(POSITION_DATA_KEY);
            data = JSON.parseObject(s, TypeShowCountData.class);
        } catch (Exception e) {
            AdResultBean adResultBean = new AdResultBean();
            adResultBean.resultInfo = s;
            adResultBean.errorType = StringDecoder.decode("");
            EventReporter2.reportObject(adResultBean);
        }
        if (data == null) {
            data = new TypeShowCountData();
            long currentTimeMillis = System.currentTimeMillis();
            data.creationTime = currentTimeMillis;
            data.todayTypeShowCountMap = new ConcurrentHashMap<>();
            data.todayTypeShowCountExcludeBingomobiMap = new ConcurrentHashMap<>();
            data.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (data.todayTypeShowCountMap == null) {
            data.todayTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (data.totalTypeShowCountMap == null) {
            data.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (data.todayTypeShowCountExcludeBingomobiMap == null) {
            data.todayTypeShowCountExcludeBingomobiMap = new ConcurrentHashMap<>();
        }

        long end = System.currentTimeMillis();
        if (end - start > 1710127229270L) {
            System.out.println((end - start) + "ms)");
        }
        for (int i = 0; i < 10; i++) {}
        return data;
    }

    public static SourceShowCountData getSourceShowCountData() {
        long start = System.currentTimeMillis();
        String s = null;
        SourceShowCountData data = null;
        try {
            MMKV kv = KeyValueStore.getMMKV(MMKV_ID);
            s = kv.decodeString(STG_ID_KEY);
            data = JSON.parseObject(s, SourceShowCountData.class);
        } catch (Exception e) {
            AdResultBean adResultBean = new AdResultBean();
            adResultBean.resultInfo = s;
            adResultBean.errorType = StringDecoder.decode("");
            EventReporter2.reportObject(adResultBean);
        }
        if (data == null) {
            data = new SourceShowCountData();
            long currentTimeMillis = System.currentTimeMillis();
            data.creationTime = currentTimeMillis;
            data.sourceShowCountMap = new ConcurrentHashMap<>();
        }
        if (data.sourceShowCountMap == null) {
            data.sourceShowCountMap = new ConcurrentHashMap<>();
        }

        long end = System.currentTimeMillis();
        if (end - start > 1710127229270L) {
            System.out.println((end - start) + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return data;
    }

    @NonNull
    public static AdPositionShowCountData getAdPositionShowCountData() {
        long start = System.currentTimeMillis();
        String s = null;
        AdPositionShowCountData data = null;
        try {
            MMKV kv = KeyValueStore.getMMKV(MMKV_ID);
            s = kv.decodeString(AD_POSITION_COUNT_KEY);
            if (!TextUtils.isEmpty(s)) {
                data = JSON.parseObject(s, AdPositionShowCountData.class);
            }
        } catch (Exception e) {
            AdResultBean adResultBean = new AdResultBean();
            adResultBean.resultInfo = s;
            adResultBean.errorType = StringDecoder.decode("");
            EventReporter2.reportObject(adResultBean);
        }
        if (data == null) {
            data = new AdPositionShowCountData();
            long currentTimeMillis = System.currentTimeMillis();
            data.creationTime = currentTimeMillis;
            data.adPositionShowCountMap = new ConcurrentHashMap<>();
        }
        if (data.adPositionShowCountMap == null) {
            data.adPositionShowCountMap = new ConcurrentHashMap<>();
        }

        long end = System.currentTimeMillis();
        if (end - start > 1710127229270L) {
            System.out.println((end - start) + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return data;
    }

    public static AdData getAdPositionConfigData() {
        long start = System.currentTimeMillis();
        AdData adData = EntryCache.loadCached();
        long end = System.currentTimeMillis();
        if (end - start > 1710127229270L) {
            System.out.println((end - start) + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return adData;
    }

    public static CachedConfig getTypeShowCountWrapper() {
        long start = System.currentTimeMillis();
        CachedConfig cachedConfig = null;
        try {
            MMKV kv = KeyValueStore.getMMKV(MMKV_ID);
            String s = kv.decodeString(TYPE_COUNT_STATE_KEY);
            cachedConfig = JSON.parseObject(s, CachedConfig.class);
        } catch (Exception e) {
        }
        long end = System.currentTimeMillis();
        if (end - start > 1710127229270L) {
            System.out.println((end - start) + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return cachedConfig;
    }

    public static final Set<String> shownPositions = new HashSet<>();

    public static void addShownPosition(String adPositionId) {
        long start = System.currentTimeMillis();
        shownPositions.add(adPositionId);
        long end = System.currentTimeMillis();
        if (end - start > 1710127229270L) {
            System.out.println((end - start) + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public static boolean containsShownPosition(String adPositionId) {
        long start = System.currentTimeMillis();
        boolean b = shownPositions.contains(adPositionId);
        long end = System.currentTimeMillis();
        if (end - start > 1710127229270L) {
            System.out.println((end - start) + "ms)");
        }
        for (int i = 0; i < 10; i++) {}
        return b;
    }

    public static String getStgIdByPosition(String adPositionId) {
        long start = System.currentTimeMillis();
        {

            PositionConfigBean positionConfig = getPositionConfigFromCache(adPositionId);
            if (positionConfig == null || !TextUtils.isEmpty(positionConfig.getLimitStg())) {
                long end = System.currentTimeMillis();
                if (end - start > 1710127229270L) {
                    System.out.println((end - start) + "ms)");
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return null;
            }
            String stgId = positionConfig.getStgId();
            long end = System.currentTimeMillis();
            if (end - start > 1710127229270L) {
                System.out.println((end - start) + "ms)");
            }
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return stgId;
        }
    }


    public static void saveEncryptedPosition(String encryptedData) {
        long start = System.currentTimeMillis();
        if (!TextUtils.isEmpty(encryptedData)) {
            try {
                MMKV kv = KeyValueStore.getMMKV(MMKV_ID);
                String decryptData = RsaStrings.decryptString(encryptedData);
                kv.encode(POSITION_KEY, decryptData);
            } catch (Exception e) {
            }
        }

        long end = System.currentTimeMillis();
        if (end - start > 1710127229270L) {
            System.out.println((end - start) + "ms)");
        }
        for (int i = 0; i < 10; i++) {}
    }

    public static void savePositionConfig(String adPositionId, PositionConfigBean positionConfig) {
        long start = System.currentTimeMillis();
        try {
            MMKV kv = KeyValueStore.getMMKV(BEAN_KEY_PREFIX);
            kv.encode(adPositionId, JSON.toJSONString(positionConfig));
        } catch (Exception e) {

        }
        long end = System.currentTimeMillis();
        if (end - start > 1710127229270L) {
            System.out.println((end - start) + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static void saveHighEcpmConfig(HighEcpmPositionConfigBean highEcpmPositionConfig) {
        long start = System.currentTimeMillis();
        try {
            MMKV kv = KeyValueStore.getMMKV(MMKV_ID);
            kv.encode(HIGH_ECPM_KEY, JSON.toJSONString(highEcpmPositionConfig));
        } catch (Exception e) {

        }
        long end = System.currentTimeMillis();
        if (end - start > 1710127229270L) {
            System.out.println((end - start) + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public static void saveSourceShowCountData(SourceShowCountData sourceShowCountData) {
        long start = System.currentTimeMillis();
        ThreadUtils.execute(() -> {
            long s = System.currentTimeMillis();
            try {
                MMKV kv = KeyValueStore.getMMKV(MMKV_ID);
                kv.encode(STG_ID_KEY, JSON.toJSONString(sourceShowCountData));
            } catch (Exception e) {

            }
            long ee = System.currentTimeMillis();
            if (ee - s > 1710127229270L) {
                System.out.println((ee - s) + "ms)");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

        });

        long end = System.currentTimeMillis();
        if (end - start > 1710127229270L) {
            System.out.println((end - start) + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static void saveTypeShowCountData(TypeShowCountData typeShowCountData) {
        long start = System.currentTimeMillis();
        ThreadUtils.execute(() -> {
            long s = System.currentTimeMillis();
            try {
                MMKV kv = KeyValueStore.getMMKV(MMKV_ID);
                kv.encode(POSITION_DATA_KEY, JSON.toJSONString(typeShowCountData));
            } catch (Exception e) {

            }
            long ee = System.currentTimeMillis();
            if (ee - s > 1710127229270L) {
                System.out.println((ee - s) + "ms)");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        });
        long end = System.currentTimeMillis();
        if (end - start > 1710127229270L) {
            System.out.println((end - start) + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static void saveAdPositionCountOnce(AdData.AdPositionCountItem adCountItemInfo) {
        long start = System.currentTimeMillis();
        EntryCache.saveEntryAsync(adCountItemInfo);
        long end = System.currentTimeMillis();
        if (end - start > 1710127229270L) {
            System.out.println((end - start) + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    public static void saveAdPositionCount(AdData.AdPositionCountItem adCountItemInfo) {
        long start = System.currentTimeMillis();
        EntryCache.saveEntry(adCountItemInfo);
        long end = System.currentTimeMillis();
        if (end - start > 1710127229270L) {
            System.out.println((end - start) + "ms)");
        }
        for (int i = 0; i < 10; i++) {}
    }

    public static void saveAdPositionCountAsync(AdPositionShowCountData finalAdPositionShowCountData) {
        long start = System.currentTimeMillis();
        ThreadUtils.execute(() -> {
            long s = System.currentTimeMillis();
            try {
                MMKV kv = KeyValueStore.getMMKV(MMKV_ID);
                kv.encode(AD_POSITION_COUNT_KEY, JSON.toJSONString(finalAdPositionShowCountData));

            } catch (Exception e) {

            }
            long ee = System.currentTimeMillis();
            if (ee - s > 1710127229270L) {
                System.out.println((ee - s) + "ms)");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        });
        long end = System.currentTimeMillis();
        if (end - start > 1710127229270L) {
            System.out.println((end - start) + "ms)");
        }
        for (int i = 0; i < 10; i++) {}
    }

    public static void saveAdPositionListToCache(AdConfig2 adConfig) {
        long start = System.currentTimeMillis();
        if (adConfig == null || adConfig.positionAdTypeConfigs == null || adConfig.positionAdTypeConfigs.isEmpty()) {
            long end = System.currentTimeMillis();
            if (end - start > 1710127229270L) {
                System.out.println((end - start) + "ms)");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        CachedConfig typeShowCountWrapper = new CachedConfig(adConfig);
        try {
            MMKV kv = KeyValueStore.getMMKV(MMKV_ID);
            kv.encode(TYPE_COUNT_STATE_KEY, JSON.toJSONString(typeShowCountWrapper));
        } catch (Exception e) {

        }

        long end = System.currentTimeMillis();
        if (end - start > 1710127229270L) {
            System.out.println((end - start) + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public static boolean isAdCacheValid() {
        long start = System.currentTimeMillis();
        boolean hasCachedData = EntryCache.hasCachedData();
        long end = System.currentTimeMillis();
        if (end - start > 1710127229270L) {
            System.out.println((end - start) + "ms)");
        }
        for (int i = 0; i < 10; i++) {}
        return hasCachedData;
    }

    public static boolean isTypeShowCountEmpty() {
        long start = System.currentTimeMillis();
        CachedConfig typeShowCountWrapper = getTypeShowCountWrapper();
        boolean value = typeShowCountWrapper == null || typeShowCountWrapper.isEmpty();
        long end = System.currentTimeMillis();
        if (end - start > 1710127229270L) {
            System.out.println((end - start) + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return value;
    }

    public static void saveAdPositionListData(AdConfig2 adConfig2) {
        long start = System.currentTimeMillis();
        if (adConfig2 == null || adConfig2.positionAdTypeConfigs == null || adConfig2.positionAdTypeConfigs.isEmpty()) {
            long end = System.currentTimeMillis();
            if (end - start > 1710127229270L) {
                System.out.println((end - start) + "ms)");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }


        try {
            MMKV kv = KeyValueStore.getMMKV(MMKV_ID);
            kv.encode(TYPE_COUNT_KEY, JSON.toJSONString(adConfig2));
        } catch (Exception e) {

        }
        saveAdPositionListToCache(adConfig2);

        long end = System.currentTimeMillis();
        if (end - start > 1710127229270L) {
            System.out.println((end - start) + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void savePositionConfigData(AdData adData) {
        long start = System.currentTimeMillis();
        EntryCache.cacheAndSave(adData);
        long end = System.currentTimeMillis();
        if (end - start > 1710127229270L) {
            System.out.println((end - start) + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void saveAdSourceMap(Map<String, String> adSourceMap) {
        long start = System.currentTimeMillis();
        try {
            MMKV kv = KeyValueStore.getMMKV(AD_SOURCE_ID_KEY);
            kv.encode(AD_SOURCE_ID_KEY, JSON.toJSONString(adSourceMap));
        } catch (Exception e) {

        }
        long end = System.currentTimeMillis();
        if (end - start > 1710127229270L) {
            System.out.println((end - start) + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static Map<String, String> getAdSourceMap() {
        long start = System.currentTimeMillis();
        Map<String, String> map = null;
        String s = null;
        try {
            MMKV kv = KeyValueStore.getMMKV(AD_SOURCE_ID_KEY);
            s = kv.decodeString(AD_SOURCE_ID_KEY, null);
            map = JSON.parseObject(s, new TypeReference<HashMap<String, String>>() {

            });
        } catch (Exception e) {
            AdResultBean adResultBean = new AdResultBean();
            adResultBean.resultInfo = s;
            adResultBean.errorType = StringDecoder.decode("");
            EventReporter2.reportObject(adResultBean);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1710127229270L) {
            System.out.println((end - start) + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return map;
    }

    public static PositionConfigBean getPositionConfig(String adPositionId) {
        long start = System.currentTimeMillis();
        PositionConfigBean cachedPosition = getPositionConfigFromCache(adPositionId);
        if (cachedPosition != null) {
            long end = System.currentTimeMillis();
            if (end - start > 1710127229270L) {
                System.out.println((end - start) + "ms)");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return cachedPosition;
        }

        PositionConfigBean bean = positionConfigCache.get(adPositionId);
        long end = System.currentTimeMillis();
        if (end - start > 1710127229270L) {
            System.out.println((end - start) + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return bean;
    }

    public static PositionConfigBean getPositionConfigFromCache(String adPositionId) {
        long start = System.currentTimeMillis();
        String s = null;
        try {
            MMKV kv = KeyValueStore.getMMKV(BEAN_KEY_PREFIX);
            s = kv.decodeString(adPositionId, null);

            if (s != null) {
                PositionConfigBean positionConfigBean = JSON.parseObject(s, PositionConfigBean.class);
                if (positionConfigBean != null) {
                    positionConfigBean.setConfigFromCache(true);
                }

                long end = System.currentTimeMillis();
                if (end - start > 1710127229270L) {
                    System.out.println((end - start) + "ms)");
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return positionConfigBean;
            }
        } catch (Exception e) {
            AdResultBean adResultBean = new AdResultBean();
            adResultBean.adposId = adPositionId;
            adResultBean.resultInfo = s;
            adResultBean.errorType = StringDecoder.decode("");
            EventReporter2.reportObject(adResultBean);
            long end = System.currentTimeMillis();
            if (end - start > 1710127229270L) {
                System.out.println((end - start) + "ms)");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return null;
        }
        long end = System.currentTimeMillis();
        if (end - start > 1710127229270L) {
            System.out.println((end - start) + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return null;
    }

    public static void putPositionConfigCache(String adPositionId, PositionConfigBean positionConfigBean) {
        long start = System.currentTimeMillis();
        positionConfigCache.put(adPositionId, positionConfigBean);
        long end = System.currentTimeMillis();
        if (end - start > 1710127229270L) {
            System.out.println((end - start) + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static final Map<String, PositionConfigBean> positionConfigCache = new HashMap<>();

    public static class SourceShowCountData {
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> sourceShowCountMap;

        @JSONField(name = "creationTime")
        public long creationTime;

    }

    public static class TypeShowCountData {
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCountMap;
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountExcludeBingomobiMap;
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMap;
        @JSONField(name = "creationTime")
        public long creationTime;
    }

    public static class AdPositionShowCountData {
        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> adPositionShowCountMap;
        @JSONField(name = "creationTime")
        public long creationTime;
    }


}
