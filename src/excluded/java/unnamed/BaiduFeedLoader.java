/*
 * Loads a single Baidu feed ad and adapts it to the shared native-ad loader flow. loadAd requests
 * ads asynchronously and keeps the first returned response in nativeResponse. When bidding, it
 * reports that response's eCPM, then wraps it as a view wrapper (style 37) or a plain response
 * wrapper. bindActivity, reportBiddingFail and getReflectedResponse all read nativeResponse, so
 * their bidding and reflection work only has effect after a successful load.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedLoader extends BaseNativeAdLoader {

    /**
     * Built once in the constructor from the inherited appId and reused by every loadAd call.
     */
    public BaiduNativeManager nativeManager;
    /**
     * First ad of the latest successful load; null until one succeeds and left unchanged by failed
     * loads.
     */
    public NativeResponse nativeResponse;

    public BaiduFeedLoader(Context context, AdSlot2 adSlot, PositionConfigBean.PositionConfigItem item, AdListener2 abstractAdListener, AdCallback3 iAdPositionLoader, String extra) {
        super(context, adSlot, item, abstractAdListener, iAdPositionLoader, extra);
        nativeManager = new BaiduNativeManager(context, appId);
    }

    @Override
    public void loadAd() {

        RequestParameters.Builder builder = createRequestBuilder();
        RequestParameters requestParameters = builder.build();
        // The listener runs later, so loadAd returns before any result or failure is known.
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeFail(int errorCode, String msg) {
                // Failure here and in onNoAd take the same path: the code and message are joined
                // into one error string, reported, then handleLoadFailure runs.
                String error = errorCode + StringDecoder.decode("") + msg;
                String logMessage = StringDecoder.decode("") + error;
                reportLoadFailure(error);
                handleLoadFailure();
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                StringDecoder.decode("");
                // A null or empty list counts as a failure even though the SDK called the success
                // callback.
                if (list == null || list.size() == 0) {
                    reportLoadFailure(StringDecoder.decode(""));
                    handleLoadFailure();
                    return;
                }
                // Only the first ad is kept; any others in the list are dropped.
                nativeResponse = list.get(0);

                // The ECPM level string is converted with toPrice and reported only in bidding
                // mode.
                if (isBidding()) {
                    double price = toPrice(nativeResponse.getECPMLevel());
                    reportEcpm(price);
                }
                // Style type 37 is wrapped as a view and its video material is preloaded
                if (nativeResponse.getStyleType() == 37) {
                    StringDecoder.decode("");
                    adContainer = new AdViewWrapper(context, nativeResponse, itemHolder);
                    ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                } else {
                    StringDecoder.decode("");
                    adContainer = new AdResponseWrapper(nativeResponse, itemHolder);
                }

                // The holder is notified only after adContainer is assigned, so it already sees
                // the wrapper.
                if (itemHolder != null) {
                    itemHolder.onAdLoaded();
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                StringDecoder.decode("");
            }

            @Override
            public void onLpClosed() {
                StringDecoder.decode("");
            }

            @Override
            public void onNoAd(int errorCode, String msg) {
                String error = errorCode + StringDecoder.decode("") + msg;
                String logMessage = StringDecoder.decode("") + error;
                reportLoadFailure(error);
                handleLoadFailure();

            }

            @Override
            public void onVideoDownloadSuccess() {
                StringDecoder.decode("");
            }
        });
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public void bindActivity(Activity activity) {
        // Without a loaded container no task is queued, but bindStatus and notifyBound still run
        // below.
        if (adContainer != null) {
            if (adContainer instanceof AdViewWrapper) {
                AdViewWrapper adViewWrapper = (AdViewWrapper) adContainer;
                adViewWrapper.attachActivity(activity);
            }
            // The task runs when the container executes it; in bidding mode it tells Baidu the bid
            // won, using the response's own eCPM level as the price.
            adContainer.addTask(new AdActionTask(itemHolder, null) {

                @Override
                public void execute() {
                    super.execute();
                    if (isBidding() && nativeResponse != null) {
                        String message = StringDecoder.decode("") + getAdSlot().getSourceType()
                                + StringDecoder.decode("") + appId
                                + StringDecoder.decode("") + nativeResponse.getECPMLevel();
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                }
            });
        }
        // Runs on every call, whether or not a container exists.
        bindStatus = 2;
        notifyBound();
    }

    @Override
    public boolean isAdValid() {
        return super.isAdValid();
    }

    @Override
    public void reportBiddingFail(AdLoader ecpmAd) {
        super.reportBiddingFail(ecpmAd);
        // The base-class report above always runs; the Baidu loss report is sent only when a
        // response was loaded.
        if (nativeResponse != null) {
            String bidId = getBidId();
            HashMap stringObjectMap = buildBiddingFailParams(ecpmAd);
            String message = StringDecoder.decode("") + getAdSlot().getSourceType()
                    + StringDecoder.decode("") + appId
                    + StringDecoder.decode("") + bidId
                    + StringDecoder.decode("") + stringObjectMap.toString();
            nativeResponse.biddingFail(bidId, stringObjectMap);
        }
    }

    @Override
    public Object getReflectedResponse() throws Throwable {
        // Reads a named field from the current response by reflection, so it depends on
        // nativeResponse having been set by a load.
        return ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode("")).get();
    }
}
