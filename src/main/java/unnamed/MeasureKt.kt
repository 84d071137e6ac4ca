/*
 * Runs a block between onStart and onStop on a Lifecycle2 receiver.
 */
package unnamed

inline fun Lifecycle2.measure(block: () -> Unit) {
    onStart()
    block()
    onStop()
}
