/*
 * Loads one Baidu feed ad through the SDK's native manager and wraps the first returned response
 * in a BaiduNativeAd container. Load, failure and close events go to the single adListener
 * inherited from the base loader. The response is kept in a field, so later bidding calls can
 * refer to the same ad: the loss notice in notifyBiddingFail and the win notice queued by showAd.
 * loadAd must succeed before showAd has a container to show.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduNativeAdLoader extends BaseNativeAdLoader {

    /**
     * One manager per loader, bound to the placementId field, which the base constructor must
     * already have set because it is read right after super.
     */
    public final BaiduNativeManager baiduNativeManager;
    /**
     * Holds the first response from the latest successful load. It stays null until then, so the
     * bidding and reflection paths depend on a prior load.
     */
    public NativeResponse nativeResponse;

    public BaiduNativeAdLoader(Context context,
                               AdSlot2 adSlot2,
                               PositionConfigBean.PositionConfigItem item,
                               AdListener2 adListener, AdCallback3 loadCallback, String strategyInfo) {
        super(context, adSlot2, item, adListener, loadCallback, strategyInfo);
        baiduNativeManager = new BaiduNativeManager(context, this.placementId);
    }

    @Override
    public void loadAd() {
        RequestParameters.Builder builder = createRequestBuilder();
        RequestParameters requestParameters = builder.build();
        baiduNativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                StringDecoder.decode("");
                // A null or empty list counts as a failure and takes the same
                // report-then-notifyFailure path as the SDK error callbacks.
                if (list != null && list.size() != 0) {
                    // Only the first response is used; any further entries in the list are
                    // ignored.
                    NativeResponse nativeResponse = list.get(0);
                    setNativeResponse(nativeResponse);
                    // The eCPM is recorded only when bidding is on. convertEcpm turns the SDK's
                    // ECPM level string into the double that is stored with setEcpm.
                    if (BaiduNativeAdLoader.this.isBiddingEnabled()) {
                        double ecpm = convertEcpm(getNativeResponse().getECPMLevel());
                        reportEcpm(ecpm);
                    }
                    // The container is stored before the loaded callback fires, so a listener that
                    // shows the ad right away finds it in adContainer.
                    BaiduNativeAd baiduNativeAd = new BaiduNativeAd(getAdContext(), getNativeResponse(), getAdCallback());
                    setFeedAd(baiduNativeAd);
                    // Both getters return the same adListener field, so this guards the call below
                    // against a null listener.
                    if (getLoadedCallback() != null) {
                        getLoadedListener().onAdLoaded();
                    }
                } else {
                    String msg = StringDecoder.decode("");
                    reportEmptyLoad(msg);
                    handleEmptyLoad();
                }
            }

            @Override
            public void onNativeFail(int code, String message) {
                // The error code and message are joined into one text, which is passed to
                // reportFailure before notifyFailure ends the load.
                String formatMsg = code + StringDecoder.decode("") + message;
                String msg = StringDecoder.decode("") + formatMsg;
                reportNativeFail(formatMsg);
                handleLoadFailure();
            }

            @Override
            public void onVideoDownloadSuccess() {
                StringDecoder.decode("");
            }

            @Override
            public void onVideoDownloadFailed() {
                StringDecoder.decode("");
            }

            // Closing the landing page is forwarded as an ad-closed event when a listener exists.
            @Override
            public void onLpClosed() {
                String msg = StringDecoder.decode("");
                if (getClosedCallback() != null) {
                    getClosedListener().onAdClosed();
                }
            }

            @Override
            public void onNoAd(int code, String message) {
                // No-fill is handled exactly like onNativeFail: the joined code and message are
                // reported, then notifyFailure runs.
                String formatMsg = code + StringDecoder.decode("") + message;
                String msg = StringDecoder.decode("") + formatMsg;
                reportNoAd(formatMsg);
                handleNoAd();
            }
        });
    }

    /**
     * These private getters all return the one adListener field; the different names do not mean
     * different listeners.
     */
    private AdListener2 getLoadedCallback() {
        return this.adListener;
    }

    private AdListener2 getClosedCallback() {
        return this.adListener;
    }

    private AdListener2 getClosedListener() {
        return this.adListener;
    }

    private void reportEmptyLoad(String msg) {
        reportFailure(msg);
    }

    private void reportEcpm(double ecpm) {
        setEcpm(ecpm);
    }

    private void handleNoAd() {
        notifyFailure();
    }

    private void handleLoadFailure() {
        notifyFailure();
    }

    private void reportNativeFail(String formatMsg) {
        reportFailure(formatMsg);
    }

    private void reportNoAd(String formatMsg) {
        reportFailure(formatMsg);
    }

    private void handleEmptyLoad() {
        notifyFailure();
    }

    private Context getAdContext() {
        return this.context;
    }

    private NativeResponse getNativeResponse() {
        return this.nativeResponse;
    }

    /**
     * Stores the response and returns the same object.
     */
    private NativeResponse setNativeResponse(NativeResponse response) {
        this.nativeResponse = response;
        return response;
    }

    private AdListener2 getAdCallback() {
        return this.adListener;
    }

    private AdContainer setFeedAd(BaiduNativeAd feedAd) {
        this.adContainer = feedAd;
        return feedAd;
    }

    private AdListener2 getLoadedListener() {
        return this.adListener;
    }

    @Override
    public boolean isReady() {
        return super.isReady();
    }

    @Override
    public void notifyBiddingFail(AdLoader lowerAdLoader) {
        super.notifyBiddingFail(lowerAdLoader);
        if (this.nativeResponse != null) {
            String bidId = getBidId();
            HashMap extras = buildBiddingInfo(lowerAdLoader);
            String extrasStr = StringDecoder.decode("")
                    + getAdSlot().getSourceType() + StringDecoder.decode("")
                    + this.placementId + StringDecoder.decode("")
                    + bidId + StringDecoder.decode("")
                    + extras.toString();
            this.nativeResponse.biddingFail(bidId, extras);
        }
    }

    @Override
    public AdSourceType getSourceType3() {
        return AdSourceType.FEED;
    }

    @Override
    public void showAd(Activity activity) {
        if (this.adContainer != null) {
            // The container is switched to the showing activity so it renders in that activity,
            // not in the context used for loading.
            if (this.adContainer instanceof BaiduNativeAd) {
                ((BaiduNativeAd) this.adContainer).setContext(activity);
            }
            // The task runs when the container executes it, not during showAd. The win notice
            // therefore goes out at that point and reuses the response's own ECPM level.
            this.adContainer.addTask(new AdActionTask(this.adListener, null) {
                @Override
                public void execute() {
                    super.execute();

                    if (BaiduNativeAdLoader.this.isBiddingEnabled() && BaiduNativeAdLoader.this.getNativeResponse() != null) {
                        String posId = getPosIdOnContentClick();
                        String msg = StringDecoder.decode("")
                                + BaiduNativeAdLoader.this.getAdSlot().getSourceType() + StringDecoder.decode("")
                                + getPlacementId() + StringDecoder.decode("")
                                + BaiduNativeAdLoader.this.getNativeResponse().getECPMLevel();
                        BaiduNativeAdLoader.this.getNativeResponse().biddingSuccess(BaiduNativeAdLoader.this.getNativeResponse().getECPMLevel());
                    }
                }
            });
        }
        // The status is set to 2 and showSuccess runs whether or not a container exists.
        this.status = 2;
        showSuccess();
    }

    private String getPosIdOnContentClick() {
        return this.posId;
    }

    private String getPlacementId() {
        return this.placementId;
    }

    @Override
    public Object getReflectedField() throws Throwable {
        return ReflectUtils.reflect(this.nativeResponse)
                .field(StringDecoder.decode(""))
                .get();
    }
}
