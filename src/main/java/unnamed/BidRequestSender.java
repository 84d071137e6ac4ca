package unnamed;

import com.xm.ark.base.utils.ProtobufUtils;
import com.android.volley.Request;
import com.calvevan.app.StringDecoder;
import com.cyridor.yun.component.beans.pb.KuaiShouS2SBiddingBean;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.proto.ProtobufNetRequest;

/**
 * Asks the SDK's server for a Kuaishou server-to-server bid (KsBidRewardAd): the SDK's bid token, the Kuaishou
 * position and app ids go out, the Kuaishou bidding answer comes back to the callback.
 */
public final class BidRequestSender extends BaseNetController {

    private static final BidRequestSender INSTANCE = new BidRequestSender();

    private BidRequestSender() {
        super(AppBootstrap.getApplicationOrUtils());
    }

    public static BidRequestSender getInstance() {
        return INSTANCE;
    }

    public void send(String token, String posId, String appId, LoadCallback<KuaiShouS2SBiddingBean.Resp> callback) {
        ProtobufNetRequest.requestBuilder(mContext, KuaiShouS2SBiddingBean.Resp.getDefaultInstance())
                .RequestProtobuf(KuaiShouS2SBiddingBean.Req.newBuilder()
                        .setToken(ProtobufUtils.toNonNullString(token))
                        .setPosId(ProtobufUtils.toNonNullString(posId))
                        .setAppId(ProtobufUtils.toNonNullString(appId))
                        .build())
                .Url(NetSeverUtils.getUrl(NetSeverUtils.getHost3(), StringDecoder.decode(""), StringDecoder.decode("")))
                .Method(Request.Method.POST)
                .Success(callback::onSuccess)
                .Fail(error -> callback.onError(error.getMessage()))
                .build()
                .request();
    }

    @Override
    protected String getFunName() {
        return null;
    }
}
