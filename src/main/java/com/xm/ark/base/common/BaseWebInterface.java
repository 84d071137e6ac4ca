package com.xm.ark.base.common;

import android.content.Context;
import android.webkit.WebView;

/**
 * Base of a JS interface that the app adds to the SDK's web pages: made with the page's context,
 * web view and container.
 */
public class BaseWebInterface {

    protected final Context mContext;
    protected final WebView mWebView;
    protected final IBaseWebViewContainer mContainer;

    public BaseWebInterface(Context context, WebView webView, IBaseWebViewContainer container) {
        mContext = context;
        mWebView = webView;
        mContainer = container;
    }
}
