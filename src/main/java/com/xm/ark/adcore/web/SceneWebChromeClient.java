package com.xm.ark.adcore.web;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The SDK pages' chrome client: hands a page's request to choose a file on to its holder.
 */
public class SceneWebChromeClient extends WebChromeClient {

    private final FileChooserCallback fileChooserCallback;

    public SceneWebChromeClient(FileChooserCallback fileChooserCallback) {
        this.fileChooserCallback = fileChooserCallback;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        if (fileChooserCallback == null) {
            return false;
        }
        fileChooserCallback.onShowFileChooser(filePathCallback);
        return true;
    }

    /** What holds the page: picks the file(s) and hands them to the callback. */
    public interface FileChooserCallback {

        void onOpenFileChooser(ValueCallback<Uri> uploadFile, String acceptType);

        void onShowFileChooser(ValueCallback<Uri[]> filePathCallback);
    }
}
