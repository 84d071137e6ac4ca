package unnamed

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Html
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.PermissionUtils

/**
 * Runtime permissions of the tool pages: checks them, and asks for them after a dialog that says what
 * they are used for.
 */
object PermissionHelper2 {

    /** Told how a permission request ended. */
    open class PermissionCallback2 {
        open fun onGranted() {}

        open fun onDenied() {}
    }

    @JvmStatic
    fun locationPermissions(): Array<String> =
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    @JvmStatic
    fun hasPermission(context: Context, permissions: Array<String>): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /**
     * Shows [explanation] (HTML); on agreement asks for the location permissions. [key] names the dialog,
     * so that it is not shown twice at once.
     */
    @JvmStatic
    fun showPermissionDialog(
        activity: FragmentActivity,
        explanation: String,
        key: String,
        permissionCallback: PermissionCallback2
    ) {
        if (hasPermission(activity, locationPermissions())) {
            permissionCallback.onGranted()
            return
        }
        val manager = activity.supportFragmentManager
        if (manager.findFragmentByTag(key) != null) return
        val dialog = PermissionDialog()
        dialog.explanation = explanation
        dialog.callback = permissionCallback
        dialog.show(manager, key)
    }

    class PermissionDialog : DialogFragment() {
        var explanation: String = ""
        var callback: PermissionCallback2? = null

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            AlertDialog.Builder(requireContext())
                .setMessage(Html.fromHtml(explanation))
                .setPositiveButton(android.R.string.ok) { _, _ -> request(callback) }
                .setNegativeButton(android.R.string.cancel) { _, _ -> callback?.onDenied() }
                .create()

        private fun request(callback: PermissionCallback2?) {
            PermissionUtils.permission(*locationPermissions())
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        callback?.onGranted()
                    }

                    override fun onDenied() {
                        callback?.onDenied()
                    }
                })
                .request()
        }
    }
}
