/*
 * Shows one web page in a SceneSdkWebView, with its title and URL taken from the fragment
 * arguments. onCreateView inflates the layout, then runs readArguments, configWebViewDataDirectory
 * and initView in that order, so title, url and needRefresh are set before initView reads them.
 * Afterwards the web view follows the fragment's lifecycle: it pauses on onPause and when hidden,
 * resumes when shown again, and is released in onDestroy.
 */
package com.calvevan.major.business.web;

import android.app.ActivityManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.calvevan.app.StringDecoder;
import com.calvevan.major.base.fragment.BaseFragment;
import com.calvevan.major.business.R;
import com.xm.ark.utils.StatusBarUtil;
import com.xm.ark.adcore.web.SceneSdkWebView;

public class CommonWebViewFragment extends BaseFragment {

    private String url;
    private String title;
    /**
     * Stays true when there are no arguments; otherwise readArguments replaces it with the result
     * of a query-parameter comparison.
     */
    private boolean needRefresh = true;
    /**
     * Set in initView, so setUserVisibleHint leaves the web view alone until the view has been
     * built.
     */
    private boolean viewReady;

    View rootView;
    SceneSdkWebView webView;

    private void initView() {
        viewReady = true;
        webView = rootView.findViewById(R.id.common_webview);
        TextView titleView = rootView.findViewById(R.id.tv_title);
        titleView.setText(title);
        rootView.findViewById(R.id.img_back).setVisibility(View.GONE);
        webView.enablePullToRefresh(true);
        webView.setupDefaultInterface();
        // needRefresh is passed along with the URL, so a page opened without arguments loads with
        // the default of true.
        webView.loadUrl(url, needRefresh);
    }

    private void configWebViewDataDirectory() {
        // WebView.setDataDirectorySuffix exists from API 28. It runs only in a process whose name
        // differs from the package name, and it gives that process its own WebView data directory
        // named by the suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(getContext());
            if (!getContext().getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    private void readArguments() {
        if (getArguments() != null) {
            title = getArguments().getString(StringDecoder.skip(""));
            url = getArguments().getString(StringDecoder.skip(""));
            // TextUtils.equals accepts null, so a URL without the parameter yields false instead
            // of throwing.
            needRefresh = TextUtils.equals(Uri.parse(url).getQueryParameter(StringDecoder.skip("")), StringDecoder.skip(""));
        }
    }

    private String getProcessName(Context context) {
        if (context == null) {
            return null;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(StringDecoder.skip(""));
        // Returns the name of the running-process entry whose pid matches this process, or null
        // when the context is null or no entry matches.
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        View view = findViewById(R.id.fade_status_bar);
        // The status-bar adjustments are applied only when the layout has the fade view and the
        // fragment is attached to an activity.
        if (view != null &&  getActivity() != null) {
            StatusBarUtil.setFadeStatusBarHeight(getActivity(), view);
            StatusBarUtil.setTranslate(getActivity());
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_common_web, container, false);
        readArguments();
        configWebViewDataDirectory();
        initView();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.release();
            // Clearing the reference makes the null checks in onPause and setUserVisibleHint skip
            // the released view.
            webView = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null)
            webView.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility changes that arrive before initView, or after onDestroy, are ignored.
        if (viewReady && webView != null) {
            if (isVisibleToUser)
                webView.onResume();
            else
                webView.onPause();
        }
    }

}
