/*
 * Builds JSONObject payloads from an event name and optional extra values, passes each one to
 * logPayload, then sends it through the shared SensorsDataAPI instance with track. Each of the
 * three functions repeats the same pattern of building, logging and tracking, and trackPage reuses
 * trackEventName. A JSONException is caught and printed, so it never reaches the caller.
 */
@file:JvmName("SensorsTrackKt")

package unnamed

import com.calvevan.app.StringDecoder

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONException
import org.json.JSONObject

/**
 * This value is decoded once, when the file's class is initialised.
 */
@JvmField
val DEFAULT_TAG = StringDecoder.decode("")

@JvmOverloads
fun trackEvent(eventName: String, extra1: String? = null, extra2: String? = null, extra3: String? = null) {
    try {
        val json = JSONObject().apply {
            put(StringDecoder.decode(""), eventName)
            if (extra1 != null) put(StringDecoder.decode(""), extra1)
            if (extra2 != null) put(StringDecoder.decode(""), extra2)
            if (extra3 != null) put(StringDecoder.decode(""), extra3)
        }
        json.logPayload(StringDecoder.decode(""))
        // This call runs only after every put has succeeded, because a JSONException skips the
        // tracking.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), json)
    } catch (e: JSONException) {
        e.printStackTrace()
    }
}

/**
 * Unlike trackEvent, this function always puts both values.
 */
fun trackEventPair(eventName: String, submitIndexValue: String) {
    try {
        val json = JSONObject().apply {
            put(StringDecoder.decode(""), eventName)
            put(StringDecoder.decode(""), submitIndexValue)
        }
        json.logPayload(StringDecoder.decode(""))
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), json)
    } catch (e: JSONException) {
        e.printStackTrace()
    }
}

fun trackEventName(eventName: String) {
    try {
        val json = JSONObject().apply {
            put(StringDecoder.decode(""), eventName)
        }
        json.logPayload(StringDecoder.decode(""))
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), json)
    } catch (e: JSONException) {
        e.printStackTrace()
    }
}

/** A page shown: tracked as an event under the page's name. */
fun trackPage(pageName: String) = trackEventName(pageName)

// Builds the log message but does not output it
fun JSONObject.logPayload(tag: String) {
    val message = "$tag:$this"
}
