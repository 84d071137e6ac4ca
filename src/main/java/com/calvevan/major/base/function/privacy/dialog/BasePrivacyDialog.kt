package com.calvevan.major.base.function.privacy.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.xm.ark.base.services.ISupportService
import com.xm.ark.base.services.ModuleService

/**
 * The privacy consent dialog shown at first start. A skin gives the layout ([createBinding]) and wires
 * its agree and disagree buttons to [listener]; the agreement and policy links open the SDK's pages.
 */
abstract class BasePrivacyDialog<VB : ViewBinding> : DialogFragment() {

    /** Told the user's answer: true when they agree. */
    fun interface OnPrivacyListener {
        fun onResult(agree: Boolean)
    }

    var listener: OnPrivacyListener? = null

    private var _binding: VB? = null
    val binding: VB
        get() = _binding!!

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun setupViews(savedInstanceState: Bundle?)

    abstract fun initData()

    /** The space the dialog keeps from the screen's edges. */
    open fun getDialogHeight(): Int = 0

    open fun isDialogCancelable(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = isDialogCancelable()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(savedInstanceState)
        initData()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), getDialogHeight()))
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun openUserAgreement() {
        ModuleService.getService(ISupportService::class.java).launchAgreementPage(requireContext())
    }

    fun openPrivacyPolicy() {
        ModuleService.getService(ISupportService::class.java).launchPolicyPage(requireContext())
    }
}
