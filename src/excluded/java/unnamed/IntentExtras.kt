/*
 * Packs pairs into a fresh Bundle via putPair and adds it to this intent's extras.
 */
package unnamed

import android.content.Intent
import android.os.Bundle

fun Intent.withExtras(vararg pairs: Pair<String, Any?>) = apply {
    val bundle = Bundle()
    for (pair in pairs) {
        putPair(bundle, pair)
    }
    putExtras(bundle)
}
