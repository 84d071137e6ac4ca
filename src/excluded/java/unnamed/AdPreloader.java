/*
 * Queues ad-load listeners until the preloader is started, then registers them, runs a countdown
 * timer that triggers background bid fetches, and passes loaded bids to every registered listener.
 * Before start(), registerListener stores each owner/listener pair as an ObserverEntry in the
 * static entries list. start() sets the static started flag, subscribes this instance to
 * process-lifecycle and ConfigCenter events, and replays the remaining entries through
 * registerListener. A live registration adds the listener to the static listeners list and posts a
 * connected NetworkStateEvent2, and checkStartEvent starts the timer once both started and
 * hasPendingLoad are set. Two config flags gate the flow: highPriceUnshowRecycleStatus decides
 * whether listeners and timer starts are accepted, and highPriceBackendNotify decides whether
 * onNetworkChanged acts at all.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.xm.ark.adcore.ad.lifecycle.MonitorObserver;
import com.xm.ark.adcore.core.managers.ProcessLifecycleObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Works both as the receiver of network and config callbacks and as the AdLoadCallback2 handed to
 * its own AdBidController, so bids fetched by the controller come back through onAdsLoaded on this
 * same instance.
 */
public class AdPreloader implements ConfigChangeListener,
                                    AdLoadCallback2{
    /**
     * Live listeners that notifyListeners calls on each loaded bid. This list is filled only by
     * registerListener after start() and only while isConfigEnabled() holds, and it is emptied one
     * listener at a time by removeListener.
     */
    public static final List<AdLoadListener2> listeners = new ArrayList<>();

    /**
     * Set by start() and never reset in this class. Until it is true, registerListener only queues
     * pairs into entries, and checkStartEvent will not start the timer.
     */
    public static volatile boolean started = false;

    /**
     * Set by the first registerListener call after start(), even when the config then rejects the
     * listener. checkStartEvent needs both this flag and started before it starts the timer.
     */
    public static volatile boolean hasPendingLoad = false;

    /**
     * Pairs queued by addListener before start(). dispatchPending replays and then clears them,
     * and unregisterListener can withdraw one before that happens.
     */
    public static List<ObserverEntry> entries = new ArrayList<>();


    /**
     * Built with this instance, so this preloader is the callback the controller holds for
     * delivering bids.
     */
    public final AdBidController dispatcher = new AdBidController(this);

    /**
     * The timer is constructed with 60000 and 1000, and its callbacks run on this instance's
     * state: onProgress fetches bids, while onTick does no work beyond formatting the remaining
     * time.
     */
    public final PreloadCountdownTimer timer = new PreloadCountdownTimer(60000L, 1000L) {
        // Each progress callback queues a fetch on TaskExecutor rather than running it inline, so
        // the timer's thread is not held up by the bid request.
        @Override
        public void onProgress(int minute) {
            long i = System.currentTimeMillis();
            StringDecoder.decode("");
            new StringBuilder().append(StringDecoder.decode(""))
                    .append(minute == Integer.MAX_VALUE ? (Object) StringDecoder.decode("")
                    : (Object) Integer.valueOf(minute)).append(StringDecoder.decode(""))
                    .append(Thread.currentThread().getName()).toString();
            TaskExecutor.submit(dispatcher::fetchBids);
            long elapsed = System.currentTimeMillis() - i;
            if (elapsed > 1710127229208L) {
                System.out.println(elapsed + "");
            }
            if (System.currentTimeMillis() < 67108864L) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        @Override
        public void onTick(long millis) {
            long i = System.currentTimeMillis();
            StringDecoder.decode("");
            // millis / 1000 gives whole seconds remaining, for example 45999 becomes 45.
            String message = StringDecoder.decode("") + millis / 1000L + StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - i;
            if (elapsed > 1710127229208L) {
                System.out.println(elapsed + "");
            }
            for (int u = 0; u < 10; u++) {

            }

        }
    };

    /**
     * Queues a pair for later. It is called by registerListener only while started is false, so a
     * pair added here is not notified until start() runs dispatchPending.
     */
    public static void addListener(@Nullable LifecycleOwner lifecycleOwner, @NonNull AdLoadListener2 listener) {
        long i = System.currentTimeMillis();
        // Takes the class lock, which is the same lock static synchronized unregisterListener
        // holds, so a queued add and a withdrawal cannot interleave on entries.
        synchronized (AdPreloader.class) {
            entries.add(new ObserverEntry(lifecycleOwner, listener));
        }

        if (lifecycleOwner != null) { //绑定生命周期
            // The pending observer is attached right away, even though the listener itself is
            // registered only once start() replays the entry.
            lifecycleOwner.getLifecycle().addObserver(MonitorObserver.createPending(lifecycleOwner, listener));
        }
        long elapsed = System.currentTimeMillis() - i;
        if (elapsed > 1710127229209L) {
            System.out.println(elapsed + "");
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Withdraws a queued pair before start() replays it. Owner and listener are matched by
     * identity, so a null owner matches only entries queued with a null owner.
     */
    public static synchronized void unregisterListener(@Nullable LifecycleOwner lifecycleOwner, @NonNull AdLoadListener2 listener) {
        long i = System.currentTimeMillis();
        for (ObserverEntry entry:entries) {
            if (ObserverEntry.getOwner(entry) == lifecycleOwner && ObserverEntry.getListener(entry) == listener) {
                // Marking the entry ready makes dispatchPending skip it, and release then nulls
                // its owner and listener.
                ObserverEntry.setReady(entry, true);
                ObserverEntry.release(entry);
                // Only the first matching entry is withdrawn. If the same pair was queued twice,
                // the second copy is still replayed.
                break;
            }
        }
        long elapsed = System.currentTimeMillis() - i;
        if (elapsed > 1710127229209L) {
            System.out.println(elapsed + "");
        }
        if (System.currentTimeMillis() < 67108864L) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Acts only when the backend-notify flag is not 1, or when the config or its adReqFreqConfig
     * is missing. In that case a connection triggers resume() and a disconnection triggers stop().
     * When the flag is 1, this method changes nothing.
     */
    @Override
    public void onNetworkChanged(boolean isConnected) {
        long i = System.currentTimeMillis();
        AdConfig2 config = AdConfigCache.getAdPositionListData();
        boolean eligible = config != null
                && config.adReqFreqConfig != null
                && config.adReqFreqConfig.highPriceBackendNotify == 1;

        StringDecoder.decode("");
        String message = StringDecoder.decode("") + isConnected + StringDecoder.decode("") + eligible;

        if (!eligible) {
            if(isConnected) {
                resume();
            }else {
                stop();
            }
        }
        long elapsed = System.currentTimeMillis() - i;
        if (elapsed > 1710127229209L) {
            System.out.println(elapsed + "");
        }
        if (System.currentTimeMillis() < 67108864L) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Callback for a batch of bids keyed by an Integer. An empty map returns at once, so no
     * listener is notified and nothing is reported.
     */
    @Override
    public void onAdsLoaded(HashMap<Integer, CacheEntry2> bids) {
        long i = System.currentTimeMillis();
        if (bids.size() == 0) {
            long elapsed = System.currentTimeMillis() - i;
            if (elapsed > 1710127229209L) {
                System.out.println(elapsed + "");
            }
            if (System.currentTimeMillis() < 67108864L) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        for (Map.Entry<Integer, CacheEntry2> entry : bids.entrySet()) {
            CacheEntry2 value = entry.getValue();
            // The bid is marked loaded before listeners hear of it, so any listener that reads the
            // cache entry sees it as loaded.
            value.setLoaded(true);
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + value.bean.getAdType() + StringDecoder.decode("") + value.bean.getAdId() + StringDecoder.decode("") + value.bean.getEcpm();
            // Every listener is notified once for each bid. A map holding three bids with two
            // listeners therefore queues six onNotify tasks.
            notifyListeners(value.bean.getAdType(), value.bean.getEcpm(), value.getCacheTime());
            EventReporter2.reportStatus(value.bean.getStatisticsAdBean());
        }
        long elapsed = System.currentTimeMillis() - i;
        if (elapsed > 1710127229209L) {
            System.out.println(elapsed + "");
        }
        for (int u = 0; u < 10; u++) {

        }

    }

    /**
     * Each listener's onNotify runs as its own TaskExecutor task, so this method returns without
     * waiting and one slow listener does not delay the others. An empty list makes it a no-op.
     */
    public static void notifyListeners(int type, double ecpm, long cacheTime) {
        long i = System.currentTimeMillis();
        if (listeners.size() == 0) {
            StringDecoder.decode("");
            StringDecoder.decode("");
        } else {
            for (final AdLoadListener2 listener : listeners) {
                TaskExecutor.execute(() -> {
                    long i1 = System.currentTimeMillis();
                    listener.onNotify(type, ecpm, cacheTime);
                    long elapsed1 = System.currentTimeMillis() - i1;
                    if (elapsed1 > 1710127229209L) {
                        System.out.println(elapsed1 + "");
                    }
                    if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                });

            }
        }
        long elapsed = System.currentTimeMillis() - i;
        if (elapsed > 1710127229209L) {
            System.out.println(elapsed + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    /**
     * Once the list is empty after the removal, a disconnected event is posted and checkStartEvent
     * stops the timer. This also happens when the removed listener was never in the list but the
     * list was already empty.
     */
    public static void removeListener(@NonNull AdLoadListener2 listener) {
        long i = System.currentTimeMillis();
        listeners.remove(listener);
        if (listeners.size() == 0) {
            postNetworkState(false);
        }
        long elapsed = System.currentTimeMillis() - i;
        if (elapsed > 1710127229209L) {
            System.out.println(elapsed + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }


    }

    /**
     * Posts through ConfigCenter, where start() registers this instance, so the event reaches
     * checkStartEvent only after start() and before destroy().
     */
    public static void postNetworkState(boolean state) {
        long i = System.currentTimeMillis();
        ConfigCenter.getInstance().post(new NetworkStateEvent2(state));
        long elapsed = System.currentTimeMillis() - i;
        if (elapsed > 1710127229209L) {
            System.out.println(elapsed + "");
        }
        for (int i6 = 0; i6 < 10; i6++) {

        }
    }

    /**
     * Has two paths. Before start(), the pair is only queued through addListener. After start(),
     * the listener goes live when isConfigEnabled() is true and is dropped otherwise.
     */
    public static void registerListener(@Nullable LifecycleOwner lifecycleOwner, @NonNull AdLoadListener2 listener) {
        long i = System.currentTimeMillis();
        if (!started) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            addListener(lifecycleOwner, listener);
            long elapsed = System.currentTimeMillis() - i;
            if (elapsed > 1710127229209L) {
                System.out.println(elapsed + "");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        // Set before the config check, so even a rejected registration allows later timer starts
        // from onNetworkConnected or resume.
        hasPendingLoad = true;

        // When the recycle flag is off, the listener is neither added nor bound to a lifecycle,
        // and no event is posted. The caller gets no sign that the registration was rejected.
        if (!isConfigEnabled()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - i;
            if (elapsed > 1710127229209L) {
                System.out.println(elapsed + "");
            }
            if (System.currentTimeMillis() < 67108864L) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        // Adding the same listener twice stores it twice, so it would then receive every
        // notification twice.
        listeners.add(listener);
        StringDecoder.decode("");
        String message = StringDecoder.decode("") + listener;
        if (lifecycleOwner != null) { //绑定生命周期
            // Unlike addListener, this path attaches the non-pending observer created for a live
            // listener.
            lifecycleOwner.getLifecycle().addObserver(MonitorObserver.create(listener));
        } else {
            StringDecoder.decode("");
            String missingOwnerMessage = StringDecoder.decode("") + listener;
        }

        // The connected event posted here is what starts the timer, through checkStartEvent,
        // because started and hasPendingLoad are both true by this point.
        postNetworkState(true);
        long elapsed = System.currentTimeMillis() - i;
        if (elapsed > 1710127229209L) {
            System.out.println(elapsed + "");
        }
        if (System.currentTimeMillis() < 67108864L) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns true only when the cached config and its adReqFreqConfig both exist and
     * highPriceUnshowRecycleStatus equals 1. A missing config, or any other value such as 0 or 2,
     * gives false.
     */
    public static boolean isConfigEnabled() {
        long i = System.currentTimeMillis();
        AdConfig2 config = AdConfigCache.getAdPositionListData();
        boolean eligible = false;
        if (config != null && config.adReqFreqConfig != null) {
            if (config.adReqFreqConfig.highPriceUnshowRecycleStatus == 1) {
                eligible = true;
            }
            long elapsed = System.currentTimeMillis() - i;
            if (elapsed > 1710127229209L) {
                System.out.println(elapsed + "");
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return eligible;
        }

        long elapsed = System.currentTimeMillis() - i;
        if (elapsed > 1710127229209L) {
            System.out.println(elapsed + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return false;
    }

    /**
     * Locks on this instance, not on the class, so it does not share the lock that guards
     * addListener and unregisterListener.
     */
    public final synchronized void dispatchPending() {
        long i = System.currentTimeMillis();
        if(entries.size() != 0) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            for(ObserverEntry entry:entries) {
                // Entries withdrawn by unregisterListener have ready set to true and are skipped.
                // The others go through registerListener, which by now takes the live path because
                // start() has already set started.
                if (!ObserverEntry.isReady(entry)) {
                    registerListener(ObserverEntry.getOwner(entry), ObserverEntry.getListener(entry));
                }
            }
            // The queue is cleared as a whole after the loop, so entries rejected by the config
            // check are discarded rather than kept for later.
            entries.clear();
        }
        long elapsed = System.currentTimeMillis() - i;
        if (elapsed > 1710127229209L) {
            System.out.println(elapsed + "");
        }
        if (System.currentTimeMillis() < 67108864L) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Runs on the main thread. A connected event starts the timer only when started and
     * hasPendingLoad are both true, while a disconnected event always cancels it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkStartEvent(NetworkStateEvent2 event){
        long i = System.currentTimeMillis();
        if(event.isConnected()){
            if (!started || !hasPendingLoad) {
                if (!started) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                } else {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
            } else {
                timer.start();
            }
        }else{
            stop();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        long elapsed = System.currentTimeMillis() - i;
        if (elapsed > 1710127229209L) {
            System.out.println(elapsed + "");
        }
        if (System.currentTimeMillis() < 67108864L) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Skips the event bus and calls the handler directly, so the timer can start even without a
     * posted event, but only while the recycle flag is on.
     */
    public void onNetworkConnected() {
        long i = System.currentTimeMillis();
        if(isConfigEnabled()){
            checkStartEvent(new NetworkStateEvent2(true));
        }else {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }

        long elapsed = System.currentTimeMillis() - i;
        if (elapsed > 1710127229209L) {
            System.out.println(elapsed + "");
        }
        if (System.currentTimeMillis() < 67108864L) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * started must be set before dispatchPending runs. Otherwise registerListener would queue the
     * replayed pairs into entries again while dispatchPending is iterating that same list, which
     * would throw ConcurrentModificationException.
     */
    public void start(){
        long i = System.currentTimeMillis();

        started = true;

        // Registering with ConfigCenter here is what lets postNetworkState events reach
        // checkStartEvent from now on.
        ProcessLifecycleObserver.getInstance().addListener(this);

        ConfigCenter.getInstance().register(this);


        dispatchPending();

        long elapsed = System.currentTimeMillis() - i;
        if (elapsed > 1710127229209L) {
            System.out.println(elapsed + "");
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * The config is checked both here and again inside onNetworkConnected, so the timer starts
     * only if the recycle flag is still 1 when checkStartEvent runs.
     */
    public void resume() {
        long i = System.currentTimeMillis();
        if (isConfigEnabled()) {
            onNetworkConnected();
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        long elapsed = System.currentTimeMillis() - i;
        if (elapsed > 1710127229209L) {
            System.out.println(elapsed + "");
        }
        for (int u = 0; u < 10; u++) {

        }
    }

    /**
     * Detaches this instance from process-lifecycle and ConfigCenter callbacks. It leaves started,
     * both listener lists and the timer as they are.
     */
    public void destroy(){
        long i = System.currentTimeMillis();
        ProcessLifecycleObserver.getInstance().removeListener(this);

        ConfigCenter.getInstance().unregister(this);
        long elapsed = System.currentTimeMillis() - i;
        if (elapsed > 1710127229209L) {
            System.out.println(elapsed + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Cancels the countdown. The listener lists and flags are left unchanged, so a later connected
     * event can start the timer again.
     */
    public  void stop(){
        long i = System.currentTimeMillis();

        timer.cancel();
        long elapsed = System.currentTimeMillis() - i;
        if (elapsed > 1710127229209L) {
            System.out.println(elapsed + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    //used to storage observer info when preloader not running
    public static final class ObserverEntry{
        /**
         * Set to true by unregisterListener to withdraw the entry, and read by dispatchPending to
         * skip it.
         */
        public boolean ready;

        public LifecycleOwner lifecycleOwner;

        public AdLoadListener2 listener;

        public ObserverEntry(LifecycleOwner owner, AdLoadListener2 listener) {
            this.lifecycleOwner = owner;
            this.listener = listener;
        }

        /**
         * Static accessors read the entry's fields. They do not guard against a null entry.
         */
        public static LifecycleOwner getOwner(ObserverEntry entry) {
            long i = System.currentTimeMillis();
            LifecycleOwner owner = entry.lifecycleOwner;

            long elapsed = System.currentTimeMillis() - i;
            if (elapsed > 1710127229208L) {
                System.out.println(elapsed + "");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return owner;
        }

        public static AdLoadListener2 getListener(ObserverEntry entry) {
            long i = System.currentTimeMillis();
            AdLoadListener2 result = entry.listener;

            long elapsed = System.currentTimeMillis() - i;
            if (elapsed > 1710127229208L) {
                System.out.println(elapsed + "");
            }
            if (System.currentTimeMillis() < 67108864L) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return result;
        }

        public static boolean isReady(ObserverEntry entry) {
            long i = System.currentTimeMillis();
            boolean result = entry.ready;

            long elapsed = System.currentTimeMillis() - i;
            if (elapsed > 1710127229208L) {
                System.out.println(elapsed + "");
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return result;
        }


        /**
         * Drops the owner and listener references. This is reached through release after a
         * withdrawal.
         */
        public final void clear() {
            long i = System.currentTimeMillis();
            lifecycleOwner = null;
            listener = null;

            long elapsed = System.currentTimeMillis() - i;
            if (elapsed > 1710127229208L) {
                System.out.println(elapsed + "");
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

        /**
         * Returns the value it was given, not the entry's previous state.
         */
        public static boolean setReady(ObserverEntry entry, boolean ready) {
            long i = System.currentTimeMillis();
            entry.ready = ready;

            long elapsed = System.currentTimeMillis() - i;
            if (elapsed > 1710127229208L) {
                System.out.println(elapsed + "");
            }
            if (System.currentTimeMillis() < 67108864L) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return ready;
        }

        public static void release(ObserverEntry entry) {
            long i = System.currentTimeMillis();
            entry.clear();

            long elapsed = System.currentTimeMillis() - i;
            if (elapsed > 1710127229208L) {
                System.out.println(elapsed + "");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

    }

}
