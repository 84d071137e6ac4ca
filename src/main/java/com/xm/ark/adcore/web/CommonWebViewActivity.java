/*
 * Shows a configurable web page inside an activity, with JavaScript bridges, pull-to-refresh, a
 * loading page, an error page, a progress bar and a 30-second load timeout. onCreate reads every
 * setting from intent extras, builds the views and WebView clients in initViews, then reloadPage
 * loads the URL with optional header and parameter JSON. The progress callback, the timeout task
 * and the WebViewClient share the flags webLoadFinished, pageReady, pageError and loadingVisible,
 * and together they decide whether the page or the error view ends up visible. In-page navigations
 * are consumed and reissued by shouldOverrideUrlLoading, which sends the same headers only to the
 * starting URL's host. EventBus subscribers on the main thread track which instance may forward
 * messages, pass events into the page and can trigger a reload; onDestroy tears down the web view,
 * the pending handler tasks and the subscription.
 */
package com.xm.ark.adcore.web;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.calvevan.app.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.R;
import com.xm.ark.adcore.ad.adsources.hudong_ad.data.HdAdData;
import com.xm.ark.adcore.ad.view.CommonErrorView;
import com.xm.ark.adcore.ad.view.CommonPageLoading;
import com.xm.ark.adcore.ad.view.CommonPullToRefreshWebView;
import com.xm.ark.adcore.ad.view.IconImageView;
import com.xm.ark.adcore.ad.view.ObservableWebView;
import com.xm.ark.adcore.ad.view.SceneGifView;
import com.xm.ark.adcore.ad.view.WebTaskView;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.utils.common.ImageHelper;
import com.xm.ark.adcore.utils.common.TaskProgressManager;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.adcore.utils.graphics.BitmapHelper;
import com.xm.ark.utils.PxUtils;
import com.xm.ark.adcore.web.actionbarbutton.data.ActionBarButtonList;
import com.xm.ark.adcore.web.actionbarbutton.view.ActionBarButtonController;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.common.BaseWebInterface;
import com.xm.ark.base.common.EventBusUtil;
import com.xm.ark.base.common.IBaseWebViewContainer;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.standard.AdManager;
import com.xm.ark.utils.StatusBarUtil;
import com.xm.ark.widget.CommonActionBar;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import unnamed.AdTaskHub;
import unnamed.ClickReporter;
import unnamed.CloseListener;
import unnamed.EventData;
import unnamed.HdAdCallback;
import unnamed.RefreshEvent;
import unnamed.RefreshListener;
import unnamed.TaskSwitch;
import unnamed.UserIdChangeEvent;
import unnamed.WebMessageEvent;
import unnamed.WebNotifyEvent;

/**
 * Activity that also serves as the IBaseWebViewContainer for the JavaScript interfaces, so those
 * interfaces drive it through reload, close, setActionButtons and the enable setters.
 */
public class CommonWebViewActivity extends BaseActivity implements SceneWebChromeClient.FileChooserCallback,
        IBaseWebViewContainer {

/**
 * When non-empty, initViews forces showActionBar on, and onReceivedTitle stops page titles from
 * replacing the bar text.
 */
protected String title;

protected String refreshHint;

// 默认URL
protected String url;

/**
 * Must be a JSON object string; on each load its top-level keys go into the parameter JSON, not
 * into the HTTP header map.
 */
protected String extraHeaders;

// 注入的JS内容
protected String injectScript;

// JS接口类名
protected String jsInterfaceClassName;

// 是否自动发送phead
protected boolean sendPhead = true;

// 是否以json的方式发送额外参数
protected boolean jsonPost;

// 是否隐藏ActionBar
protected boolean noActionBar;

/**
 * Read from the intent and checked again by checkExitSource when back leaves the activity.
 */
protected String sourceName;

// 是否允许返回键响应
protected boolean backPressEnabled;

// 是否在页面onResume和onPause的时候调用JS的触发onResume和onPause
protected boolean reloadOnResume;

/**
 * A value of 1 makes the refresh layout and the web view transparent and hides the status bar
 * cover view.
 */
protected int displayMode;

/**
 * When true, the hardware back key steps through the web history before it leaves the activity.
 */
protected boolean canGoBackInWeb;

/**
 * When true, onCreate requests a title-less fullscreen window, and the action bar, guide bar and
 * status cover all stay hidden.
 */
protected boolean fullScreen;

/**
 * Defaults to true from the intent, and a non-empty title also sets it; it only takes effect when
 * neither fullScreen nor noActionBar is set.
 */
protected boolean showActionBar;

// 当用户登录了是否需要重新加载页面
protected boolean reloadWhenLogin;

/**
 * Null unless showTaskView inflated it from its ViewStub.
 */
private WebTaskView taskView;

/**
 * Always created by parseIntent; entrance and source come from the extras bundle when one exists.
 */
private SceneAdPath adPath;

/**
 * Created on the first setActionButtons call and destroyed in onDestroy.
 */
private ActionBarButtonController actionButtonController;

protected CommonActionBar actionBar;
/**
 * Taken from the pull-to-refresh layout and set to null on destroy or detach, so callbacks that
 * run later check for null first.
 */
private ObservableWebView webView;
private CommonPullToRefreshWebView refreshLayout;
private ProgressBar progressBar;
private CommonPageLoading loadingPage;
private CommonErrorView errorView;

/**
 * Main-looper handler that runs the timeout and hide-progress tasks; it is set to null in
 * onDestroy, so the guarded posts stop after that.
 */
private Handler handler;
private ImageHelper imageHelper;

/**
 * Pending single-URI file chooser callback, completed in onActivityResult or released with null.
 */
private ValueCallback<Uri> uploadMessage;
/**
 * Pending multi-URI file chooser callback from onShowFileChooser, handled the same way as
 * uploadMessage.
 */
private ValueCallback<Uri[]> uploadMessageArray;

/**
 * reloadPage does nothing until this is set by setupJsInterface.
 */
private SceneSdkBaseWebInterface jsInterface;
/**
 * Set at the end of onCreate and notified after every finish call.
 */
private CloseListener closeListener;

private IconImageView menuIcon;
private final int version = 1;
private final boolean debugMode = AdCoreConfig.isDebug();
private final String tag = getClass().getSimpleName();
/**
 * 30 * 1000 = 30000 ms, the time timeoutRunnable waits after reloadPage before it shows the error
 * view.
 */
private final long loadTimeout = 30 * 1000L;
private HashMap<String, String> headers = new HashMap<>();
/**
 * Set true on failure: a main-frame error, the legacy error callback below API 23, the timeout, or
 * lost network before 100%. The 100% progress report reads it to choose between the page and the
 * error view.
 */
private boolean webLoadFinished = false;
/**
 * True once the page has been shown; with backPressEnabled and no failure, it lets back presses go
 * to the page's script.
 */
private boolean pageReady = false;
/**
 * Set by the timeout task; the next 100% report only clears it, so a page that finishes after the
 * timeout stays behind the error view.
 */
private boolean loadingVisible = false;
private boolean dialogShowing = false;
private boolean enableCookieSync = false;
private boolean taskEnabled = false;
/**
 * The first in-page navigation only sets this; onPageStartedTask stops the task animation on every
 * later navigation.
 */
private boolean actionBarHidden = false;
private boolean statusBarFaded = false;
private boolean adLoading = false;
/**
 * Set true once a 100% report has been handled, so repeated 100% reports are ignored until
 * onPageStarted, reloadPage or a reissued navigation clears it.
 */
private boolean pageError = false;
/**
 * Cleared when a notify event carries another instance's flag; while false, onWebMessageEvent
 * forwards nothing.
 */
private boolean userLoggedIn = true;
private boolean statusBarTranslucent = true;
private boolean backIconBlack = true;
/**
 * Any missing or unparseable value falls back to the default color in initStatusBar, because a
 * missing intent extra overwrites this initializer with null.
 */
private String statusBarColor = StringDecoder.decode("");
private String titleColor = StringDecoder.decode("");

private long lastRefreshTime;
/**
 * elapsedRealtime of the previous scroll event; starting at 0 makes the first interval large, so
 * the first scroll never shortens the task delay.
 */
private long lastScrollTime = 0;

private Runnable timeoutRunnable;
private Runnable hideProgressRunnable;

private View.OnClickListener backClickListener;
private View.OnClickListener closeClickListener;

private TextView titleView;
private View guideBar;

private ImageView backButton;
private ImageView closeButton;

private ViewGroup bannerContainer;
private ViewGroup nativeAdGroup;

private View energyTipView;
private View energyCloseTip;

/**
 * Gives the action bar and the status cover view the same color, then sizes the cover to the
 * status bar height; actionBar must already be looked up.
 */
private void initStatusBar() {
    View statusBarCoverView = findViewById(R.id.common_webview_fade_status);
    int statusBarColorValue;

    // Color.parseColor throws on null or on an unknown format, and either failure lands in the
    // catch below.
    try {
        statusBarColorValue = Color.parseColor(statusBarColor);
    } catch (Exception e) {
        statusBarColorValue = Color.parseColor(StringDecoder.decode(""));
    }
    actionBar.setBackgroundColor(statusBarColorValue);
    statusBarCoverView.setBackgroundColor(statusBarColorValue);
    StatusBarUtil.setFadeStatusBarHeight(getApplicationContext(), statusBarCoverView);
}

/**
 * Registers the base interface first, then an optional interface built by reflection from the
 * intent class name, then one supplied by AdTaskHub as a (JavaScript name, class) pair; a failure
 * in either optional step is swallowed.
 */
@SuppressLint("JavascriptInterface")
private void setupJsInterface() {
    if (webView == null) {
        return;
    }
    jsInterface = new SceneSdkBaseWebInterface(this, webView, this);
    webView.setJavascriptInterface(jsInterface);
    if (!TextUtils.isEmpty(jsInterfaceClassName)) {
        try {
            // The named class needs a public no-argument constructor; any failure to load or build
            // it is ignored and loading goes on.
            webView.addJavascriptInterface(Class.forName(jsInterfaceClassName).newInstance());
        } catch (Exception e) {
            StringDecoder.decode("");
        }
    }
    Pair pair = AdTaskHub.getInstance().getWebInterfacePair();
    // pair.first is the name exposed to the page, and pair.second must have a (Context, WebView,
    // IBaseWebViewContainer) constructor.
    if (pair != null && pair.second != null && pair.first != null) {
        Class webInterfaceClass = (Class) pair.second;
        try {
            BaseWebInterface webInterface = (BaseWebInterface) webInterfaceClass.getDeclaredConstructor(Context.class, WebView.class,
                    IBaseWebViewContainer.class).newInstance(this, webView, this);
            webView.addJavascriptInterface(webInterface, (String) pair.first);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/**
 * Called by page scripts with a JSON button list; fastjson maps it to ActionBarButtonList, and the
 * controller fills the action bar menu container and wires the buttons to the web view.
 */
@Override
public void setActionButtons(String actionsJson) {
    if (isDestroyed())
        return;

    if (actionButtonController == null) {
        actionButtonController = new ActionBarButtonController(getApplicationContext());
    }
    ActionBarButtonList buttonList = JSON.parseObject(actionsJson, ActionBarButtonList.class);
    actionButtonController.bindButtons(buttonList, actionBar.getMenuContainer(), webView);
}

/**
 * The order matters: actionBar must exist before initStatusBar, the listeners must exist before
 * the back and close buttons take them, and webView must exist before setupJsInterface and
 * JsBridge.init.
 */
private void initViews() {
    actionBar = findViewById(R.id.actionbar);

    // 初始化状态栏
    initStatusBar();


    // 设置标题和按钮颜色
    actionBar.setTitle(title);
    int titleColorValue;
    try {
        titleColorValue = Color.parseColor(titleColor);
    } catch (Exception e) {
        titleColorValue = Color.parseColor(StringDecoder.decode(""));
    }
    actionBar.getTitle().setTextColor(titleColorValue);
    actionBar.getMenu().setTextColor(titleColorValue);
    // backIconBlack picks the dark icon for light bars, and it defaults to true.
    actionBar.getBackButton().setImageResource(backIconBlack ? R.mipmap.icon_common_back_black : R.mipmap.icon_common_back_white);
    actionBar.setBackButtonOnClickListener(this::onBackClicked);

    initClickListeners();

    guideBar = findViewById(R.id.webview_guide_bar);
    titleView = (TextView) findViewById(R.id.outter_webview_title);
    titleView.setText(title);
    backButton = (ImageView) findViewById(R.id.outter_webview_back_bt);
    backButton.setOnClickListener(backClickListener);
    closeButton = (ImageView) findViewById(R.id.outter_webview_close_bt);
    closeButton.setOnClickListener(closeClickListener);
    menuIcon = (IconImageView) findViewById(R.id.menu_img);
    menuIcon.setOnClickListener(new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    });

    if (!TextUtils.isEmpty(title)) {
        showActionBar = true;
    }
    // 设置是否隐藏ActionBar
    if (fullScreen) {
        hideActionBar();
        hideGuideBarAction();
        findViewById(R.id.common_webview_fade_status).setVisibility(View.GONE);

    } else {
        if (showActionBar && !noActionBar) {
            showActionBarInternal();
        } else {
            hideActionBar();
        }

        if (noActionBar) {
            showGuideBar();
        } else {
            hideGuideBarAction();
        }
    }

    // 错误页面
    errorView = (CommonErrorView) findViewById(R.id.no_data_view);
    errorView.setRefrshBtClickListner(new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            reloadPage();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    });

    // 加载页面
    loadingPage = (CommonPageLoading) findViewById(R.id.page_loading);

    // 网页内容
    refreshLayout = (CommonPullToRefreshWebView) findViewById(R.id.webView);
    // Pull-to-refresh starts off; page scripts can turn it on through enablePullToRefresh.
    enablePullToRefresh(false);
    refreshLayout.setRefreshListener(new RefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshEvent event) {
            refreshPage();
        }
    });
    webView = (ObservableWebView) refreshLayout.getRefreshableView();

    // Transparency needs both the layout and the web view background cleared, and the background
    // alpha set to 0.
    if (displayMode == 1) {
        refreshLayout.setBackgroundColor(Color.TRANSPARENT);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getBackground().setAlpha(0);
    }

    webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    setupJsInterface();

    // Runs after setupJsInterface, so the bridge is set up on a web view that already has its
    // interfaces.
    JsBridge.init(getApplicationContext(), webView, debugMode);

    SceneWebChromeClient mWebChromeClient = new SceneWebChromeClient(this) {
        @Override
        public void onProgressChanged(WebView webView, int progress) {
            if (debugMode) {
                String log = StringDecoder.decode("") + progress;
            }

            updateProgress(progress);

            if (pageError || progress < 100) {
                if (!Machine.isNetworkOK(getApplicationContext())) {
                    webLoadFinished = true;
                }
                return;
            }

            // A set loadingVisible means the timeout already showed the error view, so this 100%
            // report does not bring the page back.
            if (loadingVisible) {
                loadingVisible = false;
            } else {
                // Marking the report as handled makes later 100% reports for the same load return
                // early.
                pageError = true;
                if (!webLoadFinished) {
                    pageReady = true;
                    hideLoadingPage();
                    hideErrorView();

                    // The bar visibility rules from initViews are applied again so the finished
                    // page matches the configured layout.
                    if (fullScreen) {
                        hideActionBar();
                        hideGuideBarAction();
                        findViewById(R.id.common_webview_fade_status).setVisibility(View.GONE);

                    } else {
                        if (showActionBar && !noActionBar) {
                            showActionBarInternal();
                        } else {
                            hideActionBar();
                        }

                        if (noActionBar) {
                            showGuideBar();
                        } else {
                            hideGuideBarAction();
                        }
                    }
                    showWebView();
                    updateBackButton();
                } else {
                    // Failed load: the error view replaces the page, and webLoadFinished is reset
                    // so the next load starts clean.
                    showErrorView();
                    hideLoadingPage();
                    hideLoadingDialog();
                    hideWebView();
                    webLoadFinished = false;
                }

                // Without this, the pending timeout would replace a loaded page with the error
                // view 30 s after reloadPage.
                if (handler != null && timeoutRunnable != null) {
                    handler.removeCallbacks(timeoutRunnable);
                }
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Page titles only fill the bars when no title came from the intent; a null title
            // becomes an empty string.
            if (TextUtils.isEmpty(CommonWebViewActivity.this.title)) {
                titleView.setText(title != null ? title : "");
                actionBar.setTitle(title == null ? "" : title);
            }
        }
    };
    webView.setWebChromeClient(mWebChromeClient);

    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            if (!TextUtils.isEmpty(injectScript)) {
                // Wrap injectScript together with the common params
                String script = StringDecoder.decode("")
                        + AdCoreConfig.getCommonParams().toString().replace(StringDecoder.decode(""), StringDecoder.decode(""))
                        + StringDecoder.decode("");
                script += StringDecoder.decode("");
                script += StringDecoder.decode("") + injectScript + StringDecoder.decode("");
                script += StringDecoder.decode("");
                script += StringDecoder.decode("");
                script = StringDecoder.decode("") + script;
                // Execute script
                view.loadUrl(script);
                // Each loadUrl call in this class is followed by the matching click-tracking
                // helper call.
                SensorsDataAutoTrackHelper.loadUrl2(view, script);
            }

            String log = StringDecoder.decode("") + url;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            webLoadFinished = false;
            pageReady = false;
            pageError = false;
            String log = StringDecoder.decode("") + url;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            StringDecoder.decode("");
            if (Build.VERSION.SDK_INT < 23) {
                webLoadFinished = true;
            }
        }

        @Override
        @TargetApi(Build.VERSION_CODES.M)
        public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
            super.onReceivedError(view, req, rerr);
            StringDecoder.decode("");
            // Only main-frame failures fail the load; errors in images, scripts or frames do not
            // bring up the error view.
            if (req.isForMainFrame()) {
                webLoadFinished = true;
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String log = StringDecoder.decode("") + url;
            onPageStartedTask(view, url);
            if (JsBridge.interceptUrl(CommonWebViewActivity.this, url)) {
                return true;
            }

            pageReady = false;
            webLoadFinished = false;
            try {
                JSONObject pheadJsonObject = new JSONObject();
                HashMap<String, String> headers = new HashMap<>();
                // TextUtils.equals also treats two null hosts as equal, so both URLs lacking a
                // host count as the same host.
                if (sendPhead && TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(CommonWebViewActivity.this.url).getHost())) {
                    JSONObject phead = NetSeverUtils.getPheadJson(getApplicationContext());
                    String zid = AdCoreConfig.getUserId().toString();
                    phead.put(StringDecoder.decode(""), zid);
                    pheadJsonObject.put(StringDecoder.decode(""), phead);
                    headers.put(StringDecoder.decode(""), phead.toString());

                    pheadJsonObject.put(StringDecoder.decode(""), AdCoreConfig.getCommonParams());
                    headers.put(StringDecoder.decode(""), AdCoreConfig.getCommonParams().toString());
                    String pheadLog = StringDecoder.decode("") + headers.get(StringDecoder.decode(""));
                }

                if (!TextUtils.isEmpty(extraHeaders)) {
                    // A malformed extraHeaders value throws and is caught below, so no load call
                    // is made for that navigation.
                    JSONObject extraHeaderJson = new JSONObject(extraHeaders);
                    Iterator<String> it = extraHeaderJson.keys();
                    while (it.hasNext()) {
                        String key = it.next();
                        pheadJsonObject.put(key, extraHeaderJson.get(key));
                    }
                }

                // In JSON mode the combined parameter JSON goes through JsBridge; otherwise only
                // the header map is sent, and the extraHeaders keys are not.
                if (jsonPost) {
                    JsBridge.loadUrlWithParams(view, url, pheadJsonObject);
                } else {
                    String postData = pheadJsonObject.toString();
                    // The header map is used unless the combined JSON is empty or equals a decoded
                    // constant, in which case a plain loadUrl is made.
                    if (!TextUtils.isEmpty(postData) && !postData.equals(StringDecoder.decode(""))) {
                        view.loadUrl(url, headers);
                        SensorsDataAutoTrackHelper.loadUrl2(view, url, headers);
                    } else {
                        view.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(view, url);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The flags are reset after the load has been issued, and the handled navigation
            // returns true.
            statusBarFaded = false;
            adLoading = false;
            pageError = false;
            lastRefreshTime = System.currentTimeMillis();
            return true;
        }
    };
    webView.setWebViewClient(webViewClient);
    progressBar = (ProgressBar) findViewById(R.id.common_webview_progressBar);
    bannerContainer = (ViewGroup) findViewById(R.id.fl_ad_container);
    nativeAdGroup = (ViewGroup) findViewById(R.id.native_ad_group);
}

/**
 * The back button steps through web history and updates the close button, or finishes when there
 * is no history; the close button always finishes. Both report the click, even when the web view
 * is gone.
 */
private void initClickListeners() {
    backClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            if (webView == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (webView.canGoBack()) {
                webView.goBack();
                updateBackButton();
            } else {
                finish();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    closeClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };
}

/**
 * Fires loadTimeout ms after reloadPage unless the 100% report cancels it. It marks the load as
 * timed out and failed, then swaps the web view and loading page for the error view.
 */
private void initTimeoutTask() {
    timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (debugMode) {
                StringDecoder.decode("");
            }

            loadingVisible = true;
            webLoadFinished = true;
            hideWebView();
            hideLoadingPage();
            hideLoadingDialog();
            showErrorView();
        }
    };
}

/**
 * Posted 300 ms after a 100% report so the full progress bar shows briefly before it hides.
 */
private void initHideProgressTask() {
    hideProgressRunnable = new Runnable() {
        @Override
        public void run() {
            ViewUtils.hide(progressBar);
        }
    };
}

/**
 * Action bar back: the page's script handles it when backPressEnabled, the page is ready and the
 * load did not fail; otherwise the activity finishes. Unlike onBackPressed, this never steps
 * through history.
 */
@SensorsDataInstrumented
private void onBackClicked(View v) {
    if (backPressEnabled && webView != null && pageReady && !webLoadFinished) {
        JsBridge.callJs(webView, StringDecoder.decode(""));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    } else {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}

/**
 * Each field gets its value from an extra; the defaults are true for sendPhead, showActionBar,
 * backIconBlack and statusBarTranslucent, and false, 0 or null elsewhere. Missing string extras
 * overwrite the field initializers with null.
 */
protected void parseIntent(Intent intent) {
    displayMode = intent.getIntExtra(StringDecoder.decode(""), 0);
    title = intent.getStringExtra(StringDecoder.decode(""));
    url = intent.getStringExtra(StringDecoder.decode(""));
    sendPhead = intent.getBooleanExtra(StringDecoder.decode(""), true);
    jsonPost = intent.getBooleanExtra(StringDecoder.decode(""), false);
    noActionBar = intent.getBooleanExtra(StringDecoder.decode(""), false);
    sourceName = intent.getStringExtra(StringDecoder.decode(""));
    backPressEnabled = intent.getBooleanExtra(StringDecoder.decode(""), false);
    reloadOnResume = intent.getBooleanExtra(StringDecoder.decode(""), false);
    fullScreen = intent.getBooleanExtra(StringDecoder.decode(""), false);
    showActionBar = intent.getBooleanExtra(StringDecoder.decode(""), true);
    extraHeaders = intent.getStringExtra(StringDecoder.decode(""));
    canGoBackInWeb = intent.getBooleanExtra(StringDecoder.decode(""), false);
    refreshHint = intent.getStringExtra(StringDecoder.decode(""));
    injectScript = intent.getStringExtra(StringDecoder.decode(""));
    jsInterfaceClassName = intent.getStringExtra(StringDecoder.decode(""));
    taskEnabled = intent.getBooleanExtra(StringDecoder.decode(""), false);
    statusBarColor = intent.getStringExtra(StringDecoder.decode(""));
    titleColor = intent.getStringExtra(StringDecoder.decode(""));
    backIconBlack = intent.getBooleanExtra(StringDecoder.decode(""), true);
    statusBarTranslucent = intent.getBooleanExtra(StringDecoder.decode(""), true);

    // adPath always exists after this call, but entrance and source are only set when the intent
    // carries an extras bundle.
    adPath = new SceneAdPath();
    Bundle bundle = intent.getExtras();
    if (bundle != null) {
        String path = bundle.getString(StringDecoder.decode(""), StringDecoder.decode(""));
        String from = bundle.getString(StringDecoder.decode(""), StringDecoder.decode(""));
        adPath.setActivityEntrance(path);
        adPath.setActivitySource(from);
    }
}

private void hideActionBar() {
    StringDecoder.decode("");
    ViewUtils.hide(actionBar);
}

private void showActionBarInternal() {
    StringDecoder.decode("");
    ViewUtils.show(actionBar);
}

private void showWebView() {
    StringDecoder.decode("");
    ViewUtils.show(webView);
}

private void hideWebView() {
    StringDecoder.decode("");
    ViewUtils.hide(webView);
}

private void showGuideBar() {
    StringDecoder.decode("");
    ViewUtils.show(guideBar);
}

private void hideErrorView() {
    StringDecoder.decode("");
    ViewUtils.hide(errorView);
}

private void checkExitSource() {
    if (sourceName != null) {
        TextUtils.isEmpty(sourceName.trim());
    }
}

/**
 * Sends null to the pending chooser callbacks so the WebView is not left waiting for a result;
 * exceptions are ignored and the fields keep their values.
 */
private void clearUploadCallbacks() {
    try {
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
        }

        if (uploadMessageArray != null) {
            uploadMessageArray.onReceiveValue(null);
        }
    } catch (Exception e) {
    }
}

/**
 * At 100% the bar hides 300 ms later; below 100% any pending hide is cancelled and the bar is
 * shown, so a new load that starts within 300 ms keeps it visible.
 */
private void updateProgress(int updateProgress) {
    progressBar.setProgress(updateProgress);
    if (updateProgress >= 100) {
        if (handler != null && hideProgressRunnable != null) {
            handler.postDelayed(hideProgressRunnable, 300);
        }
    } else {
        if (handler != null && timeoutRunnable != null) {
            handler.removeCallbacks(hideProgressRunnable);
        }
        ViewUtils.show(progressBar);
    }
}

private void showErrorView() {
    StringDecoder.decode("");
    ViewUtils.show(errorView);
}

/**
 * An event with what 0 becomes a JsBridge call carrying the event name and params; nothing is
 * forwarded while userLoggedIn is false or after the web view is gone.
 */
@Subscribe(threadMode = ThreadMode.MAIN)
public void onWebMessageEvent(WebMessageEvent event) {
    if (!userLoggedIn || event == null || webView == null) return;
    if (event.getWhat() == 0) {
        EventData eventData = event.getData();
        String eventName = StringDecoder.decode("") + eventData.getName();
        JsBridge.callJs(webView, JsBridge.buildJsCall(StringDecoder.decode(""), eventData.getName(), eventData.getParams()));
    }
}

/**
 * Compares the event data with this page's unique flag: a mismatch clears userLoggedIn and a match
 * sets it. With no interface or no data, it is set true. onResume passes this instance's own flag
 * to JsBridge.postNotifyEvent.
 */
@Subscribe(threadMode = ThreadMode.MAIN)
public void onWebNotifyEvent(WebNotifyEvent event) {
    if (event == null || webView == null) return;
    if (event.getWhat() == 0) {
        String uniqueFlag = "";
        if (jsInterface != null && event.getData() != null) {
            uniqueFlag = jsInterface.getUniqueFlag();
            userLoggedIn = uniqueFlag.equals(event.getData());
        } else {
            userLoggedIn = true;
        }
        String log = StringDecoder.decode("") + uniqueFlag + StringDecoder.decode("") + userLoggedIn;
    }
}

/**
 * The page's script gets the key first under the same conditions as onBackClicked; next, when
 * canGoBackInWeb allows it, the web history is stepped back; otherwise the activity closes
 * normally.
 */
@Override
public void onBackPressed() {
    if (backPressEnabled && webView != null && pageReady && !webLoadFinished) {
        JsBridge.callJs(webView, StringDecoder.decode(""));
    } else if (canGoBackInWeb && webView.canGoBack()) {
        webView.goBack();
        updateBackButton();
    } else {
        checkExitSource();
        super.onBackPressed();
    }
}

/**
 * The listener runs after super.finish on every call, including those from close and the back and
 * close buttons.
 */
@Override
public void finish() {
    super.finish();
    if (closeListener != null) {
        closeListener.onClose();
    }
}

/**
 * When enabled, the page is told about pause and resume through JsBridge; page scripts can switch
 * this with enableOnResumeOnPause.
 */
@Override
protected void onPause() {
    super.onPause();
    if (reloadOnResume) {
        JsBridge.callJs(webView, StringDecoder.decode(""));
    }
}

@Override
protected void onResume() {
    super.onResume();
    if (jsInterface != null) {
        // Passes this instance's flag to JsBridge.postNotifyEvent, which onWebNotifyEvent compares
        // to decide whether messages are forwarded.
        JsBridge.postNotifyEvent(0, jsInterface.getUniqueFlag());
    }

    if (reloadOnResume) {
        JsBridge.callJs(webView, StringDecoder.decode(""));
    }
}

/**
 * parseIntent must come first because everything after it reads the settings. The window features
 * must be requested before setContentView. The handler and runnables must exist before reloadPage
 * posts the timeout, and initViews must create the web view and interface before reloadPage can
 * load.
 */
@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    parseIntent(getIntent());
    EventBusUtil.register(this);

    if (fullScreen) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager
                .LayoutParams.FLAG_FULLSCREEN);
    }
    StatusBarUtil.setTranslate(this, !statusBarTranslucent);

    setContentView(R.layout.scenesdk_web_activity_common_webview_fix);

    // The transparent mode also drops the status cover, matching the transparent backgrounds set
    // in initViews.
    if (displayMode == 1) {
        findViewById(R.id.common_webview_fade_status).setVisibility(View.GONE);
    }

    imageHelper = new ImageHelper(this);

    handler = new Handler(Looper.getMainLooper());
    initTimeoutTask();
    initHideProgressTask();
    initViews();
    showTaskView();
    reloadPage();
    loadAd();
    // The close listener is taken last, so a finish during the earlier steps does not notify it.
    closeListener = AdTaskHub.getInstance().createCloseListener();
}

@Override
public void reload() {
    reloadPage();
}

/**
 * Resets the flags, shows the loading page, restarts the 30-second timeout and loads url. Unlike
 * shouldOverrideUrlLoading, there is no host check: phead headers go out whenever sendPhead is
 * set. Nothing loads until both webView and jsInterface exist.
 */
protected void reloadPage() {
    lastRefreshTime = System.currentTimeMillis();
    statusBarFaded = false;
    adLoading = false;
    pageError = false;
    if (webView != null && jsInterface != null) {
        pageReady = false;
        webLoadFinished = false;
        showLoadingPage();
        onRefreshComplete();
        hideErrorView();
        // Only the action bar is shown again here, and noActionBar is not checked; the progress
        // callback applies the full visibility rules once the load finishes.
        if (!fullScreen) {
            if (showActionBar) {
                showActionBarInternal();
            }
        }

        if (handler != null && timeoutRunnable != null) {
            // Removing before posting keeps at most one timeout pending, even across repeated
            // reloads.
            handler.removeCallbacks(timeoutRunnable);
            handler.postDelayed(timeoutRunnable, loadTimeout);
        }

        try {
            JSONObject pheadJsonObject = new JSONObject();
            HashMap<String, String> headers = new HashMap<>();
            if (sendPhead) {
                JSONObject phead = NetSeverUtils.getPheadJson(getApplicationContext());
                String zid = AdCoreConfig.getUserId().toString();
                phead.put(StringDecoder.decode(""), zid);
                pheadJsonObject.put(StringDecoder.decode(""), phead);
                headers.put(StringDecoder.decode(""), phead.toString());

                pheadJsonObject.put(StringDecoder.decode(""), AdCoreConfig.getCommonParams());
                headers.put(StringDecoder.decode(""), AdCoreConfig.getCommonParams().toString());
                String pheadLog = StringDecoder.decode("") + headers.get(StringDecoder.decode(""));
            }

            if (!TextUtils.isEmpty(extraHeaders)) {
                JSONObject extraHeaderJson = new JSONObject(extraHeaders);
                Iterator<String> it = extraHeaderJson.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    pheadJsonObject.put(key, extraHeaderJson.get(key));
                }
            }

            if (jsonPost) {
                JsBridge.loadUrlWithParams(webView, url, pheadJsonObject);
            } else {
                String postData = pheadJsonObject.toString();
                // The header map is used unless the combined JSON is empty or equals a decoded
                // constant, the same rule as for in-page navigations.
                if (!TextUtils.isEmpty(postData) && !postData.equals(StringDecoder.decode(""))) {
                    webView.loadUrl(url, headers);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, url, headers);
                } else {
                    webView.loadUrl(url);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/**
 * Pull-to-refresh does a full reload only after a failed or timed-out load; otherwise the page's
 * own script is asked to refresh.
 */
protected void refreshPage() {
    if (webView != null) {
        if (webLoadFinished) {
            reloadPage();
        } else {
            JsBridge.callJs(webView, StringDecoder.decode(""));
        }

    }
}

/**
 * When the ad arrives and the activity is still alive, a 35 dp square animated icon (about 105 px
 * at density 3.0) is added to the action bar menu, and the ad data binds its click.
 */
protected void loadAd() {
    ClickReporter.getInstance(getApplicationContext()).requestAd(StringDecoder.decode(""), new HdAdCallback() {
        @Override
        public void onAdLoaded(HdAdData adData) {
            if (isDestory()) {
                return;
            }
            if (actionBar != null) {
                SceneGifView imageView = new SceneGifView(getActivity());
                imageView.setImageUrl(adData.getImage());
                adData.bindClick(imageView);
                actionBar.getMenuContainer().addView(imageView, PxUtils.dip2px(35.0F), PxUtils.dip2px(35.0F));
            }
        }
    });
}

/**
 * Keeps the callback; the ad-gated picker flow only starts when url contains a decoded marker, and
 * otherwise the callback stays pending.
 */
@Override
public void onShowFileChooser(ValueCallback<Uri[]> uploadMessage) {
    uploadMessageArray = uploadMessage;
    if (url.contains(StringDecoder.decode(""))) {
        requestStoragePermission();
    }
}

/**
 * AdManager.showAd gets two tasks: the first opens the image picker, and the second releases the
 * pending chooser callbacks with null.
 */
protected void requestStoragePermission() {
    AdManager
            .getInstance()
            .showAd(this, StringDecoder.decode(""), new Runnable() {
                @Override
                public void run() {
                    openImagePicker();
                }
            }, new Runnable() {
                @Override
                public void run() {
                    clearUploadCallbacks();
                }
            });
}

/**
 * Request code 10000 is matched again in onActivityResult.
 */
protected void openImagePicker() {
    Intent i = new Intent();
    i.setAction(StringDecoder.decode(""));
    i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, StringDecoder.decode(""));
    startActivityForResult(i, 10000);
}

@Override
public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // On success, a worker thread resolves the file path, decodes a bitmap sampled to at most
    // 1280x1280, inserts it into the MediaStore and hands the new URI to the pending callback.
    if (requestCode == 10000 || requestCode == 10001) {
        if (resultCode == RESULT_OK) {
            ThreadUtils.runInGlobalWorkThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String filePath = null;
                                if (data.getData() != null) {
                                    filePath = BitmapHelper.getPathFromUri(getApplicationContext(), data.getData());
                                }
                                Bitmap bitmap = null;
                                Uri resultUri = null;
                                if (filePath != null) {
                                    bitmap = BitmapHelper.decodeSampledBitmap(filePath, 1280, 1280);
                                }

                                if (bitmap != null) {
                                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
                                    resultUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, StringDecoder.decode("") + System.currentTimeMillis(), null));
                                }

                                // A null URI releases both callbacks with null; otherwise the
                                // single-URI callback is preferred, and only the one that received
                                // the URI is cleared.
                                if (uploadMessage != null || uploadMessageArray != null) {
                                    if (resultUri == null) {
                                        if (uploadMessage != null) {
                                            uploadMessage.onReceiveValue(null);
                                        }

                                        if (uploadMessageArray != null) {
                                            uploadMessageArray.onReceiveValue(null);
                                        }
                                    } else {
                                        if (uploadMessage != null) {
                                            uploadMessage.onReceiveValue(resultUri);
                                            uploadMessage = null;
                                        } else {
                                            uploadMessageArray.onReceiveValue(new Uri[]{resultUri});
                                            uploadMessageArray = null;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
            );
        }
    }

    // A cancel with any request code releases the pending callbacks so the page can ask again.
    if (resultCode == RESULT_CANCELED) {
        try {
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
            }

            if (uploadMessageArray != null) {
                uploadMessageArray.onReceiveValue(null);
            }
        } catch (Exception e) {
        }
    }
}

/**
 * Teardown order: web view, interface, views, then every handler task so no timeout touches the
 * released views, then helpers, and last the EventBus subscription.
 */
@Override
public void onDestroy() {
    super.onDestroy();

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

    if (handler != null) {
        handler.removeCallbacks(timeoutRunnable);
        handler.removeCallbacks(hideProgressRunnable);
        // The null token removes every remaining callback and message on this handler, not only
        // the two named above.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }
    timeoutRunnable = null;

    if (imageHelper != null) {
        imageHelper.release();
        imageHelper = null;
    }

    if (actionButtonController != null) {
        actionButtonController.destroy();
        actionButtonController = null;
    }
    closeListener = null;

    EventBusUtil.unregister(this);
}

/**
 * A no-op here, so the hideLoadingDialog calls from the timeout and progress paths have no visible
 * effect.
 */
@Override
public void showLoadingDialog() {

}

@Override
public void hideLoadingDialog() {

}

/**
 * Page scripts can switch the pause and resume notifications at runtime.
 */
@Override
public void enableOnResumeOnPause(boolean reload) {
    reloadOnResume = reload;
}

/**
 * Page scripts can take over back presses; the flag only applies while the page is ready and the
 * load has not failed.
 */
@Override
public void enableOnBackPressed(boolean enable) {
    backPressEnabled = enable;
}

/**
 * Ignored before initViews has assigned refreshLayout.
 */
@Override
public void enablePullToRefresh(boolean enable) {
    if (refreshLayout != null) {
        refreshLayout.setEnableRefresh(enable);
    }
}

/**
 * When set, a user-id change event with what 1 reloads the page.
 */
@Override
public void enableReloadWhenLogin(boolean enable) {
    reloadWhenLogin = enable;
}

@Override
public void pullToRefresh() {
    if (refreshLayout != null) {
        refreshLayout.autoRefresh();
    }
}

/**
 * Also destroys the web view; whichever of this and onDestroy runs first does it, and the other
 * sees null.
 */
@Override
public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (webView != null) {
        JsBridge.destroyWebView(webView);
        webView = null;
    }
    if (taskView != null) {
        taskView.release();
    }
}

@Override
public void onRefreshComplete() {
    if (refreshLayout != null) {
        refreshLayout.finishRefresh();
    }
}


/**
 * The close button appears only when there is history, so a user who has navigated can still leave
 * in one tap.
 */
private void updateBackButton() {
    if (webView == null) {
        return;
    }
    if (webView.canGoBack()) {
        closeButton.setVisibility(View.VISIBLE);
    } else {
        closeButton.setVisibility(View.GONE);
    }
}

/**
 * Only runs when the intent enabled tasks and TaskSwitch is off; the ViewStub is inflated once
 * because findViewById cannot find the stub after inflation. The progress listener is registered
 * again on each call.
 */
public void showTaskView() {
    if (taskEnabled && !TaskSwitch.isEnabled()) {
        if (taskView == null) {
            taskView = (WebTaskView) ((ViewStub) findViewById(R.id.scenesdk_web_activity_webview_task_view_viewstub)).inflate();
            bindTaskView();
        }
        taskView.setVisibility(View.VISIBLE);
        TaskProgressManager.setProgressListener((value) -> onTaskProgress(value));
    }
}

/**
 * Needs webView to exist; scroll and tap events adjust the task view's delay.
 */
private void bindTaskView() {
    webView.setOnScrollChangedCallback((x, y, oldX, oldY) -> onScrollChanged(x, y, oldX, oldY));
    webView.setCustomOncliclListener(new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            taskView.setDelay(1000L);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    });
}

/**
 * Intervals of 100 ms or less set the delay to five times the interval; for example, scrolls 20 ms
 * apart give 100 ms, and a gap of 150 ms leaves the delay unchanged.
 */
private void onScrollChanged(int x, int y, int oldX, int oldY) {
    long newScrollTime = SystemClock.elapsedRealtime();
    long scrollTimeDiff = newScrollTime - lastScrollTime;
    if (scrollTimeDiff <= 100) {
        taskView.setDelay(scrollTimeDiff * 5);
    }
    lastScrollTime = newScrollTime;
}

/**
 * Called for each in-page navigation; the first one only records it, and later ones stop the task
 * view animation.
 */
private void onPageStartedTask(WebView view, String url) {
    if (!taskEnabled || taskView == null) {
        return;
    }
    if (actionBarHidden) {
        taskView.stopAnimation();
    }
    actionBarHidden = true;
}

/**
 * The progress value is ignored; any report sets a 500 ms delay.
 */
private void onTaskProgress(int value) {
    taskView.setDelay(500);
}

@Override
public void showLoadingPage() {
    StringDecoder.decode("");
    ViewUtils.show(loadingPage);
}

@Override
public void hideLoadingPage() {
    StringDecoder.decode("");
    ViewUtils.hide(loadingPage);
}

@Override
public Activity getActivity() {
    return this;
}

@Override
public void close() {
    finish();
}

@Override
public void showRewardView(AdModuleExcitationBean msg) {

}

@Override
public void showExitRewardView(AdModuleExcitationBean msg) {

}

/**
 * Type 1 adds the energy tip to the content root of AdCoreConfig's current activity, and 2 hides
 * it. Type 3 adds a full-screen close tip to the top activity that hides itself on tap, and 4
 * hides it; any other type hides both. Views are hidden, not removed, and each 1 or 3 call keeps
 * only the newest view in its field.
 */
@Override
public void updateTipStatus(int type) {
    switch (type) {
        case 1:
            try {
                View rootView = AdCoreConfig.getCurrentActivity().findViewById(android.R.id.content);
                if (rootView instanceof ViewGroup) {
                    energyTipView = View.inflate(this, R.layout.scenesdk_common_energy_tip_layout, null);
                    android.view.ViewGroup.LayoutParams params = new android.view.ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    ((ViewGroup) rootView).addView(energyTipView, params);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            break;
        case 2:
            if (energyTipView != null) {
                energyTipView.setVisibility(View.GONE);
            }
            break;
        case 3:
            try {
                Activity topActivity = ActivityUtils.getTopActivity();
                View rootView = topActivity.findViewById(android.R.id.content);
                if (rootView instanceof ViewGroup) {
                    energyCloseTip = View.inflate(this, R.layout.scenesdk_common_energy_close_tip_layout, null);
                    energyCloseTip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            if (energyCloseTip != null) {
                                energyCloseTip.setVisibility(View.GONE);
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                    android.view.ViewGroup.LayoutParams params = new android.view.ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    ((ViewGroup) rootView).addView(energyCloseTip, params);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            break;
        case 4:
            if (energyCloseTip != null) {
                energyCloseTip.setVisibility(View.GONE);
            }
            break;
        default:
            if (energyTipView != null) {
                energyTipView.setVisibility(View.GONE);
            }
            if (energyCloseTip != null) {
                energyCloseTip.setVisibility(View.GONE);
            }
            break;
    }

}

public void hideGuideBarAction() {
    StringDecoder.decode("");
    ViewUtils.hide(guideBar);
}

/**
 * Legacy single-URI path: the callback is stored, but no picker is launched from here.
 */
@Override
public void onOpenFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
    uploadMessage = uploadMsg;
}

@Override
public ViewGroup getBannerContainer() {
    return bannerContainer;
}

@Override
public ViewGroup getNativeAdGroup() {
    return nativeAdGroup;
}

/**
 * Only events with what 1 are acted on, and only when enableReloadWhenLogin turned reloading on.
 */
@Subscribe(threadMode = ThreadMode.MAIN)
public void handleUserIdChangeEvent(UserIdChangeEvent e) {
    if (e == null || webView == null) return;
    if (e.getWhat() == 1) {
        if (reloadWhenLogin) {
            reloadPage();
        }
    }
}

}
