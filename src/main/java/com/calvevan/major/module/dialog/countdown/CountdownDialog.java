package com.calvevan.major.module.dialog.countdown;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.calvevan.major.R;

/** Counts the given milliseconds down in whole seconds; tells when it ran out and when it closes. */
public class CountdownDialog extends Dialog {

    public interface CountdownListener {
        void onDismiss();

        void onCountdownFinished();
    }

    private final long countdownTime;
    private final CountdownListener listener;
    private CountDownTimer timer;

    public CountdownDialog(Context context, long countdownTime, CountdownListener listener) {
        super(context, R.style.common_dialog);
        this.countdownTime = countdownTime;
        this.listener = listener;
        setCancelable(false);
        setOnDismissListener(dialog -> {
            if (timer != null) {
                timer.cancel();
            }
            listener.onDismiss();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_countdown);
        TextView seconds = findViewById(R.id.tv_countdown_seconds);
        seconds.setText(String.valueOf((countdownTime + 999) / 1000));
        timer = new CountDownTimer(countdownTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                seconds.setText(String.valueOf((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                seconds.setText("0");
                listener.onCountdownFinished();
            }
        };
        timer.start();
    }
}
