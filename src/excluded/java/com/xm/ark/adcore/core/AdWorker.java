package com.xm.ark.adcore.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import androidx.annotation.NonNull;
import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdListenerHolder;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.cache.ICacheOperate;
import com.xm.ark.adcore.ad.loader.AdLoaderDispatcher;
import com.xm.ark.adcore.ad.loader.AdLoaderChain;
import com.xm.ark.adcore.ad.loader.AdRequestBuilder;
import com.xm.ark.adcore.ad.statistics.bean.AdStatisticsItem;
import com.xm.ark.adcore.core.bean.AdRequestParams;
import com.xm.ark.adcore.core.bean.AdWorkerInfo;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.thread.ThreadUtils;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.StatisticsReporter;

/**
 * 广告加载的工作核心类
 *
 */
public class AdWorker {

    @Deprecated
    public static final String EMPTY_STRING = StringDecoder.decode("");
    protected String sceneId;
    private String logTag;
    private final String adPosition;
    private final String adSlotKey;

    private final AdPoolManager adCacheManager;
    private AdLoaderChain loaderChain;
    private final AtomicBoolean errorFlag;

    private final Handler handler;
    private AdLoader cachedLoader;
    private AdRequestParams adConfig;

    private Context context;
    private AdListenerHolder adListener;
    private final AtomicBoolean loading = new AtomicBoolean();
    private long startTime;
    private long endTime;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfig;
    private SceneAdRequest sceneRequest;
    private AdWorkerParams workerParams;
    private StringBuilder logBuilder;

    private final Map<String, AdStatisticsItem> statisticsMap = new ConcurrentHashMap<>();
    private List<IAdListener> listeners = new CopyOnWriteArrayList<>();
    private String adPositionTypeName;
    private long requestTime;
    private boolean destroyed;
    private boolean enabled;
    private boolean marked;
    private int stateFlags = 0;
    private int loadState;
    private AdWorkerInfo workerInfo;
    private ICacheOperate cacheOperate;
    private String extraInfo;
    volatile boolean finished;


    public AdWorker(Context context, @NonNull SceneAdRequest sceneRequest) {
        this(context, sceneRequest, null, null);
    }

    private void releaseLoader(AdLoader adLoader) {
        if (adLoader == null) {
            return;
        }

        adLoader.getParentAdLoaderStratifyGroup();
        adLoader.destroy();
    }



    private void postLoadResult() {
        ThreadUtils.runInUIThread(this::deliverResult);
    }

    private void doLoad() {
        if (highEcpmConfig != null) {
            String generateRequestId = StatisticsReporter.generateRequestId();
            getBean(generateRequestId).setRequestTime(requestTime);
            if (highEcpmConfig.isSuccess()) {
                new AdLoadCallback(this, generateRequestId).success(highEcpmConfig);
            } else {
                new AdLoadCallback(this, generateRequestId).onConfigLoaded(-1, highEcpmConfig.errorMsg);
            }
        } else {
            if (adListener != null) {
                adListener.onAdFailed(StringDecoder.decode(""));
            }
        }
    }

    private AdLoader pickHigherEcpm(AdLoader current, AdLoader candidate) {
        if (candidate == null) {
            return current;
        }
        if (current == null) {
            return candidate;
        }
        if (current.getEcpm() >= candidate.getEcpm()) {
            return current;
        }
        return candidate;
    }

    private void loadOnUi(Activity activity, int adCount) {
        if (!isLoading() && loaderChain != null) {
            adCacheManager.registerWorker(this, adPosition, loaderChain.getChainKey());
            StatisticsReporter.reportLoad(adPosition, loaderChain.getChainKey());
            loaderChain.loadAd(activity, adCount);
        }
    }


    private void releasePending() {
        errorFlag.compareAndSet(true, false);
        if (!destroyed) {
            AdResourceManager.getInstance().release(this);
        }
    }

    private boolean hasFlag(int flag) {
        return (stateFlags & flag) == flag;
    }

    private void dispatchLoader(PositionConfigBean adConfig, AdLoader adLoader, String requestId) {
        AdRequestBuilder classChainModel = new AdRequestBuilder();
        classChainModel.setWorker(this);
        classChainModel.setAdPosition(adPosition);
        classChainModel.setListener(adListener);
        classChainModel.setContext(context);
        classChainModel.setWorkerParams(workerParams);
        classChainModel.setStgId(adConfig.getStgId());
        classChainModel.setAdPositionType(adConfig.getAdPositionType());
        classChainModel.setRequestId(requestId);
        classChainModel.setFlags(adLoader.getPriorityS() == 0 ? 0 : 1);
        AdWorker targetWorker = adLoader.getTargetWorker();
        if (targetWorker != null) {
            targetWorker.enabled = true;
            if (targetWorker.checkState3() || targetWorker.checkFlag64()) {
                if (targetWorker.checkFlag64()) {
                    adLoader.getStatisticsAdBean().setAdModule(adConfig.getModuleId());
                    adLoader.getStatisticsAdBean().setAdModuleName(adConfig.getModuleName());
                    adLoader.getStatisticsAdBean().setAdPosName(adConfig.getAdPosName());
                    adLoader.getStatisticsAdBean().setAdPositionType(adConfig.getAdPositionType());
                    adLoader.getStatisticsAdBean().setAdPositionTypeName(adConfig.getAdPositionTypeName());
                }
            } else {
                if (adConfig.isLocalCacheConfig()) {
                    adLoader.getStatisticsAdBean().setStgType(StringDecoder.decode(""));
                } else {
                    adLoader.getStatisticsAdBean().setStgType(StringDecoder.decode(""));
                }
            }

        }
        loaderChain = AdLoaderDispatcher.createChain(classChainModel, adLoader);
        enabled = true;
        appendLog(StringDecoder.decode("") + adLoader.getSource().getSourceType());
        appendLog(StringDecoder.decode("") + adLoader.getPriorityS());
        appendLog(StringDecoder.decode("") + adLoader.getWeightL());
        appendLog(StringDecoder.decode(""));
        appendLog(StringDecoder.decode("") + adLoader.getPositionId());
        adCacheManager.putBean(adConfig);
        loaderChain.start();
    }

    private void deliverResult() {
        StringDecoder.decode("");
        AdRequestParams params = adConfig;
        if (params != null && params.getResult() != null) {
            String generateRequestId = StatisticsReporter.generateRequestId();
            getBean(generateRequestId).setRequestTime(SystemClock.uptimeMillis());
            if (adConfig.getResult().isSuccess()) {
                new AdLoadCallback(this, generateRequestId).success(adConfig.getResult());
            } else {
                new AdLoadCallback(this, generateRequestId).onConfigLoaded(-1, adConfig.getResult().errorMsg);
            }
        } else {
            if (adListener != null) {
                adListener.onAdFailed(StringDecoder.decode(""));
            }
        }
    }

    private void postError(ErrorInfo errorInfo) {
        ThreadUtils.runInUIThread(() -> notifyError(errorInfo));
    }

}
