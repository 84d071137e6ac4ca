/*
 * Loads a bidding reward ad through the KsAdSDK load manager and sends GET notices for bid
 * outcomes. In bidding mode, loadAfterInit gets a bid token from a scene built by
 * createSceneBuilder, sends it through BidRequestSender, and on a usable first bid rewrites that
 * bid, stores the JSON in bidResponse and hands price and notice URLs to initBidInfo. Every
 * failure goes through notifyFailure or loadAdAsync to requestAd on a worker thread. requestAd
 * moves to the next source, records the failure and then calls onLoadStart. createSceneBuilder
 * attaches bidResponse once it is set, so later scene builds carry the won bid.
 */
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
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.net.GETNetRequest;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class KsBidRewardAd extends AbstractBiddingLoader {
    /**
     * Set only in handleResponse, as JSON of the rewritten response; createSceneBuilder adds it to
     * the scene only when it is non-empty.
     */
    public String bidResponse;

    public KsBidRewardAd(Context context, AdSource slot, PositionConfigBean.PositionConfigItem config, IAdListener adListener, AdWorkerParams amberContext, String source) {
        super(context, slot, config, adListener, amberContext, source);
    }

    @Override
    public void onBidStart() {
        if (notifyUrl != null) {
            // Each replace swaps every occurrence of a decoded substring, first for winPrice and
            // then for lossPrice, before the GET is sent.
            String url = notifyUrl.replace(StringDecoder.decode(""), String.valueOf(winPrice)).replace(StringDecoder.decode(""), String.valueOf(lossPrice));
            GETNetRequest.requestBuilder(AppBootstrap.getApplication()).Url(url).Success(this::reportShow).Fail(this::onRequestError).build().request();
        }
    }

    @Override
    public void onLoadStart() {
        if (winUrl != null) {
            int winSource;
            // A null winnerLoader becomes "" so the equals checks below cannot throw; "" then
            // falls through to winSource 2 unless it matches a decoded type.
            String winner = winnerLoader == null ? "" : winnerLoader.getSource().getSourceType();
            if (winner.equals(StringDecoder.decode(""))) {
                winSource = 1;
            } else {
                winSource = 2;
            }

            // When winSource is 1 this default stays; otherwise the winner is matched against
            // three decoded source types, with a fourth decoded value as the fallback.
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

            // Substitution order is winPrice, then the numeric winSource, then winSourceStr.
            String url = winUrl.replace(StringDecoder.decode(""), String.valueOf(winPrice)).replace(StringDecoder.decode(""), String.valueOf(winSource))
                    .replace(StringDecoder.decode(""), winSourceStr);
            GETNetRequest.requestBuilder(AppBootstrap.getApplication()).Url(url).Success(this::reportClick).Fail(this::reportVolleyError).build().request();
        }

    }

    @Override
    protected void loadAfterInit() {
        // Outside bidding mode no bid request is made and onReportEnd is called directly.
        if (this.isBiddingMode()) {
            String token = getBidToken();
            // getBidToken returns null when the SDK load manager is missing, which also lands here
            // as failure code 504.
            if (TextUtils.isEmpty(token)) {
                loadAdAsync(String.valueOf(504), StringDecoder.decode(""));
                return;
            }
            // onSuccess casts the result to KuaiShouS2SBiddingBean.Resp, so any other result type
            // throws ClassCastException.
            BidRequestSender.getInstance().send(token, positionId, AdCoreConfig.getParams().getKuaiShouAppId(), new LoadCallback() {

                @Override
                public void onSuccess(Object result) {
                    handleResponse((KuaiShouS2SBiddingBean.Resp) result);
                }

                public void handleResponse(KuaiShouS2SBiddingBean.Resp resp) {
                    KuaiShouS2SBiddingBean.KsOriginResponse ksAdBidding = resp.getKsOriginResponse();
                    String errorCode = String.valueOf(ksAdBidding.getResult());
                    String errorMsg = ksAdBidding.getErrorMsg();
                    List<KuaiShouS2SBiddingBean.AdBids> list = ksAdBidding.getAdBidsList();
                    // A bid counts only with result code 1 and at least one entry, and only the
                    // first entry is used.
                    if (ksAdBidding.getResult() == 1 && !list.isEmpty()) {
                        KuaiShouS2SBiddingBean.AdBids adBids = list.get(0);
                        String bidEcpm = String.valueOf(adBids.getBidEcpm());
                        if (!TextUtils.isEmpty(bidEcpm)) {
                            String winUrl = adBids.getWinNoticeUrl();
                            // The price comes from getEcpm, not getBidEcpm, and is written into
                            // the win notice URL and the rebuilt bid.
                            long bidPrice = adBids.getEcpm();// 分
                            if (!TextUtils.isEmpty(winUrl)) {
                                winUrl = winUrl.replace(StringDecoder.decode(""), String.valueOf(bidPrice));
                            }
                            try {
                                // Protobuf messages are immutable, so bid 0 is replaced by a
                                // rebuilt copy whose bidEcpm and win notice URL carry the
                                // substituted values.
                                ksAdBidding = ksAdBidding.toBuilder().setAdBids(0, ksAdBidding.getAdBids(0).toBuilder().setBidEcpm(bidPrice).setWinNoticeUrl(winUrl).build()).build();
                                bidResponse = new JsonFormat().printToString(ksAdBidding);
                                // Converts the ecpm by dividing by 100, for example 1500 becomes
                                // 15.0.
                                double price = (double) adBids.getEcpm() / 100;
                                notifyBidWin(KsBidRewardAd.this, KsBidRewardAd.this.bidResponse, price, winUrl,
                                        adBids.getLossNoticeUrl());

                                // Returning here skips the failure report below.
                                return;
                            } catch (Exception e) {
                                // Any exception while rebuilding or printing the response becomes
                                // failure 512 with a decoded message.
                                errorCode = String.valueOf(512);
                                errorMsg = StringDecoder.decode("");
                            }
                        }
                    }
                    if (TextUtils.isEmpty(errorCode)) {
                        errorCode = String.valueOf(512);
                    }

                    // An empty message from the response is replaced by a decoded default.
                    if (TextUtils.isEmpty(errorMsg)) {
                        errorMsg = StringDecoder.decode("");
                    }

                    // Reached when the result code is not 1, the bid list is empty, or the
                    // conversion failed.
                    notifyFailure(KsBidRewardAd.this, errorCode, errorMsg);
                }

                @Override
                public void onError(String error) {
                    // A transport error becomes failure 510 carrying the sender's message.
                    notifyFailure(KsBidRewardAd.this, String.valueOf(510), error);
                }
            });
        } else {
            onReportEnd();
        }
    }

    /**
     * The token request uses createSceneBuilder, so it includes bidResponse if one is already
     * stored.
     */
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
        // Without a load manager the task is not run; the loader moves on and records a failure
        // stat instead. Otherwise the task runs on the calling thread.
        if (KsAdSDK.getLoadManager() == null) {
            loadNext();
            loadFailStat(StringDecoder.decode(""));
        } else {
            task.run();
        }
    }


    public boolean isReady() {
        return true;
    }

    @Override
    protected void setAdvertisersEvent() {
        AdInfo adInfo;
        try {
            // The cast sits inside the try, so a failure or a non-AdInfo value only prints the
            // stack trace and leaves the statistics unchanged.
            adInfo = (AdInfo) this.getAdvertisersInformation();
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }
        if (adInfo != null && adInfo.adBaseInfo != null) {
            // With an app name the app, developer and package names are recorded; otherwise only
            // the product name is stored as the app name.
            if (!TextUtils.isEmpty(adInfo.adBaseInfo.appName)) {
                mStatisticsAdBean.setAdAppName(adInfo.adBaseInfo.appName);
                mStatisticsAdBean.setAdAppDeveloperName(adInfo.adBaseInfo.corporationName);
                mStatisticsAdBean.setAdAppPackageName(adInfo.adBaseInfo.appPackageName);
            } else {
                mStatisticsAdBean.setAdAppName(adInfo.adBaseInfo.productName);
            }

            mStatisticsAdBean.setAdDesc(adInfo.adBaseInfo.adDescription);
        }

    }

    public KsScene.Builder createSceneBuilder() {
        // Long.parseLong throws NumberFormatException when positionId is not numeric.
        KsScene.Builder builder = (new KsScene.Builder(Long.parseLong(positionId)));
        Map<String, String> extraData = new HashMap<>();
        // The reward callback extras carry two decoded keys, filled from makeRewardCallbackUserid
        // and makeRewardCallbackExtraData.
        extraData.put(StringDecoder.decode(""), makeRewardCallbackUserid());
        extraData.put(StringDecoder.decode(""), makeRewardCallbackExtraData());
        builder.rewardCallbackExtraData(extraData);
        if (!TextUtils.isEmpty(bidResponse)) {
            builder.setBidResponse(bidResponse);
        }
        return builder;
    }


    public void onExtraDataReady(Map<String, Object> extra) {
        // A null map or a missing value leaves the placement request id unchanged.
        if (extra != null) {
            Object obj = extra.get(StringDecoder.decode(""));
            if (obj != null) {
                mStatisticsAdBean.setPlacementRequestId(obj.toString());
            }
        }
    }

    private void requestAd(String errorCode, String errorMsg) {
        // After a timeout the failure is dropped, so no further source is loaded and no stat is
        // recorded.
        if (isTimeOut) return;

        loadNext();

        // The stat text is the code, a decoded separator and the message joined together.
        loadFailStat(errorCode + StringDecoder.decode("") + errorMsg);

        // Runs last, so the win notice is sent only after fallback loading has started.
        onLoadStart();
    }

    public final void loadAdAsync(String errorCode, String errorMsg) {
        // Runs requestAd on the global worker thread, so SDK and network callbacks return without
        // waiting on it.
        ThreadUtils.runInGlobalWorkThread(() -> requestAd(errorCode, errorMsg));
    }

    public static void notifyFailure(KsBidRewardAd loader, String errorCode, String errorMsg) {
        loader.loadAdAsync(errorCode, errorMsg);
    }

    public static void notifyBidWin(KsBidRewardAd loader, String bidResp, Double winPrice, String nurl, String burl) {
        // Passes nurl as the win notice URL and burl as the loss notice URL, together with the
        // price from handleResponse.
        loader.initBidInfo(bidResp, winPrice, nurl, burl);
    }
}
