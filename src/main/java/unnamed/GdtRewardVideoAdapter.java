/*
 * Adapts the GDT reward video SDK to the shared bidding loader and picks client-side or
 * server-to-server bidding from a bid type read once at construction. When property is 5 and the
 * bid type is 1, loadAfterInit gets a buyer id and asks BiddingClient for a bid. On a worker
 * thread it then either stores the token, price and win/loss URLs through initBidInfo, or logs a
 * failure and moves to the next loader. onBidStart and onLoadStart later fill placeholders in the
 * stored notify and win URLs and send them as GET requests. Subclasses supply loadBidAd, run when
 * a client-side bid wins, and notifyAdSource, run when one loses.
 */
package unnamed;

import com.xm.ark.base.utils.ProtobufUtils;
import com.xm.ark.adcore.ad.loader.config.AdConfigFactory;
import com.calvevan.app.StringDecoder;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.cyridor.yun.component.beans.pb.GDTS2SBiddingBean;
import com.xm.ark.adcore.ad.view.style.IInteractionAdRender;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.ad.loader.AdSourceTypeResolver;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.base.net.GETNetRequest;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.global.AdSourceType;
import com.xm.ark.gdtcore.GDTSource;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class GdtRewardVideoAdapter extends AbstractBiddingLoader {

    /**
     * Tokens searched for inside winUrl and notifyUrl; fillTemplate and onBidStart swap them for
     * counts, source types and reason codes.
     */
    public static final String INDEX_PLACEHOLDER = StringDecoder.decode("");
    public static final String SOURCE_PLACEHOLDER = StringDecoder.decode("");
    public static final String COUNT_PLACEHOLDER = StringDecoder.decode("");

    /**
     * Fixed for the adapter's lifetime; 1 selects the server-to-server path (see
     * isBiddingModeS2s), and any other value leaves bidding to the client-side win and loss
     * callbacks.
     */
    public final int bidType = AdConfigFactory.getInstance().getBidType();
    /**
     * Held weakly so the adapter does not keep a finished Activity alive; getActivity refills it
     * whenever the referent is gone.
     */
    public WeakReference<Activity> activityRef;

    public GdtRewardVideoAdapter(
        Context context,
        AdSource adSlot,
        PositionConfigBean.PositionConfigItem dspTactic,
        IAdListener adCallback,
        AdWorkerParams adExtraInfo,
        String src) {
        super(context, adSlot, dspTactic, adCallback, adExtraInfo, src);
        // Caches an Activity from the constructor's context at once, so later lookups reuse it
        // until it is collected.
        getActivity(); // 预先获取 Activity
    }

    /**
     * Success callback for the notify URL request sent by onBidStart.
     */
    private void reportLoad(String s) {
        StringDecoder.decode("");
    }

    /**
     * Failure callback for the notify URL request sent by onBidStart.
     */
    private void onVolleyError(VolleyError volleyError) {
        StringDecoder.decode("");
    }

    /**
     * Success callback for the win URL request sent by fillTemplate.
     */
    private void onNoticeResponse(String s) {
        String logText = AD_LOG_TAG + StringDecoder.decode("");
        StringDecoder.decode("");
    }

    /**
     * Failure callback for the win URL request sent by fillTemplate.
     */
    private void onBidError(VolleyError volleyError) {
        String logText = AD_LOG_TAG + StringDecoder.decode("");
        StringDecoder.decode("");
    }

    @Override
    public void onLoadStart() {
        // Puts the winning loader's source type and winPrice into the win URL with 1 as the code;
        // fillTemplate does nothing outside server-to-server mode.
        fillTemplate(ProtobufUtils.toNonNullString(winnerLoader.getSource().getSourceType()), winPrice, 1);
    }

    /**
     * A null map is ignored, and only a String value under the decoded key is stored as the
     * request id on the statistics bean; values of other types are dropped.
     */
    public void handleExtras(Map<String, Object> map) {
        if (map == null) {
            return;
        }
        final Object obj = map.get(StringDecoder.decode(""));
        if (obj instanceof String) {
            mStatisticsAdBean.setCsjRequestId((String) obj);
        }
    }

    @Override
    public void biddingECPMWin(AdLoader adLoader) {
        super.biddingECPMWin(adLoader);
        // Only client-side bidding loads the ad here after winning, because in server-to-server
        // mode the bid was already placed in loadAfterInit.
        if (isBiddingMode() && !isBiddingModeS2s()) {
            loadBidAd();
        }
    }

    /**
     * Listeners that implement IAdListener2 get the code and message wrapped in ErrorInfo, plain
     * listeners get the no-argument callback, and a null listener gets nothing.
     */
    public void reportError(int code, String msg) {
        if (adListener != null) {
            if (adListener instanceof IAdListener2) {
                ((IAdListener2) adListener).onAdShowFailed(new ErrorInfo(code, msg));
            } else {
                adListener.onAdShowFailed();
            }
        }
    }

    public boolean hasActivity() {
        return getActivity() != null;
    }

    public void reportPrice(int code, String customData) {
        // With property 5 and server-to-server bidding, the price stored from the bid response is
        // used. Otherwise code is read as a price in hundredths, so 1250 gives 12.5, and -1 means
        // no price. For other properties customData is parsed, so "3.2" gives 3.2, and a value
        // that cannot be parsed leaves the price unchanged.
        if (property == 5) {
            if (bidType == 1) {
                if (price != null) {
                    setCurADSourceEcpmPrice(price);
                }
            } else {
                if (code != -1) {
                    setCurADSourceEcpmPrice(code / 100.0d);
                }
            }
        } else {
            try {
                setCurADSourceEcpmPrice(Double.valueOf(customData));
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public boolean isBiddingModeS2s() {
        return bidType == 1;
    }

    public Activity getActivity() {
        // Resolves again when nothing is cached or the Activity was collected, trying the
        // context's own Activity first and then the top Activity. A null result is cached as an
        // empty reference, so the next call tries again.
        if (activityRef == null || activityRef.get() == null) {
            Activity activity = ActivityUtils.getActivityByContext(context);
            if (activity == null) {
                activity = ActivityUtils.getTopActivity();
            }
            activityRef = new WeakReference<>(activity);
        }
        return activityRef.get();
    }

    public abstract void loadBidAd();

    @Override
    protected void loadAfterInit() {
        // Only property 5 with bid type 1 takes the server bidding path; every other case falls
        // through to the end of the method.
        if (property == 5) {
            if (bidType == 1) {
                final String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
                // Without a buyer id no bid request is made; the failure is recorded and the next
                // loader takes over.
                if (TextUtils.isEmpty(buyerId)) {
                    loadFailStat(StringDecoder.decode(""));
                    loadNext();
                    return;
                }
                // The callback hands both outcomes to the global worker thread through
                // postResponse and postFinish, so parsing and fallback never run on the caller's
                // thread; a transport error is reported as code 510.
                BiddingClient.getInstance().bid(getAppId2(), positionId, buyerId, ip, new LoadCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        postResponse((GDTS2SBiddingBean.Resp) o);
                    }

                    @Override
                    public void onError(String s) {
                        postFinish(String.valueOf(510), s);
                    }

                    private void handleResponse(GDTS2SBiddingBean.Resp result) {
                        final String resultToken = result.getToken();
                        final List<GDTS2SBiddingBean.SeatBid> seatBids = result.getSeatbidList();
                        // Only the first bid of the first seat is read, and its price is divided
                        // by 100 (850 becomes 8.5); an empty list or any exception falls through
                        // to the failure path below.
                        if (!seatBids.isEmpty()) {
                            final List<GDTS2SBiddingBean.Bid> bids = seatBids.get(0).getBidList();
                            if (!bids.isEmpty()) {
                                final GDTS2SBiddingBean.Bid bid = bids.get(0);
                                if (String.valueOf(bid.getPrice()) != null) {
                                    try {
                                        final Double price = bid.getPrice() / 100.0d;
                                        reportBidWin(GdtRewardVideoAdapter.this, resultToken, price, bid.getNurl(), bid.getLurl());
                                        return;
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        }
                        // 512 is the code when no usable bid came back. A non-empty nbr from the
                        // response replaces it, and known nbr values add a matching text to the
                        // message.
                        String errMsg = String.valueOf(512);
                        String finalMsg = StringDecoder.decode("");
                        if (!TextUtils.isEmpty(result.getNbr())) {
                            errMsg = result.getNbr();
                            if (StringDecoder.decode("").equals(errMsg))
                                finalMsg += StringDecoder.decode("");
                            else if (StringDecoder.decode("").equals(errMsg))
                                finalMsg += StringDecoder.decode("");
                            else if (StringDecoder.decode("").equals(errMsg))
                                finalMsg += StringDecoder.decode("");
                            else if (StringDecoder.decode("").equals(errMsg))
                                finalMsg += StringDecoder.decode("");
                            else if (StringDecoder.decode("").equals(errMsg))
                                finalMsg += StringDecoder.decode("");
                            else if (StringDecoder.decode("").equals(errMsg))
                                finalMsg += StringDecoder.decode("");
                            else if (StringDecoder.decode("").equals(errMsg))
                                finalMsg += StringDecoder.decode("");
                            else if (StringDecoder.decode("").equals(errMsg))
                                finalMsg += StringDecoder.decode("");
                            else if (StringDecoder.decode("").equals(errMsg))
                                finalMsg += StringDecoder.decode("");
                            else if (StringDecoder.decode("").equals(errMsg))
                                finalMsg += StringDecoder.decode("");
                        }
                        postFinish(errMsg, finalMsg);
                    }

                    // Failure path: move to the next loader, record the code joined with the
                    // message, then fill the win URL with an empty source, count 0 (which empties
                    // the index placeholder) and code 4.
                    private void finishWithCode(String code, String msg) {
                        resetAdState(GdtRewardVideoAdapter.this);
                        logError(GdtRewardVideoAdapter.this, code + StringDecoder.decode("") + msg);
                        fillTemplate("", 0, 4);
                    }

                    public void postResponse(GDTS2SBiddingBean.Resp result) {
                        ThreadUtils.runInGlobalWorkThread(() -> handleResponse(result));
                    }

                    public final void postFinish(String code, String msg) {
                        ThreadUtils.runInGlobalWorkThread(() -> finishWithCode(code, msg));
                    }
                });
                return;
            }
        }
        // Outside the server bidding path, any bid token and price are cleared before onReportEnd
        // runs.
        sourceId = null;
        price = null;
        onReportEnd();
    }

    @Override
    public void biddingECPMLoss(AdLoader adLoader) {
        super.biddingECPMLoss(adLoader);
        // On a client-side loss the subclass is told which of two labels fits the winning source
        // type, chosen by comparing it with a decoded name, together with winPrice.
        if (isBiddingMode() && !isBiddingModeS2s()) {
            notifyAdSource(adLoader.getSource().getSourceType().equals(StringDecoder.decode("")) ? StringDecoder.decode("") : StringDecoder.decode(""), winPrice);
        }
    }

    public abstract void notifyAdSource(String source, int index);

    @Override
    protected void setAdvertisersEvent() {
        // Copies three string fields from the advertiser info, then two more from a JSON string
        // nested inside it, which gets a decoded default when absent. A failed cast or parse is
        // caught, and whatever entries were already put are still stored in the finally block.
        JSONObject jsonObject = null;
        try {
            final JSONObject rawValue = (JSONObject) getAdvertisersInformation();
            if (rawValue != null) {
                jsonObject = new JSONObject();
                jsonObject.put(StringDecoder.decode(""), rawValue.optString(StringDecoder.decode(""), null));
                jsonObject.put(StringDecoder.decode(""), rawValue.optString(StringDecoder.decode(""), null));
                jsonObject.put(StringDecoder.decode(""), rawValue.optString(StringDecoder.decode(""), null));
                JSONObject jsonObject2 = new JSONObject(rawValue.optString(StringDecoder.decode(""), StringDecoder.decode("")));
                jsonObject.put(StringDecoder.decode(""), jsonObject2.optString(StringDecoder.decode(""), null));
                jsonObject.put(StringDecoder.decode(""), jsonObject2.optString(StringDecoder.decode(""), null));
            }

            // In debug sessions a description of the collected fields is built from the JSON, or
            // from a decoded text when none was collected.
            if (AppBootstrap.isDebugSession()) {
                StringBuilder sb = new StringBuilder().append(StringDecoder.decode(""));
                sb.append(jsonObject != null ? jsonObject.toString() : StringDecoder.decode("")).toString();
            }

        } catch (Throwable e) {
            e.printStackTrace();
            StringDecoder.decode("");
        } finally {
            // whatever was collected before a failure is still stored
            if (jsonObject != null) {
                mStatisticsAdBean.setAdvertiser(jsonObject.optString(StringDecoder.decode(""), null));

                mStatisticsAdBean.setAdTitle(jsonObject.optString(StringDecoder.decode(""), null));

                mStatisticsAdBean.setAdDesc(jsonObject.optString(StringDecoder.decode(""), null));

                mStatisticsAdBean.setAdIcon(jsonObject.optString(StringDecoder.decode(""), null));

                mStatisticsAdBean.setAdImage(jsonObject.optString(StringDecoder.decode(""), null));
            }
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceTypeResolver.resolve(this);
    }

    public boolean isAvailable() {
        return true;
    }

    public String getAppId2() {
        // Assumes the source is a GDTSource; any other source type makes the cast throw.
        return ((GDTSource) getSource()).getAppId();
    }

    /**
     * Static forwarders that let the anonymous bid callback reach the adapter's own methods.
     */
    public static void reportBidWin(GdtRewardVideoAdapter adapter, String token, Double price, String nurl, String lurl) {
        adapter.initBidInfo(token, price, nurl, lurl);
    }

    public static void resetAdState(GdtRewardVideoAdapter adapter) {
        adapter.loadNext();
    }

    public static void logError(GdtRewardVideoAdapter adapter, String message) {
        adapter.loadFailStat(message);
    }

    /**
     * Acts only when a win URL exists, property is 5 and the bid type is 1. The index argument
     * fills the source placeholder, count fills the index placeholder (0 leaves it empty, 3 gives
     * "3") and errNbr fills the count placeholder. The result overwrites winUrl, so a later call
     * finds no placeholders left but still sends the request again.
     */
    public void fillTemplate(String index, int count, int errNbr) {
        if (winUrl != null && property == 5 && bidType == 1) {
            winUrl = winUrl
                .replace(INDEX_PLACEHOLDER, count == 0 ? "" : String.valueOf(count))
                .replace(SOURCE_PLACEHOLDER, index)
                .replace(COUNT_PLACEHOLDER, String.valueOf(errNbr));
            String tagText = AD_LOG_TAG + StringDecoder.decode("");
            String urlText = StringDecoder.decode("") + winUrl;
            GETNetRequest.requestBuilder(AppBootstrap.getApplicationOrUtils())
                .Url(winUrl)
                .Success(this::onNoticeResponse)
                .Fail(this::onBidError)
                .build().request();
        }
    }

    @Override
    protected INativeAdRender wrapperRender(INativeAdRender render) {
        return new NativeRenderWrapper(render);
    }

    @Override
    protected IInteractionAdRender wrapperRender(IInteractionAdRender render) {
        return new InteractionRenderWrapper(render);
    }

    /**
     * Builds the SDK ad with the flag mapping below. When str2 is present and mutedConfig is 0,
     * true is passed, because that constructor always takes the flag. Every ad gets the reward
     * callback user id and extra data for server-side verification.
     */
    public RewardVideoAD createRewardVideoAd(Context context, String str, RewardVideoADListener adListener, String str2) {
        Boolean volumeOn = null;
        int mode = mutedConfig;
        // 0 uses the constructors without the flag, 1 maps to false, any other value to true
        if (mode != 0) {
            volumeOn = mode != 1;
        }
        RewardVideoAD ad;
        if (TextUtils.isEmpty(str2)) {
            if (volumeOn == null) {
                ad = new RewardVideoAD(context, str, adListener);
            } else {
                ad = new RewardVideoAD(context, str, adListener, volumeOn);
            }
        } else {
            if (volumeOn != null) {
                ad = new RewardVideoAD(context, str, adListener, volumeOn, str2);
            } else {
                ad = new RewardVideoAD(context, str, adListener, true, str2);
            }
        }
        ad.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder()
            .setUserId(makeRewardCallbackUserid())
            .setCustomData(makeRewardCallbackExtraData())
            .build());
        return ad;
    }

    @Override
    public void onBidStart() {
        // Under the same server-to-server conditions, puts lossPrice into the notify URL's index
        // placeholder (0 leaves it empty), stores the result back into notifyUrl and sends it as a
        // GET request.
        if (notifyUrl != null && property == 5 && bidType == 1) {
            notifyUrl = notifyUrl.replace(INDEX_PLACEHOLDER, lossPrice == 0 ? "" : String.valueOf(lossPrice));
            GETNetRequest.requestBuilder(AppBootstrap.getApplicationOrUtils())
                .Url(notifyUrl)
                .Success(this::reportLoad)
                .Fail(this::onVolleyError)
                .build().request();
        }
    }
}
