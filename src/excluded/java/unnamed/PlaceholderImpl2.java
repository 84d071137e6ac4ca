/*
 * An empty final implementation of PlaceholderImpl that adds no members.
 */
package unnamed;

public final class PlaceholderImpl2 implements PlaceholderImpl {
}
