package unnamed;

import com.calvevan.app.StringDecoder;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.cyridor.yun.component.beans.pb.KuaiShouS2SBiddingBean;
import com.xm.ark.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class KsBidRewardAd extends AbstractBiddingLoader {
    public String bidResponse;

    public KsBidRewardAd(Context context, AdSlot2 slot, PositionConfigBean.PositionConfigItem config, AdListener2 adListener, AdCallback3 amberContext, String source) {
        super(context, slot, config, adListener, amberContext, source);
    }

    @Override
    public void onBidStart() {
        if (notifyUrl != null) {
            String url = notifyUrl.replace(StringDecoder.decode(""), String.valueOf(getWinPrice())).replace(StringDecoder.decode(""), String.valueOf(biddingPrice));
            ((PageLoader) PageLoader.create(AppBootstrap.getApplication()).setUrl(url).setSuccessListener(this::reportShow).setErrorListener(this::onRequestError).build()).execute();
        }
    }

    @Override
    public void onLoadStart() {
        if (winUrl != null) {
            int winSource;
            String winner = winnerLoader == null ? "" : winnerLoader.getSource().getSourceType();
            if (winner.equals(StringDecoder.decode(""))) {
                winSource = 1;
            } else {
                winSource = 2;
            }

            String winSourceStr = StringDecoder.decode("");
            if (winSource == 2) {
                if (winner.equals(StringDecoder.decode(""))) {
                    winSourceStr = StringDecoder.decode("");
                } else if (winner.equals(StringDecoder.decode(""))) {
                    winSourceStr = StringDecoder.decode("");
                } else if (winner.equals(StringDecoder.decode(""))) {
                    winSourceStr = StringDecoder.decode("");
                } else {
                    winSourceStr = StringDecoder.decode("");
                }
            }

            String url = winUrl.replace(StringDecoder.decode(""), String.valueOf(finalPrice)).replace(StringDecoder.decode(""), String.valueOf(winSource))
                    .replace(StringDecoder.decode(""), winSourceStr);
            ((PageLoader) PageLoader.create(AppBootstrap.getApplication()).setUrl(url).setSuccessListener(this::reportClick).setErrorListener(this::reportVolleyError).build()).execute();
        }

    }

    @Override
    public void requestBidding() {
        if (this.canRequest()) {
            String token = getBidToken();
            if (TextUtils.isEmpty(token)) {
                loadAdAsync(String.valueOf(504), StringDecoder.decode(""));
                return;
            }
            BidRequestSender.getInstance().send(token, adSlotId, appId, new LoadCallback() {

                @Override
                public void onSuccess(Object result) {
                    handleResponse((KuaiShouS2SBiddingBean.Resp) result);
                }

                public void handleResponse(KuaiShouS2SBiddingBean.Resp resp) {
                    KuaiShouS2SBiddingBean.KsOriginResponse ksAdBidding = resp.getKsOriginResponse();
                    String errorCode = String.valueOf(ksAdBidding.getResult());
                    String errorMsg = ksAdBidding.getErrorMsg();
                    List<KuaiShouS2SBiddingBean.AdBids> list = ksAdBidding.getAdBidsList();
                    if (ksAdBidding.getResult() == 1 && !list.isEmpty()) {
                        KuaiShouS2SBiddingBean.AdBids adBids = list.get(0);
                        String bidEcpm = String.valueOf(adBids.getBidEcpm());
                        if (!TextUtils.isEmpty(bidEcpm)) {
                            String winUrl = adBids.getWinNoticeUrl();
                            long bidPrice = adBids.getEcpm();// 分
                            if (!TextUtils.isEmpty(winUrl)) {
                                winUrl = winUrl.replace(StringDecoder.decode(""), String.valueOf(bidPrice));
                            }
                            try {
                                ksAdBidding = ksAdBidding.toBuilder_2().setAdBids(0, ksAdBidding.getAdBids(0).toBuilder_2().setBidEcpm(bidPrice).setWinNoticeUrl(winUrl).build_2()).build_2();
                                bidResponse = JsonFormat.printToString(ksAdBidding);
                                double price = (double) adBids.getEcpm() / 100;
                                notifyBidWin(KsBidRewardAd.this, KsBidRewardAd.this.bidResponse, price, winUrl,
                                        adBids.getLossNoticeUrl());

                                return;
                            } catch (Exception e) {
                                errorCode = String.valueOf(512);
                                errorMsg = StringDecoder.decode("");
                            }
                        }
                    }
                    if (TextUtils.isEmpty(errorCode)) {
                        errorCode = String.valueOf(512);
                    }

                    if (TextUtils.isEmpty(errorMsg)) {
                        errorMsg = StringDecoder.decode("");
                    }

                    notifyFailure(KsBidRewardAd.this, errorCode, errorMsg);
                }

                @Override
                public void onError(String error) {
                    notifyFailure(KsBidRewardAd.this, String.valueOf(510), error);
                }
            });
        } else {
            onReportEnd();
        }
    }

    public final String getBidToken() {
        if (KsAdSDK.getLoadManager() == null) {
            return null;
        } else {
            String token = KsAdSDK.getLoadManager().getBidRequestToken(createSceneBuilder().build());
            return token;
        }
    }

    private void reportClick(String url) {
    }

    private void reportShow(String url) {
    }

    private void reportVolleyError(VolleyError error) {
    }

    private void onRequestError(VolleyError error) {
    }

    public void runIfSdkReady(Runnable task) {
        if (KsAdSDK.getLoadManager() == null) {
            prepareRequest();
            startRequest(StringDecoder.decode(""));
        } else {
            task.run();
        }
    }


    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void bindAdInfo() {
        AdInfo adInfo;
        try {
            adInfo = (AdInfo) this.getAdInfo();
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }
        if (adInfo != null && adInfo.adBaseInfo != null) {
            if (!TextUtils.isEmpty(adInfo.adBaseInfo.appName)) {
                adInfoStore.setAppName(adInfo.adBaseInfo.appName);
                adInfoStore.setCorporationName(adInfo.adBaseInfo.corporationName);
                adInfoStore.setAppPackageName(adInfo.adBaseInfo.appPackageName);
            } else {
                adInfoStore.setAppName(adInfo.adBaseInfo.productName);
            }

            adInfoStore.setAdDescription(adInfo.adBaseInfo.adDescription);
        }

    }

    public KsScene.Builder createSceneBuilder() {
        KsScene.Builder builder = (new KsScene.Builder(Long.parseLong(adSlotId)));
        Map<String, String> extraData = new HashMap<>();
        extraData.put(StringDecoder.decode(""), getUserData());
        extraData.put(StringDecoder.decode(""), getExtraData());
        builder.rewardCallbackExtraData(extraData);
        if (!TextUtils.isEmpty(bidResponse)) {
            builder.setBidResponse(bidResponse);
        }
        return builder;
    }


    public void onExtraDataReady(Map<String, Object> extra) {
        if (extra != null) {
            Object obj = extra.get(StringDecoder.decode(""));
            if (obj != null) {
                adInfoStore.setExtraData(obj.toString());
            }
        }
    }

    private void requestAd(String errorCode, String errorMsg) {
        if (adRequested) return;

        prepareRequest();

        startRequest(errorCode + StringDecoder.decode("") + errorMsg);

        onLoadStart();
    }

    public final void loadAdAsync(String errorCode, String errorMsg) {
        TaskExecutor.send(() -> requestAd(errorCode, errorMsg));
    }

    public static void notifyFailure(KsBidRewardAd loader, String errorCode, String errorMsg) {
        loader.loadAdAsync(errorCode, errorMsg);
    }

    public static void notifyBidWin(KsBidRewardAd loader, String bidResp, Double winPrice, String nurl, String burl) {
        loader.initBidInfo(bidResp, winPrice, nurl, burl);
    }
}
