package com.net.transfer;

import com.calvevan.app.StringDecoder;

import java.util.HashMap;

/** The SDK's HTTP client and the headers its requests carry. */
public final class NetworkUtils2 {
    public static final HttpClient httpClient = new HttpClient();

    private NetworkUtils2() {
    }

    /** The SDK's id and the app's package, under the SDK's (hidden) header names. */
    public static HashMap<String, String> buildRequestParams(String baseId) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put(StringDecoder.decode(""), baseId);
        if (SessionConfig.packageName != null) {
            headers.put(StringDecoder.decode(""), SessionConfig.packageName);
        }
        return headers;
    }
}
