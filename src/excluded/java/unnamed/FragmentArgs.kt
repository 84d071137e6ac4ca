/*
 * Packs pairs into a fresh Bundle via putPair, replacing this fragment's arguments.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment

fun Fragment.withArguments(vararg pairs: Pair<String, Any?>) = apply {
    val bundle = Bundle()
    for (pair in pairs) {
        putPair(bundle, pair)
    }
    arguments = bundle
}
