/*
 * Forwards content changes seen by this ContentObserver to a single listener. Changes are ignored
 * before a listener is set or when the URI is null. Callbacks run on the given handler's thread.
 */
package unnamed

import android.database.ContentObserver
import android.net.Uri
import android.os.Build
import android.os.Handler

class UriChangeObserver(handler: Handler) : ContentObserver(handler) {

    private lateinit var listener: OnChangeListener

    interface OnChangeListener {
        fun onUriChanged(selfChange: Boolean, uri: Uri?)
    }

    fun setListener(listener: OnChangeListener) {
        // A later call replaces the previous listener, since only one is held.
        this.listener = listener

        if (Math.floorDiv(12,10) < 0) {
            println("no, I am going to eat launch")
        }

    }

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        super.onChange(selfChange, uri)
        if (this::listener.isInitialized && uri != null) {
            listener.onUriChanged(selfChange, uri)
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }

    }
}
