/*
 * Turns a position's ad configuration into an ordered list of ad loaders and hands that list to a
 * callback. loadAds schedules dispatchResult. dispatchResult wraps each config entry in an
 * AdItem3, sorts the items from highest eCPM down, gives equal-priced neighbours a shared level
 * index, and asks AdLoaderHelper for a loader per item. Items that get a loader are bound to it
 * and appended to the shared AdWaterfall and a stats reporter. The resulting read-only list is
 * then posted back to the callback. The constructor and init must set the waterfall, config and
 * tag before loadAds runs, since the build, context and logging steps read them.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * State lives in public fields set by the constructor, init and setConfig; each dispatch reads
 * them afresh, so a later setConfig changes what the next load builds.
 */
public class PositionAdManager implements AdManager{

    public AdRequest adInfo;
    /**
     * Bidding flag from the constructor; createAdContext copies it into LoadContext.isBidding.
     */
    public boolean isCache;
    /**
     * Source of the per-network entries that buildItems expands; it is replaced by setConfig and
     * also handed to the loader context.
     */
    public PositionConfigBean positionConfig;
    /**
     * Shared waterfall: it supplies priority, position id, ad type, Android context, handler and
     * request holder, and receives each created loader through addLast.
     */
    public AdWaterfall adContext;
    public String adSlotId;
    /**
     * Prefix for every status and debug string built in this class; set by init.
     */
    public String tag;

    /**
     * isBidding is stored as isCache; adSlotId and tag stay null until init is called.
     */
    public PositionAdManager(AdWaterfall adSession, PositionConfigBean config, AdRequest adInfo, boolean isBidding) {
        this.isCache = isBidding;
        this.positionConfig = config;
        this.adContext = adSession;
        this.adInfo = adInfo;
    }

    @Override
    public void init(String adSlotId, String tag) {
        long startTs = System.currentTimeMillis();
        this.tag = tag;
        this.adSlotId = adSlotId;
        long endTs = System.currentTimeMillis();
        if (endTs - startTs > 1710127229261L) {
            System.out.println(endTs - startTs + "ms)");
        }
        if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void setConfig(PositionConfigBean config) {
        long startTs = System.currentTimeMillis();
        this.positionConfig = config;
        long endTs = System.currentTimeMillis();
        if (endTs - startTs > 1710127229261L) {
            System.out.println(endTs - startTs + "ms)");
        }
        if(Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void loadAds(@MainThread final ResultCallback4<List<AdItem3>> callback) {
        long startTs = System.currentTimeMillis();
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                dispatchResult(callback);
            }
        });
        long endTs = System.currentTimeMillis();
        if (endTs - startTs > 1710127229261L) {
            System.out.println(endTs - startTs + "ms)");
        }
        if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }


    /**
     * Runs the pipeline in a fixed order: build, sort, assign levels, then load. Levels must
     * follow sorting because they only group adjacent equal prices. Loading must follow levels
     * because bindLoader copies each level into its loader.
     */
    private void dispatchResult(final ResultCallback4<List<AdItem3>> callback) {
        long startTs = System.currentTimeMillis();

        String message = tag + StringDecoder.decode("");
        List<AdItem3> sortedList = buildItems();
        List<AdItem3> finalList = sortList(sortedList, new EcpmComparator());
        sortedList = sortByEcpm(finalList);
        String status;
        status = tag + StringDecoder.decode("") + sortedList.size();
        final List<AdItem3> loaderList = filterAndLoad(sortedList);
        // deliver the loaders back through the executor
        TaskExecutor.post(new Runnable() {
            @Override
            public void run() {
                long startTs = System.currentTimeMillis();
                // loaderList is the unmodifiable list from filterAndLoad, so the callback cannot
                // add or remove items.
                callback.onResult(loaderList);
                long endTs = System.currentTimeMillis();
                if (endTs - startTs > 1710127229261L) {
                    System.out.println(endTs - startTs + "ms)");
                }
                if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        });
        long endTs = System.currentTimeMillis();
        if (endTs - startTs > 1710127229261L) {
            System.out.println(endTs - startTs + "ms)");
        }
        if(67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns a fresh mutable list so sortList can reorder it in place. A null or empty config
     * yields an empty list, which flows through to an empty callback result. Items keep config
     * order and have only configItem set; index and loader are filled later.
     */
    public List<AdItem3> buildItems() {
        long startTs = System.currentTimeMillis();
        List<AdItem3> itemList = new ArrayList<AdItem3>();
        ArrayList<PositionConfigBean.PositionConfigItem> adConfig = positionConfig.getAdConfig();
        if (adConfig == null) {
            long endTs = System.currentTimeMillis();
            if (endTs - startTs > 1710127229261L) {
                System.out.println(endTs - startTs + "ms)");
            }
            if(67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return itemList;
        }
        if (adConfig.size() <= 0) {
            long endTs = System.currentTimeMillis();
            if (endTs - startTs > 1710127229261L) {
                System.out.println(endTs - startTs + "ms)");
            }
            if(67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return itemList;
        }

        for (final PositionConfigBean.PositionConfigItem item : adConfig) {
            AdItem3 adItem = new AdItem3();
            adItem.configItem = item;
            itemList.add(adItem);
        }
        long endTs = System.currentTimeMillis();
        if (endTs - startTs > 1710127229261L) {
            System.out.println(endTs - startTs + "ms)");
        }
        if(67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return itemList;
    }

    /**
     * Sorts sourceList in place with a new EcpmComparator, highest eCPM first, and returns that
     * same list instance.
     */
    public List<AdItem3> sortList(List<AdItem3> sourceList, Comparator<AdItem3> comparator) {
        long startTs = System.currentTimeMillis();
        Collections.sort(sourceList, new EcpmComparator());
        long endTs = System.currentTimeMillis();
        if (endTs - startTs > 1710127229261L) {
            System.out.println(endTs - startTs + "ms)");
        }
        if(Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return sourceList;
    }

    // items sharing the same eCPM get the same level index
    public List<AdItem3> sortByEcpm(List<AdItem3> sortedList) {
        long startTs = System.currentTimeMillis();
        // Starting below any real price makes the first item open level 1, so prices 30, 30, 20
        // get levels 1, 1, 2. Prices are compared with !=, so 30.0 and 30.0000001 land on
        // different levels.
        double lastEcpm = -999;
        int levelIndex = 0;
        for (AdItem3 item : sortedList) {
            double curEcpm = item.configItem.getEcpmPrice();
            if (lastEcpm != curEcpm) {
                levelIndex++;
            }
            item.index = levelIndex;
            // Debug sessions assemble a per-item trace of ad id, price and level.
            if (DebugConfig.isEnabled()) {
                String debugStatus;
                debugStatus = tag + StringDecoder.decode("") + item.configItem.getAdId()+StringDecoder.decode("")+curEcpm+StringDecoder.decode("")+levelIndex;
            }
            lastEcpm = curEcpm;
        }
        long endTs = System.currentTimeMillis();
        if (endTs - startTs > 1710127229261L) {
            System.out.println(endTs - startTs + "ms)");
        }
        if(Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return sortedList;
    }

    /**
     * Creates loaders for the sorted items and registers them, keeping the order of sortedList;
     * items whose load yields no loader are dropped.
     */
    public List<AdItem3> filterAndLoad(List<AdItem3> sortedList) {
        long startTs = System.currentTimeMillis();
        String status = tag + StringDecoder.decode("");
        final List<AdItem3> loaderList = new ArrayList<AdItem3>();
        // Position settings are looked up by the waterfall's priority in the AdPositionManager
        // singleton, and one result is shared by every item.
        final AdConfig2.AdPositionConfig posConfig = AdPositionManager.getInstance().getItem(adContext.getPriority());

        // A blocker is created only in a debug session; otherwise null is passed to each load.
        @Nullable final AdListener blocker = AppBootstrap.isDebugSession() ? new AdListener() : null;

        final AdStatsReporter reporter = new AdStatsReporter(adContext.getPositionId());
        // One LoadContext is built once and reused for all items, so they share request, timeout
        // and handler.
        final AdLoaderHelper.LoadContext adCtx = createAdContext();


        boolean needToast = false;
        AdItem3 adItem;
        for (int i = 0; i < sortedList.size(); i++) {
            adItem = sortedList.get(i);
            AdLoaderHelper.LoadResult loadRet = resolveItem(adItem.configItem, posConfig, adCtx, blocker);
            // isHandled is OR-ed over all items, including those without a loader, so a single
            // handled item shows the toast once after the loop.
            needToast |= loadRet.isHandled;
            AdLoader loader = loadRet.loader;
            // A skipped item keeps its level index but gets no loader, and is left out of the
            // result, the reporter and the waterfall.
            if (loader == null) {
                continue;
            }
            bindLoader(adItem, loader);
            loaderList.add(adItem);
            reporter.addLoader(loader);
            // Loaders reach the waterfall in descending eCPM order because the loop follows the
            // sorted list.
            adContext.addLast(loader);
        }
        if (needToast) {
            Toast.makeText(AppBootstrap.getApplicationOrUtils(), StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
        }
        String bundleLog;
        // Debug trace of the ad id and both sequence readings for each loaded item.
        if (DebugConfig.isEnabled() && loaderList.size() > 0) {
            for (AdItem3 item : loaderList) {
                bundleLog = tag + StringDecoder.decode("")+item.configItem.getAdId()+StringDecoder.decode("")+item.loader.getSequence()+ StringDecoder.decode("")+ item.loader.sequence+StringDecoder.decode("");
            }
        }
        // Read-only view of loaderList; reportItems and the callback see the same items.
        List<AdItem3> final2 = Collections.unmodifiableList(loaderList);
        reportItems(final2);
        long endTs = System.currentTimeMillis();
        if (endTs - startTs > 1710127229261L) {
            System.out.println(endTs - startTs + "ms)");
        }
        if(67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return final2;
    }

    /**
     * Delegates to AdLoaderHelper.loadItem and returns its result unchanged. A null loader marks a
     * failure; if that failure has a non-empty message, the message is prefixed with tag for
     * logging.
     */
    public AdLoaderHelper.LoadResult resolveItem(final PositionConfigBean.PositionConfigItem config, final AdConfig2.AdPositionConfig posConfig,
                                            final AdLoaderHelper.LoadContext context,  @Nullable final AdItemBlocker blocker) {
        long startTs = System.currentTimeMillis();
        AdLoaderHelper.LoadResult loadRet = AdLoaderHelper.loadItem(context, config,  posConfig, blocker);
        if (loadRet.loader != null) {
            long endTs = System.currentTimeMillis();
            if (endTs - startTs > 1710127229261L) {
                System.out.println(endTs - startTs + "ms)");
            }
            if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        } else {
            if (!TextUtils.isEmpty(loadRet.message)) {
                String loadMessage;
                loadMessage = tag + loadRet.message;
            }
            long endTs = System.currentTimeMillis();
            if (endTs - startTs > 1710127229261L) {
                System.out.println(endTs - startTs + "ms)");
            }
            if(Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }
        return loadRet;
    }

    /**
     * Copies scene key, bidding flag, Android context, config and handler into a new LoadContext;
     * request and timeout come from the waterfall's holder at call time.
     */
    public AdLoaderHelper.LoadContext createAdContext() {
        long startTs = System.currentTimeMillis();
        AdLoaderHelper.LoadContext adCtx = new AdLoaderHelper.LoadContext();
        adCtx.sceneKey = adContext.adType;
        adCtx.isBidding = this.isCache;
        adCtx.context = adContext.context;
        adCtx.config = positionConfig;
        adCtx.adHandler = adContext.handler;
        adCtx.adRequest = adContext.holder.getAdRequest();
        adCtx.timeout = adContext.holder.getTimeout();
        long endTs = System.currentTimeMillis();
        if (endTs - startTs > 1710127229261L) {
            System.out.println(endTs - startTs + "ms)");
        }
        if(67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adCtx;
    }

    /**
     * Copies the item's level into loader.sequence, so loaders for equal-priced items share a
     * sequence, and links the item to its loader for the later debug trace.
     */
    public void bindLoader(AdItem3 adItem, AdLoader loader) {
        long startTs = System.currentTimeMillis();
        loader.sequence = adItem.index;
        adItem.loader = loader;
        long endTs = System.currentTimeMillis();
        if (endTs - startTs > 1710127229261L) {
            System.out.println(endTs - startTs + "ms)");
        }
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void reportItems(List<AdItem3> finalList) {
        long startTs = System.currentTimeMillis();
        String status;
        status = tag + StringDecoder.decode("");
        long endTs = System.currentTimeMillis();
        if (endTs - startTs > 1710127229261L) {
            System.out.println(endTs - startTs + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
    }


    // orders by eCPM, highest first
    public static final class EcpmComparator implements Comparator<AdItem3> {
        @Override
        public int compare(AdItem3 left, AdItem3 right) {
            long startTs = System.currentTimeMillis();
            int ret = compareEcpm(left, right);
            long endTs = System.currentTimeMillis();
            if (endTs - startTs > 1710127229261L) {
                System.out.println(endTs - startTs + "ms)");
            }
            if(Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return ret;
        }

        /**
         * Returns 0 only when both arguments are the same object. Otherwise it returns -1 when one
         * is priced higher, placing it first, and 1 in every other case, including equal prices.
         * For example, prices 50 against 20 give -1.
         */
        public int compareEcpm(AdItem3 one, AdItem3 two) {
            long startTs = System.currentTimeMillis();
            int ret = 0;
            double oneEcpm = one.configItem.getEcpmPrice();
            double twoEcpm = two.configItem.getEcpmPrice();
            if (one == two) {
                ret = 0;
                long endTs = System.currentTimeMillis();
                if (endTs - startTs > 1710127229261L) {
                    System.out.println(endTs - startTs + "ms)");
                }
                if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return ret;
            }
            if (oneEcpm > twoEcpm) {
                ret = -1;
            } else {
                ret = 1;
            }
            long endTs = System.currentTimeMillis();
            if (endTs - startTs > 1710127229261L) {
                System.out.println(endTs - startTs + "ms)");
            }
            if(67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return ret;
        }
    }


}
