/*
 * Turns a WeChat login outcome into a JSON string for the completion handler. Failures are
 * reported at once with code -1. Successes are passed to WxBindManager, whose bind result is
 * serialized the same way.
 */
package com.xm.ark.base.wx;

import com.alibaba.fastjson.JSON;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.web.CompletionHandlerWrapper;

public class DefaultWxLoginListener implements IWxLoginResultCallback {
    private final CompletionHandlerWrapper mCompletionHandler;

    public DefaultWxLoginListener(CompletionHandlerWrapper completionHandler) {
        mCompletionHandler = completionHandler;
    }

    @Override
    public void onLoginFail(String err) {
        if (mCompletionHandler != null) {
            WxBindResult wxBindResult = new WxBindResult();
            wxBindResult.setSuccess(false);
            wxBindResult.setCode(-1);
            wxBindResult.setMsg(err);
            wxBindResult.setData(null);
            String jsonStr = JSON.toJSONString(wxBindResult);
            mCompletionHandler.complete(jsonStr);
        }
    }

    @Override
    public void onLoginSuccess(WxUserInfo wxUserInfo) {
        // Nothing is completed when the scene-ad service has no login callback or the user info is
        // null, so in those cases the handler gets no reply.
        if (ModuleService.getService(IModuleSceneAdService.class).getWxLoginCallback() != null && wxUserInfo != null) {
            WxBindManager.getInstance().bindWeChatInfoToAccount(wxUserInfo, response -> {
                if (mCompletionHandler != null) {
                    String jsonStr = JSON.toJSONString(response);
                    mCompletionHandler.complete(jsonStr);
                }
            });
        }
    }
}
