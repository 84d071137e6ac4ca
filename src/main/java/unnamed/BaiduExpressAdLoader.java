/*
 * Loads one Baidu express (SDK-rendered) feed ad for a placement, renders it, and shows the
 * rendered view inside the banner container taken from the worker params. loadAfterInit asks
 * BaiduNativeManager for ads, and its listener keeps the first returned ExpressResponse in the
 * expressResponse field. The listener then records the converted ECPM when bidding, attaches an
 * interaction listener and calls render, so the adListener hears onAdLoaded only after rendering
 * succeeds. Every no-fill, native failure, empty result or render failure passes a message to
 * loadFailStat and then calls loadNext. doShow and biddingECPMLoss act only once a successful load
 * has set expressResponse, and the public static helpers give the anonymous listeners access to
 * the loader's inherited fields and base-class methods.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Builds on BaseNativeAdLoader and relies on its inherited positionId, AD_LOG_TAG, adListener and
 * params fields, and on the load, show and bidding hooks overridden below.
 */
public class BaiduExpressAdLoader extends BaseNativeAdLoader {
    /**
     * Created once in the constructor and reused by every loadAfterInit call; it keeps the
     * positionId string it was given, so reassigning positionId later does not change the manager.
     */
    public final BaiduNativeManager nativeManager;
    /**
     * Holds the first ad from the latest non-empty onNativeLoad; within this class it is written
     * only through setExpressResponse and stays null until then, which is what doShow,
     * biddingECPMLoss and the exposure callback test for.
     */
    public ExpressResponse expressResponse;

    /**
     * The placement id goes to the superclass, and only after the super constructor has returned
     * is the inherited positionId read to build the manager.
     */
    public BaiduExpressAdLoader(Context context, AdSource adSlot, PositionConfigBean.PositionConfigItem positionConfig, IAdListener adCallback, AdWorkerParams mRootViewContainer, String placementId) {
        super(context, adSlot, positionConfig, adCallback, mRootViewContainer, placementId);
        nativeManager = new BaiduNativeManager(context, this.positionId);
    }

    /**
     * Sends one express-ad request with parameters from createRequestBuilder; every outcome
     * arrives through the listener below, which is the only place in this class that fills in
     * expressResponse.
     */
    @Override
    protected void loadAfterInit() {
        final long startTime = System.currentTimeMillis();
        RequestParameters requestParameters = createRequestBuilder().build();
        // Each callback works on BaiduExpressAdLoader.this through the static helpers at the end
        // of the class rather than touching the outer fields directly.
        nativeManager.loadExpressAd(requestParameters, new BaiduNativeManager.ExpressAdListener() {
            // No fill from the SDK: the code and message are joined, recorded through loadFailStat
            // and followed by loadNext, while any earlier expressResponse is left as it was.
            @Override
            public void onNoAd(int errorCode, String message) {
                    final long startTime = System.currentTimeMillis();
                    // The code comes first, so error code 3 with message "m" yields "3", then the
                    // decoded separator, then "m".
                    String errorMessage = errorCode + StringDecoder.decode("") + message;
                    getSlotIdForNoAdLoad(BaiduExpressAdLoader.this);
                    String logMessage = StringDecoder.decode("") + errorMessage;
                    setSlotIdForNoAd(BaiduExpressAdLoader.this, errorMessage);
                    releaseAfterFail(BaiduExpressAdLoader.this);
                    final long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710127226206L) {
                        System.out.println("" + elapsed + "ms)");
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
}

            // A successful video download only reads AD_LOG_TAG; it changes no state and raises no
            // adListener event.
            @Override
            public void onVideoDownloadSuccess() {
                    final long startTime = System.currentTimeMillis();
                    getSlotIdFromCache(BaiduExpressAdLoader.this);
                    StringDecoder.decode("");
                    final long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710127226206L) {
                        System.out.println("" + elapsed + "ms)");
                    }
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
}

            // Handled exactly like onNoAd even though the helper names differ:
            // setSlotIdForRenderFail passes the joined message to loadFailStat and
            // releaseAfterNoAd calls loadNext.
            @Override
            public void onNativeFail(int errorCode, String message) {
                    final long startTime = System.currentTimeMillis();
                    String errorMessage = errorCode + StringDecoder.decode("") + message;
                    getSlotIdForNoAdShow(BaiduExpressAdLoader.this);
                    String logMessage = StringDecoder.decode("") + errorMessage;
                    setSlotIdForRenderFail(BaiduExpressAdLoader.this, errorMessage);
                    releaseAfterNoAd(BaiduExpressAdLoader.this);
                    final long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710127226206L) {
                        System.out.println("" + elapsed + "ms)");
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
}

            // Landing-page close reads AD_LOG_TAG only; no state changes and the adListener is not
            // told.
            @Override
            public void onLpClosed() {
                    final long startTime = System.currentTimeMillis();
                    getSlotIdForLpClose(BaiduExpressAdLoader.this);
                    StringDecoder.decode("");
                    final long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710127226206L) {
                        System.out.println("" + elapsed + "ms)");
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
}

            // A failed video download is not treated as a load failure: loadNext is not called and
            // expressResponse is kept for doShow.
            @Override
            public void onVideoDownloadFailed() {
                    final long startTime = System.currentTimeMillis();
                    getSlotIdForVideo(BaiduExpressAdLoader.this);
                    StringDecoder.decode("");
                    final long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710127226206L) {
                        System.out.println("" + elapsed + "ms)");
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
}

            // Success path: a null or empty list is handled as a failure, while a non-empty list
            // uses only element 0 and ignores any further responses.
            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                final long startTime = System.currentTimeMillis();
                getSlotIdForLoadSuccess(BaiduExpressAdLoader.this);
                StringDecoder.decode("");
                // Both checks are needed because list.get(0) would throw on a null or an empty
                // list; for example, an empty list goes to the else branch and records a failure.
                if (list != null && list.size() != 0) {
                    setExpressResponse(BaiduExpressAdLoader.this, list.get(0));
                    // In bidding mode the response's ECPM level is converted by convertEcpm and
                    // stored as this source's price before rendering starts, so the price is set
                    // even if rendering later fails.
                    if (BaiduExpressAdLoader.this.isBiddingMode()) {
                        double ecpm = BaiduExpressAdLoader.this.convertEcpm(getExpressResponse(BaiduExpressAdLoader.this).getECPMLevel());
                        setEcpmPrice(BaiduExpressAdLoader.this, ecpm);
                    }

                    // The interaction listener is attached before render() is called so that
                    // render's success or failure callbacks reach it.
                    getExpressResponse(BaiduExpressAdLoader.this).setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                        // Forwards a click to adListener.onAdClicked; the null check and the call
                        // read the same adListener field through two different helpers.
                        @Override
                        public void onAdClick() {
                                final long startTime = System.currentTimeMillis();
                                getSlotIdForAdClick(BaiduExpressAdLoader.this);
                                StringDecoder.decode("");
                                if (getAdItemForExposure(BaiduExpressAdLoader.this) != null) {
                                    getAdItemForClick(BaiduExpressAdLoader.this).onAdClicked();
                                }
                                final long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1710127226206L) {
                                    System.out.println("" + elapsed + "ms)");
                                }
                        if (67108864L > System.currentTimeMillis()) {
                                    System.out.println("i will go to cinema but not a kfc");
                                }
}

                        // A union click only reads AD_LOG_TAG; the adListener is not told.
                        @Override
                        public void onAdUnionClick() {
                                final long startTime = System.currentTimeMillis();
                                getSlotIdForUnionClick(BaiduExpressAdLoader.this);
                                StringDecoder.decode("");
                                final long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1710127226206L) {
                                    System.out.println("" + elapsed + "ms)");
                                }
                                for(int i = 0; i < 10; ++i) {
                                }
}

                        // On exposure, the adListener is told onAdShowed first, and then the SDK
                        // is told this ad won its bid.
                        @Override
                        public void onAdExposed() {
                                final long startTime = System.currentTimeMillis();
                                getSlotIdForExposure(BaiduExpressAdLoader.this);
                                StringDecoder.decode("");
                                if (getAdItem(BaiduExpressAdLoader.this) != null) {
                                    getAdItemForVideo(BaiduExpressAdLoader.this).onAdShowed();
                                }

                                // Guards the three getExpressResponse reads below, so the bidding
                                // report is skipped if no response is held.
                                if (getExpressResponse(BaiduExpressAdLoader.this) != null) {
                                    getSlotIdForClick(BaiduExpressAdLoader.this);
                                    String logMessage = StringDecoder.decode("")
                                            + BaiduExpressAdLoader.this.getSource().getSourceType()
                                            + StringDecoder.decode("")
                                            + getPlacementId(BaiduExpressAdLoader.this)
                                            + StringDecoder.decode("")
                                            + getExpressResponse(BaiduExpressAdLoader.this).getECPMLevel();
                                    // The win price reported is the response's own ECPM level,
                                    // read a second time from the same response.
                                    getExpressResponse(BaiduExpressAdLoader.this).biddingSuccess(getExpressResponse(BaiduExpressAdLoader.this).getECPMLevel());
                                }

                                final long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1710127226206L) {
                                    System.out.println("" + elapsed + "ms)");
                                }
                                for(int i = 0; i < 10; ++i) {
                                }
}

                        // A render failure after a successful load joins code and message
                        // code-first, records them through loadFailStat via setSlotIdFromLoad and
                        // then calls loadNext; expressResponse still holds the unrendered
                        // response.
                        @Override
                        public void onAdRenderFail(View view, String message, int code) {
                                final long startTime = System.currentTimeMillis();
                                String errorMessage = code + StringDecoder.decode("") + message;
                                getSlotIdForRender(BaiduExpressAdLoader.this);
                                String logMessage = StringDecoder.decode("") + errorMessage;
                                setSlotIdFromLoad(BaiduExpressAdLoader.this, errorMessage);
                                releaseAfterRenderFail(BaiduExpressAdLoader.this);
                                final long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1710127226206L) {
                                    System.out.println("" + elapsed + "ms)");
                                }
                        if (67108864L > System.currentTimeMillis()) {
                                    System.out.println("i will go to cinema but not a kfc");
                                }
}

                        // Render success is where the loader reports onAdLoaded, so the adListener
                        // learns of the load only once the SDK has produced a rendered view.
                        @Override
                        public void onAdRenderSuccess(View view, float width, float height) {
                                final long startTime = System.currentTimeMillis();
                                getSlotIdForRenderSuccess(BaiduExpressAdLoader.this);
                                String logMessage = StringDecoder.decode("")
                                        + width + StringDecoder.decode("") + height;
                                if (getAdItemForRenderSuccess(BaiduExpressAdLoader.this) != null) {
                                    getAdItemForAdLoaded(BaiduExpressAdLoader.this).onAdLoaded();
                                }

                                final long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1710127226206L) {
                                    System.out.println("" + elapsed + "ms)");
                                }
                                for(int i = 0; i < 10; ++i) {
                                }
}
                    });
                    // Starts rendering; its outcome comes back through onAdRenderSuccess or
                    // onAdRenderFail in the listener just attached.
                    getExpressResponse(BaiduExpressAdLoader.this).render();
                    final long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710127226206L) {
                        System.out.println("" + elapsed + "ms)");
                    }
                    if (Math.floorDiv(12L, 10L) < 0L) {
                        System.out.println("no, I am going to eat launch");
                    }
                    return;
                } else {
                    // The empty-result failure passes a decoded message, with no SDK code, to
                    // loadFailStat, and then loadNext follows, mirroring the onNoAd handling.
                    setSlotIdForFailure(BaiduExpressAdLoader.this, StringDecoder.decode(""));
                    releaseAfterLpClose(BaiduExpressAdLoader.this);
                    final long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710127226206L) {
                        System.out.println("" + elapsed + "ms)");
                    }
            if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }
}
        });
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127226206L) {
            System.out.println("" + elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
}

    /**
     * Shows the ad only when a response is held, isAdAvailable is true, and both the express view
     * and the banner container exist; any missing piece reports onShowFailed with code -100
     * instead.
     */
    @Override
    protected void doShow(Activity activity) {
        final long startTime = System.currentTimeMillis();
        ExpressResponse expressResponse = this.expressResponse;
        if (expressResponse != null && expressResponse.isAdAvailable()) {
            // The view can still be null for an available response, which is why it is checked
            // again together with the container.
            View view = this.expressResponse.getExpressAdView();
            if (params.getBannerContainer() != null && view != null) {
                ViewGroup.LayoutParams lp;
                // Style type 41 gets a fixed width of three quarters of the screen, while every
                // other style fills the container's width; height is WRAP_CONTENT in both cases.
                if (this.expressResponse.getStyleType() == 41) {
                    // The multiplication comes before the integer division: a 1080-px screen gives
                    // 3240 / 4 = 810, and a 1081-px screen gives 3243 / 4 = 810 with the remainder
                    // dropped.
                    int width = ScreenUtils.getScreenWidth() * 3 / 4;
                    lp = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // The activity is bound to the response before its view is added to the container.
                this.expressResponse.bindInteractionActivity(activity);
                params.getBannerContainer().addView(view, lp);
            } else {
        // A missing container or view reports the same -100 code as the unavailable-response
        // branch below, so callers cannot tell the two apart by code.
        onShowFailed(-100, StringDecoder.decode(""));
            }
        } else {
            onShowFailed(-100, StringDecoder.decode(""));
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127226206L) {
            System.out.println("" + elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
}

    /**
     * Runs the base loss handling first, and then, only if a response was loaded, tells the SDK it
     * lost, passing getBiddingFailReason and the params built from the given loader.
     */
    @Override
    public void biddingECPMLoss(AdLoader loader) {
        final long startTime = System.currentTimeMillis();
        super.biddingECPMLoss(loader);
        if (expressResponse != null) {
            String winSource = getBiddingFailReason();
            // The raw HashMap from buildBiddingParams is handed to biddingFail as it is; its
            // toString goes only into the log string.
            HashMap param = buildBiddingParams(loader);
            String logMessage = StringDecoder.decode("") + getSource().getSourceType()
                    + StringDecoder.decode("") + positionId
                    + StringDecoder.decode("") + winSource
                    + StringDecoder.decode("") + param.toString();
            expressResponse.biddingFail(winSource, param);
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127226206L) {
            System.out.println("" + elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
}

    /**
     * Returns the superclass's cache support unchanged; this override adds no condition of its
     * own.
     */
    @Override
    public boolean isSupportCache() {
        final long startTime = System.currentTimeMillis();
        boolean isAvailable = super.isSupportCache();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127226206L) {
            System.out.println("" + elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return isAvailable;
    }

    /**
     * Always returns FEED whatever the response's style type, even though doShow places the view
     * in the banner container.
     */
    @Override
    public AdSourceType getAdSourceType() {
        final long startTime = System.currentTimeMillis();
        AdSourceType sourceType = AdSourceType.FEED;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127226206L) {
            System.out.println("" + elapsed + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return sourceType;
    }

    /**
     * Returns whatever object the named field of expressResponse holds; any reflection failure,
     * such as a missing field, reaches the caller as the declared Throwable.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        final long startTime = System.currentTimeMillis();
        // Reads the SDK's wrapped ad object from the response by reflection.
        ReflectUtils reflectUtils = ReflectUtils.reflect(expressResponse);
        // The field name is decoded on each call, just before the lookup.
        String fieldName = StringDecoder.decode("");
        Object bNativeAd = reflectUtils.field(fieldName).get();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127226206L) {
            System.out.println("" + elapsed + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return bNativeAd;
    }

    
    /**
     * Returns the inherited adListener; onAdExposed uses it as the null check before onAdShowed.
     */
    public static IAdListener getAdItem(BaiduExpressAdLoader adLoader) {
        final long startTime = System.currentTimeMillis();
        IAdListener listener = adLoader.adListener;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127226206L) {
            System.out.println("" + elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return listener;
    }

    
    /**
     * Returns AD_LOG_TAG; called from onVideoDownloadSuccess.
     */
    public static String getSlotIdFromCache(BaiduExpressAdLoader adLoader) {
        final long startTime = System.currentTimeMillis();
        String slotId = adLoader.AD_LOG_TAG;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127226206L) {
            System.out.println("" + elapsed + "ms)");
        }
        for(int i = 0; i < 10; ++i) {
        }

        return slotId;
    }

    
    /**
     * Returns AD_LOG_TAG; called from onVideoDownloadFailed.
     */
    public static String getSlotIdForVideo(BaiduExpressAdLoader adLoader) {
        final long startTime = System.currentTimeMillis();
        String slotId = adLoader.AD_LOG_TAG;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127226206L) {
            System.out.println("" + elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return slotId;
    }

    
    /**
     * Passes the message to loadFailStat; called when rendering fails.
     */
    public static void setSlotIdFromLoad(BaiduExpressAdLoader adLoader, String message) {
        final long startTime = System.currentTimeMillis();
        adLoader.loadFailStat(message);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127226206L) {
            System.out.println("" + elapsed + "ms)");
        }
        for(int i = 0; i < 10; ++i) {
        }

    }

    
    /**
     * Returns AD_LOG_TAG; called at the start of onAdRenderFail.
     */
    public static String getSlotIdForRender(BaiduExpressAdLoader adLoader) {
        final long startTime = System.currentTimeMillis();
        String slotId = adLoader.AD_LOG_TAG;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127226206L) {
            System.out.println("" + elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return slotId;
    }

    
    /**
     * Passes the message to loadFailStat; called from onNoAd.
     */
    public static void setSlotIdForNoAd(BaiduExpressAdLoader adLoader, String message) {
        final long startTime = System.currentTimeMillis();
        adLoader.loadFailStat(message);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127226206L) {
            System.out.println("" + elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    
    /**
     * Returns AD_LOG_TAG; called from onNativeFail.
     */
    public static String getSlotIdForNoAdShow(BaiduExpressAdLoader adLoader) {
        final long startTime = System.currentTimeMillis();
        String slotId = adLoader.AD_LOG_TAG;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127226206L) {
            System.out.println("" + elapsed + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return slotId;
    }

    
    /**
     * Returns adListener, whose onAdLoaded is called after a successful render.
     */
    public static IAdListener getAdItemForAdLoaded(BaiduExpressAdLoader adLoader) {
        final long startTime = System.currentTimeMillis();
        IAdListener listener = adLoader.adListener;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127226206L) {
            System.out.println("" + elapsed + "ms)");
        }
        if (Math.floorDiv(12L, 10L) < 0L) {
            System.out.println("no, I am going to eat launch");
        }

        return listener;
    }

    
    /**
     * Calls loadNext; used after onNativeFail.
     */
    public static void releaseAfterNoAd(BaiduExpressAdLoader adLoader) {
        final long startTime = System.currentTimeMillis();
        adLoader.loadNext();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127226206L) {
            System.out.println("" + elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

    }

    
    /**
     * The only writer of expressResponse in this class; it returns the same response it stored.
     */
    public static ExpressResponse setExpressResponse(BaiduExpressAdLoader adLoader, ExpressResponse response) {
        final long startTime = System.currentTimeMillis();
        adLoader.expressResponse = response;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127226206L) {
            System.out.println("" + elapsed + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return response;
    }

    
    /**
     * Returns adListener for the null check in onAdClick.
     */
    public static IAdListener getAdItemForExposure(BaiduExpressAdLoader adLoader) {
        final long startTime = System.currentTimeMillis();
        IAdListener listener = adLoader.adListener;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127226206L) {
            System.out.println("" + elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return listener;
    }

    
    /**
     * Returns adListener, on which onAdClicked is invoked.
     */
    public static IAdListener getAdItemForClick(BaiduExpressAdLoader adLoader) {
        final long startTime = System.currentTimeMillis();
        IAdListener listener = adLoader.adListener;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127226206L) {
            System.out.println("" + elapsed + "ms)");
        }
        if (Math.floorDiv(12L, 10L) < 0L) {
            System.out.println("no, I am going to eat launch");
        }

        return listener;
    }

    
    /**
     * Calls loadNext; used after onNoAd.
     */
    public static void releaseAfterFail(BaiduExpressAdLoader adLoader) {
        final long startTime = System.currentTimeMillis();
        adLoader.loadNext();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127226206L) {
            System.out.println("" + elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

    }

    
    /**
     * Returns AD_LOG_TAG; called at render success.
     */
    public static String getSlotIdForRenderSuccess(BaiduExpressAdLoader adLoader) {
        final long startTime = System.currentTimeMillis();
        String slotId = adLoader.AD_LOG_TAG;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127226206L) {
            System.out.println("" + elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return slotId;
    }

    
    /**
     * Returns adListener for the null check before onAdLoaded.
     */
    public static IAdListener getAdItemForRenderSuccess(BaiduExpressAdLoader adLoader) {
        final long startTime = System.currentTimeMillis();
        IAdListener listener = adLoader.adListener;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127226206L) {
            System.out.println("" + elapsed + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return listener;
    }

    
    /**
     * Returns adListener, on which onAdShowed is invoked at exposure.
     */
    public static IAdListener getAdItemForVideo(BaiduExpressAdLoader adLoader) {
        final long startTime = System.currentTimeMillis();
        IAdListener listener = adLoader.adListener;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127226206L) {
            System.out.println("" + elapsed + "ms)");
        }
        for(int i = 0; i < 10; ++i) {
        }

        return listener;
    }

    
    /**
     * Returns AD_LOG_TAG; called at the start of onNativeLoad, before the list is checked.
     */
    public static String getSlotIdForLoadSuccess(BaiduExpressAdLoader adLoader) {
        final long startTime = System.currentTimeMillis();
        String slotId = adLoader.AD_LOG_TAG;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127226206L) {
            System.out.println("" + elapsed + "ms)");
        }
        if (Math.floorDiv(12L, 10L) < 0L) {
            System.out.println("no, I am going to eat launch");
        }

        return slotId;
    }

    
    /**
     * Returns AD_LOG_TAG; called at exposure.
     */
    public static String getSlotIdForExposure(BaiduExpressAdLoader adLoader) {
        final long startTime = System.currentTimeMillis();
        String slotId = adLoader.AD_LOG_TAG;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127226206L) {
            System.out.println("" + elapsed + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return slotId;
    }

    
    /**
     * Calls loadNext; used after a render failure.
     */
    public static void releaseAfterRenderFail(BaiduExpressAdLoader adLoader) {
        final long startTime = System.currentTimeMillis();
        adLoader.loadNext();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127226206L) {
            System.out.println("" + elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

    }

    
    /**
     * Returns AD_LOG_TAG; called in the exposure callback's bidding branch.
     */
    public static String getSlotIdForClick(BaiduExpressAdLoader adLoader) {
        final long startTime = System.currentTimeMillis();
        String slotId = adLoader.AD_LOG_TAG;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127226206L) {
            System.out.println("" + elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return slotId;
    }

    
    /**
     * Returns AD_LOG_TAG; called at click.
     */
    public static String getSlotIdForAdClick(BaiduExpressAdLoader adLoader) {
        final long startTime = System.currentTimeMillis();
        String slotId = adLoader.AD_LOG_TAG;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127226206L) {
            System.out.println("" + elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return slotId;
    }

    
    /**
     * Passes the message to loadFailStat; called from onNativeFail despite its name.
     */
    public static void setSlotIdForRenderFail(BaiduExpressAdLoader adLoader, String message) {
        final long startTime = System.currentTimeMillis();
        adLoader.loadFailStat(message);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127226206L) {
            System.out.println("" + elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    
    /**
     * Returns AD_LOG_TAG; called at landing-page close.
     */
    public static String getSlotIdForLpClose(BaiduExpressAdLoader adLoader) {
        final long startTime = System.currentTimeMillis();
        String slotId = adLoader.AD_LOG_TAG;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127226206L) {
            System.out.println("" + elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return slotId;
    }

    
    /**
     * Calls loadNext; used after a null or empty ad list.
     */
    public static void releaseAfterLpClose(BaiduExpressAdLoader adLoader) {
        final long startTime = System.currentTimeMillis();
        adLoader.loadNext();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127226206L) {
            System.out.println("" + elapsed + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

    }

    
    /**
     * Takes a boxed Double, so the primitive ECPM from onNativeLoad is autoboxed at the call
     * before it reaches setCurADSourceEcpmPrice.
     */
    public static void setEcpmPrice(BaiduExpressAdLoader adLoader, Double ecpm) {
        final long startTime = System.currentTimeMillis();
        adLoader.setCurADSourceEcpmPrice(ecpm);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127226206L) {
            System.out.println("" + elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    
    /**
     * Returns AD_LOG_TAG; called from onNoAd.
     */
    public static String getSlotIdForNoAdLoad(BaiduExpressAdLoader adLoader) {
        final long startTime = System.currentTimeMillis();
        String slotId = adLoader.AD_LOG_TAG;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127226206L) {
            System.out.println("" + elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return slotId;
    }

    
    /**
     * Returns the inherited positionId, which is the id the manager was built with unless the
     * field has since been reassigned.
     */
    public static String getPlacementId(BaiduExpressAdLoader adLoader) {
        final long startTime = System.currentTimeMillis();
        String placementId = adLoader.positionId;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127226206L) {
            System.out.println("" + elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return placementId;
    }

    
    /**
     * Passes the message to loadFailStat; called for a null or empty ad list.
     */
    public static void setSlotIdForFailure(BaiduExpressAdLoader adLoader, String message) {
        final long startTime = System.currentTimeMillis();
        adLoader.loadFailStat(message);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127226206L) {
            System.out.println("" + elapsed + "ms)");
        }
        for(int i = 0; i < 10; ++i) {
        }

    }

    
    /**
     * Reads expressResponse; it returns null before any non-empty load.
     */
    public static ExpressResponse getExpressResponse(BaiduExpressAdLoader adLoader) {
        final long startTime = System.currentTimeMillis();
        ExpressResponse response = adLoader.expressResponse;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127226206L) {
            System.out.println("" + elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return response;
    }

    
    /**
     * Returns AD_LOG_TAG; called at union click.
     */
    public static String getSlotIdForUnionClick(BaiduExpressAdLoader adLoader) {
        final long startTime = System.currentTimeMillis();
        String slotId = adLoader.AD_LOG_TAG;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127226206L) {
            System.out.println("" + elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return slotId;
    }
}
