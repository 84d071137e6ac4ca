/*
 * Resumes a stored continuation with an unwrapped result while the continuation's coroutine
 * context is installed on the current thread, then restores the thread's previous context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.internal.ThreadContextKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ThreadContextResumer<T> extends BaseCoroutine<T> {
    public ThreadContextResumer(@NotNull CoroutineContext context, @NotNull Continuation<? super T> continuation) {
        super(context, continuation);
    }

    @Override
    public void run(@Nullable Object invokeResult) {
        Object result = ResultUnwrapper.unwrap(invokeResult, this.continuation);
        CoroutineContext context = this.continuation.getContext();
        Object oldState = ThreadContextKt.updateThreadContext(context, null);
        try {
            this.continuation.resumeWith(result);
            Unit unit = Unit.INSTANCE;
        } finally {
            // Runs in finally so the thread gets its old context back even when resumeWith throws.
            ThreadContextKt.restoreThreadContext(context, oldState);
        }
    }
}
