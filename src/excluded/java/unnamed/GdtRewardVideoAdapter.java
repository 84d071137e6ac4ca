package unnamed;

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
import com.cyridor.yun.component.views.style.IInteractionAdRender;
import com.cyridor.yun.component.views.style.INativeAdRender;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.global.AdSourceType;
import com.xm.ark.gdtcore.GDTSource;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class GdtRewardVideoAdapter extends AbstractBiddingLoader {

    public static final String INDEX_PLACEHOLDER = StringDecoder.decode("");
    public static final String SOURCE_PLACEHOLDER = StringDecoder.decode("");
    public static final String COUNT_PLACEHOLDER = StringDecoder.decode("");

    public final int bidType = AdPositionManager.getInstance().getBidType();
    public WeakReference<Activity> activityRef;

    public GdtRewardVideoAdapter(
        Context context,
        AdSlot2 adSlot,
        PositionConfigBean.PositionConfigItem dspTactic,
        AdCallback adCallback,
        AdExtraInfo adExtraInfo,
        String src) {
        super(context, adSlot, dspTactic, adCallback, adExtraInfo, src);
        getActivity(); // 预先获取 Activity
    }

    private void reportLoad(String s) {
        StringDecoder.decode("");
    }

    private void onVolleyError(VolleyError volleyError) {
        StringDecoder.decode("");
    }

    private void onNoticeResponse(String s) {
        String logText = logTag + StringDecoder.decode("");
        StringDecoder.decode("");
    }

    private void onBidError(VolleyError volleyError) {
        String logText = logTag + StringDecoder.decode("");
        StringDecoder.decode("");
    }

    @Override
    public void onLoadStart() {
        fillTemplate(Encoder.encode(AdManager4.getSource().getSourceType()), finalPrice, 1);
    }

    public void handleExtras(Map<String, Object> map) {
        if (map == null) {
            return;
        }
        final Object obj = map.get(StringDecoder.decode(""));
        if (obj instanceof String) {
            AdInfoStore.storeExtra((String) obj);
        }
    }

    @Override
    public void onLoad(AdLoader adLoader) {
        super.onLoad(adLoader);
        if (isAdEnabled() && !isBidMode()) {
            loadBidAd();
        }
    }

    public void reportError(int code, String msg) {
        if (callback != null) {
            if (callback instanceof AdErrorCallback) {
                ((AdErrorCallback) callback).onError(new AdError2(code, msg));
            } else {
                callback.onFail();
            }
        }
    }

    @Override
    public boolean hasActivity() {
        return getActivity() != null;
    }

    public void reportPrice(int code, String customData) {
        if (sourceCode == 5) {
            if (bidType == 1) {
                if (price != null) {
                    setPrice(price);
                }
            } else {
                if (code != -1) {
                    setPrice(code / 100.0d);
                }
            }
        } else {
            try {
                setPrice(Double.valueOf(customData));
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public boolean isBidMode() {
        return bidType == 1;
    }

    public Activity getActivity() {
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
    public void requestBid() {
        if (sourceCode == 5) {
            if (bidType == 1) {
                final String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
                if (TextUtils.isEmpty(buyerId)) {
                    logMessage(StringDecoder.decode(""));
                    markBidDone();
                    return;
                }
                BiddingClient.getInstance().bid(getAppId2(), posId, buyerId, biddingExtra, new Callback2() {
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

                    private void finishWithCode(String code, String msg) {
                        resetAdState(GdtRewardVideoAdapter.this);
                        logError(GdtRewardVideoAdapter.this, code + StringDecoder.decode("") + msg);
                        fillTemplate("", 0, 4);
                    }

                    public void postResponse(GDTS2SBiddingBean.Resp result) {
                        TaskExecutor.execute(() -> handleResponse(result));
                    }

                    public final void postFinish(String code, String msg) {
                        TaskExecutor.execute(() -> finishWithCode(code, msg));
                    }
                });
                return;
            }
        }
        sourceId = null;
        price = null;
        onReportEnd();
    }

    @Override
    public void onBiddingLoaded(AdLoader adLoader) {
        super.onBiddingLoaded(adLoader);
        if (isAdEnabled() && !isBidMode()) {
            notifyAdSource(adLoader.getSource().getSourceType().equals(StringDecoder.decode("")) ? StringDecoder.decode("") : StringDecoder.decode(""), finalPrice);
        }
    }

    public abstract void notifyAdSource(String source, int index);

    @Override
    public void reportTracking() {
        JSONObject jsonObject = null;
        try {
            final JSONObject rawValue = (JSONObject) getRawValue();
            if (rawValue != null) {
                jsonObject = new JSONObject();
                jsonObject.put(StringDecoder.decode(""), rawValue.optString(StringDecoder.decode(""), null));
                jsonObject.put(StringDecoder.decode(""), rawValue.optString(StringDecoder.decode(""), null));
                jsonObject.put(StringDecoder.decode(""), rawValue.optString(StringDecoder.decode(""), null));
                JSONObject jsonObject2 = new JSONObject(rawValue.optString(StringDecoder.decode(""), StringDecoder.decode("")));
                jsonObject.put(StringDecoder.decode(""), jsonObject2.optString(StringDecoder.decode(""), null));
                jsonObject.put(StringDecoder.decode(""), jsonObject2.optString(StringDecoder.decode(""), null));
            }

            if (AdContextProvider.isDebugSession()) {
                StringBuilder sb = new StringBuilder().append(StringDecoder.decode(""));
                sb.append(jsonObject != null ? jsonObject.toString() : StringDecoder.decode("")).toString();
            }

        } catch (Throwable e) {
            e.printStackTrace();
            StringDecoder.decode("");
        } finally {
            // whatever was collected before a failure is still stored
            if (jsonObject != null) {
                AdInfoStore.storeField1(jsonObject.optString(StringDecoder.decode(""), null));

                AdInfoStore.storeField2(jsonObject.optString(StringDecoder.decode(""), null));

                AdInfoStore.storeField3(jsonObject.optString(StringDecoder.decode(""), null));

                AdInfoStore.storeField4(jsonObject.optString(StringDecoder.decode(""), null));

                AdInfoStore.storeField5(jsonObject.optString(StringDecoder.decode(""), null));
            }
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return SourceTypeResolver.resolve(this);
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    public String getAppId2() {
        return ((GDTSource) getSource()).getAppId();
    }

    public static void reportBidWin(GdtRewardVideoAdapter adapter, String token, Double price, String nurl, String lurl) {
        adapter.initBidInfo(token, price, nurl, lurl);
    }

    public static void resetAdState(GdtRewardVideoAdapter adapter) {
        adapter.markBidDone();
    }

    public static void logError(GdtRewardVideoAdapter adapter, String message) {
        adapter.logMessage(message);
    }

    public void fillTemplate(String index, int count, int errNbr) {
        if (winUrl != null && sourceCode == 5 && bidType == 1) {
            winUrl = winUrl
                .replace(INDEX_PLACEHOLDER, count == 0 ? "" : String.valueOf(count))
                .replace(SOURCE_PLACEHOLDER, index)
                .replace(COUNT_PLACEHOLDER, String.valueOf(errNbr));
            String tagText = logTag + StringDecoder.decode("");
            String urlText = StringDecoder.decode("") + winUrl;
            ((Processor) Processor.getProcessor(AdContextProvider.getContext())
                .setUrl(winUrl)
                .setOnSuccess(this::onNoticeResponse)
                .setOnError(this::onBidError)
                .execute()).run();
        }
    }

    @Override
    public INativeAdRender wrapNativeRender(INativeAdRender render) {
        return new NativeRenderWrapper(render);
    }

    @Override
    public IInteractionAdRender wrapInteractionRender(IInteractionAdRender render) {
        return new InteractionRenderWrapper(render);
    }

    public RewardVideoAD createRewardVideoAd(Context context, String str, RewardVideoADListener adListener, String str2) {
        Boolean volumeOn = null;
        int mode = volumeMode;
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
            .setUserId(getUserId())
            .setCustomData(getCustomData())
            .build());
        return ad;
    }

    @Override
    public void onBidStart() {
        if (notifyUrl != null && sourceCode == 5 && bidType == 1) {
            notifyUrl = notifyUrl.replace(INDEX_PLACEHOLDER, biddingPrice == 0 ? "" : String.valueOf(biddingPrice));
            ((Processor) Processor.getProcessor(AdContextProvider.getContext())
                .setUrl(notifyUrl)
                .setOnSuccess(this::reportLoad)
                .setOnError(this::onVolleyError)
                .execute()).run();
        }
    }
}
