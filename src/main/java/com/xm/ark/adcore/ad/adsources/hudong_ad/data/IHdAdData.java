package com.xm.ark.adcore.ad.adsources.hudong_ad.data;

import android.view.View;

/**
 * 互动广告：入口图片、文字，以及点击入口时打开活动页。
 */
public interface IHdAdData {

    String getImage();

    String getLabel();

    void bindClick(View view);
}
