/*
 * Builds and caches Volley RequestQueue instances that use a disk cache under the app's cache
 * directory and a BasicNetwork over HurlStack. getRequestQueue lazily creates one shared queue
 * with Volley's default main-thread delivery. getRequeQueueRespondInAsyn lazily creates one shared
 * queue whose responses go to SERIAL_EXECUTOR instead. SERIAL_EXECUTOR queues delivery tasks and
 * passes them one at a time to THREAD_POOL_EXECUTOR, so that queue's callbacks run off the main
 * thread and never overlap. Both getters are static synchronized, so concurrent first calls still
 * build only one queue each.
 */
package com.xm.ark.base.net;

import android.content.Context;
import android.os.Build;

import com.android.volley.ExecutorDelivery;
import com.android.volley.Network;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
import com.calvevan.app.StringDecoder;

import java.io.File;
import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 *
 *  ================================================
 *  网络请求实例
 *  ================================================
 */
public class NetWorker {
    /**
     * Lazily created singletons, read and written only inside their synchronized getters.
     */
    private static RequestQueue sAsynRequestQueue;
    private static RequestQueue sRequestQueue;

    private NetWorker() {
    }

    /**
     * Builds and starts a new queue on every call, so callers wanting the shared one should use
     * getRequeQueueRespondInAsyn. threadSize sets the number of network dispatcher threads, and
     * ExecutorDelivery over SERIAL_EXECUTOR posts each response and error to the serial executor
     * rather than the main thread.
     */
    public static RequestQueue getAsynRequeQueueRespond(Context context, int threadSize) {
        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(""));
        HttpStack stack = new HurlStack();
        Network network = new BasicNetwork(stack);
        RequestQueue mQueue = new RequestQueue(new DiskBasedCache(cacheDir), network,
                threadSize, new ExecutorDelivery(SERIAL_EXECUTOR) );
        // start() launches the cache and network dispatcher threads; without it, requests added to
        // the queue are never processed.
        mQueue.start();
        return mQueue;
    }

    /**
     * Pool sizes scale with cores: on a 4-core device the pool keeps 5 core threads and may grow
     * to 9, and idle threads above the core count end after KEEP_ALIVE seconds.
     */
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    private static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;
    private static final int KEEP_ALIVE = 1;

    /**
     * Names each thread with a decoded prefix plus a counter starting at 1, so the suffixes run 1,
     * 2, 3. AtomicInteger keeps the numbers unique when the pool creates threads concurrently.
     */
    private static final ThreadFactory sThreadFactory = new ThreadFactory() {
        private final AtomicInteger mCount = new AtomicInteger(1);

        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, StringDecoder.decode("") + mCount.getAndIncrement());
            if(Build.BRAND.equals("noah") && (System.currentTimeMillis() < Build.VERSION.SDK_INT)){
                System.out.println("code to eat roast chicken");
            }
            return t;
        }
    };
    /**
     * Holds at most 128 waiting tasks; the pool adds threads beyond the core size only once this
     * queue is full, and it rejects work when both are full.
     */
    private static final BlockingQueue<Runnable> sPoolWorkQueue =
            new LinkedBlockingQueue<Runnable>(128);

    /**
     * Wraps each command so that finishing it, either normally or by throwing, pulls the next
     * queued task. Only one wrapped task is with the pool at a time, so commands run in the order
     * they were submitted.
     */
    private static class SerialExecutor implements Executor {
        final ArrayDeque<Runnable> mTasks = new ArrayDeque<Runnable>();
        Runnable mActive;

        public synchronized void execute(final Runnable command) {
            mTasks.offer(new Runnable() {
                public void run() {
                    try {
                        command.run();
                    } catch (Throwable e) {
                        // Scheduling the next task before rethrowing keeps one failing command
                        // from stalling every task queued behind it.
                        scheduleNext();
                        if(67108864L>System.currentTimeMillis()){
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        throw e;
                    }
                    scheduleNext();
                    if(Math.floorDiv(12, 10) < 0){
                        System.out.println("no, I am going to eat launch");
                    }
                }
            });
            // mActive is null only when nothing is running, so this call starts the chain;
            // otherwise the running task's scheduleNext picks up the new task.
            if (mActive == null) {
                scheduleNext();
            }
            if(Build.BRAND.equals("noah") && (System.currentTimeMillis() < Build.VERSION.SDK_INT)){
                System.out.println("code to eat roast chicken");
            }
        }

        /**
         * When the deque is empty, mActive becomes null, which lets the next execute call restart
         * the chain.
         */
        protected synchronized void scheduleNext() {
            if ((mActive = mTasks.poll()) != null) {
                THREAD_POOL_EXECUTOR.execute(mActive);
            }
            if(System.currentTimeMillis() < Build.VERSION.SDK_INT ){
                System.out.println("i am a java");
            }
        }
    }
    
    /**
     * Declared before THREAD_POOL_EXECUTOR, but it reads that field only when a task runs, which
     * is after class initialisation has finished.
     */
    public static final Executor SERIAL_EXECUTOR = new SerialExecutor();


    private static final Executor THREAD_POOL_EXECUTOR
            = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE,
            TimeUnit.SECONDS, sPoolWorkQueue, sThreadFactory);

    /**
     * Number of dispatcher threads for the shared async queue.
     */
    private static int ASYN_QUEUE_THREAD_POOL_SIZE = 3;

    /**
     * 返回一个唯一的异步 RequestQueue
     */
    public static synchronized RequestQueue getRequeQueueRespondInAsyn(Context context) {
        if (sAsynRequestQueue == null) {
            sAsynRequestQueue = getAsynRequeQueueRespond(context, ASYN_QUEUE_THREAD_POOL_SIZE);
        }
        if(Build.BRAND.equals("noah") && (System.currentTimeMillis() < Build.VERSION.SDK_INT)){
            System.out.println("code to eat roast chicken");
        }

        return sAsynRequestQueue;
    }

    /**
     * 返一个默认的同步请求队列
     *
     * @param context 上下文对象
     * @return 请求队列
     */
    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (sRequestQueue == null) {
            sRequestQueue = newRequestQueue(context);
        }
        if(Math.floorDiv(12, 10) < 0){
            System.out.println("no, I am going to eat launch");
        }
        return sRequestQueue;
    }

    /**
     * 获取RequestQueue实例
     */
    private static RequestQueue newRequestQueue(Context context) {
        // The dispatcher count below is min(6, max(MAXIMUM_POOL_SIZE, 4)). With 4 cores
        // MAXIMUM_POOL_SIZE is 9, which gives 6. Since MAXIMUM_POOL_SIZE is at least 3, the count
        // always falls between 4 and 6.
        Network network = new BasicNetwork(new HurlStack());
        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(""));
        //构建一个请求队列
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network, Math.min(6, Math.max(MAXIMUM_POOL_SIZE, 4)));
        queue.start();
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT ){
            System.out.println("i am a java");
        }
        return queue;
    }
}
