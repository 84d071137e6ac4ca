package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import wendu.dsbridge.DWebView;

/**
 * The SDK pages' web view: a DSBridge web view that tells its scrolling and taps to the page,
 * and takes the page's bridge objects.
 */
public class ObservableWebView extends DWebView {

    private ScrollCallback scrollCallback;
    private View.OnClickListener customClickListener;

    public ObservableWebView(Context context) {
        super(context);
    }

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The page's main bridge object (no namespace). */
    public void setJavascriptInterface(Object object) {
        addJavascriptObject(object, null);
    }

    /** A further bridge object, next to the main one (no namespace). */
    public void addJavascriptInterface(Object object) {
        addJavascriptObject(object, null);
    }

    public void setOnScrollChangedCallback(ScrollCallback callback) {
        this.scrollCallback = callback;
    }

    public void setCustomOncliclListener(View.OnClickListener listener) {
        this.customClickListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollCallback != null) {
            scrollCallback.onScroll(l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && customClickListener != null) {
            customClickListener.onClick(this);
        }
        return super.onTouchEvent(event);
    }

    public interface ScrollCallback {
        void onScroll(int x, int y, int oldX, int oldY);
    }
}
