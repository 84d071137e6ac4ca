package com.xm.ark.base.net;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.xm.ark.base.utils.toast.ToastUtils;

/**
 * Tells the user what went wrong with a request: the server's message, or the error's own.
 */
public final class NetErrorHandler {

    private NetErrorHandler() {
    }

    public static void handleNetError(Context context, VolleyError error) {
        String message = error == null ? null : error.getMessage();
        if (context != null && !TextUtils.isEmpty(message)) {
            ToastUtils.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
