package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;

/**
 * Stands in for the Baidu ad SDK's ready-drawn feed ad {@code ExpressResponse} (com.baidu.mobads, not served):
 * rendering gives its (empty) view and reports render success; once the view is on screen it reports exposed,
 * and a tap reports a click, to the listener the program gave. No bidding price ({@link #getECPMLevel()} is "").
 * Only the members the program calls.
 */
public class ExpressResponse {

    public interface ExpressInteractionListener {
        void onAdClick();

        void onAdUnionClick();

        void onAdExposed();

        void onAdRenderFail(View view, String message, int code);

        void onAdRenderSuccess(View view, float width, float height);
    }

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ExpressInteractionListener listener;
    private View adView;

    ExpressResponse(Context context) {
        this.context = context;
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        adView = new FrameLayout(context);
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClick();
            }
        });
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onAdExposed();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdRenderSuccess(adView, 0f, 0f);
            }
        });
    }

    public boolean isAdAvailable() {
        return adView != null;
    }

    public View getExpressAdView() {
        return adView;
    }

    /**
     * The layout style of the ad; the stand-in draws one plain style (0).
     */
    public int getStyleType() {
        return 0;
    }

    public void bindInteractionActivity(Activity activity) {
    }

    public String getECPMLevel() {
        return "";
    }

    public void biddingSuccess(String ecpm) {
    }

    public void biddingFail(String reason, HashMap<String, ?> info) {
    }
}
