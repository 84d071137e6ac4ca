/*
 * Final, empty implementation of CacheListener that declares no members of its own.
 */
package unnamed;

public final class PlaceholderImpl implements CacheListener {
}
