/*
 * Declares no members; all behavior comes from the CacheListener interface itself.
 */
package unnamed;

public final class NoopCacheListener implements CacheListener {
}
