/*
 * Provides small helpers for state flows. There are two sentinel labels, and a buffer operator
 * that returns the source itself when the requested buffering would not change it and otherwise
 * fuses it. A factory stores null as NullValue.NULL, and an atomic integer add retries
 * compare-and-set until it succeeds.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.StateFlowImpl;

import org.jetbrains.annotations.NotNull;

public final class StateFlowSupport {
    public static final Label NONE = new Label("NONE");
    public static final Label PENDING = new Label("PENDING");

    @NotNull
    public static final <T> CacheListener<T> buffer(@NotNull StateSource<? extends T> source, @NotNull CoroutineContext context, int capacity, @NotNull BufferOverflow overflow) {
        // Capacity -1 is rejected only when assertions are enabled; otherwise it reaches fuse.
        if (DebugFlags.isAssertionsEnabled() && capacity == -1) {
            throw new AssertionError();
        }
        // Capacity 0 or 1, or -2, combined with DROP_OLDEST returns the source cast as is. For
        // example, capacity 1 returns the source, while capacity 2 or another overflow mode goes
        // to fuse.
        if ((capacity >= 0 && 1 >= capacity || capacity == -2) && overflow == BufferOverflow.DROP_OLDEST) {
            return (CacheListener<T>) source;
        }
        return FlowFusion.fuse(source, context, capacity, overflow);
    }

    public static final Label getNONE() {
        return NONE;
    }

    public static final Label getPENDING() {
        return PENDING;
    }

    @NotNull
    public static final <T> MutableStateHolder<T> mutableStateHolder(T t) {
        // Null is replaced by the NullValue.NULL marker.
        return new StateFlowImpl<>(t == null ? NullValue.NULL : t);
    }

    public static final void addValue(@NotNull MutableStateHolder<Integer> stateHolder, int i) {
        int current;
        // The value is re-read and the CAS retried until no concurrent write intervenes. For
        // example, 5 plus 3 tries 5→8; if another thread wrote 6 first, the next try is 6→9. The
        // int sum wraps on overflow.
        do {
            current = ((Number) stateHolder.getValue()).intValue();
        } while (!stateHolder.compareAndSet(current, current + i));
    }
}
