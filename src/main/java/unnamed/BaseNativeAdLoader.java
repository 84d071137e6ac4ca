package unnamed;

import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.ErrorInfo;

import java.util.HashMap;

/**
 * 百度广告加载器的基类：百度请求参数、百度报价（ECPM 等级，单位分）的换算，以及竞价失败时告诉百度的信息。
 */
public abstract class BaseNativeAdLoader extends AdLoader {

    /**
     * 竞价胜出方（本加载器竞价失败时记下）。
     */
    private AdLoader bidWinner;

    public BaseNativeAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem item,
                              IAdListener listener, AdWorkerParams params, String sceneAdId) {
        super(context, source, item, listener, params, sceneAdId);
    }

    protected RequestParameters.Builder createRequestBuilder() {
        return new RequestParameters.Builder();
    }

    /**
     * 百度给的 ECPM 等级（分）换算成元；没有报价时为 0。
     */
    protected double convertEcpm(String ecpmLevel) {
        try {
            return Double.parseDouble(ecpmLevel) / 100d;
        } catch (NumberFormatException | NullPointerException e) {
            return 0d;
        }
    }

    /**
     * 展示失败：告诉展示方的监听。
     */
    protected void onShowFailed(int code, String message) {
        if (adListener instanceof IAdListener2) {
            ((IAdListener2) adListener).onAdShowFailed(new ErrorInfo(code, message));
        } else if (adListener != null) {
            adListener.onAdShowFailed();
        }
    }

    @Override
    protected void biddingECPMLoss(AdLoader winner) {
        super.biddingECPMLoss(winner);
        bidWinner = winner;
    }

    /**
     * 竞价失败的原因：胜出方的出价（分）。
     */
    protected String getBiddingFailReason() {
        return bidWinner != null ? String.valueOf(Math.round(bidWinner.getEcpm() * 100)) : "";
    }

    /**
     * 竞价失败时告诉百度的胜出方：平台和出价（分）。
     */
    protected HashMap<String, String> buildBiddingParams(AdLoader winner) {
        HashMap<String, String> params = new HashMap<>();
        params.put("adn", winner.getSource().getSourceType());
        params.put("ecpm", String.valueOf(Math.round(winner.getEcpm() * 100)));
        return params;
    }
}
