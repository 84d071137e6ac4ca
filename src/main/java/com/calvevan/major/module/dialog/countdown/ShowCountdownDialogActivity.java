/*
 * Shows a countdown dialog when the activity is created and, once the countdown finishes, loads an
 * ad and finishes the activity after the ad closes or fails. onCreate injects countdownTime
 * through the router before building the dialog, so the dialog gets the launch value. The
 * finishOnDismiss flag lets the dismiss callback tell a plain dismissal, which finishes the
 * activity, from the one after the countdown, which keeps the activity alive for the ad. The back
 * key is swallowed in both onKeyDown and onBackPressed.
 */
package com.calvevan.major.module.dialog.countdown;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calvevan.app.StringDecoder;
import com.calvevan.major.R;
import com.xm.ark.ext.AdWorkerExt;
import com.xm.ark.ext.SimpleAdListenerExt;

import unnamed.AdLoader2;

@Route(path = "/main/Dialog/ShowCountdownDialogActivity")
public class ShowCountdownDialogActivity extends AppCompatActivity {

    @Autowired
    long countdownTime;
    private CountdownDialog dialog;

    private AdWorkerExt adWorker = null;
    private boolean finishOnDismiss = true;
    private Activity hostActivity;

    /**
     * The worker is created at most once per activity, with a listener that shows the ad as soon
     * as it loads and finishes the activity when the ad closes, fails to load or fails to show.
     * register is called on every invocation, even when the worker already exists.
     */
    private void loadAd () {
        if(null == adWorker){
            adWorker = AdLoader2.load(
                ShowCountdownDialogActivity.this,
                StringDecoder.skip("HAU="),
                null
            );
            adWorker.setAdListener(new SimpleAdListenerExt() {
                @Override
                public void onAdLoaded() {
                    adWorker.show(hostActivity);
                }
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    finish();
                }
                @Override
                public void onAdFailed(String errorMsg) {
                    finish();
                }
                @Override
                public void onAdShowFailed() {
                    finish();
                }
            });
        }
        AdLoader2.register(adWorker);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = this;
        // Must run before the dialog is built, or the dialog would receive the default
        // countdownTime.
        ARouter.getInstance().inject(this);

        setContentView(R.layout.activity_show_countdown_dialog);
        // 显示dialog
        dialog = new CountdownDialog(this, countdownTime, new CountdownDialog.CountdownListener() {
            @Override
            public void onDismiss() {
                if (finishOnDismiss) {
                    finish();
                }
                finishOnDismiss = true;
            }

            @Override
            public void onCountdownFinished() {
                loadAd();
                // Cleared before dismiss so that onDismiss skips finish and the activity stays up
                // while the ad loads. onDismiss then sets it back to true.
                finishOnDismiss = false;
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismissing a still-showing dialog here keeps it from outliving the activity's window.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key. onBackPressed is also left empty, so neither path
        // closes the activity.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            return true;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }
}
