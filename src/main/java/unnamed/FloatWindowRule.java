package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.blizzard.tool.network.response.IResponse;
import com.calvevan.app.StringDecoder;
import com.calvevan.major.business.ab.floatwindow.FloatWindowABBean;

/** The float window's A/B rule: fetched from the server; a window shows only with reward times. */
public final class FloatWindowRule {

    /** Handed the rule once the server answers. */
    public interface RuleCallback {
        void onRule(FloatWindowABBean rule);
    }

    private static final FloatWindowRule INSTANCE = new FloatWindowRule();

    private Context context;

    public static FloatWindowRule getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void queryRule(RuleCallback callback) {
        LogUtils2.request(ReportParamsBuilder.getFullUrl(StringDecoder.decode(""))).execute(new IResponse<Object>() {
            @Override
            public void onSuccess(Object data) {
                callback.onRule(data == null ? null : JSON.parseObject(JSON.toJSONString(data), FloatWindowABBean.class));
            }

            @Override
            public void onFailure(String code, String msg) {
                // no rule: no float window
            }
        });
    }

    /** The rule offers reward times. */
    public boolean isAllowed(FloatWindowABBean rule) {
        return rule != null && rule.getTimes() > 0;
    }

    /** There is no rule to go by. */
    public boolean isBlocked(FloatWindowABBean rule) {
        return rule == null;
    }
}
