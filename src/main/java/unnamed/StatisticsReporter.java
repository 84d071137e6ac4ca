package unnamed;

import com.alibaba.fastjson.JSON;
import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.statistics.bean.AdStatInfo;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.statistics.Statistics;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * 广告加载与展示的统计：会话与请求 id，以及各环节的广告统计事件（属性为 {@link StatisticsAdBean}）。
 */
public class StatisticsReporter {

    public static final String statTag = StringDecoder.decode("");

    public static String generateRequestId() {
        return UUID.randomUUID().toString();
    }

    public static String newSessionId() {
        return UUID.randomUUID().toString();
    }

    /**
     * 一个广告源请求的会话 id。
     */
    public static String getSessionId() {
        return UUID.randomUUID().toString();
    }

    private static void send(String event, StatisticsAdBean bean, int code, String message) {
        try {
            JSONObject json = bean != null ? new JSONObject(JSON.toJSONString(bean)) : new JSONObject();
            if (code != 0) {
                json.put(StringDecoder.decode(""), code);
                json.put(StringDecoder.decode(""), message);
            }
            Statistics.getInstance(AdCoreConfig.getContext()).track(event, json);
        } catch (JSONException ignored) {
        }
    }

    /**
     * 上报一条 SDK 事件（模块服务 {@code IModuleSceneAdService.trackEvent} 交来）。
     */
    public static void trackEvent(String eventName, JSONObject eventParams) {
        Statistics.getInstance(AdCoreConfig.getContext()).track(eventName, eventParams);
    }

    /**
     * 上报一条 SDK 错误：来源、类型与出错的请求。
     */
    public static void trackError(com.xm.ark.adcore.ad.statistics.bean.TrackErrorBean bean) {
        try {
            JSONObject json = new JSONObject(JSON.toJSONString(bean));
            Statistics.getInstance(AdCoreConfig.getContext()).track(StringDecoder.decode(""), json);
        } catch (JSONException ignored) {
        }
    }

    /**
     * 用广告位配置填充统计字段。
     */
    public static void fillPositionConfig(StatisticsAdBean bean, PositionConfigBean config) {
        if (config == null) {
            return;
        }
        bean.setAdPosDbId(config.getCpAdPosId());
        bean.setvAdPosId(config.getVAdPosId());
        bean.setvAdPosName(config.getVadPosName());
        bean.setAdPosName(config.getAdPosName());
        bean.setAdPositionType(config.getAdPositionType());
        bean.setAdPositionTypeName(config.getAdPositionTypeName());
        bean.setStgId(config.getStgId());
        bean.setStgName(config.getStgName());
        bean.setCrowdId(config.getCrowdId());
    }

    public static void attachBean(StatisticsAdBean bean, PositionConfigBean config) {
        fillPositionConfig(bean, config);
    }

    public static void report(StatisticsAdBean bean) {
        send(StringDecoder.decode(""), bean, 0, null);
    }

    /**
     * 一次请求结束：记下请求的起止时间与耗时后上报。
     */
    public static void report(StatisticsAdBean bean, long startTime, long finishTime, long take) {
        bean.setStartRequestTime(startTime);
        bean.setFinishRequestTime(finishTime);
        send(StringDecoder.decode(""), bean, 0, null);
    }

    /**
     * 广告位开始展示。
     */
    public static void reportLoad(String adPosition, String sessionId) {
        StatisticsAdBean bean = new StatisticsAdBean();
        bean.setAdPosId(adPosition);
        bean.setSessionId(sessionId);
        send(StringDecoder.decode(""), bean, 0, null);
    }

    public static void reportAdLoad(StatisticsAdBean bean, int code, String message) {
        send(StringDecoder.decode(""), bean, code, message);
    }

    public static void reportLoadFail(StatisticsAdBean bean, int code, String message) {
        send(StringDecoder.decode(""), bean, code, message);
    }

    public static void reportRequestIntercepted(StatisticsAdBean bean, int code) {
        send(StringDecoder.decode(""), bean, code, null);
    }

    public static void recordShow(StatisticsAdBean bean, AdStatInfo statInfo, int code, String message) {
        bean.setMSessionId(statInfo.getSessionId());
        send(StringDecoder.decode(""), bean, code, message);
    }

    public static void reportShowFailure(StatisticsAdBean bean, AdStatInfo statInfo, int code, String message) {
        bean.setMSessionId(statInfo.getSessionId());
        send(StringDecoder.decode(""), bean, code, message);
    }

    public static void recordUnitRequest(StatisticsAdBean bean) {
        send(StringDecoder.decode(""), bean, 0, null);
    }

    public static void reportC2SBidResult(StatisticsAdBean bean, boolean win, int price) {
        send(StringDecoder.decode(""), bean, win ? price : -price, null);
    }

    public static void reportClose(StatisticsAdBean bean) {
        send(StringDecoder.decode(""), bean, 0, null);
    }

    public static void reportReward(StatisticsAdBean bean) {
        send(StringDecoder.decode(""), bean, 0, null);
    }

    public static void reportSuccess(StatisticsAdBean bean) {
        send(StringDecoder.decode(""), bean, 0, null);
    }

    public static void reportFail(StatisticsAdBean bean, ErrorInfo errorInfo) {
        send(StringDecoder.decode(""), bean, errorInfo != null ? errorInfo.getCode() : 0,
                errorInfo != null ? errorInfo.getMessage() : null);
    }
}
