/*
 * Interface, extending BaseDescriptorHolder, that supplies a non-null MemberScope, QualifiedName
 * and ModuleHandle.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

import org.jetbrains.annotations.NotNull;

public interface MemberScopeProvider extends BaseDescriptorHolder {
    @NotNull
    MemberScope getMemberScope();

    @NotNull
    QualifiedName getDescriptor();

    @NotNull
    ModuleHandle getSignature();
}
