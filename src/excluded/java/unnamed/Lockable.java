/*
 * Declares a lock/unlock contract plus a shared LockFactory that picks a lock implementation from
 * the callbacks supplied.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Lockable {
    @NotNull
    LockFactory factory = LockFactory.INSTANCE;
    void lock();
    void unlock();

    public static final class LockFactory {

        public static final LockFactory INSTANCE = new LockFactory();

        @NotNull
        public final NoOpLock create(@Nullable Runnable onLock,
                @Nullable Callback2<? super InterruptedException, CallbackResult> onInterrupted) {
            // A RunnableLockImpl is built only when both callbacks are non-null; if either one is
            // null, the caller gets a NoOpLock.
            return onLock != null && onInterrupted != null
                    ? new RunnableLockImpl(onLock, onInterrupted)
                    : new NoOpLock(null, 1, null);
        }
    }
}
