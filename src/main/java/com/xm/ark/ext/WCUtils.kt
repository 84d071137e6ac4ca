package com.xm.ark.ext

import android.content.Context
import com.xm.ark.base.utils.device.Machine

/**
 * The device facts [SceneAdSdkExt] uploads: a SIM card in place, USB debugging switched on.
 */
object WCUtils {

    fun isSimCardReady(): Boolean = Machine.isSimCardReady()

    fun isUSBDebugSetting(context: Context): Boolean = Machine.isOpenUsbDebug(context)
}
