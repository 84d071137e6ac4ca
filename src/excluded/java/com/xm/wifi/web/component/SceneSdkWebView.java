/*
 * Hosts a web page inside an inflated layout with pull-to-refresh, and shows a loading view, the
 * page or an error view depending on how each load goes. onFinishInflate registers with the event
 * bus, finds the child views, installs the chrome and view clients and creates the timeout task.
 * reloadPage resets the per-load flags, arms a 30-second timeout and loads firstUrl with collected
 * parameters. At 100% progress the chrome client chooses the page or the error view from
 * loadError, which error callbacks, network checks and the timeout set. Bus events reach the page
 * through JsBridge.callJs, and releaseResources tears everything down and unregisters.
 */
package com.xm.wifi.web.component;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.calvevan.app.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.adcore.ad.view.CommonErrorView;
import com.xm.ark.adcore.ad.view.CommonPageLoading;
import com.xm.ark.adcore.ad.view.CommonPullToRefreshWebView;
import com.xm.ark.adcore.ad.view.ObservableWebView;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.adcore.web.SceneSdkBaseWebInterface;
import com.xm.ark.adcore.web.JsBridge;
import com.xm.ark.adcore.web.SceneWebChromeClient;
import com.xm.ark.adcore.web.PageLoadListener;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.common.EventBusUtil;
import com.xm.ark.base.common.IBaseWebViewContainer;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.statistics.Statistics;
import com.xm.wifi.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import unnamed.UserIdChangeEvent;
import unnamed.WebMessageEvent;
import unnamed.RefreshEvent;
import unnamed.DeviceInfo;
import unnamed.WebNotifyEvent;
import unnamed.RefreshListener;
import unnamed.EventData;

/**
 * Passes itself as the container to SceneSdkBaseWebInterface unless initWebInterface gets another
 * one. It also receives file chooser calls from SceneWebChromeClient and forwards them to
 * fileChooserCallback.
 */
public class SceneSdkWebView extends RelativeLayout implements IBaseWebViewContainer, SceneWebChromeClient.FileChooserCallback {

    /**
     * Read once when the view is constructed and handed to JsBridge.initWebSettings in
     * initWebView, so later config changes do not affect this view.
     */
    protected boolean cacheEnabled = AdCoreConfig.isCacheEnabled();
    protected final String simpleName = getClass().getSimpleName();
    protected String firstUrl;
    /**
     * 30000 ms, so a load that has not reached 100% progress 30 seconds after reloadPage ends in
     * the error view.
     */
    protected final long timeoutMillis = 30000;
    protected ObservableWebView webView;
    protected CommonPullToRefreshWebView refreshView;
    protected CommonPageLoading loadingView;
    protected CommonErrorView errorView;
    /**
     * Set by the main-frame error callbacks, the offline check and the timeout task. Read at 100%
     * progress to pick the error view, and cleared there after the error view is shown.
     */
    protected boolean loadError = false;
    protected boolean reloadOnLogin;
    /**
     * Set only by the timeout task. The next 100% progress of that load then skips the show and
     * hide logic and clears the flag.
     */
    protected boolean timedOut = false;
    protected boolean pageLoaded = false;
    protected Handler handler;
    protected Runnable timeoutRunnable;
    /**
     * When true, reloadPage adds device info and app info to both parameter maps. loadFirstUrl
     * overwrites it.
     */
    protected boolean sendDeviceInfo = true;
    /**
     * True until loadFirstUrl runs. From then on reloadPage loads with webView.loadUrl and headers
     * instead of JsBridge.loadUrlWithParams.
     */
    private boolean useJsBridge = true;
    /**
     * Makes the 100% branch run once per load. reloadPage, onPageStarted and
     * shouldOverrideUrlLoading clear it.
     */
    private boolean progressDone = false;
    /**
     * Gates the script calls in notifyLifecycle and notifyResume.
     */
    protected boolean resumeOnPause = true;
    protected SceneSdkBaseWebInterface webInterface;
    
    private boolean backPressEnabled;
    /**
     * Limits the end-of-load statistics report to one per load. Cleared by reloadPage and
     * shouldOverrideUrlLoading.
     */
    private boolean statsReported = false;
    private long pageStartTime;
    private String extraParams;
    private ObservableWebView.ScrollCallback scrollCallback;
    private ViewGroup bannerContainer;
    ViewGroup nativeAdGroup;
    /**
     * Limits reportLoadResult to one report per load, so whichever finish or error callback comes
     * first decides the reported outcome.
     */
    private boolean loadReported = false;
    
    private SceneAdPath adPath = null;
    private PageLoadListener webLoadListener;
    private LoadListener loadListener;
    private RefreshCallback refreshCallback;
    /**
     * Set by onWebNotifyEvent and checked by onWebMessageEvent, so a disabled view drops message
     * events.
     */
    private boolean webEventEnabled = true;

    private SceneWebChromeClient.FileChooserCallback fileChooserCallback;

    public SceneSdkWebView(Context context) {
        super(context);
    }

    public SceneSdkWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Called from onFinishInflate after initViews. reloadPage only arms the timeout once both the
     * handler and the runnable exist.
     */
    private void initTimeout() {
        initHandler();
        initTimeoutTask();
    }

    /**
     * Click handler for the error view's retry button. The tracking call runs after the reload has
     * been started.
     */
    @SensorsDataInstrumented
    private void onRefreshClick(View v) {
        reloadPage();

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void initHandler() {
        // Bound to the main looper so the timeout task runs on the UI thread, which it needs
        // because it changes view visibility.
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Reports the elapsed milliseconds since pageStartTime, the current URL and the success flag
     * on its first call per load. Example: a sub-resource error calls this with false before
     * onPageFinished calls it with true, so the load is reported as failed.
     */
    private void reportLoadResult(WebView view, boolean success) {
        if (!loadReported) {
            loadReported = true;
            Map<Object, Object> map = new HashMap<>();
            map.put(StringDecoder.skip(""), System.currentTimeMillis() - pageStartTime);
            map.put(StringDecoder.skip(""), view.getUrl());
            map.put(StringDecoder.skip(""), success);
            Statistics.getInstance(getContext()).report(StringDecoder.skip(""), map);
        }
    }

    @Override
    public void close() {
        // Does nothing when the context is not an Activity.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void enableOnBackPressed(boolean enable) {
        this.backPressEnabled = enable;
    }

    @Override
    public void enableOnResumeOnPause(boolean enable) {
        this.resumeOnPause = enable;
    }

    @Override
    public void enablePullToRefresh(boolean enable) {
        // Has no effect before inflation finishes or after releaseResources, because refreshView
        // is null then.
        if (refreshView != null) {
            refreshView.峀莠(enable);
        }
    }

    @Override
    public void enableReloadWhenLogin(boolean enable) {
        this.reloadOnLogin = enable;
    }

    @Override
    public Activity getActivity() {
        // A wrapped context that is not itself an Activity yields null, so callers such as close
        // must handle null.
        Context context = getContext();
        if (context instanceof Activity) {
            return (Activity) context;
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    public String getFirstUrl() {
        return firstUrl;
    }

    @Override
    public ViewGroup getNativeAdGroup() {
        // Looked up once on first use and then cached.
        if (nativeAdGroup == null) {
            nativeAdGroup = findViewById(R.id.native_ad_group);
        }
        return nativeAdGroup;
    }

    public WebView getWebView() {
        return webView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUserIdChangeEvent(UserIdChangeEvent event) {
        if (event != null && webView != null) {
            // Only a what value of 1 with reloadOnLogin enabled triggers a reload. Every other
            // event is ignored.
            if (event.getWhat() == 1 && reloadOnLogin) {
                reloadPage();
            }
        }
    }

    @Override
    public void hideLoadingDialog() {

    }

    @Override
    public void hideLoadingPage() {
        ViewUtils.hide(loadingView);
    }

    @Override
    protected void onFinishInflate() {
        // Order matters here: the child views exist only after inflation, initWebView needs
        // refreshView, and the timeout task is created last. The layout must contain every id that
        // initViews looks up.
        super.onFinishInflate();
        EventBusUtil.register(this);
        initViews();
        initTimeout();
    }

    /**
     * Called at the start of each reloadPage and again at load completion, so a pull-to-refresh in
     * progress stops and the proxy callback fires both times.
     */
    @Override
    public void onRefreshComplete() {
        if (refreshView != null) {
            refreshView.finishRefresh();
        }
        if (refreshCallback != null) {
            refreshCallback.onComplete();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebMessageEvent(WebMessageEvent event) {
        // Only events with what 0 are handled, and only while webEventEnabled is true. The
        // callback id and payload are passed to JsBridge.buildScript, and the result is run in
        // this page.
        if (webEventEnabled && event != null && webView != null && event.getWhat() == 0) {
            EventData data = event.getData();
            String sb = StringDecoder.skip("") + data.getPayload();
            String script = JsBridge.buildScript(StringDecoder.skip(""), data.getCallbackId(), data.getPayload());
            JsBridge.callJs(webView, script);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebNotifyEvent(WebNotifyEvent event) {
        if (event != null && webView != null && event.getWhat() == 0) {
            String flag = "";
            // When the event carries data, this view accepts later message events only if the data
            // equals its own unique flag. Example: two views share the bus, and a notify event
            // carrying view A's flag leaves A enabled and disables B. Without data, or without a
            // web interface, the view is enabled.
            if (webInterface != null && event.getData() != null) {
                flag = webInterface.getUniqueFlag();
                webEventEnabled = flag.equals(event.getData());
            } else {
                webEventEnabled = true;
            }

            String sb = StringDecoder.skip("") + flag + StringDecoder.skip("") + webEventEnabled;
        }
    }

    @Override
    public void pullToRefresh() {
        if (refreshView != null) {
            refreshView.餕茀熀府麅煁炞犦鞬橽圦();
        }
    }

    @Override
    public void reload() {
        reloadPage();
    }

    /**
     * When set, reloadPage adds the entrance and source as a nested object to both parameter maps.
     */
    public void setAdPath(SceneAdPath adPath) {
        this.adPath = adPath;
    }

    public void setCusWebLoadListener(PageLoadListener targetListener) {
        this.webLoadListener = targetListener;
    }

    public void setFileChooserCallBack(SceneWebChromeClient.FileChooserCallback callBack) {
        this.fileChooserCallback = callBack;
    }

    public void setLoadListener(LoadListener listener) {
        this.loadListener = listener;
    }

    public void setOnRefreshProxyListener(RefreshCallback callback) {
        this.refreshCallback = callback;
    }

    /**
     * The callback is stored so initWebView can install it, and it is applied at once if the web
     * view already exists.
     */
    public void setOnScrollChangedCallback(ObservableWebView.ScrollCallback callback) {
        this.scrollCallback = callback;
        if (webView != null) {
            webView.setOnScrollChangedCallback(this.scrollCallback);
        }
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showLoadingPage() {
        ViewUtils.show(loadingView);
    }

    protected JSONObject getPostData() {
        return null;
    }

    @Override
    public void setActionButtons(String actionButtons) {
        
    }

    @Override
    public void updateTipStatus(int tipStatus) {
       
    }

    @Override
    public void showExitRewardView(AdModuleExcitationBean excitationBean) {
        
    }

    @Override
    public void showRewardView(AdModuleExcitationBean excitationBean) {
    
    }

    protected void reloadPage() {
        // The per-load flags and the start time are reset even when nothing can be loaded, so the
        // start report below still goes out.
        timedOut = false;
        statsReported = false;
        loadReported = false;
        progressDone = false;
        pageStartTime = System.currentTimeMillis();
        // Nothing is loaded until both the web view and the web interface exist, so
        // initWebInterface must run before the first load.
        if (webView != null && webInterface != null) {
            pageLoaded = false;
            loadError = false;
            showLoadingPage();
            onRefreshComplete();
            hideErrorView();
            hideWebView();
            // Removing the runnable before posting it keeps a single pending timeout, measured
            // from the latest reload.
            if (handler != null && timeoutRunnable != null) {
                handler.removeCallbacks(timeoutRunnable);
                handler.postDelayed(timeoutRunnable, timeoutMillis);
            }
            try {
                // Both maps get the same entries. params holds JSON for the bridge path, and
                // urlParams holds strings that loadUrl sends as extra HTTP headers.
                JSONObject params = new JSONObject();
                Map<String, String> urlParams = new HashMap<>();
                if (adPath != null) {
                    JSONObject sceneAdParams = new JSONObject();
                    sceneAdParams.put(StringDecoder.skip(""), adPath.getActivityEntrance());
                    sceneAdParams.put(StringDecoder.skip(""), adPath.getActivitySource());
                    params.put(StringDecoder.skip(""), sceneAdParams);
                    urlParams.put(StringDecoder.skip(""), sceneAdParams.toString());
                }

                if (sendDeviceInfo) {
                    JSONObject deviceInfo = DeviceInfo.collect(getContext());

                    params.put(StringDecoder.skip(""), deviceInfo);
                    urlParams.put(StringDecoder.skip(""), deviceInfo.toString());

                    params.put(StringDecoder.skip(""), AdCoreConfig.getAppInfo());
                    urlParams.put(StringDecoder.skip(""), AdCoreConfig.getAppInfo().toString());
                }

                // Extra keys are merged into params only, not into the headers, and they overwrite
                // same-named earlier keys. A malformed string throws a JSONException, which the
                // catch below absorbs, so nothing is loaded that time.
                if (extraParams != null && !TextUtils.isEmpty(extraParams)) {
                    JSONObject extra = new JSONObject(extraParams);
                    Iterator<String> iterator = extra.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        params.put(key, extra.get(key));
                    }
                }

                if (useJsBridge) {
                    JsBridge.loadUrlWithParams(webView, firstUrl, params);
                } else {
                    String paramStr = params.toString();
                    // When the serialized params are empty or match the decoded constant, the URL
                    // is loaded without extra headers.
                    if (TextUtils.isEmpty(paramStr) || paramStr.equals(StringDecoder.skip(""))) {
                        webView.loadUrl(firstUrl);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, firstUrl);
                    } else {
                        webView.loadUrl(firstUrl, urlParams);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, firstUrl, urlParams);
                    }
                }
            } catch (Exception ignore) {

            }
        }

        // Reported on every call that has a URL, even when the load above was skipped.
        if (firstUrl != null) {
            Map<Object, Object> startEventMap = new HashMap<>();
            startEventMap.put(StringDecoder.skip(""), firstUrl);
            Statistics.getInstance(getContext()).report(StringDecoder.skip(""), startEventMap);
        }
    }

    /**
     * Sends this interface's unique flag through JsBridge.sendFlag with code 0, then runs a script
     * in the page if resumeOnPause is enabled.
     */
    public void notifyLifecycle() {
        if (webInterface != null) {
            JsBridge.sendFlag(0, webInterface.getUniqueFlag());
        }
        if (resumeOnPause) {
            JsBridge.callJs(webView, StringDecoder.skip(""));
        }
    }

    /**
     * After a failed load the page is fully reloaded. Otherwise only a script is run in the
     * existing page. Pull-to-refresh uses this method.
     */
    public void refreshWebPage() {
        if (webView != null) {
            if (loadError) {
                reloadPage();
            } else {
                JsBridge.callJs(webView, StringDecoder.skip(""));
            }
        }
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
        // The request is dropped when no callback has been set.
        if (fileChooserCallback != null) {
            fileChooserCallback.openFileChooser(uploadFile, acceptType);
        }
    }

    public void addJsInterface(Object object) {
        // Valid only between inflation and releaseResources, because webView is null outside that
        // window.
        webView.addJavascriptInterface(object);
    }

    protected void showRefreshView() {
        ViewUtils.show(refreshView);
    }

    protected void initTimeoutTask() {
        timeoutRunnable = new Runnable() {
            // Setting both flags makes the late 100% progress of this load return early instead of
            // showing the page over the error view.
            @Override
            public void run() {
                timedOut = true;
                loadError = true;
                if (refreshView != null) {
                    refreshView.finishRefresh();
                }
                hideWebView();
                hideLoadingPage();
                showErrorView();
            }
        };
    }

    public void resetWebInterface() {
        // Builds a new interface with this view as its container.
        initWebInterface(null);
    }
    
    protected void hideErrorView() {
        ViewUtils.hide(errorView);
    }

    protected void hideRefreshView() {
        ViewUtils.hide(refreshView);
    }

    protected void hideWebView() {
        ViewUtils.hide(webView);
    }

    @Override
    public void onShowFileChooser(ValueCallback<Uri[]> uploadFile) {
        if (fileChooserCallback != null) {
            fileChooserCallback.onShowFileChooser(uploadFile);
        }
    }

    protected void showWebView() {
        ViewUtils.show(webView);
    }

    public void releaseResources() {
        // After this runs, handler and webView are null, so a later reloadPage only resets flags
        // and sends the start report. removeCallbacksAndMessages(null) drops any pending timeout.
        if (refreshView != null) {
            refreshView.finishRefresh();
            refreshView.clearAnimation();
            refreshView = null;
        }

        if (webView != null) {
            JsBridge.destroyWebView(webView);
            webView = null;
        }

        if (webInterface != null) {
            webInterface.destroy();
            webInterface = null;
        }

        if (loadingView != null) {
            loadingView.clearAnimation();
            loadingView = null;
        }

        if (errorView != null) {
            errorView.setRefrshBtClickListner(null);
            errorView = null;
        }

        if (webLoadListener != null) {
            webLoadListener = null;
        }

        setLoadListener(null);
        setFileChooserCallBack(null);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        timeoutRunnable = null;
        EventBusUtil.unregister(this);
    }
    

    public void notifyResume() {
        // Has no effect unless resumeOnPause is enabled.
        if (resumeOnPause) {
            JsBridge.callJs(webView, StringDecoder.skip(""));
        }
    }

    public void initWebInterface(IBaseWebViewContainer container) {
        // Returns without creating anything if it is called before inflation or after release.
        if (webView == null) {
            return;
        }

        if (container == null) {
            webInterface = new SceneSdkBaseWebInterface(getContext(), webView, this);
        } else {
            webInterface = new SceneSdkBaseWebInterface(getContext(), webView, container);
        }
        webView.setJavascriptInterface(webInterface);
    }

    public void loadFirstUrl(String firstUrl, boolean sendDeviceInfo) {
        // Switches this view to plain loadUrl loading, and no shown code switches it back.
        this.useJsBridge = false;
        this.firstUrl = firstUrl;
        this.sendDeviceInfo = sendDeviceInfo;

        reloadPage();
    }

    protected void initWebView() {
        // The refreshable view inside the pull-to-refresh layout must be an ObservableWebView, or
        // the cast fails.
        webView = (ObservableWebView) refreshView.getRefreshableView();
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        JsBridge.initWebSettings(getContext(), webView, cacheEnabled);

        SceneWebChromeClient chromeClient = new SceneWebChromeClient(this) {
            @Override
            public void onProgressChanged(WebView clientWebView, int progress) {
                // The first callback at 100% or more after progressDone is cleared finishes the
                // load. loadListener.onLoaded fires before the timeout check, so it also fires for
                // loads that timed out or failed.
                if (!progressDone && progress >= 100) {
                    if (loadListener != null) {
                        loadListener.onLoaded();
                    }
                    onRefreshComplete();
                    if (timedOut) {
                        // The timeout task has already shown the error view
                        timedOut = false;
                        return;
                    } else {
                        progressDone = true;
                        // Success shows the page and refresh views. Failure shows the error view
                        // and clears loadError so the next load starts clean.
                        if (!SceneSdkWebView.this.loadError) {
                            pageLoaded = true;
                            hideLoadingPage();
                            hideErrorView();
                            showWebView();
                            showRefreshView();
                        } else {
                            showErrorView();
                            hideLoadingPage();
                            hideWebView();
                            hideRefreshView();
                            loadError = false;
                        }

                        // Cancels the pending timeout only on this path. The timed-out path has
                        // already run it.
                        if (handler != null && timeoutRunnable != null) {
                            handler.removeCallbacks(timeoutRunnable);
                        }

                        if (webLoadListener != null) {
                            webLoadListener.onComplete();
                        }

                        if (!statsReported) {
                            Map<Object, Object> endEventMap = new HashMap<>();
                            endEventMap.put(StringDecoder.skip(""), System.currentTimeMillis() - pageStartTime);
                            endEventMap.put(StringDecoder.skip(""), clientWebView.getUrl());
                            Statistics.getInstance(getContext()).report(StringDecoder.skip(""), endEventMap);

                            statsReported = true;
                        }
                    }
                } else {
                    // Runs for progress below 100 and for repeated 100s after completion. Going
                    // offline during a load makes its completion show the error view.
                    if (!Machine.isNetworkOK(getContext())) {
                        loadError = true;
                    }
                }

                // Called on every progress update except the timed-out completion, which returns
                // before reaching this line.
                if (webLoadListener != null) {
                    webLoadListener.onProgress(progress);
                }
            }

            @Override
            public void onReceivedTitle(WebView clientWebView, String title) {
                if (webLoadListener != null) {
                    webLoadListener.onTitle(title);
                }
            }
        };
        webView.setWebChromeClient(chromeClient);

        WebViewClient viewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Counts as success only if no error was reported first for this load.
                reportLoadResult(view, true);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each page start clears the error, loaded and completion flags, so a redirect or
                // new navigation is judged on its own.
                loadError = false;
                pageLoaded = false;
                progressDone = false;
                String sb = simpleName;
                StringDecoder.skip("");
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The version check leaves loadError on API 23 and above to the request-based
                // overload below. The result is reported on every version.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    loadError = true;
                    String sb = simpleName;
                    StringDecoder.skip("");
                }
                reportLoadResult(view, false);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Every SSL error cancels the request instead of proceeding.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Intercepted URLs stop here. Other URLs are loaded by hand with a header carrying
                // the current page URL, so true is always returned.
                if (JsBridge.shouldInterceptUrl(getContext(), url)) {
                    return true;
                } else {
                    pageLoaded = false;
                    loadError = false;
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put(StringDecoder.skip(""), view.getUrl());
                    view.loadUrl(url, extraHeaders);
                    SensorsDataAutoTrackHelper.loadUrl2(view, url, extraHeaders);

                    // Resets the same per-load state as reloadPage, but does not re-arm the
                    // timeout or show the loading view.
                    statsReported = false;
                    loadReported = false;
                    progressDone = false;
                    pageStartTime = System.currentTimeMillis();
                    if (webLoadListener != null) {
                        webLoadListener.onUrlLoading(url);
                    }
                    return true;
                }
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures mark the load as failed. Sub-resource failures still
                // call reportLoadResult and can decide the reported outcome.
                if (request.isForMainFrame()) {
                    loadError = true;
                    String sb = simpleName;
                    StringDecoder.skip("");
                }
                reportLoadResult(view, false);
            }
        };
        webView.setWebViewClient(viewClient);

        DownloadListener downloadListener = new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

            }
        };
        webView.setDownloadListener(downloadListener);
        webView.setOnScrollChangedCallback(scrollCallback);
        // Pull-to-refresh goes through refreshWebPage, which reloads fully only after an error.
        refreshView.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshEvent refreshEvent) {
                if (webView != null) {
                    refreshWebPage();
                }
            }
        });
    }

    protected void initViews() {
        // These casts and lookups need the layout ids to exist with matching types. A missing
        // error view throws on the next line.
        errorView = (CommonErrorView) findViewById(R.id.no_data_view);
        errorView.setRefrshBtClickListner(v -> onRefreshClick(v));
        loadingView = (CommonPageLoading) findViewById(R.id.page_loading);

        refreshView = findViewById(R.id.share_order_webView);
        // Pulling starts out disabled, and enablePullToRefresh(true) turns it on later.
        refreshView.setPullEnabled(false);
        enablePullToRefresh(false);
        bannerContainer = findViewById(R.id.fl_ad_container);

        initWebView();
    }

    /**
     * When enabled, a script runs in the page and true is returned. Otherwise nothing is sent and
     * false is returned.
     */
    public boolean handleBackPressed() {
        if (backPressEnabled) {
            JsBridge.callJs(webView, StringDecoder.skip(""));
        }
        return backPressEnabled;
    }

    protected void showErrorView() {
        ViewUtils.show(errorView);
    }

    /**
     * onLoaded fires at the first 100% progress of each load, whatever its outcome.
     */
    public interface LoadListener {
        void onLoaded();
    }

    /**
     * onComplete fires from onRefreshComplete: at each reloadPage that reaches the loading step,
     * and at each load completion.
     */
    public interface RefreshCallback {
        void onComplete();
    }
}
