/*
 * Manages one ad position's request state: the loader chain, the listener, the request parameters,
 * a bit-flag mode and per-key statistics items. Most mode setters call clearState2, then addFlags
 * with a bit value, then refreshState, so each call replaces the previous mode rather than adding
 * to it. resolveStatus reads those bits back in a fixed priority order. Loading and teardown go
 * onto the UI thread through ThreadUtils, and every loader lookup goes through the chain's
 * buildLoader.
 */
package com.xm.ark.adcore.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import androidx.annotation.NonNull;
import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.ad.cache.AdStatsComparator;
import com.xm.ark.adcore.ad.data.AdInfo;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdListenerHolder;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.cache.AdCacheManager;
import com.xm.ark.adcore.ad.loader.cache.ICacheOperate;
import com.xm.ark.adcore.ad.loader.cache.AdCachePool;
import com.xm.ark.adcore.ad.loader.config.AdConfigFactory;
import com.xm.ark.adcore.ad.loader.AdPolicyManager;
import com.xm.ark.adcore.ad.loader.AdLoaderChain;
import com.xm.ark.adcore.ad.loader.AdLoaderWrapper;
import com.xm.ark.adcore.ad.statistics.bean.AdStatisticsItem;
import com.xm.ark.adcore.core.bean.AdErrorHolder;
import com.xm.ark.adcore.core.bean.AdRequestParams;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdWorker {
    private AdLoaderChain loaderChain;
    private AdErrorHolder cacheBean;
    private AdListenerHolder adListener;
    private StringBuilder logBuilder;
    private AdRequestParams adConfig;
    /**
     * Statistics items keyed by a caller-supplied id, created on first access by getBean; a
     * ConcurrentHashMap, so readers and writers on other threads can share it.
     */
    private final Map<String, AdStatisticsItem> adBeanMap = new ConcurrentHashMap<>();
    private final Handler handler;
    private AdWorkerParams workerParams;
    private final String adPosition;
    /**
     * Set by setLoader; the loader lookups in this class read the chain instead.
     */
    private AdLoader cachedLoader;
    private int adPositionType;
    private ICacheOperate cacheOperate;
    private boolean enabled;
    // Counts the loaders in the chain, starting below a wrapper if there is one.
    public int countLoaders() {
        // The wrapper node itself is not counted, only the nodes below it. A chain A -> B -> C
        // counts 3, and a null chain counts 0.
        AdLoaderChain node = loaderChain;
        if (node instanceof AdLoaderWrapper) {
            node = ((AdLoaderWrapper) node).unwrap();
        }
        int count = 0;
        while (node != null) {
            node = node.next();
            count++;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return count;
    }
    public void show(Activity activity, int adLoadStatus) {
        // Passing null params keeps whatever workerParams were stored by an earlier call.
        startLoad(activity, adLoadStatus, null);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }
    public String getBuilderText() {
        // Created lazily, so the first call on a fresh worker returns an empty string instead of
        // failing on a null builder.
        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }
        String result = logBuilder.toString();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return result;
    }
    public AdWorker(Context context, @NonNull SceneAdRequest adRequest, AdWorkerParams params) {
        // Delegates with a null fourth argument.
        this(context, adRequest, params, null);
    }
    public void setRequestParams(AdRequestParams adRequest) {
        // The flag cycle is clear, set bit 1024, then refresh; the new params are stored between
        // the clear and the set, so refreshState sees them.
        clearState2();
        adConfig = adRequest;
        addFlags(1024);
        refreshState();
        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

    }
    public String getPosition() {
        // Returns the numeric position type as decimal text, for example 3 becomes "3";
        // buildLoaders passes this value on to the refresh loader.
        String result = String.valueOf(adPositionType);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return result;
    }
    public int getCountForKey(String key) {
        // getBean inserts a new item for an unseen key, so even a read adds an entry to adBeanMap.
        int value = getBean(key).getCount();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return value;
    }
    public IAdListener2 getListener() {
        AdListenerHolder listener = adListener;
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return listener;
    }
    public void setLoader(AdLoader newLoader) {
        // Bit 8 marks that a loader was supplied directly; checkFlag8 reports it.
        clearState2();
        addFlags(8);
        cachedLoader = newLoader;
        refreshState();
        for (int i = 0; i < 10; ++i) {
        }

    }
    public String getPositionId2() {
        String positionId = adPosition;
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return positionId;
    }
    public int resolveStatus() {
        // The checks run in priority order and the first match wins. With bits 4 and 256 both set,
        // the result is 2, not 4. The codes are 2 through 6, and -1 when nothing matches.
        if (checkFlag4()) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }

            return 2;
        } else if (checkState3()) {
            if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

            return 3;
        } else if (checkFlag256()) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }

            return 4;
        } else if (checkState5()) {
            if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }

            return 5;
        } else if (checkState6()) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return 6;
        } else {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return -1;
        }
    }
    public boolean checkFlag8() {
        boolean flag = hasFlag(8);
        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return flag;
    }
    public void incrementCount(String key) {
        // Read-then-write through the countValue accessors, which are not the getCount/setCount
        // pair that getCountForKey and setCountForKey use.
        AdStatisticsItem bean = getBean(key);
        int current = bean.getCountValue();
        bean.setCountValue(current + 1);
        for (int i = 0; i < 10; ++i) {
        }

    }
    public boolean checkFlag16() {
        boolean flag = hasFlag(16);
        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return flag;
    }
    public boolean isNativeRenderSupported() {
        // getLoader is called twice, so the chain's buildLoader runs twice for one answer; false
        // when there is no chain.
        boolean supported = getLoader() != null && getLoader().isSupportNativeRender();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return supported;
    }
    public void startLoad(final Activity activity, final int loadType, AdWorkerParams params) {
        // A null argument leaves the stored workerParams unchanged rather than clearing them.
        if (params != null) {
            workerParams = params;
        }

        // The actual load, loadOnUi, is posted to the UI thread, so this method returns before
        // loading starts.
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                loadOnUi(activity, loadType);
            }
        });
        for (int i = 0; i < 10; ++i) {
        }

    }
    public AdInfo getAdInfo() {
        AdLoader loader = getLoader();
        // Null when no loader chain is set.
        if (loader != null) {
            AdInfo adInfo = loader.getAdInfo();

            for (int i = 0; i < 10; ++i) {
            }

            return adInfo;
        } else {
            if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

            return null;
        }
    }
    public void setCountForKey(String key, int value) {
        // Creates the statistics item if the key is new, then overwrites its count.
        AdStatisticsItem bean = getBean(key);
        bean.setCount(value);
        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

    }
    public void destroy() {
        // Teardown is handed to the UI thread like loading, with an extra false argument passed to
        // ThreadUtils.
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                destroyOnUi();
            }
        }, false);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }
    public AdLoader createLoader(String sceneId, String posId, int posType) {
        // Creation is left entirely to the cache-operate object returned by getCacheOperate.
        AdLoader newLoader = getCacheOperate().newLoader(sceneId, posId, posType);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return newLoader;
    }
    public String getParamsOf(String key) {
        String detail = getBean(key).getDetail();
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return detail;
    }
    public void load() {
        String log = this + StringDecoder.skip("");
        // The plain load mode is bit 1, set after clearing the previous mode bits.
        clearState2();
        addFlags(1);
        refreshState();
        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

    }

    public AdWorkerParams getParams() {
        AdWorkerParams value = workerParams;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return value;
    }

    public void initDisplay() {
        clearState2();
        // Bits 512 and 32 are set together inside one clear/refresh cycle, so refreshState sees
        // both at once.
        addFlags(512);
        addFlags(32);
        refreshState();
        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

    }
    public Double getRecordValue() {
        AdErrorHolder record = cacheBean;
        // Null when no record holder is attached.
        if (record == null) {
            for (int i = 0; i < 10; ++i) {
            }

            return null;
        } else {
            Double value = record.getValue();
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }

            return value;
        }
    }
    public void setFlag16() {
        // Unlike the other setters, this adds bit 16 without clearing or refreshing, so any bits
        // already set stay on.
        addFlags(16);

        for (int i = 0; i < 10; ++i) {
        }

    }
    public void setAutoConfig(String key, boolean hasConfig) {
        // Goes through getBean, so the key gets an item even if it had none.
        getBean(key).getStatInfo().setHasAutoConfig(hasConfig);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    public AdLoader getLoader() {
        AdLoaderChain chain = loaderChain;
        // Builds through the chain on every call rather than returning a stored loader.
        if (chain != null) {
            AdLoader result = chain.buildLoader();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return result;
        } else if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return null;
    }
    public boolean checkFlag64() {
        boolean flag = hasFlag(64);

        for (int i = 0; i < 10; ++i) {
        }

        return flag;
    }
    public AdLoaderChain getLoaderChain() {
        AdLoaderChain chain = loaderChain;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return chain;
    }

    // Collects the candidate loaders and returns the first one after sorting.
    public AdLoader buildLoaders(boolean needCache, boolean debug) {
        // The four lookups gather the keys for each candidate source; positionId here is the
        // position type text from getPosition.
        String sceneId = getSceneId();
        String priorityText = getPriorityText();
        String pendingCountText = getPendingCountString();
        String positionId = getPosition();
        List<AdLoader> loaders = new ArrayList<>();
        // The cache candidate is only tried when the caller asks for it.
        if (needCache) {
            loaders.add(AdCachePool.getCacheOperate().getCachedLoader(priorityText, debug));
        }

        // The policy and cache-listener candidates are always added, so the list holds at least
        // two entries and get(0) below cannot hit an empty list.
        loaders.add(AdCachePool.getPolicyManager().fetchLoader(pendingCountText, getPositionId2(), getPositionId(), debug));
        loaders.add(AdCachePool.getCacheListener().newCacheLoader(sceneId, debug));
        PositionConfigBean config = AdCacheManager.getConfig(adPosition);
        // The refresh candidate is added only when the policy manager allows a load for this
        // position under its cached config.
        if (AdPolicyManager.getInstance().shouldLoad(adPosition, config)) {
            loaders.add(AdCachePool.getRefreshCache().refreshLoader(positionId, debug));
        }

        // The winner is whichever candidate AdStatsComparator orders first. With needCache false
        // and no refresh allowed, the choice is only between the policy and listener loaders.
        Collections.sort(loaders, new AdStatsComparator());
        AdLoader result = loaders.get(0);

        for (int i = 0; i < 10; ++i) {
        }

        return result;
    }
    AdStatisticsItem getBean(String posId) {
        AdStatisticsItem item;
        // The containsKey/get pair returns the existing item; otherwise a new one is stored under
        // posId.
        if (adBeanMap.containsKey(posId)) {
            item = adBeanMap.get(posId);
        } else {
            item = new AdStatisticsItem();
            // The config for a new item is looked up by this worker's adPosition, not by the posId
            // key, so every item in this worker gets the same position config.
            item.setConfig(AdConfigFactory.getInstance().getAdConfig(adPosition));
            adBeanMap.put(posId, item);
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return item;
    }
    public boolean checkFlag4() {
        boolean flag = hasFlag(4);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return flag;
    }
    public void setFlag2() {
        // Bit 2 replaces the current mode through the usual clear, set, refresh cycle.
        clearState2();
        addFlags(2);
        refreshState();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }
    public boolean isEnabled() {
        boolean result = enabled;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return result;
    }

}
