/*
 * Sets up Android WebViews and tracks the configured views weakly in a shared static list.
 * setupWebView applies a fixed set of WebSettings, registers the view through addWebView, and on
 * old API levels removes three named JavaScript interfaces. The URL helpers classify URLs by
 * prefix. handleExternalUrl returns false for URLs with either of two prefixes and otherwise
 * consumes them, opening them by intent unless isNonWebUrl matches.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import wendu.dsbridge.DWebView;

public class WebViewUtil {
   public static ArrayList<WeakReference<WebView>> webViews;

   /**
    * A null URL returns false; otherwise the result is true if either of two substrings appears
    * anywhere in the URL.
    */
   public static boolean containsSpecialScheme(String url) {
      return url != null
              && (url.contains(StringDecoder.decode("")) || url.contains(StringDecoder.decode("")));
   }

   public static void removeUnsafeJavascriptInterfaces(WebView webView) {
      if (webView != null) {
         // Only below API 17 are the three named interfaces removed; on newer levels the view is
         // left unchanged.
         if (Build.VERSION.SDK_INT < 17) {
            webView.removeJavascriptInterface(StringDecoder.decode(""));
            webView.removeJavascriptInterface(StringDecoder.decode(""));
            webView.removeJavascriptInterface(StringDecoder.decode(""));
         }
      }
   }

   public static void addWebView(WebView webView) {
      if (webView != null) {
         // Locks on the class so concurrent callers never modify the static list together. The
         // list is created lazily on the first add.
         synchronized (WebViewUtil.class) {
            if (webViews == null) {
               webViews = new ArrayList<>();
            }

            // Drop cleared references; skip adding a view that is already tracked
            ArrayList<WeakReference<WebView>> deletes = new ArrayList<>();

            // Cleared entries are collected and removed after the loop, because removing while
            // iterating would throw ConcurrentModificationException. An early return on a
            // duplicate leaves those stale entries for a later call.
            for (WeakReference<WebView> value : webViews) {
               if (value == null) {
                  deletes.add(value);
               } else if (value.get() == null) {
                  deletes.add(value);
               } else if (value.get() == webView) {
                  return;
               }
            }

            webViews.removeAll(deletes);
            // Keeping only a weak reference means the list does not keep the view alive.
            webViews.add(new WeakReference<>(webView));
         }
      }
   }

   @TargetApi(Build.VERSION_CODES.KITKAT)
   public static void setupWebView(Context context, WebView webView, boolean debug) {

      if (webView == null) {
         return;
      }
      // Content debugging is process-wide, so the debug flag from the last caller applies to every
      // WebView.
      if (Build.VERSION.SDK_INT >= 19) {
         WebView.setWebContentsDebuggingEnabled(debug);
      }

      webView.setWebChromeClient(new WebChromeClient());

      WebSettings settings = webView.getSettings();
      // With null settings, the view is neither registered nor stripped of interfaces.
      if (settings == null) {
         return;
      }

      settings.setJavaScriptEnabled(true);
      settings.setJavaScriptCanOpenWindowsAutomatically(true);
      settings.setAppCacheEnabled(true);
      settings.setDomStorageEnabled(true);

      settings.setUseWideViewPort(true);
      settings.setLoadWithOverviewMode(true);
      settings.setSupportZoom(true);
      settings.setBuiltInZoomControls(true);
      settings.setDisplayZoomControls(false);

      settings.setAllowFileAccess(true);
      settings.setLoadsImagesAutomatically(true);
      settings.setCacheMode(WebSettings.LOAD_DEFAULT);
      settings.setSupportMultipleWindows(false);

      settings.setDatabaseEnabled(true);
      // getDir creates or opens a private directory under the app's data directory for the
      // database path.
      settings.setDatabasePath(context.getDir(StringDecoder.decode(""), Context.MODE_PRIVATE).getPath());
      settings.setGeolocationEnabled(true);

      addWebView(webView);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
         settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
      }

      removeUnsafeJavascriptInterfaces(webView);
      SensorsAnalyticsHelper.showX5WebView(webView);
   }

   public static boolean handleExternalUrl(Context context, String url) {
      // Returns false only for URLs starting with either of two prefixes, leaving those to the
      // caller. Every other URL returns true, whether or not an activity was started.
      if (!url.startsWith(StringDecoder.decode("")) && !url.startsWith(StringDecoder.decode(""))) {
         if (isNonWebUrl(url)) {
            return true;
         } else {
            try {
               // Launch failures, such as no activity handling the URL, are ignored.
               Intent intent = new Intent(StringDecoder.decode(""), Uri.parse(url));
               context.startActivity(intent);
            } catch (Exception ignored) {
            }
            return true;
         }
      } else {
         return false;
      }
   }

   public static void evaluateJs(DWebView webView, String script) {

      try {
         // Blank or whitespace-only scripts are skipped, and any exception from evaluation is
         // printed rather than thrown.
         if (webView != null && script != null && !TextUtils.isEmpty(script.trim())) {
            webView.evaluateJavascript(script);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * A null URL counts as non-web; otherwise the URL matches if it starts with any of three
    * prefixes.
    */
   public static boolean isNonWebUrl(String url) {
      if (url == null) {
         return true;
      } else {
         return url.startsWith(StringDecoder.decode("")) || url.startsWith(StringDecoder.decode("")) || url.startsWith(StringDecoder.decode(""));
      }
   }
}
