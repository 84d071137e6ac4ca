package com.xm.ark.adcore.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import unnamed.WebNotifyEvent;

/**
 * What the SDK's web pages share: setting up a web view, running script in it, loading a page
 * with the SDK's parameters, handing links that are no web pages on to the system, telling the
 * pages which of them is in front, and freeing a web view.
 */
public final class JsBridge {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private JsBridge() {
    }

    /** Sets up a web view for the SDK's pages; in debug mode it can be inspected. */
    public static void init(Context context, WebView webView, boolean debug) {
        applySettings(webView, true);
        WebView.setWebContentsDebuggingEnabled(debug);
    }

    /** Sets up a web view for the SDK's pages, keeping what it loads in its cache or not. */
    public static void setupWebView(Context context, WebView webView, boolean cacheEnabled) {
        applySettings(webView, cacheEnabled);
    }

    private static void applySettings(WebView webView, boolean cacheEnabled) {
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        settings.setCacheMode(cacheEnabled ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_NO_CACHE);
    }

    /** Runs script in the page (on the main thread). */
    public static void callJs(WebView webView, String script) {
        if (webView == null || script == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            webView.evaluateJavascript(script, null);
        } else {
            MAIN.post(() -> webView.evaluateJavascript(script, null));
        }
    }

    /** The script that hands a named message with its parameters to the page's function. */
    public static String buildJsCall(String function, String name, String params) {
        return function + "(" + JSONObject.quote(name == null ? "" : name) + ","
                + JSONObject.quote(params == null ? "" : params) + ")";
    }

    /** Loads a page, sending the parameters as its JSON body (pages that are not on the network just load). */
    public static void loadUrlWithParams(WebView webView, String url, JSONObject params) {
        if (webView == null) {
            return;
        }
        if (URLUtil.isNetworkUrl(url)) {
            String body = params == null ? "" : params.toString();
            webView.postUrl(url, body.getBytes(StandardCharsets.UTF_8));
        } else {
            webView.loadUrl(url);
        }
    }

    /**
     * A link that is no web page (another app's scheme, a phone number, a market link) goes to
     * the system; returns whether it was taken.
     */
    public static boolean interceptUrl(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url) || URLUtil.isNetworkUrl(url)
                || URLUtil.isFileUrl(url) || URLUtil.isAssetUrl(url) || URLUtil.isAboutUrl(url)
                || URLUtil.isJavaScriptUrl(url) || URLUtil.isDataUrl(url)) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception ignored) {
            // no app takes it: the page stays
        }
        return true;
    }

    /** Tells the open pages which page (by its bridge's flag) is in front. */
    public static void postNotifyEvent(int what, String uniqueFlag) {
        EventBus.getDefault().post(new WebNotifyEvent(what, uniqueFlag));
    }

    /** Frees a web view that is done with. */
    public static void destroyWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();
    }
}
