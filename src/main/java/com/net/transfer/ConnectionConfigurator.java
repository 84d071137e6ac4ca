package com.net.transfer;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/** Opens the connection to the request's URL with the client's timeouts, method and the request's headers. */
public class ConnectionConfigurator implements Interceptor {
    public final HttpClient client;

    public ConnectionConfigurator(HttpClient client) {
        this.client = client;
    }

    @Override
    public HttpResponse intercept(InterceptorChain chain) throws Exception {
        HttpRequest request = chain.request;
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        connection.setConnectTimeout(client.connectTimeout);
        connection.setReadTimeout(client.readTimeout);
        if (request.method != null) {
            connection.setRequestMethod(request.method);
        }
        for (Map.Entry<String, String> header : request.headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        return chain.proceed(request, connection);
    }
}
