package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe;
import kotlin.reflect.jvm.internal.impl.name.Name;

public final class FqNameUtilsKt {

    /**
     * Constructs a safe fully-qualified name as a child of `this` name.
     *
     * @param name the name of the child
     * @return the created FqName
     */
    public static final FqName childSafeAlias(FqNameUnsafe $this$childSafe, String name) {
        return childSafe($this$childSafe, name);
    }

    public static final FqName childSafe(FqNameUnsafe $this$childSafe, String name) {
        FqName fqName = $this$childSafe.child(Name.identifier(name)).toSafe();
        Intrinsics.checkNotNullExpressionValue(fqName, "child(Name.identifier(name)).toSafe()");
        return fqName;
    }

    /**
     * Constructs a fully-qualified name as a child of `this` name.
     *
     * @param name the name of the child
     * @return the created FqName
     */
    public static final FqName childUnsafeAlias(FqName $this$childUnsafe, String name) {
        return childUnsafe($this$childUnsafe, name);
    }

    public static final FqName childUnsafe(FqName $this$childUnsafe, String name) {
        FqName fqName = $this$childUnsafe.child(Name.identifier(name));
        Intrinsics.checkNotNullExpressionValue(fqName, "child(Name.identifier(name))");
        return fqName;
    }
}
