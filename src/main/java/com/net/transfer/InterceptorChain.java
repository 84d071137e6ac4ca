package com.net.transfer;

import java.net.HttpURLConnection;
import java.util.List;

/** The rest of a call's interceptors, from {@code index} on, with the connection once one is open. */
public class InterceptorChain {
    public final List<Interceptor> interceptors;
    public final HttpURLConnection connection;
    public final int index;
    public final HttpRequest request;

    public InterceptorChain(List<Interceptor> interceptors, HttpURLConnection connection, int index, HttpRequest request) {
        this.interceptors = interceptors;
        this.connection = connection;
        this.index = index;
        this.request = request;
    }

    public HttpResponse proceed(HttpRequest request) throws Exception {
        return proceed(request, connection);
    }

    public HttpResponse proceed(HttpRequest request, HttpURLConnection connection) throws Exception {
        if (index >= interceptors.size()) {
            throw new AssertionError();
        }
        return interceptors.get(index).intercept(new InterceptorChain(interceptors, connection, index + 1, request));
    }
}
