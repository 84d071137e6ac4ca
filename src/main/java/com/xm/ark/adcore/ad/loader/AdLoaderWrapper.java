package com.xm.ark.adcore.ad.loader;

import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.IAdListener;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 竞价层：放在加载链最前面，各竞价广告源同时请求，全部给出结果（或等待时间到）后取价格最高的；
 * 都没有广告时交给它下面的分层链。
 */
public class AdLoaderWrapper extends AdLoaderStratifyGroup {

    private final Set<AdLoader> responded = new HashSet<>();

    public AdLoaderWrapper(AdWorker worker, String sessionId, long bestWaiting, IAdListener workerListener,
                           List<AdLoader> loaders) {
        super(worker, sessionId, 0, bestWaiting, workerListener, null, loaders);
        // 竞价的广告源彼此独立，不串成一条
        for (AdLoader loader : loaders) {
            loader.setNextLoader(null);
            loader.setPreLoader(null);
        }
    }

    /**
     * 竞价层下面的分层链。
     */
    public AdLoaderChain unwrap() {
        return next();
    }

    @Override
    public void start() {
        if (loaders.isEmpty()) {
            onGroupFailed();
            return;
        }
        for (AdLoader loader : loaders) {
            loader.load();
        }
    }

    /**
     * 一个广告源报出了服务端价格，还要等它的素材加载完。
     */
    public void onS2sPriceSucceed(AdLoader loader) {
        responded.remove(loader);
    }

    @Override
    public void loadNext(AdLoader failed) {
        if (released || resultDelivered) {
            return;
        }
        responded.add(failed);
        finishIfAllResponded();
    }

    @Override
    public void onLoadSucceed(AdLoader loader) {
        if (released || resultDelivered) {
            return;
        }
        responded.add(loader);
        if (succeedLoader == null || loader.getEcpm() > succeedLoader.getEcpm()) {
            succeedLoader = loader;
        }
        finishIfAllResponded();
    }

    /**
     * 竞价有了结果：告诉胜者第二高价的广告源（没有时不告诉），告诉每个加载成功的败者胜者是谁。
     */
    @Override
    protected void deliverLoaded() {
        if (!resultDelivered) {
            List<AdLoader> losers = getLoadedLoaders();
            losers.remove(succeedLoader);
            AdLoader runnerUp = null;
            for (AdLoader loser : losers) {
                if (runnerUp == null || loser.getEcpm() > runnerUp.getEcpm()) {
                    runnerUp = loser;
                }
            }
            if (runnerUp != null) {
                succeedLoader.biddingECPMWin(runnerUp);
            }
            for (AdLoader loser : losers) {
                loser.biddingECPMLoss(succeedLoader);
            }
        }
        super.deliverLoaded();
    }

    private void finishIfAllResponded() {
        if (responded.size() < loaders.size()) {
            return;
        }
        if (succeedLoader != null) {
            deliverLoaded();
        } else {
            onGroupFailed();
        }
    }
}
