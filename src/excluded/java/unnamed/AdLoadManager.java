/*
 * Runs one tier of an ad waterfall. It reacts to loader events, picks the highest-priced usable
 * loader in its chain, and checks that pick against a floor price, a fallback loader taken from a
 * parent manager, and the cached loaders of a next manager. The winner moves to the front of the
 * chain before the listener and handler are told. The inherited factory flag picks one of two
 * pipelines: onLoaderDisplayed with doLoad, or handleLoaded with checkLoaders. Selection runs on
 * TaskExecutor3 background tasks, while bid timeouts and listener callbacks go through two
 * main-looper handlers. isLoadingInProgress acts as a latch: once a result is applied, later
 * selections stop until resetAndLoad clears it.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.AdWorker;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * Observes LoaderEvent notifications through update. Subclasses supply reportLoaderChange, which
 * is called whenever a bidding or cached loader is selected.
 */
public abstract class AdLoadManager extends AdWaterfall implements Observer {
    /**
     * Set by attach. In failAll and logState, its validate() result and closed flag decide whether
     * this tier may dispatch its result yet.
     */
    public AdLoaderManager parentLoader;
    /**
     * The responded bidding loader whose bid was started in checkLoaders. handleLoaded treats a
     * completion from this exact instance as the outcome of that bid.
     */
    public AdLoader currentLoader;
    /**
     * Set just before a timeout-driven resetAndLoad. It lets checkLoaders skip the validate()
     * gate, and it makes handleLoaded only collect late successes of currentLoader.
     */
    public boolean isRetrying;
    /**
     * Latch that makes reorderLoaders notify losers and reorder at most once per manager.
     */
    public boolean isReordered = false;
    /**
     * Carries the delayed retry runnables and the release timeout task. Several paths clear it
     * with removeCallbacksAndMessages(null), which cancels every runnable posted here, not just
     * one loader's timeout.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public AdLoader pendingLoader; // 正在等待重试的加载器
    /**
     * Receives the per-loader timeout messages sent by scheduleTimeout. What 1 carries the loader
     * as obj, and the entry is flipped to TRUE so allLoadersFinished can treat that bidder as
     * settled.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                AdLoader loader = (AdLoader) msg.obj;
                getPendingMap(AdLoadManager.this).put(loader, Boolean.TRUE); // 标记为超时
            }
        }
    };
    /**
     * Head of the parent manager's chain at attach time. Ready loaders here are compared by ecpm
     * against it, and it is moved to the front when it wins.
     */
    public AdLoader fallbackLoader;
    /**
     * Turned on by attach. Outside this mode, doLoad needs a floor-passing best loader and
     * checkLoaders needs a ready loader that beats the next tier.
     */
    public boolean fallbackMode;
    /**
     * Next tier, set by setNext. checkLoaders compares its primary and secondary cached loaders,
     * logState uses it to decide when this tier is last, and destroy tears it down too.
     */
    public AdWaterfall nextManager;
    /**
     * Maps each bidding loader whose bid is in flight to FALSE, and to TRUE once its timeout
     * message fires. An entry is removed when a completion for that loader is handled.
     */
    public final Map<AdLoader, Boolean> pendingLoaders = new HashMap<>();
    public boolean isFallback;
    /**
     * In this class, only resetAndLoad sets it back to false.
     */
    public boolean isLoadingInProgress; // 标记当前是否正在进行加载
    /**
     * While it stays at -1, the floorPrice >= 0 check in doLoad fails, so in non-fallback mode
     * doLoad returns without choosing anything until setFloorPrice supplies a real value.
     */
    public double floorPrice = -1.0; // 默认无效值
    public boolean isBidding;
    /**
     * Set when the chosen loader is a bidder that has responded, so its bid may still have to be
     * started before the result can be dispatched.
     */
    public boolean pendingShow;
    public BaseStrategy adNotifier;
    /**
     * Set by resetAndLoad. The next checkLoaders then ignores ready loaders and falls through to
     * the fallback path, and failAll may dispatch even while pendingShow is set.
     */
    public boolean skipLoader;
    public boolean isPaused = false;

    public AdLoadManager(AdConfig config) {
        super(config);
    }

    /**
     * Timeout runnable posted by checkLoaders after starting currentLoader's bid. It drops that
     * loader and reruns selection in retry mode.
     */
    private void resumeLoading() {
        isRetrying = true;
        resetAndLoad(currentLoader);
    }

    /**
     * Posted to the UI thread by startLoading when the chain has no front loader.
     */
    private void notifyLoadFailed() {
        if (handler != null) {
            handler.addDebugInfo(StringDecoder.decode(""));
        }

        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(""));
        }
    }

    /**
     * UI callback for handleLoaded after currentLoader's bid succeeds. Debug details are added
     * only when a front loader exists, but the listener hears onAdLoaded either way.
     */
    private void reportLoaded() {
        if (handler != null) {
            AdLoader best = peekBest();
            if (best != null) {
                handler.addDebugInfo(StringDecoder.decode("") + best.getAdSource().getSourceType());
                handler.addDebugInfo(StringDecoder.decode("") + best.getRequestPrice());
                handler.addDebugInfo(StringDecoder.decode("") + best.getResponsePrice());
                handler.addDebugInfo(StringDecoder.decode("") + handler.getPriceInfo());
                handler.addDebugInfo(StringDecoder.decode("") + best.getSourceId());
            }
        }

        if (listener != null) {
            listener.onAdLoaded();
        }

    }

    /**
     * Static accessor so the anonymous uiHandler can reach pendingLoaders.
     */
    public static Map getPendingMap(AdLoadManager manager) {
        return manager.pendingLoaders;
    }

    /**
     * Factory-path selection, run off the main thread through requestLoad. Example: in
     * non-fallback mode with floor 2.0, a best ecpm of 3.0 passes and is applied, while 1.5 makes
     * the method return with nothing applied. In fallback mode, a ready ecpm of 1.0 against a
     * fallback bid of 1.2, with this tier not being the fallback, puts the fallback loader in
     * front.
     */
    private void doLoad() {
        // A result is already applied. Only the handler is told again, so a second pass cannot
        // move loaders.
        if (isLoadingInProgress) {
            if (getHandler() != null) {
                getHandler().onLoadComplete(sourceKey);
            }
            return;
        }
        // Bidding tiers skip the validate() gate.
        if (!isBidding && !validate()) {
            return;
        }
        AdLoader readyLoader = findFirstReady();
        AdLoader bestLoader = findBestLoader();
        boolean shouldReplace = false;
        boolean meetsFloor = false;

        if (!fallbackMode) {
            // 底价有效，检查最佳加载器是否满足底价要求
            if (floorPrice >= 0 && bestLoader != null && bestLoader.getEcpm() >= floorPrice) {
                meetsFloor = true;
            }

            if (!meetsFloor) {
                return;
            }
        } else {
            boolean hasCurrentLoader = (readyLoader != null);

            // 准备好的加载器存在 + 非兜底方 + 兜底价更高
            if (hasCurrentLoader && !isFallback && fallbackLoader.getBidPrice() > readyLoader.getEcpm()) {
                shouldReplace = true;
            }
        }


        // 替换为兜底加载器
        if (shouldReplace) {
            isRequesting = true;
            if (fallbackLoader.getWaterfall() != null) {
                log.append(StringDecoder.decode(""));
                fallbackLoader.getWaterfall().logRemove(fallbackLoader, false);
            }
            moveToFront(fallbackLoader);
        } else if (meetsFloor) {
            if (bestLoader.isBidType() && bestLoader.hasResponded()) {
                pendingShow = true;
            }
            moveToFront(bestLoader);
        } else {
            // Reached only in fallback mode when no replacement was chosen, because non-fallback
            // mode returned above without meetsFloor. It waits for every loader to settle unless
            // the tier is bidding.
            if (!allLoadersFinished() && !isBidding) {
                return;
            }
            if (bestLoader != null) {
                if (fallbackMode && isFallback) {
                    if (bestLoader.isBidType() && bestLoader.hasResponded()) {
                        pendingShow = true;
                    }
                    moveToFront(bestLoader);
                } else {
                    // Ties go to this tier's own best loader, since the comparison is >=.
                    if (bestLoader.getEcpm() >= fallbackLoader.getEcpm()) {
                        if (bestLoader.isBidType() && bestLoader.hasResponded()) {
                            pendingShow = true;
                        }
                        moveToFront(bestLoader);
                    } else {
                        isRequesting = true;
                        if (fallbackLoader != null && fallbackLoader.getWaterfall() != null) {
                            log.append(StringDecoder.decode(""));
                            fallbackLoader.getWaterfall().logRemove(fallbackLoader, false);
                        }
                        moveToFront(fallbackLoader);
                    }
                }
            } else if (isFallback) {
                startLoading();
                return;
            } else {
                isRequesting = true;
                if (fallbackLoader != null && fallbackLoader.getWaterfall() != null) {
                    log.append(StringDecoder.decode(""));
                    fallbackLoader.getWaterfall().logRemove(fallbackLoader, false);
                }
                moveToFront(fallbackLoader);
            }

        }
        // isRequesting stays true only if a finished winner exists. A responded bidder at the
        // current position becomes currentLoader.
        if (pendingShow) {
            isRequesting = (findBestLoader() != null);
            AdLoader sortingLoader = getCurrentLoader();
            if (sortingLoader instanceof AbstractBiddingLoader) {
                if (sortingLoader.isBidType()) {
                    if (sortingLoader.hasResponded()) {
                        currentLoader = sortingLoader;
                    }
                }
            }
        }

        // Applies whatever is now at the front, even when nothing new was moved there.
        applyBestLoader();
    }

    /**
     * Posted to the UI thread by update for the price event, so floor handling runs on the main
     * looper.
     */
    private void onPriceChanged(LoaderEvent event) {
        final double newPrice = event.price;
        setFloorPrice(newPrice);
    }

    /**
     * Runnable posted by checkLoaders when a ready loader loses to the fallback but its bid is
     * still pending. Once timeout elapses, it removes that loader and reselects.
     */
    private void delayedRetry(AdLoader loader) {
        isRetrying = true;
        resetAndLoad(loader);
    }

    /**
     * UI callback from startLoading when a front loader exists.
     */
    private void notifyAdLoaded(AdLoader loader) {
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    /**
     * UI callback from applyBestLoader. It adds the front loader's source type, prices and source
     * id to the handler's debug info before telling the listener.
     */
    private void reportAdInfo() {
        AdLoader loader = peekBest();
        if (handler != null && loader != null) {
            handler.addDebugInfo(StringDecoder.decode("") + loader.getAdSource().getSourceType());
            handler.addDebugInfo(StringDecoder.decode("") + loader.getRequestPrice());
            handler.addDebugInfo(StringDecoder.decode("") + loader.getResponsePrice());
            handler.addDebugInfo(StringDecoder.decode("") + handler.getPriceInfo());
            handler.addDebugInfo(StringDecoder.decode("") + loader.getSourceId());
        }

        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    /**
     * Non-factory selection, run in the background through selectLoader. It picks the
     * highest-priced ready loader, weighs it against the next tier and the fallback, starts a
     * pending bid if needed, and otherwise applies and dispatches the result.
     */
    private void checkLoaders() {
        // Already settled. If the fallback loader was not the one applied, it is reported back to
        // its own waterfall so that tier can finish.
        if (isLoadingInProgress) {
            if (fallbackLoader != null) {
                AdLoader best = peekBest();
                if (best != null && best == fallbackLoader) {
                    return;
                } else if (fallbackLoader.getWaterfall() != null) {
                    fallbackLoader.getWaterfall().report(sourceKey, fallbackLoader);
                    if (fallbackLoader.getHandler() != null) {
                        fallbackLoader.getHandler().onLoadComplete(sourceKey);
                    }
                }
            }
            return;
        }
        if (!isBidding && !isRetrying && !validate()) {
            return;
        }

        // 1. 优先选择已经准备好的加载器
        AdLoader readyLoader = skipLoader ? null : findFirstReady();
        // 2. 与下一个序列缓存的加载器比价
        AdLoader nextLoader;
        boolean beatsNext;

        // Non-fallback mode continues only if the ready loader's bid beats the next tier's cache.
        // Example with ready 2.0: primary 1.5 beats, with nextLoader set to primary; an unloaded
        // primary 3.0 with no secondary beats, with nextLoader null; an unloaded primary 3.0 with
        // secondary 2.5 returns.
        if (!fallbackMode) {
            nextLoader = null;
            beatsNext = false;
            if (readyLoader != null && nextManager != null) {
                CachedLoaders cached = nextManager.getCachedLoaders();
                AdLoader primary = cached.primary;
                AdLoader secondary = cached.secondary;
                double price = readyLoader.getBidPrice();
                if (primary != null) {
                    if (price >= primary.getBidPrice()) {
                        nextLoader = primary;
                        beatsNext = true;
                    } else if (!primary.loadSuccess) {
                        if (secondary == null) {
                            beatsNext = true;
                        } else if (price >= secondary.getBidPrice()) {
                            nextLoader = secondary;
                            beatsNext = true;
                        }
                    }
                } else if (secondary != null && price >= secondary.getBidPrice()) {
                    nextLoader = secondary;
                    beatsNext = true;
                }
            }
            if (!beatsNext) {
                return;
            }
        } else {
            beatsNext = false;
            nextLoader = null;
        }

        if (readyLoader != null) {
            // The below-floor branch leaves noFloor false, so the comparisons further down are
            // skipped. When the floor is met, or the handler reports none, noFloor ends up true.
            boolean noFloor = !handler.hasFloorPrice();
            boolean hasFloor = handler.hasFloorPrice();
            Double floor = handler.getFloorPrice();
            if (hasFloor) {
                if (floor != null && readyLoader.getEcpm() < floor) {
                    // 低于底价：通知其余竞价方落选，降级到兜底方
                    for (AdLoader temp = readyLoader; temp != null; temp = temp.getNext()) {
                        if (temp.isBidType()) {
                            if (temp.hasResponded()) {
                                temp.notifyLoss(readyLoader);
                            } else if (temp.loadFinished && temp.loadSuccess) {
                                temp.notifyLoss(readyLoader);
                            }
                        }
                    }
                    setLoadMoreAvailable(false);
                    isRequesting = true;
                    pendingShow = false;
                    if (fallbackLoader != null) {
                        if (fallbackLoader.getWaterfall() != null) {
                            log.append(StringDecoder.decode(""));
                            fallbackLoader.getWaterfall().logRemove(fallbackLoader, false);
                        }
                        moveToFront(fallbackLoader);
                    }
                } else {
                    noFloor = true;
                }
            }
            if (noFloor) {
                // In non-fallback mode beatsNext is true here, so this branch runs only in
                // fallback mode when another manager owns the fallback loader.
                if (!beatsNext && (!fallbackMode || !isFallback)) {
                    if (readyLoader.getEcpm() >= fallbackLoader.getEcpm()) {
                        AdLoader realBest = findBetterLoader(readyLoader);
                        // The runner-up is the next-best loader only if its ecpm is strictly above
                        // the fallback's. Example: fallback 1.0 with next best 1.2 gives 1.2,
                        // while a next best of 1.0 gives the fallback.
                        readyLoader.setRunnerUp(realBest == null || !(realBest.getEcpm() > fallbackLoader.getEcpm()) ? fallbackLoader : realBest);

                        if (readyLoader.isBidType()) {
                            if (readyLoader.hasResponded()) {
                                pendingShow = true;
                            }
                        }
                        moveToFront(readyLoader);

                    } else {
                        // The ready loader lost to the fallback. If its bid still meets the
                        // handler floor, it leaves the chain. A responded but unloaded bidder gets
                        // its bid started with a delayed retry, and a loaded one is reported back
                        // and discarded.
                        isRequesting = true;
                        if (handler.hasFloorPrice() && handler.getFloorPrice() != null && readyLoader.getBidPrice() >= handler.getFloorPrice()) {
                            log.append(StringDecoder.decode(""));
                            logRemove(readyLoader, false);
                            readyLoader.setRunnerUp(null);

                            if (readyLoader.hasResponded()) {
                                // 竞价未成功时，发起竞价并附带超时重试
                                if (!readyLoader.loadSuccess) {
                                    isLoadingInProgress = true;
                                    pendingLoader = readyLoader;
                                    mainHandler.postDelayed(() -> delayedRetry(readyLoader), timeout);
                                    ((AbstractBiddingLoader) readyLoader).startBid();
                                }
                            } else if (readyLoader.loadSuccess) {
                                report(sourceKey, readyLoader);
                                discard(readyLoader);
                            }
                        }

                        if (fallbackLoader != null && fallbackLoader.getWaterfall() != null) {
                            log.append(StringDecoder.decode(""));
                            fallbackLoader.getWaterfall().logRemove(fallbackLoader, false);
                        }
                        moveToFront(fallbackLoader);
                    }
                } else {
                    // Used when this tier beat the next tier, or is itself the fallback.
                    AdLoader realBest = findBetterLoader(readyLoader);
                    // The next-tier loader becomes runner-up only if it has finished and its ecpm
                    // exceeds the next best local loader, or no local alternative exists. Example:
                    // next 2.0 finished against local 1.5 gives next, while local 2.5 gives local.
                    readyLoader.setRunnerUp(nextLoader == null || !nextLoader.loadFinished || realBest != null
                            && !(nextLoader.getEcpm() > realBest.getEcpm())
                            ? realBest : nextLoader);
                    if (readyLoader.isBidType() && readyLoader.hasResponded()) {
                        pendingShow = true;
                    }
                    moveToFront(readyLoader);
                }
            }
        } else {
            // Reached when no ready loader exists in fallback mode.
            if (isFallback) {
                startLoading();
                return;
            }
            isRequesting = true;
            if (fallbackLoader != null && fallbackLoader.getWaterfall() != null) {
                log.append(StringDecoder.decode(""));
                fallbackLoader.getWaterfall().logRemove(fallbackLoader, false);
            }
            moveToFront(fallbackLoader);
        }
        // Sends loss notifications and locks the order before the result is applied.
        reorderLoaders();
        // The chosen responded bidder has not loaded yet, so its bid is started with a
        // resumeLoading timeout. The method returns, and the outcome later arrives through
        // handleLoaded with this loader as currentLoader.
        if (pendingShow) {
            AdLoader loaderRecord = getCurrentLoader();
            if (loaderRecord != null) {
                loaderRecord.markSelected();
            }
            if (loaderRecord instanceof AbstractBiddingLoader) {
                if (loaderRecord.isBidType()) {
                    if (loaderRecord.hasResponded()) {
                        if (!loaderRecord.loadSuccess) {
                            currentLoader = loaderRecord;
                            isLoadingInProgress = true;
                            mainHandler.postDelayed(() -> resumeLoading(), timeout);
                            // 执行竞价，并附带超时重试
                            ((AbstractBiddingLoader) currentLoader).startBid();
                            currentLoader.bidRecord.setStartTime(SystemClock.uptimeMillis());

                            return;
                        }
                    }
                }
            }
        }

        // Same finishing steps as applyBestLoader, but the UI callback is reportLoaderInfo.
        AdLoader loaderReporter = peekBest();
        if (loaderReporter != null) {
            if (loaderReporter.isBidType() || loaderReporter.isFromCache()) {
                reportLoaderChange(loaderReporter, fallbackLoader);
            }
            loaderReporter.markSelected();
        }
        failAll();

        setHost(loaderReporter);

        TaskExecutor3.runOnUiThread(() -> reportLoaderInfo());

        isLoadingInProgress = true;

        if (handler != null) {
            handler.onLoadComplete(sourceKey);
        }
    }

    /**
     * UI callback for the result applied by checkLoaders.
     */
    private void reportLoaderInfo() {
        AdLoader loader = peekBest();
        if (handler != null && loader != null) {
            handler.addDebugInfo(StringDecoder.decode("") + loader.getAdSource().getSourceType());
            handler.addDebugInfo(StringDecoder.decode("") + loader.getRequestPrice());
            handler.addDebugInfo(StringDecoder.decode("") + loader.getResponsePrice());
            handler.addDebugInfo(StringDecoder.decode("") + handler.getPriceInfo());
            handler.addDebugInfo(StringDecoder.decode("") + loader.getSourceId());
        }

        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    /**
     * Reacts to three event types. The first reruns selection for the active pipeline, the second
     * merges a manager's log and attaches it as parent, and the third applies a new floor price on
     * the UI thread.
     */
    @Override
    public void update(Observable observable, Object object) {
        if (!(object instanceof LoaderEvent)) return;
        LoaderEvent event = (LoaderEvent) object;
        String eventType = event.type;

        if (StringDecoder.decode("").equals(eventType)) {
            if (factory) {
                requestLoad();
            } else {
                selectLoader();
            }
            failAll();
        } else if (StringDecoder.decode("").equals(eventType)) {
            appendInfo(event.manager);
            attach(event.manager);
        } else if (StringDecoder.decode("").equals(eventType)) {
            TaskExecutor3.runOnUiThread(() -> onPriceChanged(event));
        }
    }

    /**
     * Gives a loader only while isRequesting is set. Otherwise callers such as reorderLoaders see
     * null and do nothing.
     */
    public AdLoader getCurrentLoader() {
        if (isRequesting) {
            return head != null ? head.findCurrent() : null;
        }
        return null;
    }

    /**
     * Entry point for a loader finishing its load. It logs the source id and price, routes to the
     * pipeline the factory flag selects, then lets failAll decide on dispatch.
     */
    @Override
    public void doLoad(AdLoader loader) {
        log.append(StringDecoder.decode("")).append(loader.getSourceId()).append(StringDecoder.decode("")).append(loader.getResponsePrice()).append(StringDecoder.decode(""));

        if (factory) {
            onLoaderDisplayed(loader);
        } else {
            handleLoaded(loader);
        }
        failAll();
    }

    public AdWaterfall getNext() {
        return nextManager;
    }

    /**
     * Factory-path handling of a loader's completion. It settles late results, enforces the floor
     * on bidders, starts pending bids with a timeout, and triggers requestLoad once every loader
     * has settled.
     */
    public void onLoaderDisplayed(AdLoader loader) {
        if (isEmpty()) return;

        Boolean isTimeout = pendingLoaders.get(loader);

        // 处理成功或可竞价的晚到回调，防止pending列表残留
        if (loader.loadSuccess) {
            boolean shouldRemove = false;
            if (loader.hasResponded() && Boolean.TRUE.equals(isTimeout)) {
                shouldRemove = true;
                pendingLoaders.remove(loader);
            }
            else if ((loader.isBidType() || loader.isFromCache()) && isBidding) {
                shouldRemove = true;
            }

            if (shouldRemove) {
                log.append(StringDecoder.decode(""));
                logAndRemove(loader);
                report(sourceKey, loader);

                if (isLoadingInProgress) {
                    if (handler != null) {
                        handler.onLoadComplete(sourceKey);
                    }
                }
                return;

            }
        }

        // Bidding tiers only record timing for responded loaders with no pending bid, then call
        // fail() and stop.
        if (isBidding) {
            if (loader.hasResponded() && loader.isAvailable() && !pendingLoaders.containsKey(loader)) {
                final long startTime = SystemClock.uptimeMillis();
                loader.getStatisticsAdBean().setFinishTime(startTime);
                if (loader.hasResponded()) loader.getStatisticsAdBean().setResponseTime(startTime);
                EventReporter2.reportAdEvent(loader.getStatisticsAdBean(), 511, StringDecoder.decode(""));
            }
            fail();
            return;
        }
        // 底价检查
        if (handler.hasFloorPrice() && loader.isBidType()) {
            final Double floor = handler.getFloorPrice();
            // 价格不达标
            if (loader.getEcpm() < floor) {
                loader.loadFinished = true;
                loader.loadSuccess = false;
                loader.priceRejected = true;
            }
        }
        // Once the tier validates, all posted timeouts and the strategy's own timer are cancelled.
        if (validate()) {
            mainHandler.removeCallbacksAndMessages(null); // 取消超时回调
            adNotifier.cancel();
        }

        // A responded bidder not yet loaded is tracked as FALSE, timed out through uiHandler, and
        // bid on. Its final completion comes back through this method.
        if (!pendingLoaders.containsKey(loader) && loader instanceof AbstractBiddingLoader
                && loader.isBidType() && loader.hasResponded() && !loader.loadSuccess && !loader.priceRejected) {

            pendingLoaders.put(loader, Boolean.FALSE);
            scheduleTimeout(loader); // 设置超时回调

            // 执行竞价，等待竞价回调
            ((AbstractBiddingLoader) loader).startBid();
            loader.bidRecord.setStartTime(SystemClock.uptimeMillis());
            return;
        }

        // The loader's outcome is now final, so its timeout message and pending entry are dropped.
        uiHandler.removeMessages(1, loader);               //清除超时
        pendingLoaders.remove(loader);                     // 移除等待中的竞价请求

        // A usable success is re-queued at the tail after being reported. Then the best finished
        // loader is attached and, if nothing is applied yet, moved to the front.
        if (isLoaderUsable(loader)) {
            if (loader.loadSuccess) {
                discard(loader);
                log.append(StringDecoder.decode(""));
                logRemove(loader, false);
                report(sourceKey, loader);
                log.append(StringDecoder.decode(""));

                addLast(loader);
            }

            AdLoader best = findBestLoader();
            if (best != null) {
                best.attachTo(this);
                if (!isLoadingInProgress) {
                    log.append(StringDecoder.decode(""));
                    logRemove(best, false);
                    moveToFront(best);
                }
            }

            // Selection runs only once every loader has settled, and it moves to the background
            // doLoad.
            if (allLoadersFinished()) {
                mainHandler.removeCallbacksAndMessages(null);

                if (best != null) {
                    isRequesting = true;
                }
                requestLoad();
            }
            return;
        } else if (allLoadersFinished() && findBestLoader() != null) {
            mainHandler.removeCallbacksAndMessages(null); // 取消超时回调
            isRequesting = true;
            requestLoad();
            return;
        } else if (canShow()) {
            mainHandler.removeCallbacksAndMessages(null); // 取消超时回调
            adNotifier.notifyComplete();
        }

    }

    /**
     * In a bidding tier, a closed loader's ecpm is zeroed so ecpm comparisons rank it lowest. It
     * is then marked displayed and routed like any other completion.
     */
    public void onLoaderClosed(AdLoader loader) {
        if (isBidding) {
            loader.setEcpm(0.0);
        }
        loader.markClosed();
        markDisplayed(loader);

        if (factory) {
            onLoaderDisplayed(loader);
        } else {
            handleLoaded(loader);
        }
    }

    /**
     * uiHandler handles the message after timeout and marks the loader timed out in
     * pendingLoaders.
     */
    public final void scheduleTimeout(AdLoader loader) {
       Message msg = Message.obtain(uiHandler, 1, loader);
        uiHandler.sendMessageDelayed(msg, timeout);
    }

    public void setStrategy(BaseStrategy notifier) {
        adNotifier = notifier;
        // cancelled is true only for the SingleAdStrategy and AdRequestHelper strategies.
        cancelled = notifier instanceof SingleAdStrategy || notifier instanceof AdRequestHelper;
    }

    public boolean hasLoader() {
        return findFirstReady() != null;
    }

    /**
     * Scans at most 25 nodes and keeps only usable loaders that finished successfully. The highest
     * non-null realPrice wins, and ties keep the earlier one. Example: prices 1.0, 2.0, 2.0 give
     * the second node.
     */
    public AdLoader findBestLoader() {
        if (head == null) return null;
        AdLoader best = null;
        int i = 25;
        for (AdLoader loader = head; loader != null && i > 0; loader = loader.getNext(), i--) {
            // 只选择可用且实际价格较高的加载器
            if (!isLoaderUsable(loader)) continue;
            if (loader.loadFinished && loader.loadSuccess) {
                if (best == null ? loader.realPrice != null
                        : loader.realPrice != null && loader.realPrice > best.realPrice) {
                    best = loader;
                }
            }
        }
        return best;
    }

    /**
     * Reports whatever is at the front without choosing. attached is set when a loader exists, and
     * the listener gets a success or failure callback on the UI thread.
     */
    public void startLoading() {
        failAll();
        setHost(null);
        AdLoader firstLoader = peekBest();
        if (firstLoader != null) {
            attached = true;
            TaskExecutor3.runOnUiThread(() -> notifyAdLoaded(firstLoader));
        } else {
            TaskExecutor3.runOnUiThread(() -> notifyLoadFailed());
        }

        isLoadingInProgress = true;
        if (handler != null) {
            handler.onLoadComplete(sourceKey);
        }
    }

    /**
     * Commits the front loader as this tier's result and latches isLoadingInProgress so later
     * selections stop.
     */
    public final void applyBestLoader() {
        AdLoader loader = peekBest();
        if (loader != null) {
            if (loader.isBidType() || loader.isFromCache()) {
                reportLoaderChange(loader, fallbackLoader);
            }
            loader.markSelected();
        }
        failAll();
        setHost(loader);
        TaskExecutor3.runOnUiThread(() -> reportAdInfo());
        isLoadingInProgress = true;
        if (handler != null) {
            handler.onLoadComplete(sourceKey);
        }
    }

    /**
     * Runs doLoad off the main thread.
     */
    public void requestLoad() {
        TaskExecutor3.execute(() -> doLoad(), false);
    }

    /**
     * Despite the name, scans the whole chain with no 25-node cap and returns the highest non-null
     * realPrice among usable loaders. This includes bidders that have responded but not loaded.
     */
    public final AdLoader findFirstReady() {
        if (head == null) return null;
        AdLoader best = null;
        for (AdLoader loader = head; loader != null; loader = loader.getNext()) {
            if (!isLoaderUsable(loader)) continue;
            if (best == null ? loader.realPrice != null
                    : loader.realPrice != null && loader.realPrice > best.realPrice) {
                best = loader;
            }
        }
        return best;
    }

    public final void appendInfo(AdLoaderManager manager) {
        StringBuffer buffer = manager != null ? manager.getLog() : null;
        if (buffer != null) {
            log.append(StringDecoder.decode(""));
            log.append(buffer);
            log.append(StringDecoder.decode(""));
        }
    }

    @Override
    public AdLoader obtainLoader(boolean allowNext) {
        if (isRequesting) {
            if (head != null) {
                return head.findAvailable();
            }
            if (!allowNext) {
                return null;
            }
            AdLoader loader = takeNextLoader(false);
            if (loader != null) {
                moveToFront(loader);
                return peekBest();
            }
        }
        return null;
    }

    @Override
    public void destroy() {
        // The next tier is destroyed too, and both handlers drop their pending timeouts and
        // messages.
        super.destroy();
        if (nextManager != null) {
            nextManager.destroy();
        }
        mainHandler.removeCallbacksAndMessages(null);
        uiHandler.removeCallbacksAndMessages(null);
    }

    // 检查是否需要继续扩展预加载
    public final boolean canLoadMore() {
        // Returns true only if each loader has finished and failed and none is a responded,
        // available bidder. An empty chain returns true.
        AdLoader curr = head;
        while (curr != null) {
            if (curr.isBidType() && curr.hasResponded() && curr.isAvailable()) return false;
            if (!curr.loadFinished) return false;
            if (curr.loadSuccess) return false;
            curr = curr.getNext();
        }
        return true;
    }

    public final void markDisplayed(AdLoader loader) {
        loader.setDisplayed(true);
    }

    /**
     * The price is always stored, but promotion happens only when nothing is applied, the tier is
     * not bidding, and every loader has settled. Example: price 1.0 with best ecpm 1.2 applies
     * that best loader, while a negative price is only stored.
     */
    public final void setFloorPrice(double price) {
        this.floorPrice = price;
        if (isLoadingInProgress) {
            return;
        }
        if (isBidding) {//竞价的不用比了
            return;
        }

        if (!allLoadersFinished()) {
            return;
        }
        AdLoader bestLoader = findBestLoader();
        if (bestLoader != null) {
            if (bestLoader.getEcpm() >= price && price >= 0) {
                moveToFront(bestLoader); //底价对比通过后，提升loader到缓存首位置
                applyBestLoader();
            }
        }
    }

    /**
     * Runs once, and only if getCurrentLoader yields a loader. If it returns early for lack of
     * one, isReordered stays false so a later call can still run.
     */
    public final void reorderLoaders() {
        if (isReordered) {
            return;
        }
        if (head == null) return;
        AdLoader curr = getCurrentLoader();
        if (curr == null) return;
        AdLoader temp = head;

        while (temp != null) {
            if (temp != curr) {

                if (temp.isBidType()) {

                    if (temp.hasResponded()) {
                        temp.notifyLoss(curr);
                    } else if (temp.loadFinished && temp.loadSuccess) {
                        temp.notifyLoss(curr);
                    }
                }
            }
            temp = temp.getNext();
        }
        setLoadMoreAvailable(false);
        moveToFront(curr);
        isReordered = true;
    }

    /**
     * Checks up to 25 nodes. A node counts as settled if it finished, or if it responded and its
     * timeout fired. An empty chain returns true.
     */
    public boolean allLoadersFinished() {
        AdLoader tmp = head;
        int i = 25;
        while (tmp != null && i > 0) {
            Boolean isTimeout = pendingLoaders.get(tmp);
            boolean hasDealPrice = tmp.hasResponded() && Boolean.TRUE.equals(isTimeout);

            if (tmp.loadFinished || hasDealPrice) {
                i--;
                tmp = tmp.getNext();
            } else {
                return false;
            }
        }
        return true;
    }

    public final void logState() {
        // Dispatches only when this tier is settled and no other tier is still pending: no next
        // manager, fallback mode without a parent, or a parent that validated or closed.
        boolean hasErr = isBidding || allLoadersFinished();
        boolean noRemain = nextManager == null || fallbackMode && parentLoader == null || parentLoader != null && (parentLoader.validate() || parentLoader.closed);
        if (hasErr && noRemain) {
            getHandler().dispatchResult(adType);
        }
    }

    /**
     * Runs checkLoaders off the main thread.
     */
    public void selectLoader() {
        TaskExecutor3.execute(() -> checkLoaders(), false);
    }

    @Override
    public void failAll() {
        if (factory) {
            logState();
            return;
        }

        if (parentLoader != null) {
            if (!fallbackMode) {
                return;
            } else if (!parentLoader.validate()) {
                return;
            }
        } else if (!fallbackMode && !isBidding) {
            return;
        }

        // While a bid is pending, dispatch happens only if a result is already applied, or if this
        // is a retry pass.
        if (pendingShow) {
            if (isLoadingInProgress && peekBest() != null) {
                getHandler().dispatchResult(adType);
                return;
            }
            if (!skipLoader) {
                return;
            }
        }

        if (isBidding || validate()) {
            getHandler().dispatchResult(adType);
        }
    }

    /**
     * Non-factory handling of a loader's completion. It covers the outcome of currentLoader's bid,
     * the retried pendingLoader, bidding tiers, and ordinary successes and failures.
     */
    public void handleLoaded(AdLoader completedLoader) {
        if (isEmpty()) return;

        // 处理主流程内容加载器
        if (currentLoader != null && completedLoader == currentLoader) {
            // During a retry, a late success of the abandoned bid is only collected into loaders.
            if (isRetrying) {
                if (completedLoader.isBidType() && completedLoader.hasResponded() && completedLoader.loadSuccess) {
                    loaders.add(completedLoader);
                }
                return;
            }
            // The bid finished, so all timeouts are cleared. On success it is reported and
            // applied. On failure, resetAndLoad drops it and reselects, and execution continues
            // into the checks below.
            if (completedLoader.isBidType() && completedLoader.hasResponded()) {
                mainHandler.removeCallbacksAndMessages(null); // 取消超时回调
                if (completedLoader.loadSuccess) {
                    discard(completedLoader);
                    reportLoaderChange(completedLoader, fallbackLoader);
                    AdLoader best = peekBest();

                    setHost(best);

                    TaskExecutor3.runOnUiThread(() -> reportLoaded());
                    isLoadingInProgress = true;

                    if (handler != null) {
                        handler.onLoadComplete(sourceKey);
                    }
                    return;
                }

                resetAndLoad(currentLoader);
            }
        }

        // 处理等待重试的加载器
        if (pendingLoader != null && completedLoader == pendingLoader) {
            if (completedLoader.loadSuccess) {
                mainHandler.removeCallbacksAndMessages(null); // 取消超时回调
                report(sourceKey, completedLoader);
                pendingLoader = null;
            }
            return;
        }

        if (isBidding) {
            if (completedLoader.hasResponded() && completedLoader.isAvailable() && !completedLoader.loadFinished) {
                final long startTime = SystemClock.uptimeMillis();
                completedLoader.getStatisticsAdBean().setFinishTime(startTime);
                if (completedLoader.hasResponded()) completedLoader.getStatisticsAdBean().setResponseTime(startTime);
                EventReporter2.reportAdEvent(completedLoader.getStatisticsAdBean(), 511, StringDecoder.decode(""));
            }
            fail();
            return;
        }

        // A success is discarded from tracking, the best ready loader goes to the front, and once
        // the tier validates, selection reruns.
        if (isLoaderUsable(completedLoader)) {
            if (completedLoader.loadSuccess) {
                discard(completedLoader);
            }
            AdLoader best = findFirstReady();
            if (best != null) {
                log.append(StringDecoder.decode(""));
                logRemove(best, false);
                moveToFront(best);
            }
            if (validate()) {
                mainHandler.removeCallbacksAndMessages(null); // 取消超时回调
                if (best != null) {
                    isRequesting = true;
                }
                selectLoader();
            }

            return;
        } else if (validate() && hasLoader()) {
            mainHandler.removeCallbacksAndMessages(null);
            isRequesting = true;
            selectLoader();
            return;
        } else if (canLoadMore()) {
            mainHandler.removeCallbacksAndMessages(null); // 取消超时回调
            setLoadMoreAvailable(true);
            stopLoading();
        }
    }

    /**
     * A null manager makes this tier its own fallback. Otherwise the parent's front loader becomes
     * the fallback, and if the parent has none, this tier is the fallback.
     */
    public final void attach(AdLoaderManager manager) {
        parentLoader = manager;
        fallbackMode = true;
        if (manager == null) {
            isFallback = true;
        } else {
            fallbackLoader = manager.peekBest();
            isFallback = (fallbackLoader == null);//没有兜底加载器时，自己即为兜底方
        }

        // Selection reruns only when the tier is bidding or already validates.
        if (isBidding || validate()) {
            if (factory) {
                requestLoad();
            } else {
                selectLoader();
            }
        }
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void reportLoad(AdLoader loader) {
        String.format(StringDecoder.decode(""), logPrefix, Integer.valueOf(loader.getIndex()), loader.realPrice, loader.getSourceId(), loader.getAdSource().getSourceType());
        log.append(StringDecoder.decode("")).append(loader.getSourceId()).append(StringDecoder.decode("")).append(loader.getResponsePrice()).append(StringDecoder.decode(""));

        if (factory) {
            onLoaderDisplayed(loader);
        } else {
            handleLoaded(loader);
        }
        failAll();
        markDisplayed(loader);
    }

    /**
     * A loader is usable if it is a responded, available bidder that was not priceRejected, or if
     * it finished loading successfully.
     */
    public boolean isLoaderUsable(AdLoader loader) {
        if (loader.isBidType() && loader.hasResponded() && loader.isAvailable() && !loader.priceRejected) {
            return true;
        }
        return loader.loadFinished && loader.loadSuccess;
    }


    // 重新查找除 exclude 以外价格更高的可用加载器
    public final AdLoader findBetterLoader(AdLoader exclude) {
        if (head == null) return null;
        AdLoader curr = head;
        AdLoader bestAlternative = null;

        while (curr != null) {
            if (curr != exclude) {
                // 1. 已出价的竞价方，价格更高时直接返回
                if (curr.isBidType() && curr.hasResponded()) {
                    if (bestAlternative == null ? curr.realPrice != null
                            : curr.realPrice != null && curr.realPrice > bestAlternative.realPrice) {
                        return curr;
                    }
                }
                // 2. 已加载成功的加载器
                if (curr.loadFinished && curr.loadSuccess) {
                    if (bestAlternative == null ? curr.realPrice != null
                            : curr.realPrice != null && curr.realPrice > bestAlternative.realPrice) {
                        bestAlternative = curr;
                    }
                }
            }

            curr = curr.getNext();
        }
        return bestAlternative;
    }

    public void setNext(AdWaterfall nextManager) {
        this.nextManager = nextManager;
    }

    /**
     * Drops the given loader, clears the applied and requesting state, and sets skipLoader.
     * Selection for the active pipeline then runs again.
     */
    public final void resetAndLoad(AdLoader loader) {
        if (loader != null) {
            log.append(StringDecoder.decode(""));
            logAndRemove(loader);
        }
        isLoadingInProgress = false;
        isRequesting = false;
        skipLoader = true;
        // 触发重新加载
        if (factory) {
            requestLoad();
        } else {
            selectLoader();
        }
    }

    /**
     * True when each of the first 25 loaders finished and none succeeded. An empty chain returns
     * true.
     */
    public final boolean canShow() {
        AdLoader curr = head;
        int i = 25;
        while (curr != null && i > 0) {
            if (curr.loadFinished) {
                if (curr.loadSuccess) return false;
                i--;
                curr = curr.getNext();
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public void release() {
        // loaders is cleared before the active check, so it is emptied even when nothing else
        // runs.
        loaders.clear();

        if (!adNotifier.isActive()) {
            return;
        }

        AdLoader curr = head;
        while (curr != null) {
            // releaseAd is called once per loader in the chain.
            curr.destroy();
            getHandler().releaseAd(adType);
            curr = curr.getNext();
        }
        // This timeout task sits on mainHandler, so any later removeCallbacksAndMessages(null)
        // there also cancels it.
        mainHandler.postDelayed(adNotifier.getTimeoutTask(), timeout);

        final AdWorker h = handler;
        new AdWorker.Releaser(h).execute();
    }

    public void stopLoading() {
        // Asks the strategy to load more.
        adNotifier.loadMore();
    }

    /**
     * Called with the selected loader and fallbackLoader whenever a bidding or cached loader is
     * chosen.
     */
    public abstract void reportLoaderChange(AdLoader oldLoader, AdLoader newLoader);
}
