/*
 * Declares a contract with stop and start callbacks for implementers.
 */
package unnamed

interface Lifecycle2 {
    fun onStop()

    fun onStart()
}
