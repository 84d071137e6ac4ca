/*
 * Requests one Baidu feed ad through BaiduNativeManager, sizes the request to the host container's
 * width, and wraps the first returned response in a view holder picked by its style type. Load
 * outcomes arrive through the FeedAdListener and end either in handleLoadError followed by
 * notifyFailure, or in callback.onAdLoaded. nativeResponse is shared state: loadAd sets it, and
 * bidding price, bidding-fail reporting, getRawResponse and the success task queued by showAd all
 * read it afterwards.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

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

public class BaiduFeedAd extends BaseNativeAdLoader {
    public BaiduNativeManager nativeManager;
    public NativeResponse nativeResponse;

    public BaiduFeedAd(Context context, AdSlot2 adSlot, PositionConfigBean.PositionConfigItem item, AdCallback callback, AdExtraInfo viewContainer, String reqId) {
        super(context, adSlot, item, callback, viewContainer, reqId);
        // placementId is read after super(...) returns, so the manager uses whatever value the
        // base constructor left in that field.
        nativeManager = new BaiduNativeManager(context, placementId);
    }

    @Override
    public void loadAd() {
        // 针对信息流广告，根据实际容器的宽度，设置广告返回时期望的广告尺寸，保持和容器尺寸一致
        RequestParameters.Builder builder = createRequestBuilder();
        // Width stays 0 when there is no container or it has not been laid out yet, because
        // getWidth is 0 before layout; in that case no width is set on the request.
        int width = 0;
        AdExtraInfo viewContainer = splashViewContainer;
        if (viewContainer != null) {
            final ViewGroup container = viewContainer.getContainerView();
            if (container != null)
                width = container.getWidth();
        }
        if (width > 0) {
            builder.setWidth(width);
        }
        nativeManager.loadFeedAd(builder.build(), new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                StringDecoder.decode("");
                // A null or empty list is handled like a no-ad result: the error is recorded
                // first, then failure is notified.
                if (list == null || list.size() == 0) {
                    handleLoadError(StringDecoder.decode(""));
                    notifyFailure();
                    return;
                }
                // Only the first response is kept and any others are ignored.
                nativeResponse = list.get(0);

                // The bidding price is set before onAdLoaded fires, so it is already in place when
                // the callback reacts to the load.
                if (isBidding()) {
                    double ecpm = convertEcpm(nativeResponse.getECPMLevel());
                    setEcpm(ecpm);
                }
                // 样式 37 使用带视频预加载的包装渲染
                if (nativeResponse.getStyleType() == 37) {
                    StringDecoder.decode("");
                    // The cast below assumes style-37 responses are XAdNativeResponse instances;
                    // any other type would throw ClassCastException.
                    viewHolder = new AdViewWrapper(context, nativeResponse, callback);
                    ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                } else {
                    StringDecoder.decode("");
                    viewHolder = new AdResponseWrapper(nativeResponse, callback);
                }
                // With a null callback the load completes without notifying anyone.
                if (callback != null) {
                    callback.onAdLoaded();
                }
            }

            @Override
            public void onNoAd(int i, String s) {
                // Builds the error text from the code and the message, then follows the same path
                // as onNativeFail.
                final String error = i + StringDecoder.decode("") + s;
                String logStr = StringDecoder.decode("") + error;
                handleLoadError(error);
                notifyFailure();
            }

            @Override
            public void onVideoDownloadSuccess() {
                StringDecoder.decode("");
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
            public void onNativeFail(int code, String message) {
                final String error = code + StringDecoder.decode("") + message;
                String logStr = StringDecoder.decode("") + error;
                handleLoadError(error);
                notifyFailure();
            }
        });
    }

    @Override
    public boolean isLoaded() {
        return super.isLoaded();
    }

    @Override
    public void reportBiddingFail(AdLoader winner) {
        // The base report runs first; the SDK is told of the loss only if an ad was actually
        // loaded.
        super.reportBiddingFail(winner);
        if (nativeResponse != null) {
            final String reason = getFailureReason();
            final HashMap params = buildBiddingParams(winner);
            String logStr = StringDecoder.decode("") + getLoader().getSourceType() + StringDecoder.decode("") + placementId + StringDecoder.decode("") + reason + StringDecoder.decode("") + params.toString();
            nativeResponse.biddingFail(reason, params);
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public Object getRawResponse() throws Throwable {
        // Reads a field of the response by reflection, so a missing field or a null response
        // surfaces as the declared Throwable.
        return ReflectUtils.reflect(nativeResponse)
                .field(StringDecoder.decode(""))
                .get();
    }

    @Override
    public void showAd(Activity activity) {
        // Without a view holder nothing is attached or queued, but finishShow still runs below.
        if (viewHolder != null) {
            if (viewHolder instanceof AdViewWrapper) {
                ((AdViewWrapper) viewHolder).attachActivity(activity);
            }
            //添加竞价成功上报任务
            viewHolder.addTask(new AdActionTask(callback, null) {
                @Override
                public void execute() {
                    // Bidding success is reported only when the queued task executes, not when
                    // showAd is called, and the ECPM level doubles as the winning price.
                    super.execute();
                    if (isBidding() && nativeResponse != null) {
                        StringBuilder builder = new StringBuilder();
                        builder.append(StringDecoder.decode(""));
                        builder.append(getLoader().getSourceType());
                        builder.append(StringDecoder.decode(""));
                        builder.append(placementId);
                        builder.append(StringDecoder.decode(""));
                        builder.append(nativeResponse.getECPMLevel());
                        String logStr = builder.toString();
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                }
            });
        }
        finishShow();
    }

}
