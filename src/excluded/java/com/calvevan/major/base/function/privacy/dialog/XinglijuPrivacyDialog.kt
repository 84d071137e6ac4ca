/*
 * Shows a consent dialog with two buttons and a body text. The body mixes the app name and decoded
 * segments with two tappable spans, which call the base class's openUserAgreement and
 * openPrivacyPolicy. The agree and disagree buttons close the dialog and report true or false to
 * the optional listener. Each span's range comes from the builder's length right after its segment
 * is appended, so the appends must stay in order and each span must be set before the next append.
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
import com.calvevan.base.databinding.XinglijuDialogPrivacyBinding
import com.calvevan.app.StringDecoder

class XinglijuPrivacyDialog : BasePrivacyDialog<XinglijuDialogPrivacyBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): XinglijuDialogPrivacyBinding =
        XinglijuDialogPrivacyBinding.inflate(inflater)

    override fun setupViews(savedInstanceState: Bundle?) {
        // Dismisses first, then reports true. If no listener is set, the safe call skips the
        // report but the dialog still closes.
        mBinding.agreeButton.setOnClickListener {
            dismiss()
            listener?.onResult(true)
        }

        mBinding.disagreeButton.setOnClickListener {
            dismiss()
            listener?.onResult(false)
        }

        val appName = requireContext().getString(R.string.app_name)

        val spannableString = SpannableStringBuilder()
        spannableString.append("${StringDecoder.decode("")}$appName${StringDecoder.decode("")}")

        val agreementText = StringDecoder.decode("")
        spannableString.append(agreementText)
        // The span starts at the builder length minus the segment just appended, so it covers only
        // that segment. For example, with 12 characters before and a 4-character agreementText, it
        // covers 12 to 16.
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openUserAgreement()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // super applies the default link color and underline, and this line then
                    // replaces the color. parseColor throws if the decoded value is not a color
                    // string it accepts.
                    ds.color = Color.parseColor(StringDecoder.decode(""))
                }
            },
            spannableString.length - agreementText.length,
            spannableString.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.append(StringDecoder.decode(""))

        val privacyText = StringDecoder.decode("")
        spannableString.append(privacyText)
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openPrivacyPolicy()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor(StringDecoder.decode(""))
                }
            },
            spannableString.length - privacyText.length,
            spannableString.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.append(StringDecoder.decode(""))
        spannableString.append(StringDecoder.decode(""))
        spannableString.append(StringDecoder.decode(""))

        mBinding.contentText.text = spannableString
        // Without LinkMovementMethod the ClickableSpan onClick callbacks never fire on tap. The
        // transparent highlight removes the tint drawn over a pressed span.
        mBinding.contentText.movementMethod = LinkMovementMethod.getInstance()
        mBinding.contentText.highlightColor = Color.TRANSPARENT
    }

    override fun isCanceledOnTouchOutside(): Boolean = false
    override fun getTopMargin(): Int = resources.getDimensionPixelOffset(R.dimen.base_dp_28)

    override fun onShowStart() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super.onDestroyView, once the view teardown has been done.
        clearViewCache()
    }

}
