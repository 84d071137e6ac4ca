package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import unnamed.RefreshEvent;
import unnamed.RefreshListener;

/**
 * A web view that can be pulled down to refresh: a drag down from the top of the page, while
 * refreshing is enabled, starts a refresh and tells the listener; the page ends it.
 */
public class CommonPullToRefreshWebView extends FrameLayout {

    private final ObservableWebView webView;
    private final int pullDistance;
    private RefreshListener refreshListener;
    private boolean refreshEnabled = true;
    private boolean refreshing;
    private float downY;

    public CommonPullToRefreshWebView(Context context) {
        this(context, null);
    }

    public CommonPullToRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new ObservableWebView(context);
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pullDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 8;
    }

    public ObservableWebView getRefreshableView() {
        return webView;
    }

    public void setRefreshListener(RefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setEnableRefresh(boolean enable) {
        this.refreshEnabled = enable;
    }

    /** The view loads nothing more at the page's end, so there is nothing to turn off. */
    public void setLoadMoreEnabled(boolean enable) {
    }

    /** Starts a refresh as if the user had pulled. */
    public void autoRefresh() {
        startRefresh();
    }

    public void finishRefresh() {
        refreshing = false;
    }

    private void startRefresh() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        if (refreshListener != null) {
            refreshListener.onRefresh(new RefreshEvent());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (refreshEnabled && !refreshing && webView.getScrollY() == 0
                        && ev.getY() - downY > pullDistance) {
                    startRefresh();
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
