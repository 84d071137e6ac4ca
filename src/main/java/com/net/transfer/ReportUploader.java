/*
 * Uploads an error report together with a log text. A native method turns the two strings into a
 * JSON payload. Request headers come from the base ID, and a single request is sent synchronously
 * over the shared HTTP client.
 */
package com.net.transfer;

import com.zx.module.annotation.Java2C;

import java.util.HashMap;

import com.calvevan.app.StringDecoder;

public class ReportUploader extends BaseModule {

    @Java2C.Method2C
    private static native String a(String errorString, String logString) throws Exception;

    public static void upload(String errorReport, String logcatLog) throws Exception {
        final HttpRequest.Builder builder = new HttpRequest.Builder();
        HashMap<String, String> headers = NetworkUtils2.buildRequestParams(BaseModule.getBaseId());
        // Clears the builder's defaults so that only the parameters built from the base ID are
        // sent as headers.
        builder.headers.clear();
        builder.headers.putAll(headers);
        String serverUrl = StringDecoder.decode("");
        String httpMethod = StringDecoder.decode("");
        MediaType mediaType = MediaType.parse(StringDecoder.decode(""));
        String jsonString = a(errorReport, logcatLog);
        final MediaBody body = MediaBody.create(mediaType, jsonString);
        // The method, body and extra are set on whatever setUrl returns, while the request is
        // built from builder. These settings only reach the request if setUrl returns that same
        // builder.
        HttpRequest.Builder urlBuilder = builder.setUrl(serverUrl);
        urlBuilder.method = httpMethod;
        urlBuilder.body = body;
        urlBuilder.extra = StringDecoder.decode("");
        HttpRequest request = new HttpRequest(builder);
        // Blocks the calling thread, and the response is not read or closed. Any exception from
        // building or sending propagates to the caller.
        NetworkUtils2.httpClient.newCall(request).execute();
    }
}
