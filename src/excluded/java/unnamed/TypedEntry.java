/*
 * Callable member narrowed to expose a non-null KotlinType and Value.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface TypedEntry extends CallableMember {
    @NotNull
    KotlinType getType();

    @Override
    @NotNull
    Value getValue();
}
