package unnamed;

import androidx.annotation.RecentlyNonNull;

public interface SuccessCallback<TResult> {
    void onSuccess(@RecentlyNonNull TResult result);
}
