/*
 * Static helpers that box objects into WrappedValue, reusing shared instances for null and
 * Boolean.TRUE so those cases allocate nothing new.
 */
package unnamed;

public final class ValueWrapper {
    public static final WrappedValue EMPTY;
    public static final Label REHASH_KEY;
    public static final WrappedValue TRUE_VALUE;
    public static final WrappedValue wrapValue(Object value) {
        return wrap(value);
    }
    public static final Void throwNow() {
        return fail();
    }
    public static final Label getRehashKey() {
        return REHASH_KEY;
    }

    /**
     * Declared to return Void so callers can write return fail(); it always throws.
     */
    public static final Void fail() {
        throw new UnsupportedOperationException("not implemented");
    }

    public static final WrappedValue wrap(Object value) {
        // Null maps to EMPTY and a value equal to Boolean.TRUE maps to TRUE_VALUE; any other
        // object, including Boolean.FALSE, gets a fresh wrapper.
        return value == null ? EMPTY : Intrinsics.areEqual(value, Boolean.TRUE) ? TRUE_VALUE : new WrappedValue(value);
    }

    static {
        REHASH_KEY = new Label("REHASH");
        EMPTY = new WrappedValue(null);
        TRUE_VALUE = new WrappedValue(Boolean.TRUE);
    }
}
