package com.net.transfer;

/** Adds the body's content type and length to the request's headers. */
public class BridgeInterceptor implements Interceptor {

    @Override
    public HttpResponse intercept(InterceptorChain chain) throws Exception {
        HttpRequest request = chain.request;
        if (request.body instanceof ByteBody) {
            ByteBody body = (ByteBody) request.body;
            if (body.contentType != null) {
                request.headers.put("Content-Type", body.contentType.toString());
            }
            request.headers.put("Content-Length", String.valueOf(body.byteCount));
        }
        return chain.proceed(request);
    }
}
