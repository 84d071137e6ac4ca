package unnamed

import android.util.Log

/** A hidden string in a Kotlin file: its payload is gone, so the string is handed back unchanged. */
fun String.encode(): String = this

/** Writes the string to the debug log. */
val String.d: Unit
    get() {
        Log.d("unnamed", this)
    }
