/*
 * Takes results from any thread and delivers them to the consumer on this handler's looper thread.
 * onResult wraps each result in a PendingPost, queues it and posts a message only when no delivery
 * pass is active. handleMessage then drains the queue through consumer.deliver. A pass that runs
 * for timeSliceMillis or longer posts a fresh message and returns, so the looper can run other
 * messages between slices.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import org.greenrobot.eventbus.EventBusException;

/**
 *  处理类
 */
public class PostHandler extends Handler implements ResultCallback2 {

    public final PendingQueue queue;
    public final int timeSliceMillis;
    public final ConfigCenter consumer;
    /**
     * True from the moment a message is posted until a pass finds the queue empty; it stops a
     * second message being posted while one is pending.
     */
    public boolean sending;

    public PostHandler(ConfigCenter consumer, Looper looper, int timeSliceMillis) {
        super(looper);
        this.consumer = consumer;
        this.timeSliceMillis = timeSliceMillis;
        queue = new PendingQueue();
    }

    @Override
    public void onResult(EventType2 eventType, Object data) {
        PendingPost pendingPost = PendingPost.obtain(eventType, data);
        // Queueing and checking the flag under one lock means a result that arrives just as a pass
        // ends still gets a message.
        synchronized (this) {
            queue.enqueue(pendingPost);
            if (!sending) {
                sending = true;
                // sendMessage returns false when the message cannot be queued, for example when
                // the looper is quitting; the post then stays queued and sending stays true.
                if (!sendMessage(obtainMessage())) {
                    throw new EventBusException("Could not send handler message");
                }
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        boolean rescheduled = false;
        try {
            long started = SystemClock.uptimeMillis();
            while (true) {
                PendingPost pendingPost = queue.poll();
                if (pendingPost == null) {
                    // This second poll happens under the same lock as onResult. Either it sees a
                    // post added at the same moment, or it clears sending and the next onResult
                    // posts a new message.
                    synchronized (this) {
                        // Check again, this time in synchronized
                        pendingPost = queue.poll();
                        if (pendingPost == null) {
                            sending = false;
                            return;
                        }
                    }
                }
                consumer.deliver(pendingPost);
                long timeInMethod = SystemClock.uptimeMillis() - started;
                // Example: with timeSliceMillis 10, if the deliveries have taken 12 ms since
                // started, a new message is posted and the remaining posts wait for the next pass.
                if (timeInMethod >= timeSliceMillis) {
                    if (!sendMessage(obtainMessage())) {
                        throw new EventBusException("Could not send handler message");
                    }
                    rescheduled = true;
                    return;
                }
            }
        } finally {
            // sending stays true only after a reschedule. After an empty queue, or when deliver
            // throws, it becomes false so that a later onResult can start a new pass.
            sending = rescheduled;
        }
    }
}
