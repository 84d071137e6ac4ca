/*
 * Describes a callable declaration that carries annotations and can be copied. It exposes its
 * return type, its type, receiver, owner and value parameters, and the members it overrides. It
 * supports visitor dispatch and reports whether it is a suspend function.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CallableMember extends DeclarationElement, AnnotatedElement, CopyableElement<CallableMember> {
    @Nullable
    TypeReference getReturnType();

    @NotNull
    List<TypeParameter> getTypeParameters();

    @Nullable
    ReceiverParameter getReceiverParameter();

    @Nullable
    ReceiverParameter getOwnerParameter();

    @NotNull
    List<ValueParameter> getValueParameters();

    @Nullable
    <V> V accept(Visitor<V> visitor);

    @NotNull
    Collection<? extends CallableMember> getOverriddenDescriptors();

    @NotNull
    CallableMember copy();

    boolean isSuspend();

    interface Visitor<V> {}
}
