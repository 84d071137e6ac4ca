/*
 * Final class implementing CacheListener without declaring any members.
 */
package unnamed;

public final class EmptyImageLoaderFactory implements CacheListener {
}
