/*
 * A coroutine that shares its continuation's context and, when run as a Runnable, ends itself by
 * passing a timeout cancellation exception built from its limit to onTimeout.
 */
package unnamed;

import kotlin.jvm.JvmField;

import kotlinx.coroutines.TimeoutKt;

import org.jetbrains.annotations.NotNull;

public final class TimeoutCoroutine<U, T extends U> extends BaseCoroutine<T> implements Runnable {
    @JvmField
    public final long timeMillis;

    public TimeoutCoroutine(
            long timeMillis, @NotNull Continuation<? super U> uContinuation) {
        super(uContinuation.getContext(), uContinuation);
        this.timeMillis = timeMillis;
    }

    @Override
    public void run() {
        onTimeout(TimeoutKt.TimeoutCancellationException(timeMillis, this));
    }

    @Override
    @NotNull
    public String debugName() {
        // With a 500 ms limit, the base name gains the suffix "(timeMillis=500)".
        return super.debugName() + "(timeMillis=" + timeMillis + ")";
    }
}
