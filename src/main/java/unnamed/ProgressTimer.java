package unnamed;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The timer bar of a meteor end card: it fills over {@link #DURATION_MILLIS} in the page's animation
 * container; a tap on it is handed to the {@link TickListener} with the container's id.
 */
public class ProgressTimer {

    public static final long DURATION_MILLIS = 5000L;
    private static final long STEP_MILLIS = 100L;

    public interface TickListener {
        default void onTick(int viewId) {
            TickRelay.notifyTick(this, viewId);
        }
    }

    private ProgressBar bar;
    private boolean running;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            bar.incrementProgressBy((int) STEP_MILLIS);
            if (bar.getProgress() >= bar.getMax()) {
                running = false;
            } else {
                UiPoster.postDelayed(this, STEP_MILLIS);
            }
        }
    };

    public boolean isRunning() {
        return running;
    }

    public void start(FrameLayout container, MediaSource ad, TickListener listener) {
        if (bar == null) {
            bar = new ProgressBar(container.getContext(), null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax((int) DURATION_MILLIS);
            bar.setOnClickListener((View v) -> listener.onTick(container.getId()));
            container.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        bar.setProgress(0);
        running = true;
        UiPoster.postDelayed(step, STEP_MILLIS);
    }
}
