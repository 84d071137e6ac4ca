package unnamed;

import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.statistics.Statistics;

import org.json.JSONObject;

/**
 * 广告点击的上报。
 */
public class AdClickReporter {

    private static final AdClickReporter INSTANCE = new AdClickReporter();

    public static AdClickReporter getInstance() {
        return INSTANCE;
    }

    public void reportClick(JSONObject statistics) {
        Statistics.getInstance(AdCoreConfig.getContext()).track(StringDecoder.decode(""), statistics);
    }
}
