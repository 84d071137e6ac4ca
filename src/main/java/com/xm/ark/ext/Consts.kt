/*
 * Holds the shared string constants for this package: a log tag, two URL values, two app keys, the
 * SP_NAME value, and the key names for device-risk flags, the last query time, reward-video
 * counts, the black and white lists, user risk info, reward-video ad positions and two emulator
 * status values. Each value comes from StringDecoder.decode when the object is first initialized.
 * @JvmField turns each into a plain static field, so Java callers read it without a getter.
 */
package com.xm.ark.ext

import com.calvevan.app.StringDecoder

object Consts {

    /**
     * TAG is the only public member; every other constant is internal and visible only inside this
     * module.
     */
    @JvmField
    val TAG: String = StringDecoder.decode("")

    /**
     * The test and release URLs are kept side by side, so switching environments means picking one
     * of these two fields.
     */
    @JvmField
    internal val URL_TEST = StringDecoder.decode("")
    @JvmField
    internal val URL_RELEASE = StringDecoder.decode("")

    /**
     * 数盟默认的appKey
     */
    @JvmField
    internal val DEFAULT_SHUMENG_APPKEY = StringDecoder.decode("")

    /**
     * 阿里云应用安全服务的appkey
     */
    @JvmField
    internal val ALI_SECURITY_APPKEY = StringDecoder.decode("")

    @JvmField
    internal val SP_NAME = StringDecoder.decode("")

    @JvmField
    internal val KEY_IP_ADDRESS = StringDecoder.decode("")
    @JvmField
    internal val KEY_GYROSCOPE_CHANGED = StringDecoder.decode("")
    @JvmField
    internal val KEY_HAS_TWINS_APP = StringDecoder.decode("")
    @JvmField
    internal val KEY_SHUMENG_JSON = StringDecoder.decode("")
    @JvmField
    internal val KEY_IS_ROOT = StringDecoder.decode("")
    @JvmField
    internal val KEY_IS_ACCESSIBILITY_ENABLED = StringDecoder.decode("")
    @JvmField
    internal val KEY_IS_USB_DEBUG_SETTING = StringDecoder.decode("")
    @JvmField
    internal val KEY_IS_SIM_CARD_READY = StringDecoder.decode("")
    @JvmField
    internal val KEY_IS_XPOSED_EXIST = StringDecoder.decode("")
    @JvmField
    internal val KEY_IS_WIFI = StringDecoder.decode("")
    @JvmField
    internal val KEY_IS_PHONE_EMULATOR = StringDecoder.decode("")
    @JvmField
    internal val KEY_IS_VPN_CONNECTED = StringDecoder.decode("")
    @JvmField
    internal val KEY_LAST_QUERY_TIME = StringDecoder.decode("")

    /**
     * The limit and the current count are stored under separate keys, so a stored count can be
     * compared against its stored limit.
     */
    @JvmField
    internal val KEY_REWARD_VIDEO_LIMIT_COUNT = StringDecoder.decode("")
    @JvmField
    internal val KEY_CURRENT_REWARD_VIDEO_COUNT = StringDecoder.decode("")

    /**
     * 黑名单
     */
    @JvmField
    internal val KEY_BLACK = StringDecoder.decode("")
    /**
     * 白名单
     */
    @JvmField
    internal val KEY_WHITE = StringDecoder.decode("")

    @JvmField
    internal val KEY_USER_RISK_INFO = StringDecoder.decode("")

    //reward_video
    @JvmField
    internal val KEY_REWARD_VIDEO_AD_POSITION_ARRAY = StringDecoder.decode("")

    /**
     * Two separate keys hold emulator status, so the two values are stored and read independently.
     */
    @JvmField
    internal val KEY_LOCAL_EMULATOR_STATUS1 = StringDecoder.decode("")
    @JvmField
    internal val KEY_LOCAL_EMULATOR_STATUS2 = StringDecoder.decode("")

}
