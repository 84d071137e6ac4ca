/*
 * Helpers that parse strings leniently, falling back to zero, and convert dp strings to pixels.
 */
package unnamed

import com.blankj.utilcode.util.SizeUtils

/**
 * Returns 0f for null, empty or unparsable text, for example "abc".
 */
fun String?.parseFloatSafe(): Float {
    return try {
        if (this.isNullOrEmpty()) 0f else this.toFloat()
    } catch (e: Exception) {
        0f
    }
}

/**
 * Text with a decimal point, such as "1.5", fails toInt and gives 0.
 */
fun String?.parseIntSafe(): Int {
    return try {
        if (this.isNullOrEmpty()) 0 else this?.toInt() ?: 0
    } catch (e: Exception) {
        0
    }
}

/**
 * Text that cannot be parsed is converted as 0 dp.
 */
fun String.dpToPx(): Int {
    return SizeUtils.dp2px(this.parseFloatSafe())
}
