/*
 * View extensions that build rounded-corner backgrounds from strings (solid fill, two-color
 * gradient or stroke) and show or hide views that may be null. Each builder converts the four
 * corner strings with dpToPx and the colors with Color.parseColor, assigns the drawable last, and
 * reports any exception to CrashReport instead of throwing it.
 */
package unnamed

import com.calvevan.app.StringDecoder

import android.graphics.Color
import android.view.View
import androidx.annotation.Size
import com.noober.background.drawable.DrawableCreator

/**
 * solidColor must be in a format Color.parseColor accepts, such as "#FF0000"; otherwise it throws,
 * the catch reports it, and the old background is kept.
 */
fun View.setSolidBackground(@Size(min = 1L) solidColor: String, cornerRadius1: String, cornerRadius2: String, cornerRadius3: String, cornerRadius4: String) {
    try {

        val drawableCreator = DrawableCreator.Builder()
                .setCornersRadius(cornerRadius1.dpToPx(), cornerRadius2.dpToPx(), cornerRadius3.dpToPx(), cornerRadius4.dpToPx())
                .setSolidColor(Color.parseColor(solidColor))
                .build()
        background = drawableCreator

    } catch (e: Exception) {
        CrashReport.reportError(StringDecoder.decode(""), e.message)
    }
}

/**
 * A null receiver gets no listener and nothing happens; block never receives the clicked view.
 */
fun <T : View> T?.setOnClick(block: () -> Unit) {
    this?.setOnClickListener { block() }
}

/**
 * When strokeWidth is omitted, it comes from StringDecoder.decode and still passes through dpToPx.
 */
fun View.setGradientBackground(@Size(min = 1L)  startColorAngle1: String, @Size(min = 1L)  endColorAngle2: String, cornerRadius1: String, cornerRadius2: String, cornerRadius3: String, cornerRadius4: String, strokeWidth: String = StringDecoder.decode("")) {
    try {
        val drawableCreator = DrawableCreator.Builder()
                .setCornersRadius(cornerRadius1.dpToPx(), cornerRadius2.dpToPx(), cornerRadius3.dpToPx(), cornerRadius4.dpToPx())
                .setStrokeWidth(strokeWidth.dpToPx())
                .setGradientColor(Color.parseColor(startColorAngle1), Color.parseColor(endColorAngle2))
                .build()
        background = drawableCreator

    } catch (e: Exception) {
        CrashReport.reportError(StringDecoder.decode(""), e.message)
    }
}

fun View?.show() {
    // Writes visibility only when it differs; a null receiver turns both safe calls into no-ops.
    if (this?.visibility != View.VISIBLE) this?.visibility = View.VISIBLE
}

fun View.setStrokedBackground(@Size(min = 1L)  strokeColor: String, cornerRadius1: String, cornerRadius2: String, cornerRadius3: String, cornerRadius4: String, strokeWidth: String = StringDecoder.decode("")) {
    try {
        val drawableCreator = DrawableCreator.Builder()
                .setCornersRadius(cornerRadius1.dpToPx(), cornerRadius2.dpToPx(), cornerRadius3.dpToPx(), cornerRadius4.dpToPx())
                .setStrokeWidth(strokeWidth.dpToPx())
                .setStrokeColor(Color.parseColor(strokeColor))
                .build()
        background = drawableCreator

    } catch (e: Exception) {
        CrashReport.reportError(StringDecoder.decode(""), e.message)
    }
}

fun View?.hide() {
    // GONE also frees the view's layout space, unlike INVISIBLE.
    if (this?.visibility != View.GONE) this?.visibility = View.GONE
}
