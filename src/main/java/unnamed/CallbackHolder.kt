/*
 * Holds one optional no-argument callback, and invokeCallback does nothing while it is null.
 */
package unnamed

object CallbackHolder {
    var callback: Function0<Unit>? = null

    fun invokeCallback() {
        callback?.invoke()
    }
}
