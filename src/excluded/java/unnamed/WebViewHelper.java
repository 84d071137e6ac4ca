/*
 * Static helpers for WebViews: initWebView configures a view's settings, tracks it through
 * registerWebView in the shared static webViews list of weak references, and then calls
 * removeJsInterfaces. handleUrlLoading uses isCustomScheme to decide whether a URL loads in the
 * page, is consumed, or goes to the system as an Intent. Other helpers run script on a DWebView,
 * post events to the ConfigCenter singleton, POST a JSON envelope to a page, build callback
 * strings, and detach and destroy a view; within this class only registerWebView touches webViews,
 * and it holds the class lock while doing so.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewHelper {
    /**
     * Lazily created by registerWebView; entries are weak so a registered view can still be
     * garbage collected, and cleared or null entries are pruned when a new view is registered.
     */
    public static ArrayList<WeakReference<WebView>> webViews;

    /**
     * Returns true when the URL is consumed here: false for either of two decoded prefixes so the
     * WebView loads it, true with no action for custom schemes, and otherwise true after trying to
     * open it with an Intent. url must be non-null, since startsWith runs before isCustomScheme's
     * null case is reached.
     */
    public static boolean handleUrlLoading(Context context, String url) {
        long start = System.currentTimeMillis();
        if (url.startsWith(StringDecoder.decode(""))
                || url.startsWith(StringDecoder.decode(""))) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710127229376L) {
                System.out.println(cost + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return false;
        } else if (isCustomScheme(url)) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710127229376L) {
                System.out.println(cost + "");
            }
            if (android.os.Build.BRAND.equals("")
                    && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return true;
        } else {
            try {
                // Hands the URL to the system with a decoded action; failures such as no matching
                // activity are swallowed, and the method still returns true so the WebView does
                // not load it.
                Intent intent = new Intent(StringDecoder.decode(""),
                        Uri.parse(url));
                context.startActivity(intent);
            } catch (Exception e) {
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710127229376L) {
                System.out.println(cost + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return true;
        }
    }

    /**
     * 執行javascript, 空白的腳本不會執行.
     *
     * @param webView 已初始化js橋的webview
     * @param jsCode  要執行的js代碼
     */
    public static void runJavascript(DWebView webView, String jsCode) {
        long start = System.currentTimeMillis();
        // A null view or null code is also skipped; exceptions from evaluation are only printed,
        // so callers get no failure signal.
        if (webView != null && jsCode != null && !TextUtils.isEmpty(jsCode.trim())) {
            try {
                webView.evaluateJavascript(jsCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710127229376L) {
            System.out.println(cost + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void postEvent(int type, String data) {
        long start = System.currentTimeMillis();
        // A null payload is dropped silently; otherwise type and data travel together as one
        // WebEvent through the ConfigCenter singleton.
        if (data != null) {
            WebEvent event = new WebEvent(type, data);
            ConfigCenter.getInstance().post(event);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710127229376L) {
                System.out.println(cost + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        } else {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710127229376L) {
                System.out.println(cost + "");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }
    }

    /**
     * 識別url是否屬於自定義協議, null也視為是.
     */
    public static boolean isCustomScheme(String url) {
        long start = System.currentTimeMillis();
        if (null == url) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710127229376L) {
                System.out.println(cost + "");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return true;
        }
        // The prefixes are tried in order and the first three return true directly; the last
        // test's own result is returned, so a non-null URL is custom exactly when it starts with
        // one of four decoded prefixes.
        if (url.startsWith(StringDecoder.decode(""))) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710127229376L) {
                System.out.println(cost + "");
            }
            if (android.os.Build.BRAND.equals("")
                    && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return true;
        } else if (url.startsWith(StringDecoder.decode(""))) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710127229376L) {
                System.out.println(cost + "");
            }
            for (int k = 0; k < 0x0A; k++) {

            }
            return true;
        } else if (url.startsWith(StringDecoder.decode(""))) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710127229376L) {
                System.out.println(cost + "");
            }
            if (android.os.Build.BRAND.equals("")
                    && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return true;
        } else {
            boolean startsWith = url.startsWith(StringDecoder.decode(""));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710127229376L) {
                System.out.println(cost + "");
            }
            if (android.os.Build.BRAND.equals("")
                    && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return startsWith;
        }
    }

    /**
     * 初始化WebView的設置.
     *
     * @param isDebug 是否開啟WebView調試
     */
    @TargetApi(Build.VERSION_CODES.KITKAT) // 用來標識API的版本高於19, 下方有的類和方法都是19加入的.
    @SuppressLint("SetJavaScriptEnabled") // 用來屏蔽lint對setJavaScriptEnabled(true)的警告
    public static void initWebView(Context context, WebView webView, boolean isDebug) {
        long start = System.currentTimeMillis();
        // Either argument null leaves the view untouched and unregistered.
        if (webView == null || context == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710127229376L) {
                System.out.println(cost + "");
            }
            for (int k = 0; k < 0x0A; k++) {

            }
            return;
        }
        // The application context, not the one passed in, supplies the private database directory
        // below.
        Context appliationContext = context.getApplicationContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // This call is static, so the flag applies to every WebView in the process, not just
            // this one.
            WebView.setWebContentsDebuggingEnabled(isDebug);  // 調試狀態
        }
        webView.setWebChromeClient(new WebChromeClient()); // 添加默認的前端信息返回
        WebSettings webSettings = webView.getSettings();
        // If settings are unavailable, the chrome client is already set but the view is neither
        // registered nor stripped of JS interfaces.
        if (webSettings == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710127229376L) {
                System.out.println(cost + "");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        // webSettings是一個完整的webView設置類，包括cookie,glocation,image顯示等等
        webSettings.setJavaScriptEnabled(true); // 注意h5與android端的通信都是基於js橋.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // js新建窗口
        webSettings.setAppCacheEnabled(true); // 允許緩存
        webSettings.setDomStorageEnabled(true); // 啟用DOM緩存
        webSettings.setUseWideViewPort(true); // true 要在html中適配
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true); // 支持縮放
        webSettings.setBuiltInZoomControls(true); // 內置縮放
        webSettings.setDisplayZoomControls(false); // 不顯示縮放控件
        webSettings.setAllowFileAccess(true); // 允許訪問文件
        webSettings.setLoadsImagesAutomatically(true); // 允許網絡圖片自動顯示
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT); // 默認緩存模式
        // 不支持多窗口.
        webSettings.setSupportMultipleWindows(false);
        webSettings.setDatabaseEnabled(true); // 數據庫
        // 設置數據庫路徑.
        webSettings.setDatabasePath(appliationContext.getDir(StringDecoder.decode(""),
                Context.MODE_PRIVATE).getPath());
        webSettings.setGeolocationEnabled(true); // 設置開啟地理定位權限
        webSettings.setTextZoom(100); // 指定文本的縮放百分比
        webSettings.setAllowUniversalAccessFromFileURLs(false); // 不允許file協議的頁面跨域訪問
        // Registration is idempotent, so calling initWebView twice on the same view keeps one
        // entry.
        registerWebView(webView);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //Android 5.0起, https頁面不加載http內容
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // Runs after all settings; it acts only below API 17 and does nothing otherwise.
        removeJsInterfaces(webView);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710127229376L) {
            System.out.println(cost + "");
        }
        for (int k = 0; k < 0x0A; k++) {

        }
    }

    /**
     * 註冊WebView, 以弱引用統一放在一個ArrayList中.
     */
    public static synchronized void registerWebView(WebView webView) {
        // The class lock serializes concurrent registrations so the scan, prune and add run as one
        // step.
        long start = System.currentTimeMillis();
        if (webView == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710127229376L) {
                System.out.println(cost + "");
            }
            for (int k = 0; k < 0x0A; k++) {

            }
            return;
        }
        if (null == webViews) {
            webViews = new ArrayList<>();
        }
        ArrayList<WeakReference<WebView>> invalidWeakWebViews = new ArrayList();
        // Views are matched by reference. Example: with entries [A, cleared, B], registering C
        // drops the cleared entry and yields [A, B, C]; registering A instead returns early and
        // leaves the cleared entry until a later new registration.
        for (WeakReference<WebView> weakReference : webViews) {
            // 當弱引用無效的時候，將其放入一個列表中.
            if (null == weakReference) {
                invalidWeakWebViews.add(weakReference);
                continue;
            }
            WebView w = weakReference.get();
            if (null == w) {
                invalidWeakWebViews.add(weakReference);
                continue;
            }
            // An already registered view returns before pruning, which makes repeated registration
            // a no-op.
            if (w == webView) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1710127229376L) {
                    System.out.println(cost + "");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return;
            }
        }
        // WeakReference does not override equals, so removeAll drops by identity exactly the stale
        // entries collected above, nulls included.
        webViews.removeAll(invalidWeakWebViews); // 將所有無用的弱引用的webView刪除
        webViews.add(new WeakReference<WebView>(webView));  // 只注冊新的webview
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710127229376L) {
            System.out.println(cost + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * @param url 需要post的h5页面URL
     * @param obj json传给h5页面的数据.
     */
    public static void postJson(WebView webView, String url, JSONObject obj) {
        long start = System.currentTimeMillis();
        // The envelope holds two decoded keys set to 0 and a third holding obj; org.json's put
        // removes the third key when obj is null.
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(""), 0);
            object.put(StringDecoder.decode(""), 0);
            object.put(StringDecoder.decode(""), obj);
        } catch (Exception e) {
            // A failure is only printed; whatever part of the envelope was built is still sent
            // below.
            e.printStackTrace();
        }
        // The body is the envelope's JSON text in the platform default charset, which is UTF-8 on
        // Android.
        byte[] params = object.toString().getBytes();
        // webView must be non-null here, or this call throws NullPointerException.
        webView.postUrl(url, params);
        // The analytics helper receives the same url and body right after the POST.
        SensorsDataAutoTrackHelper.postUrl2(webView, url, params);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710127229376L) {
            System.out.println(cost + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 在低版本的webview中移除js接口.
     */
    public static void removeJsInterfaces(WebView webView) {
        long start = System.currentTimeMillis();
        // The cutoff is API 17 (JELLY_BEAN_MR1): from there on this method does nothing; below it,
        // three decoded interface names are removed.
        if (webView != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.removeJavascriptInterface(StringDecoder.decode(""));
            webView.removeJavascriptInterface(StringDecoder.decode(""));
            webView.removeJavascriptInterface(StringDecoder.decode(""));
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710127229376L) {
            System.out.println(cost + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 從父佈局中移除並銷毀webView.
     */
    public static void destroyWebView(WebView webView) {
        long start = System.currentTimeMillis();
        // A null view is ignored. The view is detached before destroy, and its weak entry in
        // webViews is not removed here; a later registerWebView prunes it once the view is
        // collected.
        if (webView != null) {
            // Detaching happens only from API 15; on older versions the view is destroyed while
            // still attached to its parent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                ViewGroup ref = (ViewGroup) webView.getParent(); // 獲取parentview
                if (ref != null) {
                    ref.removeView(webView); // 移除webView。
                }
            }
            webView.removeAllViews(); // 把所有views從這個組中移除。
            webView.destroy(); //銷毀webView
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710127229376L) {
            System.out.println(cost + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 格式化H5調用java端時的自定義返回文字.
     */
    public static String formatMessage(String callbackMethod, Object... parameters) {
        long start = System.currentTimeMillis();
        // A null or blank callback, or null parameters, returns the callback unchanged.
        if (callbackMethod == null || TextUtils.isEmpty(callbackMethod.trim()) || parameters == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710127229376L) {
                System.out.println(cost + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return callbackMethod;
        }
        // Only the first occurrence of the decoded marker counts, and only its first character
        // stays before the inserted arguments, since the split is at start_pos + 1; with no marker
        // the text is returned unchanged.
        int start_pos = callbackMethod.indexOf(StringDecoder.decode(""));
        if (start_pos != -1) {
            StringBuffer buffer = new StringBuffer();
            buffer.append(callbackMethod.substring(0, start_pos + 1));
            int count = 0;
            // Null parameters are skipped, strings are wrapped in decoded delimiters, and others
            // use their toString. Example: if the marker sat at index 3 of a 7-character callback
            // and parameters were (1, null, 2), the result is the first 4 characters, then 1, the
            // separator, 2, then the last 3 characters.
            for (int k = 0; k < parameters.length; k++) {
                Object parameter = parameters[k];
                if (parameter == null) {
                    continue;
                }
                if (parameter instanceof String) {
                    parameter = StringDecoder.decode("") + parameter + StringDecoder.decode("");
                }
                // count, not k, decides the separator, so a skipped leading null produces no
                // leading separator.
                if (count == 0) {
                    buffer.append(parameter);
                } else {
                    buffer.append(StringDecoder.decode(""));
                    buffer.append(parameter);
                }
                count++;
            }
            buffer.append(callbackMethod.substring(start_pos + 1, callbackMethod.length()));
            callbackMethod = buffer.toString();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710127229376L) {
            System.out.println(cost + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return callbackMethod;
    }
}
