package unnamed

import com.calvevan.app.StringDecoder

/**
 * Checks the current process name against a fixed list of decoded strings.
 */
object ProcessWhitelist {

    private val whitelist: ArrayList<String> = arrayListOf(
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode("")
    )

    @JvmStatic
    fun isInWhitelist(): Boolean {
        // The built text is not used
        StringDecoder.decode("") + getCurrentProcessName()
        // Because the lookup falls back to an empty string, the result is true only when the list
        // contains an empty entry.
        return whitelist.contains(getCurrentProcessName())
    }

    /**
     * 获取当前进程名。
     */
    @JvmStatic
    fun getCurrentProcessName(): String {
        // The name comes from the listeners value of AdRequestManager's current state. It is an
        // empty string when either the state or listeners is null.
        val isInit = AdRequestManager.instance.currentState != null
        val currentProcessName = if (isInit && AdRequestManager.instance.currentState?.listeners != null) {
            AdRequestManager.instance.currentState!!.listeners
        } else {
            ""
        }
        return currentProcessName
    }
}
