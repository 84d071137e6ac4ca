package com.xm.ark.adcore.ad.view.style;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xm.ark.adcore.ad.data.result.NativeAd;

import java.util.Map;

/**
 * SDK 的默认自渲染样式：标题与描述两行文字，下面是放图片素材的一块。
 */
public class BaseNativeAdRender implements INativeAdRender, IInteractionAdRender {

    private final FrameLayout adContainer;
    private final LinearLayout bannerContainer;
    private final TextView titleView;
    private final TextView descView;
    private int adStyle;
    private boolean shakeEnable;
    private boolean enableDownloadGuide;
    private Map<String, String> extraInfos;

    public BaseNativeAdRender(Context context) {
        adContainer = new FrameLayout(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        descView = new TextView(context);
        bannerContainer = new LinearLayout(context);
        content.addView(titleView);
        content.addView(descView);
        content.addView(bannerContainer);
        adContainer.addView(content);
    }

    @Override
    public ViewGroup getAdContainer() {
        return adContainer;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    public void setAdStyle(int adStyle) {
        this.adStyle = adStyle;
    }

    public void setShakeEnable(boolean shakeEnable) {
        this.shakeEnable = shakeEnable;
    }

    public void setExtraInfos(Map<String, String> extraInfos) {
        this.extraInfos = extraInfos;
    }

    @Override
    public void setEnableDownloadGuide(boolean enable) {
        this.enableDownloadGuide = enable;
    }

    @Override
    public void setWrapHeight(boolean wrapHeight) {
        adContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                wrapHeight ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setDisplayMarquee(boolean marquee) {
        for (TextView view : new TextView[]{titleView, descView}) {
            view.setSingleLine(marquee);
            view.setEllipsize(marquee ? TextUtils.TruncateAt.MARQUEE : null);
            view.setSelected(marquee);
        }
    }

    @Override
    public void setNativeDate(NativeAd<?> data) {
        titleView.setText(data != null ? data.getTitle() : null);
        descView.setText(data != null ? data.getDescription() : null);
    }
}
