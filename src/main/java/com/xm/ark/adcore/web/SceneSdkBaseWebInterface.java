/*
 * Exposes native Android features to an H5 page through a DSBridge JavaScript bridge. Each
 * @JavascriptInterface method reads fields from the JSONObject the page sends, calls a platform or
 * SDK service, and answers in one of three ways: a CompletionHandler, a return value, or loading a
 * URL built around a JSON result into the WebView. The WebView and its IBaseWebViewContainer are
 * held weakly, and most view work is posted to the main thread through ThreadUtils.runInUIThread,
 * because Android delivers bridge calls on a background thread. Ad state lives in per-instance
 * maps keyed by position id (loadAdSdk/showAd, and loadAdView/showAdView/hideAdView) or by a
 * generated config key (loadNativeAdData, registerNativeAd, nativeAdClick), so the load call for
 * an id must come before the matching show or click. destroy() empties those maps and sets
 * isDestory, which queued runnables and ad callbacks test before touching views.
 */
package com.xm.ark.adcore.web;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnLayoutChangeListener;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.calvevan.app.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.listener.AdListener;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.ChainFactory;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.core.AdSourceRegistry;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.launch.AdLaunchRouter;
import com.xm.ark.adcore.logout.IBeforeLogoutHint;
import com.xm.ark.adcore.logout.LogoutHintActivity;
import com.xm.ark.utils.PxUtils;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.beans.ali.AliLoginResult;
import com.xm.ark.base.beans.ali.IAliCallback;
import com.xm.ark.base.beans.wx.IWXPayCallBack;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxCallbackHelper;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.common.IBaseWebViewContainer;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.services.IAliSdkService;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.IWeChatService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.base.web.CompletionHandlerWrapper;
import com.xm.ark.base.wx.DefaultWxLoginListener;
import com.xm.ark.base.wx.WxBindResult;
import com.xm.ark.deviceActivate.operation.ActivateOperation;
import com.xm.ark.encode.AESUtils;
import com.xm.ark.encode.EncodeUtils;
import com.xm.ark.statistics.Statistics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DownloadManager;
import unnamed.JsBridgeRouter;
import unnamed.NotificationHelper;
import unnamed.TaskGuard;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

/**
 * H5 跟 JS 交互的基类
 */
public class SceneSdkBaseWebInterface {
    private static final String TAG = StringDecoder.skip("");
    /**
     * Context used for system services, preferences and ad workers. destroy() sets it to null,
     * which is why runnables posted to the UI thread check it again before use. loadAdSdk and
     * loadAdView cast it to Activity, and showAd falls back to that cast, so ad loading needs the
     * bridge to be built with an Activity context.
     */
    protected Context mContext;

    /**
     * Set once by destroy() and never reset. Runnables posted before teardown and ad callbacks
     * that fire later test it and return, so they do not touch the views or maps of a torn-down
     * bridge.
     */
    protected boolean isDestory = false;

    /**
     * Random per-instance identifier drawn in the constructor and read only by getUniqueFlag, so
     * two bridge instances never share it.
     */
    private String mUniqueFlag;

    /**
     * Weak, so the bridge does not keep the WebView alive. destroy() clears and nulls it, after
     * which getWebView returns null and every step that pushes a result to the page by loading a
     * URL is skipped.
     */
    protected WeakReference<WebView> webViewReference;
    /**
     * Held weakly like the WebView, but destroy() does not clear it. getContainer returns null
     * only once the container itself has been collected.
     */
    protected WeakReference<IBaseWebViewContainer> containerReference;

    /**
     * Full-screen ad workers keyed by position id. loadAdSdk creates them on first use and reuses
     * them for later loads of the same id. destroy() destroys every worker and sets the map to
     * null; loadAdSdk and showAd test for that null to refuse work afterwards.
     */
    HashMap<String, AdWorker> mAdWorkers = new HashMap<>();
    /**
     * Per position id, false from the moment loadAdSdk starts a load until that worker reports
     * onAdLoaded. showAd shows only when the flag is true, so a show request that arrives before
     * the load finishes is ignored.
     */
    HashMap<String, Boolean> mAdLoaded = new HashMap<>();
    /**
     * Latest handler per position id. The worker's listener looks the handler up at event time, so
     * when loadAdSdk runs again for an id, later events go to the newest caller rather than the
     * first one.
     */
    HashMap<String, CompletionHandler> mAdHandlers = new HashMap<>();

    //Native广告
    private HashMap<String, AdWorker> mAdWorkersForNative = new HashMap<>();
    /**
     * Loaded flags for the embedded ad views of loadAdView. Each load resets the flag to false,
     * and showAdView reads it.
     */
    private HashMap<String, Boolean> mAdLoadedForNative = new HashMap<>();

    /**
     * Native ad loaders keyed by the string from createAdConfigKey. The entry is written before
     * load() so the loader's own callback can find it, and destroy() destroys each loader.
     */
    private Map<String, AdLoader> mAdLoaderMap = new HashMap<>();
    /**
     * Native ad data that a loader's onAdLoaded stores under its config key. registerNativeAd
     * works only for keys present here.
     */
    private Map<String, NativeAd<?>> mNativeADDataMap = new HashMap<>();
    /**
     * One unattached View per config key, registered with the native ad as its click target.
     * nativeAdClick performs a click on this View to forward a tap from the page.
     */
    private Map<String, View> mNativeAdRegViewMap = new HashMap<>();

    /**
     * Draws the unique flag and wraps the WebView and container in weak references. Nothing is
     * loaded until the page calls a bridge method.
     */
    public SceneSdkBaseWebInterface(Context context, WebView webView, IBaseWebViewContainer container) {
        mContext = context;
        mUniqueFlag = UUID.randomUUID().toString();
        webViewReference = new WeakReference<>(webView);
        containerReference = new WeakReference<>(container);
    }

    /**
     * Builds the config key by joining the ad platform, the ad id and the current time in
     * milliseconds with fixed separators. The time part keeps repeated loads of the same ad apart.
     * Two loads of one platform and id within the same millisecond get equal keys, and the second
     * put into mAdLoaderMap and mNativeADDataMap replaces the first.
     */
    private static String createAdConfigKey(@NonNull PositionConfigBean.PositionConfigItem positionConfigItem) {
        String random = String.valueOf(System.currentTimeMillis());
        if ("".equals(Build.BRAND)) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return positionConfigItem.getAdPlatform() + StringDecoder.skip("") + positionConfigItem.getAdId() + StringDecoder.skip("") + random;
    }

    /**
     * Starts the download through DownloadManager, then shows a long toast. A Toast needs a Looper
     * thread, so the toast is shown directly when the caller is already on the main looper and is
     * posted to the UI thread otherwise. The download call itself runs on whichever thread invoked
     * this method.
     */
    private void startDownloadFile(String url, String notificationMessage) {
        DownloadManager.getInstance(mContext).download(url, notificationMessage, null, false);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils.makeText(mContext, StringDecoder.skip(""), Toast.LENGTH_LONG).show();

        } else {
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.makeText(mContext, StringDecoder.skip(""), Toast.LENGTH_LONG).show();
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }

                }
            });

        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    /**
     * Forwards the raw JSON and the context to JsBridgeRouter, which decides what action to take.
     * Nothing is sent back to the page.
     */
    @JavascriptInterface
    public void appAction(JSONObject data) {
        JsBridgeRouter.dispatchAction(mContext, data);
        if ("".equals(Build.BRAND)) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }

        }

    }

    /**
     * Hands the privacy-agreement result to AdCoreConfig only when the container can supply an
     * Activity. With no container the call does nothing.
     */
    @JavascriptInterface
    public void backPrivacyAgreementAuthorize(JSONObject data) {
        if (null != getActivity()) {
            AdCoreConfig.backPrivacyAgreement(getActivity());
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

    }


    /**
     * Starts a third-party account authorization chosen by one field of data. One value goes to
     * Alipay and another to WeChat. Any other value returns without completing the handler, so the
     * page's callback never fires. Null context or data is answered at once with a WxLoginResult
     * of code -1, serialized by fastjson. Each branch answers with a small JSON object carrying a
     * 1/0 status and, on failure, a message.
     */
    @JavascriptInterface
    public void bind(JSONObject data, CompletionHandler handler) throws Exception {
        if (mContext == null || data == null) {
            WxLoginResult result = new WxLoginResult();
            result.setResultCode(-1);
            result.setErrMsg(StringDecoder.skip(""));
            String response = JSON.toJSONString(result);
            String append = StringDecoder.skip("") + response;
            handler.complete(response);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }

        String app = data.optString(StringDecoder.skip(""));
        if (app.equals(StringDecoder.skip(""))) {
            // When Alipay is not installed, the answer is produced synchronously with status 0 and
            // a fixed message, without calling the SDK service.
            if (!AppUtils.isInstallAlipay(mContext)) {
                JSONObject retData = new JSONObject();
                try {
                    retData.put(StringDecoder.skip(""), StringDecoder.skip(""));
                    retData.put(StringDecoder.skip(""), 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String ret = retData.toString();

                String append = StringDecoder.skip("") + ret;
                handler.complete(ret);
                for (int m = 0; m < 10; m++) {
                }
                return;
            }
            StringDecoder.skip("");
            // The service reports back through IAliCallback. Each callback builds its own JSON
            // object and completes the same handler: status 0 with the error text on failure,
            // status 1 with a fixed text on success.
            ModuleService.getService(IAliSdkService.class).callAliLoginAuthorize(getActivity(), true, new IAliCallback() {
                @Override
                public void onLoginFailure(String error) {
                    JSONObject retData = new JSONObject();
                    try {
                        retData.put(StringDecoder.skip(""), 0);
                        retData.put(StringDecoder.skip(""), error);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    handler.complete(retData.toString());
                    if ("".equals(Build.BRAND)) {
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }

                }

                @Override
                public void onLoginSuccessful(AliLoginResult result) {
                    JSONObject retData = new JSONObject();
                    StringDecoder.skip("");
                    try {
                        retData.put(StringDecoder.skip(""), 1);
                        retData.put(StringDecoder.skip(""), StringDecoder.skip(""));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String ret = retData.toString();
                    String append = StringDecoder.skip("") + ret;
                    handler.complete(ret);
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }
            });

        } else if (app.equals(StringDecoder.skip(""))) {
            // WeChat presence is checked by package name before IWeChatService is asked. The
            // number passed to callWxLoginAuthorize is forwarded unchanged.
            boolean installWx = AppUtils.isAppInstall(mContext, StringDecoder.skip(""));
            if (installWx) {
                StringDecoder.skip("");
                ModuleService.getService(IWeChatService.class).callWxLoginAuthorize(mContext, 2, new IWxCallback() {
                    @Override
                    public void loginCallback(WxUserLoginResult wxUserLoginResult) {
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onResp(BaseResp resp) {
                        // Raw SDK responses are handed to WxCallbackHelper along with this
                        // callback object. Only onWxLoginAuthorizeResult answers the page.
                        WxCallbackHelper.onResp(this, resp);
                    }

                    @Override
                    public void onWxLoginAuthorizeResult(WxLoginResult result) {
                        JSONObject jsonObj = new JSONObject();
                        String append = StringDecoder.skip("") + result;
                        // A failed result yields status 0 plus the error message from the result.
                        // Success yields status 1 alone.
                        if (!result.isSuccess()) {
                            try {
                                jsonObj.put(StringDecoder.skip(""), 0);
                                jsonObj.put(StringDecoder.skip(""), result.getErrMsg());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                jsonObj.put(StringDecoder.skip(""), 1);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        String ret = jsonObj.toString();
                        String appendString = StringDecoder.skip("") + ret;
                        handler.complete(ret);
                        for (int m = 0; m < 10; m++) {
                        }

                    }
                });
            } else {
                // When WeChat is not installed, the answer is produced synchronously with a fixed
                // message and status 0, and the method returns before the trailing code.
                JSONObject retData = new JSONObject();
                try {
                    retData.put(StringDecoder.skip(""), StringDecoder.skip(""));
                    retData.put(StringDecoder.skip(""), 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String ret = retData.toString();
                String append = StringDecoder.skip("") + ret;
                handler.complete(ret);
                for (int m = 0; m < 10; m++) {
                }
                return;
            }

        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Starts a WeChat login through the configured wx service. The page's handler is wrapped in an
     * adapter that forwards complete() and progress calls only while the handler is non-null.
     * Without a context or a wx service, the method answers with a failed WxBindResult of code -1,
     * serialized by fastjson.
     */
    @JavascriptInterface
    public void callWxAuthorize(JSONObject data, CompletionHandler handler) throws Exception {
        String startWxLogin = StringDecoder.skip("");
        if (mContext != null && AdCoreConfig.getWxService() != null) {
            AdCoreConfig.getWxService().startWxLogin(new DefaultWxLoginListener(new CompletionHandlerWrapper() {
                @Override
                public void complete() {
                    if (null != handler) {
                        handler.complete();
                    }
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }

                @Override
                public void complete(String retValue) {
                    if (null != handler) {
                        handler.complete(retValue);
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }

                }

                @Override
                public void setProgressData(String progressData) {
                    if (null != handler) {
                        handler.setProgressData(progressData);
                    }
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }
            }));
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        WxBindResult resultBean = new WxBindResult();
        resultBean.setSuccess(false);
        resultBean.setCode(-1);
        resultBean.setMsg(StringDecoder.skip(""));
        if (null != handler) {
            handler.complete(JSON.toJSONString(resultBean));
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @JavascriptInterface
    public void changeGoldCoinsAmount(JSONObject data) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    /**
     * Asks a DWebView whether a JavaScript method of the given name is registered and answers 1 or
     * 0. A collected WebView, or a WebView that is not a DWebView, yields 0 rather than an error.
     */
    @JavascriptInterface
    public void checkMethod(JSONObject data, CompletionHandler handler) throws Exception {
        String methodName = data.optString(StringDecoder.skip(""));

        WebView webView = getWebView();
        boolean exist = false;
        if (null != webView) {
            if (webView instanceof DWebView) {
                DWebView dWebView = (DWebView) webView;
                exist = dWebView.checkMethod(methodName);
            }
        }
        JSONObject ret = new JSONObject();
        try {
            ret.put(StringDecoder.skip(""), exist ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        handler.complete(ret.toString());
        if ("".equals(Build.BRAND)) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

    }

    /**
     * Reports whether a single permission is granted, answering with the permission name plus a
     * 1/0 flag. Null data or an empty permission name returns without completing the handler. The
     * check goes through PermissionUtils.isGranted and never prompts the user; requestPermission
     * is the call that prompts.
     */
    @JavascriptInterface
    public void checkPermission(JSONObject data, CompletionHandler handler) throws JSONException {
        if (data == null) {
            if ("".equals(Build.BRAND)) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            return;
        }
        String permission = data.optString(StringDecoder.skip(""));
        if (TextUtils.isEmpty(permission)) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        boolean hasPermission = PermissionUtils.isGranted(permission);
        JSONObject ret = new JSONObject();
        ret.put(StringDecoder.skip(""), permission);
        ret.put(StringDecoder.skip(""), hasPermission ? 1 : 0);
        handler.complete(ret.toString());
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Closes the container directly on the calling thread, unlike most container calls here, which
     * are posted to the UI thread. If the container has been collected, this is a no-op.
     */
    @JavascriptInterface
    public void close(JSONObject data) throws JSONException {
        IBaseWebViewContainer container = getContainer();
        if (container != null) {
            container.close();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    /**
     * Copies a non-empty text field to the system clipboard on the UI thread. Null data or empty
     * text is ignored before anything is posted.
     */
    @JavascriptInterface
    public void copyToClipboard(JSONObject data) throws JSONException {
        if (data == null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

            return;
        }
        final String text = data.optString(StringDecoder.skip(""));
        if (TextUtils.isEmpty(text)) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }

            return;
        }
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                // destroy() may null the context between posting and running, so the context is
                // checked here rather than only at the call site.
                if (null == mContext) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    return;
                }
                // Uses the legacy android.content.ClipboardManager.setText, which replaces the
                // clipboard with plain text.
                ClipboardManager manager = (ClipboardManager) mContext.getSystemService(StringDecoder.skip(""));
                manager.setText(text);
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        }, false);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Decrypts one field with EncodeUtils and completes with the plaintext. An empty field is
     * echoed back unchanged without calling decrypt. A missing handler, params or field produces
     * no answer at all, so the page must send the field to get a callback.
     */
    @JavascriptInterface
    public void decryptAes(JSONObject params, CompletionHandler handler) throws Exception {
        if (handler != null && params != null && params.has(StringDecoder.skip(""))) {
            String password = params.optString(StringDecoder.skip(""));
            String result = password;
            if (!TextUtils.isEmpty(password)) {
                result = EncodeUtils.decrypt(password);
            }
            handler.complete(result);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

        } else {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }

        }

    }

    /**
     * Tears the bridge down. isDestory is set first so that runnables and ad callbacks already
     * queued see it. Then the WebView reference and the context are dropped, and every full-screen
     * worker, embedded-view worker and native loader is destroyed. mAdWorkers is set to null,
     * which blocks loadAdSdk and showAd, while the other maps are only emptied. mAdLoaded,
     * mAdHandlers and the container reference are left as they are.
     */
    public void destroy() {
        isDestory = true;

        if (null != webViewReference) {
            webViewReference.clear();
        }
        webViewReference = null;
        mContext = null;

        if (null != mAdWorkers) {
            for (AdWorker adWorker : mAdWorkers.values()) {
                if (null != adWorker) {
                    adWorker.destroy();
                }
            }
            mAdWorkers.clear();
            mAdWorkers = null;
        }
        if (null != mAdWorkersForNative) {
            // There is no per-worker null check here; this map only ever receives workers that
            // loadAdView has just constructed.
            for (AdWorker adWorker : mAdWorkersForNative.values()) {
                adWorker.destroy();
            }
            mAdWorkersForNative.clear();
        }
        if (null != mNativeAdRegViewMap) {
            mNativeAdRegViewMap.clear();
        }
        if (null != mNativeADDataMap) {
            mNativeADDataMap.clear();
        }
        if (null != mAdLoaderMap) {
            for (AdLoader adLoader : mAdLoaderMap.values()) {
                if (null != adLoader) {
                    adLoader.destroy();
                }
            }
            mAdLoaderMap.clear();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    /**
     * Downloads a file after checking storage permission. A null context or a blank message
     * (empty, or only whitespace after trim) ends the call silently. With the permission already
     * granted the download starts at once. Otherwise PermissionUtils asks for it, and only
     * onGranted starts the download, so a denial drops the request without telling the page.
     */
    @JavascriptInterface
    public void downloadFile(String url, String notificationMessage) {
        if (mContext == null) {
            if ("".equals(Build.BRAND)) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            return;
        }
        if (TextUtils.isEmpty(notificationMessage) || TextUtils.isEmpty(notificationMessage.trim())) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return;
        }

        boolean writeExternalStorage = ContextCompat.checkSelfPermission(mContext, StringDecoder.skip("")) == PackageManager.PERMISSION_GRANTED;
        if (writeExternalStorage) {
            startDownloadFile(url, notificationMessage);
        } else {
            PermissionUtils.permission(StringDecoder.skip(""))
                    .rationale(new PermissionUtils.OnRationaleListener() {
                        @Override
                        public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                            // The rationale step is answered by asking again straight away, with
                            // no explanation shown first.
                            shouldRequest.again(true);
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                        }
                    }).callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(@NonNull List<String> granted) {
                    startDownloadFile(url, notificationMessage);
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }

                @Override
                public void onDenied(@NonNull List<String> deniedForever, @NonNull List<String> denied) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }
            }).theme(activity -> {
                // The UtilsTransActivity that hosts the permission request is switched to full
                // screen.
                ScreenUtils.setFullScreen(activity);
            }).request();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    /**
     * Toggles whether the container handles back presses. A missing flag reads as false, so
     * sending the call without the field turns the feature off. Null params are ignored. The
     * change is posted to the UI thread and skipped if the container has been collected.
     */
    @JavascriptInterface
    public void enableOnBackpressed(JSONObject params) throws JSONException {
        if (null == params) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        final boolean enable = params.optBoolean(StringDecoder.skip(""), false);
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer container = getContainer();
                if (container != null) {
                    container.enableOnBackPressed(enable);
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }

            }
        }, false);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    /**
     * Same pattern as enableOnBackpressed, applied to the container's resume/pause forwarding. A
     * missing flag disables it.
     */
    @JavascriptInterface
    public void enableOnResumeOnPause(JSONObject params) throws JSONException {
        if (null == params) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        final boolean enable = params.optBoolean(StringDecoder.skip(""), false);
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer container = getContainer();
                if (container != null) {
                    container.enableOnResumeOnPause(enable);
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }

            }
        }, false);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    /**
     * Same pattern, applied to pull-to-refresh. The flag defaults to false when the field is
     * absent.
     */
    @JavascriptInterface
    public void enablePullToRefresh(JSONObject params) throws JSONException {
        if (null == params) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        final boolean enable = params.optBoolean(StringDecoder.skip(""), false);
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer container = getContainer();
                if (container != null) {
                    container.enablePullToRefresh(enable);
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }

            }
        }, false);
        if ("".equals(Build.BRAND)) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

    }

    /**
     * Same pattern, applied to reloading the page after login. The flag defaults to false when the
     * field is absent.
     */
    @JavascriptInterface
    public void enableReloadWhenLogin(JSONObject params) throws JSONException {
        if (null == params) {
            for (int m = 0; m < 10; m++) {
            }
            return;
        }
        final boolean enable = params.optBoolean(StringDecoder.skip(""), false);
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer container = getContainer();
                if (container != null) {
                    container.enableReloadWhenLogin(enable);
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }

            }
        }, false);
        for (int j = 0; j < 10; j++) {
        }

    }

    @JavascriptInterface
    public void enableUploadAdSdkStatistic(JSONObject params) throws JSONException {
        if (null == params) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

            return;
        }
        params.optBoolean(StringDecoder.skip(""), false);
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                getContainer();

                if ("".equals(Build.BRAND)) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }

            }
        }, false);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    /**
     * Mirror of decryptAes. It encrypts one field with EncodeUtils, echoes an empty field
     * unchanged, and sends nothing when the handler, params or field is missing.
     */
    @JavascriptInterface
    public void encryptAes(JSONObject params, CompletionHandler handler) throws Exception {
        if (handler != null && params != null && params.has(StringDecoder.skip(""))) {
            String jsonData = params.optString(StringDecoder.skip(""));
            String result = jsonData;
            if (!TextUtils.isEmpty(jsonData)) {
                result = EncodeUtils.encrypt(jsonData);
            }
            handler.complete(result);
            for (int j = 0; j < 10; j++) {
            }

        } else {
            for (int m = 0; m < 10; m++) {
            }

        }

    }

    /**
     * Returns the container's Activity, or null when the container is gone. Callers that need a
     * window, such as showAd and loadAdView, then fall back to casting mContext.
     */
    protected Activity getActivity() {
        Activity activity = null;
        int m = 0;
        IBaseWebViewContainer container = getContainer();
        if (null != container) {
            activity = container.getActivity();
            while (m < 10) {
                m++;
            }
            return activity;
        }
        while (m < 10) {
            m++;
        }
        return activity;
    }

    /**
     * Returns the public header JSON that NetSeverUtils builds from the bridge context. The page
     * receives it as the call's return value rather than through a callback.
     */
    @JavascriptInterface
    public String getAdheadString(JSONObject data) throws JSONException {
        String phead = NetSeverUtils.getPheadJson(mContext).toString();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return phead;
    }

    /**
     * Reads the clipboard text on the UI thread and answers with it wrapped in a JSON object. A
     * null context, or any exception such as a failed JSON put, leaves the handler uncompleted.
     * The local data object shadows the parameter of the same name.
     */
    @JavascriptInterface
    public void getClipboardText(JSONObject data, CompletionHandler handler) throws JSONException {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                if (null == mContext) {
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return;
                }
                try {
                    ClipboardManager manager = (ClipboardManager) mContext.getSystemService(StringDecoder.skip(""));
                    CharSequence text = manager.getText();
                    JSONObject data = new JSONObject();
                    data.put(StringDecoder.skip(""), text);
                    handler.complete(data.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }

            }
        }, false);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Returns the container if the weak reference still holds it, otherwise null. Every
     * container-driven bridge call null-checks this result.
     */
    protected IBaseWebViewContainer getContainer() {
        IBaseWebViewContainer container = null;
        if (null != containerReference) {
            container = containerReference.get();
            int m = 0;
            while (m < 10) {
                m++;
            }
            return container;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return container;

    }

    /**
     * Answers with the string from the configured current-step handle. Without a config or a
     * handle, the method returns and the handler is never completed.
     */
    @JavascriptInterface
    public void getCurrentStep(JSONObject data, CompletionHandler handler) throws Exception {
        if (null == AdCoreConfig.getConfig() || null == AdCoreConfig.getConfig().getCurrentStepHandle()) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

            return;
        }
        String currentStep = AdCoreConfig.getConfig().getCurrentStepHandle().get();
        JSONObject json = new JSONObject();
        json.put(StringDecoder.skip(""), currentStep);
        handler.complete(json.toString());
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

    }

    /**
     * Wraps the network state from Machine.buildNetworkState in a JSON object. If building it
     * throws, the error is swallowed and an empty object is still sent, so the page always gets an
     * answer.
     */
    @JavascriptInterface
    public void getNetType(JSONObject data, CompletionHandler handler) {
        String netType;
        JSONObject json = new JSONObject();
        try {
            netType = Machine.buildNetworkState(mContext);
            json.put(StringDecoder.skip(""), netType);
        } catch (Exception ignore) {
        }
        handler.complete(json.toString());
        for (int t = 0; t < 10; t++) {
        }

    }

    /**
     * Answers with the raw network-state string, not wrapped in JSON as getNetType does. An
     * exception here propagates out of the bridge call instead of being answered.
     */
    @JavascriptInterface
    public void getNetworkState(JSONObject data, CompletionHandler handler) throws Exception {
        String networkState = Machine.buildNetworkState(mContext);
        handler.complete(networkState);
        if ("".equals(Build.BRAND)) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

    }

    /**
     * Returns the global public header from AdCoreConfig synchronously. Unlike getAdheadString, it
     * does not depend on the bridge context.
     */
    @JavascriptInterface
    public String getPheadString(JSONObject data) throws JSONException {
        String phead = AdCoreConfig.getPhead().toString();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return phead;
    }

    /**
     * Returns an empty string whatever data holds.
     */
    @JavascriptInterface
    public String getSceneSDKStatusString(JSONObject data) throws JSONException {
        if ("".equals(Build.BRAND)) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

        return "";
    }

    /**
     * 获取唯一标识
     *
     * @return 唯一标识
     */
    public String getUniqueFlag() {
        // The value is fixed for the bridge's lifetime, because only the constructor writes
        // mUniqueFlag.
        String append = mUniqueFlag;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return append;
    }

    /**
     * Returns the WebView while it is still referenced. After destroy() or garbage collection it
     * returns null, which silently turns off every page push that loads a result URL.
     */
    protected WebView getWebView() {
        WebView webView = null;
        if (null != webViewReference) {
            webView = webViewReference.get();
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }

            return webView;
        }
        if ("".equals(Build.BRAND)) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

        return webView;
    }

    /**
     * Hides the embedded ad view of one position by setting its banner container to GONE on the UI
     * thread; showAdView makes it visible again. Unknown positions and calls after destroy() do
     * nothing.
     */
    @JavascriptInterface
    public void hideAdView(JSONObject data) throws JSONException {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                if (isDestory || null == mAdWorkersForNative) {
                    if ("".equals(Build.BRAND)) {
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }
                    return;
                }
                String positionId = data.optString(StringDecoder.skip(""));
                AdWorker worker = mAdWorkersForNative.get(positionId);
                if (null != worker) {
                    AdWorkerParams params = worker.getParams();
                    ViewGroup bannerContainer = params.getBannerContainer();
                    if (null != bannerContainer) {
                        bannerContainer.setVisibility(View.GONE);
                    }
                }
                for (int t = 0; t < 10; t++) {
                }

            }
        }, false);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    /**
     * Posts hideLoadingDialog to the container on the UI thread. The call is skipped if the
     * container has been collected.
     */
    @JavascriptInterface
    public void hideLoadingDialog(JSONObject data) throws JSONException {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer container = getContainer();
                if (container != null) {
                    container.hideLoadingDialog();
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }

            }
        }, false);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    /**
     * Posts hideLoadingPage to the container on the UI thread. The call is skipped if the
     * container has been collected.
     */
    @JavascriptInterface
    public void hideLoadingPage(JSONObject data) throws JSONException {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer container = getContainer();
                if (container != null) {
                    container.hideLoadingPage();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }

            }
        }, false);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    @JavascriptInterface
    public void hideVideoAdTip(JSONObject data) throws Exception {
        int m = 0;
        while (m < 10) {
            m++;
        }
    }

    /**
     * Answers 1 or 0 for whether a package is installed. Null data or an empty package name
     * returns without completing the handler, unlike launchApp, which always answers.
     */
    @JavascriptInterface
    public void isAppInstall(JSONObject data, CompletionHandler handler) throws JSONException {
        if (data == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        String appPackage = data.optString(StringDecoder.skip(""));
        if (TextUtils.isEmpty(appPackage)) {
            for (int m = 0; m < 10; m++) {
            }
            return;
        }
        boolean isInstall = AppUtils.isAppInstall(mContext, appPackage);
        JSONObject result = new JSONObject();
        result.put(StringDecoder.skip(""), isInstall ? 1 : 0);
        handler.complete(result.toString());
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    @JavascriptInterface
    public void isDownloadFinish(JSONObject data, CompletionHandler handler) throws JSONException {
        if (data == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        if ("".equals(Build.BRAND)) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

    }

    /**
     * Answers 1 or 0 from NotificationHelper.isEnabled for this context. The data argument is not
     * read.
     */
    @JavascriptInterface
    public void isNotificationEnabled(JSONObject data, CompletionHandler handler) throws JSONException {
        JSONObject result = new JSONObject();
        result.put(StringDecoder.skip(""), NotificationHelper.isEnabled(mContext) ? 1 : 0);
        handler.complete(result.toString());
        for (int m = 0; m < 10; m++) {
        }

    }

    /**
     * Tries to launch an installed app by package name and always completes the handler. Null data
     * or an empty package gives status 0; otherwise the status is 1 or 0 according to
     * AppUtils.launchApp.
     */
    @JavascriptInterface
    public void launchApp(JSONObject data, CompletionHandler handler) {
        JSONObject result = new JSONObject();
        if (data == null) {
            try {
                result.put(StringDecoder.skip(""), 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            handler.complete(result.toString());
            int m = 0;
            while (m < 10) {
                m++;
            }
            return;
        }
        String appPackage = data.optString(StringDecoder.skip(""));
        if (TextUtils.isEmpty(appPackage)) {
            try {
                result.put(StringDecoder.skip(""), 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            handler.complete(result.toString());
        } else {
            boolean isLaunchSuccess = AppUtils.launchApp(mContext, appPackage);
            try {
                result.put(StringDecoder.skip(""), isLaunchSuccess ? 1 : 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            handler.complete(result.toString());
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    /**
     * Opens this app's system details settings page. The Activity check only gates the call, since
     * the blankj helper takes no Activity argument.
     */
    @JavascriptInterface
    public void launchAppSetting(JSONObject data) {
        if (null != getActivity()) {
            com.blankj.utilcode.util.AppUtils.launchAppDetailsSettings();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Opens an in-app H5 page. If the url contains one fixed marker, it is replaced by the URL
     * from getPolicyPageUrl; if it contains another marker, it is replaced by the URL from
     * getAgreementPageUrl. Each replacement happens only when the configured URL is non-empty.
     * Example: a url carrying the policy marker, with an empty configured policy URL, is launched
     * unchanged. The result goes to AdLaunchRouter, which needs an Activity from the container.
     */
    @JavascriptInterface
    public void launchH5(JSONObject data) {
        String url = data.optString(StringDecoder.skip(""));
        if (!TextUtils.isEmpty(url)) {
            if (url.contains(StringDecoder.skip(""))) {
                String privacyPageUrl = AdCoreConfig.getConfig().getPolicyPageUrl();
                if (!TextUtils.isEmpty(privacyPageUrl)) {
                    url = privacyPageUrl;
                }
            } else if (url.contains(StringDecoder.skip(""))) {
                String agreementPageUrl = AdCoreConfig.getConfig().getAgreementPageUrl();
                if (!TextUtils.isEmpty(agreementPageUrl)) {
                    url = agreementPageUrl;
                }
            }
        }
        String title = data.optString(StringDecoder.skip(""));
        // The url and title are placed between fixed pieces to form the single launch string that
        // AdLaunchRouter accepts.
        String launchH5 = StringDecoder.skip("") + url + StringDecoder.skip("") + title + StringDecoder.skip("");
        if (null != getActivity()) {
            AdLaunchRouter.launch(getActivity(), launchH5);
        }
        for (int m = 0; m < 10; m++) {
        }
    }

    @JavascriptInterface
    public void launchMini(JSONObject data) throws JSONException {
        if (null == data) {
            if ("".equals(Build.BRAND)) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }

            }

            return;
        }
        for (int m = 0; m < 10; m++) {
        }

    }

    /**
     * Opens an SDK page from the page's JSON. When one field differs from a fixed value, the page
     * opens directly. For that value, the open is attempted through TaskGuard.tryRun. If tryRun
     * returns true, the method stops there. If it returns false, the page is opened directly
     * anyway, so the guard never drops the request.
     */
    @JavascriptInterface
    public void launchSceneSdkPage(JSONObject data) throws JSONException {
        if (!TextUtils.equals(data.optString(StringDecoder.skip("")), StringDecoder.skip(""))) {
            AdCoreConfig.openPage(mContext, data.toString());
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return;
        }
        boolean trySuccess = TaskGuard.tryRun(() -> {
            AdCoreConfig.openPage(mContext, data.toString());
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

        });
        if (trySuccess) {
            if ("".equals(Build.BRAND)) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            return;
        }
        AdCoreConfig.openPage(mContext, data.toString());
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    /**
     * Loads a full-screen ad for a position id and streams its lifecycle to the page. Each event
     * writes a status into a shared JSON object holding the position id, sends it through the
     * handler stored in mAdHandlers, and also loads a URL built around the same JSON into the
     * WebView. Statuses by callback: loaded 1, failed 2, clicked 3, showed 4, show failed 5,
     * closed 6, video finished 7, stimulate success 8, reward finished 9. Failure, show failure
     * and close call complete(); the other events call setProgressData, which keeps the handler
     * open.
     */
    @JavascriptInterface
    public void loadAdSdk(JSONObject data, CompletionHandler handler) throws JSONException {
        if (data == null || null == mAdWorkers) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        final String positionId = data.optString(StringDecoder.skip(""));
        final String activityEntrance = data.optString(StringDecoder.skip(""));
        final String activitySource = data.optString(StringDecoder.skip(""));
        final JSONObject result = new JSONObject();
        result.put(StringDecoder.skip(""), positionId);

        // A worker is created once per id. Later calls reuse it and only re-register the loaded
        // flag and the handler, so the request fields and result object from the first call stay
        // bound to the worker's listener.
        AdWorker adWorker = mAdWorkers.get(positionId);
        // The flag and the handler are stored before load(), so the callbacks find them. The flag
        // also blocks showAd until this load succeeds.
        mAdLoaded.put(positionId, false);
        mAdHandlers.put(positionId, handler);
        if (null == adWorker) {
            SceneAdRequest request = new SceneAdRequest(positionId);
            request.setActivityEntrance(activityEntrance);
            request.setActivitySource(activitySource);
            // The listener is bound at construction and captures this call's positionId and
            // result. It does not capture the handler; each event fetches the handler from
            // mAdHandlers.
            adWorker = new AdWorker((Activity) mContext, request, null, new IAdListener() {
                @Override
                public void onAdLoaded() {
                    mAdLoaded.put(positionId, true);

                    String progressData = positionId + StringDecoder.skip("");
                    String append = StringDecoder.skip("") + progressData;
                    try {
                        result.put(StringDecoder.skip(""), 1);
                        // setProgressData keeps the page callback open for later events. The same
                        // JSON is then also delivered by loading a URL into the WebView, which is
                        // skipped if the WebView is gone.
                        mAdHandlers.get(positionId).setProgressData(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WebView webView = getWebView();
                    if (null != webView) {
                        String load = StringDecoder.skip("") + result.toString() + StringDecoder.skip("");
                        webView.loadUrl(load);

                        // The loaded URL is also passed to the Sensors Data auto-track helper,
                        // here and in every other page push of this class.
                        SensorsDataAutoTrackHelper.loadUrl2(webView, load);

                    }
                    for (int m = 0; m < 10; m++) {
                    }

                }

                @Override
                public void onVideoFinish() {
                    String progressData = positionId + StringDecoder.skip("");
                    String append = StringDecoder.skip("") + progressData;
                    try {
                        result.put(StringDecoder.skip(""), 7);
                        mAdHandlers.get(positionId).setProgressData(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WebView webView = getWebView();
                    if (null != webView) {
                        String load = StringDecoder.skip("") + result.toString() + StringDecoder.skip("");
                        webView.loadUrl(load);

                        SensorsDataAutoTrackHelper.loadUrl2(webView, load);

                    }
                    if ("".equals(Build.BRAND)) {
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }

                }

                @Override
                public void onRewardFinish() {
                    String event = positionId + StringDecoder.skip("");
                    String append = StringDecoder.skip("") + event;
                    try {
                        result.put(StringDecoder.skip(""), 9);
                        mAdHandlers.get(positionId).setProgressData(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WebView webView = getWebView();
                    if (null != webView) {
                        String load = StringDecoder.skip("") + result.toString() + StringDecoder.skip("");
                        webView.loadUrl(load);

                        SensorsDataAutoTrackHelper.loadUrl2(webView, load);

                    }
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }

                }

                @Override
                public void onStimulateSuccess() {
                    String event = positionId + StringDecoder.skip("");
                    String append = StringDecoder.skip("") + event;
                    try {
                        result.put(StringDecoder.skip(""), 8);
                        mAdHandlers.get(positionId).setProgressData(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WebView webView = getWebView();
                    if (null != webView) {
                        String load = StringDecoder.skip("") + result.toString() + StringDecoder.skip("");
                        webView.loadUrl(load);

                        SensorsDataAutoTrackHelper.loadUrl2(webView, load);

                    }
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }

                }

                @Override
                public void onAdShowed() {
                    String event = positionId + StringDecoder.skip("");
                    String append = StringDecoder.skip("") + event;
                    try {
                        result.put(StringDecoder.skip(""), 4);
                        mAdHandlers.get(positionId).setProgressData(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WebView webView = getWebView();
                    if (null != webView) {
                        String load = StringDecoder.skip("") + result.toString() + StringDecoder.skip("");
                        webView.loadUrl(load);

                        SensorsDataAutoTrackHelper.loadUrl2(webView, load);

                    }
                    if ("".equals(Build.BRAND)) {
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }

                }

                @Override
                public void onAdShowFailed() {
                    String event = positionId + StringDecoder.skip("");
                    String append = StringDecoder.skip("") + event;
                    try {
                        result.put(StringDecoder.skip(""), 5);
                        // A failed show ends the exchange with complete() instead of
                        // setProgressData, as onAdFailed and onAdClosed do.
                        mAdHandlers.get(positionId).complete(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WebView webView = getWebView();
                    if (null != webView) {
                        String load = StringDecoder.skip("") + result.toString() + StringDecoder.skip("");
                        webView.loadUrl(load);

                        SensorsDataAutoTrackHelper.loadUrl2(webView, load);

                    }

                    if ("".equals(Build.BRAND)) {
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }
                }

                @Override
                public void onAdFailed(String errorMsg) {
                    String event = positionId + StringDecoder.skip("");
                    String append = StringDecoder.skip("") + errorMsg;
                    try {
                        result.put(StringDecoder.skip(""), 2);
                        mAdHandlers.get(positionId).complete(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WebView webView = getWebView();
                    if (null != webView) {
                        String load = StringDecoder.skip("") + result.toString() + StringDecoder.skip("");
                        webView.loadUrl(load);

                        SensorsDataAutoTrackHelper.loadUrl2(webView, load);


                    }
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }

                @Override
                public void onAdClicked() {
                    String event = positionId + StringDecoder.skip("");
                    String append = StringDecoder.skip("") + event;
                    try {
                        result.put(StringDecoder.skip(""), 3);
                        mAdHandlers.get(positionId).setProgressData(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WebView webView = getWebView();
                    if (null != webView) {
                        String load = StringDecoder.skip("") + result.toString() + StringDecoder.skip("");
                        webView.loadUrl(load);

                        SensorsDataAutoTrackHelper.loadUrl2(webView, load);


                    }
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }

                }

                @Override
                public void onAdClosed() {
                    String event = positionId + StringDecoder.skip("");
                    String append = StringDecoder.skip("") + event;
                    try {

                        result.put(StringDecoder.skip(""), 6);
                        mAdHandlers.get(positionId).complete(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WebView webView = getWebView();
                    if (null != webView) {
                        String load = StringDecoder.skip("") + result.toString() + StringDecoder.skip("");
                        webView.loadUrl(load);

                        SensorsDataAutoTrackHelper.loadUrl2(webView, load);


                    }

                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }

                @Override
                public void onSkippedVideo() {
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }
            });

            // The worker is stored only after it has been constructed, so each id holds at most
            // one worker.
            mAdWorkers.put(positionId, adWorker);
        }

        // Runs for both new and reused workers. A reused worker loads again with the request from
        // its first creation.
        adWorker.load();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    /**
     * Loads an embedded ad view for a position id, sized to a width given in dp. A FrameLayout is
     * created once per id as the worker's banner container. Once the ad loads, the FrameLayout is
     * attached to the container's banner area and shown off-screen and invisible so it can be laid
     * out, and its size is reported to the page; showAdView later moves it into place. Events
     * reach the page only through WebView URLs, with no handler: loaded 1, failed 2, clicked 3,
     * showed 4, show failed 5, closed 6, and 9 for the size report.
     */
    @JavascriptInterface
    public void loadAdView(JSONObject data) throws JSONException {
        if (null == data || null == mContext) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

            return;
        }
        final String positionId = data.optString(StringDecoder.skip(""));
        final String activityEntrance = data.optString(StringDecoder.skip(""));
        final String activitySource = data.optString(StringDecoder.skip(""));
        // The width arrives in dp and is converted with PxUtils.dip2px. A result of 0 or less is
        // treated later as match-parent.
        final int displayWidth = PxUtils.dip2px((float) (data.optDouble(StringDecoder.skip(""))));
        final JSONObject result = new JSONObject();
        result.put(StringDecoder.skip(""), positionId);

        AdWorker adWorker = mAdWorkersForNative.get(positionId);
        mAdLoadedForNative.put(positionId, false);
        if (null == adWorker) {
            FrameLayout container = new FrameLayout(mContext);
            // Left and right are preset only when a positive width is known. The effective width
            // comes from the layout params set after the ad loads.
            if (displayWidth > 0) {
                container.setLeft(0);
                container.setRight(displayWidth);
            }
            AdWorkerParams params = new AdWorkerParams();
            params.setBannerContainer(container);
            SceneAdRequest request = new SceneAdRequest(positionId);
            request.setActivityEntrance(activityEntrance);
            request.setActivitySource(activitySource);
            adWorker = new AdWorker((Activity) mContext, request, params);

            mAdWorkersForNative.put(positionId, adWorker);
        }
        // The listener is replaced on every call. Unlike loadAdSdk, the latest call's result
        // object, width and position id drive the callbacks.
        adWorker.setListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Load results that arrive after destroy() are dropped here, before any view work.
                if (isDestory) {
                    for (int m = 0; m < 10; m++) {
                    }
                    return;
                }
                mAdLoadedForNative.put(positionId, true);

                try {
                    result.put(StringDecoder.skip(""), 1);
                } catch (JSONException ignore) {
                }
                String tag = StringDecoder.skip("");
                String append = StringDecoder.skip("");

                WebView webView = getWebView();
                if (null != webView) {
                    String load = StringDecoder.skip("") + result.toString() + StringDecoder.skip("");
                    webView.loadUrl(load);

                    SensorsDataAutoTrackHelper.loadUrl2(webView, load);

                }

                AdWorker adWorker = mAdWorkersForNative.get(positionId);
                if (null != adWorker) {
                    AdWorkerParams params = adWorker.getParams();
                    IBaseWebViewContainer container = getContainer();
                    if (null == container) {
                        if ("".equals(Build.BRAND)) {
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("code to eat roast chicken");
                            }

                        }

                        return;
                    }
                    ViewGroup bannerContainer = container.getBannerContainer();
                    if (null == bannerContainer) {
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }

                        return;
                    }
                    if (null != params) {
                        ViewGroup nativeContainer = params.getBannerContainer();
                        if (null != nativeContainer) {
                            // The FrameLayout is added to the banner area only while it has no
                            // parent, so repeated loads reuse the existing attachment instead of
                            // adding it twice. addView takes displayWidth as the width, and the
                            // layout params set below overwrite it.
                            if (null == nativeContainer.getParent()) {
                                bannerContainer.addView(nativeContainer, displayWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                            }
                            // Old ad content is cleared before show() renders the new ad into the
                            // same container.
                            nativeContainer.removeAllViews();
                            ViewGroup.LayoutParams lp = nativeContainer.getLayoutParams();
                            // Example: a displayWidth of 0 gives MATCH_PARENT, while 600 px gives
                            // a fixed width of 600 px.
                            lp.width = displayWidth > 0 ? displayWidth : ViewGroup.LayoutParams.MATCH_PARENT;
                            nativeContainer.setLayoutParams(lp);
                            Activity topActivity = getActivity();
                            if (null == topActivity) {
                                // With no container Activity, mContext is cast instead, so this
                                // path needs mContext to be an Activity.
                                topActivity = (Activity) mContext;
                            }
                            adWorker.show(topActivity);
                            // The view is made invisible and shifted right by the screen width
                            // plus 100 px with a zero-length animation. It is therefore laid out
                            // and measured without being seen; showAdView's x() later replaces
                            // this translation.
                            nativeContainer.setVisibility(View.INVISIBLE);
                            nativeContainer.animate().translationX(ScreenUtils.getScreenWidth() + 100).setDuration(0).start();
                            // Posted so that reportSize runs after the pending layout pass has had
                            // a chance to assign a height.
                            nativeContainer.post(() -> reportSize(result, displayWidth, nativeContainer, positionId, webView));
                        }
                    }
                }
                if ("".equals(Build.BRAND)) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
            }

            // Adds status 9 and the width in dp to the result, then sends it to the page together
            // with the height in dp. If the height is already positive, it is sent at once;
            // otherwise a layout listener waits for it. The listener is kept in the view's tag, so
            // a later reportSize can remove the previous listener before adding its own. This
            // leaves at most one pending listener per container.
            private void reportSize(JSONObject result, int displayWidth, ViewGroup nativeContainer, String positionId, WebView webView) {
                try {
                    result.put(StringDecoder.skip(""), 9);
                    result.put(StringDecoder.skip(""), PxUtils.px2dip(displayWidth));
                    int height = nativeContainer.getHeight();
                    if (height <= 0) {
                        String tag = StringDecoder.skip("");
                        String logString = StringDecoder.skip("") + displayWidth;
                        OnLayoutChangeListener newListener = new OnLayoutChangeListener() {
                            @Override
                            public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                                if (isDestory) {
                                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                        System.out.println("i am a java");
                                    }
                                    return;
                                }
                                int height = view.getHeight();
                                // Reports only when a positive width was requested and the height
                                // exceeds 50 px, then removes itself. Example: with displayWidth 0
                                // nothing is ever sent, and the listener stays attached until a
                                // later reportSize replaces it.
                                if (displayWidth > 0 && height > 50) {
                                    try {
                                        result.put(StringDecoder.skip(""), PxUtils.px2dip(height));
                                        String tag = StringDecoder.skip("");
                                        String logString = StringDecoder.skip("") + positionId + StringDecoder.skip("") + displayWidth + StringDecoder.skip("") + height;
                                        if (null != webView) {
                                            String load = StringDecoder.skip("") + result.toString() + StringDecoder.skip("");
                                            webView.loadUrl(load);

                                            SensorsDataAutoTrackHelper.loadUrl2(webView, load);

                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    // The listener is removed through the reference stored in the
                                    // tag, and the tag is cleared so the next reportSize finds
                                    // nothing to remove.
                                    Object tag = nativeContainer.getTag();
                                    if (tag instanceof OnLayoutChangeListener) {
                                        nativeContainer.removeOnLayoutChangeListener((OnLayoutChangeListener) tag);
                                        nativeContainer.setTag(null);
                                    }
                                }
                                if ("".equals(Build.BRAND)) {
                                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                        System.out.println("code to eat roast chicken");
                                    }
                                }

                            }
                        };
                        Object oldTag = nativeContainer.getTag();
                        if (oldTag instanceof OnLayoutChangeListener) {
                            nativeContainer.removeOnLayoutChangeListener((OnLayoutChangeListener) oldTag);
                        }
                        nativeContainer.setTag(newListener);
                        nativeContainer.addOnLayoutChangeListener(newListener);
                    } else {
                        // The height is already known, so it is sent immediately and no listener
                        // is installed.
                        result.put(StringDecoder.skip(""), PxUtils.px2dip(height));
                        String tag = StringDecoder.skip("");
                        String logString = StringDecoder.skip("") + positionId + StringDecoder.skip("") + displayWidth + StringDecoder.skip("") + height;
                        if (null != webView) {
                            String load = StringDecoder.skip("") + result.toString() + StringDecoder.skip("");
                            webView.loadUrl(load);

                            SensorsDataAutoTrackHelper.loadUrl2(webView, load);

                        }
                    }
                } catch (JSONException ignore) {
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onAdShowed() {
                try {
                    result.put(StringDecoder.skip(""), 4);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                WebView webView = getWebView();
                if (null != webView) {
                    String load = StringDecoder.skip("") + result.toString() + StringDecoder.skip("");
                    webView.loadUrl(load);

                    SensorsDataAutoTrackHelper.loadUrl2(webView, load);

                }

                String tag = StringDecoder.skip("");
                String append = StringDecoder.skip("");
                if ("".equals(Build.BRAND)) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
            }

            @Override
            public void onAdShowFailed() {
                try {
                    result.put(StringDecoder.skip(""), 5);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                WebView webView = getWebView();
                if (null != webView) {
                    String load = StringDecoder.skip("") + result.toString() + StringDecoder.skip("");
                    webView.loadUrl(load);

                    SensorsDataAutoTrackHelper.loadUrl2(webView, load);

                }

                String tag = StringDecoder.skip("");
                String append = StringDecoder.skip("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }

            }

            @Override
            public void onAdFailed(String errorMsg) {
                // Failures that arrive after destroy() are ignored, as in onAdLoaded. Show, click
                // and close events do not check the flag and are still pushed.
                if (isDestory) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    return;
                }

                try {
                    result.put(StringDecoder.skip(""), 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                WebView webView = getWebView();
                if (null != webView) {
                    String load = StringDecoder.skip("") + result.toString() + StringDecoder.skip("");
                    webView.loadUrl(load);

                    SensorsDataAutoTrackHelper.loadUrl2(webView, load);

                }
                String tag = StringDecoder.skip("");
                String append = StringDecoder.skip("") + errorMsg;
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }

            }

            @Override
            public void onAdClicked() {

                try {
                    result.put(StringDecoder.skip(""), 3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                WebView webView = getWebView();
                if (null != webView) {
                    String load = StringDecoder.skip("") + result.toString() + StringDecoder.skip("");
                    webView.loadUrl(load);

                    SensorsDataAutoTrackHelper.loadUrl2(webView, load);

                }
                String tag = StringDecoder.skip("");
                String append = StringDecoder.skip("");
                for (int m = 0; m < 10; m++) {
                }

            }

            @Override
            public void onAdClosed() {

                try {
                    result.put(StringDecoder.skip(""), 6);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                WebView webView = getWebView();
                if (null != webView) {
                    String load = StringDecoder.skip("") + result.toString() + StringDecoder.skip("");
                    webView.loadUrl(load);

                    SensorsDataAutoTrackHelper.loadUrl2(webView, load);

                }
                String tag = StringDecoder.skip("");
                String append = StringDecoder.skip("");
                if ("".equals(Build.BRAND)) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }

            }
        });
        adWorker.load();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    /**
     * Loads raw native ad data described by the page JSON, which fastjson maps onto a
     * PositionConfigItem. The AdSource is looked up by the item's ad platform. An unparsable item
     * or an unknown platform is answered with a fixed string. On success the handler receives the
     * ad's JSON plus its config key, which the page must pass back to registerNativeAd and
     * nativeAdClick.
     */
    @JavascriptInterface
    public void loadNativeAdData(JSONObject data, CompletionHandler handler) throws Exception {
        // Null data returns without any answer, so the page's callback does not fire.
        if (data == null) {
            int m = 0;
            while (m < 10) {
                m++;
            }
            return;
        }

        PositionConfigBean.PositionConfigItem positionConfigItem = JSON.parseObject(data.toString(), PositionConfigBean.PositionConfigItem.class);
        if (null == positionConfigItem) {
            if (null != handler) {
                handler.complete(StringDecoder.skip(""));
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        AdSource source = AdSourceRegistry.getInstance().getSource(positionConfigItem.getAdPlatform());
        if (null == source) {
            if (null != handler) {
                handler.complete(StringDecoder.skip(""));
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return;
        }

        final String configKey = createAdConfigKey(positionConfigItem);

        // The loader is built with the container Activity, which may be null when the container is
        // gone, and with the ad id as its last argument.
        AdLoader adLoader = ChainFactory.create(
                getActivity(),
                source,
                positionConfigItem,
                new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        AdLoader adLoaderInner = mAdLoaderMap.get(configKey);
                        // If the loader reports loaded but holds no native data, no answer is sent
                        // to the page.
                        if (null != adLoaderInner && null != adLoaderInner.getNativeADData()) {
                            NativeAd nativeAD = adLoaderInner.getNativeADData();
                            JSONObject result = nativeAD.toJSONData();
                            try {
                                // The config key is added so the page can refer to this ad later.
                                // A failed put is ignored, and the JSON is then sent without the
                                // key.
                                result.put(StringDecoder.skip(""), configKey);
                            } catch (JSONException e) {
                            }
                            // The data is stored before the handler completes, so a
                            // registerNativeAd call prompted by the answer finds it.
                            mNativeADDataMap.put(configKey, nativeAD);
                            if (null != handler) {
                                // The ad JSON is wrapped between fixed pieces before completion.
                                // onAdFailed wraps its message in the same way.
                                handler.complete(StringDecoder.skip("") + result.toString() + StringDecoder.skip(""));
                            }

                        }
                        if ("".equals(Build.BRAND)) {
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("code to eat roast chicken");
                            }
                        }

                    }

                    @Override
                    public void onAdFailed(String msg) {
                        if (null != handler) {
                            handler.complete(StringDecoder.skip("") + msg + StringDecoder.skip(""));
                        }
                        for (int m = 0; m < 10; m++) {
                        }

                    }
                },
                null,
                positionConfigItem.getAdId()
        );
        SceneAdRequest sceneAdRequest = new SceneAdRequest(positionConfigItem.getAdId());

        adLoader.setSceneAdRequest(sceneAdRequest);

        // The loader is stored before load(), because onAdLoaded fetches it back from this map by
        // configKey; a callback delivered during load() would otherwise miss it.
        mAdLoaderMap.put(configKey, adLoader);

        adLoader.load();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

    }

    /**
     * Only checks that data is non-null, then calls AdCoreConfig.login(). The handler is not
     * completed here.
     */
    @JavascriptInterface
    public void login(JSONObject data, CompletionHandler handler) {
        if (data == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }

            return;
        }

        AdCoreConfig.login();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Forwards a tap on a page-drawn native ad. On the UI thread it first makes sure the ad is
     * registered, then performs a click on the registered View for the config key. If
     * mNativeAdRegViewMap holds no View for that key when the lookup runs, no click happens.
     */
    @JavascriptInterface
    public void nativeAdClick(JSONObject data) {
        if (null == data) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

            return;
        }
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                registerNativeAd(data);

                View view = mNativeAdRegViewMap.get(data.optString(StringDecoder.skip("")));
                if (null != view) {
                    view.performClick();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }

            }
        }, false);
        if ("".equals(Build.BRAND)) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

    }

    /**
     * Tells the container that a refresh has finished. The call is posted to the UI thread and
     * skipped if the container is gone.
     */
    @JavascriptInterface
    public void onRefreshComplete(JSONObject data) throws JSONException {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer container = getContainer();
                if (container != null) {
                    container.onRefreshComplete();
                }
                for (int m = 0; m < 10; m++) {
                }

            }
        }, false);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    /**
     * Opens the logout page through AdCoreConfig, but only when the container can supply an
     * Activity.
     */
    @JavascriptInterface
    public void openLogoutPage(JSONObject data) {
        if (null != getActivity()) {
            AdCoreConfig.openLogout(getActivity());
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    /**
     * Opens the notification settings through NotificationHelper with the bridge context.
     */
    @JavascriptInterface
    public void openNotification(JSONObject data) throws JSONException {
        NotificationHelper.openSettings(mContext);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @JavascriptInterface
    public void openOfferWall(JSONObject data) throws JSONException {
        if ("".equals(Build.BRAND)) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

    }

    /**
     * Shows a short toast when AdCoreConfig reports the wheel as enabled. The handler is not
     * completed in either case.
     */
    @JavascriptInterface
    public void openWheelPage(JSONObject data, CompletionHandler handler) throws JSONException {
        if (AdCoreConfig.isWheelEnabled()) {
            Toast.makeText(mContext, StringDecoder.skip(""), Toast.LENGTH_SHORT).show();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    /**
     * Starts a payment. Null context or data answers status 0 with a fixed message. For one
     * channel value, the encrypted order field is decrypted with AESUtils on the UI thread and
     * handed to IWeChatService.pay. A decryption failure answers status 0, a successful payment 1,
     * and a failed payment 0 plus the SDK's error text. Any other channel value returns with no
     * answer.
     */
    @JavascriptInterface
    public void pay(JSONObject data, CompletionHandler handler) throws JSONException {
        if (mContext == null || data == null) {
            JSONObject retData = new JSONObject();
            try {
                retData.put(StringDecoder.skip(""), 0);
                retData.put(StringDecoder.skip(""), StringDecoder.skip(""));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            handler.complete(retData.toString());
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return;
        }
        String channel = data.optString(StringDecoder.skip(""));
        if (channel.equals(StringDecoder.skip(""))) {
            ThreadUtils.runInUIThread(() -> {
                String signOrderInfo = "";
                try {
                    String postData = data.optString(StringDecoder.skip(""));
                    signOrderInfo = AESUtils.decrypt(postData);
                    String append = StringDecoder.skip("") + signOrderInfo;
                } catch (Exception e) {
                    e.printStackTrace();
                    JSONObject retData = new JSONObject();
                    try {
                        retData.put(StringDecoder.skip(""), 0);
                        retData.put(StringDecoder.skip(""), StringDecoder.skip(""));
                    } catch (JSONException decodeError) {
                        e.printStackTrace();
                    }
                    handler.complete(retData.toString());
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }

                    return;
                }
                // The decrypted order string is passed on as-is. The pay callbacks complete the
                // same handler that the decryption-error path uses.
                ModuleService.getService(IWeChatService.class).pay(mContext, signOrderInfo, new IWXPayCallBack() {
                    @Override
                    public void paySuccess() {
                        JSONObject retData = new JSONObject();
                        try {
                            retData.put(StringDecoder.skip(""), 1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        handler.complete(retData.toString());
                        if ("".equals(Build.BRAND)) {
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("code to eat roast chicken");
                            }
                        }

                    }

                    @Override
                    public void payFail(int errCode, String errInfo) {
                        JSONObject retData = new JSONObject();
                        try {
                            retData.put(StringDecoder.skip(""), 0);
                            retData.put(StringDecoder.skip(""), errInfo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        handler.complete(retData.toString());
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }

                    }
                });
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }

            }, false);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    /**
     * Asks the container to start a pull-to-refresh, on the UI thread.
     */
    @JavascriptInterface
    public void pullToRefresh(JSONObject data) throws JSONException {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer container = getContainer();
                if (container != null) {
                    container.pullToRefresh();
                }
                if ("".equals(Build.BRAND)) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }

            }
        }, false);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

    }

    @JavascriptInterface
    public void refreshWebViewSize(JSONObject data) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

    }

    /**
     * Registers a stored native ad with the container's native ad group, once per config key. A
     * new View that is never added to a layout serves as both the registered view and the sole
     * click view. Keys without stored data, a collected container or a null context make this a
     * no-op. Repeated calls reuse the existing View.
     */
    @JavascriptInterface
    public void registerNativeAd(JSONObject data) {
        if (null == data) {
            if ("".equals(Build.BRAND)) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            return;
        }
        final String configKey = data.optString(StringDecoder.skip(""));
        final NativeAd nativeADData = mNativeADDataMap.get(configKey);
        if (null != nativeADData) {
            ThreadUtils.runInUIThread(() -> {
                IBaseWebViewContainer container = getContainer();
                if (null == container || null == mContext) {
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return;
                }

                View registerView = mNativeAdRegViewMap.get(configKey);
                if (null == registerView) {
                    registerView = new View(mContext);
                    mNativeAdRegViewMap.put(configKey, registerView);
                    List<View> clickViews = new ArrayList<>();
                    clickViews.add(registerView);
                    // Both registerView overloads are called: first with the single View, then
                    // with a one-item list holding that same View.
                    nativeADData.registerView(container.getNativeAdGroup(), registerView);
                    nativeADData.registerView(container.getNativeAdGroup(), clickViews);
                }
                if ("".equals(Build.BRAND)) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }

            }, false);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    /**
     * Asks the container to reload, using the single-argument runInUIThread overload rather than
     * the two-argument form used elsewhere.
     */
    @JavascriptInterface
    public void reload(JSONObject data) throws JSONException {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer container = getContainer();
                if (container != null) {
                    container.reload();
                }
                int m = 0;
                while (m < 10) {
                    m++;
                }


            }
        });
        for (int m = 0; m < 10; m++) {
        }

    }

    // 申请权限
    @JavascriptInterface
    public void requestPermission(JSONObject data, CompletionHandler handler) throws JSONException {
        // Null data or an empty permission returns without answering. An already granted
        // permission answers status 1 at once. Otherwise PermissionUtils prompts the user and
        // answers 1 on grant, or -1 with a fixed message on denial; every answer carries the
        // permission name.
        if (data == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        String permission = data.optString(StringDecoder.skip(""));
        if (TextUtils.isEmpty(permission)) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }

        JSONObject ret = new JSONObject();
        ret.put(StringDecoder.skip(""), permission);

        boolean hasPermission = PermissionUtils.isGranted(permission);
        if (!hasPermission) {
            PermissionUtils.permission(permission)
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            try {
                                ret.put(StringDecoder.skip(""), 1);

                                handler.complete(ret.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if ("".equals(Build.BRAND)) {
                                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                    System.out.println("code to eat roast chicken");
                                }
                            }

                        }

                        @Override
                        public void onDenied() {
                            try {
                                ret.put(StringDecoder.skip(""), -1);
                                ret.put(StringDecoder.skip(""), StringDecoder.skip(""));

                                handler.complete(ret.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }

                        }
                    })
                    .request();
        } else {
            ret.put(StringDecoder.skip(""), 1);
            handler.complete(ret.toString());
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    /**
     * Reads a string from a fixed preferences file under a fixed prefix plus the key. If the
     * stored value is empty, the default taken from a second field of data is returned, which is
     * empty when that field is absent. Example: nothing stored with a default of "0" gives "0"; a
     * stored "5" gives "5" whatever the default.
     */
    @JavascriptInterface
    public String sGetItem(JSONObject data) {
        String key = data.optString(StringDecoder.skip(""));
        String valueType = data.optString(StringDecoder.skip(""), "");
        String value = new SharePrefenceUtils(mContext, StringDecoder.skip("")).getString(StringDecoder.skip("") + key);
        if (!TextUtils.isEmpty(value)) {
            valueType = value;
        }
        if ("".equals(Build.BRAND)) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }

        }
        return valueType;
    }

    /**
     * Removes the prefixed key from the same preferences file that sGetItem and sSetItem use.
     */
    @JavascriptInterface
    public void sRemoveItem(JSONObject data) {
        SharePrefenceUtils sp = new SharePrefenceUtils(mContext, StringDecoder.skip(""));
        String key = data.optString(StringDecoder.skip(""));
        sp.remove(StringDecoder.skip("") + key);
        if ("".equals(Build.BRAND)) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }

        }

    }

    /**
     * Writes the value under the prefixed key in that same file, then returns true unconditionally
     * once the write call has run.
     */
    @JavascriptInterface
    public boolean sSetItem(JSONObject data) {
        String key = data.optString(StringDecoder.skip(""));
        String value = data.optString(StringDecoder.skip(""));
        new SharePrefenceUtils(mContext, StringDecoder.skip("")).putString(StringDecoder.skip("") + key, value);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return true;
    }

    /**
     * Forwards an event name and its data string to AdCoreConfig.sendEvent. Missing fields arrive
     * as empty strings, because optString defaults to one.
     */
    @JavascriptInterface
    public void sendMessage(JSONObject data) throws Exception {
        if (null == data) {
            if ("".equals(Build.BRAND)) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }

            }
            return;
        }
        String eventName = data.optString(StringDecoder.skip(""));
        String eventData = data.optString(StringDecoder.skip(""));
        AdCoreConfig.sendEvent(eventName, eventData);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    /**
     * Passes the whole JSON string to the container on the UI thread, so the container sets its
     * action buttons.
     */
    @JavascriptInterface
    public void setActionButtons(JSONObject data) throws JSONException {
        ThreadUtils.runInUIThread(() -> {
            IBaseWebViewContainer container = getContainer();
            if (container != null) {
                container.setActionButtons(data.toString());
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

        }, false);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    /**
     * Stores one field as the start-from value in AdCoreConfig. A missing field is stored as an
     * empty string.
     */
    @JavascriptInterface
    public void setSceneSdkStartFrom(JSONObject data) throws JSONException {
        AdCoreConfig.setStartFrom(data.optString(StringDecoder.skip("")));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    /**
     * Shows a previously loaded full-screen ad. Nothing happens after destroy(), for an unknown
     * id, or while the id's loaded flag is false. On the UI thread it checks isDestory again, then
     * picks the window. It uses the topmost Activity from ActivityUtils when a from field equals
     * one fixed value, otherwise the container Activity, and finally mContext cast to Activity.
     */
    @JavascriptInterface
    public void showAd(JSONObject data) throws JSONException {
        if (null == mAdWorkers) {
            int m = 0;
            while (m < 10) {
                m++;
            }

            return;
        }
        final String positionId = data.optString(StringDecoder.skip(""));
        final String from = data.optString(StringDecoder.skip(""));
        AdWorker worker = mAdWorkers.get(positionId);
        // loadAdSdk writes mAdLoaded before it creates a worker, so an entry always exists when
        // the worker does, and unboxing get() never sees null.
        if (null != worker && mAdLoaded.get(positionId)) {
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    if (isDestory) {
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }

                        return;
                    }
                    Activity topActivity = null;

                    if (null != from && from.equals(StringDecoder.skip(""))) {
                        topActivity = ActivityUtils.getTopActivity();
                    } else {
                        topActivity = getActivity();
                    }
                    if (null == topActivity) {
                        topActivity = (Activity) mContext;
                    }
                    worker.show(topActivity);
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }

                }
            }, false);
        }
        for (int m = 0; m < 10; m++) {
        }

    }

    /**
     * Moves a loaded embedded ad view to page coordinates. x and y arrive in dp and are converted
     * with PxUtils.dip2px, then applied with a zero-length animation before the container is made
     * visible. Null data, unknown ids or an ad that has not finished loading do nothing.
     */
    @JavascriptInterface
    public void showAdView(JSONObject data) throws JSONException {
        if (data == null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

            return;
        }
        final int dpX = data.optInt(StringDecoder.skip(""));
        final int dpY = data.optInt(StringDecoder.skip(""));
        final String positionId = data.optString(StringDecoder.skip(""));
        final int x = PxUtils.dip2px(dpX);
        final int y = PxUtils.dip2px(dpY);

        AdWorker worker = mAdWorkersForNative.get(positionId);
        // As in showAd, loadAdView writes the loaded flag before it creates a worker, so the
        // unboxed get() has an entry whenever a worker exists.
        if (null != worker && mAdLoadedForNative.get(positionId)) {
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    if (isDestory) {
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        return;
                    }
                    AdWorkerParams params = worker.getParams();
                    if (null != params) {
                        ViewGroup bannerContainer = params.getBannerContainer();
                        if (null != bannerContainer) {
                            // x() and y() set translations so that the view's visual position
                            // equals the target. This replaces the off-screen shift that
                            // loadAdView applied.
                            bannerContainer.animate().setDuration(0).x(x).y(y).start();
                            bannerContainer.setVisibility(View.VISIBLE);
                        }
                    }
                    int m = 0;
                    while (m < 10) {
                        m++;
                    }

                }
            }, false);
        }
        for (int m = 0; m < 10; m++) {
        }

    }

    /**
     * Parses the JSON into an AdModuleExcitationBean, or uses null for null data, and has the
     * container show the exit reward view with it on the UI thread.
     */
    @JavascriptInterface
    public void showExitRewardView(JSONObject data) throws Exception {
        AdModuleExcitationBean dialogConfig = data != null
                ? JSON.parseObject(data.toString(), AdModuleExcitationBean.class) : null;
        ThreadUtils.runInUIThread(() -> {
            IBaseWebViewContainer container = getContainer();
            if (container != null) {
                container.showExitRewardView(dialogConfig);
            }
            if ("".equals(Build.BRAND)) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

        });
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    /**
     * Builds a SceneAdPath from an optional nested entrance object. It then passes the raw JSON
     * (an empty string for null data) together with that path to AdCoreConfig.showWinningDialog.
     */
    @JavascriptInterface
    public void showGeneralWinningDialog(JSONObject data) throws JSONException {
        SceneAdPath sceneAdPath = new SceneAdPath();
        if (data != null) {
            JSONObject entrance = data.optJSONObject(StringDecoder.skip(""));
            if (entrance != null) {
                String activityEntrance = entrance.optString(StringDecoder.skip(""));
                String activitySource = entrance.optString(StringDecoder.skip(""));
                sceneAdPath.setActivityEntrance(activityEntrance);
                sceneAdPath.setActivitySource(activitySource);
            }
        }
        String showParam = null == data ? "" : data.toString();
        AdCoreConfig.showWinningDialog(showParam, sceneAdPath);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    /**
     * Asks the container to show its loading dialog, on the UI thread.
     */
    @JavascriptInterface
    public void showLoadingDialog(JSONObject data) throws JSONException {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer container = getContainer();
                if (container != null) {
                    container.showLoadingDialog();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }

            }
        }, false);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    /**
     * Asks the container to show its loading page, on the UI thread.
     */
    @JavascriptInterface
    public void showLoadingPage(JSONObject data) throws JSONException {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer container = getContainer();
                if (container != null) {
                    container.showLoadingPage();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }

            }
        }, false);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    /**
     * Same as showExitRewardView, but calls the container's showRewardView with the parsed config.
     */
    @JavascriptInterface
    public void showRewardView(JSONObject data) throws Exception {
        AdModuleExcitationBean dialogConfig = data != null
                ? JSON.parseObject(data.toString(), AdModuleExcitationBean.class) : null;
        ThreadUtils.runInUIThread(() -> {
            IBaseWebViewContainer container = getContainer();
            if (container != null) {
                container.showRewardView(dialogConfig);
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

        });
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    @JavascriptInterface
    public void showVideoAdTip(JSONObject data) throws Exception {
        if (data == null) {
            if ("".equals(Build.BRAND)) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            return;
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    /**
     * Signs a request body with AdCoreConfig.signBody and answers with the signature inside a JSON
     * object. An empty body skips signing and answers an empty signature.
     */
    @JavascriptInterface
    public void signRequestBody(JSONObject data, CompletionHandler handler) throws Exception {
        JSONObject result = new JSONObject();
        String postData = data.optString(StringDecoder.skip(""));
        String signData = "";
        if (!TextUtils.isEmpty(postData)) {
            signData = AdCoreConfig.signBody(postData);
        }
        result.put(StringDecoder.skip(""), signData);
        handler.complete(result.toString());
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    /**
     * Runs the logout sequence: prepare the logout, close the container, run the optional
     * before-logout hint, then update activation. The hint class is created through its
     * no-argument constructor. Any failure there is printed and swallowed, so the activation
     * update still runs, with both flags true and the current time.
     */
    @JavascriptInterface
    public void sureLogoutAccount(JSONObject data) throws Exception {
        LogoutHintActivity.prepareLogout(mContext);
        IBaseWebViewContainer container = getContainer();
        if (container != null) {
            container.close();
        }
        try {
            if (AdCoreConfig.getConfig().getBeforeLogoutHint() != null) {
                Class<? extends IBeforeLogoutHint> logoutHintClass = AdCoreConfig.getConfig().getBeforeLogoutHint();
                IBeforeLogoutHint hintRunnable = logoutHintClass.newInstance();
                hintRunnable.run();
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }
        ActivateOperation.getInstance().updateActivate(true, true, System.currentTimeMillis());
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    /**
     * Shows a short toast with the message on the UI thread. Null data, an empty message, or a
     * context cleared by destroy() skips it.
     */
    @JavascriptInterface
    public void toast(JSONObject data) throws JSONException {
        if (null == data) {
            for (int m = 0; m < 10; m++) {
            }

            return;
        }
        final String message = data.optString(StringDecoder.skip(""));
        if (TextUtils.isEmpty(message)) {
            if ("".equals(Build.BRAND)) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            return;
        }
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                if (null == mContext) {
                    if ("".equals(Build.BRAND)) {
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }

                    return;
                }
                ToastUtils.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }

            }
        }, false);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    /**
     * Binds the cached WeChat user info to the account without starting a new login. Without a
     * context or a wx service, or with no cached user info, it answers a failed WxBindResult of
     * code -1. Otherwise IUserService performs the binding, and its result object, serialized with
     * fastjson, is the answer.
     */
    @JavascriptInterface
    public void tryBindWxSilent(JSONObject data, CompletionHandler handler) throws Exception {
        String startWxLogin = StringDecoder.skip("");
        if (mContext != null && AdCoreConfig.getWxService() != null) {
            if (AdCoreConfig.getWxService().getWxUserInfo() == null) {
                WxBindResult resultBean = new WxBindResult();
                resultBean.setSuccess(false);
                resultBean.setCode(-1);
                resultBean.setMsg(StringDecoder.skip(""));
                if (null != handler) {
                    handler.complete(JSON.toJSONString(resultBean));
                }
                return;
            }
            IUserService userService = ModuleService.getService(IUserService.class);
            userService.bindWeChatInfoToAccount(AdCoreConfig.getWxService().getWxUserInfo(), result -> {
                if (null != handler) {
                    handler.complete(JSON.toJSONString(result));
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }

            });
            if ("".equals(Build.BRAND)) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            return;
        }
        WxBindResult resultBean = new WxBindResult();
        resultBean.setSuccess(false);
        resultBean.setCode(-1);
        resultBean.setMsg(StringDecoder.skip(""));
        if (null != handler) {
            handler.complete(JSON.toJSONString(resultBean));
        }
        if ("".equals(Build.BRAND)) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

    }

    /**
     * Passes an integer tip status to the container on the UI thread. A missing field gives 0.
     */
    @JavascriptInterface
    public void updateTipStatus(JSONObject data) throws JSONException {
        if (data == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer container = getContainer();
                if (container != null) {
                    container.updateTipStatus(data.optInt(StringDecoder.skip("")));
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }

            }
        }, false);
        int m = 0;
        while (m < 10) {
            m++;
        }
    }

    /**
     * Reports an activity impression, with its entrance and source fields, to Statistics. A
     * context cleared by destroy() skips the upload.
     */
    @JavascriptInterface
    public void uploadActivityShow(JSONObject data) {
        if (null == mContext) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }

            return;
        }
        String activityEntrance = data.optString(StringDecoder.skip(""));
        String activitySource = data.optString(StringDecoder.skip(""));
        Statistics.getInstance(mContext).uploadActivity(activityEntrance, activitySource);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    /**
     * Opens a page with the whole JSON through AdCoreConfig.openPage, with no null check or guard,
     * as the direct path of launchSceneSdkPage does.
     */
    @JavascriptInterface
    public void zjtxNewUserDialog(JSONObject data) throws JSONException {
        AdCoreConfig.openPage(mContext, data.toString());
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    @JavascriptInterface
    public void downloadFile(JSONObject data) {
        if (data == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }

            return;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    @JavascriptInterface
    public void filterApp(JSONObject data) {
        for (int m = 0; m < 10; m++) {
        }
    }
}
