/*
 * Shows a consent dialog whose agree and disagree buttons close it and report true or false to the
 * inherited privacyCallback. initViews fills the content text and builds a styled paragraph in
 * which two appended segments become clickable spans that open the privacy policy and the user
 * agreement. Touching outside does not dismiss the dialog, so the user has to press a button.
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
import com.calvevan.base.databinding.ZhenzhenDialogPrivacyBinding
import com.calvevan.app.StringDecoder

/**
 * 隐私协议对话框
 */
class ZhenzhenPrivacyDialog : BasePrivacyDialog<ZhenzhenDialogPrivacyBinding>() {
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ZhenzhenDialogPrivacyBinding {
        return ZhenzhenDialogPrivacyBinding.inflate(inflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Dismiss comes first, then the result is reported; if privacyCallback is null the choice
        // is not reported at all.
        binding.btnAgree.setOnClickListener {
            dismiss()
            privacyCallback?.onPrivacyResult(true)
        }
        binding.btnDisagree.setOnClickListener {
            dismiss()
            privacyCallback?.onPrivacyResult(false)
        }

        // The app name is placed between two decoded fragments in the first segment of the
        // paragraph.
        val clauseText = requireContext().getString(R.string.app_name)
        binding.tvContent.text = StringDecoder.decode("")

        val spannableBuilder = SpannableStringBuilder()
        spannableBuilder.append(StringDecoder.decode("") + clauseText + StringDecoder.decode(""))
        spannableBuilder.append(StringDecoder.decode(""))

        val text1 = StringDecoder.decode("")
        spannableBuilder.append(text1)
        // Each span covers exactly the segment just appended, from the current length minus that
        // segment's length up to the end; if Color.parseColor cannot read the decoded colour
        // string, it throws.
        spannableBuilder.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor(StringDecoder.decode(""))
            }

            override fun onClick(view: View) {
                openPrivacyPolicy()
            }
        }, spannableBuilder.length - text1.length, spannableBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        spannableBuilder.append(StringDecoder.decode(""))
        val text2 = StringDecoder.decode("")
        spannableBuilder.append(text2)
        spannableBuilder.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor(StringDecoder.decode(""))
            }

            override fun onClick(view: View) {
                openUserAgreement()
            }
        }, spannableBuilder.length - text2.length, spannableBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        spannableBuilder.append(StringDecoder.decode(""))
        spannableBuilder.append(StringDecoder.decode(""))
        spannableBuilder.append(StringDecoder.decode(""))
        binding.tvPolicy.text = spannableBuilder
        // LinkMovementMethod is needed for the spans' onClick to fire, and highlight colour 0
        // (transparent) removes the tap highlight.
        binding.tvPolicy.setMovementMethod(LinkMovementMethod.getInstance())
        binding.tvPolicy.setHighlightColor(0)
    }

    override fun onDialogShown() {
    }

    override fun getDialogHeight(): Int = resources.getDimensionPixelOffset(R.dimen.base_dp_42)

    override fun shouldDismissOnTouchOutside(): Boolean = false
}
