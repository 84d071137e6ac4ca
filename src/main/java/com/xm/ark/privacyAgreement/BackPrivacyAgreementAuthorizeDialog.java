/*
 * Shows a non-cancelable privacy consent dialog with agree and disagree buttons, and reports its
 * showing and each button tap to ClickTracker. Callers use showDialog or showWithCallbacks, which
 * store the two callbacks in fields that the listeners set up in init read when a button is
 * tapped. Disagree closes the dialog and runs the disagree callback at once. Agree does not close
 * it but opens a PrivacyAgreementAgainDialog of type 6 to confirm. Only when that second dialog is
 * agreed to does this dialog close and the agree callback run; a disagree there is passed straight
 * to this dialog's disagree callback.
 */
package com.xm.ark.privacyAgreement;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.R;
import com.xm.ark.base.dialog.AnimationDialog;

public class BackPrivacyAgreementAuthorizeDialog extends AnimationDialog {
    private Runnable agreeAction;
    private Runnable disagreeAction;

    public BackPrivacyAgreementAuthorizeDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Builds a new dialog on the given activity and shows it with both callbacks. Either callback
     * may be null, since the listeners check for null before running them.
     */
    public static void showDialog(Activity context, Runnable agreeAction, Runnable disagreeAction) {
        BackPrivacyAgreementAuthorizeDialog dialog = new BackPrivacyAgreementAuthorizeDialog(context);
        dialog.showWithCallbacks(agreeAction,disagreeAction);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    protected int getLayoutResource() {
        int layoutId = R.layout.dialog_back_privacy_agreement_authorize_layout;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return layoutId;
    }

    @Override
    protected void init() {
        // The back key and outside taps cannot close the dialog, so the user has to pick one of
        // the two buttons.
        setCancelable(false);
        findViewById(R.id.agree).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Tracked under code 5, the same code showWithCallbacks reports for the show. The
                // second argument is 1 for agree and 2 for disagree.
                ClickTracker.trackClick(5, 1);
                // The confirm dialog gets type 6, so its own show and click events are reported
                // apart from this dialog's code 5.
                PrivacyAgreementAgainDialog dialog = new PrivacyAgreementAgainDialog(v.getContext(), 6);
                dialog.showWithCallbacks(new Runnable() {
                    @Override
                    public void run() {
                        // This runs only after the confirm dialog has dismissed itself, so both
                        // dialogs are gone before the caller's agree action runs.
                        dismissNoAnimation();
                        if (agreeAction != null) {
                            agreeAction.run();
                        }
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        // The confirm dialog then also finishes all activities, because its type 6
                        // never meets its type-2 dismiss condition. This dialog is not dismissed
                        // here.
                        if (disagreeAction != null) {
                            disagreeAction.run();
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        });
        findViewById(R.id.disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                ClickTracker.trackClick(5, 2);
                // Disagree here needs no confirmation: the dialog closes without animation before
                // the callback runs.
                dismissNoAnimation();
                if (disagreeAction != null) {
                    disagreeAction.run();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        });
    }

    /**
     * Callbacks are stored before show() so they are in place before any button can be tapped.
     * Calling this again replaces them, because the listeners read the fields at click time.
     */
    public void showWithCallbacks(Runnable agreeAction, Runnable disagreeAction) {
        this.agreeAction = agreeAction;
        this.disagreeAction = disagreeAction;
        show();
        ClickTracker.trackShow(5);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

}
