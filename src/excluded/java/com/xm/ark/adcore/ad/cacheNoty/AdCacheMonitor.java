/*
 * Keeps a shared list of ECPM listeners and passes them ad data from cache changes, each callback
 * posted to the UI thread. Calls to register made before start are queued with their lifecycle
 * owner and replayed by start, which also subscribes this instance to EventBus and the process
 * lifecycle observer. Once started, a registration turns listening on and, if ad frequency mode is
 * 1, adds the listener and posts a StateEvent that starts the countdown timer on the main thread.
 * Removing the last listener posts a stop event that cancels it.
 */
package com.xm.ark.adcore.ad.cacheNoty;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.ad.loader.cache.AdCacheManager;
import com.xm.ark.adcore.ad.loader.cache.CachedAd;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.core.managers.ProcessLifecycleObserver;
import com.xm.ark.adcore.global.AdPositionType;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.CacheChangeListener;
import unnamed.StatisticsReporter;

/**
 * 缓存变更监控
 */
public class AdCacheMonitor implements CacheChangeListener, FrequencyListener {

    /**
     * Static, so every instance notifies the same listeners; unregister removes entries when an
     * owner is destroyed.
     */
    private static final List<EcpmListener> listeners = new ArrayList<>();
    /**
     * Set by start and never reset here; while false, register queues calls instead of adding
     * listeners.
     */
    private static volatile boolean started = false;
    /**
     * Set by the first register after start, even when frequency mode is off; checkStartEvent
     * starts the timer only while this and started are both true.
     */
    private static volatile boolean enabled = false;
    /**
     * Registrations made before start; addPending and markRegistered lock on the class while
     * changing it.
     */
    private static List<Registration> pendingRegistrations = new ArrayList<>();
    /**
     * Built with 60 * 1000 and 1000; onTick divides its argument by 1000, so a value of 45000
     * gives 45.
     */
    private final CountdownTimer countdownTimer = new CountdownTimer(60 * 1000, 1000) {

        @Override
        protected void onFinish(int maxCount) {
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + (maxCount == Integer.MAX_VALUE ? StringDecoder.decode("") : maxCount) + StringDecoder.decode("") + Thread.currentThread().getName();
            // scheduler is read only when onFinish runs, after the field below is set, so its
            // later declaration is not a problem; the work goes to the global worker thread rather
            // than the timer's thread.
            ThreadUtils.runInGlobalWorkThread(scheduler::run);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + millisUntilFinished / 1000 + StringDecoder.decode("");
        }

    };
    private final StateHandler scheduler = new StateHandler(this);

    /**
     * 通知观察者更新ECPM
     */
    static void notifyListeners(@AdPositionType int positionType, double ecpm, long cacheTimeWait) {
        // With no listeners, nothing is posted.
        if (listeners.size() == 0) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            return;
        }
        for (EcpmListener listener : listeners) {
            // Each listener gets its own UI-thread task, so one slow callback does not hold up the
            // posting of the others.
            ThreadUtils.runInUIThread(() -> listener.onEcpmChanged(positionType, ecpm, cacheTimeWait));
        }
    }

    /**
     * 开启广告降频功能
     */
    private static boolean isAdFrequencyOn() {
        GlobalConfigBean config = AdCacheManager.getConfig();
        // A null config or null frequency config counts as off; only frequencyMode equal to 1
        // turns it on.
        return config != null && config.adFrequencyConfig != null && config.adFrequencyConfig.frequencyMode == 1;
    }

    private static void addPending(@Nullable LifecycleOwner lifecycleOwner, @NonNull EcpmListener listener) {
        synchronized (AdCacheMonitor.class) {
            pendingRegistrations.add(new Registration(lifecycleOwner, listener));
        }
        if (lifecycleOwner != null) {
            // A queued owner may be destroyed before start runs; this observer marks its entry so
            // flushPending skips it, and then removes itself so it fires once.
            lifecycleOwner.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        markRegistered(lifecycleOwner, listener);
                        lifecycleOwner.getLifecycle().removeObserver(this);
                    }
                }
            });
        }
    }

    // A pending entry marked here is skipped when the pending list is flushed
    private static synchronized void markRegistered(@Nullable LifecycleOwner lifecycleOwner, @NonNull EcpmListener listener) {
        for (Registration pendingRegistration : pendingRegistrations) {
            // Owner and listener are matched by identity; only the first match is marked.
            if (pendingRegistration.owner == lifecycleOwner && pendingRegistration.listener == listener) {
                pendingRegistration.registered = true;
                pendingRegistration.clear();
                return;
            }
        }
    }

    private synchronized void flushPending() {
        if (pendingRegistrations.size() != 0) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            // Unmarked entries go through register again; start sets started before calling this,
            // so they take the active path and are not queued again.
            for (Registration pendingRegistration : pendingRegistrations) {
                if (!pendingRegistration.registered) {
                    register(pendingRegistration.owner, pendingRegistration.listener);
                }
            }
            // Cleared after the loop, so marked entries are dropped along with the replayed ones.
            pendingRegistrations.clear();
        }
    }

    /**
     * @param lifecycleOwner LifecycleOwner
     * @param listener       listener
     */
    public static void register(@Nullable LifecycleOwner lifecycleOwner, @NonNull EcpmListener listener) {
        if (!started) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            addPending(lifecycleOwner, listener);
            return;
        }
        enabled = true;
        // Checked after enabled is set, so with frequency mode off, later StateEvents can still
        // find enabled true although no listener was added.
        if (!isAdFrequencyOn()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            return;
        }
        listeners.add(listener);
        StringDecoder.decode("");
        String message = StringDecoder.decode("") + listener;
        if (lifecycleOwner != null) {
            // Unregisters the listener when its owner is destroyed; a listener without an owner
            // stays until unregister is called directly.
            lifecycleOwner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    StringDecoder.decode("");
                    String destroyMessage = StringDecoder.decode("") + listener;
                    unregister(listener);
                }
            });
        } else {
            StringDecoder.decode("");
            String noOwnerMessage = StringDecoder.decode("") + listener;
        }
        // Delivered through EventBus to checkStartEvent on the main thread, which starts the timer
        // only if this instance is subscribed and enabled is true.
        postCheckEvent(true);
    }

    private static void postCheckEvent(boolean start) {
        EventBus.getDefault().post(new StateEvent(start));
    }

    public static void unregister(@NonNull EcpmListener listener) {
        listeners.remove(listener);
        // Only removing the last listener posts the stop event; removing a listener that is not in
        // the list still posts it if the list is empty.
        if (listeners.size() == 0) {
            postCheckEvent(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkStartEvent(StateEvent stateEvent) {
        if (stateEvent.isStart()) {
            // A start request before start() or before any active registration leaves the timer
            // idle.
            if (started && enabled) {
                countdownTimer.start();
            } else {
                if (!started) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                } else {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
            }
        } else {
            stopTimer();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
    }

    @Override
    public void onCacheChanged(HashMap<Integer, CachedAd> map) {
        // An empty map returns at once; a null map would throw when size is called.
        if (map.size() == 0) {
            return;
        }
        for (Map.Entry<Integer, CachedAd> adEntry : map.entrySet()) {
            CachedAd cachedAd = adEntry.getValue();
            // Each cached ad is marked shown before its position type, ECPM and cache time reach
            // the listeners and its statistics bean is reported.
            cachedAd.setShown(true);
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + cachedAd.adData.getPositionType() + StringDecoder.decode("") + cachedAd.adData.getPositionId() + StringDecoder.decode("") + cachedAd.adData.getEcpm();
            notifyListeners(cachedAd.adData.getPositionType(), cachedAd.adData.getEcpm(), cachedAd.getCacheTime());
            StatisticsReporter.report(cachedAd.adData.getStatisticsAdBean());
        }
    }

    public void start() {
        started = true;
        // Subscribing to EventBus before flushing lets the start events posted by replayed
        // registrations reach checkStartEvent.
        ProcessLifecycleObserver.getInstance().addListener(this);
        EventBus.getDefault().register(this);
        flushPending();
    }

    public void stop() {
        ProcessLifecycleObserver.getInstance().removeListener(this);
        EventBus.getDefault().unregister(this);
    }

    public void checkResume() {
        if (isAdFrequencyOn()) {
            postStartCheck();
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
    }

    @Override
    public void onFrequencyChanged(boolean open) {
        GlobalConfigBean config = AdCacheManager.getConfig();
        // Reads frequencyState, not the frequencyMode used by isAdFrequencyOn; when frequencyState
        // is 1, open is ignored and nothing happens.
        boolean onMode = config != null && config.adFrequencyConfig != null && config.adFrequencyConfig.frequencyState == 1;
        StringDecoder.decode("");
        String message = StringDecoder.decode("") + open + StringDecoder.decode("") + onMode;
        if (!onMode) {
            if (open) {
                checkResume();
            } else {
                stopTimer();
            }
        }
    }

    public void postStartCheck() {
        if (isAdFrequencyOn()) {
            // Calls the handler directly instead of posting, so it runs on the caller's thread,
            // and the timer still starts only if started and enabled are both true.
            checkStartEvent(new StateEvent(true));
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
    }

    /**
     * 停止定时器
     */
    public void stopTimer() {
        countdownTimer.cancel();
    }

    /**
     * One queued register call; registered is set when its owner is destroyed, and clear drops the
     * owner and listener references.
     */
    private final static class Registration {

        private boolean registered;

        private LifecycleOwner owner;

        private EcpmListener listener;

        public Registration(LifecycleOwner owner, EcpmListener listener) {
            this.owner = owner;
            this.listener = listener;
        }

        private void clear() {
            owner = null;
            listener = null;
        }

    }

}
