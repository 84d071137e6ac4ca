package com.xm.ark.base.net;

import android.content.Context;

/**
 * Base of the SDK's request controllers: each names its server function, builds its URLs from
 * the host, that function and a path, and makes its requests through {@link #requestBuilder()}.
 */
public abstract class BaseNetController {

    protected Context mContext;

    public BaseNetController(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * The server function (service name) that the controller's paths belong to.
     */
    protected abstract String getFunName();

    protected String getHost() {
        return NetSeverUtils.getBaseHost();
    }

    protected String getUrl(String path) {
        return getUrl(getFunName(), path);
    }

    protected String getUrl(String funName, String path) {
        return NetSeverUtils.getUrl(getHost(), funName, path);
    }

    protected String getNewUrl(String path) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHost2(), getFunName(), path);
    }

    protected String getHostCommerceNew(String path) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), getFunName(), path);
    }

    protected NetRequest.NetRequestBuilder requestBuilder() {
        return NetRequest.requestBuilder(mContext);
    }
}
