package com.net.transfer;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

/** The last step: sends the body over the open connection and reads the server's answer. */
public class CallServerInterceptor implements Interceptor {

    @Override
    public HttpResponse intercept(InterceptorChain chain) throws Exception {
        HttpURLConnection connection = chain.connection;
        if (chain.request.body instanceof ByteBody) {
            ByteBody body = (ByteBody) chain.request.body;
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.content, body.offset, body.byteCount);
            }
        }
        int code = connection.getResponseCode();
        HttpResponse.Builder builder = new HttpResponse.Builder();
        builder.request = chain.request;
        builder.code = code;
        builder.message = connection.getResponseMessage() != null ? connection.getResponseMessage() : "";
        for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
            if (header.getKey() != null) {
                builder.headers.put(header.getKey(), header.getValue());
            }
        }
        InputStream stream = code < 400 ? connection.getInputStream() : connection.getErrorStream();
        builder.body = stream != null
                ? ResponseBody.create(MediaType.parse(connection.getContentType()), connection.getContentLengthLong(), stream)
                : ResponseBody.create(null, 0, new ByteArrayInputStream(new byte[0]));
        return builder.build();
    }
}
