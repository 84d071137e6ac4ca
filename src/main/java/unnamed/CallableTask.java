/*
 * Runs a Callable and settles a Completer with its result; checked and runtime exceptions pass
 * through unchanged, while Errors and other Throwables are first wrapped in a RuntimeException.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import java.util.concurrent.Callable;

public final class CallableTask implements Runnable {
    public final Completer completer;
    public final Callable callable;

    public CallableTask(Completer completer, Callable callable) {
        this.completer = completer;
        this.callable = callable;
    }

    @Override
    public final void run() {
        try {
            completer.set(callable.call());
        } catch (Exception e) {
            completer.setException(e);
        } catch (Throwable t) {
            completer.setException(new RuntimeException(t));
        }
    }
}
