package com.xm.ark.adcore.ad.controller;

import android.view.View;
import android.view.ViewGroup;

/**
 * 自渲染广告视图放进容器后的管理：视图离开窗口（页面关闭、被移除）时执行解绑。
 */
public class AdController {

    public static void attachRender(ViewGroup container, ViewGroup adView, Runnable onDetached) {
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                onDetached.run();
            }
        });
    }
}
