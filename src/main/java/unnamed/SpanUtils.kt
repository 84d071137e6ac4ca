/*
 * Helpers for styling SpannableStringBuilder text: they span the first occurrence of a substring
 * with a size or a color, or copy text with its spans stripped. Color strings that fail to parse
 * fall back to a decoded default.
 */
package unnamed

import com.calvevan.app.StringDecoder

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt

@Throws(Exception::class)
fun SpannableStringBuilder.applySizeSpan(textPart: String, @ColorInt sizeSpan: Int): SpannableStringBuilder {
    if (this.contains(textPart) && textPart.isNotEmpty()) {
        // Only the first occurrence is spanned, because indexOf returns the first match; the size
        // is in dp because the second AbsoluteSizeSpan argument is true.
        this.setSpan(AbsoluteSizeSpan(sizeSpan, true), this.indexOf(textPart), this.indexOf(textPart) + textPart.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return this
}

fun CharSequence.clearSpansCopy(): SpannableStringBuilder {
    val ssb = SpannableStringBuilder(this)
    // clearSpans drops the spans copied from the source, leaving plain text in a new builder.
    ssb.clearSpans()
    return ssb
}

fun SpannableStringBuilder.applyColorSpan(textPart: String, color: String): SpannableStringBuilder {
    if (this.contains(textPart) && color.isNotEmpty() && textPart.isNotEmpty()) {
        this.setSpan(ForegroundColorSpan(color.parseColorOrDefault()), this.indexOf(textPart), this.indexOf(textPart) + textPart.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return this
}

fun String.parseColorOrDefault() = try {
    // Color.parseColor throws IllegalArgumentException for unknown formats, and the catch below
    // turns that into the fallback color.
    Color.parseColor(this)
} catch (e: Exception) {
    Color.parseColor(StringDecoder.decode(""))
}
