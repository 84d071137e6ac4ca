package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.ad.adsources.hudong_ad.data.HdAdData;
import com.xm.ark.base.net.GETNetRequest;
import com.xm.ark.base.net.NetRequest;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.common.HdAdBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Interactive (hudong) ads: asks the server for the ad of a position and hands it to the page, and
 * reports a click on an ad to the ad's click-callback link.
 */
public class ClickReporter {

    private static volatile ClickReporter instance;

    private final Context context;

    private ClickReporter(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ClickReporter getInstance(Context context) {
        if (instance == null) {
            synchronized (ClickReporter.class) {
                if (instance == null) {
                    instance = new ClickReporter(context);
                }
            }
        }
        return instance;
    }

    public void requestAd(String positionId, HdAdCallback callback) {
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.skip(""), positionId);
        } catch (JSONException ignored) {
        }
        String url = NetSeverUtils.getUrl(NetSeverUtils.getBaseHost(), StringDecoder.skip(""), StringDecoder.skip(""));
        NetRequest.requestBuilder(context).Url(url).Json(body).Success(response -> {
            HdAdBean adBean = JSON.parseObject(response.toString(), HdAdBean.class);
            if (adBean == null || TextUtils.isEmpty(adBean.getImage())) {
                callback.onError(response.toString());
            } else {
                callback.onAdLoaded(new HdAdData(adBean, callback));
            }
        }).Fail(error -> callback.onError(error.getMessage())).Method(Request.Method.POST).build().request();
    }

    public void report(String clickCallbackUrl) {
        if (TextUtils.isEmpty(clickCallbackUrl)) {
            return;
        }
        GETNetRequest.requestBuilder(context).Url(clickCallbackUrl).Method(Request.Method.GET).build().request();
    }
}
