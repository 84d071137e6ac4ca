/*
 * A RelativeLayout that hosts a pull-to-refresh WebView together with a loading page and an error
 * view, all found in its inflated XML. After inflation it registers on the event bus, wires up the
 * child views, installs chrome and view clients on the WebView, and builds a main-looper timeout
 * task. reloadPage drives each load: it resets the state flags, shows the loading page, arms the
 * timeout, builds a parameter object and loads firstUrl either through JsBridge or as a header
 * map. onProgressChanged at 100% then shows the page or the error view depending on hasError,
 * which the error callbacks and network checks set. Event-bus messages are forwarded into the
 * page's JavaScript, and release tears everything down and unregisters.
 */
package com.xm.ark.adcore.web;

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
import com.xm.ark.R;
import com.xm.ark.adcore.ad.view.CommonErrorView;
import com.xm.ark.adcore.ad.view.CommonPageLoading;
import com.xm.ark.adcore.ad.view.CommonPullToRefreshWebView;
import com.xm.ark.adcore.ad.view.ObservableWebView;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.common.EventBusUtil;
import com.xm.ark.base.common.IBaseWebViewContainer;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.utils.device.Machine;

import java.util.HashMap;
import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import unnamed.UserIdChangeEvent;
import unnamed.WebMessageEvent;
import unnamed.RefreshEvent;
import unnamed.WebNotifyEvent;
import unnamed.RefreshListener;
import unnamed.EventData;

/**
 * Acts as the container the JavaScript interface calls back into, and forwards file-chooser
 * requests to an optional external callback.
 */
public class SceneSdkWebView extends RelativeLayout implements IBaseWebViewContainer, SceneWebChromeClient.FileChooserCallback {
    protected final String className=getClass().getSimpleName();//类名
    /**
     * Thirty seconds. If onProgressChanged has not removed timeoutRunnable by then, it marks an
     * error and shows the error view.
     */
    protected final long timeoutMillis = 30000;
    protected CommonPullToRefreshWebView refreshView;
    
    protected ObservableWebView webView;
    protected CommonPageLoading loadingPage;
    protected CommonErrorView errorView;
    protected Handler timeoutHandler;
    protected Runnable timeoutRunnable;
    protected SceneSdkBaseWebInterface jsInterface;
    private RefreshCompleteListener refreshProxyListener;
    protected boolean reloadWhenLogin;
    protected boolean hasError = false;
    /**
     * Set by the timeout so that the next 100% progress callback is swallowed once instead of
     * revealing the page over the error view.
     */
    protected boolean initialLoad = false;
    /**
     * Becomes true only when a load reaches 100% without an error. It is cleared whenever a new
     * load or navigation begins.
     */
    protected boolean pageReady = false;
    protected String firstUrl;
    /**
     * Controls whether the phead and common parameters are attached to loads. loadUrl overwrites
     * it.
     */
    protected boolean sendHeaders = true;
    private boolean reloading;
    protected boolean resumeRefresh = true;
    private boolean backPressEnabled;
    private boolean paused;
    /**
     * True until loadUrl is called. It chooses between JsBridge.loadUrlWithParams and a plain
     * WebView.loadUrl.
     */
    private boolean useJsBridge = true;
    /**
     * Guards the 100% progress branch so it runs once per load. onPageStarted, reloadPage and
     * shouldOverrideUrlLoading reset it.
     */
    private boolean loading = false;
    protected boolean cacheEnabled = AdCoreConfig.isCacheEnabled();
    private String extraParams;
    private ViewGroup bannerContainer;
    ViewGroup nativeAdGroup;
    private SceneAdPath adPath = null;
    private ObservableWebView.ScrollCallback scrollListener;
    private SceneWebChromeClient.FileChooserCallback fileChooserCallback;
    private long lastLoadTime;
    private PageLoadListener pageLoadListener;
    /**
     * Starts true. onWebNotifyEvent recomputes it, and onWebMessageEvent drops messages while it
     * is false.
     */
    private boolean flagMatched=true;
    private LoadListener loadListener;

    public SceneSdkWebView(Context context) {
        super(context);
    }

    public SceneSdkWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs after initViews. reloadPage needs both the handler and the runnable to arm its timeout.
     */
    private void initFields() {
        initHandler();
        initTimeoutTask();
    }

    @SensorsDataInstrumented
    private void onRefreshClick(View v){
        reloadPage();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void initHandler(){
        // Bound to the main looper so the timeout runnable always touches views on the UI thread.
        timeoutHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void close() {
        // getActivity yields null for a non-Activity context, in which case close does nothing.
        Activity activity = getActivity();
        if(activity != null){
            activity.finish();
        }
    }

    @Override
    public void enableOnBackPressed(boolean v) {
        this.backPressEnabled = v;
    }

    @Override
    public void enableOnResumeOnPause(boolean v) {
        this.resumeRefresh = v;
    }

    @Override
    public void enablePullToRefresh(boolean v) {
        if (refreshView != null) refreshView.setEnableRefresh(v);
    }

    @Override
    public void enableReloadWhenLogin(boolean v) {
        reloadWhenLogin = v;
    }

    @Override
    public Activity getActivity() {
        Activity activity = null;
        Context cox = getContext();
        // Only a context that is itself an Activity qualifies; a wrapping context gives null.
        if( cox instanceof  Activity){
            activity = (Activity)cox;
        }
        return activity;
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
        // The lookup runs lazily and its result is cached. If the layout has no such view, the
        // result stays null and the lookup repeats on each call.
        if (nativeAdGroup == null) {
            nativeAdGroup = findViewById(R.id.native_ad_group);
        }
        return nativeAdGroup;
    }

    /**
     * Returns null in this class.
     */
    protected JSONObject getPostData(){
        return null;
    }

    public WebView getWebView() {
        return this.webView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUserIdChangeEvent(UserIdChangeEvent event) {
        // Ignores events once release has cleared webView.
        if(event==null||webView==null){
            return;
        }
        // Only a code of 1 triggers a reload, and only when enableReloadWhenLogin(true) was set.
        if(event.getWhat()==1&&reloadWhenLogin) {
            reloadPage();
        }
    }

    @Override
    public void hideLoadingDialog(){

    }

    @Override
    public void hideLoadingPage(){
        ViewUtils.hide(loadingPage);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        EventBusUtil.register(this);
        initViews();
        initFields();
    }//此时布局文件里面的 XML 已经加载完成

    @Override
    public void onRefreshComplete() {
        if (this.refreshView != null) this.refreshView.finishRefresh();
        if (this.refreshProxyListener != null) this.refreshProxyListener.onComplete();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebMessageEvent(WebMessageEvent event) {
        // Messages are dropped while the last notify event carried a flag that differs from this
        // view's interface flag.
        if(!flagMatched||event==null||webView==null){
            return;
        }
        // Only code 0 is handled. The event's name and params are turned into a script call by
        // JsBridge.buildJsCall and run in the page.
        if(event.getWhat()==0){
            EventData eventData=event.getData();
            String callid=StringDecoder.decode("");
            callid+=eventData.getParams();
            JsBridge.callJs(webView, JsBridge.buildJsCall(StringDecoder.decode(""), eventData.getName(), eventData.getParams()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebNotifyEvent(WebNotifyEvent event) {
        String uniqueFlag = "";
        if(event==null||webView==null){
            return;
        }
        // For code 0, flagMatched is set by comparing the event data with this view's interface
        // flag. For example, own flag "a" with data "b" gives false, and messages stay blocked
        // until data "a" arrives. With no interface or null data, flagMatched resets to true.
        if(event.getWhat()==0){
            if(jsInterface!=null&&event.getData()!=null){
                uniqueFlag=jsInterface.getUniqueFlag();
                flagMatched=uniqueFlag.equals(event.getData());
            }else{
                flagMatched=true;
                uniqueFlag="";
            }
            String notifyFlag = StringDecoder.decode("");
            notifyFlag+=uniqueFlag+StringDecoder.decode("")+flagMatched;
        }
    }

    @Override
    public void pullToRefresh() {
        if (refreshView != null) refreshView.autoRefresh();
    }

    @Override
    public void reload() {
        reloadPage();
    }

    @Override
    public void setActionButtons(String json) {}

    public void setAdPath(SceneAdPath sceneAdPath) {
        this.adPath = sceneAdPath;
    }

    public void setCusWebLoadListener(PageLoadListener pageLoadListener) {
        this.pageLoadListener = pageLoadListener;
    }
    public void setFileChooserCallBack(SceneWebChromeClient.FileChooserCallback callback) {
        this.fileChooserCallback = callback;
    }

    public void setLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public void setOnRefreshProxyListener(RefreshCompleteListener listener) {
        this.refreshProxyListener = listener;
    }

    public void setOnScrollChangedCallback(final ObservableWebView.ScrollCallback listener) {
        scrollListener = listener;
        if (webView != null) webView.setOnScrollChangedCallback(listener);
    }

    @Override
    public void showExitRewardView(AdModuleExcitationBean adModuleExcitationBean) {

    }

    @Override
    public void showLoadingDialog(){

    }

    @Override
    public void showLoadingPage(){
        ViewUtils.show(loadingPage);
    }

    @Override
    public void showRewardView(AdModuleExcitationBean adModuleExcitationBean) {

    }

    @Override
    public void updateTipStatus(int i) {

    }

    /**
     * The state flags and the timestamp are reset before the null check. Without a WebView or a JS
     * interface nothing loads, so setupWebInterface must run first.
     */
    protected void reloadPage() {
        this.initialLoad = false;
        this.reloading = false;
        this.paused = false;
        this.loading = false;
        lastLoadTime = System.currentTimeMillis();
        if (webView == null || jsInterface == null) return;
        this.pageReady = false;
        this.hasError = false;
        // The page stays hidden behind the loading view until onProgressChanged reveals it at
        // 100%.
        showLoadingPage();
        onRefreshComplete();
        hideErrorView();
        hideWebView();
        // Removing before posting keeps a single pending timeout, so each reload restarts the
        // thirty-second window.
        if (this.timeoutHandler != null && this.timeoutRunnable != null) {
            this.timeoutHandler.removeCallbacks(timeoutRunnable);
            this.timeoutHandler.postDelayed(timeoutRunnable, timeoutMillis);
        }
        try {
            JSONObject headers = new JSONObject();
            HashMap<String, String> postDataObject = new HashMap<>();
            // Entrance and source go into one nested object. It is added as JSON to headers and as
            // its string form to postDataObject.
            if(adPath != null){
                JSONObject object = new JSONObject();
                object.put(StringDecoder.decode(""), adPath.getActivityEntrance());
                object.put(StringDecoder.decode(""), adPath.getActivitySource());
                headers.put(StringDecoder.decode(""), object);
                postDataObject.put(StringDecoder.decode(""), object.toString());
            }
            // The phead JSON and the common parameters are added to both collections under fixed
            // keys.
            if (sendHeaders) {
                JSONObject pheadJson = NetSeverUtils.getPheadJson(getContext());
                headers.put(StringDecoder.decode(""), pheadJson);
                postDataObject.put(StringDecoder.decode(""), pheadJson.toString());
                headers.put(StringDecoder.decode(""),AdCoreConfig.getCommonParams());
                postDataObject.put(StringDecoder.decode(""),AdCoreConfig.getCommonParams().toString());
            }

            // extraParams keys are merged only into headers, overwriting keys of the same name.
            // Invalid JSON throws and is caught below, which abandons the load.
            if (extraParams != null && !TextUtils.isEmpty(extraParams)) {
                JSONObject pd = new JSONObject(extraParams);
                Iterator<String> iteratorPostDataObject = pd.keys();
                while (iteratorPostDataObject.hasNext()) {
                    String key = iteratorPostDataObject.next();
                    headers.put(key, pd.get(key));
                }
            }

            // Without JsBridge, the string map is sent as request headers, unless the JSON text is
            // empty or equals a fixed string, in which case the URL is loaded bare.
            if (useJsBridge) {
                JsBridge.loadUrlWithParams(webView, firstUrl, headers);
            } else {
                String pdString = headers.toString();
                if (!TextUtils.isEmpty(pdString) && !pdString.equals(StringDecoder.decode(""))) {
                    webView.loadUrl(firstUrl, postDataObject);
                    // The analytics helper is told about the same load.
                    SensorsDataAutoTrackHelper.loadUrl2(webView, firstUrl, postDataObject);
                } else {
                    webView.loadUrl(firstUrl);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, firstUrl);
                }
            }
        } catch (Exception e) {}
    }

    /**
     * Sends this view's unique flag through JsBridge.postNotifyEvent. When resumeRefresh is set,
     * it also runs a fixed script in the page.
     */
    public void onResume() {
        if (jsInterface != null) JsBridge.postNotifyEvent(0, jsInterface.getUniqueFlag());
        if (resumeRefresh) JsBridge.callJs(webView, StringDecoder.decode(""));
    }

    /**
     * The pull-to-refresh entry point. After an error it performs a full reload; otherwise it only
     * runs a script in the already loaded page.
     */
    public void refreshPage() {
        if (webView != null) {
            if (hasError) reloadPage();
            else JsBridge.callJs(webView, StringDecoder.decode(""));
        }
    }

    @Override
    public void onOpenFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
        if (fileChooserCallback != null) fileChooserCallback.onOpenFileChooser(uploadFile, acceptType);
    }
    /**
     * Requires a non-null webView, meaning after inflation and before release.
     */
    public void addJsInterface(Object jsInterface) {
        webView.addJavascriptInterface(jsInterface);
    }

    protected void showRefreshView() {
        ViewUtils.show(refreshView);
    }

    /**
     * Marks initialLoad and hasError and swaps the web view for the error view. A late 100%
     * progress callback is then swallowed once.
     */
    protected void initTimeoutTask() {
        timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                initialLoad = true;
                hasError = true;
                if (refreshView != null) refreshView.finishRefresh();
                hideWebView();
                hideLoadingPage();
                showErrorView();
            }
        };
    }

    /**
     * Uses this view itself as the host for the JavaScript interface.
     */
    public void setupDefaultInterface() {
        setupWebInterface(null);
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
    public void onShowFileChooser(ValueCallback<Uri[]> filePathCallback) {
        if (fileChooserCallback != null) fileChooserCallback.onShowFileChooser(filePathCallback);
    }

    protected void showWebView() {
        ViewUtils.show(webView);
    }

    /**
     * Stops animations, destroys the WebView and the JS interface, and drops the listeners. Most
     * methods become no-ops afterwards because of their null checks.
     */
    public void release() {
        if (refreshView != null) {
            refreshView.finishRefresh();
            refreshView.clearAnimation();
            refreshView = null;
        }
        if (webView != null) {
            JsBridge.destroyWebView(webView);
            webView = null;
        }
        if (jsInterface != null) {
            jsInterface.destroy();
            jsInterface = null;
        }
        if (loadingPage != null) {
            loadingPage.clearAnimation();
            loadingPage = null;
        }
        if (errorView != null) {
            errorView.setRefrshBtClickListner(null);
            errorView = null;
        }
        if (this.pageLoadListener != null) {
            this.pageLoadListener = null;
        }
        setLoadListener(null);
        setFileChooserCallBack(null);
        if (timeoutHandler != null) {
            // Clears every pending callback, including an armed timeout, so nothing runs against
            // the released views.
            timeoutHandler.removeCallbacksAndMessages(null);
            timeoutHandler = null;
        }
        timeoutRunnable = null;
        EventBusUtil.unregister(this);
    }
    // --------------------------------------------------
    // 页面事件传递
    // --------------------------------------------------
    public void onPause() {
        // Mirrors onResume, running a fixed script only when resumeRefresh is set.
        if (resumeRefresh) JsBridge.callJs(webView, StringDecoder.decode(""));
    }
    /**
     * A null host makes this view the container. reloadPage returns early until this has created
     * jsInterface.
     */
    public void setupWebInterface(IBaseWebViewContainer host) {
        if (webView == null) return;
        if (host == null) jsInterface = new SceneSdkBaseWebInterface(getContext(), webView, this);
        else jsInterface = new SceneSdkBaseWebInterface(getContext(), webView, host);
        webView.setJavascriptInterface(jsInterface);
    }

    /**
     * Switches this instance to plain WebView loading. For example, loadUrl(url, false) sends only
     * the adPath and extraParams data and then starts a reload.
     */
    public void loadUrl(String url, boolean addHeader) {
        this.useJsBridge = false;
        this.firstUrl = url;
        this.sendHeaders = addHeader;
        reloadPage();
    }

    /**
     * Depends on refreshView, which initViews has already looked up.
     */
    protected void initWebView() {
        webView = (ObservableWebView) refreshView.getRefreshableView();
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        JsBridge.setupWebView(getContext(), webView, cacheEnabled);
        webView.setWebChromeClient(new SceneWebChromeClient(this) {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Runs once per load when progress reaches 100. The listener and onRefreshComplete
                // fire even when the callback is then swallowed because initialLoad is set.
                if (!loading && progress >= 100) {
                    if (loadListener != null) loadListener.onLoaded();
                    onRefreshComplete();
                    if (initialLoad) {
                        initialLoad = false;
                        return;
                    } else {
                        loading = true;
                        // hasError comes from a main-frame error or from an offline check made
                        // before completion.
                        if (!hasError) {
                            pageReady = true;

                            hideLoadingPage();
                            hideErrorView();
                            showWebView();
                            showRefreshView();
                        } else {
                            showErrorView();
                            hideLoadingPage();
                            hideWebView();
                            hideRefreshView();
                            // Cleared after the error view is shown. Because loading is now true,
                            // this branch will not run again until the next load resets it.
                            hasError = false;
                        }
                        // A completed load cancels the pending timeout.
                        if (timeoutHandler != null && timeoutRunnable != null) {
                            timeoutHandler.removeCallbacks(timeoutRunnable);
                        }
                        if (pageLoadListener != null) {
                            pageLoadListener.onComplete();
                        }
                    }
                } else {
                    // This branch covers progress below 100 as well as repeat 100% callbacks. Any
                    // of them seen while offline marks the load as failed.
                    if (!Machine.isNetworkOK(getContext())) {
                        hasError = true;
                    }
                }
                // Every progress value is reported except the one swallowed by the initialLoad
                // return.
                if (pageLoadListener != null) {
                    pageLoadListener.onProgress(progress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (pageLoadListener != null) {
                    pageLoadListener.onTitle(title);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each page start clears the error, ready and loading flags for the new
                // navigation.
                hasError = false;
                pageReady = false;
                loading = false;
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures count; errors for subresources such as images are
                // ignored.
                if (request.isForMainFrame()) {
                    hasError = true;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A URL that JsBridge.interceptUrl handles is consumed and never loaded.
                if (JsBridge.interceptUrl(getContext(), url)) return true;

                pageReady = false;
                hasError = false;
                try {
                    JSONObject headers = new JSONObject();
                    HashMap<String, String> postDataObject = new HashMap<>();
                    if (adPath != null) {
                        JSONObject object = new JSONObject();
                        object.put(StringDecoder.decode(""), adPath.getActivityEntrance());
                        object.put(StringDecoder.decode(""), adPath.getActivitySource());
                        headers.put(StringDecoder.decode(""), object);
                        postDataObject.put(StringDecoder.decode(""), object.toString());
                    }
                    // Device parameters are sent only when the target host equals the host of
                    // firstUrl. For example, with firstUrl on a.com, a link to b.com gets no
                    // phead.
                    if (sendHeaders && TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(firstUrl).getHost())) {
                        JSONObject pheadJson = NetSeverUtils.getPheadJson(getContext());
                        headers.put(StringDecoder.decode(""), pheadJson);
                        postDataObject.put(StringDecoder.decode(""), pheadJson.toString());
                        headers.put(StringDecoder.decode(""),AdCoreConfig.getCommonParams());
                        postDataObject.put(StringDecoder.decode(""),AdCoreConfig.getCommonParams().toString());
                    }
                    if (extraParams != null && !TextUtils.isEmpty(extraParams)) {
                        JSONObject pd = new JSONObject(extraParams);
                        Iterator<String> iteratorPostDataObject = pd.keys();
                        while (iteratorPostDataObject.hasNext()) {
                            String key = iteratorPostDataObject.next();
                            headers.put(key, pd.get(key));
                        }
                    }
                    // The same branching as in reloadPage, applied to the clicked URL.
                    if (useJsBridge) {
                        JsBridge.loadUrlWithParams(view, url, headers);
                    } else {
                        String pdString = headers.toString();
                        if (!TextUtils.isEmpty(pdString) && !pdString.equals(StringDecoder.decode(""))) {
                            view.loadUrl(url, postDataObject);
                            SensorsDataAutoTrackHelper.loadUrl2(view, url, postDataObject);
                        } else {
                            view.loadUrl(url);
                            SensorsDataAutoTrackHelper.loadUrl2(view, url);
                        }
                    }
                } catch (Exception e) {}
                reloading = false;
                paused = false;
                loading = false;
                lastLoadTime = System.currentTimeMillis();
                if (pageLoadListener != null) {
                    pageLoadListener.onUrlLoading(url);
                }
                // Always returns true. Navigation is re-issued above so that the parameters are
                // attached, and the WebView does not load the URL itself.
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The older callback marks an error only below API 23. From 23 on, the
                // request-based overload handles errors with its main-frame check.
                if (Build.VERSION.SDK_INT < 23) {
                    hasError = true;
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels that load.
                handler.cancel();
            }
        });
        // Reattaches a scroll listener that may have been set before the WebView existed.
        webView.setOnScrollChangedCallback(scrollListener);
        // A pull gesture goes to refreshPage, which reloads only after an error.
        refreshView.setRefreshListener(new RefreshListener(){
            @Override
            public void onRefresh(@NonNull RefreshEvent refreshView) {
                if (webView != null) refreshPage();
            }
        });
    }

    protected void initViews() {
        // The retry button on the error view calls onRefreshClick, which reloads the page and
        // records the click for analytics.
        errorView = findViewById(R.id.no_data_view);
        errorView.setRefrshBtClickListner(v -> onRefreshClick(v));
        loadingPage = findViewById(R.id.page_loading);
        refreshView = findViewById(R.id.share_order_webView);
        // Load-more is off, and pull-to-refresh starts disabled until enablePullToRefresh(true) is
        // called.
        refreshView.setLoadMoreEnabled(false);
        enablePullToRefresh(false);
        bannerContainer = findViewById(R.id.fl_ad_container);
        initWebView();
    }

    /**
     * Returns the flag set by enableOnBackPressed. When the flag is true, a fixed script runs in
     * the page first.
     */
    public boolean checkBackPress() {
        if (backPressEnabled) JsBridge.callJs(webView, StringDecoder.decode(""));
        return backPressEnabled;
    }

    protected void showErrorView() {
        ViewUtils.show(errorView);
    }

    /**
     * Notified from onRefreshComplete on every reload and every completed load.
     */
    public interface RefreshCompleteListener {
        void onComplete();
    }

    /**
     * onLoaded fires at each 100% progress callback, before the initialLoad check.
     */
    public interface LoadListener {
        void onLoaded();
    }
}
