/*
 * Base for runnables that carry their own delay and coroutine dispatcher; @JvmField exposes both
 * as plain public fields, and the no-argument constructor uses a delay of 0 with
 * DispatcherHolder.INSTANCE.
 */
package unnamed;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public abstract class DelayedTask implements Runnable {
    @JvmField
    public long delay;
    @JvmField
    @NotNull
    public CoroutineDispatcher dispatcher;

    public DelayedTask(long delay, @NotNull CoroutineDispatcher dispatcher) {
        this.delay = delay;
        this.dispatcher = dispatcher;
    }

    //    default constructor
    public DelayedTask() {
        this(0, DispatcherHolder.INSTANCE);
    }
}
