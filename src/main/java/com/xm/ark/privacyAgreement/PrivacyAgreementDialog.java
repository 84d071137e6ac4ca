/*
 * Shows a non-cancelable privacy-agreement dialog, fills it with a title and an agreement text
 * holding two clickable links, and routes the user's choice to caller-supplied callbacks.
 * DeviceIdSettings type picks both the layout and the text filler. showWithCallbacks stores the
 * agree and disagree runnables and then shows the dialog, and init wires the two buttons. Agreeing
 * dismisses the dialog and passes through handleAgreement, which runs the agree callback at once
 * or after a one-second delay. Disagreeing opens a PrivacyAgreementAgainDialog whose own callbacks
 * either finish agreement the same way or run the disagree callback and dismiss.
 */
package com.xm.ark.privacyAgreement;

import android.annotation.SuppressLint;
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

import com.blankj.utilcode.util.SpanUtils;
import com.calvevan.app.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.R;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.utils.common.CommonPrefs;
import com.xm.ark.base.dialog.AnimationDialog;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.List;

import unnamed.DeviceIdSettings;
import unnamed.EventReporter;

public class PrivacyAgreementDialog extends AnimationDialog {
    /**
     * Set only by showWithCallbacks, so it stays null if the dialog is shown another way, and
     * every use checks for null first.
     */
    private Runnable agreeCallback;
    private Runnable disagreeCallback;

    public PrivacyAgreementDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Type 0 selects the default layout and any other type the green one; init branches on the
     * same check to pick setupDescription or fillText, so the two must stay in step because only
     * the default path writes tv_desc.
     */
    @Override
    protected int getLayoutResource() {
        if (DeviceIdSettings.getInstance().getType() == 0) {
            for(int i = 0; i < 10; ++i) {
            }
            return R.layout.dialog_privacy_agreement_layout;
        } else {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return R.layout.dialog_privacy_agreement_green_layout;
        }
    }

    @SuppressLint("")
    @Override
    protected void init() {
        // Back presses and outside touches cannot close the dialog, so it ends only through the
        // agree or disagree paths.
        setCancelable(false);
        if (DeviceIdSettings.getInstance().getType() == 0) {
            this.setupDescription();
        } else {
            this.fillText();
        }

        // Dismissing before handleAgreement means the agree callback runs with this dialog already
        // gone; tracker code (1, 1) marks the agree tap.
        this.findViewById(R.id.agree).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            public void onClick(View v) {
                ClickTracker.trackClick(1, 1);
                EventReporter.getInstance().report(StringDecoder.skip(""), StringDecoder.skip(""), DeviceIdSettings.getInstance().getDeviceId());
                dismissNoAnimation();
                PrivacyAgreementDialog.this.handleAgreement();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        });
        // Disagree does not close this dialog; it stays up behind the second dialog, built with
        // mode 2, until one of that dialog's callbacks decides.
        this.findViewById(R.id.disagree).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            public void onClick(View v) {
                ClickTracker.trackClick(1, 2);
                EventReporter.getInstance().report(StringDecoder.skip(""), StringDecoder.skip(""), DeviceIdSettings.getInstance().getDeviceId());
                PrivacyAgreementAgainDialog privacyAgreementAgainDialog = new PrivacyAgreementAgainDialog(v.getContext(), 2);
                // The first runnable is agreement in the second dialog and repeats the agree
                // button's dismiss-then-handleAgreement order.
                privacyAgreementAgainDialog.showWithCallbacks(new Runnable() {
                    public void run() {
                        EventReporter.getInstance().report(StringDecoder.skip(""), StringDecoder.skip(""), DeviceIdSettings.getInstance().getDeviceId());
                        PrivacyAgreementDialog.this.dismissNoAnimation();
                        PrivacyAgreementDialog.this.handleAgreement();
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }

                    }
                }, new Runnable() {
                    // The second runnable is final refusal: it runs the disagree callback before
                    // the animated dismiss, unlike the agree path, which skips the animation.
                    public void run() {
                        EventReporter.getInstance().report(StringDecoder.skip(""), StringDecoder.skip(""), DeviceIdSettings.getInstance().getDeviceId());
                        if (PrivacyAgreementDialog.this.disagreeCallback != null) {
                            PrivacyAgreementDialog.this.disagreeCallback.run();
                        }

                        PrivacyAgreementDialog.this.dismiss();
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }

                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }

            }
        });
    }

    /**
     * Both runnables are stored before show() so the button handlers see them; either may be null,
     * which simply skips that callback. The show is then recorded with tracker code 1.
     */
    public void showWithCallbacks(Runnable agreeCallback, Runnable disagreeCallback) {
        this.agreeCallback = agreeCallback;
        this.disagreeCallback = disagreeCallback;
        this.show();
        ClickTracker.trackShow(1);
        EventReporter.getInstance().report(StringDecoder.skip(""), (String)null, DeviceIdSettings.getInstance().getDeviceId());
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    // Runs the agree callback, delayed when already agreed or on a listed channel.
    private void handleAgreement() {
        // If the policy is already agreed, the callback is always delayed, whatever the channel.
        if (PrivacyPolicy.isAgreed()) {
            runAgreeCallbackDelayed();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        // Channel matching example: with a list of "a" and "b" and channel "b", the loop finds a
        // match and delays; with channel "c" or a null list, control falls through to the
        // immediate call.
        List<String> delayCallbackChannels = AdCoreConfig.getInstance().getPrivacyDelayCallbackChannels();
        String channel = AdCoreConfig.getChannel();

        if (delayCallbackChannels != null) {
            for(String ch : delayCallbackChannels) {
                // The first match returns at once, so duplicate entries change nothing.
                if (ch.equals(channel)) {
                    this.runAgreeCallbackDelayed();

                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return;
                }
            }
        }
        // The immediate path runs the callback on the calling thread, which here is the click
        // handler on the UI thread.
        if (this.agreeCallback != null) {
            this.agreeCallback.run();
        }
        if (Build.BRAND.equals("")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

    }

    private void runAgreeCallbackDelayed() {
        // The callback field is read when the posted task runs, one second later, so a
        // showWithCallbacks call in between changes which callback fires.
        ThreadUtils.runInUIThreadDelayed(new Runnable() {
            public void run() {
                if (PrivacyAgreementDialog.this.agreeCallback != null) {
                    PrivacyAgreementDialog.this.agreeCallback.run();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }

            }
        }, 1000L);
        if (Build.BRAND.equals("")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

    }

    private void setupDescription() {
        // Used only for the type-0 layout; it fills tv_title, tv_detail and tv_desc.
        TextView detailTextView = (TextView)this.findViewById(R.id.tv_desc);
        AppUtils.getAppName(this.getContext(), this.getContext().getPackageName());
        ((TextView)this.findViewById(R.id.tv_title)).setText(StringDecoder.skip(""));
        TextView detailView = (TextView)this.findViewById(R.id.tv_detail);
        // The string passed as the colour goes to Color.parseColor when the links are drawn, so it
        // must be a colour string that method accepts or drawing throws IllegalArgumentException.
        detailView.setText(this.buildAgreementText(detailView, StringDecoder.skip("")));
        detailTextView.setText(StringDecoder.skip(""));
    }

    /**
     * Same as setupDescription for the other layout, except tv_desc is never set.
     */
    private void fillText() {
        AppUtils.getAppName(this.getContext(), this.getContext().getPackageName());
        ((TextView)this.findViewById(R.id.tv_title)).setText(StringDecoder.skip(""));
        TextView descView = (TextView)this.findViewById(R.id.tv_detail);
        descView.setText(this.buildAgreementText(descView, StringDecoder.skip("")));
    }

    /**
     * Builds the text in order: an intro around the app name, an optional company line, optional
     * stored extra text, fixed text, then the agreement link and the policy link, each followed by
     * fixed text, and a closing piece.
     */
    private CharSequence buildAgreementText(TextView detailTextView, final String color) {
        String appName = AppUtils.getAppName(this.getContext(), this.getContext().getPackageName());
        CommonPrefs commonPrefs = CommonPrefs.getInstance(StringDecoder.skip(""));
        String info = commonPrefs.decodeString(StringDecoder.skip(""), (String)null);
        // The plain intro needs no view, so SpanUtils is given null here, while the link pieces
        // below are built with detailTextView.
        SpannableStringBuilder sb = SpanUtils.with((TextView)null).append(StringDecoder.skip("")
                + appName
                + StringDecoder.skip("")).create();
        // The company line is added only when the configured name is neither null nor empty; the
        // format receives the app name and then the company name.
        if (!TextUtils.isEmpty(AdCoreConfig.getInstance().getCompanyName())) {
            sb.append(String.format(StringDecoder.skip(""),
                    appName, AdCoreConfig.getInstance().getCompanyName()));
        }

        // The stored value defaults to null when the key is missing, so isEmpty skips both a
        // missing and an empty value; otherwise a newline follows it.
        if (!TextUtils.isEmpty(info)) {
            sb.append(info).append("\n");
        }

        sb.append(StringDecoder.skip(""));
        // The first link opens the agreement page through ISupportService and reports link code
        // (1, 1).
        sb.append(SpanUtils.with(detailTextView).append(StringDecoder.skip(""))
                .setClickSpan(new ClickableSpan() {
                    @SensorsDataInstrumented
                    public void onClick(@NonNull View widget) {
                        ClickTracker.trackLinkClick(1, 1);
                        ((ISupportService)ModuleService.getService(ISupportService.class)).launchAgreementPage(PrivacyAgreementDialog.this.getContext());
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }

                    }

                    public void updateDrawState(@NonNull TextPaint ds) {
                        // super keeps the default link styling, then only the colour is replaced
                        // with the given one.
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor(color));
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }

                    }
                }).create())
                .append(StringDecoder.skip(""));
        // The second link opens the policy page and reports link code (1, 2), coloured the same
        // way as the first.
        sb.append(SpanUtils.with(detailTextView).append(StringDecoder.skip("")).setClickSpan(new ClickableSpan() {
            @SensorsDataInstrumented
            public void onClick(@NonNull View widget) {
                ClickTracker.trackLinkClick(1, 2);
                ((ISupportService)ModuleService.getService(ISupportService.class)).launchPolicyPage(PrivacyAgreementDialog.this.getContext());
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);

                for(int i = 0; i < 10; ++i) {
                }

            }

            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor(color));
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }

            }
        }).create()).append(StringDecoder.skip(""));
        sb.append(StringDecoder.skip(""));

        for(int i = 0; i < 10; ++i) {
        }

        // The builder itself is returned as the CharSequence, so the click spans stay attached
        // when it is set on the TextView.
        return sb;
    }
}
