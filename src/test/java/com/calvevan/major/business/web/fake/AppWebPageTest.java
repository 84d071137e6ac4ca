package com.calvevan.major.business.web.fake;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.calvevan.major.business.R;
import com.xm.ark.adcore.web.SceneSdkWebView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import wendu.dsbridge.DWebView;

/**
' * The app's H5 tab page (NewFakeFragment, made by the tab list with the tab's URL) loads its page, and
 * the page's calls reach the tool bridge (NewFakeWebInterface) and the content bridge (DouYinWebInterface)
 * registered beside the SDK's. Calls go through the DSBridge object as the page's script would make them;
 * argument keys are hidden strings (""), so a page's values go under "".
 */
@RunWith(RobolectricTestRunner.class)
public class AppWebPageTest {

    private static final String PAGE = "file:///android_asset/web/tool_page.html";

    private static WebView openTab(FragmentActivity host) {
        NewFakeFragment tab = new NewFakeFragment();
        tab.setUrl(PAGE);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        SceneSdkWebView page = tab.requireView().findViewById(R.id.tab_webview);
        return page.getWebView();
    }

    private static String call(WebView webView, String method, Object value, String callback) throws Exception {
        JSONObject args = new JSONObject().put("data", new JSONObject().put("", value)).put("_dscbstub", callback);
        String answer = ((DWebView.Bridge) shadowOf(webView).getJavascriptInterface("_dsbridge")).call(method, args.toString());
        shadowOf(Looper.getMainLooper()).idle();
        return answer;
    }

    /** The value handed to the page's callback: try{cb("value");...}. */
    private static JSONObject callbackJson(WebView webView, String callback) throws Exception {
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        int start = script.indexOf(callback + "(") + callback.length() + 1;
        return new JSONObject(new JSONArray("[" + script.substring(start, script.indexOf(");", start)) + "]").getString(0));
    }

    @Test
    public void theToolPageKeepsTheMobileTrafficLimitItsPageSets() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WebView webView = openTab(host);
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());

        // nothing set yet: the page is told -1
        call(webView, "getMobileTrafficLimit", "", "cb1");
        assertEquals(-1L, callbackJson(webView, "cb1").getLong(""));

        call(webView, "recordMobileTrafficLimit", 2048L, null);
        call(webView, "getMobileTrafficLimit", "", "cb2");
        assertEquals(2048L, callbackJson(webView, "cb2").getLong(""));

        // usage access: as the system answers for the app
        call(webView, "checkHasUsagePermission", "", "cb3");
        assertEquals(true, callbackJson(webView, "cb3").getBoolean(""));
        AppOpsManager appOps = host.getSystemService(AppOpsManager.class);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), host.getPackageName(),
                AppOpsManager.MODE_IGNORED);
        call(webView, "checkHasUsagePermission", "", "cb4");
        assertEquals(false, callbackJson(webView, "cb4").getBoolean(""));
    }

    @Test
    public void theContentBridgeOpensADouyinLinkInTheDouyinAppWhenItIsInstalled() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WebView webView = openTab(host);

        call(webView, "jumpDouYin", "", "cb1");
        assertEquals(0, callbackJson(webView, "cb1").getInt(""));
        assertEquals(false, new JSONObject(call(webView, "checkFunction", "", "cb2")).getBoolean("data"));

        // no app answers the link: the fallback page (its address is hidden) opens instead
        String link = "snssdk1128://aweme/detail/42";
        call(webView, "jumpDouYin", link, "cb3");
        assertEquals(Uri.parse(""), shadowOf(host).getNextStartedActivity().getData());

        // the DouYin app is installed: the link opens in it (the link's action is a hidden string)
        ResolveInfo douyin = new ResolveInfo();
        douyin.activityInfo = new ActivityInfo();
        douyin.activityInfo.packageName = "douyin.app";
        douyin.activityInfo.name = "douyin.app.ContentActivity";
        shadowOf(host.getPackageManager()).addResolveInfoForIntent(new Intent("", Uri.parse(link)), douyin);
        call(webView, "jumpDouYin", link, "cb4");
        assertEquals(Uri.parse(link), shadowOf(host).getNextStartedActivity().getData());
    }
}
