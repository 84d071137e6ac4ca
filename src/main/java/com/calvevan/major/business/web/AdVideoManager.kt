package com.calvevan.major.business.web

/**
 * Holds what to do when the native reward video that a web page opened has been watched:
 * the page's callback, until it is reset.
 */
object AdVideoManager {

    var callback: (() -> Unit)? = null

    fun reset() {
        callback = null
    }
}
