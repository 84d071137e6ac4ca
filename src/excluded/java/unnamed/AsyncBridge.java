/*
 * Declares a bridge of asynchronous and caching helpers for implementations to supply. It covers
 * running a block asynchronously with tick and success callbacks, running one blocking, and
 * creating lazy holders, function-backed maps, caches and deferred results, with each method
 * fixing its type parameters per call.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AsyncBridge {
    /**
     * Only onTick may be null, while the block and the success callback are required.
     */
    @NotNull
    <T> AsyncResult<T> runAsync(
            @NotNull final Function0<? extends T> block,
            @Nullable final Callback2<? super Boolean, ? extends T> onTick,
            @NotNull final Callback2<? super T, Unit> onSuccess
    );

    <T> T runBlocking(@NotNull Function0<? extends T> block);

    @NotNull
    <K, V> MapHolder<K, V> fromFunction(@NotNull Callback2<? super K, ? extends V> function);

    @NotNull
    <T> LazyHolder<T> lazy(@NotNull Function0<? extends T> factory);

    @NotNull
    <T> AsyncResult<T> getOrDefault(@NotNull Function0<? extends T> block, @NotNull T defaultValue);

    @NotNull
    <K, V> KeyedValueHolder<K, V> createMapFrom(@NotNull Callback2<? super K, ? extends V> function);

    @NotNull
    <K, V> ValueMap<K, V> createCache();

    @NotNull
    <T> AsyncResult<T> asyncDeferred(@NotNull Function0<? extends T> block);

    @NotNull
    <K, V> KeyValueCache<K, V> createKeyValueCache();
}
