/*
 * Writes one key/value pair into a Bundle by choosing the typed put method that matches the
 * runtime type of the value.
 */
package unnamed

import com.calvevan.app.StringDecoder

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

internal inline fun Bundle.putPair(pair: Pair<String, Any>) {
    // The first matching branch wins, and Bundle is tested before Parcelable so that bundles go
    // through putBundle.
    when (val second = pair.second) {
        is Int -> putInt(pair.first, second)
        is Long -> putLong(pair.first, second)
        is CharSequence -> putCharSequence(pair.first, second)
        is String -> putString(pair.first, second)
        is Float -> putFloat(pair.first, second)
        is Double -> putDouble(pair.first, second)
        is Char -> putChar(pair.first, second)
        is Short -> putShort(pair.first, second)
        is Boolean -> putBoolean(pair.first, second)
        is Serializable -> putSerializable(pair.first, second)
        is Bundle -> putBundle(pair.first, second)
        is Parcelable -> putParcelable(pair.first, second)
        is IntArray -> putIntArray(pair.first, second)
        is LongArray -> putLongArray(pair.first, second)
        is FloatArray -> putFloatArray(pair.first, second)
        is DoubleArray -> putDoubleArray(pair.first, second)
        is CharArray -> putCharArray(pair.first, second)
        is ShortArray -> putShortArray(pair.first, second)
        is BooleanArray -> putBooleanArray(pair.first, second)
        else -> throw IllegalArgumentException(
            StringDecoder.decode("") + pair.first
                    + StringDecoder.decode("") + second.javaClass.name
        )
    }
}
