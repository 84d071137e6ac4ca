package unnamed

import kotlin.SinceKotlin
import kotlin.internal.HidesMembers

/**
 * Appends [exception] to the suppressed exceptions of this throwable,
 * unless it is this very throwable.
 */
@SinceKotlin("1.1")
@HidesMembers
public fun Throwable.addSuppressed(exception: Throwable) {
    if (this !== exception) PlatformSupport.implementation.addSuppressed(this, exception)
}
