/*
 * Static entry points that pass a context, plus SdkInitHelper's app version and enabled flag, to
 * DeviceInfo's setupDevice or initDevice, and forward a string to FixUtils.
 */
package unnamed

import android.content.Context
import com.application.functions.utils.FixUtils

object ContextUtils {
    @kotlin.jvm.JvmStatic
    fun setup(context: Context) {
        DeviceInfo.setupDevice(context, SdkInitHelper.getAppVersion(), SdkInitHelper.isEnabled())
    }

    @kotlin.jvm.JvmStatic
    fun initFix(context: Context) {
        DeviceInfo.initDevice(context, SdkInitHelper.getAppVersion(), SdkInitHelper.isEnabled())
    }

    @kotlin.jvm.JvmStatic
    fun applyFix(fixValue: String) {
        FixUtils.sk(fixValue)
    }

}
