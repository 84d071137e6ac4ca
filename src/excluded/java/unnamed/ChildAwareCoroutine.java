/*
 * Coroutine that treats a ChildCancelledException from the flow library as already handled and
 * returns true. Every other exception is passed to handleParentException, and its result is
 * returned.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.internal.ChildCancelledException;

import org.jetbrains.annotations.NotNull;

public final class ChildAwareCoroutine<T> extends BaseCoroutine<T> {

    public ChildAwareCoroutine(@NotNull CoroutineContext context,
                               @NotNull CoroutineResumer<? super T> uCont) {
        super(context, uCont);
    }

    @Override
    public boolean handleException(@NotNull Throwable exception) {
        if (exception instanceof ChildCancelledException) {
            return true;
        }
        return handleParentException(exception);
    }
}
