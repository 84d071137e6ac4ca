package com.net.transfer;

import java.util.HashMap;
import java.util.Map;

/** A request of the SDK's HTTP client: URL, method, headers and body. */
public class HttpRequest {
    public final String url;
    public final String method;
    public final Map<String, String> headers;
    public final MediaBody body;
    /** Kept with the request for the code that sent it (not sent). */
    public final String extra;

    public HttpRequest(Builder builder) {
        this.url = builder.url;
        this.method = builder.method;
        this.headers = new HashMap<>(builder.headers);
        this.body = builder.body;
        this.extra = builder.extra;
    }

    public static class Builder {
        public String url;
        public String method;
        public HashMap<String, String> headers = new HashMap<>();
        public MediaBody body;
        public String extra;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }
    }
}
