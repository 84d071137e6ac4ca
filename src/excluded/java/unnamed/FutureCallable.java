package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;

/**
 * A callable interface suitable for returning a {@link FutureResult}.
 */
@Beta
@GwtCompatible
public interface FutureCallable<V> {
    FutureResult<V> call() throws Exception;
}
