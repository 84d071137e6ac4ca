package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * A callable interface suitable for returning a {@link FutureResult}.
 */
@Beta
@GwtCompatible
public interface FutureCallable<V> {
    ListenableFuture<V> call() throws Exception;
}
