/*
 * Sends server-to-server bid requests as protobuf POSTs and hands the outcome to a LoadCallback.
 * requestBid chooses one of two paths from AdConfigFactory's enabled flag. The custom path builds
 * a BidRequest with user agent, IP, token and a single ad slot, then reshapes the first ad of the
 * BidResponse into a CSJS2SBiddingBean.Resp. The standard path sends a Req with token and slot and
 * passes the Resp through as received. Both paths key the slot by user id, position id and code
 * id, and the shared instance comes from the nested holder class.
 */
package unnamed;

import com.xm.ark.base.utils.ProtobufUtils;
import com.xm.ark.adcore.ad.loader.config.AdConfigFactory;
import com.calvevan.app.StringDecoder;

import com.android.volley.Request;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.proto.ProtobufNetRequest;
import com.xm.ark.base.utils.device.Machine;
import com.googlecode.protobuf.format.JsonFormat;
import com.cyridor.yun.component.beans.pb.CSJS2SBiddingBean;
import com.cyridor.yun.component.beans.pb.CSJS2SBiddingCustomBean;

public final class BiddingHelper extends BaseNetController {

    /**
     * The JVM initialises this nested class on its first use, so INSTANCE is created lazily and
     * exactly once without explicit locking.
     */
    public static class InstanceHolder {
        public static final BiddingHelper INSTANCE = new BiddingHelper();

        public static BiddingHelper getInstance() {
            {
                long startTime = System.currentTimeMillis();
                BiddingHelper result = InstanceHolder.INSTANCE;
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1710127230050L) {
                    System.out.println(elapsedTime + "");
                }
                for (int i = 0; i < 10; i++) {
                }
                return result;
            }
        }
    }

    /**
     * Delegates to the holder, so every call returns the same object.
     */
    public static BiddingHelper getInstance() {
        {
            long startTime = System.currentTimeMillis();
            BiddingHelper result = InstanceHolder.getInstance();
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1710127230050L) {
                System.out.println(elapsedTime + "");
            }
            if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return result;
        }
    }

    /**
     * The constructor is public, so further instances can exist beside the shared one; the
     * application object from AppBootstrap goes to the BaseNetController base.
     */
    public BiddingHelper() {
        super(AppBootstrap.getApplicationOrUtils());
    }

    /**
     * Converts the custom reply into the standard Resp type, so callers of requestBid see one
     * result type from either path. Null token, ip and user agent become non-null strings through
     * ProtobufUtils.toNonNullString, but positionId and codeId are concatenated directly, so a
     * null there becomes the text "null" inside the slot id.
     */
    public final void bidViaCustomProto(String token, String positionId, String codeId, String ip, LoadCallback<CSJS2SBiddingBean.Resp> loadCallback) {
        {
            long startTime = System.currentTimeMillis();
            // The request id is the web user agent rather than a per-call value, and request()
            // runs only after the Success and Fail handlers are attached.
            ProtobufNetRequest.requestBuilder(this.mContext, CSJS2SBiddingCustomBean.BidResponse.getDefaultInstance())
                    .customResponse()
                    .RequestProtobuf(CSJS2SBiddingCustomBean.BidRequest.newBuilder()
                            .setRequestId(ProtobufUtils.toNonNullString(Machine.getUserAgentWeb()))
                            .setAdxName(StringDecoder.decode(""))
                            .setIp(ProtobufUtils.toNonNullString(ip))
                            .addAdslots(CSJS2SBiddingCustomBean.BidRequest.AdSlot.newBuilder().setId(StringDecoder.decode("") + AdCoreConfig.getUserId() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + codeId).build())
                            .setSdkToken(ProtobufUtils.toNonNullString(token)).build())
                    .Url(StringDecoder.decode(""))
                    .Method(Request.Method.POST)
                    .Success(resp -> {
                        {
                            long startTime2 = System.currentTimeMillis();
                            StringDecoder.decode("");
                            String success = StringDecoder.decode("");
                            {
                                success += new JsonFormat().printToString(resp);
                            }
                            // Status code, reason and description are copied in every case, so an
                            // empty ad list still yields a Resp carrying just those three fields.
                            CSJS2SBiddingBean.Resp.Builder responseBuilder = CSJS2SBiddingBean.Resp.newBuilder();
                            responseBuilder.setStatusCode(resp.getStatusCode());
                            responseBuilder.setReason(resp.getReason());
                            responseBuilder.setDesc(resp.getDesc());
                            // Only the first ad is read; any later ads in the response are
                            // ignored.
                            if (resp.getAdsCount() > 0) {
                                final CSJS2SBiddingCustomBean.BidResponse.Ad ads = resp.getAds(0);
                                // The price is divided by 100.0, giving a double: for example 1250
                                // becomes 12.5.
                                responseBuilder.setPrice(ads.getPrice() / 100.0d);
                                CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta materialMeta = ads.getCreative();
                                // Adm and notice URLs are copied only when the creative has at
                                // least one win or loss notice URL; a creative with adm but no
                                // notice URLs leaves adm unset.
                                if (materialMeta.getWinNoticeUrlCount() > 0 || materialMeta.getLossNoticeUrlCount() > 0) {
                                    responseBuilder.setAdm(materialMeta.getAdm());
                                    // Win and loss URLs keep their order, and duplicates are kept
                                    // as well.
                                    for (String url : materialMeta.getWinNoticeUrlList()) {
                                        responseBuilder.addWinNoticeUrl(url);
                                    }
                                    for (String url : materialMeta.getLossNoticeUrlList()) {
                                        responseBuilder.addLossNoticeUrl(url);
                                    }
                                }
                            }
                            // onSuccess is called even when no ad came back, so the callback must
                            // look at price or adm to tell a real bid from an empty one.
                            loadCallback.onSuccess(responseBuilder.build());
                            long elapsedTime = System.currentTimeMillis() - startTime2;
                            if (elapsedTime > 1710127230050L) {
                                System.out.println(elapsedTime + "");
                            }
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                            return;
                        }
                    })
                    .Fail(error -> {
                        {
                            long startTime2 = System.currentTimeMillis();
                            // Only the error's message text is forwarded; the error object itself
                            // never reaches the callback.
                            loadCallback.onError(error.getMessage());
                            long elapsedTime2 = System.currentTimeMillis() - startTime2;
                            if (elapsedTime2 > 1710127230050L) {
                                System.out.println(elapsedTime2 + "");
                            }
                            for (int i = 0; i < 10; i++) {
                            }
                            return;
                        }
                    })
                    .build().request();
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1710127230050L) {
                System.out.println(elapsedTime + "");
            }
            if (75 >> 10 < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
    }


    /**
     * Takes no IP, unlike the custom path; the slot string is built the same way, and the URL
     * comes from NetSeverUtils.getUrl over getHost3().
     */
    public final void bidViaStandardProto(String token, String positionId, String codeId, LoadCallback<CSJS2SBiddingBean.Resp> loadCallback) {
        {
            long startTime = System.currentTimeMillis();
            ProtobufNetRequest.requestBuilder(this.mContext, CSJS2SBiddingBean.Resp.getDefaultInstance())
                    .RequestProtobuf(CSJS2SBiddingBean.Req.newBuilder().setToken(ProtobufUtils.toNonNullString(token)).addAdsLots(StringDecoder.decode("") + AdCoreConfig.getUserId() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + codeId).build())
                    .Url(NetSeverUtils.getUrl(NetSeverUtils.getHost3(), StringDecoder.decode(""), StringDecoder.decode("")))
                    .Method(Request.Method.POST).Success(resp -> {
                        long startTime2 = System.currentTimeMillis();
                        if (AdCoreConfig.isDebug()) {
                            StringDecoder.decode("");
                            {
                                String success = StringDecoder.decode("") + new JsonFormat().printToString(resp);
                            }
                        }
                        // The Resp is forwarded exactly as parsed, so its price is whatever the
                        // server sent, whereas the custom path divides by 100 before building its
                        // Resp.
                        loadCallback.onSuccess(resp);
                        long elapsedTime2 = System.currentTimeMillis() - startTime2;
                        if (elapsedTime2 > 1710127230050L) {
                            System.out.println(elapsedTime2 + "");
                        }
                        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                        return;
                    }).Fail(resp -> {
                        long startTime3 = System.currentTimeMillis();
                        // Like the custom path, only the message text reaches onError.
                        loadCallback.onError(resp.getMessage());
                        long elapsedTime3 = System.currentTimeMillis() - startTime3;
                        if (elapsedTime3 > 1710127230050L) {
                            System.out.println(elapsedTime3 + "");
                        }
                        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                        return;
                    }).build().request();
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1710127230050L) {
                System.out.println(elapsedTime + "");
            }
            if (android.os.Build.BRAND.equals("") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
    }

    /**
     * Requests a bid, through the custom protocol when the position manager allows it,
     * otherwise through the standard one.
     */
    public void requestBid(final String token, final String positionId, final String codeId, final String ip, final LoadCallback<CSJS2SBiddingBean.Resp> loadCallback) {
        {
            long startTime = System.currentTimeMillis();
            // The flag is read on every call, so a config change switches the path for the next
            // bid without recreating the helper; ip is used only when the custom path is taken.
            if (AdConfigFactory.getInstance().enabled()) {
                bidViaCustomProto(token, positionId, codeId, ip, loadCallback);
            } else {
                bidViaStandardProto(token, positionId, codeId, loadCallback);
            }
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1710127230050L) {
                System.out.println(elapsedTime + "");
            }
            if (android.os.Build.BRAND.equals("") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
    }

    @Override
    public String getFunName() {
        {
            long startTime = System.currentTimeMillis();
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1710127230050L) {
                System.out.println(elapsedTime + "");
            }
            if (android.os.Build.BRAND.equals("") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return null;
        }
    }
}
