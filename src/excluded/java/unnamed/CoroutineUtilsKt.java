/*
 * Helpers that wrap coroutine continuations. intercepted reuses a continuation that is already
 * cached when it can, and the two dispatch helpers wrap a context or a disposable in a task that
 * they give to the continuation's dispatch.
 */
package unnamed;

import kotlinx.coroutines.InternalCoroutinesApi;

import org.jetbrains.annotations.NotNull;

/**
 * 协程相关工具方法
 */
public final class CoroutineUtilsKt {
    @NotNull
    public static final <T> ResumeContinuation<T> intercepted(@NotNull Continuation<? super T> continuation) {
        if (!(continuation instanceof ContinuationHolder)) {
            return new ResumeContinuation<T>(continuation, 2);
        }
        ResumeContinuation<T> cInter = ((ContinuationHolder) continuation).getCachedValue();
        if (cInter != null) {
            if (!cInter.isReusable()) {
                cInter = null;
            }
            if (cInter != null) {
                return cInter;
            }
        }
        return new ResumeContinuation<T>(continuation, 2);
    }

    public static final void dispatchOn(@NotNull CancellableContinuation<?> continuation, @NotNull CoroutineContext coroutineContext) {
        // The context is kept inside a DispatchTask so that the continuation runs it through its
        // own dispatch.
        DispatchTask block = new DispatchTask(coroutineContext);
        continuation.dispatch(block);
    }

    @InternalCoroutinesApi
    public static final void disposeOn(@NotNull CancellableContinuation<?> continuation, @NotNull Disposable2 disposable) {
        // disposeOn works like dispatchOn, except that the block handed to dispatch is a
        // DisposeHandler wrapping the disposable.
        DisposeHandler handler = new DisposeHandler(disposable);
        continuation.dispatch(handler);
    }
}
