package com.calvevan.major.business.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.calvevan.major.base.fragment.BaseFragment;
import com.calvevan.major.business.R;
import com.xm.ark.adcore.web.SceneSdkWebView;

/**
 * The WiFi tab's H5 page: the tab's page (its URL handed in by the tab list) in the SDK's page view.
 */
public class WiFiWebFragment extends BaseFragment {

    private String url;
    private SceneSdkWebView page;

    public void setUrl(String url) {
        this.url = url;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_tab_web, container, false);
        page = root.findViewById(R.id.tab_webview);
        page.setupDefaultInterface();
        page.loadUrl(url, true);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (page != null) {
            page.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (page != null) {
            page.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (page != null) {
            page.release();
            page = null;
        }
    }
}
