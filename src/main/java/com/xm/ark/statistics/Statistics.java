package com.xm.ark.statistics;

import android.content.Context;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.calvevan.app.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.common.ad.SceneAdPath;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * 统计事件的上报：各事件连同属性交给神策（SensorsData）统计 SDK。
 */
public class Statistics {

    private static volatile Statistics instance;

    private final Context context;

    private Statistics(Context context) {
        this.context = context;
    }

    public static Statistics getInstance(Context context) {
        if (instance == null) {
            synchronized (Statistics.class) {
                if (instance == null) {
                    instance = new Statistics(context != null ? context.getApplicationContext() : null);
                }
            }
        }
        return instance;
    }

    /**
     * 上报一个事件。
     */
    public void track(String event, JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(event, properties);
    }

    /**
     * 上报一个带属性的事件。
     */
    public void onEvent(String event, Map<String, Object> properties) {
        try {
            JSONObject json = new JSONObject();
            putAll(json, properties);
            track(event, json);
        } catch (JSONException ignored) {
        }
    }

    private static void putAll(JSONObject json, Map<String, Object> map) throws JSONException {
        if (map != null) {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                json.put(entry.getKey(), entry.getValue());
            }
        }
    }

    private static void putPath(JSONObject json, SceneAdRequest request) throws JSONException {
        SceneAdPath path = request != null ? request.getAdPath() : null;
        if (path != null) {
            json.put(StringDecoder.decode(""), path.getActivityEntrance());
            json.put(StringDecoder.decode(""), path.getActivitySource());
        }
    }

    /**
     * 广告位配置请求的结果。
     */
    public void logResult(int type, String adPositionId, String sourceId, String placementId, String message) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), type);
            json.put(StringDecoder.decode(""), adPositionId);
            json.put(StringDecoder.decode(""), sourceId);
            json.put(StringDecoder.decode(""), placementId);
            json.put(StringDecoder.decode(""), message);
            track(StringDecoder.decode(""), json);
        } catch (JSONException ignored) {
        }
    }

    /**
     * 视频广告的播放事件。
     */
    public void report(String adPositionId, String sourceType, String placementId, int adStyle,
                       Map<String, Object> extra) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), adPositionId);
            json.put(StringDecoder.decode(""), sourceType);
            json.put(StringDecoder.decode(""), placementId);
            json.put(StringDecoder.decode(""), adStyle);
            putAll(json, extra);
            track(StringDecoder.decode(""), json);
        } catch (JSONException ignored) {
        }
    }

    /**
     * 广告请求、填充的 UROI 事件。
     */
    public void reportAdEvent(String callbackId, String placementId, UROIAdEnum.Operate operate, String sourceType,
                              Double ecpm, String title) {
        reportOperate(callbackId, placementId, operate, sourceType, ecpm, title);
    }

    /**
     * 广告展示、点击的 UROI 事件。
     */
    public void reportOperate(String callbackId, String placementId, UROIAdEnum.Operate operate, String sourceType,
                              Double ecpm, String title) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), callbackId);
            json.put(StringDecoder.decode(""), placementId);
            json.put(StringDecoder.decode(""), operate.name());
            json.put(StringDecoder.decode(""), sourceType);
            json.put(StringDecoder.decode(""), ecpm);
            json.put(StringDecoder.decode(""), title);
            track(StringDecoder.decode(""), json);
        } catch (JSONException ignored) {
        }
    }

    public void reportClick(SceneAdRequest request, String adPositionId, String productAdId, int adStyle,
                            Map<String, Object> extra, Map<String, Object> transparent) {
        reportAd(StringDecoder.decode(""), request, adPositionId, productAdId, adStyle, extra, transparent);
    }

    public void reportShow(SceneAdRequest request, String adPositionId, String productAdId, int adStyle,
                           Map<String, Object> extra, Map<String, Object> transparent) {
        reportAd(StringDecoder.decode(""), request, adPositionId, productAdId, adStyle, extra, transparent);
    }

    private void reportAd(String event, SceneAdRequest request, String adPositionId, String productAdId, int adStyle,
                          Map<String, Object> extra, Map<String, Object> transparent) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), adPositionId);
            json.put(StringDecoder.decode(""), productAdId);
            json.put(StringDecoder.decode(""), adStyle);
            putPath(json, request);
            putAll(json, extra);
            putAll(json, transparent);
            track(event, json);
        } catch (JSONException ignored) {
        }
    }

    /**
     * 上报一个事件，带一个属性值（挂件、弹窗等功能页的事件）。
     */
    public void onEvent(String event, String value) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), value);
            track(event, json);
        } catch (JSONException ignored) {
        }
    }

    /**
     * 记录一个事件，同 {@link #onEvent(String, String)}。
     */
    public void recordEvent(String event, String value) {
        onEvent(event, value);
    }

    /**
     * 当前弹窗的名字：此后上报的事件都带上它。
     */
    public void setWindowName(String windowName) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), windowName);
            SensorsDataAPI.sharedInstance().registerSuperProperties(json);
        } catch (JSONException ignored) {
        }
    }

    /**
     * 上报一个事件及其属性。
     */
    public void reportEvent(String event, Map<String, String> properties) {
        track(event, new JSONObject(properties));
    }

    /**
     * 页面上一个元素被点击。
     */
    public void reportClick(String page, String element, String content) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), page);
            json.put(StringDecoder.decode(""), element);
            json.put(StringDecoder.decode(""), content);
            track(StringDecoder.decode(""), json);
        } catch (JSONException ignored) {
        }
    }

    /**
     * 活动页的展示：活动入口与来源。
     */
    public void uploadActivity(String activityEntrance, String activitySource) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), activityEntrance);
            json.put(StringDecoder.decode(""), activitySource);
            track(StringDecoder.decode(""), json);
        } catch (JSONException ignored) {
        }
    }
}
