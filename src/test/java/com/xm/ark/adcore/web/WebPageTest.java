package com.xm.ark.adcore.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import com.xm.ark.R;
import com.xm.ark.adcore.logout.LogoutHintActivity;
import com.xm.ark.base.services.ModuleServicesTest;
import com.xm.ark.networks.NetworkAdPathTest;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import wendu.dsbridge.DWebView;

/**
 * An SDK web page (SceneSdkWebView, the page of CommonWebViewFragment) loads a local page and the
 * page's calls reach SceneSdkBaseWebInterface through the DSBridge object the page's script calls
 * ({@code _dsbridge.call(method, {"data":..., "_dscbstub": callback})}). Robolectric's WebView runs no
 * script: the tests call that object as the page would and drive the web view's client callbacks.
 * The page's argument keys are hidden strings (""), so the page sends its values under "".
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    private static final String PAGE = "file:///android_asset/web/local_page.html";

    /** The page view as CommonWebViewFragment sets it up (its layout; pull to refresh, default interface, load). */
    private static SceneSdkWebView openPage(FragmentActivity host) {
        View root = LayoutInflater.from(host).inflate(R.layout.fragment_common_web, null);
        host.setContentView(root);
        SceneSdkWebView page = root.findViewById(R.id.common_webview);
        page.enablePullToRefresh(true);
        page.setupDefaultInterface();
        page.loadUrl(PAGE, false);
        return page;
    }

    /** What the page's script does: _dsbridge.call(method, {"data": {"": value}, "_dscbstub": callback}). */
    private static String call(WebView webView, String method, String value, String callback) throws Exception {
        JSONObject args = new JSONObject().put("data", new JSONObject().put("", value));
        if (callback != null) {
            args.put("_dscbstub", callback);
        }
        DWebView.Bridge bridge = (DWebView.Bridge) shadowOf(webView).getJavascriptInterface("_dsbridge");
        String answer = bridge.call(method, args.toString());
        shadowOf(Looper.getMainLooper()).idle();
        return answer;
    }

    /** The value the bridge handed to the page's callback: try{cb("value");...}. */
    private static String callbackValue(WebView webView, String callback) throws Exception {
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        int start = script.indexOf(callback + "(") + callback.length() + 1;
        return new JSONArray("[" + script.substring(start, script.indexOf(");", start)) + "]").getString(0);
    }

    @Test
    public void aLocalPageOpensAndItsCallsReachTheBridge() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SceneSdkWebView page = openPage(host);
        List<String> told = new ArrayList<>();
        page.setCusWebLoadListener(new PageLoadListener() {
            public void onProgress(int progress) {
            }

            public void onTitle(String title) {
                told.add("title " + title);
            }

            public void onUrlLoading(String url) {
            }

            public void onComplete() {
                told.add("complete");
            }
        });
        WebView webView = page.getWebView();
        ShadowWebView shadow = shadowOf(webView);
        assertEquals(PAGE, shadow.getLastLoadedUrl());
        // a secure page loads no plain-HTTP scripts or frames
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.getSettings().getMixedContentMode());
        assertEquals(View.VISIBLE, host.findViewById(R.id.page_loading).getVisibility());

        // the page loads: its title, then the content replaces the loading view
        shadow.getWebChromeClient().onReceivedTitle(webView, "Local page");
        shadow.getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(List.of("title Local page", "complete"), told);
        assertEquals(View.GONE, host.findViewById(R.id.page_loading).getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());

        // AES round trip through the page's callbacks
        call(webView, "encryptAes", "hello page", "cb1");
        String cipher = callbackValue(webView, "cb1");
        assertNotEquals("hello page", cipher);
        call(webView, "decryptAes", cipher, "cb2");
        assertEquals("hello page", callbackValue(webView, "cb2"));

        call(webView, "toast", "Saved", null);
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());

        // refresh: the page loads again behind the loading view
        call(webView, "reload", "", null);
        assertEquals(View.VISIBLE, host.findViewById(R.id.page_loading).getVisibility());
        assertEquals(PAGE, shadow.getLastLoadedUrl());

        // loadAdSdk + showAd: the page's ad position goes through AdWorker to the CSJ reward-video loader;
        // the page's callback hears each status under the hidden key: 1 loaded, then 4 shown ... 6 closed
        NetworkAdPathTest.cache("pos-web", NetworkAdPathTest.item(2, "9301", 1));
        call(webView, "loadAdSdk", "pos-web", "cb3");
        assertEquals("{\"\":1}", callbackValue(webView, "cb3"));
        call(webView, "showAd", "pos-web", null);
        assertEquals("{\"\":6}", callbackValue(webView, "cb3"));
        // the page loads the position again with a new callback: that callback hears the next ad
        call(webView, "loadAdSdk", "pos-web", "cb4");
        assertEquals("{\"\":1}", callbackValue(webView, "cb4"));

        call(webView, "close", "", null);
        assertTrue(host.isFinishing());
    }

    @Test
    public void anAlipayBindThatFailsAnswersThePage() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WebView webView = openPage(host).getWebView();
        // Alipay is installed: its (hidden) intent resolves
        ResolveInfo alipay = new ResolveInfo();
        alipay.activityInfo = new ActivityInfo();
        alipay.activityInfo.packageName = "alipay";
        alipay.activityInfo.name = "alipay.Auth";
        shadowOf(host.getPackageManager()).addResolveInfoForIntent(new Intent("", Uri.parse("")), alipay);
        // the page binds Alipay; the login sign request fails
        ModuleServicesTest.forgetTheLastAlipayLogin();
        call(webView, "bind", "", "cb6");
        ModuleServicesTest.await(() -> String.valueOf(shadowOf(webView).getLastEvaluatedJavascript()).contains("cb6("));
    }

    @Test
    public void aPageThatFailsShowsTheErrorViewWhoseButtonLoadsItAgain() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SceneSdkWebView page = openPage(host);
        WebView webView = page.getWebView();
        ShadowWebView shadow = shadowOf(webView);

        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(PAGE);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
        shadow.getWebViewClient().onReceivedError(webView, request, new WebResourceError() {
            public int getErrorCode() {
                return WebViewClient.ERROR_FILE_NOT_FOUND;
            }

            public CharSequence getDescription() {
                return "not found";
            }
        });
        shadow.getWebChromeClient().onProgressChanged(webView, 100);
        View error = host.findViewById(R.id.no_data_view);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, webView.getVisibility());

        error.findViewById(R.id.error_refresh_bt).performClick();
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(View.VISIBLE, host.findViewById(R.id.page_loading).getVisibility());
    }

    @Test
    public void aLoadThatTimedOutThenRefreshedShowsThePageWhenItCompletes() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SceneSdkWebView page = openPage(host);
        WebView webView = page.getWebView();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        host.findViewById(R.id.error_refresh_bt).performClick();
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.VISIBLE, webView.getVisibility());
    }

    @Test
    public void deviceHeadersGoOnlyToThePagesOwnHost() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SceneSdkWebView page = openPage(host);
        page.loadUrl("https://app.example/home", true);
        WebView webView = page.getWebView();
        ShadowWebView shadow = shadowOf(webView);
        shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "https://app.example/next");
        assertFalse(shadow.getLastAdditionalHttpHeaders().isEmpty());
        shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "https://other.example/");
        assertEquals("https://other.example/", shadow.getLastLoadedUrl());
        assertTrue(shadow.getLastAdditionalHttpHeaders().isEmpty());
    }

    @Test
    public void openLogoutPageOpensTheLogoutHint() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SceneSdkWebView page = openPage(host);
        call(page.getWebView(), "openLogoutPage", "", null);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(LogoutHintActivity.class.getName(), started.getComponent().getClassName());
    }
}
