/*
 * Implements Contract without adding any members of its own.
 */
package unnamed;

public final class DefaultListenerImpl implements Contract {
}
