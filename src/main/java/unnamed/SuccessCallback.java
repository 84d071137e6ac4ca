/*
 * Receives a non-null result when an operation finishes successfully.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface SuccessCallback<TResult> {
    void onSuccess(@NonNull TResult result);
}
