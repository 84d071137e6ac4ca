/*
 * Holds an immutable snapshot of an HTTP reply: request, status code, message, header map and
 * body. It is assembled through the nested Builder. build checks that the request, a non-negative
 * code and the message are set, and the constructor copies the header map so later builder changes
 * do not leak in. getHeader joins multiple values of one header, and close passes through to the
 * body.
 */
package com.net.transfer;

import java.io.Closeable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.calvevan.app.StringDecoder;

public class HttpResponse implements Closeable {
    public final HttpRequest request;
    public final int code;
    public final String message;
    public final Map<String, List<String>> headers;
    public final ResponseBody body;

    public HttpResponse(Builder builder) {
        this.request = builder.request;
        this.code = builder.code;
        this.message = builder.message;
        // Copies the map itself; the value lists stay shared with the builder.
        this.headers = new HashMap<>(builder.headers);
        this.body = builder.body;
    }

    public String getHeader(String name) {
        // The lookup is by exact key, so the name's case must match how the header was stored.
        List<String> headerValues = headers.get(name);
        if (headerValues == null) {
            return null;
        }

        StringBuilder stringBuilder = new StringBuilder();
        for (String headerValue : headerValues) {
            stringBuilder.append(headerValue).append(StringDecoder.decode(""));
        }
        // Trims the last two characters from the joined text. With an empty value list, start
        // becomes -2 and delete throws StringIndexOutOfBoundsException.
        stringBuilder.delete(stringBuilder.length() - 2, stringBuilder.length());

        return stringBuilder.toString();
    }

    @Override
    public void close() {
        // A response without a body cannot be closed; the call throws instead of doing nothing.
        if (body == null) throw new IllegalStateException(StringDecoder.decode(""));
        body.close();
    }

    public static class Builder {
        public HttpRequest request;
        /**
         * Starts at -1 so that build rejects a builder whose code was never set.
         */
        public int code = -1;
        public String message;
        public Map<String, List<String>> headers = new HashMap<>();
        public ResponseBody body;

        public Builder() {
        }

        /**
         * Starts from an existing response so a copy can be changed. The body is shared, so
         * closing either response closes the same stream.
         */
        public Builder(HttpResponse response) {
            this.request = response.request;
            this.code = response.code;
            this.message = response.message;
            this.headers = new HashMap<>(response.headers);
            this.body = response.body;
        }

        /**
         * Returns a new response using the information of this.
         */
        public HttpResponse build() {
            if (request == null) throw new IllegalStateException(StringDecoder.decode(""));
            // Any negative code is rejected and its value is put into the message. Zero passes.
            if (code < 0) throw new IllegalStateException(Strings.builder(StringDecoder.decode("")).append(code).toString());
            if (message == null) throw new IllegalStateException(StringDecoder.decode(""));
            return new HttpResponse(this);
        }
    }
}
