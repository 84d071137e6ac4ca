package com.xm.ark.base.beans.wx;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * What a WeChat login listener does with a raw WeChat answer it has no use for: the login's
 * outcome comes through {@link IWxCallback#onWxLoginAuthorizeResult}, so the answer is let go.
 */
public final class WxCallbackHelper {

    private WxCallbackHelper() {
    }

    public static void onResp(IWxCallback callback, BaseResp resp) {
    }
}
