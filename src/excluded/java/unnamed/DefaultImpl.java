/*
 * Final, empty implementation of Contract that declares no members of its own.
 */
package unnamed;

public final class DefaultImpl implements Contract {
}
