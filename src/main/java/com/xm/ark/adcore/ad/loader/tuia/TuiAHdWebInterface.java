package com.xm.ark.adcore.ad.loader.tuia;

import android.content.Context;
import android.webkit.WebView;

import com.xm.ark.base.common.BaseWebInterface;
import com.xm.ark.base.common.IBaseWebViewContainer;

/**
 * 推啊互动广告的活动页额外注册的 JS 接口（互动广告入口被点击时经 AdTaskHub 交给它打开的网页）。
 */
public class TuiAHdWebInterface extends BaseWebInterface {

    public TuiAHdWebInterface(Context context, WebView webView, IBaseWebViewContainer container) {
        super(context, webView, container);
    }
}
