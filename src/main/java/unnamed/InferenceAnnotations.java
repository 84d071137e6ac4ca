/*
 * Holds a singleton and a set of two fully qualified annotation names, kotlin.internal.NoInfer and
 * kotlin.internal.Exact. The set is built once in the static initializer, and getAnnotations
 * returns that same set on every call.
 */
package unnamed;

import kotlin.collections.SetsKt;
import kotlin.reflect.jvm.internal.impl.name.FqName;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class InferenceAnnotations {

    @NotNull
    public static final InferenceAnnotations INSTANCE = new InferenceAnnotations();

    @NotNull
    public static final Set<FqName> annotations;

    static {

        annotations = SetsKt.setOf(new FqName[]{new FqName("kotlin.internal.NoInfer"), new FqName("kotlin.internal.Exact")});

    }

    @NotNull
    public final Set<FqName> getAnnotations() {
        return annotations;
    }
}
