package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.xm.ark.R;

/**
 * The reading-task ring of a web page: its progress runs while the user is active on the page.
 * Each scroll or tap keeps it running for a while longer ({@link #setDelay}).
 */
public class WebTaskView extends FrameLayout {

    private static final long TICK = 100L;

    private final ProgressBar progressBar;
    private long activeUntil;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            if (SystemClock.uptimeMillis() < activeUntil && progressBar.getProgress() < progressBar.getMax()) {
                progressBar.incrementProgressBy(1);
            }
            postDelayed(this, TICK);
        }
    };

    public WebTaskView(Context context) {
        this(context, null);
    }

    public WebTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.scenesdk_web_task_view, this, true);
        progressBar = findViewById(R.id.web_task_progress);
    }

    /** Keeps the progress running for this many more milliseconds. */
    public void setDelay(long delay) {
        activeUntil = Math.max(activeUntil, SystemClock.uptimeMillis()) + delay;
        if (!running) {
            running = true;
            post(tick);
        }
    }

    public void stopAnimation() {
        running = false;
        removeCallbacks(tick);
    }

    public void release() {
        stopAnimation();
        activeUntil = 0;
    }
}
