/*
 * Turns a position's configuration into a chain of ad loaders. loadAds is the entry point: it
 * wraps each bid-config item in an AdLoader via createAdLoader and collects the accepted loaders
 * into one bidding or list strategy. It then walks the regular ad config, passes each item through
 * loadItem, and groups consecutive items of equal priority into waterfalls linked by setParent.
 * createAdLoader finds a platform's AdSlot2 and asks tryLoadAd for a loader, turning away the
 * PositionAdView fallback. When a strategy exists, it is returned with the waterfall chain set as
 * its next step.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.AdWorker;

import java.util.ArrayList;

public class AdLoaderHelper {

    /**
     * Three checks that loadItem and loadAds run in the order isSkipped, isBlocked, isDelayed. A
     * true result makes the caller report the loader's statistics bean with index 1, 2 or 3
     * respectively and drop the item.
     */
    public static final class ItemFilter {
        public boolean isSkipped(PositionConfigBean.PositionConfigItem currentItem) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            String adPlatform = currentItem.getAdPlatform();
            // equals is called on the platform value, so getAdPlatform must return non-null here
            // or this throws NullPointerException; the same holds in isBlocked.
            if (adPlatform.equals(StringDecoder.decode(""))){
                StringDecoder.decode("");
                StringDecoder.decode("");
                return false;
            }
            return false;
        }

        public boolean isDelayed(PositionConfigBean.PositionConfigItem config) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            return false;
        }

        public boolean isBlocked(PositionConfigBean.PositionConfigItem currentItem) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            String adPlatform = currentItem.getAdPlatform();
            currentItem.getAdPositionType();
            if (adPlatform.equals(StringDecoder.decode(""))) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                return false;
            }
            return false;
        }
    }
    /**
     * Outcome of loadItem. loader is set only when the item passed every check, and message
     * explains a rejection. isHandled is true only when the AdItemBlocker rejected the item, and
     * loadAds reads it to decide whether to show its toast.
     */
    public static final class LoadResult {
        public boolean isHandled;
        public String message;
        public AdLoader loader;
    }

    /**
     * Tries NativeAdLoaderFactory first, then AdLoaderFactory, and takes the first non-null
     * loader. When both give null it builds a PositionAdView, so the result is never null.
     * createAdLoader relies on this and treats a PositionAdView result as a failure.
     */
    public static AdLoader tryLoadAd(Context context,
                                      AdSlot2 adSlot,
                                      PositionConfigBean.PositionConfigItem positionConfigItem,
                                      AdListener2 adListener,
                                      AdCallback3 adExtraCallback,
                                      String pageId) {
        AdLoader adLoader = NativeAdLoaderFactory.create(context, adSlot, positionConfigItem, adListener, adExtraCallback, pageId);
        if (adLoader != null) {
            return adLoader;
        }

        adLoader = AdLoaderFactory.create(context, adSlot, positionConfigItem, adListener, adExtraCallback, pageId);

        if (adLoader != null) {
            return adLoader;
        }

        return new PositionAdView(context, adSlot, positionConfigItem, adListener, adExtraCallback, pageId);
    }
    /**
     * Returns a configured loader for the item's platform, or null. Null comes back in two cases,
     * each reported first: no AdSlot2 is registered for the platform (code 501), or tryLoadAd fell
     * through to PositionAdView (code 502).
     */
    @Nullable
    public static AdLoader createAdLoader(String sceneKey,
                                           Context context,
                                           PositionConfigBean.PositionConfigItem positionConfigItem,
                                           AdEventListener adEventListener,
                                           AdCallback3 adExtraCallback,
                                           SceneAdRequest adRequest,
                                           long timeout,
                                           String pageId,
                                           AdWorker adHandler,
                                           int expireTime) {
        String adPlatform = positionConfigItem.getAdPlatform();
        AdSlot2 adSlot = AdSourceManager.getInstance().getSource(adPlatform);
        if (adSlot == null) {
            StringDecoder.decode("");
            // This PositionAdView, built around a FallbackAdSource, only supplies a statistics
            // bean for the 501 report and is never returned.
            FallbackAdSource baseAdSource = new FallbackAdSource(adPlatform);
            PositionAdView positionAdView = new PositionAdView(context, baseAdSource, positionConfigItem, adEventListener, adExtraCallback, pageId);

            EventReporter2.reportAdEvent(positionAdView.getStatisticsAdBean(), 501, StringDecoder.decode(""));
            return null;
        }

        AdLoader adLoader = tryLoadAd(context, adSlot, positionConfigItem, adEventListener, adExtraCallback, pageId);
        // All setters run before the instanceof check, so the statistics bean used by the 502
        // report already carries the scene key.
        adLoader.setAdRequest(adRequest);
        adLoader.setTimeout(timeout);
        adLoader.setAdHandler(adHandler, sceneKey);
        adLoader.setSceneKey(sceneKey);
        adLoader.setExpireTime(expireTime);
        adLoader.getStatisticsAdBean().setSceneKey(sceneKey);

        // only the fallback view was available for this platform
        if (adLoader instanceof PositionAdView) {
            EventReporter2.reportAdEvent(adLoader.getStatisticsAdBean(), 502, StringDecoder.decode(""));
            return null;
        }

        return adLoader;
    }
    /**
     * Runs one regular ad-config item through these checks in order: blocker, bidding-price floor,
     * loader creation, bidding support, the three ItemFilter checks, then the show-count cap. The
     * first failing check returns a LoadResult with a message and no loader. An item that passes
     * all of them returns its loader, tagged with the position's overTime.
     */
    public static LoadResult loadItem(LoadContext ctx, PositionConfigBean.PositionConfigItem currentItem, AdConfig2.AdPositionConfig config, @Nullable AdItemBlocker adItemBlocker) {
        LoadResult loadResult = new LoadResult();

        String sceneKey = ctx.sceneKey;
        boolean isBidding = ctx.isBidding;
        Context context = ctx.context;
        PositionConfigBean positionConfigBean = ctx.config;
        AdWorker adHandler = ctx.adHandler;
        // The page id comes from the AdWorker; ctx.pageId is not read here, while loadAds uses it
        // as the handler key.
        String pageId = adHandler.getPageId();
        AdEventListener adEventListener = adHandler.getAdEventListener();
        AdCallback3 adExtraCallback = adHandler.getAdExtraCallback();
        SceneAdRequest adRequest = ctx.adRequest;
        long timeout = ctx.timeout;
        int expireTime = config.expireTime;
        int currentOvertime = config.overTime;
        // Only this rejection sets isHandled, which lets loadAds tell blocker rejections apart
        // from other failures.
        if (adItemBlocker != null && adItemBlocker.isItemBlocked(currentItem)) {
            loadResult.isHandled = true;
            loadResult.message =  StringDecoder.decode("");
            return loadResult;
        }
        Double thirdEcpm = currentItem.getThirdEcpm();
        // Drops items whose third-party eCPM does not beat the last bidding price. With a last
        // price of 12.0, an item at 10.0 or 12.0 is dropped and one at 15.0 goes on. If either
        // value is null, the item passes.
        if (adHandler.isFilterByBiddingPrice()) {
            Double lastBiddingPrice = adHandler.getLastBiddingPrice();
            if (lastBiddingPrice != null && thirdEcpm != null && lastBiddingPrice >= thirdEcpm) {
                loadResult.message = StringDecoder.decode("") + currentItem.getAdId() + StringDecoder.decode("") + thirdEcpm + StringDecoder.decode("") + lastBiddingPrice + StringDecoder.decode("");
                return loadResult;
            }
        }

        AdLoader adLoader = createAdLoader(sceneKey, context, currentItem, adEventListener, adExtraCallback, adRequest, timeout, pageId, adHandler, expireTime);
        if (adLoader == null) {
            loadResult.message = StringDecoder.decode("") + currentItem.getAdPlatform();
            return loadResult;
        }

        adLoader.setPositionConfig(positionConfigBean);
        // When bidding is requested but the loader cannot bid, the loader has bidding turned off,
        // is reported with code 508, and is dropped rather than loaded as a plain ad.
        if (isBidding && !(adLoader.isSupportBidding())) {
            adLoader.setBidding(false);
            EventReporter2.reportAdEvent(adLoader.getStatisticsAdBean(), 508, StringDecoder.decode(""));

            loadResult.message = StringDecoder.decode("") + currentItem.getAdPlatform();
            return loadResult;
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        currentItem.getAdId();

        ItemFilter itemFilter = new ItemFilter();
        boolean skipped = itemFilter.isSkipped(currentItem);
        if (skipped) {
            EventReporter2.reportWithIndex(adLoader.getStatisticsAdBean(), 1);
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            loadResult.message = StringDecoder.decode("");
            return loadResult;
        }

        boolean blocked = itemFilter.isBlocked(currentItem);
        if (blocked) {
            EventReporter2.reportWithIndex(adLoader.getStatisticsAdBean(), 2);
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            loadResult.message = StringDecoder.decode("");
            return loadResult;
        }

        boolean delayed = itemFilter.isDelayed(currentItem);
        if (delayed) {
            EventReporter2.reportWithIndex(adLoader.getStatisticsAdBean(), 3);
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            loadResult.message = StringDecoder.decode("");
            return loadResult;
        }

        // Cleared first, so a loader that never reaches the cap below is not marked as
        // count-limited.
        adLoader.setShowCountLimited(false);

        StringDecoder.decode("");
        StringDecoder.decode("");
        String recordShowCountKey = currentItem.getRecordShowCountKey();
        // The cap applies only when the item has a show-count key, the position's eCPM limit is
        // not Integer.MAX_VALUE, and thirdEcpm is non-null and at least that limit. Example: limit
        // 50, eCPM 60, maxShowCount 3. With 3 recorded shows the item is reported with index 4 and
        // dropped; with 2 it is kept but flagged. At eCPM 40 no cap applies.
        if (recordShowCountKey == null) {
            StringDecoder.decode("");
            StringDecoder.decode("");
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
            int ecpmLimit = positionConfigBean.getEcpmLimit();
            StringDecoder.decode("");
            StringDecoder.decode("");
            if (ecpmLimit == Integer.MAX_VALUE) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                if (thirdEcpm != null) {
                    if (thirdEcpm >= ecpmLimit) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");

                        int maxShowCount = currentItem.getMaxShowCount();
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        int sourceCount = AdCounter.getDefault().getSourceCount(recordShowCountKey);
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        // The flag is set before the count comparison, so a loader that is kept
                        // under the cap still carries it.
                        adLoader.setShowCountLimited(true);

                        if (sourceCount >= maxShowCount) {
                            EventReporter2.reportWithIndex(adLoader.getStatisticsAdBean(), 4);
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            loadResult.message = StringDecoder.decode("");
                            return loadResult;
                        }
                    } else {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }
                } else {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
            }
        }

        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        // Here the statistics bean's strategy value holds the position's overTime, whereas loadAds
        // stores a strategy id in the same field for bid-config loaders.
        adLoader.getStatisticsAdBean().setStrategyValue(currentOvertime);
        loadResult.loader = adLoader;

        return loadResult;
    }
    /**
     * Inputs shared by loadAds and loadItem. adHandler supplies the page id, listener and extra
     * callback; pageId in this class is read only by loadAds, as the handler key of each AdConfig.
     */
    public static final class LoadContext {
        public String sceneKey;
        public boolean isBidding;
        public Context context;
        public PositionConfigBean config;
        public AdWorker adHandler;
        public String pageId;
        public SceneAdRequest adRequest;
        public long timeout;
    }
    /**
     * Builds and returns the head of the loading chain. Bid-config items feed one BidStrategy
     * (when isBidding) or one ListStrategy, created lazily on the first accepted loader, and
     * ad-config items feed waterfalls. The result is the strategy with the first waterfall as its
     * next step, or the first waterfall alone, or null when neither loop produced anything.
     */
    public static AdWaterfall loadAds(LoadContext data) {

        String sceneKey = data.sceneKey;
        boolean isBidding = data.isBidding;
        Context context = data.context;
        PositionConfigBean positionConfig = data.config;
        AdWorker adHandler = data.adHandler;
        String pageId = adHandler.getPageId();
        String handlerKey = data.pageId;
        AdEventListener adEventListener = adHandler.getAdEventListener();
        AdCallback3 adExtraCallback = adHandler.getAdExtraCallback();
        SceneAdRequest adRequest = data.adRequest;
        long timeout = data.timeout;
        int autoStrategyType = positionConfig.getAutoStrategyType();
        boolean autoStrategy = positionConfig.isAutoStrategy();
        boolean bidStrategy = positionConfig.isBidStrategy();
        // Bid mode needs the bid strategy flag, a non-empty bid-config list, and a config that was
        // not read from cache. A cached config takes the ordinary path even when the flag is set.
        boolean enableBidStrategy = bidStrategy && positionConfig.getBidConfigs() != null && positionConfig.getBidConfigs().size() > 0 && !positionConfig.isConfigFromCache();

        if (DebugConfig.isEnabled() && bidStrategy && !enableBidStrategy) {
            if (positionConfig.isConfigFromCache()) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
        }

        String autoStrategyId = positionConfig.getAutoStrategyId();
        AdStatsReporter adStatsReporter = new AdStatsReporter(pageId);
        int adPositionType = positionConfig.getAdPositionType();
        AdConfig2.AdPositionConfig positionSetting = AdPositionManager.getInstance().getItem(adPositionType);
        // The expire time goes to every created loader, and overTime becomes the timeout of the
        // strategy and of each waterfall.
        int currentExpire = positionSetting.expireTime;
        int currentOvertime = positionSetting.overTime;
        ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = positionConfig.getBidConfigs();
        ArrayList<PositionConfigBean.PositionConfigItem> adConfig = positionConfig.getAdConfig();
        if (enableBidStrategy) {
            // a single placeholder item stands for the whole bidding group
            adConfig = new ArrayList<>();
            adConfig.add(new PositionConfigBean.PositionConfigItem());
        }

        //当前item是否命中本地端的广告屏蔽策略中的任一一条
        boolean hasSkipForItem = false;

        AdItemBlocker adItemBlocker = AppBootstrap.isDebugSession() ? new AdListener() : null;
        // One request-params object is shared by every AdConfig built below.
        AdConfig.LoadRequestParams loadRequestParams = new AdConfig.LoadRequestParams();
        loadRequestParams.setAdRequest(adRequest);
        loadRequestParams.setTimeout(timeout);
        ListStrategy listStrategy = null;
        BidStrategy bidStrategy1 = null;
        // bidConfigs is iterated without a null check, so getBidConfigs must return a list, which
        // may be empty.
        for (PositionConfigBean.PositionConfigItem currentItem : bidConfigs) {
            if (adItemBlocker != null && adItemBlocker.isItemBlocked(currentItem)) {
                hasSkipForItem = true;
                continue;
            }

            // Bid-config items skip the bidding-price floor and show-count cap that loadItem
            // applies. They face only the blocker, the ItemFilter checks, isSupported and bidding
            // support.
            AdLoader adLoader = createAdLoader(sceneKey, context, currentItem, adEventListener, adExtraCallback, adRequest, timeout, pageId, adHandler, currentExpire);
            if (adLoader == null) {
                currentItem.getAdPlatform();
                StringDecoder.decode("");
                StringDecoder.decode("");
                continue;
            }

            adLoader.setPositionConfig(positionConfig);

            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            currentItem.getAdId();

            ItemFilter itemFilter = new ItemFilter();
            boolean skipped = itemFilter.isSkipped(currentItem);
            if (skipped) {
                EventReporter2.reportWithIndex(adLoader.getStatisticsAdBean(), 1);
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                continue;
            }

            boolean blocked = itemFilter.isBlocked(currentItem);
            if (blocked) {
                EventReporter2.reportWithIndex(adLoader.getStatisticsAdBean(), 2);
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                continue;
            }

            boolean delayed = itemFilter.isDelayed(currentItem);
            if (delayed) {
                EventReporter2.reportWithIndex(adLoader.getStatisticsAdBean(), 3);
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                continue;
            }

            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");

            // Unsupported loaders are dropped without any statistics report.
            boolean isAdSupported = adLoader.isSupported();
            if (!isAdSupported) {
                continue;
            }
            // A new AdConfig is built for every accepted loader, but only the one present when the
            // strategy is first created is passed to a strategy constructor.
            AdConfig adConfig1 = new AdConfig();
            adConfig1.setHandler(adHandler);
            adConfig1.setLevel(0);
            adConfig1.setPageId(pageId);
            adConfig1.setHandlerKey(handlerKey);
            adConfig1.setEventListener(adEventListener);
            adConfig1.setContext(context);
            adConfig1.setExtraInfo(adExtraCallback);
            adConfig1.setStgId(positionConfig.getStgId());
            adConfig1.setAdPositionType(adPositionType);
            adConfig1.setSceneKey(sceneKey);
            adConfig1.setRequestParams(loadRequestParams);
            adConfig1.setAutoStrategy(autoStrategy);
            adConfig1.setAutoStrategyType(autoStrategyType);
            adConfig1.setAutoStrategyId(autoStrategyId);
            adConfig1.setBidStrategy(bidStrategy);
            if (isBidding) {
                boolean support = adLoader.isSupportBidding();
                if (!support) {
                    adLoader.setBidding(false);
                    EventReporter2.reportAdEvent(adLoader.getStatisticsAdBean(), 508, StringDecoder.decode(""));

                    StringDecoder.decode("");
                    continue;
                }
                // Created on the first loader that passes, with its host from createStrategy.
                // Later loaders are appended in bid-config order, and the same applies to
                // ListStrategy below.
                if (bidStrategy1 == null) {
                    bidStrategy1 = new BidStrategy(adConfig1);
                    bidStrategy1.setTimeout(currentOvertime);
                    StrategyHolder decorator = createStrategy(bidStrategy1, autoStrategy, enableBidStrategy);
                    bidStrategy1.setHost(decorator);
                }
                bidStrategy1.addLast(adLoader);
                adLoader.getStatisticsAdBean().setStrategyValue(bidStrategy1.getStrategyId());
            } else {
                if (listStrategy == null) {
                    listStrategy = new ListStrategy(adConfig1);
                    listStrategy.setTimeout(currentOvertime);
                    StrategyHolder adLoadManager = createStrategy(listStrategy, autoStrategy, enableBidStrategy);
                    listStrategy.setHost(adLoadManager);
                }
                listStrategy.addLast(adLoader);
                adLoader.getStatisticsAdBean().setStrategyValue(listStrategy.getStrategyId());
            }
        }
        AdWaterfall adWaterfall = null;
        AdWaterfall adWaterfall2 = null;
        int lastLevel = -1;
        // In plain mode each item goes through loadItem, and failures are skipped. In auto or bid
        // mode no loader is made and every item maps to level 1, so one waterfall is created and
        // it holds no loaders. With enableBidStrategy this loop runs once, over the placeholder
        // item.
        for (PositionConfigBean.PositionConfigItem currentItem : adConfig) {


            AdLoader loader = null;
            if ((autoStrategy || enableBidStrategy)) {
            } else {
                LoadResult loadResult = loadItem(data, currentItem, positionSetting, adItemBlocker);
                // Collects blocker results across items, so one toast covers all blocked items.
                hasSkipForItem |= loadResult.isHandled;

                loader = loadResult.loader;
                if (loader == null) {
                    continue;
                }
                adStatsReporter.reportLoader(loader);
            }


            int level = currentItem.getPriorityS();
            if ((autoStrategy || enableBidStrategy)) {
                level = 1;
            }
            // each new priority level gets its own waterfall, chained after the previous one
            AdWaterfall currentWaterfall;
            // Waterfalls group runs of consecutive items with equal priority, not distinct values.
            // Priorities 1,1,2,1 give A(1) holding two loaders, then B(2) with A.setParent(B),
            // then C(1) with B.setParent(C). adWaterfall stays A, while adWaterfall2 tracks the
            // latest waterfall.
            if (lastLevel != level) {
                AdConfig configT = new AdConfig();
                configT.setHandler(adHandler);
                configT.setLevel(level);
                configT.setPageId(pageId);
                configT.setHandlerKey(handlerKey);
                configT.setEventListener(adEventListener);
                configT.setContext(context);
                configT.setExtraInfo(adExtraCallback);
                configT.setStgId(positionConfig.getStgId());
                configT.setSceneKey(sceneKey);
                configT.setRequestParams(loadRequestParams);
                configT.setAdPositionType(adPositionType);
                configT.setAutoStrategy(autoStrategy);
                configT.setAutoStrategyType(autoStrategyType);
                configT.setAutoStrategyId(autoStrategyId);
                configT.setBidStrategy(bidStrategy);
                // autoStrategy takes precedence over enableBidStrategy, and isBidding picks the
                // bidding or non-bidding variant of each of the three kinds.
                if (autoStrategy) {
                    if (isBidding) {
                        currentWaterfall = new AutoStrategy(configT, positionConfig);
                    } else {
                        currentWaterfall = new AutoFallbackStrategy(configT, positionConfig);
                    }
                } else if (enableBidStrategy) {
                    if (isBidding) {
                        currentWaterfall = new BidAutoStrategy(configT, positionConfig);
                    } else {
                        currentWaterfall = new BidFallbackStrategy(configT, positionConfig);
                    }
                } else {
                    if (isBidding) {
                        currentWaterfall = new AdLoaderImpl(configT);
                    } else {
                        currentWaterfall = new AdWaterfallController(configT);
                    }
                }
                // Each new waterfall gets the strategy built from bid configs, if any, as an
                // observer.
                AdLoadManager defaultHandler = isBidding ? bidStrategy1 : listStrategy;
                if (defaultHandler != null) {
                    currentWaterfall.addObserver(defaultHandler);
                }
                currentWaterfall.setTimeout(currentOvertime);
                if (adWaterfall == null) {
                    adWaterfall = currentWaterfall;
                } else {
                    adWaterfall2.setParent(currentWaterfall);
                }
                lastLevel = level;
            } else {
                currentWaterfall = adWaterfall2;
            }

            if (!(autoStrategy || enableBidStrategy)) {
                currentWaterfall.addLast(loader);
            }
            adWaterfall2 = currentWaterfall;
        }

        // This can be true only when the blocker exists, since both ways of setting hasSkipForItem
        // go through it.
        if (hasSkipForItem) {
            Toast.makeText(AppBootstrap.getApplicationOrUtils(), StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
        }

        // Picks the same strategy type the first loop built; it is null when no bid-config loader
        // was accepted. Unless autoStrategy is on, reportStart is called even when it is null.
        AdLoadManager defaultHandler = isBidding ? bidStrategy1 : listStrategy;
        if (!autoStrategy) {
            adStatsReporter.reportStart(defaultHandler, pageId);
        }

        // With a strategy, the chain runs the strategy first and then the waterfalls. Without one,
        // the first waterfall is returned directly.
        if (defaultHandler != null) {
            if (adWaterfall != null) {
                defaultHandler.setNext(adWaterfall);
            }
            return defaultHandler;
        }
        return adWaterfall;
    }

    /**
     * Wraps a strategy in its host: SingleAdStrategy when autoStrategy is set, otherwise
     * AdRequestHelper when the third flag is set (loadAds passes enableBidStrategy), otherwise
     * FeedAdStrategy. autoStrategy takes precedence when both flags are true.
     */
    public static StrategyHolder createStrategy(AdLoadManager holder, boolean autoStrategy, boolean autoStrategyEnabled) {
        StrategyHolder strategyHolder;
        if (autoStrategy) {
            strategyHolder = new SingleAdStrategy(holder);
        } else if (autoStrategyEnabled) {
            strategyHolder = new AdRequestHelper(holder);
        } else {
            strategyHolder = new FeedAdStrategy(holder);
        }
        return strategyHolder;
    }

}
