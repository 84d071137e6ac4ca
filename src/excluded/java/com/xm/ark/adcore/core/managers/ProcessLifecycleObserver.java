/*
 * Relays process-wide foreground and background changes to registered listeners. init() adds one
 * observer to ProcessLifecycleOwner; its ON_START and ON_STOP callbacks pass true or false through
 * onForegroundChanged to notifyListeners, which calls onStateChanged on each listener. The
 * singleton's one list is shared by add, remove and notify, so listeners added before init() still
 * receive later events.
 */
package com.xm.ark.adcore.core.managers;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.calvevan.app.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import unnamed.CacheChangeListener;
import unnamed.ProcessStateRegistry;

/**
 * 监听进程前后台切换，通知已注册的监听者
 */
public class ProcessLifecycleObserver implements ProcessStateRegistry {
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile ProcessLifecycleObserver instance;
    /**
     * Duplicates are allowed, so a listener added twice is notified twice, and remove takes out
     * one occurrence.
     */
    private final List<CacheChangeListener> listeners = new ArrayList<>();

    /**
     * Set before registering, so a second init() call skips adding another observer.
     */
    private static boolean initialized = false;

    private ProcessLifecycleObserver() {
    }

    /**
     * The outer check avoids locking after creation, and the inner check stops two threads from
     * both constructing.
     */
    public static ProcessStateRegistry getInstance() {
        if (instance == null) {
            synchronized (ProcessLifecycleObserver.class) {
                if (instance == null) {
                    instance = new ProcessLifecycleObserver();
                }
            }
        }
        return instance;
    }

    /**
     * 注册Lifecycle观察者
     */
    private void registerLifecycleObserver() {
        StringDecoder.decode("");
        StringDecoder.decode("");
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            public void onAppForeground() {
                StringDecoder.decode("");
                StringDecoder.decode("");
                onForegroundChanged(true);
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            public void onAppBackground() {
                StringDecoder.decode("");
                StringDecoder.decode("");
                onForegroundChanged(false);
            }
        });
    }

    /**
     * 进程前后台状态变化
     */
    private void onForegroundChanged(boolean isForeground) {
        notifyListeners(isForeground);
    }

    @Override
    public void addListener(CacheChangeListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(CacheChangeListener listener) {
        listeners.remove(listener);
    }

    private void notifyListeners(boolean isForeground) {
        // Notifies in registration order; onStateChanged must not add or remove listeners, or the
        // for-each iterator throws ConcurrentModificationException.
        for (CacheChangeListener listener : listeners) {
            listener.onStateChanged(isForeground);
        }
    }
    
    /**
     * 静态初始化方法，只注册一次Lifecycle观察者
     */
    public static void init() {
        if (!initialized) {
            initialized = true;
            ((ProcessLifecycleObserver) getInstance()).registerLifecycleObserver();
        }
    }
}
