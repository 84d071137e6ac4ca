/*
 * Drives one ad slot's waterfall of loaders. The loaders are held in entries as AdItem3 records
 * ordered by level, and the code decides which levels to start and which loaded ad to hand out. A
 * load request goes through loadAd, which lets only one pass run loadInternal at a time; that pass
 * picks a level window with computeRange and marks the supported entries in it as dispatched while
 * arming a timeout message. A main-looper Handler carries three message kinds: 2 follows
 * scheduleLoad and either fails the scheduler's queue or asks for another load, 3 runs loadAd, and
 * 4 is a timeout that resets and re-queues a loader through prepareLoader. showNext looks for a
 * loaded entry in the lowest open level, and once it finds one it sets the dispatching flag, which
 * then makes the load paths and message 2 stop early. These paths share the loading, pendingReload
 * and dispatching flags and the pendingKeys set.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.xm.ark.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implements the AdQueueCallback hooks on top of the AdLoaderManager passed in as scheduler,
 * reading its head list, timeout, handler, adType and destroyed flag.
 */
public class AdQueueManager implements AdQueueCallback {

    /**
     * The owning AdLoaderManager: its destroyed flag gates message 3, its timeout sets the delay
     * of message 4, and showNext prunes its loader list.
     */
    public final AdLoaderManager scheduler;
    /**
     * Maps each loader to the AdSource that reports support for it and performs the load; a new
     * one is created for each manager.
     */
    public final AdSourceProvider channelCache;

    /**
     * Set by init and put in front of every debug string built here.
     */
    public String logPrefix;
    public String slotId;
    public String appId;
    /**
     * Set by setSceneTag and only joined into the dispatch log string in showNext.
     */
    public String sceneTag;
    /**
     * The waterfall; null until setEntries runs and null again after destroy. The code assumes
     * ascending level order: computeRange takes the last entry's level as the maximum, and
     * showNext and findNextEntry stop at a level change or above a given level.
     */
    public List<AdItem3> entries;
    /**
     * Guard so that only one loadInternal pass runs at a time: loadAd sets it with
     * compareAndSet(false, true), and every exit of loadInternal clears it, including one that
     * throws.
     */
    public final AtomicBoolean loading;
    /**
     * Records that a load was requested while a pass was running; loadInternal consumes it when
     * the pass finishes and posts message 3 so the request is replayed once.
     */
    public final AtomicBoolean pendingReload = new AtomicBoolean(false);
    /**
     * Set by showNext when it chooses a ready ad, or by markDispatching; nothing in this class
     * clears it. While it is true, load passes, showNext and message 2 all stop early.
     */
    public final AtomicBoolean dispatching;
    /**
     * Cache keys of loaders that scheduleLoad has already handed to their AdSource. A key stays
     * until release or destroy clears the whole set, so a loader reaches its source at most once
     * between clears.
     */
    public final Set<String> pendingKeys;
    /**
     * Runs on the main looper, so the follow-ups of scheduleLoad, replayed loads and loader
     * timeouts are all handled on that one thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            long be = System.currentTimeMillis();
            int what = msg.what;
            // Message 2 is posted by scheduleLoad after the AdSource.load call; arg1 is 1 or 2,
            // and arg2 holds the loader's priority.
            if (what == 2) {
                // arg1 is 2 for a backup load; only then is the priority in arg2 passed on
                boolean backup = msg.arg1 == 2;
                int priority = backup ? msg.arg2 : -1;
                String key = (String) msg.obj;

                // Once an ad is being dispatched, no further load is started; instead flushQueue
                // fails the scheduler's queue if the scheduler reports ready.
                if (getDispatching(AdQueueManager.this).get()) {
                    String excuse = StringDecoder.decode("") + key + StringDecoder.decode("")
                            + StringDecoder.decode(backup ? "" : "");
                    getSlotId(AdQueueManager.this);
                    String str1 = getLogPrefix(AdQueueManager.this) + excuse + StringDecoder.decode("");
                    flushQueue();
                    long pe = System.currentTimeMillis();
                    long profile = pe - be;
                    if (profile > 1710127229259L) System.out.println("" + profile + "");
                    if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
                    return;
                }
                // Forwarded as message 3 with the priority in arg1. Example: a backup load of
                // priority 5 becomes loadAd(key, 5), while a normal load becomes loadAd(key, -1).
                obtainMessage(3, priority, 0, key).sendToTarget();
            } else if (what == 3) {
                Object obj = msg.obj;
                // When message 3 comes from loadInternal's replay it carries a null key; when it
                // comes from message 2 it carries the loader's key.
                String key = (obj == null) ? null : (String) obj;
                int priority = msg.arg1;
                // Skipped once the scheduler is destroyed, so messages still queued start no new
                // pass.
                if (!scheduler.destroyed)
                    AdQueueManager.this.loadAd(key, priority);
            } else if (what == 4) {
                // Message 4 is the per-loader timeout armed by scheduleTimeout; its obj is the
                // loader itself, which removeTimeout matches on when cancelling.
                AdLoader loader = (AdLoader) msg.obj;
                dispatchLoader(AdQueueManager.this, loader);
            }
            long pe = System.currentTimeMillis();
            long profile = pe - be;
            if (profile > 1710127229259L) System.out.println("" + profile + "");
            if (Build.VERSION.SDK_INT > System.currentTimeMillis()) System.out.println("i am a java");
        }
    };

    /**
     * Flags start false and pendingKeys starts empty; entries stays null until setEntries is
     * called, and init supplies the log prefix and ids.
     */
    public AdQueueManager(AdLoaderManager scheduler) {
        this.scheduler = scheduler;
        this.loading = new AtomicBoolean(false);
        this.dispatching = new AtomicBoolean(false);
        this.pendingKeys = new HashSet<>();
        this.channelCache = new AdSourceProvider();
    }

    /**
     * Static accessor the anonymous Handler uses for the slot id.
     */
    public static String getSlotId(AdQueueManager manager) {
        long be = System.currentTimeMillis();
        String str3 = manager.slotId;
        long pe = System.currentTimeMillis();
        long profile = pe - be;
        if (profile > 1710127229260L) System.out.println("" + profile + "");
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        return str3;
    }

    /**
     * Static accessor for the dispatching flag, which the Handler reads before forwarding message
     * 2.
     */
    public static AtomicBoolean getDispatching(AdQueueManager manager) {
        long be = System.currentTimeMillis();
        AtomicBoolean str3 = manager.dispatching;
        long pe = System.currentTimeMillis();
        long profile = pe - be;
        if (profile > 1710127229260L) System.out.println("" + profile + "");
        for (int i = 0; i < 10; i++) {}
        return str3;
    }

    /**
     * Entry point for message 4; it delegates to prepareLoader.
     */
    public static void dispatchLoader(AdQueueManager manager, AdLoader loader) {
        long be = System.currentTimeMillis();
        manager.prepareLoader(loader);
        long pe = System.currentTimeMillis();
        long profile = pe - be;
        if (profile > 1710127229260L) System.out.println("" + profile + "");
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
    }

    /**
     * Static accessor for the log prefix used in the Handler's strings.
     */
    public static String getLogPrefix(AdQueueManager manager) {
        long be = System.currentTimeMillis();
        String str3 = manager.logPrefix;
        long pe = System.currentTimeMillis();
        long profile = pe - be;
        if (profile > 1710127229260L) System.out.println("" + profile + "");
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        return str3;
    }

    /**
     * Stores the first argument as slotId, along with the log prefix and app id; none of these
     * values affect the control flow here.
     */
    @Override
    public void init(String adType, String logPrefix, String appId) {
        long be = System.currentTimeMillis();
        this.logPrefix = logPrefix;
        this.appId = appId;
        this.slotId = adType;
        long pe = System.currentTimeMillis();
        long profile = pe - be;
        if (profile > 1710127229260L) System.out.println("" + profile + "");
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Membership is checked by getCacheKey(), not getKey(), so two loaders that share a cache key
     * count as a single pending load.
     */
    public boolean isPending(AdLoader loader) {
        long be = System.currentTimeMillis();
        boolean str3 = pendingKeys.contains(loader.getCacheKey());
        long pe = System.currentTimeMillis();
        long profile = pe - be;
        if (profile > 1710127229260L) System.out.println("" + profile + "");
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
        return str3;
    }

    /**
     * Resolves the AdSource for a loader through channelCache; loadRange and scheduleLoad call
     * methods on the result with no null check.
     */
    public AdSource findChannel(AdLoader loader) {
        long be = System.currentTimeMillis();
        AdSource str3 = channelCache.getAdSource(loader);
        long pe = System.currentTimeMillis();
        long profile = pe - be;
        if (profile > 1710127229260L) System.out.println("" + profile + "");
        if (Build.VERSION.SDK_INT > System.currentTimeMillis()) System.out.println("i am a java");
        return str3;
    }

    /**
     * Orders two loaders: the larger priority field wins, and on a tie the loader found later in
     * entries wins. Example: with equal priority, target at position 3 and current at position 1
     * gives 3 > 1, so the result is true.
     */
    @Override
    public boolean isHigherPriority(AdLoader target, AdLoader current) {
        long be = System.currentTimeMillis();
        boolean str3;
        if (target.priority == current.priority) {
            // Positions count from 1 so that 0 means "not found"; a loader missing from entries
            // therefore ranks below a present loader of the same priority.
            int targetIdx = 0, currentIdx = 0;
            int idx = 0;
            // Loaders are compared by reference, not equals, and the scan stops as soon as both
            // positions are known.
            for (AdItem3 entry : entries) {
                idx++;
                if (entry.loader == target) targetIdx = idx;
                else if (entry.loader == current) currentIdx = idx;
                if (targetIdx > 0 && currentIdx > 0) break;
            }
            str3 = (targetIdx > currentIdx);
            long pe = System.currentTimeMillis();
            long profile = pe - be;
            if (profile > 1710127229260L) System.out.println("" + profile + "");
            if (Build.VERSION.SDK_INT > System.currentTimeMillis()) System.out.println("i am a java");
            return str3;
        }
        str3 = (target.priority > current.priority);
        long pe = System.currentTimeMillis();
        long profile = pe - be;
        if (profile > 1710127229260L) System.out.println("" + profile + "");
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
        return str3;
    }

    /**
     * Builds a debug label: a finished marker when isFinished holds, then, for a started loader,
     * one of three texts chosen by loaded and then hasError, and for an unstarted loader, one of
     * two texts chosen by isAvailable.
     */
    @Override
    public String describeLoader(AdLoader loader) {
        long be = System.currentTimeMillis();
        String str1 = loader.isFinished() ? StringDecoder.decode("") : "";
        String str2 = str1 + (loader.started ? (loader.loaded ? StringDecoder.decode("") : (
                loader.hasError() ? StringDecoder.decode("") : StringDecoder.decode(""))) : (
                loader.isAvailable() ? StringDecoder.decode("") : StringDecoder.decode("")));
        long pe = System.currentTimeMillis();
        long profile = pe - be;
        if (profile > 1710127229260L) System.out.println("" + profile + "");
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
        return str2;
    }

    /**
     * Returns the level of the first entry whose loader has started and loaded and is not yet
     * finished, or -1 when there is none; computeRange uses this as the upper bound of the next
     * window.
     */
    public final int findReadyIndex() {
        long be = System.currentTimeMillis();
        for (AdItem3 entry : entries) {
            if (entry.loader.started && entry.loader.loaded && !entry.loader.isFinished()) {
                String str2 = logPrefix + String.valueOf(StringDecoder.decode("")) + entry.loader
                        .getPriority() + StringDecoder.decode("") + entry.level + StringDecoder.decode("");
                int str3 = entry.level;
                long pe = System.currentTimeMillis();
                long profile = pe - be;
                if (profile > 1710127229260L) System.out.println("" + profile + "");
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
                return str3;
            }
        }
        long pe = System.currentTimeMillis();
        long profile = pe - be;
        if (profile > 1710127229260L) System.out.println("" + profile + "");
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        return -1;
    }

    /**
     * Returns the first entry that is either not yet dispatched or whose loader has not started.
     * With currentMax > 0, it gives up at the first dispatched, started entry above currentMax; it
     * returns null when every entry it scans is dispatched and started.
     */
    public AdItem3 findNextEntry(int currentMax) {
        long be = System.currentTimeMillis();
        for (AdItem3 entry : entries) {
            if (!entry.dispatched.get()) {
                long pe = System.currentTimeMillis();
                long profile = pe - be;
                if (profile > 1710127229260L) System.out.println("" + profile + "");
                if (Build.VERSION.SDK_INT > System.currentTimeMillis()) System.out.println("i am a java");
                return entry;
            }
            if (!entry.loader.started) {
                long pe = System.currentTimeMillis();
                long profile = pe - be;
                if (profile > 1710127229260L) System.out.println("" + profile + "");
                if (Build.VERSION.SDK_INT > System.currentTimeMillis()) System.out.println("i am a java");
                return entry;
            }
            // This check comes after the two returns, so an undispatched entry above currentMax is
            // still returned; a currentMax of 0 or -1 turns the cutoff off.
            if (currentMax > 0 && entry.level > currentMax) {
                String str2 = logPrefix + StringDecoder.decode("");
                break;
            }
        }
        long pe = System.currentTimeMillis();
        long profile = pe - be;
        if (profile > 1710127229260L) System.out.println("" + profile + "");
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        return null;
    }

    /**
     * Requests a load with no key and priority -1, so it passes through the same single-pass guard
     * that message 3 uses.
     */
    @Override
    public void refresh() {
        long be = System.currentTimeMillis();
        loadAd((String) null, -1);
        long pe = System.currentTimeMillis();
        long profile = pe - be;
        if (profile > 1710127229260L) System.out.println("" + profile + "");
        if (Build.VERSION.SDK_INT > System.currentTimeMillis()) System.out.println("i am a java");
    }

    /**
     * The backup flag is not read here; the method cancels the loader's pending timeout and then
     * lets showNext check whether a ready ad can now be chosen.
     */
    @Override
    public void load(AdLoader loader, boolean backup) {
        long be = System.currentTimeMillis();
        removeTimeout(loader);
        showNext(loader);
        long pe = System.currentTimeMillis();
        long profile = pe - be;
        if (profile > 1710127229260L) System.out.println("" + profile + "");
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
    }

    /**
     * Looks within the lowest open level for an entry whose loader has started and loaded, and
     * claims dispatch if it finds one. It returns true without scanning when entries is null or
     * empty or dispatching is already set; otherwise it returns true only when an entry was
     * chosen.
     */
    @Override
    public boolean showNext(AdLoader loader) {
        long be = System.currentTimeMillis();
        String excuse = (loader != null) ? loader.getKey() : "";
        if (isEnabled()) {
            String str3 = logPrefix + String.valueOf(StringDecoder.decode("")) + excuse + StringDecoder
                    .decode("");
        }
        if (entries == null || entries.size() == 0 || dispatching.get()) {
            if (isEnabled()) {
                String str4 = logPrefix + String.valueOf(StringDecoder.decode("")) + excuse + StringDecoder
                        .decode("");
            }
            long pe = System.currentTimeMillis();
            long profile = pe - be;
            if (profile > 1710127229260L) System.out.println("" + profile + "");
            for (int i = 0; i < 10; i++) {}
            return true;
        }
        // minLevel holds the level being examined, and idx becomes 1 once an undispatched or
        // unstarted entry has fixed that level; after that, the first entry of a different level
        // ends the scan.
        int minLevel = 0;
        int idx = 0;
        AdItem3 next = null;
        for (AdItem3 entry : entries) {
            int level = entry.level;
            if (idx != 0) {
                if (isEnabled()) {
                    String str4 = logPrefix + StringDecoder.decode("") + minLevel + StringDecoder.decode("");
                }
                // Example: with levels 1 (started, still loading), 2 (undispatched) and 2
                // (loaded), the first entry only moves minLevel, the second fixes level 2, and the
                // third matches and is chosen. If the third were level 3, the loop would stop here
                // with nothing chosen.
                if (minLevel != level) {
                    if (isEnabled()) {
                        String str4 = logPrefix + String.valueOf(StringDecoder.decode("")) + minLevel + StringDecoder.decode("");
                    }
                    break;
                }
            }
            // Undispatched and unstarted entries fall through to the end of the loop body, where
            // they fix the level.
            if (!entry.dispatched.get()) {
                if (isEnabled()) {
                    String str4 = logPrefix + String.valueOf(StringDecoder.decode("")) + entry.loader
                            .getKey() + StringDecoder.decode("") + level + StringDecoder.decode("");
                }
            } else if (!entry.loader.started) {
                if (isEnabled()) {
                    String str4 = logPrefix + String.valueOf(StringDecoder.decode("")) + entry.loader
                            .getKey() + StringDecoder.decode("") + level + StringDecoder.decode("");
                }
            } else if (entry.loader.loaded) {
                if (isEnabled()) {
                    String state = describeLoader(entry.loader);
                    String str4 = logPrefix + String.valueOf(StringDecoder.decode("")) + entry.loader
                            .getKey() + StringDecoder.decode("") + level + StringDecoder.decode("") +
                            state + StringDecoder.decode("");
                }
                // The first started, loaded loader reached before the level changes is chosen, and
                // the scan ends.
                next = entry;
                break;
            } else {
                if (isEnabled()) {
                    String state = describeLoader(entry.loader);
                    String str4 = logPrefix + String.valueOf(StringDecoder.decode("")) + entry.loader
                            .getKey() + StringDecoder.decode("") + level + StringDecoder.decode("") +
                            state;
                }
                // a started but unfinished loader does not count as the first seen entry
                minLevel = level;
                // Skips the idx update, so a loading entry does not fix the level and the scan can
                // still move on to a higher one.
                continue;
            }
            idx = 1;
            minLevel = level;
        }
        if (next != null) {
            AdLoader adLoader = next.loader;
            // Set before pruning, so a load pass that starts later and message 2 both see the
            // claim and stop early.
            dispatching.set(true);
            String s = logPrefix + sceneTag + StringDecoder.decode("") + adLoader
                    .getKey() + StringDecoder.decode("") + adLoader.priority + StringDecoder.decode("") +
                    adLoader.getPriority() + StringDecoder.decode("");
            // Walks the scheduler's linked list from head; nextItem is read before logRemove is
            // called on the node, so the walk does not depend on that node's links afterwards.
            AdLoader item = scheduler.head;
            while (item != null) {
                AdLoader nextItem = item.getNext();
                // Each loader in the scheduler's list that is not available is passed to logRemove
                // with true; available ones stay.
                if (!item.isAvailable()) {
                    scheduler.logRemove(item, true);
                    if (isEnabled()) {
                        String str6 = logPrefix + String.valueOf(StringDecoder.decode("")) + item
                                .getKey() + StringDecoder.decode("") + item.priority + StringDecoder
                                .decode("");
                    }
                }
                item = nextItem;
            }
        }
        boolean result = (next != null);
        long pe = System.currentTimeMillis();
        long profile = pe - be;
        if (profile > 1710127229260L) System.out.println("" + profile + "");
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        return result;
    }

    /**
     * Chooses the inclusive level window [start, end] for loadRange, or returns null when no entry
     * is left to start.
     */
    @WorkerThread
    public int[] computeRange() {
        long be = System.currentTimeMillis();
        int[] range = new int[2];
        int index = findReadyIndex();
        AdItem3 next = findNextEntry(index);
        if (next == null) {
            if (DebugConfig.isDebug()) {
                int level = (index == -1) ? entries.get(entries.size() - 1).level : index;
                String reason = (index > 0) ? (StringDecoder.decode("") + level + StringDecoder.decode("")) : StringDecoder.decode("");
                String str2 = logPrefix + reason + StringDecoder.decode("");
            }
            long pe = System.currentTimeMillis();
            long profile = pe - be;
            if (profile > 1710127229260L) System.out.println("" + profile + "");
            if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
            return null;
        }
        // When a ready ad exists at a positive level, the window runs from the next open entry up
        // to that level. Example: a ready ad at level 4 with the next open entry at level 2 gives
        // [2, 4].
        if (index > 0) {
            range[0] = next.level;
            range[1] = index;
            long pe = System.currentTimeMillis();
            long profile = pe - be;
            if (profile > 1710127229260L) System.out.println("" + profile + "");
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
            return range;
        }
        // With no ready ad (index -1, or a ready ad at level 0), the window starts at the next
        // open level and extends by extraCount levels, or by 3 when no AdConfig2 is cached, capped
        // at the last entry's level. Example: start 2, step 3 and last level 4 give end min(4, 5)
        // = 4, so the window is [2, 4].
        int start = next.level;
        AdConfig2 config = AdConfigCache.getAdPositionListData();
        int step = (config != null) ? config.extraCount : 3;
        int end = start + step;
        int maxLevel = entries.get(entries.size() - 1).level;
        end = Math.min(maxLevel, end);
        if (DebugConfig.isDebug()) {
            String str2 = logPrefix + String.valueOf(StringDecoder.decode("")) + next.loader
                    .getKey() + StringDecoder.decode("") + next.loader.getPriority() + StringDecoder
                    .decode("") + start + StringDecoder.decode("") +
                    step + StringDecoder.decode("") + start + StringDecoder.decode("") + end + StringDecoder
                    .decode("");
        }
        range[0] = start;
        range[1] = end;
        long pe = System.currentTimeMillis();
        long profile = pe - be;
        if (profile > 1710127229260L) System.out.println("" + profile + "");
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        return range;
    }

    /**
     * Both bounds are inclusive; entries outside the window or already dispatched are skipped, so
     * repeated passes over the same window claim no entry twice.
     */
    public void loadRange(int start, int end) {
        long be = System.currentTimeMillis();
        for (AdItem3 entry : entries) {
            int level = entry.level;
            if (level >= start && level <= end) {
                if (entry.dispatched.get()) {
                    if (DebugConfig.isDebug()) {
                        String state = describeLoader(entry.loader);
                        String str2 = logPrefix + String.valueOf(StringDecoder.decode("")) + entry.loader
                                .getKey() + StringDecoder.decode("") + entry.level + StringDecoder.decode("") +
                                state + StringDecoder.decode("");
                    }
                    continue;
                }
                AdSource provider = findChannel(entry.loader);
                // Only entries whose AdSource supports the loader are claimed; an unsupported
                // entry stays undispatched, so findNextEntry can pick it again on a later pass.
                if (provider.supports(entry.loader)) {
                    scheduler.getHandler().flushQueue(scheduler.adType);
                    // Marking the entry dispatched keeps later loadRange passes from claiming it
                    // again, though findNextEntry still returns it while its loader has not
                    // started; the timeout message 4 is then armed.
                    entry.dispatched.set(true);
                    scheduleTimeout(entry.loader);
                    String str2 = logPrefix + String.valueOf(StringDecoder.decode("")) + entry.loader
                            .getKey() + StringDecoder.decode("") + entry.level + StringDecoder.decode("") +
                            provider.getChannelName() + StringDecoder.decode("");
                    continue;
                }
                String str2 = logPrefix + String.valueOf(StringDecoder.decode("")) + entry.loader
                        .getKey() + StringDecoder.decode("") + entry.level + StringDecoder.decode("") +
                        provider.getChannelName() + StringDecoder.decode("");
            }
        }
        long pe = System.currentTimeMillis();
        long profile = pe - be;
        if (profile > 1710127229260L) System.out.println("" + profile + "");
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
    }

    /**
     * Forwards unchanged to scheduleLoad.
     */
    @Override
    public void enqueueLoad(AdLoader loader, boolean backup) {
        long be = System.currentTimeMillis();
        scheduleLoad(loader, backup);
        long pe = System.currentTimeMillis();
        long profile = pe - be;
        if (profile > 1710127229260L) System.out.println("" + profile + "");
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
    }

    /**
     * Sends a loader to its AdSource once per cache key, then posts message 2 so the main thread
     * decides whether to fail the queue or start another load pass.
     */
    public void scheduleLoad(AdLoader loader, boolean backup) {
        long be = System.currentTimeMillis();
        if (isPending(loader)) {
            long pe = System.currentTimeMillis();
            long profile = pe - be;
            if (profile > 1710127229260L) System.out.println("" + profile + "");
            if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
            return;
        }
        // The key is added before the load call, so any further scheduleLoad for this cache key
        // returns at the check above.
        pendingKeys.add(loader.getCacheKey());
        AdSource provider = findChannel(loader);
        provider.load(loader, backup);
        // arg1 is 1 for a normal load and 2 for a backup load; the Handler passes the priority in
        // arg2 on only for 2.
        int type = backup ? 2 : 1;
        Message message = handler.obtainMessage(2, type, loader.priority, loader
                .getKey());
        message.sendToTarget();
        long pe = System.currentTimeMillis();
        long profile = pe - be;
        if (profile > 1710127229260L) System.out.println("" + profile + "");
        if (Build.VERSION.SDK_INT > System.currentTimeMillis()) System.out.println("i am a java");
    }

    /**
     * Arms message 4 for this loader to fire after scheduler.timeout milliseconds; load cancels
     * it, and if it fires first, prepareLoader runs.
     */
    public final void scheduleTimeout(AdLoader loader) {
        long be = System.currentTimeMillis();
        Handler h = getHandler();
        h.sendMessageDelayed(h.obtainMessage(4, loader), scheduler.timeout);
        long pe = System.currentTimeMillis();
        long profile = pe - be;
        if (profile > 1710127229260L) System.out.println("" + profile + "");
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
    }

    /**
     * Removes only the message 4 instances whose obj is this same loader object.
     */
    public final void removeTimeout(AdLoader loader) {
        long be = System.currentTimeMillis();
        getHandler().removeMessages(4, loader);
        long pe = System.currentTimeMillis();
        long profile = pe - be;
        if (profile > 1710127229260L) System.out.println("" + profile + "");
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
    }

    /**
     * Starts a pass only if none is running; priority is used only in log text. Example: a second
     * call while loading is true queues no work and sets pendingReload only when
     * DebugConfig.isDebug() is true and key is non-empty.
     */
    public void loadAd(String key, int priority) {
        long be = System.currentTimeMillis();
        if (loading.compareAndSet(false, true)) {
            if (DebugConfig.isDebug() && !TextUtils.isEmpty(key)) {
                String priorityInfo = (priority > 0) ? (StringDecoder.decode("") + priority + StringDecoder.decode("")) : StringDecoder.decode("");
                String str4 = logPrefix + String.valueOf(StringDecoder.decode("")) + key + StringDecoder.decode("") + priorityInfo;
            }
            // Hands the pass to TaskExecutor.execute; computeRange, which the pass calls, is
            // marked @WorkerThread.
            TaskExecutor.execute(() -> loadInternal(key, priority));
        } else if (DebugConfig.isDebug() && !TextUtils.isEmpty(key)) {
            String priorityInfo = (priority > 0) ? (StringDecoder.decode("") + priority + StringDecoder.decode("")) : StringDecoder.decode("");
            String str4 = logPrefix + String.valueOf(StringDecoder.decode("")) + key + StringDecoder.decode("") + priorityInfo;
            pendingReload.set(true);
        }
        long pe = System.currentTimeMillis();
        long profile = pe - be;
        if (profile > 1710127229260L) System.out.println("" + profile + "");
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
    }

    /**
     * reason and priority only feed log strings. The pass stops when dispatching is set or
     * computeRange returns null, and otherwise loads the window; the catch resets loading before
     * rethrowing, so a failure does not leave loadAd locked.
     */
    private void loadInternal(String reason, int priority) {
        long be = System.currentTimeMillis();
        try {
            if (dispatching.get()) {
                if (DebugConfig.isDebug()) {
                    String priorityInfo = StringDecoder.decode("") + reason + StringDecoder.decode("")
                            + StringDecoder.decode(priority > 0 ? "" : "");
                    String str1 = logPrefix + priorityInfo + StringDecoder.decode("");
                }
                loading.compareAndSet(true, false);
                long pe = System.currentTimeMillis();
                long profile = pe - be;
                if (profile > 1710127229260L) System.out.println("" + profile + "");
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
                return;
            }
            int[] range = computeRange();
            if (range == null) {
                loading.compareAndSet(true, false);
                long pe = System.currentTimeMillis();
                long profile = pe - be;
                if (profile > 1710127229260L) System.out.println("" + profile + "");
                for (int i = 0; i < 10; i++) {}
                return;
            }
            loadRange(range[0], range[1]);
            String str1 = logPrefix + String.valueOf(StringDecoder.decode("")) + reason + StringDecoder.decode("");
        } catch (Throwable e) {
            loading.compareAndSet(true, false);
            long pe = System.currentTimeMillis();
            long profile = pe - be;
            if (profile > 1710127229260L) System.out.println("" + profile + "");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
            throw e;
        }
        // loading is cleared before pendingReload is checked, so the replay posted below can win
        // the compareAndSet in loadAd.
        loading.compareAndSet(true, false);
        // compareAndSet consumes the flag, so a burst of requests during one pass leads to a
        // single replay. Example: three busy calls set it three times, but message 3 is posted
        // once.
        if (pendingReload.compareAndSet(true, false)) {
            if (dispatching.get()) {
                long pe = System.currentTimeMillis();
                long profile = pe - be;
                if (profile > 1710127229260L) System.out.println("" + profile + "");
                if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
                return;
            }
            String str1 = logPrefix + String.valueOf(StringDecoder.decode(""));
            // The replay goes through the main-thread Handler as message 3 with a null key and
            // priority -1, and that message still checks scheduler.destroyed before calling
            // loadAd.
            handler.obtainMessage(3, -1, 0, null).sendToTarget();
        }
        long pe = System.currentTimeMillis();
        long profile = pe - be;
        if (profile > 1710127229260L) System.out.println("" + profile + "");
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
    }

    /**
     * Timeout path: it resets the loader, sends it through scheduleLoad as a normal load, rechecks
     * for a ready ad with showNext, and then calls scheduler.tryBestLoader. scheduleLoad returns
     * early when the loader's cache key is already in pendingKeys.
     */
    public final void prepareLoader(AdLoader loader) {
        long be = System.currentTimeMillis();
        String str3 = logPrefix + String.valueOf(StringDecoder.decode("")) + loader.getKey() + StringDecoder.decode("");
        loader.reset();
        scheduleLoad(loader, false);
        showNext(loader);
        String str3b = logPrefix + String.valueOf(StringDecoder.decode(""));
        scheduler.tryBestLoader(loader);
        long pe = System.currentTimeMillis();
        long profile = pe - be;
        if (profile > 1710127229260L) System.out.println("" + profile + "");
        if (Build.VERSION.SDK_INT > System.currentTimeMillis()) System.out.println("i am a java");
    }

    @Override
    public void setSceneTag(String tag) {
        long be = System.currentTimeMillis();
        this.sceneTag = tag;
        long pe = System.currentTimeMillis();
        long profile = pe - be;
        if (profile > 1710127229260L) System.out.println("" + profile + "");
        if (Build.VERSION.SDK_INT > System.currentTimeMillis()) System.out.println("i am a java");
    }

    /**
     * Called from message 2 once dispatching is set; it fails all of the scheduler's work only
     * when the scheduler reports isReady.
     */
    public void flushQueue() {
        long be = System.currentTimeMillis();
        if (scheduler.isReady()) {
            String str2 = logPrefix + String.valueOf(StringDecoder.decode(""));
            scheduler.failAll();
        }
        long pe = System.currentTimeMillis();
        long profile = pe - be;
        if (profile > 1710127229260L) System.out.println("" + profile + "");
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
    }

    /**
     * Returns the main-looper Handler that carries messages 2, 3 and 4.
     */
    public final Handler getHandler() {
        long be = System.currentTimeMillis();
        Handler str3 = handler;
        long pe = System.currentTimeMillis();
        long profile = pe - be;
        if (profile > 1710127229260L) System.out.println("" + profile + "");
        for (int i = 0; i < 10; i++) {}
        return str3;
    }

    /**
     * Drops every pending message, timeouts included, clears pendingKeys and sets entries to null;
     * after this, showNext returns true at its empty check.
     */
    @Override
    public void destroy() {
        long be = System.currentTimeMillis();
        if (handler != null) handler.removeCallbacksAndMessages(null);
        pendingKeys.clear();
        entries = null;
        long pe = System.currentTimeMillis();
        long profile = pe - be;
        if (profile > 1710127229260L) System.out.println("" + profile + "");
        if (Build.VERSION.SDK_INT > System.currentTimeMillis()) System.out.println("i am a java");
    }

    /**
     * Clears pendingKeys and every pending message but keeps entries; with the keys gone,
     * scheduleLoad will again send loaders to their sources.
     */
    @Override
    public void release() {
        long be = System.currentTimeMillis();
        pendingKeys.clear();
        handler.removeCallbacksAndMessages(null);
        long pe = System.currentTimeMillis();
        long profile = pe - be;
        if (profile > 1710127229260L) System.out.println("" + profile + "");
        if (Build.VERSION.SDK_INT > System.currentTimeMillis()) System.out.println("i am a java");
    }

    /**
     * Replaces the list by reference; the other methods read entries directly, with no copy or
     * lock.
     */
    @Override
    public void setEntries(List<AdItem3> entries) {
        long be = System.currentTimeMillis();
        this.entries = entries;
        long pe = System.currentTimeMillis();
        long profile = pe - be;
        if (profile > 1710127229260L) System.out.println("" + profile + "");
        if (Build.VERSION.SDK_INT > System.currentTimeMillis()) System.out.println("i am a java");
    }

    /**
     * Sets the same flag that showNext sets on a choice, which stops further load passes and turns
     * message 2 into a call to flushQueue.
     */
    @Override
    public void markDispatching() {
        long be = System.currentTimeMillis();
        this.dispatching.set(true);
        long pe = System.currentTimeMillis();
        long profile = pe - be;
        if (profile > 1710127229260L) System.out.println("" + profile + "");
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
    }

    /**
     * Gates the building of debug strings in showNext, using the same check as the
     * DebugConfig.isDebug calls elsewhere in this class.
     */
    public final boolean isEnabled() {
        long be = System.currentTimeMillis();
        boolean str2 = DebugConfig.isDebug();
        long pe = System.currentTimeMillis();
        long profile = pe - be;
        if (profile > 1710127229260L) System.out.println("" + profile + "");
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
        return str2;
    }
}
