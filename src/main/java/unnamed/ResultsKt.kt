@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

/**
 * Throws exception if the result is failure.
 */
@PublishedApi
@SinceKotlin("1.3")
internal fun throwOnFailure(value: Any?) {
    if (value is Result.Failure) throw value.exception
}

/**
 * Creates an instance of internal marker [Result.Failure] class.
 */
@PublishedApi
@SinceKotlin("1.3")
internal fun createFailure(exception: Throwable): Any {
    return Result.Failure(exception)
}
