/*
 * Lazily created singleton that owns four executors: a scheduled pool with two core threads and
 * three single-thread executors. Each executor builds its own threads, giving each one a decoded
 * name and an uncaught-exception handler that logs the thread's name and the error. Because the
 * three single-thread pools each have one thread and an unbounded FIFO queue, tasks sent to any
 * one of them run one at a time in the order they were submitted. Tasks sent to different pools
 * can run at the same time.
 */
package com.net.transfer;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import com.calvevan.app.StringDecoder;

public class ThreadPools {
    /**
     * Starts at 1 and is used only to number the scheduled pool's threads, so numbers keep growing
     * if that pool replaces a thread.
     */
    public static final AtomicInteger threadCounter = new AtomicInteger(1);
    public ThreadPoolExecutor serialExecutor;
    public ThreadPoolExecutor taskExecutor;
    public ThreadPoolExecutor callbackExecutor;
    public ScheduledThreadPoolExecutor scheduledExecutor;

    public static class InstanceHolder {
        /**
         * The holder idiom defers building the pools until instance is first read; class
         * initialization makes that creation happen only once.
         */
        public static final ThreadPools instance = new ThreadPools();
    }

    public ThreadPools() {
        // A ScheduledThreadPoolExecutor keeps its two core threads alive and queues extra tasks
        // without limit rather than adding threads.
        scheduledExecutor = new ScheduledThreadPoolExecutor(2, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r);
                thread.setName(Strings.builder(StringDecoder.decode("")).append(threadCounter.getAndIncrement()).toString());
                thread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                    @Override
                    public void uncaughtException(Thread t, Throwable e) {
                        // Only exceptions that escape a task reach this handler. Work sent with
                        // submit or schedule is wrapped in a Future, so its exceptions stay in the
                        // Future instead.
                        Logger.logError(Strings.builder(StringDecoder.decode("")).append(t.getName()).toString(), e);
                    }
                });
                return thread;
            }
        });
        // Core and maximum are both 1, so the zero keep-alive has no effect. The unbounded queue
        // means execute never rejects work while the pool is running.
        serialExecutor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r);
                thread.setName(StringDecoder.decode(""));
                thread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                    @Override
                    public void uncaughtException(Thread t, Throwable e) {
                        Logger.logError(Strings.builder(StringDecoder.decode("")).append(t.getName()).toString(), e);
                    }
                });
                return thread;
            }
        });
        taskExecutor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r);
                thread.setName(StringDecoder.decode(""));
                thread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                    @Override
                    public void uncaughtException(Thread t, Throwable e) {
                        Logger.logError(Strings.builder(StringDecoder.decode("")).append(t.getName()).toString(), e);
                    }
                });
                return thread;
            }
        });
        callbackExecutor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r);
                thread.setName(StringDecoder.decode(""));
                thread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                    @Override
                    public void uncaughtException(Thread t, Throwable e) {
                        Logger.logError(Strings.builder(StringDecoder.decode("")).append(t.getName()).toString(), e);
                    }
                });
                return thread;
            }
        });
    }
}
