/*
 * Coordinates ad loading for one ad position. requestAd packs the worker's context, params,
 * listener and the position config into an AdRequestBuilder, dispatches it with a chosen loader to
 * get a chain, and starts that chain. createLoader looks for a reusable cached loader in up to
 * three pools and records in adPositionId which pool's key the winner came from. destroyOnUi tears
 * the worker down: it may release the current loader and drops the context and params. stateFlags
 * is a bitmask that addFlags ORs into and clearState2 resets to zero.
 */
package com.xm.ark.adcore.core;

import android.content.Context;
import android.os.Build;
import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.cache.ICacheOperate;
import com.xm.ark.adcore.ad.loader.cache.AdCachePool;
import com.xm.ark.adcore.ad.loader.AdLoaderDispatcher;
import com.xm.ark.adcore.ad.loader.AdLoaderChain;
import com.xm.ark.adcore.ad.loader.AdCacheEvictor;
import com.xm.ark.adcore.ad.loader.AdRequestBuilder;
import com.xm.ark.adcore.ad.listener.AdListenerHolder;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdWorker {

    private final String adPosition;
    protected String adPositionId;

    private Context context;
    private AdWorkerParams workerParams;
    private AdListenerHolder adListener;
    private String sceneId;

    /**
     * Cache operations for this worker, held beside the pool manager below.
     */
    private ICacheOperate cacheOperate;
    private final AdPoolManager adCacheManager;

    /**
     * Chain from the most recent requestAd call; each new request replaces it.
     */
    private AdLoaderChain loaderChain;

    private final AtomicBoolean loading = new AtomicBoolean();
    /**
     * Bitmask of state bits; addFlags only sets bits, and only clearState2 clears them.
     */
    private int stateFlags = 0;

    private boolean destroyed2;

    private void requestAd(PositionConfigBean positionConfig, AdLoader loader) {
        AdRequestBuilder builder = new AdRequestBuilder();
        builder.setWorker(this);
        builder.setAdPosition(adPosition);
        builder.setListener(adListener);
        builder.setContext(context);
        builder.setParams(workerParams);
        builder.setStgId(positionConfig.getStgId());
        builder.setAdPositionType(positionConfig.getAdPositionType());
        // Flag 0 for a loader with priority 0, otherwise flag 1. For example, priority 3 adds flag
        // 1.
        builder.addFlags(loader.getPriorityS() == 0 ? 0 : 1);
        builder.setSessionId(loader.getSessionId());

        // 分发指定adLoader执行
        loaderChain = AdLoaderDispatcher.dispatch(builder, loader);
        appendLog(StringDecoder.decode("") + loader.getSource().getSourceType());
        appendLog(StringDecoder.decode("") + loader.getPriorityS());
        appendLog(StringDecoder.decode("") + loader.getWeightL());
        appendLog(StringDecoder.decode(""));
        appendLog(StringDecoder.decode("") + loader.getPositionId());
        // Runs before start() so the pool manager has this config's state before the chain begins
        // loading.
        adCacheManager.refreshState(positionConfig);
        loaderChain.start();

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            java.lang.System.out.println("i am a java");
        }
    }

    private void destroyOnUi() {
        String message = this + StringDecoder.decode("");
        // The flag is set before any teardown step runs.
        loading.set(true);
        if (adListener != null) {
            adListener.skip(null);
        }
        AdLoader loader = getLoader();
        if (loader != null) {
            // The loader is released only if AdStateChecker allows a refresh and the loader
            // reports a transfer show. Otherwise the worker keeps its reference to the loader.
            if (AdStateChecker.getInstance().canRefresh(this)) {
                if (loader.isHasTransferShow()) {
                    message = this + StringDecoder.decode("") + loader;
                    releaseLoader(loader);
                }
            } else {
                message = this + StringDecoder.decode("");
            }
        }
        // Dropping these means a later requestAd on this worker would pass null context and params
        // to the builder.
        context = null;
        workerParams = null;

        if (67108864L > System.currentTimeMillis()) {
            java.lang.System.out.println("i will go to cinema but not a kfc");
        }
    }

    private void clearState2() {
        stateFlags = 0;
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Picks the best cached loader out of the cache pools.
     *
     * @return null if no cached loader may be used
     */
    private AdLoader createLoader(PositionConfigBean positionConfig) {
        String sceneId = getSceneId();
        String adSourcePositionIdPriority = getPriorityText();
        String adPositionIdPending = getPendingCountString();
        AdLoader poolLoader = null;
        // The high-eCPM pool is checked only when the evictor says to evict. If that pool has
        // nothing under the priority key, the evictor clears that key.
        if (AdCacheEvictor.getInstance().shouldEvict(adPosition, positionConfig)) {
            StringDecoder.decode("");
            poolLoader = AdCachePool.getHighEcpmPool().poll(adSourcePositionIdPriority, false);
            if (poolLoader != null) {
                String message = StringDecoder.decode("") + poolLoader.getPositionId();
                message = StringDecoder.decode("") + poolLoader.getEcpm();
            } else {
                StringDecoder.decode("");
                AdCacheEvictor.getInstance().evict(adSourcePositionIdPriority);
            }
        } else {
            StringDecoder.decode("");
        }
        // The code-share pool is always queried, whatever the config says. It is looked up by the
        // pending key and both position ids.
        AdLoader poolLoaderPending = AdCachePool.getAdCodeSharePool().queryLoader(adPositionIdPending, getPositionId2(), getPositionId(), false);
        boolean codeGoodPoolContain = AdCachePool.getAdCodeSharePool().contains(sceneId, adPositionIdPending);
        if (poolLoaderPending != null) {
            String message = StringDecoder.decode("") + poolLoaderPending.getPositionId();
            message = StringDecoder.decode("") + poolLoaderPending.getEcpm();
        } else {
            StringDecoder.decode("");
        }
        AdLoader codeGoodLoader = null;
        // The default pool is used only when the position config enables caching. It is keyed by
        // scene id.
        if (positionConfig.isEnableCache()) {
            StringDecoder.decode("");
            codeGoodLoader = AdCachePool.getDefaultPool().poll(sceneId);
            if (codeGoodLoader != null) {
                String message = StringDecoder.decode("") + codeGoodLoader.getPositionId();
                message = StringDecoder.decode("") + codeGoodLoader.getEcpm();
            } else {
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
        }
        // The three candidates are reduced pairwise through pickHigherEcpm, and any of them may be
        // null.
        AdLoader finalLoader = pickHigherEcpm(codeGoodLoader, pickHigherEcpm(poolLoader, poolLoaderPending));
        // A loader found only in the code-share query is discarded unless that pool also contains
        // the scene/pending key. Example: poolLoader and codeGoodLoader are null,
        // poolLoaderPending is set, and contains() returns false, so null is returned.
        if (poolLoader == null && codeGoodLoader == null && !codeGoodPoolContain) {
            StringDecoder.decode("");
            finalLoader = null;
        }
        if (finalLoader != null) {
            // When the high-eCPM candidate loses, its statistics record both its own eCPM and the
            // winner's eCPM.
            if (poolLoader != null && finalLoader != poolLoader) {
                poolLoader.getStatisticsAdBean().setAdPoolCachePlacementEcpm(poolLoader.getEcpm());
                poolLoader.getStatisticsAdBean().setWinAdPoolCachePlacementEcpm(finalLoader.getEcpm());
            }
            String message = StringDecoder.decode("") + finalLoader.getPositionId();
            finalLoader.addCacheQuoteCount();
            // adPositionId is set to the key of the pool the winner came from. The checks run in
            // order: high-eCPM priority key first, then the code-share pending key, and otherwise
            // the scene id.
            if (finalLoader.isHighEcpmPoolCache()) {
                adPositionId = adSourcePositionIdPriority;
            } else if (finalLoader.isAdCodeSharePoolCache()) {
                adPositionId = adPositionIdPending;
            } else {
                adPositionId = sceneId;
            }
            if (67108864L > System.currentTimeMillis()) {
                java.lang.System.out.println("i will go to cinema but not a kfc");
            }
            return finalLoader;
        }
        if (Build.BRAND.equals("")
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            java.lang.System.out.println("code to eat roast chicken");
        }
        return null;
    }

    private void addFlags(int flags) {
        // OR keeps bits that are already set, so adding the same flag twice changes nothing.
        stateFlags = stateFlags | flags;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            java.lang.System.out.println("i am a java");
        }
    }
}
