/*
 * Shows a privacy consent dialog built on BasePrivacyDialog. createBinding supplies the view
 * binding, and setupViews wires the agree and disagree buttons, sets the title and builds the body
 * text from StringDecoder pieces and the app name. The body has two clickable ranges that call
 * openUserAgreement and openPrivacyPolicy. Each button dismisses the dialog and then passes true
 * or false to the listener. getDialogHeight and isDialogCancelable report the size and cancel
 * behaviour to the base class.
 */
package com.calvevan.major.base.function.privacy.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.calvevan.base.R
import com.calvevan.base.databinding.ShuhongDialogPrivacyBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import com.calvevan.app.StringDecoder

class ShuhongPrivacyDialog : BasePrivacyDialog<ShuhongDialogPrivacyBinding>() {
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ShuhongDialogPrivacyBinding {
        // The container is not passed, so the inflated root is not attached to any parent here.
        return ShuhongDialogPrivacyBinding.inflate(inflater)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // The dialog is dismissed first, then true is reported; the safe call skips the report
        // when no listener is set, and the click is logged for SensorsData tracking last.
        binding.tvAgree.setOnClickListener { view ->
            dismiss()
            listener?.onResult(true)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        binding.tvDisagree.setOnClickListener { view ->
            dismiss()
            listener?.onResult(false)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // The app name comes from resources and is placed between the first two pieces of text.
        val appName = requireContext().getString(R.string.app_name)
        binding.tvTitle.text = StringDecoder.plainOf("")

        val content = SpannableStringBuilder().apply {
            // 第一段内容
            append(StringDecoder.plainOf("") + appName + StringDecoder.plainOf(""))

            // 可点击部分，点击打开用户协议
            val agreementText = StringDecoder.plainOf("")
            append(agreementText)
            // The span range is computed after the append: with 10 characters before it and a
            // 4-character agreementText, length becomes 14 and the span covers 10 to 14, exactly
            // the appended text.
            setSpan(object : ClickableSpan() {
                @SensorsDataInstrumented
                override fun onClick(widget: View) {
                    openUserAgreement()
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // super applies the default link color and underline; only the color is
                    // replaced here, and the underline stays.
                    ds.color = Color.parseColor(StringDecoder.plainOf(""))
                }
            }, length - agreementText.length, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            // 第二段部分
            append(StringDecoder.plainOf(""))

            // 可点击部分，点击打开隐私政策
            val policyText = StringDecoder.plainOf("")
            append(policyText)
            // The same after-append arithmetic limits this span to policyText alone.
            setSpan(object : ClickableSpan() {
                @SensorsDataInstrumented
                override fun onClick(widget: View) {
                    openPrivacyPolicy()
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor(StringDecoder.plainOf(""))
                }
            }, length - policyText.length, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            // 第三段部分
            append(StringDecoder.plainOf(""))

            // 剩余部分
            append(StringDecoder.plainOf(""))
            append(StringDecoder.plainOf(""))
        }
        binding.tvPrivacyContent.text = content
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans; the
        // transparent highlight hides the color drawn over a tapped span.
        binding.tvPrivacyContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvPrivacyContent.highlightColor = Color.TRANSPARENT
    }

    override fun getDialogHeight(): Int {
        // getDimensionPixelOffset converts the dimension to pixels and truncates the result to an
        // int.
        return resources.getDimensionPixelOffset(R.dimen.base_dp_40)
    }

    override fun isDialogCancelable(): Boolean {
        // Returning false marks the dialog as not cancelable.
        return false
    }

    // 无需额外初始化
    override fun initData() {}
}
