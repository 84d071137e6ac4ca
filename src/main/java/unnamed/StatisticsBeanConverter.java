package unnamed;

import com.alibaba.fastjson.JSON;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告统计对象转为上报用的 JSON。
 */
public class StatisticsBeanConverter {

    public static JSONObject convert(StatisticsAdBean bean) {
        try {
            return new JSONObject(JSON.toJSONString(bean));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
