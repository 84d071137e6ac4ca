package com.xm.ark.adcore.web;

/**
 * Told how a web view's page loads: its progress, its title, a new URL it goes to, and its end.
 */
public interface PageLoadListener {

    void onProgress(int progress);

    void onTitle(String title);

    void onUrlLoading(String url);

    void onComplete();
}
