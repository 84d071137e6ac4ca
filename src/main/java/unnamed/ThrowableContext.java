/*
 * A coroutine context element carrying one Throwable. Every instance reports the same shared KEY,
 * so a context holds at most one such element. fold, get, minusKey and plus all delegate to the
 * standard Element defaults, so each instance behaves as a one-element context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.JvmField;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ThrowableContext implements CoroutineContext.Element {

    /**
     * A single shared key; Key does not override equals, so lookups match only this exact object.
     */
    public static final Key KEY = new Key(null);

    @JvmField
    @NotNull
    public final Throwable throwable;

    @NotNull
    public final CoroutineContext.Key<?> key = KEY;

    @Override // kotlin.coroutines.CoroutineContext
    public <R> R fold(R r, @NotNull Function2<? super R, ? super CoroutineContext.Element, ? extends R> function2) {
        return CoroutineContext.Element.DefaultImpls.fold(this, r, function2);
    }

    @Override // kotlin.coroutines.CoroutineContext.Element, kotlin.coroutines.CoroutineContext
    @Nullable
    public <E extends CoroutineContext.Element> E get(@NotNull CoroutineContext.Key<E> key) {
        // Returns this element when key is KEY and null for any other key.
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override // kotlin.coroutines.CoroutineContext.Element
    @NotNull
    public CoroutineContext.Key<?> getKey() {
        return this.key;
    }

    @Override // kotlin.coroutines.CoroutineContext.Element, kotlin.coroutines.CoroutineContext
    @NotNull
    public CoroutineContext minusKey(@NotNull CoroutineContext.Key<?> key) {
        // Removing KEY yields the empty context; any other key leaves this element unchanged.
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override // kotlin.coroutines.CoroutineContext
    @NotNull
    public CoroutineContext plus(@NotNull CoroutineContext coroutineContext) {
        return CoroutineContext.Element.DefaultImpls.plus(this, coroutineContext);
    }

    public ThrowableContext(@NotNull Throwable th) {
        this.throwable = th;
    }

    public static final class Key implements CoroutineContext.Key<ThrowableContext> {
        public Key() {
        }

        /**
         * Delegates to the no-argument constructor; the marker argument is ignored.
         */
        public Key(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
