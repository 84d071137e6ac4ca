/*
 * Moves ShortcutParcel objects into and out of Intents and reacts to them by type. Two writers
 * exist. createParcelIntent stores the whole parcel under parcelExtraKey, and createShortcutIntent
 * stores its fields as separate string extras. getParcel reads either form, trying the parcelable
 * first and then parcelFromExtras, and then hands the result to dispatchParcel for per-type
 * tracking. createPendingIntent wraps createParcelIntent in an activity PendingIntent whose
 * request code comes from requestCodeFor. All extra keys and the receiver class name are decoded
 * once, when the object is initialized.
 */
package unnamed

import com.calvevan.app.StringDecoder

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.calvevan.major.business.shortcut.ShortcutManagerHelper
import com.calvevan.major.business.shortcut.ShortcutParcel
import com.calvevan.major.business.shortcut.ShortcutType
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.SensorsTracker.trackKeyValues

object ShortcutIntentHelper {

    // INTENT EXTRAS
    @JvmField
    val parcelExtraKey = StringDecoder.decode("")

    @JvmField
    val typeExtraKey = StringDecoder.decode("")
    @JvmField
    val valueExtraKey = StringDecoder.decode("")
    @JvmField
    val labelExtraKey = StringDecoder.decode("")
    @JvmField
    val subtitleExtraKey = StringDecoder.decode("")
    /**
     * Both intent builders load this class by name at call time, so they return null when it
     * cannot be found.
     */
    @JvmField
    val receiverClassName = StringDecoder.decode("")
    @JvmField
    val reservedExtraKey = StringDecoder.decode("")

    /**
     * Dispatch runs on every call, even when no parcel is found. In that case dispatchParcel does
     * nothing and null is returned.
     */
    @JvmStatic
    fun getParcel(
        context: Context,
        intent: Intent?
    ): ShortcutParcel? {
        var parcel: ShortcutParcel? = intent?.getParcelableExtra(parcelExtraKey)
        if (parcel == null) {
            parcel = parcelFromExtras(intent)
        }
        // Tracking happens as a side effect of reading, so calling getParcel twice on one intent
        // tracks the event twice.
        dispatchParcel(context, intent, parcel)
        return parcel
    }

    @JvmStatic
    fun parcelFromExtras(intent: Intent?): ShortcutParcel? {
        var parcel: ShortcutParcel? = null

        if (intent != null) {
            val type = intent.getStringExtra(typeExtraKey)
            val value = intent.getStringExtra(valueExtraKey)
            val label = intent.getStringExtra(labelExtraKey) ?: ""
            val subtitle = intent.getStringExtra(subtitleExtraKey) ?: ""
            if (type != null && value != null) {
                // valueOf throws IllegalArgumentException for a string that is not an exact
                // ShortcutType name. createShortcutIntent writes type.name, so its output parses
                // back.
                parcel = ShortcutParcel(ShortcutType.valueOf(type), value, label, subtitle = subtitle)
            }
        }

        return parcel
    }

    /**
     * Create a PendingIntent that opens the shortcut target with [parcel] attached.
     *
     * @param cxt the Context to use to create the PendingIntent
     * @return an appropriate PendingIntent, or null if the target intent could not be built
     */
    @JvmStatic
    fun createPendingIntent(cxt: Context, parcel: ShortcutParcel): PendingIntent? {
        var pendingIntent: PendingIntent? = null
        val intent = createParcelIntent(cxt, parcel)
        if (intent != null) {
            // Throws for types without a code, such as SHORTCUT_WIFI, and createPendingIntent does
            // not catch it.
            val requestCode = requestCodeFor(parcel)
            // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent.
            // Distinct request codes per type keep one type from overwriting another's parcel.
            val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            // The analytics hooks receive the same arguments just before and just after the
            // PendingIntent is created.
            PushAutoTrackHelper.hookIntentGetActivity(cxt, requestCode, intent, flags)
            pendingIntent = PendingIntent.getActivity(cxt, requestCode, intent, flags)
            PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, cxt, requestCode, intent, flags)
        }
        return pendingIntent
    }

    @JvmStatic
    fun showNotification(parcel: ShortcutParcel) {
        // TextUtils.isEmpty also treats a null label as empty, so null falls back to the decoded
        // text.
        val tip = if (TextUtils.isEmpty(parcel.label)) {
            StringDecoder.decode("")
        } else {
            parcel.label
        }

        WebFragmentFactory.show(tip, DimensionPair.of(parcelExtraKey, parcel))
    }

    @JvmStatic
    fun dispatchParcel(cxt: Context, intent: Intent?, parcel: ShortcutParcel?) {
        // Types not listed below reach the else branch and cause no action.
        if (parcel != null) {
            when (parcel.type) {
                ShortcutType.NOTIFY_IMAGE -> {
                    trackEvent(StringDecoder.decode(""), parcel.image.toString())
                }

                ShortcutType.WIDGET_WIFI_CONNECT,
                ShortcutType.WIDGET_RISK,
                ShortcutType.WIDGET_PACKET,
                ShortcutType.WIDGET_GREEN_INFO,
                ShortcutType.WIDGET_WIFI_LINK,
                ShortcutType.WIDGET_TRAFFIC_RED_PACKET,
                ShortcutType.WIDGET_SCANNER_RED_PACKET,
                ShortcutType.WIDGET_WIFI,
                ShortcutType.WIDGET_SCANNER -> {

                    trackKeyValues(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        parcel.value,
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        "")
                }

                ShortcutType.SHORTCUT_RED_PACKET -> {
                    trackEvent(StringDecoder.decode(""), StringDecoder.decode(""))
                }

                ShortcutType.WIDGET_WAKE -> {
                    trackKeyValues(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        parcel.value,
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        "")
                }

                ShortcutType.SHORTCUT_WIFI,
                ShortcutType.SHORTCUT_SCANNER -> {
                    trackEvent(StringDecoder.decode(""), parcel.value)
                }

                ShortcutType.PIN_SHORT_WIFI -> {
                    // Records the Wi-Fi shortcut as pinned before tracking the event.
                    ShortcutManagerHelper.setWifiShortcutPinned(cxt, true)

                    trackEvent(StringDecoder.decode(""), null, StringDecoder.decode(""))
                }

                else -> Unit
            }
        }
    }

    @JvmStatic
    fun createShortcutIntent(
        context: Context,
        parcel: ShortcutParcel
    ): Intent? {
        var intent: Intent? = null

        try {
            val receiverClazz = Class.forName(receiverClassName)
            intent = Intent(context, receiverClazz)
            intent.action = StringDecoder.decode("")
            // NEW_TASK together with CLEAR_TASK clears any existing task for the target before
            // starting it, and allows starting from a non-activity Context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // These four extras are exactly the ones parcelFromExtras reads back.
            intent.putExtra(typeExtraKey, parcel.type.name)
            intent.putExtra(valueExtraKey, parcel.value)
            intent.putExtra(labelExtraKey, parcel.label)
            intent.putExtra(subtitleExtraKey, parcel.subtitle)
        } catch (e: Exception) {
            e.printStackTrace()
            intent = null
        }

        return intent
    }

    @JvmStatic
    fun createParcelIntent(
        context: Context,
        parcel: ShortcutParcel
    ): Intent? {
        var intent: Intent? = null

        try {
            val receiverClazz = Class.forName(receiverClassName)
            intent = Intent(context, receiverClazz)
            intent.action = StringDecoder.decode("")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // Stored under the same key getParcel checks first.
            intent.putExtra(parcelExtraKey, parcel)
        } catch (e: Exception) {
            e.printStackTrace()
            intent = null
        }

        return intent
    }

    fun requestCodeFor(parcel: ShortcutParcel): Int {
        // For example, WIDGET_WIFI maps to 2009 and WIDGET_RISK to 2016. Any type not listed,
        // including the SHORTCUT types, throws IllegalArgumentException.
        return when (parcel.type) {
            ShortcutType.NOTIFY_IMAGE -> 1999

            ShortcutType.WIDGET_SCANNER -> 2003

            ShortcutType.WIDGET_WIFI -> 2009
            ShortcutType.WIDGET_SCANNER_RED_PACKET -> 2010
            ShortcutType.WIDGET_TRAFFIC_RED_PACKET -> 2011
            ShortcutType.WIDGET_WIFI_LINK -> 2012

            ShortcutType.WIDGET_GREEN_INFO -> 2014
            ShortcutType.WIDGET_PACKET -> 2015
            ShortcutType.WIDGET_RISK -> 2016
            ShortcutType.WIDGET_WIFI_CONNECT -> 2017

            else -> throw IllegalArgumentException(StringDecoder.decode(""))
        }
    }
}
