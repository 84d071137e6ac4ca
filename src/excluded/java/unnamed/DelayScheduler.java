/*
 * Declares a scheduler that either resumes a waiting continuation after a time or runs a task
 * after a delay and returns a disposable handle; the nested delegate forwards a timeout request,
 * with its delay, task and context unchanged, to the shared main dispatchers instance rather than
 * to the scheduler it is given.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.InternalCoroutinesApi;

import org.jetbrains.annotations.NotNull;

/**
 * 延迟调度接口
 */
@InternalCoroutinesApi
public interface DelayScheduler {

    /**
     * 延迟后通过传入的 continuation 恢复调度
     */
    void scheduleResume(long time, @NotNull DelayContinuation<? super VoidValue> block);

    /**
     * 定时调度任务
     */
    @NotNull
    Disposable2 scheduleTimeout(long delay, @NotNull Runnable task, @NotNull CoroutineContext context);

    /**
     * Delegates scheduling to the default scheduler.
     */
    final class DelayDelegate {
        @NotNull
        public static Disposable2 scheduleTimeout(@NotNull DelayScheduler delayScheduler, long delay, @NotNull Runnable task, @NotNull CoroutineContext context) {
            return MainDispatchers.getInstance().scheduleTimeout(delay, task, context);
        }
    }
}
