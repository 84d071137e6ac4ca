/*
 * Declares an open subclass of BaseWrapper that adds no members of its own.
 */
package unnamed

open class PlaceholderSurface : BaseWrapper()
