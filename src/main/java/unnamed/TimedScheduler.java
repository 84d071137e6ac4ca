/*
 * Abstracts timing and thread control so callers can wrap runnables, read the next time, schedule
 * windows and unpark threads.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface TimedScheduler {
    @NotNull
    Runnable wrap(@NotNull Runnable runnable);

    void prepare();

    void stop();

    void attachThread(@NotNull Thread thread);

    void flush();

    long nextTime();

    void schedule(@NotNull Object window, long time);

    void unpark();
}
