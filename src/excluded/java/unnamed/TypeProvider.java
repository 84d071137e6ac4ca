package unnamed;

/**
 * Supplies a type together with its parent provider and type arguments.
 */
public interface TypeProvider {
    /**
     * Gets the provided type.
     *
     * @return a {@link Class} representing the type.
     */
    Class<?> getType();

    /**
     * Gets the parent type provider.
     *
     * @return the parent {@link TypeProvider}.
     */
    TypeProvider getParent();

    /**
     * Gets the type parameters.
     *
     * @return an array of {@link TypeArgument} objects.
     */
    TypeArgument[] getTypeParameters();
}
