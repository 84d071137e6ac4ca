/*
 * Obtains a device fingerprint string from TDRisk both synchronously and asynchronously, keeps the
 * latest results in static fields, and hands a fingerprint to listeners. init runs its work on a
 * global worker thread: it initializes the SDK and registers a callback whose result is stored in
 * memoryResult, persisted, uploaded and passed to publish. It then makes a synchronous call whose
 * result goes to syncResult and notifyListeners. requestBlackBox answers a listener at once from
 * memory or from a persisted copy under a week old, or queues it until a fingerprint arrives or a
 * stored delay runs out. All state is static and is shared between the caller's thread and worker
 * threads.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import cn.tongdun.mobrisk.TDRisk;
import cn.tongdun.mobrisk.TDRiskCallback;

import com.blankj.utilcode.util.ToastUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * ============================================================================
 * BlackBoxManager
 * ============================================================================
 * 设备指纹（BlackBox）管理
 **/
public class BlackBoxManager {

    // region 日志
    public static final String logTag = StringDecoder.decode("");
    // endregion

    // region 计时
    public static long startElapsed = SystemClock.elapsedRealtime();
    // endregion

    // region 数据缓存与分发
    // 最近一次内存回调结果：Pair：first=blackBox，second=type(1=同步,0=异步)
    public static Pair<String, Integer> memoryResult;
    // 最近一次内存同步结果：Pair：first=blackBox，second=type(1=同步,0=异步)
    public static Pair<String, Integer> syncResult;
    /**
     * Listeners waiting for a fingerprint, emptied after each batch delivery. Copy-on-write lets
     * the dispatch loops iterate while requestBlackBox adds to the list from another thread.
     */
    public static final List<BlackBoxListener> pendingListeners = new CopyOnWriteArrayList<>();
    /**
     * The value most recently handed to listeners, written by every delivery path in this class.
     */
    public static String lastBlackBox;
    /**
     * Becomes true once a batch has been delivered or a listener answered directly.
     * requestBlackBox sets it back to false on each call so that a new queued listener can be
     * served.
     */
    public static final AtomicBoolean isDispatching = new AtomicBoolean(false);
    /**
     * Set by the first pass through notifyListeners so that later passes skip reportStart.
     */
    public static final AtomicBoolean isFinished = new AtomicBoolean(false);
    // endregion

    public interface BlackBoxListener {
        /**
         * The argument may be empty: requestBlackBox calls this with an empty string when nothing
         * is cached and the stored delay is 0.
         */
        void onResult(String blackBox);
    }

    /**
     * 初始化，发起两种 BlackBox 获取
     * 1. 同步接口 TDRisk.getBlackBox()
     * 2. 异步获取，采用TDRisk.getBlackBox(TDRiskCallback callback)
     *
     * @param application 上下文
     */
    public static void init(final Context application) {
        final long startTime = System.currentTimeMillis();
        StringDecoder.decode("");
        // Reset here so that every elapsed time reported later is measured from this init call
        // rather than from class loading.
        startElapsed = SystemClock.elapsedRealtime();
        //init
        final TDRisk.Builder builder = new TDRisk.Builder()
                .partnerCode(StringDecoder.decode(""))
                .appKey(StringDecoder.decode(""))
                .country(TDRisk.COUNTRY_CN)
                .disableInstallPackageList()
                .disableSensor();

        // blackBox 请求及结果上传交给 TaskExecutor 执行
        ThreadUtils.runInGlobalWorkThread(() -> {
            // The builder is assembled on the caller's thread, but SDK initialization and both
            // fetches run here, so init returns without waiting for them.
            final long initStartTime = System.currentTimeMillis();
            try {
                // Initialization failures are caught and printed, and both fetches below still run
                // afterwards.
                TDRisk.initWithOptions(application, builder);
            } catch (Exception e) {
                if (AppBootstrap.isDebugSession()) {
                    ToastUtils.showLong(StringDecoder.decode(""));
                }
                StringDecoder.decode("");
                e.printStackTrace();
            }

            // 异步获取，采用TDRisk.getBlackBox(TDRiskCallback callback)
            TDRisk.getBlackBox(new TDRiskCallback() {
                @Override
                public void onEvent(String blackBox) {
                    long xx = System.currentTimeMillis();
                    StringDecoder.decode("");
                    final String msg = StringDecoder.decode("") + (SystemClock.elapsedRealtime() - startElapsed) + StringDecoder.decode("") + blackBox;
                    // Stored with type 0 even when the string is empty. From then on,
                    // getCachedBlackBox returns this value instead of syncResult.
                    memoryResult = new Pair<>(blackBox, 0);
                    publish(blackBox, 0, startElapsed);
                    // Only non-empty values are persisted along with their save time, which
                    // requestBlackBox later checks against a seven-day window.
                    if (!TextUtils.isEmpty(blackBox)) {
                        MmkvStore.saveStringAndTime(blackBox);
                    }
                    // The upload runs whether or not the value is empty.
                    new BlackBoxUploader(application).upload(blackBox, null, null);
                    long cost = System.currentTimeMillis() - xx;
                    if (cost > 1710127229401L) {
                        System.out.println(cost + "");
                    }
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }
            });

            // 同步请求
            try {
                // The synchronous result is stored with type 1 and goes straight to
                // notifyListeners, without passing through publish.
                String blackBoxSync = TDRisk.getBlackBox();
                final String msg = StringDecoder.decode("") + (SystemClock.elapsedRealtime() - startElapsed) + StringDecoder.decode("") + blackBoxSync;
                syncResult = new Pair<>(blackBoxSync, 1);
                notifyListeners(blackBoxSync, 1, startElapsed);
            } catch (Exception e) {
                // If the synchronous fetch throws, syncResult keeps its earlier value.
                e.printStackTrace();
            }
            long time = System.currentTimeMillis() - initStartTime;
            if (time > 1710127229402L) {
                System.out.println(time + "");
            }
        });
        StringDecoder.decode("");
        long finalCostTime = System.currentTimeMillis() - startTime;
        if (finalCostTime > 1710127229402L) {
            System.out.println(finalCostTime + "");
        }
    }

    /**
     * Posts the work to a worker thread. Queued listeners get data only when it is non-empty, at
     * least one listener is waiting, and no delivery has happened since requestBlackBox last reset
     * isDispatching. For example, if the callback yields "abc" 800 ms after init while two
     * listeners are queued, both get "abc", the queue is cleared, and a success report with type
     * -1 and elapsed 800 is sent.
     */
    public static void notifyListeners(final String data, final int additionalData, final long startTime) {
        long x = System.currentTimeMillis();
        ThreadUtils.runInGlobalWorkThread(() -> {
            long xx = System.currentTimeMillis();
            // 请求完成后续处理、数据通知
            if (!TextUtils.isEmpty(data) && pendingListeners.size() > 0 && !isDispatching.get()) {
                isDispatching.set(true);
                lastBlackBox = data;
                for (BlackBoxListener listener : pendingListeners) {
                    listener.onResult(data);
                }

                pendingListeners.clear();
                BlackBoxReporter.report(!TextUtils.isEmpty(data), -1, SystemClock.elapsedRealtime() - startTime);
                final String dispatchMsg = StringDecoder.decode("") + data + StringDecoder.decode("") + additionalData;
            }
            // blackBox 启动结果仅首次上报
            if (isFinished.get()) {
                long cost = System.currentTimeMillis() - xx;
                if (cost > 1710127229402L) {
                    System.out.println(cost + "");
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return;
            }
            // Reached on the first pass even when data is empty. reportStart gets false, the
            // elapsed time and the source type (0 callback, 1 synchronous) of whichever result
            // came first.
            isFinished.set(true);
            BlackBoxReporter.reportStart(false, SystemClock.elapsedRealtime() - startTime, additionalData);

            long cost = System.currentTimeMillis() - xx;
            if (cost > 1710127229402L) {
                System.out.println(cost + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        });
        long cost = System.currentTimeMillis() - x;
        if (cost > 1710127229402L) {
            System.out.println(cost + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    // region 外部数据获取入口
    public static void recordTimestamp(long timestamp) {
        long aa = System.currentTimeMillis();
        final String msg = StringDecoder.decode("") + timestamp;
        // Persists the value that requestBlackBox reads back through readLongValue as its wait in
        // milliseconds; 0 means a listener is answered at once.
        MmkvStore.saveLongValue(timestamp);
        long cost = System.currentTimeMillis() - aa;
        if (cost > 1710127229402L) {
            System.out.println(cost + "");
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Checks memoryResult first, then syncResult, and returns an empty string when neither is set.
     * memoryResult wins whenever it is set, whatever its string holds, and each hit reports
     * success with that result's type.
     */
    public static String getCachedBlackBox() {
        long start = System.currentTimeMillis();
        if (memoryResult != null) {
            // 已有成功数据、直接上报
            BlackBoxReporter.report(true, memoryResult.second, SystemClock.elapsedRealtime() - startElapsed);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710127229402L) {
                System.out.println(cost + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return memoryResult.first;
        } else if (syncResult != null) {
            // 已有成功数据、直接上报
            BlackBoxReporter.report(true, syncResult.second, SystemClock.elapsedRealtime() - startElapsed);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710127229402L) {
                System.out.println(cost + "");
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return syncResult.first;
        }
        // Nothing in memory, so no report is sent.
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710127229402L) {
            System.out.println(cost + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return "";
    }

    public static void requestBlackBox(BlackBoxListener listener) {
        long start = System.currentTimeMillis();
        final String requestMsg = StringDecoder.decode("") + listener;
        // Clearing the flag lets this request trigger a fresh delivery from notifyListeners or
        // from the delayed task below.
        isDispatching.set(false);
        // A null listener sets the flag back to true and returns, which stops notifyListeners from
        // delivering until the next call.
        if (listener == null) {
            isDispatching.set(true);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710127229402L) {
                System.out.println(cost + "");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        // Memory is tried first; the persisted copy is read only when memory yields an empty
        // string.
        String localCache = getCachedBlackBox();
        if (TextUtils.isEmpty(localCache)) {
            long currentTime = System.currentTimeMillis();
            // The persisted copy is used only if it was saved less than 604,800,000 ms ago. A copy
            // saved three days earlier is 259,200,000 ms old, so it is read back.
            long mmkvTime = MmkvStore.readTimeValue();
            // 本地缓存未超过一周则使用本地缓存
            if (currentTime - mmkvTime < 1000L * 60 * 60 * 24 * 7) {
                localCache = MmkvStore.readStringValue();
                final String cacheMsg = StringDecoder.decode("") + localCache;
            } else {
                StringDecoder.decode("");
            }
        }
        //获取时间延迟
        long time = MmkvStore.readLongValue();
        final String timeMsg = StringDecoder.decode("") + time;
        // The listener is answered directly when a value exists or the delay is 0. In the second
        // case it can receive an empty string. The report uses type -1.
        if (!TextUtils.isEmpty(localCache) || time == 0) {
            // 已有数据或无需等待，直接回调
            isDispatching.set(true);
            lastBlackBox = localCache;
            listener.onResult(localCache);
            BlackBoxReporter.report(!TextUtils.isEmpty(localCache), -1, SystemClock.elapsedRealtime() - startElapsed);
            final String resultMsg = StringDecoder.decode("") + localCache;
        } else {
            // 等待延迟结束时回调
            pendingListeners.add(listener);
            // The listener is queued and this task runs after time ms. It delivers only if nothing
            // has been delivered meanwhile and the queue is not empty. For example, with time 3000
            // and a callback at 1200 ms, notifyListeners has already served the queue, so the task
            // does nothing.
            ThreadUtils.runInGlobalWorkThreadDelay(() -> {
                long ts = System.currentTimeMillis();
                if (!isDispatching.get() && pendingListeners.size() >= 1) {
                    ThreadUtils.runInGlobalWorkThread(() -> {
                        long tz = System.currentTimeMillis();
                        isDispatching.set(true);
                        // Re-read at delivery time, so listeners get whatever memory holds then,
                        // which may be an empty string.
                        final String blackBox = getCachedBlackBox();
                        lastBlackBox = blackBox;
                        for (BlackBoxListener singleListener : pendingListeners) {
                            singleListener.onResult(blackBox);
                        }
                        final String dispatchMsg = StringDecoder.decode("") + blackBox + StringDecoder.decode("") + pendingListeners.size();
                        pendingListeners.clear();
                        BlackBoxReporter.report(!TextUtils.isEmpty(blackBox), -1, SystemClock.elapsedRealtime() - startElapsed);
                        long serialCost = System.currentTimeMillis() - tz;
                        if (serialCost > 1710127229402L) {
                            System.out.println(serialCost + "");
                        }
                        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    });
                }
                long delayedCost = System.currentTimeMillis() - ts;
                if (delayedCost > 1710127229402L) {
                    System.out.println(delayedCost + "");
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }, time);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710127229402L) {
            System.out.println(cost + "");
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
    // endregion

    public static void publish(final String data, final int additionalData, final long startTime) {
        long start = System.currentTimeMillis();
        // The asynchronous callback path reaches notifyListeners through this method, with the
        // same three arguments.
        notifyListeners(data, additionalData, startTime);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710127229402L) {
            System.out.println(cost + "");
        }
        for (int i = 0; i < 10; i++) {}
    }
}
