/*
 * Pairs a nullable CoroutineNode reference with an int index, each exposed through a getter and a
 * setter.
 */
package unnamed;

import kotlinx.coroutines.InternalCoroutinesApi;

import org.jetbrains.annotations.Nullable;

@InternalCoroutinesApi
public interface ListenerNode {
    void setIndex(int i);

    @Nullable
    CoroutineNode<?> getNode();

    int getIndex();

    void setNode(@Nullable CoroutineNode<?> coroutineNode);
}
