/*
 * Holds a settable Resolver and answers class lookups by delegating to it. setResolver must be
 * called before resolveClass or getResolver; until then, getResolver passes the null field case to
 * Intrinsics.throwUninitializedPropertyAccessException.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ResolverHolder implements ResolverProvider {
    public Resolver resolver;

    @NotNull
    public final Resolver getResolver() {
        Resolver value = this.resolver;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("resolver");
        }

        return value;
    }

    @Override
    @Nullable
    public ClassDescriptor resolveClass(@NotNull JavaClassType javaClass) {
        Intrinsics.checkNotNullParameter(javaClass, "javaClass");
        // Checks javaClass for null first, then goes through getResolver so the same uninitialized
        // check applies.
        return this.getResolver().resolve(javaClass);
    }

    public final void setResolver(@NotNull Resolver resolver) {
        Intrinsics.checkNotNullParameter(resolver, "<set-?>");
        this.resolver = resolver;
    }
}
