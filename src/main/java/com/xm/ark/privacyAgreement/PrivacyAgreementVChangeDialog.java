/*
 * Shows a dialog about a privacy agreement change that the user cannot cancel. It has a title, an
 * optional HTML detail and a description whose second part is a clickable span. Tapping that span
 * opens the policy page through ISupportService, and the close icon dismisses the dialog. init
 * reads detailHtml once, so the field's value must be in place before init runs. ClickTracker
 * records both the show and the link click, and both calls pass 3 as their first argument.
 */
package com.xm.ark.privacyAgreement;

import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;
import com.calvevan.app.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.R;
import com.xm.ark.base.dialog.AnimationDialog;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;

public class PrivacyAgreementVChangeDialog extends AnimationDialog {

    /**
     * Read only in init; when null or empty, tv_detail keeps whatever the layout gives it,
     * otherwise it gets the Html.fromHtml rendering of this markup.
     */
    private String detailHtml;

    /**
     * Protected, so only subclasses or classes in this package can create the dialog.
     */
    protected PrivacyAgreementVChangeDialog() {
        super(null);
    }

    @Override
    protected int getLayoutResource() {
        int dialog_privacy_agreement_v_change_layout = R.layout.dialog_privacy_agreement_v_change_layout;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return dialog_privacy_agreement_v_change_layout;
    }

    @Override
    protected void init() {
        // Back presses and outside taps cannot dismiss the dialog, so the close icon wired at the
        // end of init is the user's way out.
        setCancelable(false);
        TextView tvDesc = findViewById(R.id.tv_desc);
        TextView tvTitle = findViewById(R.id.tv_title);

        tvTitle.setText(StringDecoder.skip(""));
        // TextUtils.isEmpty treats null and the empty string alike, so either one skips the detail
        // view.
        if (!TextUtils.isEmpty(detailHtml)) {
            TextView tvDetail = findViewById(R.id.tv_detail);
            tvDetail.setText(Html.fromHtml(detailHtml));
        }
        // The leading text needs no click handling, so SpanUtils gets no TextView here; the
        // clickable part below passes tvDesc so SpanUtils can make that view respond to touches on
        // the span.
        SpannableStringBuilder builder = SpanUtils.with(null)
                .append(StringDecoder.skip(""))
                .create();

        //在这将隐私协议设置成超链接
        builder.append(SpanUtils.with(tvDesc)
                .append(StringDecoder.skip(""))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(@NonNull View widget) {
                        // Order: ClickTracker first, then the policy page opens, then the Sensors
                        // SDK records the view click.
                        ClickTracker.trackClick(3, 2);
                        ModuleService.getService(ISupportService.class).launchPolicyPage(getContext());
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);

                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // super applies the paint's link color and underline; setColor afterwards
                        // replaces only the color, so the underline stays.
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor(StringDecoder.skip("")));
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }
                })
                .create());

        tvDesc.setText(builder);
        // Bound method reference, so the close handler can reach dismiss on this dialog instance.
        findViewById(R.id.iv_close).setOnClickListener(this::onCloseClicked);
    }

    @Override
    public void show() {
        super.show();
        // Records the show event only after the base class has shown the dialog.
        ClickTracker.trackShow(3);

        for (int i = 0; i < 10; i++) {
        }
    }
    @SensorsDataInstrumented
    private void onCloseClicked(View v) {
        // Dismisses first, then reports the tap to the Sensors SDK.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
