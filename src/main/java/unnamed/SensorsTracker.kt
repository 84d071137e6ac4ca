/*
 * Sends analytics events to the Sensors Data SDK, either with a ready JSON object or with
 * alternating key and value strings that trackKeyValues pairs into one.
 */
package unnamed

import com.calvevan.app.StringDecoder

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * <pre>
 * Description:  神策统计
 * </pre>
 */
object SensorsTracker {

    @JvmField
    var defaultTag: String = StringDecoder.decode("")


    @JvmField
    val DEFAULT_TEXT: String = StringDecoder.decode("")

    /**
     * key-value的键值对信息
     */
    @JvmStatic
    fun trackKeyValues(eventId: String,  vararg keyValues: String?) {
        val array = ArrayList(keyValues.asList())
        // An odd count gets a filler value so the last key is still paired, e.g. three strings
        // become four and give two pairs.
        if (array.size % 2 != 0) {
            array.add("")
        }
        // Any exception, such as one from a null key, is swallowed, and then no event is tracked.
        try {
            val properties = JSONObject()
            var index = 0
            while (index < array.size - 1) {
                properties.put(array[index], array[index + 1])
                index += 2
            }
            trackEvent(eventId, properties)
        } catch (e: Exception) {
        }
    }


    @JvmStatic
    fun trackEvent(eventId: String, properties: JSONObject?) {
        StringDecoder.decode("")
        val message = "$eventId${StringDecoder.decode("")}${properties?.toString()}"
        // A null properties object sends the event with no properties.
        if (properties == null) {
            SensorsDataAPI.sharedInstance().track(eventId)
        } else {
            SensorsDataAPI.sharedInstance().track(eventId, properties)
        }
    }
}
