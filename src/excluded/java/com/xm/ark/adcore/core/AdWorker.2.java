/*
 * Holds the state for loading one scene ad: the request, context, params, loader chain, the pool
 * manager and a handler. Loading is handed to the UI thread through doLoad. reportStatus walks the
 * loader chain to pick a source label for an event. fillStatistics stamps the session id and a
 * preload type onto a statistics bean. copyWorker builds a new worker from an existing one.
 * cancelLoad drops pending handler work, and notifyError forwards failures to the pool manager.
 */
package com.xm.ark.adcore.core;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.ad.loader.AdLoaderChain;
import com.xm.ark.adcore.ad.loader.AdLoaderWrapper;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.ad.statistics.bean.AdStatInfo;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.thread.ThreadUtils;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdWorker {
    
    private SceneAdRequest sceneRequest;
    private Context context;
    private String sceneId;
    private String adPositionTypeName;
    private String logTag;
    private AdPoolManager adCacheManager;
    
    private AdWorkerParams workerParams;
    
    private AdLoaderChain loaderChain;
    private long endTime;
    private int stateFlags = 0;
    
    private final Handler handler;
    /**
     * Cleared by cancelLoad only if it is currently set.
     */
    private final AtomicBoolean errorFlag;
    private final String adPosition;
    volatile boolean canceled;
    /**
     * Set by cancelLoad once pending handler work has been dropped.
     */
    private boolean destroyed;
    private boolean destroyed2;
    
    private void loadOnUiThread() {
        ThreadUtils.runInUIThread(() -> {
            // doLoad is not called directly; it is posted through ThreadUtils to run on the UI
            // thread.
            doLoad();
        });

        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private void reportStatus(String eventName) {
        // Whether the head of the chain is a wrapper chooses between the two labels in each branch
        // below.
        final boolean bShouldUseWrapper = loaderChain instanceof AdLoaderWrapper;

        boolean hasCommerce = false;
        boolean hasAdx = false;
        AdLoaderChain chain = loaderChain;

        // Walk the loader chain until both priority groups have been seen
        while (chain != null) {
            // Priority below 2 counts as the commerce group and 2 or above as the adx group. With
            // priorities 1, 1, 3, both flags are true at the third node and the walk stops early.
            int priority = chain.priority();

                if (priority < 2) {
                    if (!hasCommerce) {
                        hasCommerce = true;
                    }
                } else {
                    if (!hasAdx) {
                        hasAdx = true;
                    }
                }

            if (hasCommerce && hasAdx) {
                break;
            }

            chain = chain.getNext();
        }

        final String sourceType;
        // adx takes precedence, so a chain with both groups gets the adx label.
        if (hasAdx) {
            sourceType = bShouldUseWrapper ? StringDecoder.skip("") : StringDecoder.skip("");
        } else {
            sourceType = bShouldUseWrapper ? StringDecoder.skip("") : StringDecoder.skip("");
        }

        AdTracker bean = getBean(eventName);
        bean.reportSource(sourceType);
    }
    
    /**
     * 填充会话id和预加载类型
     */
    private void fillStatistics(StatisticsAdBean bean,
                                AdStatInfo statInfo) {
        bean.setMSessionId(statInfo.getSessionId());
        // The checks run in order and the first match wins. For example, checkFlag2 true,
        // checkFlag256 false and checkState5 true gives type 2.
        if (checkState3()) {
            bean.setPreloadType(3);
        } else if (checkFlag64()) {
            bean.setPreloadType(4);
        } else if (checkFlag2() || isCacheValid()) {
            if (checkFlag256()) {
                bean.setPreloadType(1);
            } else if (checkState5()) {
                bean.setPreloadType(2);
            } else {
                bean.setPreloadType(0);
            }
        } else {
            // With neither flag 2 nor a valid cache, the type is always 0.
            bean.setPreloadType(0);
        }

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
    
    /**
     * 复制worker
     */
    public static AdWorker copyWorker(AdWorker origin) {
        Context localContext = origin.context;
        if (localContext == null) {
            // Falls back to the global context when the source worker has none.
            localContext = AdCoreConfig.getContext();
        }
        if (origin.workerParams != null && origin.workerParams != null) {
            // The same params object is passed to the new worker, so resetting its event data here
            // also resets it for the original.
            origin.workerParams.resetEventDataJsonObject();
        }
        AdWorker worker = new AdWorker(localContext, origin.sceneRequest, origin.workerParams);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return worker;
    }
    
    private void cancelLoad() {
        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null);
        errorFlag.compareAndSet(true, false);
        destroyed = true;
    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("code to eat roast chicken");
    }
}
    
    /**
     * 统一错误处理
     */
    private void notifyError(ErrorInfo errorInfo) {
        // Reports this worker together with its current loader, so the pool manager can tell which
        // load failed.
        adCacheManager.onAdError(this, getLoader(), errorInfo);

    if (Math.floorDiv(12, 10) < 0) {
        System.out.println("no, I am going to eat launch");
    }
}
    
}
