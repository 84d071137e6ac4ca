package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class CountdownTimer {
    public final long millisInFuture;
    public final long countdownInterval;
    public long elapsedTime = 0;
    public boolean running = false;
    public long startTime;

    /**
     * @param millisInFuture The number of millis from the call to {@link #start()}
     *                       until the countdown is done and {@link #onFinish(long)} is called.
     * @param countDownInterval The interval along the way to receive {@link #onTick(long)} calls.
     */
    public CountdownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countdownInterval = countDownInterval;
    }

    /**
     * Start the countdown.
     */
    public synchronized CountdownTimer start() {
        running = false;
        if (millisInFuture <= elapsedTime) {
            onFinish(elapsedTime);
            return this;
        }

        startTime = SystemClock.elapsedRealtime();
        handler.sendMessage(handler.obtainMessage(MSG));
        return this;
    }

    /**
     * Pause
     */
    public synchronized CountdownTimer pause(){
        if (!handler.hasMessages(MSG)) {
            return this;
        }
        handler.removeMessages(MSG);
        long lastStart = startTime;
        startTime = SystemClock.elapsedRealtime();
        long currentMillis = startTime - lastStart;
        elapsedTime += currentMillis;
        onTick(elapsedTime);
        return this;
    }
    
    /**
     * Reset
     */
    public synchronized void reset(){
        elapsedTime = 0;
        running = false;
    }

    /**
     * Callback fired on regular interval.
     * @param elapsedMillis The time elapsed so far.
     */
    public abstract void onTick(long elapsedMillis);

    /**
     * Callback fired when the time is up.
     */
    public abstract void onFinish(long totalTime);

    private static final int MSG = 1;

    // handles counting down
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            synchronized (CountdownTimer.this) {

                if (running) {
                    return;
                }

                long s = startTime;
                startTime = SystemClock.elapsedRealtime();
                elapsedTime += startTime - s;

                if (millisInFuture <= elapsedTime) {
                    onFinish(elapsedTime);
                } else {
                    onTick(elapsedTime);

                    // time remaining until the countdown is done
                    long delay = millisInFuture - elapsedTime;

                    // more than one interval remains: wait until the next interval boundary
                    if (delay > countdownInterval) {
                        delay = startTime + countdownInterval - SystemClock.elapsedRealtime() - elapsedTime % countdownInterval;
                    }

                    while (delay < 0) {
                        delay += countdownInterval;
                    }

                    sendMessageDelayed(obtainMessage(MSG), delay);
                }
            }
        }
    };
}
