package com.xm.ark.adcore.ad.data.result;

import android.view.View;
import android.view.ViewGroup;

import com.xm.ark.adcore.core.IAdListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

/**
 * 自渲染广告的素材，由各广告平台的加载器包装平台返回的广告对象。
 */
public abstract class NativeAd<T> {

    protected IAdListener adListener;

    public void setAdListener(IAdListener adListener) {
        this.adListener = adListener;
    }

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract String getIconUrl();

    public abstract List<String> getImageUrlList();

    /**
     * 广告主（来源）名称。
     */
    public abstract String getSource();

    /**
     * 是否下载类（应用）广告。
     */
    public abstract boolean isIsApp();

    /**
     * 解除与展示视图的绑定。
     */
    public abstract void unRegisterView();

    /**
     * 把展示广告的容器交给平台；点击 clickViews 中的视图算作广告点击。
     */
    public abstract void registerView(ViewGroup container, List<View> clickViews);

    public void registerView(ViewGroup container, View clickView) {
        registerView(container, Collections.singletonList(clickView));
    }

    /**
     * 素材交给网页（JS）时的 JSON 形式。
     */
    public JSONObject toJSONData() {
        JSONObject json = new JSONObject();
        try {
            json.put("title", getTitle());
            json.put("description", getDescription());
            json.put("icon", getIconUrl());
            List<String> images = getImageUrlList();
            json.put("images", images != null ? new JSONArray(images) : new JSONArray());
            json.put("source", getSource());
            json.put("isApp", isIsApp());
        } catch (JSONException ignored) {
        }
        return json;
    }
}
