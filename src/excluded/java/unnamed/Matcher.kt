/*
 * Declares a chainable matcher whose next() yields a following matcher or null.
 */
package unnamed

interface Matcher {

    class MatchWrapper(
        val matcher: Matcher
    )

    val pattern: MatchRange

    val names: List<String>

    fun asWrapper(): MatchWrapper {
        return MatchWrapper(this)
    }

    fun next(): Matcher?
}
