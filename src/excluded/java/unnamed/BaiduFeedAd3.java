/*
 * Loads a Baidu native feed ad through BaiduNativeManager, keeps the first NativeResponse the SDK
 * returns, and wraps it in an AdViewWrapper that becomes the loader's ad container. requestAd must
 * run before showAd, because only its asynchronous load callback fills nativeResponse and
 * adContainer, which showAd and the bidding methods later read. In bidding mode the response's
 * ECPM level is parsed into the loader's ecpm on load, a win is reported to the SDK from an action
 * queued on the container, and a loss is reported in onBidFailed. Failure, no-fill and empty
 * results all end in reportError followed by handleLoadNoAd, both inherited from
 * BaseNativeAdLoader. The static helpers that take a BaiduFeedAd3 read or write its fields, or
 * forward to its inherited methods, and the anonymous SDK listeners reach instance state through
 * them.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * A feed-type native loader whose request, show and bidding hooks override BaseNativeAdLoader;
 * getAdSourceType reports AdSourceType.FEED for it.
 */
public class BaiduFeedAd3 extends BaseNativeAdLoader {

    /**
     * Created once in the constructor and reused for every requestAd call on this loader, so all
     * loads use the same code id.
     */
    public final BaiduNativeManager nativeManager;
    /**
     * Stays null until onNativeLoad receives a non-empty list. It is written only through
     * setNativeResponse, and showAd's queued action, onBidFailed and getNativeObject all read it.
     */
    public NativeResponse nativeResponse;

    /**
     * Every argument is forwarded unchanged to the superclass, which holds context, listener and
     * slot state.
     */
    public BaiduFeedAd3(Context context,
                        AdSlot2 adSlot,
                        PositionConfigBean.PositionConfigItem positionConfigItem,
                        AdListener2 adListener,
                        AdCallback3 callback, String extra) {
        super(context, adSlot, positionConfigItem, adListener, callback, extra);
        // The codeId read here is an inherited field, so it must already be set by the superclass
        // constructor on the line above; building the manager before super runs is not possible in
        // Java anyway.
        this.nativeManager = new BaiduNativeManager(context, codeId, true);
    }

    /**
     * Either takes the no-ad path or shows the cached ad. In the show case, when a container
     * exists, it first queues the bidding-win report on that container.
     */
    @Override
    public void showAd(final Activity activity) {
        long startTime = System.currentTimeMillis();
        // Without a SplashContainer holding info, nothing can be shown. The call reports an error
        // and goes through handleLoadNoAd instead, and never reaches showCachedAd.
        if (this.SplashContainer == null || this.SplashContainer.getInfo() == null) {
            this.reportError(StringDecoder.decode(""));
            handleLoadNoAd();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710127226207L) {
                System.out.println(elapsed + "ms)");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        } else {
            // adContainer is null when no load has succeeded; the action is then skipped and only
            // showCachedAd runs.
            if (this.adContainer != null) {
                // Only an AdViewWrapper is given the Activity; other container types are used
                // without binding.
                if (this.adContainer instanceof AdViewWrapper) {
                    ((AdViewWrapper) this.adContainer).bindActivity(activity);
                }
                // The task runs whenever the container executes its queued actions, not at this
                // point, so the bidding win is reported then and not when showAd returns.
                this.adContainer.addAction(new AdActionTask(this.adListener, null) {
                    @Override
                    public void execute() {
                        long startTime = System.currentTimeMillis();
                        // The base task's own work runs first, before the bidding report.
                        super.execute();
                        // Both checks are needed: the win is only reported in bidding mode and
                        // only when a response was actually loaded, since a null response cannot
                        // receive biddingSuccess.
                        if (BaiduFeedAd3.this.isBidding() && getNativeResponse(BaiduFeedAd3.this) != null) {
                            getPlacementUid(BaiduFeedAd3.this);
                            String logMessage = StringDecoder.decode("") + BaiduFeedAd3.this.getSlot().getSourceType() + StringDecoder.decode("") + getCodeId(BaiduFeedAd3.this) + StringDecoder.decode("") + getNativeResponse(BaiduFeedAd3.this).getECPMLevel();
                            // The winning price passed back is the response's own ECPM level
                            // string, the same value parseEcpm turned into the loader's ecpm at
                            // load time.
                            getNativeResponse(BaiduFeedAd3.this).biddingSuccess(getNativeResponse(BaiduFeedAd3.this).getECPMLevel());
                        }

                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1710127226207L) {
                            System.out.println(elapsed + "ms)");
                        }

                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }

                    }
                });
            }

            // Reached whether or not a container was present, so showing is left to the inherited
            // showCachedAd in both cases.
            this.showCachedAd();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710127226207L) {
                System.out.println(elapsed + "ms)");
            }

            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

    }

    /**
     * The only return gives true, so this loader never blocks a show at this check; readiness is
     * decided by isReady instead.
     */
    @Override
    public boolean canShow() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127226207L) {
            System.out.println(elapsed + "ms)");
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return true;
    }

    /**
     * Starts an asynchronous feed load; every outcome arrives later through the FeedAdListener
     * callbacks below, not through this method's return.
     */
    @Override
    public void requestAd() {
        long startTime = System.currentTimeMillis();
        // For a 1080-pixel wide screen the height is (int)(1080 / 1.7777778F); the quotient is
        // just under 607.5 and the cast truncates it to 607.
        int screenWidth = ScreenUtils.getAppScreenWidth();
        // 16:9 feed size based on the app screen width
        RequestParameters parameters = this.newRequestBuilder().setWidth(screenWidth).setHeight((int) (screenWidth / 1.7777778F)).build();
        // The listener is an inner class, so each callback changes this loader's fields through
        // the static helpers that take BaiduFeedAd3.this.
        this.nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeFail(int code, String message) {
                long startTime = System.currentTimeMillis();
                String errorMessage = code + StringDecoder.decode("") + message;
                getPlacementLabel(BaiduFeedAd3.this);
                String logMessage = StringDecoder.decode("") + errorMessage;
                showError(BaiduFeedAd3.this, errorMessage);
                failLoad(BaiduFeedAd3.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710127226207L) {
                    System.out.println(elapsed + "ms)");
                }

                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }

            }

            // A no-fill is handled exactly like onNativeFail: reportNoAd and handleNoAd forward to
            // the same reportError and handleLoadNoAd.
            @Override
            public void onNoAd(int code, String message) {
                long startTime = System.currentTimeMillis();
                String errorMessage = code + StringDecoder.decode("") + message;
                getPlacementId(BaiduFeedAd3.this);
                String logMessage = StringDecoder.decode("") + errorMessage;
                reportNoAd(BaiduFeedAd3.this, errorMessage);
                handleNoAd(BaiduFeedAd3.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710127226207L) {
                    System.out.println(elapsed + "ms)");
                }

                for (int i = 0; i < 10; ++i) {
                }

            }

            // On success, stores the first response, sets the ecpm when bidding, builds the
            // container, preloads video and then notifies the listener. These steps must stay in
            // this order, because the container and the ecpm use the stored response.
            @Override
            public void onNativeLoad(List<NativeResponse> responses) {
                long startTime = System.currentTimeMillis();
                getPlacementTitle(BaiduFeedAd3.this);
                StringDecoder.decode("");
                // A null list and an empty list both take the no-ad branch below. With several
                // responses, only index 0 is kept and the rest are dropped.
                if (responses != null && responses.size() != 0) {
                    setNativeResponse(BaiduFeedAd3.this, responses.get(0));
                    // The ecpm is set only in bidding mode, and before onAdLoaded fires, so a
                    // listener reacting to the load already sees the price.
                    if (BaiduFeedAd3.this.isBidding()) {
                        // parseEcpm is inherited and turns the SDK's ECPM level string into a
                        // double; reportEcpm then boxes it into a Double for setEcpm.
                        double ecpm = BaiduFeedAd3.this.parseEcpm(getNativeResponse(BaiduFeedAd3.this).getECPMLevel());
                        reportEcpm(BaiduFeedAd3.this, ecpm);
                    }

                    // The wrapper receives the context, the stored response and the ad listener;
                    // getSlotConfig returns adListener, not a slot object.
                    setAdContainer(BaiduFeedAd3.this, new AdViewWrapper(getContext(BaiduFeedAd3.this), getNativeResponse(BaiduFeedAd3.this), getSlotConfig(BaiduFeedAd3.this)));
                    ((XAdNativeResponse) getNativeResponse(BaiduFeedAd3.this)).preloadVideoMaterial();
                    // getSlotInfo returns adListener, so this is a null check on the listener
                    // before onAdLoaded is called on it.
                    if (getSlotInfo(BaiduFeedAd3.this) != null) {
                        getAdListener(BaiduFeedAd3.this).onAdLoaded();
                    }

                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710127226207L) {
                        System.out.println(elapsed + "ms)");
                    }

                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }

                } else {
                    // An empty result is reported as an error and then as no-ad, matching the
                    // failure callbacks. nativeResponse and adContainer keep whatever they held
                    // before.
                    String errorMessage = StringDecoder.decode("");
                    showLoadError(BaiduFeedAd3.this, errorMessage);
                    notifyNoAd(BaiduFeedAd3.this);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710127226207L) {
                        System.out.println(elapsed + "ms)");
                    }

                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }

                }
            }

            // A failed video download changes no field of this loader and triggers no failure
            // path.
            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                getPlacementName(BaiduFeedAd3.this);
                StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710127226207L) {
                    System.out.println(elapsed + "ms)");
                }

                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }

            }

            // A successful video download also leaves the loader's fields untouched; the loaded
            // state was already set in onNativeLoad.
            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                getPlacementTag(BaiduFeedAd3.this);
                StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710127226207L) {
                    System.out.println(elapsed + "ms)");
                }

                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }

            }

            // Closing the landing page changes no field of this loader.
            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                getPlacementKey(BaiduFeedAd3.this);
                StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710127226207L) {
                    System.out.println(elapsed + "ms)");
                }

                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }

            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127226207L) {
            System.out.println(elapsed + "ms)");
        }

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

    }

    /**
     * Readiness is left entirely to the superclass check.
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean ready = super.isReady();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127226207L) {
            System.out.println(elapsed + "ms)");
        }

        for (int i = 0; i < 10; ++i) {
        }

        return ready;
    }

    /**
     * The superclass handles the loss first. A loss is reported to the SDK only when a response
     * was loaded, otherwise only the superclass work runs.
     */
    @Override
    public void onBidFailed(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        super.onBidFailed(loader);
        if (this.nativeResponse != null) {
            String bidPrice = getBidPrice();
            // Both the price and the parameters come from inherited methods; the loader that beat
            // this one is passed in to build the parameters.
            HashMap bidParams = buildBidParams(loader);
            String logMessage = StringDecoder.decode("") + this.getSlot().getSourceType() + StringDecoder.decode("") + codeId + StringDecoder.decode("") + bidPrice + StringDecoder.decode("") + bidParams.toString();
            // The SDK receives the price string and the parameter map as built above.
            this.nativeResponse.biddingFail(bidPrice, bidParams);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127226207L) {
            System.out.println(elapsed + "ms)");
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    /**
     * Always FEED, whatever was loaded.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127226207L) {
            System.out.println(elapsed + "ms)");
        }

        for (int i = 0; i < 10; ++i) {
        }

        return type;
    }

    /**
     * Reads a field of the stored response by name through ReflectUtils; a lookup failure
     * propagates as the declared Throwable instead of being caught here.
     */
    @Override
    public Object getNativeObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object nativeObject = ReflectUtils.reflect(this.nativeResponse).field(StringDecoder.decode("")).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127226207L) {
            System.out.println(elapsed + "ms)");
        }

        for (int i = 0; i < 10; ++i) {
        }

        return nativeObject;
    }

    /**
     * Despite its name, returns the ad listener; onNativeLoad uses it as a null check on that
     * listener.
     */
    public static AdListener2 getSlotInfo(BaiduFeedAd3 ad) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127226207L) {
            System.out.println(elapsed + "ms)");
        }

        for (int i = 0; i < 10; ++i) {
        }

        return listener;
    }

    /**
     * Forwards to the inherited reportError; used by onNoAd.
     */
    public static void reportNoAd(BaiduFeedAd3 ad, String message) {
        long startTime = System.currentTimeMillis();
        ad.reportError(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127226207L) {
            System.out.println(elapsed + "ms)");
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    /**
     * Read by the queued show action and by onNativeLoad after setNativeResponse has stored the
     * value.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd3 ad) {
        long startTime = System.currentTimeMillis();
        NativeResponse response = ad.nativeResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127226207L) {
            System.out.println(elapsed + "ms)");
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return response;
    }

    /**
     * Forwards to reportError; used for the empty-list case in onNativeLoad.
     */
    public static void showLoadError(BaiduFeedAd3 ad, String message) {
        long startTime = System.currentTimeMillis();
        ad.reportError(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127226207L) {
            System.out.println(elapsed + "ms)");
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    /**
     * Enters the inherited no-ad path; used by onNoAd.
     */
    public static void handleNoAd(BaiduFeedAd3 ad) {
        long startTime = System.currentTimeMillis();
        ad.handleLoadNoAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127226207L) {
            System.out.println(elapsed + "ms)");
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    /**
     * Returns placementId, as getPlacementUid, getPlacementId, getPlacementLabel, getPlacementTag,
     * getPlacementName and getPlacementTitle also do.
     */
    public static String getPlacementKey(BaiduFeedAd3 ad) {
        long startTime = System.currentTimeMillis();
        String placementId = ad.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127226207L) {
            System.out.println(elapsed + "ms)");
        }

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return placementId;
    }

    /**
     * Returns the inherited codeId, the same value used to build nativeManager.
     */
    public static String getCodeId(BaiduFeedAd3 ad) {
        long startTime = System.currentTimeMillis();
        String codeId = ad.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127226207L) {
            System.out.println(elapsed + "ms)");
        }

        for (int i = 0; i < 10; ++i) {
        }

        return codeId;
    }

    public static String getPlacementUid(BaiduFeedAd3 ad) {
        long startTime = System.currentTimeMillis();
        String placementId = ad.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127226207L) {
            System.out.println(elapsed + "ms)");
        }

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return placementId;
    }

    public static String getPlacementId(BaiduFeedAd3 ad) {
        long startTime = System.currentTimeMillis();
        String placementId = ad.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127226207L) {
            System.out.println(elapsed + "ms)");
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return placementId;
    }

    public static String getPlacementLabel(BaiduFeedAd3 ad) {
        long startTime = System.currentTimeMillis();
        String placementId = ad.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127226207L) {
            System.out.println(elapsed + "ms)");
        }

        for (int i = 0; i < 10; ++i) {
        }

        return placementId;
    }

    public static String getPlacementTag(BaiduFeedAd3 ad) {
        long startTime = System.currentTimeMillis();
        String placementId = ad.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127226207L) {
            System.out.println(elapsed + "ms)");
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return placementId;
    }

    public static String getPlacementName(BaiduFeedAd3 ad) {
        long startTime = System.currentTimeMillis();
        String placementId = ad.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127226207L) {
            System.out.println(elapsed + "ms)");
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return placementId;
    }

    public static String getPlacementTitle(BaiduFeedAd3 ad) {
        long startTime = System.currentTimeMillis();
        String placementId = ad.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127226207L) {
            System.out.println(elapsed + "ms)");
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return placementId;
    }

    /**
     * Stores the response on the loader and returns the same reference it was given.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd3 ad, NativeResponse response) {
        long startTime = System.currentTimeMillis();
        ad.nativeResponse = response;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127226207L) {
            System.out.println(elapsed + "ms)");
        }

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return response;
    }

    /**
     * Enters the inherited no-ad path; used when onNativeLoad gets an empty or null list.
     */
    public static void notifyNoAd(BaiduFeedAd3 ad) {
        long startTime = System.currentTimeMillis();
        ad.handleLoadNoAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127226207L) {
            System.out.println(elapsed + "ms)");
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    /**
     * Forwards to reportError; used by onNativeFail.
     */
    public static void showError(BaiduFeedAd3 ad, String message) {
        long startTime = System.currentTimeMillis();
        ad.reportError(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127226207L) {
            System.out.println(elapsed + "ms)");
        }

        for (int i = 0; i < 10; ++i) {
        }

    }

    /**
     * Passes the parsed price to the inherited setEcpm; called only in bidding mode from
     * onNativeLoad.
     */
    public static void reportEcpm(BaiduFeedAd3 ad, Double ecpm) {
        long startTime = System.currentTimeMillis();
        ad.setEcpm(ecpm);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127226207L) {
            System.out.println(elapsed + "ms)");
        }

        for (int i = 0; i < 10; ++i) {
        }

    }

    /**
     * Replaces the loader's container and returns the same reference; showAd later queues its
     * action on it.
     */
    public static AdContainer setAdContainer(BaiduFeedAd3 ad, AdContainer container) {
        long startTime = System.currentTimeMillis();
        ad.adContainer = container;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127226207L) {
            System.out.println(elapsed + "ms)");
        }

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return container;
    }

    /**
     * Returns the inherited context that onNativeLoad uses to build the AdViewWrapper.
     */
    public static Context getContext(BaiduFeedAd3 ad) {
        long startTime = System.currentTimeMillis();
        Context context = ad.context;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127226207L) {
            System.out.println(elapsed + "ms)");
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return context;
    }

    /**
     * Enters the inherited no-ad path; used by onNativeFail after the error is reported.
     */
    public static void failLoad(BaiduFeedAd3 ad) {
        long startTime = System.currentTimeMillis();
        ad.handleLoadNoAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127226207L) {
            System.out.println(elapsed + "ms)");
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    /**
     * Returns the ad listener on which onNativeLoad calls onAdLoaded.
     */
    public static AdListener2 getAdListener(BaiduFeedAd3 ad) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127226207L) {
            System.out.println(elapsed + "ms)");
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return listener;
    }

    /**
     * Returns the ad listener, which onNativeLoad passes as the third AdViewWrapper argument.
     */
    public static AdListener2 getSlotConfig(BaiduFeedAd3 ad) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127226207L) {
            System.out.println(elapsed + "ms)");
        }

        for (int i = 0; i < 10; ++i) {
        }

        return listener;
    }
}
