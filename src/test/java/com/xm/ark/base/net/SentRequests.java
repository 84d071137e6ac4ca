package com.xm.ark.base.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.xm.ark.base.services.ModuleServicesTest;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The requests that the test's own thread puts on the app's Volley queue from now until {@link #awaitAnswers}.
 * The queue lives as long as the JVM: the late requests of earlier tests that end on it meanwhile are left out.
 */
public final class SentRequests implements RequestQueue.RequestEventListener {

    private final RequestQueue queue;
    private final Thread sender = Thread.currentThread();
    private volatile boolean recording = true;
    private final List<Request<?>> sent = new CopyOnWriteArrayList<>();
    private final List<Request<?>> answered = new CopyOnWriteArrayList<>();

    public SentRequests(Context context) {
        queue = NetWorker.getRequestQueue(context);
        queue.addRequestEventListener(this);
    }

    @Override
    public void onRequestEvent(Request<?> request, int event) {
        if (event == RequestQueue.RequestEvent.REQUEST_QUEUED && recording && Thread.currentThread() == sender) {
            sent.add(request);
        } else if (event == RequestQueue.RequestEvent.REQUEST_FINISHED && sent.contains(request)) {
            answered.add(request);
        }
    }

    /** Stops recording; runs the main looper (not the clock) until each request sent has been answered. */
    public List<Request<?>> awaitAnswers() throws InterruptedException {
        recording = false;
        try {
            ModuleServicesTest.await(() -> answered.size() == sent.size());
        } finally {
            queue.removeRequestEventListener(this);
        }
        return answered;
    }
}
