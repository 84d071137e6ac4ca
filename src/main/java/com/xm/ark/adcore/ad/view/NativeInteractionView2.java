package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.view.style.BaseNativeAdRender;
import com.xm.ark.adcore.ad.view.style.IInteractionAdRender;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

/**
 * 插屏自渲染广告的视图：素材，以及倒计时结束后出现的关闭按钮。
 */
public class NativeInteractionView2 extends FrameLayout {

    private final int adStyle;
    private final AdWorkerParams params;
    private final NativeAd<?> nativeAd;
    private final IAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int errorClickRate;
    private int totalCountdownTime;

    public NativeInteractionView2(Context context, int adStyle, AdWorkerParams params, NativeAd<?> nativeAd,
                                  IAdListener listener) {
        super(context);
        this.adStyle = adStyle;
        this.params = params;
        this.nativeAd = nativeAd;
        this.listener = listener;
    }

    /**
     * 误触比例（百分比）。
     */
    public void setErrorClickRate(int errorClickRate) {
        this.errorClickRate = errorClickRate;
    }

    /**
     * 关闭按钮出现前的倒计时（秒）。
     */
    public void setTotalCountdownTime(int totalCountdownTime) {
        this.totalCountdownTime = totalCountdownTime;
    }

    /**
     * 子类可替换或包装渲染器。
     */
    protected IInteractionAdRender wrapInteractionRender(IInteractionAdRender render) {
        return render;
    }

    public void initView() {
        BaseNativeAdRender base = new BaseNativeAdRender(getContext());
        base.setAdStyle(adStyle);
        IInteractionAdRender render = wrapInteractionRender(base);
        render.setNativeDate(nativeAd);
        addView(render.getAdContainer());
        TextView close = new TextView(getContext());
        close.setText("\u00d7");
        close.setVisibility(totalCountdownTime > 0 ? INVISIBLE : VISIBLE);
        close.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClosed();
            }
        });
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                android.view.Gravity.END | android.view.Gravity.TOP));
        if (totalCountdownTime > 0) {
            handler.postDelayed(() -> close.setVisibility(VISIBLE), totalCountdownTime * 1000L);
        }
        if (listener != null) {
            listener.onAdShowed();
        }
    }
}
