package com.xm.ark.base.services;

import android.app.Activity;
import android.content.Context;

import com.xm.ark.base.beans.ali.IAliCallback;
import com.xm.ark.base.beans.ali.IAliPayCallBack;
import com.xm.ark.base.services.base.IModuleService;

/**
 * Alipay login, pay and subscription.
 */
public interface IAliSdkService extends IModuleService {

    void callAliLoginAuthorize(Activity activity, boolean showNotice, IAliCallback iAliCallback);

    void pay(Activity activity, String payInfo, String tradeId, IAliPayCallBack alipayCallBack);

    void subscribe(Context context, String aliFriendWelfareUrl);
}
