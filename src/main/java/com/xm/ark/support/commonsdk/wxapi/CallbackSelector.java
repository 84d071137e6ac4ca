/*
 * Routes WeChat login results and raw responses to one of two listener sets: SDK listeners, or web
 * listeners plus one replaceable web callback. WeChatService passes in its own lists, so both
 * wrappers notify and clear the same lists the service fills. A successful result that is not yet
 * bound first goes through IUserService.bindWeChatInfoToAccount, and listeners hear nothing until
 * that request answers. Other results are passed on at once. After each login result the list is
 * emptied, so a listener fires once per result, while onResp leaves listeners in place.
 */
package com.xm.ark.support.commonsdk.wxapi;

import android.os.Build;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.calvevan.app.StringDecoder;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.net.StarbabaServerError;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;

import java.util.List;

/**
 * 微信回调选择器
 */
class CallbackSelector {

    /**
     * Both wrappers are built once and reused for every call, so they keep no per-request state
     * beyond the shared lists.
     */
    private final IWxCallback sdkCallback;
    private final IWxCallback webCallback;

    /**
     * The lists are stored as given, not copied, so clearing them inside the wrappers empties the
     * caller's lists too. The proxy is called by the web wrapper on every dispatch and is never
     * removed.
     */
    CallbackSelector(List<IWxCallback> webCallback, List<IWxCallback> sdkCallback, IWxCallback webCallbackProxy) {
        this.sdkCallback = new SDKCallback(sdkCallback);
        this.webCallback = new WebCallback(webCallbackProxy, webCallback);
    }

    // 1 为 SDK 登录，2 为网页登录，其它值按 SDK 处理
    IWxCallback selectCallback(int from) {
        switch (from) {
            case 2:
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return webCallback;
            case 1:
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return sdkCallback;
            default:
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return sdkCallback;
        }
    }

    /**
     * Null entries in the list are skipped rather than removed, and they stay until the next
     * clear.
     */
    private static final class SDKCallback implements IWxCallback {

        private final List<IWxCallback> callbacks;

        public SDKCallback(List<IWxCallback> callbacks) {
            this.callbacks = callbacks;
        }

        /**
         * Runs when the bind request succeeds. Listeners get the original WeChat result; the
         * server's WxUserLoginResult is not passed on to them.
         */
        private void onUserBound(WxLoginResult wxCallbackBase, WxUserLoginResult result) {
            String debugTag = StringDecoder.decode("") + result;
            dispatchResult(wxCallbackBase);
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

        /**
         * Turns a failed bind request into a failure result. A StarbabaServerError keeps its
         * server error code and any other VolleyError gets -1. The message is the error's own,
         * which may be null.
         */
        private void onBindError(VolleyError volleyError) {
            WxLoginResult result = new WxLoginResult();
            if (volleyError instanceof StarbabaServerError) {
                StarbabaServerError error = ((StarbabaServerError) volleyError);
                result.setResultCode(error.getErrorCode());
            } else {
                result.setResultCode(-1);
            }
            result.setErrMsg(volleyError.getMessage());
            dispatchResult(result);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

        /**
         * Notifies in list order and then clears the list, so a listener added later waits for the
         * next result. Clearing after the loop rather than inside it keeps the list unchanged
         * while it is iterated.
         */
        private void dispatchResult(WxLoginResult result) {
            for(IWxCallback iWxCallback : callbacks) {
                if (iWxCallback != null) {
                    iWxCallback.onWxLoginAuthorizeResult(result);
                }
            }
            callbacks.clear();
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

        /**
         * Login beans are not forwarded; listeners are reached only through onResp and
         * onWxLoginAuthorizeResult.
         */
        @Override
        public void loginCallback(WxUserLoginResult loginBean) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

        /**
         * Raw responses go to every listener without clearing, so the same listeners still receive
         * the later login result.
         */
        @Override
        public void onResp(BaseResp resp) {
            for(IWxCallback iWxCallback : callbacks) {
                if (iWxCallback != null) {
                    iWxCallback.onResp(resp);
                }
            }
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

        @Override
        public void onWxLoginAuthorizeResult(WxLoginResult loginResult) {
            // There are three outcomes. A success with a prior bind is dispatched at once. A
            // success without one calls bindWeChatInfoToAccount and is dispatched from its
            // listener or error listener. Anything else, including null, is dispatched as a
            // failure.
            if (loginResult != null && loginResult.isSuccess()) {
                if (loginResult.isHasBindBefore()) {
                    dispatchResult(loginResult);
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return;
                }
                // The bind runs with Volley listeners and this method returns before either fires,
                // so listeners stay in the list until then. Any listener added meanwhile is
                // notified and cleared along with them.
                IUserService userService = ModuleService.getService(IUserService.class);
                userService.bindWeChatInfoToAccount(loginResult, new Response.Listener<WxUserLoginResult>() {
                    @Override
                    public void onResponse(WxUserLoginResult responseData) {
                        onUserBound(loginResult, responseData);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        onBindError(volleyError);
                    }
                });

                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return;
            }
            // A non-null failed result is passed on unchanged; only a null one is replaced by a
            // result with code -1 and a fixed message.
            WxLoginResult result = loginResult;
            if (loginResult == null) {
                result = new WxLoginResult();
                result.setResultCode(-1);
                result.setErrMsg(StringDecoder.decode(""));
            }
            dispatchResult(result);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
    }

    /**
     * Same flow as SDKCallback, but each dispatch reaches the single proxy callback first, and
     * that callback is never cleared.
     */
    private static final class WebCallback implements IWxCallback {

        private final List<IWxCallback> callbacks;
        /**
         * Only set in the constructor. The proxy object stays the same, while its inner target can
         * be swapped through WeChatService.setWebWxLoginCallback.
         */
        private IWxCallback callback;

        public WebCallback(IWxCallback callback, List<IWxCallback> callbacks) {
            this.callbacks = callbacks;
            this.callback = callback;
        }

        /**
         * As in SDKCallback, listeners get the original WeChat result once the bind succeeds.
         */
        private void onUserBound(WxLoginResult wxCallbackBase, WxUserLoginResult loginBean) {
            String debugTag = StringDecoder.decode("") + loginBean;
            dispatchResult(wxCallbackBase);
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

        /**
         * The error code comes from StarbabaServerError when there is one, else -1. For example, a
         * Volley timeout becomes code -1 with the timeout's message.
         */
        private void onBindError(VolleyError volleyError) {
            WxLoginResult result = new WxLoginResult();
            if (volleyError instanceof StarbabaServerError) {
                StarbabaServerError error = ((StarbabaServerError) volleyError);
                result.setResultCode(error.getErrorCode());
            } else {
                result.setResultCode(-1);
            }
            result.setErrMsg(volleyError.getMessage());
            dispatchResult(result);
            for (int i = 0; i < 10; i++) {}
        }

        /**
         * The proxy is called before the listed listeners, and only the list is cleared
         * afterwards.
         */
        private void dispatchResult(WxLoginResult result) {
            if (callback != null) {
                callback.onWxLoginAuthorizeResult(result);
            }
            for(IWxCallback iWxCallback : callbacks) {
                if (iWxCallback != null) {
                    iWxCallback.onWxLoginAuthorizeResult(result);
                }
            }
            callbacks.clear();
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }

        @Override
        public void loginCallback(WxUserLoginResult loginBean) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        @Override
        public void onResp(BaseResp resp) {
            // Raw responses go to the proxy and to all listed listeners; nothing is cleared here.
            if (callback != null) {
                callback.onResp(resp);
            }
            for(IWxCallback iWxCallback : callbacks) {
                if (iWxCallback != null) {
                    iWxCallback.onResp(resp);
                }
            }
            for (int i = 0; i < 10; i++) {}
        }

        @Override
        public void onWxLoginAuthorizeResult(WxLoginResult loginResult) {
            // Same branching as SDKCallback.onWxLoginAuthorizeResult, except that every result
            // ends in this class's dispatchResult.
            if (loginResult != null && loginResult.isSuccess()) {
                if (loginResult.isHasBindBefore()) {
                    dispatchResult(loginResult);
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    return;
                }
                IUserService userService = ModuleService.getService(IUserService.class);
                userService.bindWeChatInfoToAccount(loginResult, new Response.Listener<WxUserLoginResult>() {
                    @Override
                    public void onResponse(WxUserLoginResult responseData) {
                        onUserBound(loginResult, responseData);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        onBindError(volleyError);
                    }
                });

                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return;
            }
            WxLoginResult result = loginResult;
            if (loginResult == null) {
                result = new WxLoginResult();
                result.setResultCode(-1);
                result.setErrMsg(StringDecoder.decode(""));
            }
            dispatchResult(result);
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }
}
