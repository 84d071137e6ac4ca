/*
 * Base loader helpers that decide where a finished ad worker goes and rewrite the statistics bean
 * to describe the ad actually used. checkPushCache sends the worker to one of three places: the
 * bottom pool (clears AdPolicyManager), the high-ecpm pool (queues the key in AdCacheEvictor), or
 * AdCachePool with AdLoaderDispatcher2. That last path may redispatch the loader chain instead of
 * registering the worker. fillRealStatistics copies ids, params and a fill type into
 * mStatisticsAdBean and then calls fixCacheAdStyle, which may overwrite adStyle. mStatisticsAdBean
 * must be set before the statistics helpers run.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Application;
import android.text.TextUtils;
import android.util.Pair;

import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.cache.AdCacheManager;
import com.xm.ark.adcore.ad.loader.cache.AdCachePool;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.global.AdSourceType;
import com.xm.ark.statistics.Statistics;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告加载器基类
 */
public abstract class AdLoader extends LifeCycleLoader {

    protected Application application;
    protected String positionId;

    /**
     * Only read in checkPushCache: a count above 1 makes a failed shared-cache put redispatch and
     * return early.
     */
    private int cacheQuoteCount;

    protected String vAdPosId;
    protected int adStyle;
    protected String portionId;
    protected String sceneAdId;
    protected StatisticsAdBean mStatisticsAdBean;
    protected AdWorkerParams params;

    /**
     * Bit flags read through hasMode; 0 means no flag is set.
     */
    private int mode = 0;
    /**
     * Fallback target for AdLoaderDispatcher2 select/dispatch when no target worker chain is
     * available.
     */
    private AdLoaderStratifyGroup parentAdLoaderStratifyGroup;

    /**
     * Branch order matters: the bottom-pool check wins over the high-ecpm check, and key is only
     * used in the high-ecpm branch.
     */
    private void checkPushCache(String key) {
        StringDecoder.skip("");
        if (isBottomAdPoolCache()) {
            String message = StringDecoder.skip("")
                    + positionId + StringDecoder.skip("");
            AdPolicyManager.getInstance().clear();
        } else if (isHighEcpmPoolCache()) {
            String message = StringDecoder.skip("")
                    + positionId + StringDecoder.skip("");
            // Queues the key only when the pool does not already hold it, so a pooled key is not
            // added to the evictor again.
            if (!AdCachePool.getPool().contains(key)) {
                String addMessage = StringDecoder.skip("")
                        + positionId + StringDecoder.skip("")
                        + key + StringDecoder.skip("");
                AdCacheEvictor.getInstance().add(key);
            }
        } else {
            AdWorker adWorker = null;
            StringDecoder.skip("");
            // The worker served from cache takes priority over the loader's target worker.
            if (getShowCacheAdWorker() != null) {
                adWorker = getShowCacheAdWorker();
            }else{
                adWorker = getTargetWorker();
            }
            if (adWorker != null) {
                AdLoader cacheLoader = AdCachePool.getInstance().getLoader(adWorker.getSceneId());
                String loaderMessage = StringDecoder.skip("")
                        + (cacheLoader != null);
                // With a loader already cached for the scene, all the share-pool logic is skipped
                // and the worker goes straight to addWorker.
                if (cacheLoader == null) {
                    // The parent group is selected only when the share pool has no cache for this
                    // scene and pending-count string.
                    if (AdCachePool.getSharePool().hasCache(adWorker.getSceneId(), adWorker.getPendingCountString())) {
                        StringDecoder.skip("");
                    } else {
                        StringDecoder.skip("");
                        AdLoaderDispatcher2.getInstance().select(parentAdLoaderStratifyGroup);
                    }
                    if (isAdCodeSharePoolCache()) {
                        StringDecoder.skip("");
                        boolean b = AdCachePool.getSharePool().putSharedCache(adWorker.getPendingCountString(), sceneAdId, vAdPosId);
                        String putMessage = StringDecoder.skip("")
                                + b;
                        if (!b) {
                            String cacheMessage = StringDecoder.skip("")
                                    + isCache();
                            if (isCache()) {
                                // Example: a failed put with isCache() true and cacheQuoteCount 2
                                // redispatches and returns without addWorker; with a count of 1 or
                                // 0 control falls through to addWorker.
                                if (cacheQuoteCount > 1) {
                                    String quoteMessage = StringDecoder.skip("")
                                            + positionId + StringDecoder.skip("")
                                            + cacheQuoteCount + (cacheQuoteCount > 1 ? StringDecoder.skip("") : "");
                                    // Redispatch prefers the target worker's own loader chain and
                                    // uses the parent group only when there is no target worker.
                                    if (getTargetWorker() != null) {
                                        AdLoaderDispatcher2.getInstance().dispatch(getTargetWorker().getLoaderChain(), false);
                                    } else {
                                        AdLoaderDispatcher2.getInstance().dispatch(parentAdLoaderStratifyGroup, false);
                                    }
                                    return;
                                } else {
                                    String message = StringDecoder.skip("")
                                            + portionId + StringDecoder.skip("");
                                }
                            } else {
                                String message = StringDecoder.skip("")
                                        + cacheQuoteCount;
                            }
                        } else {
                            StringDecoder.skip("");
                        }
                    } else if (isVADPosIdRequest()) {
                        String message = StringDecoder.skip("") + portionId + StringDecoder.skip("");
                        // A vAdPosId request also redispatches the parent group and leaves without
                        // registering the worker.
                        AdLoaderDispatcher2.getInstance().dispatch(parentAdLoaderStratifyGroup, false);
                        return;
                    }
                } else {
                    StringDecoder.skip("");
                }
            }
            // Reached by every path that did not return early, including the case of a scene with
            // a cached loader.
            if (adWorker != null) {
                StringDecoder.skip("");
                AdLoaderDispatcher2.getInstance().addWorker(adWorker);
            }
        }
    }

    /**
     * Reports only when getSource() is non-null. Transparent statistics are merged after the event
     * type, so an entry with the same key replaces it. Exceptions are printed and not rethrown.
     */
    private void doVideoAdStatistics(String eventType) {
        if (getSource() != null) {
            try {
                Map<String, Object> map = new HashMap<>();
                map.put(StringDecoder.skip(""), eventType);
                if (getTransparentStatistics() != null) {
                    map.putAll(getTransparentStatistics());
                }
                Statistics.getInstance(application).report(sceneAdId, getSource().getSourceType(), positionId, adStyle, map);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 补充真实结果
     */
    private void fillRealStatistics() {
        // Fields stay null when neither a show-cache worker nor a target worker exists, and the
        // lookups below then run with null ids.
        String targetAdPosId = null;
        String positionId2 = null;
        int loadType;

        AdWorker showCacheWorker = getShowCacheAdWorker();
        AdWorker adWorker;

        // Only the show-cache path sets the load mode, taken from getCounterBinary. On the
        // target-worker path the bean keeps its earlier load mode.
        if (showCacheWorker != null) {
            if(showCacheWorker.getParams()!=null) {
                // The worker's params replace this.params, so later reads of params see the
                // worker's event data.
                this.params = showCacheWorker.getParams();
                mStatisticsAdBean.setEventDataJsonObject(params.getEventDataJsonObject());
            }
            targetAdPosId = showCacheWorker.getPositionId();
            positionId2 = showCacheWorker.getPositionId2();
            loadType = showCacheWorker.getCounterBinary();
            mStatisticsAdBean.setLoadMode(loadType);
        } else {
            adWorker = getTargetWorker();
            if (adWorker != null) {
                targetAdPosId = adWorker.getPositionId();
                positionId2 = adWorker.getPositionId2();
                if(adWorker.getParams()!=null) {
                    this.params = adWorker.getParams();
                    mStatisticsAdBean.setEventDataJsonObject(params.getEventDataJsonObject());
                }
            }
        }
        StringBuilder builder = new StringBuilder(StringDecoder.skip(""));
        builder.append(mStatisticsAdBean.getReqSessionId());
        // Saves the bean's previous ad pos id before the next lines overwrite it; it is stored
        // below as the fill adpos.
        String fixTargetAddPosId = mStatisticsAdBean.getAdPosId();

        PositionConfigBean fixTargetAddPosItem = AdCacheManager.getPositionConfig(positionId2);

        // Set even when no position config is found, while the name and id fields below are only
        // filled from a found config.
        mStatisticsAdBean.setAdPosId(positionId2);
        if (fixTargetAddPosItem != null) {
            mStatisticsAdBean.setAdPosName(fixTargetAddPosItem.getAdPosName());
            mStatisticsAdBean.setvAdPosId(fixTargetAddPosItem.getVAdPosId());
            mStatisticsAdBean.setAdPosDbId(fixTargetAddPosItem.getCpAdPosId());
            mStatisticsAdBean.setvAdPosName(fixTargetAddPosItem.getVadPosName());
            mStatisticsAdBean.setFillAdpos(fixTargetAddPosId);
            // 设置填充结果
            if (isAdCodeSharePoolCache()) {
                // Shared-pool fill type: 0 when sceneAdId equals positionId2. Otherwise it is 1 if
                // vAdPosId equals targetAdPosId and 2 if vAdPosId is empty or different. Example:
                // sceneAdId "A", positionId2 "B", vAdPosId "V", target "V" gives 1.
                int fillType = 0;
                if (!sceneAdId.equals(positionId2)) {
                    fillType = 1;
                    if (TextUtils.isEmpty(vAdPosId) || !vAdPosId.equals(targetAdPosId)) {
                        fillType = 2;
                    }
                }
                mStatisticsAdBean.setFillType(fillType);
            } else {
                // High-ecpm gets 3 and bottom pool gets 4; the high-ecpm test comes first.
                if (isHighEcpmPoolCache()) {
                    mStatisticsAdBean.setFillType(3);
                } else if (isBottomAdPoolCache()) {
                    mStatisticsAdBean.setFillType(4);
                } else {
                    // Fill type is 0 only when vAdPosId is non-empty and sceneAdId equals
                    // positionId2; every other case gives 1.
                    int fillType = 1;
                    if (!TextUtils.isEmpty(vAdPosId)) {
                        if (sceneAdId.equals(positionId2)) {
                            fillType = 0;
                        }
                    }
                    mStatisticsAdBean.setFillType(fillType);
                }
            }
        }
        // Runs even when no position config was found above, so style correction does not depend
        // on the fill fields.
        fixCacheAdStyle();
    }

    /**
     * 按缓存广告的广告位配置修正广告样式
     */
    private void fixCacheAdStyle() {
        // -1 marks "no style found". Only a positive style replaces adStyle, so 0 or negative
        // config values are ignored.
        int targetAdStyle = -1;
        AdWorker targetWorker = getShowCacheAdWorker();
        String targetAdPosId = "";
        if (targetWorker != null) {
            targetAdPosId = targetWorker.getPositionId2();
            PositionConfigBean fixTargetAddPosItem = AdCacheManager.getPositionConfig(targetAdPosId);
            if (fixTargetAddPosItem != null) {
                // The first adConfig entry wins, and bidConfigs are used only when adConfig is
                // null or empty. Example: empty adConfig with a first bid style of 3 sets adStyle
                // to 3 in both the bean and the field.
                if (fixTargetAddPosItem.getAdConfig() != null && fixTargetAddPosItem.getAdConfig().size() > 0) {
                    targetAdStyle = fixTargetAddPosItem.getAdConfig().get(0).getAdStyle();
                } else if (fixTargetAddPosItem.getBidConfigs() != null && fixTargetAddPosItem.getBidConfigs().size() > 0) {
                    targetAdStyle = fixTargetAddPosItem.getBidConfigs().get(0).getAdStyle();
                }
            }
        }
        if (targetAdStyle > 0) {
            String message = StringDecoder.skip("")
                    + positionId + StringDecoder.skip("")
                    + sceneAdId + StringDecoder.skip("")
                    + adStyle + StringDecoder.skip("")
                    + targetAdPosId + StringDecoder.skip("")
                    + targetAdStyle;
            mStatisticsAdBean.setAdStyle(String.valueOf(targetAdStyle));
            this.adStyle = targetAdStyle;
        }
    }

    /**
     * 获取广告源类型信息
     */
    private AdSourceType getAdSourceTypeSafe() {
        // Uses getAdSourceType first and asks AdSourceTypeResolver only when that returns null.
        AdSourceType sourceType = getAdSourceType();
        if (sourceType == null) {
            sourceType = AdSourceTypeResolver.resolve(this);
        }
        return sourceType;
    }

    /**
     * 从错误信息中拆出错误码和描述，解析失败时错误码为 -500
     */
    private Pair<Integer, String> getCodeMsgFromMessage(String message) {
        int code = -0x1f4;
        String msg = "";

        // Null or empty input returns (-500, ""). A parse failure also keeps -500, and msg may
        // already be set by then.
        if (!TextUtils.isEmpty(message)) {
            boolean needAdd1 = false;

            // The separator is whatever StringDecoder.skip returns. needAdd1 records whether the
            // message started with it.
            int index = message.indexOf(StringDecoder.skip(""));
            if (index == 0) {
                needAdd1 = true;
            }
            // Strips every leading separator, one per pass. Only their presence is kept, through
            // the prefix added to codeStr.
            while (index == 0) {
                message = message.replaceFirst(StringDecoder.skip(""), "");
                index = message.indexOf(StringDecoder.skip(""));
            }
            String codeStr;
            if (index >= 0) {
                codeStr = (needAdd1 ? StringDecoder.skip("") : "") + message.substring(0, index);
                // The code is the text before the first remaining separator, and msg starts one
                // character past that position. Without a separator the whole message is the code
                // and msg stays empty.
                msg = message.substring(index + 1);
            } else {
                codeStr = (needAdd1 ? StringDecoder.skip("") : "") + message;
            }

            try {
                code = Integer.parseInt(codeStr);
            } catch (Exception e) {
                // ignored
            }
        }
        return new Pair<>(code, msg);
    }


    private long getDebugDelay() {
        long result = 0L;
        if (AdCoreConfig.isDebug()) {
            // 4996 - 16 = 4980 when AdCoreConfig.isDebug() is true; otherwise 0.
            result = 4996L - 16L;
        }
        return result;
    }

    private Map<String, String> getExtraInfos() {
        // Returns a new, possibly empty map and never null; an entry is added only for a non-empty
        // app name or developer name.
        Map<String, String> extraInfos = new HashMap<>();
        if (!TextUtils.isEmpty(mStatisticsAdBean.getAdAppName())) {
            extraInfos.put(StringDecoder.skip(""), mStatisticsAdBean.getAdAppName());
        }
        if (!TextUtils.isEmpty(mStatisticsAdBean.getAdAppDeveloperName())) {
            extraInfos.put(StringDecoder.skip(""), mStatisticsAdBean.getAdAppDeveloperName());
        }
        return extraInfos;
    }

    /**
     * True only when every bit of i is set. Example: with mode 6, hasMode(2) is true and
     * hasMode(3) is false; hasMode(0) is always true.
     */
    private boolean hasMode(int i) {
        return (mode & i) == i;
    }

}
