package com.net.transfer;

import java.util.ArrayList;
import java.util.List;

/** The SDK's HTTP client (over HttpURLConnection): its calls, the app's interceptors and the timeouts. */
public class HttpClient {
    public final Dispatcher dispatcher = new Dispatcher();
    public final List<Interceptor> interceptors = new ArrayList<>();
    public int connectTimeout = 10000;
    public int readTimeout = 10000;

    public RealCall newCall(HttpRequest request) {
        return new RealCall(this, request);
    }
}
