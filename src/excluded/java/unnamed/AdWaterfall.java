/*
 * Keeps a doubly linked chain of ad loaders for one ad position, together with an optional parent
 * waterfall and a map of bid strategy references. The constructor copies its configuration from an
 * AdRequest. Loaders join the chain through addLast or moveToFront and leave it through remove,
 * logRemove or clearLoader, while size, indexOf, firstPending, arePreviousSettled, isAllDone and
 * validate all walk it from head along getNext. loadAsync and loadAndReportAsync run work on
 * TaskExecutor and end in the subclass hooks doLoad and reportLoad. tryLoad can swap the whole
 * chain for one cached loader, and rankBids turns per-source bids into strategies that it pushes
 * to loaders, the handler and ancestor waterfalls.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.AdWorker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

/**
 * 广告瀑布流基类，维护广告加载器双向链表（head/tail）、父级瀑布流引用与比价策略映射。
 */
public abstract class AdWaterfall {

    /**
     * First node of the chain. Every traversal starts here, and clear() sets it to null without
     * touching tail.
     */
    public AdLoader head;
    /**
     * Last node of the chain. addLast, moveToFront, remove and resetLoader update it, and addLast
     * assumes it is non-null whenever head is non-null.
     */
    public AdLoader tail;
    /**
     * Set only through setParent, which requires the same runtime class. destroy() walks this link
     * upward, and rankBids walks it from largestPanel.
     */
    public AdWaterfall parent;
    public String adType;
    public String name;
    public final AdWorker handler;
    public final int level;
    /**
     * rankBids replaces this map as a whole, keyed by bid source key. It is null after a call with
     * an empty bid map.
     */
    public Map<String, BidStrategy.StrategyRef> strategyMap;
    public List<AdLoader> loaders;
    /**
     * Only tryLoad sets this to true, when it replaces the chain with a cached loader and no
     * current loader was passed. isLoading reads it.
     */
    public boolean loading;
    public boolean loaded;
    public boolean started;
    public long timeout;
    public boolean factory;
    public boolean enabled;
    /**
     * Shared buffer that logRemove, moveToFront, addLast, resetLoader, logChain, validate and
     * tryLoad append to. validate sends its contents to ErrorLogReporter when it finds a cycle.
     */
    public StringBuffer log;
    public final Context context;
    @Nullable
    public AdErrorCallback listener;
    public final int priority;
    public final String positionId;
    public final String groupId;
    public final String sourceKey;
    public final AdExtraInfo checker;
    public boolean destroyed;
    public AdRequest.LoadRequestParams holder;
    public boolean attached;
    public boolean autoLoad;
    /**
     * Starts as false in the constructor. isCancelled reads it.
     */
    public boolean cancelled;
    public String logPrefix;
    public boolean finished;
    /**
     * Passed unchanged to BidStrategy.create in rankBids.
     */
    public final int sortMode;
    @Nullable
    public final String adSource;

    /**
     * 构造广告瀑布流节点，从加载请求参数中提取并缓存基本配置信息，
     * 并初始化运行状态字段。
     *
     * @param request 加载请求参数对象
     */
    public AdWaterfall(AdRequest request) {
        // request.getHandler() must return non-null, because the position name is read from the
        // handler two lines further on.
        handler = request.getHandler();
        adType = request.getAdType();
        level = request.getLevel();
        positionId = request.getPositionId();
        groupId = request.getGroupId();
        sourceKey = handler.getPositionName();
        listener = request.getListener();
        checker = request.getExtraInfo();
        context = request.getContext();
        priority = request.getPriority();
        holder = request.getParams();
        attached = false;
        name = handler.requestPosition() + StringCipher.decode("");
        loaders = new ArrayList<>();
        // Captures AdPositionManager's shouldSkip() once, at construction. Later changes in the
        // manager are not reflected in this field.
        factory = AdPositionManager.getInstance().shouldSkip();
        log = new StringBuffer();
        enabled = request.isEnabled();
        autoLoad = request.isAutoLoad();
        adSource = request.getAdSource();
        sortMode = request.getSortMode();
        cancelled = false;
    }

    /**
     * 加载器尚未开始时，标记为已开始并交给 {@link #doLoad(AdLoader)} 加载。
     */
    private void startLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        // loadStarted makes repeated calls for the same loader no-ops. The flag is set after
        // prepare() and before doLoad(), so a second loadAsync for a started loader does nothing.
        if (loader.loadStarted) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1710127229238L) {
                System.out.println(duration + "");
            }
            return;
        }
        // prepare() runs before the loader is marked, so a loader is prepared at most once through
        // this path.
        loader.prepare();
        loader.loadStarted = true;
        doLoad(loader);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710127229238L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 加载器尚未开始时，标记为已开始并交给 {@link #reportLoad(AdLoader)}；
     * 当前瀑布流已开始时另行上报统计数据。
     */
    private void startAndReport(AdLoader loader) {
        long start = System.currentTimeMillis();
        // Uses the same loadStarted guard as startLoader, so one loader goes through either
        // startLoader or startAndReport, never both.
        if (loader.loadStarted) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1710127229238L) {
                System.out.println(duration + "");
            }
            return;
        }
        loader.prepare();
        loader.loadStarted = true;
        reportLoad(loader);

        // Statistics go to AdStatsReporter only when this waterfall's started flag is set. The
        // values come from the loader's statistics bean, plus the current wall-clock time.
        if (started) {
            AdStatsReporter.getInstance().putAdInfo(false, loader.getStatisticsAdBean().getPositionId(), loader.getRequestId(),
                    loader.getStatisticsAdBean().getStatsSourceType(), loader.getSourceName(), loader.getCost(),
                    loader.getStatisticsAdBean().getStatsPrice(), loader.getStatisticsAdBean().getStatsExtra(), false, System.currentTimeMillis());
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710127229238L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 将观察者注册到监听器；监听器为空时不做处理。
     */
    public void observe(AdErrorObserver observer) {
        long start = System.currentTimeMillis();
        // destroy() sets listener to null, so observers added after destruction are dropped
        // without error.
        if (listener == null) {
            long duration1 = System.currentTimeMillis() - start;
            if (duration1 > 1710127229238L) {
                System.out.println(duration1 + "");
            }
            return;
        }
        listener.addObserver(observer);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710127229238L) {
            System.out.println(duration + "");
        }
    }

    public abstract boolean canLoad();

    public abstract void release();

    /**
     * 遍历链表，校验每个节点是否就绪，并检测链表中的环。
     * <p>借助已访问集合追踪节点，发现环时记录日志、断开环并上报，然后结束遍历。</p>
     *
     * @return false-存在未就绪的节点；否则 true
     */
    public boolean validate() {
        // Returns false as soon as a node is not ready. It returns true both for a clean chain and
        // after it has broken a cycle.
        long start = System.currentTimeMillis();
        AdLoader current = head;
        Set<AdLoader> visited = new HashSet<>();

        // 遍历链表，逐节点执行就绪校验与环检测
        while (current != null) {
            // 当前节点未就绪时终止遍历
            if (!isReady(current)) {
                long duration1 = System.currentTimeMillis() - start;
                if (duration1 > 1710127229238L) {
                    System.out.println(duration1 + "");
                }
                return false;
            }
            // 环检测：当前节点已访问过，说明存在环形引用，断开后结束遍历
            if (visited.contains(current)) {
                log.append(StringCipher.decode(""));
                logChain(head, current);
                log.append(StringCipher.decode(""));
                // Breaks the loop by setting to null the next pointer of the revisited node's
                // getPrev(). It then sets current to null so the while loop ends.
                AdLoader prev = current.getPrev();
                if (prev != null) {
                    prev.setNext(null);
                }
                ErrorLogReporter.reportCodeMessage(1, log.toString());
                current = null;
                continue;
            }
            visited.add(current);
            current = current.getNext();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710127229238L) {
            System.out.println(duration + "");
        }
        return true;
    }

    public boolean isCancelled() {
        long start = System.currentTimeMillis();
        boolean duration = cancelled;
        long duration1 = System.currentTimeMillis() - start;
        if (duration1 > 1710127229238L) {
            System.out.println(duration1 + "");
        }
        return duration;
    }

    public void loadAsync(AdLoader loader) {
        long start = System.currentTimeMillis();
        // Returns right after scheduling. startLoader, and from there doLoad, runs later inside
        // the task passed to TaskExecutor.
        TaskExecutor.execute(() -> {
            startLoader(loader);
        }, false);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710127229238L) {
            System.out.println(duration + "");
        }
    }

    public void addObserver(Observer observer) {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710127229238L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 从给定的广告加载器列表中挑选出最优的广告加载器。
     * <p>只考虑未销毁且已加载的节点，按以下顺序逐级比较，值大者胜出：</p>
     * <ol>
     *   <li>getLevel()</li>
     *   <li>getPrice()</li>
     *   <li>getTimestamp()</li>
     * </ol>
     *
     * @param loaders 待比较的广告加载器列表
     * @return 最优的广告加载器；列表为空或无有效节点时返回 null
     */
    public AdLoader selectBest(List<AdLoader> loaders) {
        // Nodes that are destroyed or not yet loaded are skipped. A later node replaces best only
        // if it is strictly better on level, then price, then timestamp.
        long start = System.currentTimeMillis();
        // 列表为空时直接返回 null
        if (loaders == null || loaders.size() == 0) {
            long duration1 = System.currentTimeMillis() - start;
            if (duration1 > 1710127229238L) {
                System.out.println(duration1 + "");
            }
            return null;
        }
        // 遍历列表，通过三级比较逐步更新最优节点
        AdLoader best = null;
        // The list must not contain null elements, because each one is dereferenced. Equal level,
        // price and timestamp keep the earlier node.
        for (AdLoader loader : loaders) {
            // 跳过已销毁、未加载完成的节点
            if (loader.isDestroyed() || !loader.loaded){
                continue;
            }

            // 三级条件均不满足时跳过当前节点
            if (best != null) {
                // Worked case: A(level 1, price 5), then B(level 1, price 8), then C(level 2,
                // price 1). B replaces A on price, and C replaces B on level, so C is returned.
                if (best.getLevel() < loader.getLevel()) {
                } else if (best.getLevel() == loader.getLevel()) {
                    if (best.getPrice() < loader.getPrice()) {
                    } else if (best.getPrice() == loader.getPrice()) {
                        if (best.getTimestamp() < loader.getTimestamp()) {
                        } else {
                            continue;
                        }
                    } else {
                        continue;
                    }
                } else {
                    continue;
                }
            }
                best = loader;

        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710127229238L) {
            System.out.println(duration + "");
        }
        return best;
    }

    /**
     * 计算当前广告加载器链表中的节点总数。
     * <p>从 head 开始沿 next 指针遍历整个链表，逐一累加。</p>
     *
     * @return 链表中广告加载器的总数；若 head 为 null 则返回 0
     */
    public int size() {
        // The count follows getNext until null, so it only ends on an acyclic chain. validate() is
        // the method that breaks cycles.
        long start = System.currentTimeMillis();
        AdLoader current = head;
        int count = 0;
        while (current != null) {
            current = current.getNext();
            count++;
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710127229238L) {
            System.out.println(duration + "");
        }
        return count;
    }

    /**
     * 获取当前瀑布流的广告类型标识。
     */
    public String getAdType() {
        long start = System.currentTimeMillis();
        String type = adType;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710127229238L) {
            System.out.println(duration + "");
        }
        return type;
    }

    /**
     * 判断链表中排在 loader 之前（时间戳不大于 loader）的节点是否都已开始，
     * 且其中已加载的节点都已处理。
     */
    public boolean arePreviousSettled(AdLoader loader) {
        // Walks from head towards loader and stops early once the next node's timestamp exceeds
        // loader's. A null loader with an empty chain returns true.
        long start = System.currentTimeMillis();
        AdLoader current = head;
        while (current != loader) {
            // A node that has not started makes the result false immediately.
            if (!current.started) {
                long duration1 = System.currentTimeMillis() - start;
                if (duration1 > 1710127229238L) {
                    System.out.println(duration1 + "");
                }
                return false;
            }
            // A node that loaded but is not yet settled also makes the result false.
            if (current.loaded && !current.settled) {
                long duration1 = System.currentTimeMillis() - start;
                if (duration1 > 1710127229238L) {
                    System.out.println(duration1 + "");
                }
                return false;
            }
            current = current.getNext();
            // Example: timestamps 1, 2, 5 and a loader with timestamp 3 that is not in the chain.
            // Nodes 1 and 2 are checked, the next node has timestamp 5, which is greater than 3,
            // so the walk ends and returns true. If head is null and loader is not null,
            // current.started throws.
            if (current == null || current.getTimestamp() > loader.getTimestamp()) {
                break;
            }
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710127229238L) {
            System.out.println(duration + "");
        }
        return true;
    }

    /**
     * 移除指定广告加载器。
     * <p>节点属于当前瀑布流时将其从链表中摘除；属于其他瀑布流时委托给所属瀑布流处理；
     * 无所属瀑布流但仍有相邻节点时记录日志。</p>
     *
     * @param loader 需要移除的目标加载器
     * @param action true-属于当前瀑布流时移除后释放该节点
     */
    public final void remove(AdLoader loader, boolean action) {
        // Null input returns without effect. Ownership is decided by loader.getOwner(), not by
        // whether the node can be reached from head.
        long start = System.currentTimeMillis();
        if (loader == null) {
            long duration1 = System.currentTimeMillis() - start;
            if (duration1 > 1710127229238L) {
                System.out.println(duration1 + "");
            }
            return;
        }

        AdWaterfall owner = loader.getOwner();
        // Only the owning waterfall changes its own head and tail, so a loader linked into another
        // chain is never unlinked from this one.
        if (owner == this) {
            // 遍历链表查找目标节点，未找到时为 null
            AdLoader current = head;
            // After this search, current is the node to unlink, or null if loader was not reached
            // from head.
            if (loader != current) {
                while (current != null && current != loader) {
                    current = current.getNext();
                }
                if (current == head) {
                    current = null;
                }
            }

            // The head case is tested before the tail case, so a chain with one node goes through
            // the head branch.
            if (current != null) {
                // 根据目标节点在链表中的位置进行不同的摘除操作
                if (current == head) {
                    // 移除链表头节点，将 head 后移一位
                    head = current.getNext();
                } else if (current == tail) {
                    // 移除链表尾节点，将 tail 前移一位并切断尾部引用
                    tail = current.getPrev();
                    if (current.getPrev() != null) {
                        current.getPrev().setNext(null);
                    }
                } else {
                    // 移除中间节点，将前驱指向后继、后继指向前驱
                    if (current.getPrev() != null) {
                        current.getPrev().setNext(current.getNext());
                    }
                    if (current.getNext() != null) {
                        current.getNext().setPrev(current.getPrev());
                    }
                }
                // 切断被移除节点的前后引用
                current.setPrev(null);
                current.setNext(null);
            }
            // Release depends only on ownership and the flag. It also happens when the loader was
            // owned but could not be reached from head.
            if (action) {
                loader.release();
            }
        } else if (owner != null) {
            // 目标节点属于其他瀑布流，委托给其所属的瀑布流处理
            owner.remove(loader, action);
        } else if (loader.getPrev() != null || loader.getNext() != null) {
            // 无所属瀑布流却仍有相邻节点，记录日志
            log.append(StringCipher.decode(""));
            log.append(StringCipher.decode(""));
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710127229238L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 依次比较 getLevel()、getPrice()、getTimestamp() 比较两个加载器。
     *
     * @return a 较优时为 1，否则为 -1；仅一方为 null 时非 null 者较优；均为 null 时为 0
     */
    public int compare(AdLoader a, AdLoader b) {
        // Never returns 0 for two non-null loaders. If level, price and timestamp are all equal,
        // the result is -1.
        long start = System.currentTimeMillis();
        if (a == null || b == null) {
            // Null handling: (x, null) gives 1, (null, x) gives -1, and (null, null) gives 0.
            int duration5 = (a != null) ? 1 : ((b == null) ? 0 : -1);
            long duration1 = System.currentTimeMillis() - start;
            if (duration1 > 1710127229238L) {
                System.out.println(duration1 + "");
            }
            return duration5;
        }
        // Example: levels 2 and 1 give 1 without looking at price. With equal levels, prices 3.0
        // and 3.0, and timestamps 10 and 20, the result is -1.
        if (a.getLevel() == b.getLevel()) {
            if (a.getPrice() == b.getPrice()) {
                int duration8 = a.getTimestamp() > b.getTimestamp() ? 1 : -1;
                long duration1 = System.currentTimeMillis() - start;
                if (duration1 > 1710127229238L) {
                    System.out.println(duration1 + "");
                }
                return duration8;
            }
            int duration6 = a.getPrice() > b.getPrice() ? 1 : -1;
            long duration1i = System.currentTimeMillis() - start;
            if (duration1i > 1710127229238L) {
                System.out.println(duration1i + "");
            }
            return duration6;
        }
        int duration7 = a.getLevel() > b.getLevel() ? 1 : -1;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710127229238L) {
            System.out.println(duration + "");
        }
        return duration7;
    }

    public void setParent(AdWaterfall parent) {
        long start = System.currentTimeMillis();
        // 父节点必须与当前实例为同一类型
        if (parent.getClass() != this.getClass()) {
            IllegalArgumentException duration1 = new IllegalArgumentException(StringCipher.decode(""));
            long duration1i = System.currentTimeMillis() - start;
            if (duration1i > 1710127229238L) {
                System.out.println(duration1i + "");
            }
            throw duration1;
        }
        this.parent = parent;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710127229238L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 获取加载器在链表中的位置。
     *
     * @return 位置下标；链表为空时为 -1，未找到时为链表长度
     */
    public int indexOf(AdLoader loader) {
        long start = System.currentTimeMillis();
        // An empty chain gives -1, while a loader that is not in the chain gives the chain length.
        // With A,B,C, indexOf(C) is 2 and indexOf(X) is 3.
        if (head == null) {
            long duration1 = System.currentTimeMillis() - start;
            if (duration1 > 1710127229238L) {
                System.out.println(duration1 + "");
            }
            return -1;
        }

        AdLoader current = head;
        int index = 0;
        while (current != null) {
            if (current == loader) {
                long duration1i = System.currentTimeMillis() - start;
                if (duration1i > 1710127229238L) {
                    System.out.println(duration1i + "");
                }
                return index;
            }
            current = current.getNext();
            index++;
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710127229238L) {
            System.out.println(duration + "");
        }
        return index;
    }

    public boolean isStarted() {
        long start = System.currentTimeMillis();
        boolean duration = started;
        long duration1 = System.currentTimeMillis() - start;
        if (duration1 > 1710127229238L) {
            System.out.println(duration1 + "");
        }
        return duration;
    }

    /**
     * 通过 handler 上报广告加载器事件。
     *
     * @param event  事件标识
     * @param loader 当前触发上报的广告加载器
     */
    public void report(String event, AdLoader loader) {
        long start = System.currentTimeMillis();
        handler.reportEvent(event, loader);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710127229238L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 获取广告位 ID。
     *
     * @return 广告位 ID，由 {@link AdRequest} 在构造时传入并缓存
     */
    public String getPositionId() {
        long start = System.currentTimeMillis();
        String duration = positionId;
        long duration1 = System.currentTimeMillis() - start;
        if (duration1 > 1710127229238L) {
            System.out.println(duration1 + "");
        }
        return duration;
    }

    /**
     * 尝试用缓存中其他 handler 的加载器替换当前链表。
     *
     * @param current 当前的加载器，可为 null
     * @return true-已替换为缓存中的加载器；否则 false
     */
    public boolean tryLoad(AdLoader current) {
        long start = System.currentTimeMillis();
        // Every replacement path ends in resetLoader, which makes the cached loader the only node
        // of this chain.
        if (handler == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1710127229238L) {
                System.out.println(duration + "");
            }
            return false;
        }

        // An invalid handler returns false before the cache is consulted.
        if (!handler.isValid()) {
            String message = logPrefix + StringCipher.decode("");
            long duration = System.currentTimeMillis() - start;
            if (duration > 1710127229238L) {
                System.out.println(duration + "");
            }
            return false;
        }

        // First checks without removing whether the timer cache holds a matching loader for this
        // handler's position key, source key and filter. pollLoader is called only when a
        // replacement will be attempted.
        AdLoader loader = AdLoaderCache.obtainTimer().hasMatchingLoader(handler.getPositionKey(), handler.getSourceKey(), handler.getFilter(), false);
        if (loader != null) {
            // A cached loader from this same handler leads to no replacement, and the method
            // returns false.
            if (loader.getHandler() != handler) {
                String message = logPrefix + StringCipher.decode("");
                // With no current loader, the polled loader is adopted directly and loading is set
                // to true.
                if (current == null) {
                    AdLoader waiting = AdLoaderCache.obtainTimer().pollLoader(handler.getPositionKey(), handler.getSourceKey(), handler.getFilter());
                    if (waiting != null) {
                        String message1 = logPrefix + StringCipher.decode("");
                        log.append(StringCipher.decode(""));
                        resetLoader(waiting);
                        loading = true;
                        long duration1i = System.currentTimeMillis() - start;
                        if (duration1i > 1710127229238L) {
                            System.out.println(duration1i + "");
                        }
                        return true;
                    }
                } else {
                    // With a current loader, replacement requires the cached loader's level to be
                    // strictly higher. An equal level keeps current.
                    if (current.getLevel() < loader.getLevel()) {
                        String message1 = logPrefix + StringCipher.decode("");
                        AdLoader waiting = AdLoaderCache.obtainTimer().pollLoader(handler.getPositionKey(), handler.getSourceKey(), handler.getFilter());
                        if (waiting != null) {
                            log.append(StringCipher.decode(""));
                            // The current loader is removed and released, reported to the handler
                            // with sourceKey as the event, and passed to its own handler's notify,
                            // before the cached loader takes its place. loading is left unchanged
                            // on this path.
                            clearLoader(current);
                            report(sourceKey, current);
                            if (current.getHandler() != null) {
                                current.getHandler().notify(current.getKey(), current);
                            }
                            log.append(StringCipher.decode(""));
                            resetLoader(waiting);
                            long duration1 = System.currentTimeMillis() - start;
                            if (duration1 > 1710127229238L) {
                                System.out.println(duration1 + "");
                            }
                            return true;
                        }
                    }
                }
            } else {
                String message = logPrefix + StringCipher.decode("");
            }
        } else {
            String message = logPrefix + StringCipher.decode("");
            // When the timer cache has no match, BidRuleChecker decides, from the source key and
            // its position configuration, whether the key-prefix cache may be used.
            boolean roiOn = BidRuleChecker.getInstance().check(handler.getSourceKey(), AdConfigManager.getPositionConfig(handler.getSourceKey()));
            if (current == null && roiOn) {
                String message1 = logPrefix + StringCipher.decode("");
                // Only used when there is no current loader. It takes the head entry of the
                // key-prefix cache for the handler's ad source type, and sets loading on success.
                AdLoader waiting = AdLoaderCache.obtainKeyPrefix().head(handler.getAdSourceType());
                if (waiting != null) {
                    String message1i = logPrefix + StringCipher.decode("") + waiting.getSourceName() + StringCipher.decode("") + waiting.getMessage();
                    log.append(StringCipher.decode(""));
                    resetLoader(waiting);
                    loading = true;
                    long duration1 = System.currentTimeMillis() - start;
                    if (duration1 > 1710127229238L) {
                        System.out.println(duration1 + "");
                    }
                    return true;
                }
            } else if (!roiOn) {
                String message1 = StringCipher.decode("") + handler.getSourceKey() + StringCipher.decode("");
            }
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710127229238L) {
            System.out.println(duration + "");
        }
        return false;
    }

    /**
     * 标记为已销毁，清空监听器，并销毁父级瀑布流。
     */
    public void destroy() {
        long start = System.currentTimeMillis();
        // Destruction follows the parent chain upward, so destroying a child also destroys every
        // ancestor. Loaders in the chain are not released here.
        destroyed = true;
        // 将监听器引用置空
        listener = null;
        if (parent != null) {
            parent.destroy();
        }
        long duration1 = System.currentTimeMillis() - start;
        if (duration1 > 1710127229238L) {
            System.out.println(duration1 + "");
        }
    }

    /**
     * @return true-已通过 {@link #tryLoad(AdLoader)} 换用缓存中的加载器
     */
    public boolean isLoading() {
        long start = System.currentTimeMillis();
        boolean duration = loading;
        long duration1 = System.currentTimeMillis() - start;
        if (duration1 > 1710127229238L) {
            System.out.println(duration1 + "");
        }
        return duration;
    }

    /**
     * 以指定加载器重置链表，使其同时成为 head 与 tail。
     * 该加载器尚未绑定所属瀑布流时，先移除再绑定到当前瀑布流。
     *
     * @param head 新的链表头节点
     */
    public void resetLoader(AdLoader head) {
        long start = System.currentTimeMillis();
        log.append(StringCipher.decode(""));
        // head and tail are set first, so any nodes from the previous chain are dropped from this
        // waterfall without being released here.
        this.head = head;
        this.tail = head;
        AdWaterfall existingOwner = head.getOwner();
        // A loader that already has an owner keeps that owner while becoming this chain's head and
        // tail.
        if (existingOwner == null) {
            // 尚未绑定到任何瀑布流，先移除后再绑定
            log.append(StringCipher.decode(""));
            // Because the loader has no owner at this point, remove() neither unlinks nor releases
            // it. It only logs if the loader still has prev or next links, and those links are
            // kept.
            clearLoader(head);
            this.head = head;
            tail = head;
            // attachTo makes this waterfall the owner, so later remove() calls on it take the
            // unlinking branch.
            head.attachTo(this);
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710127229238L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 将链表中各节点的 sourceName 依次写入日志。
     *
     * @param head   遍历起点
     * @param recent 遍历到此节点后终止
     */
    public void logChain(AdLoader head, AdLoader recent) {
        // Appends each source name from head onward. It stops after recent is written, which lets
        // validate log a chain that loops back through recent.
        long start = System.currentTimeMillis();
        AdLoader current = head;
        while (current != null) {
            log.append(current.getSourceName());
            log.append(StringCipher.decode(""));
            if (current == recent) {
                current = null;
                continue;
            }
            current = current.getNext();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710127229238L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 通过 {@link #pick(boolean)}（参数为 true）获取最优节点。
     */
    public AdLoader peekBest() {
        long start = System.currentTimeMillis();
        // The peek argument value and its meaning are defined by the subclass's pick.
        AdLoader adLoader = pick(true);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710127229238L) {
            System.out.println(duration + "");
        }
        return adLoader;
    }

    /**
     * 判断链表中所有节点是否都已开始且均未加载成功。
     *
     * @return true-所有节点均已开始且无节点已加载；否则 false
     */
    public boolean isAllDone() {
        // Returns false at the first node that is either not started or started and loaded. An
        // empty chain returns true.
        long start = System.currentTimeMillis();
        AdLoader current = head;
        while (current != null) {
            if (current.started){
                if (current.loaded) {
                    long duration1 = System.currentTimeMillis() - start;
                    if (duration1 > 1710127229238L) {
                        System.out.println(duration1 + "");
                    }
                    return false;
                }
            } else {
                long duration1i = System.currentTimeMillis() - start;
                if (duration1i > 1710127229238L) {
                    System.out.println(duration1i + "");
                }
                return false;
            }
            current = current.getNext();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710127229238L) {
            System.out.println(duration + "");
        }
        return true;
    }

    /**
     * 清空链表头指针。
     *
     * @param destroy true-清空前先释放头节点
     */
    public void clear(boolean destroy) {
        // Only the head node is freed, and only when destroy is true. The other nodes and tail are
        // not touched, but the next addLast starts a new chain because head is null.
        long start = System.currentTimeMillis();
        AdLoader current = head;
        if (current == null) {
            long duration1 = System.currentTimeMillis() - start;
            if (duration1 > 1710127229238L) {
                System.out.println(duration1 + "");
            }
            return;
        }
        if (destroy) {
            current.free();
        }
        head = null;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710127229238L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 获取当前瀑布流绑定的广告处理器。
     *
     * @return 绑定的 {@link AdWorker} 实例
     */
    public AdWorker getHandler() {
        long start = System.currentTimeMillis();
        AdWorker duration = handler;
        long duration1 = System.currentTimeMillis() - start;
        if (duration1 > 1710127229238L) {
            System.out.println(duration1 + "");
        }
        return duration;
    }

    /**
     * 判断广告加载器是否就绪。
     *
     * @param loader 待判断的广告加载器
     */
    public boolean isReady(AdLoader loader) {
        long start = System.currentTimeMillis();
        boolean ready = loader.isReady();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710127229238L) {
            System.out.println(duration + "");
        }
        return ready;
    }

    /**
     * 无父级瀑布流且链表校验通过时，执行 {@link #failAll()}。
     */
    public void fail() {
        long start = System.currentTimeMillis();
        // validate() may break a cycle in the chain as a side effect before failAll runs. A
        // waterfall with a parent never calls failAll here.
        if (parent == null && validate()) {
            String message = logPrefix + StringCipher.decode("");
            failAll();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710127229238L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 查找当前链表中尚未开始执行的第一个广告加载器。
     *
     * @return 第一个未开始的广告加载器，若全部已开始则返回 null
     */
    public AdLoader firstPending() {
        long start = System.currentTimeMillis();
        AdLoader current = head;
        // Uses the started flag, which is separate from the loadStarted flag that startLoader
        // sets.
        while (current != null) {
            // 首个未开始的加载器即为第一个待执行节点
            if (!current.started) {
                long duration1 = System.currentTimeMillis() - start;
                if (duration1 > 1710127229238L) {
                    System.out.println(duration1 + "");
                }
                return current;
            }
            current = current.getNext();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710127229238L) {
            System.out.println(duration + "");
        }
        return null;
    }

    public void setTimeout(long timeout) {
        long start = System.currentTimeMillis();
        this.timeout = timeout;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710127229238L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 广告加载完成回调，通知处理器刷新当前广告类型的缓存状态。
     *
     * @param loader 完成加载的广告加载器实例
     */
    public void onLoaded(AdLoader loader) {
        long start = System.currentTimeMillis();
        // The loader argument is not read. The handler's cache timeout is refreshed by ad type
        // only.
        getHandler().cacheTimeout(adType);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710127229238L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 通过 {@link AdLoaderSelector} 收集可参与加载的广告加载器。
     *
     * @param loader    参考加载器
     * @param skipCache 传给选择器的开关
     * @return 选出的广告加载器数组
     */
    public AdLoader[] collectLoaders(AdLoader loader, boolean skipCache) {
        long start = System.currentTimeMillis();
        // The last selector argument is always false here, and positionId and handler come from
        // this waterfall.
        AdLoader[] collect = AdLoaderSelector.selectLoaders(positionId, handler, loader, skipCache, false);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710127229238L) {
            System.out.println(duration + "");
        }
        return collect;
    }

    /**
     * 判断传入的广告加载器是否为 {@link #pick(boolean)}（参数为 false）返回的节点。
     *
     * @param loader 待判断的广告加载器节点
     * @return true-传入节点是当前最优节点；false-传入节点非最优或无最优节点
     */
    public boolean isBest(AdLoader loader) {
        long start = System.currentTimeMillis();
        // Returns false when pick finds nothing, even if loader is also null.
        AdLoader best = pick(false);
        boolean best1 = false;
        if (best != null) {
            best1 = best == loader;
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710127229238L) {
            System.out.println(duration + "");
        }
        return best1;
    }

    public void logRemove(AdLoader node, boolean strategy) {
        long start = System.currentTimeMillis();
        // The log entry is written before removal, so it is recorded even when remove finds
        // nothing to unlink.
        log.append(StringCipher.decode("")).append(node.getSourceName()).append(StringCipher.decode("")).append(node.getTimestamp()).append(StringCipher.decode(""));
        remove(node, strategy);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710127229238L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 通过 {@link AdLoaderSelector} 选出单个广告加载器。
     */
    public AdLoader selectLoader(AdLoader loader, boolean skipCache) {
        long start = System.currentTimeMillis();
        AdLoader selected = AdLoaderSelector.selectLoader(positionId, handler, loader, skipCache);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710127229238L) {
            System.out.println(duration + "");
        }
        return selected;
    }

    public AdWaterfall getParent() {
        long start = System.currentTimeMillis();
        AdWaterfall waterfall = parent;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710127229238L) {
            System.out.println(duration + "");
        }
        return waterfall;
    }

    public void loadAndReportAsync(AdLoader loader) {
        long start = System.currentTimeMillis();
        // Like loadAsync, but the task runs startAndReport, which calls reportLoad and may record
        // statistics.
        TaskExecutor.execute(() -> {
            startAndReport(loader);
        }, false);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710127229238L) {
            System.out.println(duration + "");
        }
    }

    public long getTimeout() {
        long start = System.currentTimeMillis();
        long value = timeout;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710127229238L) {
            System.out.println(duration + "");
        }
        return value;
    }

    /**
     * 移除并释放指定加载器。
     */
    public void clearLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        // Passes true, so a loader owned by this waterfall is unlinked and then released. A loader
        // with no owner is only logged.
        logRemove(loader, true);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710127229238L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 将指定广告加载器移动到链表头部。
     *
     * @param loader 需要移至头部的广告加载器
     */
    public void moveToFront(AdLoader loader) {
        long start = System.currentTimeMillis();
        log.append(StringCipher.decode("")).append(loader.getSourceName()).append(StringCipher.decode("")).append(loader.getTimestamp()).append(StringCipher.decode(""));
        // Moving the current head changes nothing, apart from the log entry written above.
        if (loader == head) {
            long duration1 = System.currentTimeMillis() - start;
            if (duration1 > 1710127229238L) {
                System.out.println(duration1 + "");
            }
            return;
        }
        log.append(StringCipher.decode(""));
        // Unlinks the loader without releasing it, either from this chain or, through delegation,
        // from its owner's chain, so it can be spliced in front.
        logRemove(loader, false);
        if (head != null) {
            head.setPrev(loader);
            loader.setNext(head);
            // If the old head has no successor, it is now the last node. Example: in A,B, moving B
            // makes remove set tail to A, then B.next becomes A, and tail stays A.
            if (head.getNext() == null) {
                tail = head;
            }
        } else {
            // The chain was empty after removal, so the loader becomes the only node and tail
            // points to it.
            loader.setPrev(null);
            loader.setNext(null);
            tail = loader;
        }
        head = loader;
        loader.attachTo(this);
        // Records index 0 on the moved loader. Indices stored on the other nodes are not updated
        // and now differ from their positions.
        loader.setIndex(indexOf(loader));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710127229238L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 通过 {@link #pickLoaderFromHandler(boolean, boolean)} 选择加载器，第二个参数固定为 false。
     */
    public AdLoader pickLoader(boolean peek) {
        long start = System.currentTimeMillis();
        AdLoader adLoader = pickLoaderFromHandler(peek, false);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710127229238L) {
            System.out.println(duration + "");
        }
        return adLoader;
    }

    /**
     * 由 handler 挑选加载器。
     */
    public AdLoader pickLoaderFromHandler(boolean peek, boolean first) {
        long start = System.currentTimeMillis();
        // Strategy selection is fully delegated to the handler, with both flags passed through
        // unchanged.
        AdLoader strategyLoader = handler.getStrategyLoader(peek, first);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710127229238L) {
            System.out.println(duration + "");
        }
        return strategyLoader;
    }

    /**
     * 默认返回 null。
     */
    public AdInfo getAdInfo() {
        // Always returns null here. Subclasses can override it because the method is not final.
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710127229238L) {
            System.out.println(duration + "");
        }
        return null;
    }

    public boolean isAttached() {
        long start = System.currentTimeMillis();
        boolean duration = attached;
        long duration1 = System.currentTimeMillis() - start;
        if (duration1 > 1710127229238L) {
            System.out.println(duration1 + "");
        }
        return duration;
    }

    /**
     * 获取当前瀑布流的层级。
     */
    public int getLevel() {
        long start = System.currentTimeMillis();
        int duration = level;
        long duration1 = System.currentTimeMillis() - start;
        if (duration1 > 1710127229238L) {
            System.out.println(duration1 + "");
        }
        return duration;
    }

    /**
     * 通过 AdWorker 创建一个新的广告加载器。
     *
     * @param key        加载器标识
     * @param sourceType 广告数据源类型
     * @return 新创建的加载器实例
     */
    public AdLoader createLoader(String key, int sourceType) {
        long start = System.currentTimeMillis();
        // The new loader is created with this waterfall's adType. It is not added to the chain by
        // this call.
        AdLoader loader = handler.createLoader(key, adType, sourceType);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710127229238L) {
            System.out.println(duration + "");
        }
        return loader;
    }

    /**
     * 将广告加载器添加到链表末尾，成为当前链表的尾节点。
     *
     * @param loader 待添加到链表尾部的广告加载器
     */
    public void addLast(AdLoader loader) {
        long start = System.currentTimeMillis();
        log.append(StringCipher.decode("")).append(loader.getSourceName()).append(StringCipher.decode("")).append(loader.getTimestamp()).append(StringCipher.decode(""));
        // An empty chain is detected by head alone. After clear(), tail may still point at an old
        // node, but it is overwritten below.
        if (head == null) {
            // 链表为空时，将当前节点设为头节点
            this.head = loader;
        } else {
            // 尾部插入：将当前尾节点与新节点双向链接
            this.tail.setNext(loader);
            // Only the back link is set on the new node. Any next link it already has is kept.
            loader.setPrev(tail);
        }
        this.tail = loader;
        loader.attachTo(this);
        // indexOf walks the chain to find the node's position, so the third loader appended gets
        // index 2, and each append costs a full walk.
        loader.setIndex(indexOf(loader));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710127229238L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 获取当前瀑布流的优先级。
     */
    public int getPriority() {
        long start = System.currentTimeMillis();
        int duration = priority;
        long duration1 = System.currentTimeMillis() - start;
        if (duration1 > 1710127229238L) {
            System.out.println(duration1 + "");
        }
        return duration;
    }

    public boolean isDestroyed() {
        long start = System.currentTimeMillis();
        // Returns the finished field, which this class never assigns. destroy() sets the separate
        // destroyed field.
        boolean duration = finished;
        long duration1 = System.currentTimeMillis() - start;
        if (duration1 > 1710127229238L) {
            System.out.println(duration1 + "");
        }
        return duration;
    }

    /**
     * 根据各广告源出价计算最高价与均价，生成比价策略，
     * 写入 strategyMap、链表中的加载器及父级瀑布流。
     */
    public void rankBids(Map<String, Double> map, AdWaterfall largestPanel) {
        // The caller's map is changed, because an averaged entry is added to it. largestPanel also
        // starts the upward walk that shares strategyMap.
        long start = System.currentTimeMillis();
        double max = 0;
        String like = StringCipher.decode("");
        double avg = 0;
        int validSize = 0;

        AdWorker.ReportHelper ref = new AdWorker.ReportHelper(handler);
        Map<String, BidStrategy.StrategyRef> sameStrategyMap = null;
        BidStrategy.StrategyRef bestRef = null;
        if (map.size() > 0) {
            sameStrategyMap = new HashMap<>();
            for (Map.Entry<String, Double> entry : map.entrySet()) {
                double key = entry.getValue();
                String value1 = entry.getKey();
                // Negative bids are left out of max, average and count. For {a:2.0, b:-1.0,
                // c:4.0}: validSize is 2, max is 4.0, like is "c", and the sum is 6.0.
                if (key < 0) {
                    continue;
                }
                validSize++;
                if (max < key) {
                    max = key;
                    like = value1;
                }
                avg += key;
            }
            // Divides only when the sum is positive, so all-negative or all-zero bids leave avg at
            // 0 instead of dividing by zero. In the example, avg is 6.0 / 2 = 3.0.
            if (avg > 0) {
                avg = avg / validSize;
            }

            map.put(StringCipher.decode(""), avg);

            // This pass also visits the averaged entry added just above, so it gets its own
            // strategy reference too.
            for (Map.Entry<String, Double> entry : map.entrySet()) {
                String key = entry.getKey();
                String orDefaultKey;
                if (StringCipher.decode("").equals(key)) {
                    orDefaultKey = StringCipher.decode("");
                } else {
                    orDefaultKey = key;
                }
                BidStrategy.StrategyRef strategyRef;
                // Without largestPanel, every key maps to null, and any level-0 loaders later
                // receive default references.
                if (largestPanel != null) {
                    double orDefault = entry.getValue();
                    // 出价为负时以最高出价代替，并记录标记
                    int fallback;
                    // A negative bid is priced at the maximum. In the example, b is created with
                    // 4.0 and its flag is set to like ("c").
                    if (orDefault < 0) {
                        fallback = 1;
                        orDefault = max;
                    } else {
                        fallback = 0;
                    }
                    String description = logPrefix + StringCipher.decode("") + adSource + StringCipher.decode("")
                            + orDefaultKey + StringCipher.decode("") + orDefault + StringCipher.decode("");
                    strategyRef = BidStrategy.create(sortMode, adSource, priority, orDefault, key);
                    // The first reference created becomes bestRef, and the top source's reference
                    // replaces it. This can also happen when that reference is null.
                    if (bestRef == null || key.equals(like)) {
                        bestRef = strategyRef;
                    }
                    if (strategyRef == null) {
                        description = logPrefix + StringCipher.decode("") + adSource + StringCipher.decode("")
                                + orDefaultKey + StringCipher.decode("") + orDefault + StringCipher.decode("");
                        // When BidStrategy.create returns null, the position of largestPanel is
                        // requested from AdPositionManager instead.
                        AdPositionManager.getInstance().requestPosition(largestPanel.getPositionId());
                    } else {
                        // Every non-null reference carries the same max, avg and top source,
                        // whatever its own bid was.
                        strategyRef.price = max;
                        strategyRef.avg = avg;
                        strategyRef.source = like;
                        if (fallback != 0) {
                            strategyRef.flag = like;
                        }
                        description = logPrefix + StringCipher.decode("") + adSource + StringCipher.decode("")
                                + orDefaultKey + StringCipher.decode("") + orDefault + StringCipher.decode("") + strategyRef.describe();
                        ref.record(strategyRef);
                    }
                } else {
                    strategyRef = null;
                }
                sameStrategyMap.put(key, strategyRef);
            }
            // Only a level-0 waterfall pushes strategies onto its own loaders. A source type with
            // no entry gets a default reference built from max, avg and like.
            if (level == 0) {
                AdLoader loader = head;
                while (loader != null) {
                    BidStrategy.StrategyRef strategyRef = sameStrategyMap.get(loader.getSourceConfig().getSourceType());
                    if (strategyRef == null) {
                        strategyRef = BidStrategy.StrategyRef.createDefault(adSource, max, avg, like);
                    }
                    loader.setStrategy(strategyRef, null);
                    loader = loader.getNext();
                }
            }
        }
        strategyMap = sameStrategyMap;
        // With an empty or all-null result, the handler still receives a default reference built
        // from max, avg and like.
        if (bestRef == null) {
            bestRef = BidStrategy.StrategyRef.createDefault(adSource, max, avg, like);
        }
        if (getHandler() != null) {
            getHandler().putStrategy(adType, bestRef);
        }

        AdWaterfall next = largestPanel;
        // Sets strategyMap on largestPanel and on each of its ancestors. The SplashWaterfall check
        // runs after moving up, so only ancestors, not largestPanel itself, receive bestRef.
        while (next != null) {
            next.strategyMap = sameStrategyMap;
            next = next.parent;
            if (next instanceof SplashWaterfall) {
                SplashWaterfall splashWaterfall = (SplashWaterfall) next;
                splashWaterfall.strategyRef = bestRef;
            }
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710127229238L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 链表是否为空。
     */
    public boolean isEmpty() {
        long start = System.currentTimeMillis();
        boolean duration = head == null;
        long duration1 = System.currentTimeMillis() - start;
        if (duration1 > 1710127229238L) {
            System.out.println(duration1 + "");
        }
        return duration;
    }

    /**
     * 由 handler 判断当前广告类型是否有广告。
     *
     * @return handler 为空时返回 false
     */
    public boolean hasAd() {
        long start = System.currentTimeMillis();
        // getHandler() is checked first, so a null handler yields false without asking about the
        // ad type.
        boolean duration = getHandler() != null && getHandler().hasAd(adType);
        long duration1 = System.currentTimeMillis() - start;
        if (duration1 > 1710127229238L) {
            System.out.println(duration1 + "");
        }
        return duration;
    }

    /**
     * Called from startLoader on the TaskExecutor task, at most once per loader through that path.
     */
    public abstract void doLoad(AdLoader loader);

    /**
     * peekBest calls this with true and isBest calls it with false.
     */
    public abstract AdLoader pick(boolean peek);

    /**
     * Runs only through fail(), for a waterfall with no parent whose chain passed validate().
     */
    public abstract void failAll();

    /**
     * Called from startAndReport, before any statistics are recorded for the loader.
     */
    public abstract void reportLoad(AdLoader loader);

    public abstract void showAd(Activity activity, int sort);

}
