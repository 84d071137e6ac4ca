/*
 * Runs one ad slot's waterfall of AdLoader instances on top of the inherited AdWaterfall state
 * (head, loaders, loading, started, parent, handler, listener, log). Load results enter through
 * reportLoad or doLoad and reach handleLoader, which either dispatches a loaded loader at once
 * when canPreempt allows or records it as bestLoader, while failures go to tryBestLoader. release
 * reloads every loader in the chain and posts startLoading after a delay; notifyFloorPrice then
 * hands control to the parent's release or, at the root, to requestLoad. Whenever observers are
 * registered, dispatchLoader, requestLoad, failAll and notifyFloorPrice broadcast LoaderEvents
 * instead of running their own logic. bestLoader, started2, floorPrice and the mainHandler's
 * pending callbacks are shared across these paths.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.os.Handler;
import android.os.Looper;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.AdWorker;

import java.util.Observer;

/**
 * 广告位置水管
 */

public abstract class AdLoaderManager extends AdWaterfall {

    // 所有sdk
    public final LoaderChain loaderChain = new LoaderChain();
    /**
     * Set in handleLoader, either when a loaded loader preempts or, otherwise, when none is
     * recorded yet or isHigherPrice(this.bestLoader, loader) holds; tryBestLoader dispatches it
     * later if canPreempt allows.
     */
    public AdLoader bestLoader;// 第一优先级的sdk

    /**
     * Stays null until addObserver first runs, so every broadcast path checks it through
     * hasObservers.
     */
    public LoaderObservable observable;// 观察者
    /**
     * Carries the delayed startLoading posted by scheduleLoading; removeCallbacksAndMessages(null)
     * cancels it when a loader preempts, when all loaders are done without a best one, and in
     * destroy.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());


    /**
     * -1 marks "not set": notifyFloorPrice broadcasts only values of 0 or more, and release
     * assigns the floor price of the last loader in the chain.
     */
    public double floorPrice = -1d;
    public volatile boolean cancelled2 = false;
    /**
     * Becomes true once a loader has been dispatched by preemption or the root has called
     * requestLoad; after that, handleLoader and tryBestLoader no longer preempt.
     */
    public boolean started2;


    /**
     * 加载器调度
     *
     * @param adConfig 广告配置
     */
    public AdLoaderManager(AdConfig adConfig) {
        super(adConfig);
    }

    /**
     * 销毁广告管理器
     */
    @Override
    public void destroy() {
        // Cancelling pending posts first stops a delayed startLoading from running on a manager
        // that is being torn down.
        mainHandler.removeCallbacksAndMessages(null);
        if (null != observable) {
            observable.deleteObservers();
        }
        super.destroy();
    }

    /**
     * Empty hook; tryBestLoader calls it before clear(true) once every loader is done and none was
     * recorded as best.
     */
    public void refresh() {
    }

    /**
     * 失败了重试
     */
    @Override
    public void release() {
        // Empties the loaders list, then goes straight to the next tier through notifyFloorPrice
        // when this chain holds nothing.
        loaders.clear();

        if (isEmpty()) {
            notifyFloorPrice();
            return;
        }

        // 对于那些没有加载成功的instance，
        // 则要自动启动加载
        AdLoader loader = head;
        // Walks from head through getNext, starting load on every loader and asking the handler to
        // auto-load adType; e.g. for a chain A→B→C, floorPrice ends as C.getFloorPrice().
        while (loader != null) {
            String message = logPrefix + StringDecoder.decode("") + loader.getTag()
                    + StringDecoder.decode("") + loader.getName()
                    + StringDecoder.decode("") + loader.getSource().getSourceType()
                    + StringDecoder.decode("");
            log.append(StringDecoder.decode("")).append(getSummary())
                    .append(StringDecoder.decode(""));
            loader.load();
            getHandler().autoLoad(adType);
            AdLoader next = loader.getNext();
            if (null == next) {
                floorPrice = loader.getFloorPrice();
            }
            loader = next;
        }

        // 延时继续加载
        scheduleLoading();
        loaderChain.tail = head;
    }

    /**
     * 继续加载
     */
    private void startLoading() {
        // loading is reset so it stays true only if this pass actually dispatches a loader.
        started = true;
        loading = false;

        // A loader from createLoader(sourceKey, 0) takes priority; in that case the method returns
        // before notifyFloorPrice, so the tier hand-off does not happen.
        AdLoader loader = createLoader(sourceKey, 0);
        if (null != loader) {
            String message = logPrefix + StringDecoder.decode("") + loader.getName();
            moveToFront(loader);
            loading = true;
            dispatchLoader(loader);
            String message2 = logPrefix + StringDecoder.decode("");
            failAll();
            return;
        }

        String message = logPrefix + StringDecoder.decode("");
        // 如果是最外层的 manager，则从子链条中找
        if (null == parent) {
            // Only the root manager searches the other waterfalls, from getHandler().canLoad()
            // upward through getParent, dispatching the selectBest result of the first non-empty
            // loaders list and stopping there.
            AdWaterfall waterfall = getHandler().canLoad();
            while (null != waterfall) {
                if (waterfall.loaders.size() > 0) {
                    loader = selectBest(waterfall.loaders);
                    if (null != loader) {
                        String message2 = logPrefix + StringDecoder.decode("") + loader.getName();
                        moveToFront(loader);
                        loading = true;
                        loaders.clear();
                        dispatchLoader(loader);
                        break;
                    }
                }
                waterfall = waterfall.getParent();
            }
            String message2 = logPrefix + StringDecoder.decode("");
            failAll();
        }
        // Reached by nested managers with no created loader and by the root after its search, even
        // when the search dispatched something.
        notifyFloorPrice();
    }

    @Override
    public AdLoader pick(boolean allowLoad) {
        // Searches locally first, then recursively up the parent chain; null means no level had an
        // available loader.
        AdLoader loader = findLoader(allowLoad);
        if (null != loader) {
            return loader;
        }

        if (null != parent) {
            return parent.pick(allowLoad);
        }

        return null;
    }

    /**
     * 获取广告信息
     *
     * @return 加载链
     */
    @Override
    public LoaderChain getAdInfo() {
        return getLoaderChain();
    }

    @Override
    public void reportLoad(AdLoader loader) {
        // Same sequence as doLoad: append the loader's label, name and price to the log, run
        // handleLoader, then failAll.
        String message = logPrefix
                + StringDecoder.decode("") + loader.getTag()
                + StringDecoder.decode("") + loader.getName()
                + StringDecoder.decode("")
                + loader.getFloorPrice();
        log.append(StringDecoder.decode("")).append(loader.getLabel()).append(StringDecoder.decode(""))
                .append(StringDecoder.decode("")).append(loader.getName()).append(StringDecoder.decode("")).append(loader.getPrice())
                .append(StringDecoder.decode(""));
        handleLoader(loader);
        failAll();
    }

    /**
     * 获取 ad 广告信息
     *
     * @return 加载链
     */
    public LoaderChain getLoaderChain() {
        // A nested manager returns the nearest ancestor manager's chain once that chain has a
        // head, otherwise its own loaderChain.
        if (null != parent) {
            if (parent instanceof AdLoaderManager) {
                LoaderChain chain = ((AdLoaderManager) parent).getLoaderChain();
                if (chain.head != null) {
                    return chain;
                }
            }
        }
        return loaderChain;
    }

    public AdLoader findLoader(boolean allowLoad) {
        // Returns something only while loading: head.findAvailable when a head exists, otherwise
        // (if allowLoad) a loader from pickLoader(false) is moved to the front and the search
        // recurses with the same flag.
        if (loading) {
            if (head != null) {
                return head.findAvailable();
            }
            // 不允许加载就直接退栈
            if (!allowLoad) {
                return null;
            }
            AdLoader nextLoader = pickLoader(false);
            if (nextLoader != null) {
                String message = logPrefix + StringDecoder.decode("") + nextLoader.getName();
                loading = true;
                moveToFront(nextLoader);
                return findLoader(allowLoad);
            }
        }
        return null;
    }

    /**
     * try load theBestLoader
     *
     * @param loader the loaded AdLoader
     */
    public void tryBestLoader(AdLoader loader) {
        // The failed loader passed in is not examined; the method only checks whether a recorded
        // bestLoader can now be dispatched before anything else has started.
        if (null != bestLoader && !started2) {
            boolean preempt = canPreempt(bestLoader);
            if (preempt) {
                mainHandler.removeCallbacksAndMessages(null);
                loading = true;
                String message = logPrefix + StringDecoder.decode("")
                        + bestLoader.getTag()
                        + StringDecoder.decode("") + bestLoader.getName()
                        + StringDecoder.decode("")
                        + bestLoader.getName();
                moveToFront(bestLoader);
                dispatchLoader(bestLoader);
                started2 = true;
                return;
            }
        }

        // With every loader finished and no best one recorded, the pending timer is cancelled and
        // the manager cleared; notifyFloorPrice runs only if startLoading never ran.
        if (isAllDone() && null == bestLoader) {
            mainHandler.removeCallbacksAndMessages(null);
            loading = false;
            refresh();
            clear(true);
            if (!started) {
                String message = logPrefix
                        + StringDecoder.decode("");
                notifyFloorPrice();
            }
        }
        // Reached on every path except a successful preemption.
        fail();
    }

    /**
     * 有观察者就广播，否则就用自定义逻辑处理
     *
     * @param adLoader adLoader
     */
    public void dispatchLoader(AdLoader adLoader) {
        // Observers receive an event carrying this manager; otherwise the best loader is prepared,
        // tryLoad runs, listeners are notified on TaskExecutor3 and the handler is told sourceKey
        // changed.
        if (hasObservers()) {
            LoaderEvent event = new LoaderEvent(StringDecoder.decode(""));
            event.manager = this;
            observable.notifyObservers(event);
        } else {
            AdLoader poll = peekBest();
            if (null != poll) {
                poll.prepare();
            }
            tryLoad(poll);
            String message = logPrefix + StringDecoder.decode("");
            TaskExecutor3.execute(() -> loadAndNotify());

            AdWorker handler = this.handler;
            if (null != handler) {
                handler.notifyUpdate(sourceKey);
            }
        }
        // Runs on both branches.
        flush();
    }

    /**
     * 通知下一阶段任务
     */
    public void notifyFloorPrice() {
        // A floor-price event goes out only after release has set floorPrice to 0 or more.
        if (hasObservers()) {
            if (floorPrice >= 0) {
                LoaderEvent event = new LoaderEvent(StringDecoder.decode(""));
                event.value = floorPrice;
                observable.notifyObservers(event);
            }
        }
        if (null != parent) {
            String message = logPrefix + StringDecoder.decode("");
            // The log is cleared before the parent's release starts its own reload pass.
            log.setLength(0);
            parent.release();
        } else {
            String message = logPrefix + StringDecoder.decode("");
            // At the root there is no outer tier, so the final request runs and started2 blocks
            // later preemption.
            requestLoad();
            started2 = true;
        }
    }

    /**
     * 请求广告
     */
    public void requestLoad() {
        if (hasObservers()) {
            LoaderEvent event = new LoaderEvent(StringDecoder.decode(""));
            observable.notifyObservers(event);
        } else {
            // tryLoad(null) can set loading, but peekBest alone decides whether the success or the
            // failure callback runs, and it runs on TaskExecutor3 rather than the calling thread.
            if (tryLoad(null)) {
                loading = true;
            }
            AdLoader loader = peekBest();
            if (null != loader) {
                attached = true;
                loading = true;
                String message = logPrefix
                        + StringDecoder.decode("");
                TaskExecutor3.execute(() -> notifyLoaded(loader));
            } else {
                String message = logPrefix
                        + StringDecoder.decode("");
                TaskExecutor3.execute(() -> notifyFailed());
            }
            AdWorker handler = this.handler;
            if (null != handler) {
                handler.notifyUpdate(sourceKey);
            }
        }
        flush();
    }

    /**
     * 失败提醒
     */
    private void notifyFailed() {
        // Runs on TaskExecutor3, so listener.onAdFailed is not called on the main thread.
        AdWorker handler = this.handler;
        if (null != handler) {
            handler.appendLog(StringDecoder.decode(""));
        }
        String message = logPrefix
                + StringDecoder.decode("");
        if (null != listener) {
            listener.onAdFailed(StringDecoder.decode(""));
        }
    }

    /**
     * 成功提醒
     *
     * @param loader AdLoader
     */
    private void notifyLoaded(AdLoader loader) {
        String message = logPrefix
                + StringDecoder.decode("") + loader.getName() + StringDecoder.decode("");

        if (null != listener) {
            listener.onAdLoaded();
        }
    }

    /**
     * 异步处理广告加载
     */
    private void loadAndNotify() {
        // Loader details go to the handler's log only when both a handler and a best loader exist.
        if (null != handler) {
            AdLoader loader = peekBest();
            if (null != loader) {
                handler.appendLog(StringDecoder.decode("") + loader.getSource().getSourceType());
                handler.appendLog(StringDecoder.decode("") + level);
                handler.appendLog(StringDecoder.decode("") + loader.getPrice());
                handler.appendLog(StringDecoder.decode("") + handler.getInfo());
                handler.appendLog(StringDecoder.decode("") + loader.getName());
            }
        }
        AdLoader loader = peekBest();
        String name = null == loader ? "" : loader.getName();
        String message = logPrefix
                + StringDecoder.decode("")
                + name
                + StringDecoder.decode("");

        // listener.onAdLoaded is called even when peekBest returned null.
        if (null != listener) {
            listener.onAdLoaded();
        }
    }

    /**
     * 加载并广播
     *
     * @param adLoader adLoader
     */
    @Override
    public void doLoad(AdLoader adLoader) {
        // Entry point for a finished load, with the same logging, handleLoader and failAll
        // sequence as reportLoad.
        String message = logPrefix
                + StringDecoder.decode("") + adLoader.getTag()
                + StringDecoder.decode("") + adLoader.getName()
                + StringDecoder.decode("");
        log.append(StringDecoder.decode("")).append(adLoader.getLabel()).append(StringDecoder.decode(""))
                .append(StringDecoder.decode("")).append(adLoader.getName()).append(StringDecoder.decode("")).append(adLoader.getPrice())
                .append(StringDecoder.decode(""));

        handleLoader(adLoader);
        failAll();
    }

    /**
     * check if any observers exists
     *
     * @return whether has observers
     */
    public boolean hasObservers() {
        // False both when observable was never created and when every observer has been removed,
        // for example by destroy.
        return observable != null && observable.countObservers() > 0;
    }

    @Override
    public void addObserver(Observer observer) {
        if (null == observable) {
            observable = new LoaderObservable();
        }
        observable.addObserver(observer);
    }

    /**
     * Returns the live buffer, so appends made by callers show up in this manager's log.
     */
    public StringBuffer getLogBuffer() {
        return log;
    }

    /**
     * Empty hook called at the end of dispatchLoader and requestLoad.
     */
    public void flush() {
    }

    /**
     * 广告加载完成或报错后，对其他广告进行加载
     */
    @Override
    public void failAll() {
        // Observers take over entirely; otherwise the checks below decide whether
        // getHandler().schedule(adType) runs, e.g. a nested, started manager with no best loader
        // and validate() false schedules nothing.
        if (hasObservers()) {
            LoaderEvent loaderEvent = new LoaderEvent(StringDecoder.decode(""));
            observable.notifyObservers(loaderEvent);
            return;
        }

        // When all loaders are done, or the manager validates while idle, only the root schedules.
        if (isAllDone()) {
            if (null == parent) {
                getHandler().schedule(adType);
            }
            return;
        }

        if (validate() && !loading) {
            if (null == parent) {
                getHandler().schedule(adType);
            }
            return;
        }

        // After startLoading has run, any level schedules if a best loader exists, and the root
        // schedules regardless.
        if (started) {
            if (null != peekBest()) {
                getHandler().schedule(adType);
                return;
            }

            if (null == parent) {
                getHandler().schedule(adType);
                return;
            }
        }

        if (validate()) {
            getHandler().schedule(adType);
        }
    }

    // 这里只比较竞价的比较容易
    public boolean isHigherPrice(AdLoader adLoader, AdLoader bestLoader) {
        // Strict comparison: equal prices return false.
        if (adLoader.getPrice() > bestLoader.getPrice()) {
            return true;
        }
        return false;
    }

    public void scheduleLoading() {
        // Each call posts another startLoading; pending ones are cancelled only through
        // mainHandler.removeCallbacksAndMessages.
        mainHandler.postDelayed(() -> startLoading(), timeout);
    }

    public void handleLoader(AdLoader loader) {
        // With an empty chain, only a loaded loader that is not yet used is removed and reported,
        // and the handler is updated if an ad is now held.
        if (isEmpty()) {
            String message = logPrefix
                    + StringDecoder.decode("");
            if (loader.loaded && !loader.isUsed()) {
                logAndRemove(loader);
                report(sourceKey, loader);
                if (hasAd()) {
                    handler.notifyUpdate(sourceKey);
                }
            }
            return;
        }
        // Sorting first keeps loaderChain's head and tail current before this result is acted on.
        sortChain(); // 先排个序
        log.append(StringDecoder.decode("")).append(loader.getName()).append(StringDecoder.decode("")).append(loader.getPrice())
                .append(StringDecoder.decode(""));
        // 加载器加载成功
        if (loader.loaded) {
            onLoaded(loader);
            // Once startLoading has run, successful loaders are queued at the tail instead of
            // competing for preemption.
            if (started) {
                enqueueLoader(loader);
                return;
            }
            boolean preempt = canPreempt(loader);
            // The first loaded loader that canPreempt before anything is dispatched wins: the
            // delayed startLoading is cancelled and the loader becomes bestLoader and is
            // dispatched.
            if (!started2 && preempt) {
                mainHandler.removeCallbacksAndMessages(null);
                loading = true;
                log.append(StringDecoder.decode(""));
                logAndRemove(loader);
                report(sourceKey, loader);
                moveToFront(loader);
                String message = logPrefix + StringDecoder.decode("") + loader.getTag()
                        + StringDecoder.decode("") + loader.getName()
                        + StringDecoder.decode("")
                        + loader.getName();
                this.bestLoader = loader;
                dispatchLoader(loader);
                started2 = true;
            } else {
                if (null == this.bestLoader || isHigherPrice(this.bestLoader, loader)) {
                    this.bestLoader = loader;
                }
                String message = logPrefix + StringDecoder.decode("") + loader.getTag()
                        + StringDecoder.decode("") + loader.getName()
                        + StringDecoder.decode("")
                        + loader.getName();
                log.append(StringDecoder.decode(""));
                logAndRemove(loader);
                report(sourceKey, loader);
            }
        } else {
            // 加载失败
            String message = logPrefix + StringDecoder.decode("") + loader.getTag()
                    + StringDecoder.decode("") + loader.getName()
                    + StringDecoder.decode("")
                    + loader.getName();
            // After startLoading, a failure needs nothing further; before it, tryBestLoader may
            // dispatch a recorded best loader or close the chain.
            if (started) {
                String message2 = logPrefix
                        + StringDecoder.decode("");
            } else {
                tryBestLoader(loader);
            }
        }
    }

    public void sortChain() {
        // Walks from head while loaders are finished: the first finished loader becomes
        // loaderChain.head, and a later one replaces it only if the current head is not loaded and
        // the candidate is not pending; e.g. A finished but unloaded, B loaded and not pending, C
        // unfinished gives head B and stops at C.
        AdLoader adLoader = this.head;
        while (null != adLoader) {
            // 把加载结束的放到 chain 的最开始位置
            if (adLoader.finished) {
                if (null != loaderChain.head) {
                    if (!loaderChain.head.loaded && !adLoader.isPending()) {
                        loaderChain.head = adLoader;
                    }
                } else {
                    loaderChain.head = adLoader;
                }
            } else {
                break;
            }
            adLoader = adLoader.getNext();
        }
        // tail prefers bestLoader, then the head's next loader, then the parent's head;
        // loaderChain.head is never reset here, so it carries over between calls.
        if (null != loaderChain.head) {
            if (null != bestLoader) {
                loaderChain.tail = bestLoader;
            } else {
                AdLoader loader = loaderChain.head.getNext();
                if (null != loader) {
                    loaderChain.tail = loader;
                } else {
                    // 没自己用上层的
                    if (null != this.parent) {
                        AdLoader adLoader1 = this.parent.head;
                        if (null != adLoader1) {
                            loaderChain.tail = adLoader1;
                        }
                    }
                }
            }
        }
    }

    /**
     * adLoader 加入 manager 的尾部
     *
     * @param adLoader adLoader
     */
    public void enqueueLoader(AdLoader adLoader) {
        // A successful loader arriving after startLoading is removed and reported, appended with
        // addLast, marked paused and added to loaders, and the handler is updated if an ad is
        // held.
        if (null != adLoader) {
            String message = logPrefix + StringDecoder.decode("") + adLoader.getTag()
                    + StringDecoder.decode("") + adLoader.getName()
                    + StringDecoder.decode("")
                    + adLoader.getName();
            log.append(StringDecoder.decode(""));
            logAndRemove(adLoader);
            report(sourceKey, adLoader);
            log.append(StringDecoder.decode(""));
            addLast(adLoader);
            paused = true;
            loaders.add(adLoader);
            if (hasAd()) {
                handler.notifyUpdate(sourceKey);
            }
        } else {
            String message = logPrefix + StringDecoder.decode("");
        }
        // Runs whether or not a loader was given.
        fail();
    }
}
