/*
 * Binds a WeChat profile to the account through WxBindNetController and reports the outcome to the
 * listener as a WxBindResult. It keeps one process-wide instance built from the application
 * context. It also remembers a successful bind in memory, so later calls fail at once without a
 * network request.
 */
package com.xm.ark.base.wx;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.calvevan.app.StringDecoder;
import com.xm.ark.base.BaseApplicationProxy;

public class WxBindManager {

    private static WxBindManager sInstance;
    private final WxBindNetController mNetController;
    /**
     * Set only after a server reply with code 0. It is never cleared, so one successful bind
     * blocks further binds for the life of this instance.
     */
    private boolean mIsWxBind;

    public static WxBindManager getInstance() {
        if (sInstance == null) {
            sInstance = new WxBindManager(BaseApplicationProxy.getContext());
        }

        return sInstance;
    }

    public WxBindManager(Context context) {
        mNetController = new WxBindNetController(context);
        mIsWxBind = false;
    }

    public void bindWeChatInfoToAccount(WxUserInfo wxUserInfo, Response.Listener<WxBindResult> listener) {
        if (wxUserInfo == null) {
            if (listener != null) {
                WxBindResult wxBindResult = new WxBindResult();
                wxBindResult.setCode(-1);
                wxBindResult.setMsg(StringDecoder.decode(""));
                wxBindResult.setSuccess(false);

                listener.onResponse(wxBindResult);
            }

            return;
        }

        // A second bind after a success is refused locally with code -1 and never reaches the
        // server.
        if (mIsWxBind) {
            if (listener != null) {
                WxBindResult wxBindResult = new WxBindResult();
                wxBindResult.setCode(-1);
                wxBindResult.setMsg(StringDecoder.decode(""));
                wxBindResult.setSuccess(false);

                listener.onResponse(wxBindResult);
            }
            return;
        }

        mNetController.bindWx(wxUserInfo.getIconUrl(),
                wxUserInfo.getNickName(),
                wxUserInfo.getOpenId(),
                wxUserInfo.getUnionId(),
                response -> {
                    // Code 0 in the parsed body marks success. Any other code is passed on with
                    // success left as parsed.
                    WxBindResult wxBindResult = JSON.parseObject(response.toString(), WxBindResult.class);
                    if (wxBindResult != null && wxBindResult.getCode() == 0) {
                        wxBindResult.setSuccess(true);
                        mIsWxBind = true;
                    }
                    if (listener != null) {
                        listener.onResponse(wxBindResult);
                    }
                },
                error -> {
                    if (listener != null) {
                        WxBindResult wxBindResult = new WxBindResult();
                        wxBindResult.setSuccess(false);
                        // Uses the HTTP status when there is a response. When there is none, or
                        // the code would stay 0, it becomes -1; for example, a timeout with no
                        // response yields -1.
                        if (error.networkResponse != null) {
                            wxBindResult.setCode(error.networkResponse.statusCode);
                        }
                        if (wxBindResult.getCode() == 0) {
                            wxBindResult.setCode(-1);
                        }
                        wxBindResult.setMsg(error.getMessage());
                        listener.onResponse(wxBindResult);
                    }
                });
    }

    public boolean isWxBind() {
        return mIsWxBind;
    }
}
