/*
 * Shows a privacy consent dialog whose agree and disagree buttons dismiss it, pass true or false
 * to the listener from BasePrivacyDialog and record the click with the Sensors Data helper.
 * setupViews sets a decoded title, then builds the body in one SpannableStringBuilder: decoded
 * text around the app name, then a clickable privacy-policy piece, a separator, and a clickable
 * user-agreement piece, each link recolored. The TextView is given LinkMovementMethod so the spans
 * get taps, and viewCache is emptied when the view is destroyed.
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
import com.calvevan.base.databinding.HezexinDialogPrivacyBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.calvevan.app.StringDecoder

class HezexinPrivacyDialog : BasePrivacyDialog<HezexinDialogPrivacyBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): HezexinDialogPrivacyBinding {
        return HezexinDialogPrivacyBinding.inflate(inflater)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // The dialog is dismissed before the listener receives true, and the tracking call comes
        // last with the tapped view.
        getBinding().btnAgree.setOnClickListener {
            dismiss()
            listener?.onResult(true)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        getBinding().btnDisagree.setOnClickListener {
            dismiss()
            listener?.onResult(false)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        val appName = requireContext().getString(R.string.app_name)
        getBinding().tvTitle.text = StringDecoder.decode("")

        val spannableString = SpannableStringBuilder()
        spannableString.append(StringDecoder.decode("") + appName + StringDecoder.decode(""))
        val clickPrivacyPolicy = StringDecoder.decode("")
        spannableString.append(clickPrivacyPolicy)
        // The span covers exactly the piece just appended, from length minus its length to the
        // current length; if the builder holds 30 chars after a 4-char piece, it spans 26 to 30.
        // With INCLUSIVE_EXCLUSIVE, text later typed at the start would join the span, but text
        // appended after it does not.
        spannableString.setSpan(object : ClickableSpan() {
            @SensorsDataInstrumented
            override fun onClick(widget: View) {
                openPrivacyPolicy()
                SensorsDataAutoTrackHelper.trackViewOnClick(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                // super keeps ClickableSpan's default link styling such as the underline; only the
                // color is then replaced. Color.parseColor throws IllegalArgumentException if the
                // decoded string is not a valid color.
                super.updateDrawState(ds)
                ds.color = Color.parseColor(StringDecoder.decode(""))
            }
        }, spannableString.length - clickPrivacyPolicy.length, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // Appended between the two links, so the next span starts after this text.
        spannableString.append(StringDecoder.decode(""))
        val clickUserAgreement = StringDecoder.decode("")
        spannableString.append(clickUserAgreement)
        // Same span arithmetic, computed after the separator, so it covers only the user-agreement
        // piece.
        spannableString.setSpan(object : ClickableSpan() {
            @SensorsDataInstrumented
            override fun onClick(widget: View) {
                openUserAgreement()
                SensorsDataAutoTrackHelper.trackViewOnClick(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor(StringDecoder.decode(""))
            }
        }, spannableString.length - clickUserAgreement.length, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        spannableString.append(StringDecoder.decode(""))
        spannableString.append(StringDecoder.decode(""))
        getBinding().tvContent.text = spannableString
        // Without LinkMovementMethod the TextView does not send taps to ClickableSpans; the
        // transparent highlight hides the tint shown while a span is pressed.
        getBinding().tvContent.movementMethod = LinkMovementMethod.getInstance()
        getBinding().tvContent.highlightColor = Color.TRANSPARENT
    }

    override fun getDialogWidth(): Int {
        // The width is read from a dimension resource as whole pixels.
        return resources.getDimensionPixelOffset(R.dimen.base_dp_42)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super, so the base class finishes its teardown first.
        clearViewCache()
    }

    /**
     * Answers false to the base class's cancel-on-outside-touch query.
     */
    override fun isCancelableOnTouchOutside() = false

    override fun onDialogShown() {
    }

    /**
     * Keyed by integer, holding views; clearViewCache empties it on onDestroyView so no view
     * reference outlives the destroyed layout through this map.
     */
    val viewCache = mutableMapOf<Int, android.view.View>()

    override fun clearViewCache() {
        viewCache.clear()
    }
}
