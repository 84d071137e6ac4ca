/*
 * Holds a false flag and four ThreadLocal DecimalFormat slots, null until set.
 */
package unnamed

import java.text.DecimalFormat

object DecimalFormatHolder {
    @JvmStatic
    val enabled: Boolean = false

    @JvmField
    val formatters = Array(4) { ThreadLocal<DecimalFormat>() }
}
