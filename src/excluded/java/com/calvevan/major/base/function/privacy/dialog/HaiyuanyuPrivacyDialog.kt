/*
 * Shows a privacy consent dialog anchored to the bottom of the screen. Each of the two buttons
 * closes the dialog, then reports true or false to the listener. The body is built from decoded
 * text fragments around the app name, with two clickable link spans that call the base class's
 * user-agreement and privacy-policy openers. initView does all of the wiring, and the overridden
 * properties tell the base dialog how to place and dismiss it.
 */
package com.calvevan.major.base.function.privacy.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calvevan.base.R
import com.calvevan.base.databinding.HaiyuanyuDialogPrivacyBinding
import com.calvevan.app.StringDecoder

class HaiyuanyuPrivacyDialog : BasePrivacyDialog<HaiyuanyuDialogPrivacyBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): HaiyuanyuDialogPrivacyBinding {
        return HaiyuanyuDialogPrivacyBinding.inflate(inflater)
    }

    override fun onPostShow() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.agreeButton.setOnClickListener {
            // The dialog is dismissed before the listener is told. With no listener set, a tap
            // only closes the dialog.
            dismiss()
            listener?.onResult(true)
        }

        binding.disagreeButton.setOnClickListener {
            dismiss()
            listener?.onResult(false)
        }

        val appName = requireContext().getString(R.string.app_name)

        binding.titleText.text = StringDecoder.decode("")

        val contentText = SpannableStringBuilder()
        // The app name is placed between two decoded fragments, so it falls in the middle of the
        // opening sentence.
        contentText.append(StringDecoder.decode("") + appName + StringDecoder.decode(""))

        val agreementLink = StringDecoder.decode("")
        contentText.append(agreementLink)
        // The span covers exactly the link text just appended, from length minus link length to
        // length. If the builder holds 30 chars after a 6-char link, the span is 24 to 30. Any
        // append placed before setSpan would shift this range.
        contentText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openUserAgreement()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // This runs on each redraw. Color.parseColor throws IllegalArgumentException if
                // the decoded text is not a valid color string.
                ds.color = Color.parseColor(StringDecoder.decode(""))
            }
        }, contentText.length - agreementLink.length, contentText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        contentText.append(StringDecoder.decode(""))

        val policyLink = StringDecoder.decode("")
        contentText.append(policyLink)
        // This uses the same end-of-builder range, so the span covers only the policy link text.
        contentText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openPrivacyPolicy()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor(StringDecoder.decode(""))
            }
        }, contentText.length - policyLink.length, contentText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        contentText.append(StringDecoder.decode(""))
        contentText.append(StringDecoder.decode(""))
        contentText.append(StringDecoder.decode(""))

        binding.privacyText.text = contentText
        // Without LinkMovementMethod, the ClickableSpans are drawn but do not respond to taps.
        binding.privacyText.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight stops the TextView from tinting a pressed link.
        binding.privacyText.highlightColor = Color.TRANSPARENT
    }

    override val gravity: Int
        get() {
            return Gravity.BOTTOM
        }

    /**
     * The dialog stays open on an outside tap, so the only way to answer is one of the two
     * buttons.
     */
    override val canceledOnTouchOutside: Boolean
        get() {
            return false
        }

    override val topMargin: Int
        get() {
            return 0
        }
}
