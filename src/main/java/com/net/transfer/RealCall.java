/*
 * Runs one HTTP request synchronously through an ordered list of interceptors. Each RealCall may
 * be executed only once. execute registers the call with the client's dispatcher, runs the
 * client's own interceptors followed by the bridge, connection and server stages, and hands the
 * call back to dispatcher.finished even when the chain throws. A null response, or one without a
 * body, is turned into an exception.
 */
package com.net.transfer;

import java.util.ArrayList;

import com.calvevan.app.StringDecoder;

public class RealCall {
    public HttpClient client;
    public HttpRequest options;
    /**
     * Guarded by this object's lock and never reset, so a second execute throws
     * IllegalStateException.
     */
    public boolean executed;

    public RealCall(HttpClient client, HttpRequest options) {
        this.client = client;
        this.options = options;
    }

    public HttpResponse execute() throws Exception {
        synchronized(this) {
            if (executed) {
                throw new IllegalStateException(StringDecoder.decode(""));
            } else {
                executed = true;
            }
        }
        try {
            Dispatcher dispatcher = client.dispatcher;
            // The call is added under the dispatcher's lock. The finally block passes the same
            // list back to dispatcher.finished.
            synchronized (dispatcher) {
                dispatcher.runningCalls.add(this);
            }
            HttpResponse result = getResponseWithInterceptorChain();

            return result;
        } finally {
            Dispatcher dispatcher = client.dispatcher;
            dispatcher.finished(dispatcher.runningCalls, this, false);
        }
    }

    public HttpResponse getResponseWithInterceptorChain() throws Exception {
        ArrayList<Interceptor> interceptors = new ArrayList<>();
        // Client interceptors are placed first, ahead of the built-in bridge, connection and
        // server stages.
        interceptors.addAll(client.interceptors);
        interceptors.add(new BridgeInterceptor());
        interceptors.add(new ConnectionConfigurator(client));
        interceptors.add(new CallServerInterceptor());
        if (interceptors.size() <= 0) {
            throw new AssertionError();
        }
        // The chain starts at index 1 because this method invokes element 0 itself just below.
        InterceptorChain chain = new InterceptorChain(interceptors, null, 1,
                options);
        Interceptor interceptor = interceptors.get(0);
        HttpResponse response = interceptor.intercept(chain);
        if (response == null) {
            throw new NullPointerException(StringDecoder.decode("") + interceptor
                    + StringDecoder.decode(""));
        }
        // A response without a body is rejected even though the chain returned normally.
        if (response.body == null) {
            throw new IllegalStateException(StringDecoder.decode("") + interceptor
                    + StringDecoder.decode(""));
        }
        return response;
    }

    public final class AsyncCall implements Runnable {
        // Always ends with a NullPointerException.
        @Override
        public void run() {
            try {
                throw null;
            } catch (Throwable t) {
                try {
                    new Exception(t.getMessage(), t.getCause());
                    throw null;
                } catch (Throwable e) {
                    throw null;
                }
            }
        }
    }

}
