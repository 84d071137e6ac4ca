package unnamed;

import com.alibaba.fastjson.JSON;
import com.blizzard.tool.network.response.IResponse;
import com.calvevan.app.StringDecoder;
import com.calvevan.major.business.net.bean.guide.GuideRewardInfo;
import com.calvevan.major.module.main.bean.MainTabBean;

import java.util.List;

/** The home screen's server requests: the tab list and the guide reward. */
public final class TabRepository {

    private TabRepository() {
    }

    public static void queryTabs(IResponse<List<MainTabBean>> response) {
        LogUtils2.request(ReportParamsBuilder.getFullUrl(StringDecoder.decode(""))).execute(new IResponse<Object>() {
            @Override
            public void onSuccess(Object data) {
                response.onSuccess(data == null ? null : JSON.parseArray(JSON.toJSONString(data), MainTabBean.class));
            }

            @Override
            public void onFailure(String code, String msg) {
                response.onFailure(code, msg);
            }
        });
    }

    public static void fetchGuideReward(IResponse<GuideRewardInfo> response) {
        LogUtils2.request(ReportParamsBuilder.getFullUrl(StringDecoder.decode(""))).execute(new IResponse<Object>() {
            @Override
            public void onSuccess(Object data) {
                response.onSuccess(data == null ? null : JSON.parseObject(JSON.toJSONString(data), GuideRewardInfo.class));
            }

            @Override
            public void onFailure(String code, String msg) {
                response.onFailure(code, msg);
            }
        });
    }
}
