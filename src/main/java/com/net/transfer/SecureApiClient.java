package com.net.transfer;

import com.calvevan.app.StringDecoder;

import org.json.JSONObject;

/** Posts a request body to the SDK's server with the token it was given, and hands back the answer. */
public final class SecureApiClient {

    private SecureApiClient() {
    }

    public static String postEncrypted(JSONObject body, String apiKey, String token) throws Exception {
        HttpRequest.Builder builder = new HttpRequest.Builder();
        builder.headers.putAll(NetworkUtils2.buildRequestParams(BaseModule.getBaseId()));
        builder.headers.put(StringDecoder.decode(""), apiKey);
        builder.headers.put(StringDecoder.decode(""), token);
        builder.setUrl(StringDecoder.decode("")).method = StringDecoder.decode("");
        builder.body = MediaBody.create(MediaType.parse(StringDecoder.decode("")), body.toString());
        HttpResponse response = NetworkUtils2.httpClient.newCall(new HttpRequest(builder)).execute();
        try {
            return response.body.string();
        } finally {
            response.close();
        }
    }
}
