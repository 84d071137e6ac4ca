package com.xm.trafficgreenland.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Asks the user to turn on a permission before a check that needs it; on agreement runs the given action.
 */
class GreenLandPermissionDialog : DialogFragment() {

    private var title: String = ""
    private var subtitle: String = ""
    private var onConfirm: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(subtitle)
            .setPositiveButton(android.R.string.ok) { _, _ -> onConfirm?.invoke() }
            .setNegativeButton(android.R.string.cancel, null)
            .create()

    companion object {
        @JvmStatic
        fun show(manager: FragmentManager, title: String, subtitle: String, onConfirm: () -> Unit) {
            val dialog = GreenLandPermissionDialog()
            dialog.title = title
            dialog.subtitle = subtitle
            dialog.onConfirm = onConfirm
            dialog.show(manager, GreenLandPermissionDialog::class.java.simpleName)
        }
    }
}
