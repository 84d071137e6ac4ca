/*
 * Backs a delegated property with a value kept under a fixed key through SpUtils. Property reads
 * and writes both use the class's key, and each picks the typed SpUtils call from the runtime type
 * of the value involved.
 */
package unnamed

import com.calvevan.app.StringDecoder

class Preference<T>(val key: String, val defaultValue: T) {

    /**
     * The read type follows defaultValue: a default of 0 reads through getInt.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = findValue(key, defaultValue) as T

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = putValue(key, value)

    fun putValue(key: String, value: T) {
        when (value) {
            is Int -> SpUtils.putInt(key, value)
            is Long -> SpUtils.putLong(key, value)
            is String -> SpUtils.putString(key, value)
            is Float -> SpUtils.putFloat(key, value)
            is Double -> SpUtils.putDouble(key, value)
            is Boolean -> SpUtils.putBoolean(key, value)
            else -> throw IllegalArgumentException("${StringDecoder.decode("")}$value${StringDecoder.decode("")}")
        }
    }

    /**
     * Null or any unlisted type falls to else and throws.
     */
    fun findValue(key: String, value: T): Any = when (value) {
        is Int -> SpUtils.getInt(key, value)
        is Long -> SpUtils.getLong(key, value)
        is String -> SpUtils.getString(key, value)
        is Float -> SpUtils.getFloat(key, value)
        is Double -> SpUtils.getDouble(key, value)
        is Boolean -> SpUtils.getBoolean(key, value)
        else -> throw IllegalArgumentException("${StringDecoder.decode("")}$value${StringDecoder.decode("")}")
    }
}
