/*
 * Job node attached to an AdItem2 that forwards the job's completion cause to a stored handler.
 * invoke receives the cause as an untyped argument, casts it to Throwable and passes it to
 * onCompleted, which calls the handler and then returns Unit.INSTANCE.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InvokeOnCompletion extends JobNode<AdItem2> {
    public final Callback2<Throwable, Unit> handler;

    public InvokeOnCompletion(@NotNull AdItem2 job, @NotNull Callback2<? super Throwable, Unit> handler) {
        super(job);
        // The cast drops the wildcard so the handler can be called directly with a Throwable.
        this.handler = (Callback2<Throwable, Unit>) handler;
    }

    @Override
    public Object invoke(Object obj) {
        onCompleted((Throwable) obj);
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public String toString() {
        return "InvokeOnCompletion[" + DebugUtils.getClassSimpleName(InvokeOnCompletion.this) + "@" + DebugUtils.getHexAddress(InvokeOnCompletion.this) + "]";
    }

    @Override
    public void onCompleted(@Nullable Throwable cause) {
        this.handler.invoke(cause);
    }
}
