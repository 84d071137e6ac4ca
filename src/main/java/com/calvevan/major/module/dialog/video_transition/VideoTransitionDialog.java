/*
 * A non-cancelable dialog that plays a Lottie animation, cycles a loading label and dismisses
 * itself after 5000 ms. onCreate creates the timer, starts the animation 300 ms later and posts
 * the start of the label cycle. onStart schedules the self-dismiss task. dismiss stops and clears
 * the timer and cancels that task, so a manual dismiss also drops the pending one.
 */
package com.calvevan.major.module.dialog.video_transition;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.calvevan.app.StringDecoder;
import com.calvevan.major.R;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.DismissScheduler;

public class VideoTransitionDialog extends Dialog {
    /**
     * Step counter for the label. It survives across ticks and is wrapped on each update.
     */
    private int dotCount = 1;
    private StringBuilder builder = new StringBuilder();
    private Timer timer;

    public VideoTransitionDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
        setCancelable(false);
    }

    /**
     * Does nothing once dismiss has nulled the timer. Ticks every 500 ms starting now. Each tick
     * hops to the UI thread through post, because TimerTask runs on the timer's own thread.
     */
    private void startLoadingAnimation (TextView loadingText) {
        if(null != timer){
            timer.schedule(new TimerTask() {
                private void updateDots(TextView view) {
                    // Trace: counts 1, 2 and 3 set the three texts; 4 wraps to 0 and sets nothing;
                    // the next tick is 1 again. The label therefore changes on three of every four
                    // ticks, a 2 second cycle.
                    dotCount = dotCount % 4;
                    if (dotCount == 1) {
                        view.setText(StringDecoder.skip(""));
                    } else if (dotCount == 2) {
                        view.setText(StringDecoder.skip(""));
                    } else if (dotCount == 3) {
                        view.setText(StringDecoder.skip(""));
                    }
                    dotCount++;
                }
                @Override
                public void run() {
                    loadingText.post(() -> updateDots(loadingText));
                }
            }, 0, 500);
        }
    }
    @Override
    public void dismiss() {
        super.dismiss();
        if(null != timer){
            timer.cancel();
            timer.purge();
        }
        // Nulling the timer makes a later startLoadingAnimation a no-op. Scheduling on a cancelled
        // Timer would throw IllegalStateException.
        timer = null;
        DismissScheduler.cancel(dismissTask);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_video_transition, null));
        timer = new Timer();
        LottieAnimationView lottieView = findViewById(R.id.lottie_view);
        lottieView.postDelayed(() -> {
            lottieView.setAnimation(StringDecoder.skip(""));
            lottieView.playAnimation();
        }, 300);
        TextView loadingText = findViewById(R.id.loading_text);
        loadingText.post(()-> startLoadingAnimation(loadingText));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each start schedules dismissTask with a 5000 ms delay, and dismiss cancels the same
        // Runnable.
        DismissScheduler.schedule(dismissTask, 5000L);
    }

    private Runnable dismissTask = () -> {
        dismissIfShowing();
    };

    private void dismissIfShowing () {
        // Skips dismissing a dialog that is no longer showing.
        if(isShowing()){
            dismiss();
        }
    }
}
