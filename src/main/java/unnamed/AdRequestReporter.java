package unnamed;

import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.cache.AdConfigCache;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.statistics.Statistics;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 各广告源请求的上报，以及按广告位配置的限制（限制的广告源位、平台）拦截请求。
 */
public class AdRequestReporter {

    /**
     * 请求被限制的广告源位拦截。
     */
    public static final int INTERCEPT_AD_ID = 1;
    /**
     * 请求被限制的平台拦截。
     */
    public static final int INTERCEPT_PLATFORM = 2;

    private static void send(String sessionId, String positionId, String sourceType, int code, String message) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), sessionId);
            json.put(StringDecoder.decode(""), positionId);
            json.put(StringDecoder.decode(""), sourceType);
            json.put(StringDecoder.decode(""), code);
            json.put(StringDecoder.decode(""), message);
            Statistics.getInstance(AdCoreConfig.getContext()).track(StringDecoder.decode(""), json);
        } catch (JSONException ignored) {
        }
    }

    /**
     * @return 0 不拦截；否则为拦截原因
     */
    public static int getInterceptCode(String positionId, String sourceType, String crowdId, boolean bidding,
                                       boolean zeroEcpm) {
        for (PositionConfigBean config : AdConfigCache.positionConfigCache.values()) {
            List<String> limitAdIds = config.getLimitAdId();
            if (limitAdIds != null && limitAdIds.contains(positionId)) {
                return INTERCEPT_AD_ID;
            }
            List<String> limitPlatforms = config.getLimitPlatform();
            if (limitPlatforms != null && limitPlatforms.contains(sourceType)) {
                return INTERCEPT_PLATFORM;
            }
        }
        return 0;
    }

    public static void reportRequest(String sessionId, String positionId, String sourceType) {
        send(sessionId, positionId, sourceType, 0, null);
    }

    public static void report(String sessionId, String positionId, String sourceType, int code, String message) {
        send(sessionId, positionId, sourceType, code, message);
    }

    public static void reportRequestFail(String sessionId, String positionId, String sourceType, int code,
                                         String message) {
        send(sessionId, positionId, sourceType, code, message);
    }

    public static void recordLoadFail(String sessionId, String positionId, String sourceType, int code,
                                      String message) {
        send(sessionId, positionId, sourceType, code, message);
    }
}
