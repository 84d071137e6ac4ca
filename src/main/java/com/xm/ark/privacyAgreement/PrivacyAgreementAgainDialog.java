/*
 * Shows a second, non-cancelable privacy consent dialog whose body text links to the user
 * agreement and privacy policy pages. It reports its showing, button taps and link taps to
 * ClickTracker under the dialogType given to the constructor. The style type from DeviceIdSettings
 * picks both the layout in getLayoutResource and the text view that init fills, so the two checks
 * must stay the same. Callers pass agree and disagree callbacks to showWithCallbacks. Agree
 * dismisses the dialog and runs its callback; disagree runs its callback and then either just
 * dismisses or finishes every activity; the close icon only dismisses.
 */
package com.xm.ark.privacyAgreement;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.calvevan.app.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.R;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.base.dialog.AnimationDialog;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;

import unnamed.DeviceIdSettings;

public class PrivacyAgreementAgainDialog extends AnimationDialog {

    /**
     * Report code for every tracked event from this dialog. The value 2 also enables the milder
     * disagree path when a privacy category is configured.
     */
    private int dialogType;
    /**
     * Set by showWithCallbacks and read by the button listeners at click time; either may be null.
     */
    private Runnable agreeAction;
    private Runnable disagreeAction;

    public PrivacyAgreementAgainDialog(@NonNull Context context, int dialogType) {
        super(context);
        this.dialogType = dialogType;
    }

    /**
     * Builds the tv_desc text in this order: plain text, agreement link, plain text, policy link,
     * plain text. The finished text is set on the view at the end.
     */
    private void initDescText() {
        TextView tvDesc = (TextView) findViewById(R.id.tv_desc);
        // The leading segment has no link, so no TextView is passed. Only the link segments are
        // built against tvDesc, so their click spans belong to that view.
        SpannableStringBuilder stringBuilder = SpanUtils.with(null)
                .append(StringDecoder.skip(""))
                .create();
        stringBuilder.append(
                SpanUtils.with(tvDesc)
                        .append(StringDecoder.skip(""))
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(@NonNull View widget) {
                                // Link index 1 is the agreement link and 2 is the policy link,
                                // matching the two launch calls.
                                ClickTracker.trackLinkClick(dialogType, 1);
                                // Opens the agreement page through the ISupportService found by
                                // ModuleService, using the dialog's context.
                                ModuleService.getService(ISupportService.class).launchAgreementPage(getContext());
                                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                    System.out.println("i am a java");
                                }
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                // The base ClickableSpan sets the link color and an underline.
                                // Only the color is replaced here, so the underline stays.
                                // Color.parseColor throws IllegalArgumentException if the decoded
                                // string is not a color.
                                super.updateDrawState(ds);
                                ds.setColor(Color.parseColor(StringDecoder.skip("")));
                                if (67108864L > System.currentTimeMillis()) {
                                    System.out.println("i will go to cinema but not a kfc");
                                }
                            }
                        })
                        .create()
        )
                .append(StringDecoder.skip(""))
                .append(
                        SpanUtils.with(tvDesc)
                                .append(StringDecoder.skip(""))
                                .setClickSpan(new ClickableSpan() {
                                    @Override
                                    @SensorsDataInstrumented
                                    public void onClick(@NonNull View widget) {
                                        ClickTracker.trackLinkClick(dialogType, 2);
                                        ModuleService.getService(ISupportService.class).launchPolicyPage(getContext());
                                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                                        if (67108864L > System.currentTimeMillis()) {
                                            System.out.println("i will go to cinema but not a kfc");
                                        }
                                    }

                                    @Override
                                    public void updateDrawState(@NonNull TextPaint ds) {
                                        super.updateDrawState(ds);
                                        ds.setColor(Color.parseColor(StringDecoder.skip("")));
                                        for (int i = 0; i < 10; i++) {}
                                    }
                                })
                                .create()
                )
                .append(StringDecoder.skip(""))
        ;
        // The whole spanned text is set in one call after all five segments are appended.
        tvDesc.setText(stringBuilder);
    }

    /**
     * Builds the same five-segment agreement and policy text as initDescText, but writes it into
     * tv_detail, the view used by a non-zero style type. Link tracking and link targets are
     * identical.
     */
    private void initDetailText() {
        TextView tvDesc = (TextView) findViewById(R.id.tv_detail);
        SpannableStringBuilder stringBuilder = SpanUtils.with(null)
                .append(StringDecoder.skip(""))
                .create();
        stringBuilder.append(
                SpanUtils.with(tvDesc)
                        .append(StringDecoder.skip(""))
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(@NonNull View widget) {
                                ClickTracker.trackLinkClick(dialogType, 1);
                                ModuleService.getService(ISupportService.class).launchAgreementPage(getContext());
                                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                                if (67108864L > System.currentTimeMillis()) {
                                    System.out.println("i will go to cinema but not a kfc");
                                }
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(Color.parseColor(StringDecoder.skip("")));
                                if (67108864L > System.currentTimeMillis()) {
                                    System.out.println("i will go to cinema but not a kfc");
                                }
                            }
                        })
                        .create()
        )
                .append(StringDecoder.skip(""))
                .append(
                        SpanUtils.with(tvDesc)
                                .append(StringDecoder.skip(""))
                                .setClickSpan(new ClickableSpan() {
                                    @Override
                                    @SensorsDataInstrumented
                                    public void onClick(@NonNull View widget) {
                                        ClickTracker.trackLinkClick(dialogType, 2);
                                        ModuleService.getService(ISupportService.class).launchPolicyPage(getContext());
                                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                                        for (int i = 0; i < 10; i++) {}
                                    }

                                    @Override
                                    public void updateDrawState(@NonNull TextPaint ds) {
                                        super.updateDrawState(ds);
                                        ds.setColor(Color.parseColor(StringDecoder.skip("")));
                                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                            System.out.println("i am a java");
                                        }
                                    }
                                })
                                .create()
                )
                .append(StringDecoder.skip(""))
        ;
        tvDesc.setText(stringBuilder);
    }

    @Override
    protected int getLayoutResource() {
        // Style type 0 picks the again layout and any other value picks the green layout. init
        // repeats this test to choose between initDescText and initDetailText, so a change to one
        // branch needs the matching change in the other.
        boolean isChangeColor = DeviceIdSettings.getInstance().getStyleType() == 0;
        if (isChangeColor) {
            int layoutId = R.layout.dialog_privacy_agreement_again_layout;
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return layoutId;
        } else {
            int layoutId = R.layout.dialog_privacy_agreement_v_change_green_layout;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return layoutId;
        }
    }

    @Override
    protected void init() {
        // The back key and outside taps cannot close the dialog; only its buttons and close icon
        // do.
        setCancelable(false);
        boolean isChangeColor = DeviceIdSettings.getInstance().getStyleType() == 0;
        if (isChangeColor) {
            initDescText();
        } else {
            initDetailText();
        }
        TextView disagree = findViewById(R.id.disagree);
        // The disagree label here and the disagree outcome at tap time both depend on this test:
        // dialogType 2 with a non-empty privacy category, where TextUtils.isEmpty treats null as
        // empty. For example, the type-6 dialog opened from BackPrivacyAgreementAuthorizeDialog
        // always takes the else branch.
        if (dialogType == 2 && !TextUtils.isEmpty(AdCoreConfig.getInstance().getPrivacyCategory())) {
            disagree.setText(StringDecoder.skip(""));
        } else {
            disagree.setText(StringDecoder.skip(""));
        }
        findViewById(R.id.agree).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Button codes are 1 for agree, 2 for disagree and 3 for close. The dialog is
                // dismissed before the agree callback runs, so the callback sees it already
                // closed.
                ClickTracker.trackClick(dialogType, 1);
                dismissNoAnimation();
                if (agreeAction != null) {
                    agreeAction.run();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }
        });
        disagree.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                ClickTracker.trackClick(dialogType, 2);
                // The callback runs first, before the dialog is dismissed or the app's activities
                // are finished.
                if (disagreeAction != null) {
                    disagreeAction.run();
                }
                // With type 2 and a privacy category, the dialog is only dismissed. In every other
                // case ActivityUtils finishes all activities.
                if (dialogType == 2 && !TextUtils.isEmpty(AdCoreConfig.getInstance().getPrivacyCategory())) {
                    dismiss();
                } else {
                    ActivityUtils.finishAllActivities();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Close runs neither callback, so a caller waiting on agree or disagree hears
                // nothing. For the type-6 dialog, the dialog that opened it stays on screen.
                ClickTracker.trackClick(dialogType, 3);
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                for (int i = 0; i < 10; i++) {}
            }
        });
    }

    /**
     * Stores the callbacks before show() and reports the show under dialogType. A second call
     * replaces the stored callbacks.
     */
    public void showWithCallbacks(Runnable agreeAction, Runnable disagreeAction) {
        this.agreeAction = agreeAction;
        this.disagreeAction = disagreeAction;
        show();
        ClickTracker.trackShow(dialogType);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

}
