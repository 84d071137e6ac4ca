package com.xm.ark.base.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON text helpers for logs.
 */
public final class JSONUtils {

    private JSONUtils() {
    }

    /**
     * The JSON text indented for reading; text that is no JSON object or array comes back as it is.
     */
    public static String formatJson(String json) {
        if (json == null) {
            return null;
        }
        String text = json.trim();
        try {
            if (text.startsWith("{")) {
                return new JSONObject(text).toString(4);
            }
            if (text.startsWith("[")) {
                return new JSONArray(text).toString(4);
            }
        } catch (JSONException e) {
            // not JSON: as it is
        }
        return json;
    }
}
