/*
 * Loads and shows Baidu splash ads as one ad source inside the ad-core loader framework,
 * forwarding the SDK's SplashAd callbacks to the framework's IAdListener. loadAfterInit builds the
 * request, creates the SplashAd held in the shared splashAd field and starts the load. The
 * anonymous SplashInteractionListener then reports load, click, show, close and failure through
 * static accessors that read the loader's fields from inside the callback. doShow later puts the
 * loaded ad into the banner container, biddingECPMLoss reports a lost auction back to the SDK, and
 * destroy releases the SDK object, so loadAfterInit must assign splashAd before doShow runs.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Extends BaseNativeAdLoader, which supplies the context, params, positionId, adListener and
 * AD_LOG_TAG fields read throughout; this subclass adds the SDK splash object and its callback
 * wiring.
 */
public class BaiduSplashAdLoader extends BaseNativeAdLoader {
    /**
     * Null until loadAfterInit runs, and assigned there before load() is called, so every callback
     * that reaches it through getSplashAd sees the instance. destroy and biddingECPMLoss check it
     * for null; doShow uses it without a check.
     */
    public SplashAd splashAd;

    /**
     * Passes every argument straight to the base loader; no SDK work happens until loadAfterInit.
     */
    public BaiduSplashAdLoader(Context context, AdSource adSlot2, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adCallback, AdWorkerParams adExtraInfo, String str) {
        super(context, adSlot2, positionConfigItem, adCallback, adExtraInfo, str);
    }

    /**
     * Static accessor used by the inner listener; it returns the loader's AD_LOG_TAG, not an id.
     * getFallbackCodeId, getCacheCodeId, getLpClosedCodeId, getClickCodeId, getFailedCodeId and
     * getSlotCode return the same field.
     */
    public static String getPrimaryCodeId(BaiduSplashAdLoader baiduSplashAdLoader) {
        // Each method here wraps its work in this start time and elapsed-time check; the message
        // prints only when the elapsed milliseconds exceed the fixed constant, and no return value
        // depends on it.
        long startTime = System.currentTimeMillis();
        String str = baiduSplashAdLoader.AD_LOG_TAG;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1710127226199L) {
            System.out.println(l + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return str;
    }

    /**
     * Returns AD_LOG_TAG; read at the start of onAdDismissed.
     */
    public static String getFallbackCodeId(BaiduSplashAdLoader baiduSplashAdLoader) {
        long startTime = System.currentTimeMillis();
        String str = baiduSplashAdLoader.AD_LOG_TAG;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1710127226199L) {
            System.out.println(l + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return str;
    }

    /**
     * The one id accessor that returns positionId rather than AD_LOG_TAG; onAdPresent uses it when
     * assembling its bidding text.
     */
    public static String getRequestCodeId(BaiduSplashAdLoader baiduSplashAdLoader) {
        long startTime = System.currentTimeMillis();
        String str = baiduSplashAdLoader.positionId;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1710127226199L) {
            System.out.println(l + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return str;
    }

    /**
     * Returns the shared adListener. getLoadListener, getCacheListener, getClosedListener,
     * getPresentListener, getDismissListener, getShowListener, getLoadedListener and
     * getClickListener all read that same field, so a null check made through one accessor guards
     * a call made through another.
     */
    public static IAdListener getLoadListener(BaiduSplashAdLoader baiduSplashAdLoader) {
        long startTime = System.currentTimeMillis();
        IAdListener adCallback = baiduSplashAdLoader.adListener;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1710127226199L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adCallback;
    }

    /**
     * Returns AD_LOG_TAG; read when the SDK reports a cached ad.
     */
    public static String getCacheCodeId(BaiduSplashAdLoader baiduSplashAdLoader) {
        long startTime = System.currentTimeMillis();
        String str = baiduSplashAdLoader.AD_LOG_TAG;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1710127226199L) {
            System.out.println(l + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return str;
    }

    /**
     * Serves as the null guard in onAdClick, while the click itself is delivered through
     * getClickListener; both read adListener.
     */
    public static IAdListener getCacheListener(BaiduSplashAdLoader baiduSplashAdLoader) {
        long startTime = System.currentTimeMillis();
        IAdListener adCallback = baiduSplashAdLoader.adListener;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1710127226199L) {
            System.out.println(l + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return adCallback;
    }

    /**
     * Stores the converted bid price through setCurADSourceEcpmPrice; onAdCacheSuccess calls it
     * only in bidding mode.
     */
    public static void reportEcpm(BaiduSplashAdLoader baiduSplashAdLoader, Double d) {
        long startTime = System.currentTimeMillis();
        baiduSplashAdLoader.setCurADSourceEcpmPrice(d);
        long l = System.currentTimeMillis() - startTime;
        if (l > 1710127226199L) {
            System.out.println(l + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Returns AD_LOG_TAG; the only thing onLpClosed reads.
     */
    public static String getLpClosedCodeId(BaiduSplashAdLoader baiduSplashAdLoader) {
        long startTime = System.currentTimeMillis();
        String str = baiduSplashAdLoader.AD_LOG_TAG;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1710127226199L) {
            System.out.println(l + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
        return str;
    }

    /**
     * Delivers onAdClosed from onAdDismissed after getDismissListener has checked the same field
     * for null.
     */
    public static IAdListener getClosedListener(BaiduSplashAdLoader baiduSplashAdLoader) {
        long startTime = System.currentTimeMillis();
        IAdListener adCallback = baiduSplashAdLoader.adListener;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1710127226199L) {
            System.out.println(l + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return adCallback;
    }

    public static String getClickCodeId(BaiduSplashAdLoader baiduSplashAdLoader) {
        long startTime = System.currentTimeMillis();
        String str = baiduSplashAdLoader.AD_LOG_TAG;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1710127226199L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return str;
    }

    /**
     * Null guard for the show notification in onAdPresent.
     */
    public static IAdListener getPresentListener(BaiduSplashAdLoader baiduSplashAdLoader) {
        long startTime = System.currentTimeMillis();
        IAdListener adCallback = baiduSplashAdLoader.adListener;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1710127226199L) {
            System.out.println(l + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return adCallback;
    }

    public static String getFailedCodeId(BaiduSplashAdLoader baiduSplashAdLoader) {
        long startTime = System.currentTimeMillis();
        String str = baiduSplashAdLoader.AD_LOG_TAG;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1710127226199L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return str;
    }

    /**
     * Null guard for the close notification in onAdDismissed.
     */
    public static IAdListener getDismissListener(BaiduSplashAdLoader baiduSplashAdLoader) {
        long startTime = System.currentTimeMillis();
        IAdListener adCallback = baiduSplashAdLoader.adListener;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1710127226199L) {
            System.out.println(l + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return adCallback;
    }

    /**
     * Delivers onAdShowed from onAdPresent.
     */
    public static IAdListener getShowListener(BaiduSplashAdLoader baiduSplashAdLoader) {
        long startTime = System.currentTimeMillis();
        IAdListener adCallback = baiduSplashAdLoader.adListener;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1710127226199L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adCallback;
    }

    /**
     * Returns splashAd as it is at call time; onAdPresent and onAdCacheSuccess read the ECPM level
     * through it.
     */
    public static SplashAd getSplashAd(BaiduSplashAdLoader baiduSplashAdLoader) {
        long startTime = System.currentTimeMillis();
        SplashAd splashAd2 = baiduSplashAdLoader.splashAd;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1710127226199L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return splashAd2;
    }

    /**
     * Calls loadNext on the base loader; onAdFailed invokes it right after the failure has been
     * recorded.
     */
    public static void releaseAd(BaiduSplashAdLoader baiduSplashAdLoader) {
        long startTime = System.currentTimeMillis();
        baiduSplashAdLoader.loadNext();
        long l = System.currentTimeMillis() - startTime;
        if (l > 1710127226199L) {
            System.out.println(l + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Null guard for the load notification in onAdCacheSuccess, which then calls through
     * getLoadListener.
     */
    public static IAdListener getLoadedListener(BaiduSplashAdLoader baiduSplashAdLoader) {
        long startTime = System.currentTimeMillis();
        IAdListener adCallback = baiduSplashAdLoader.adListener;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1710127226199L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adCallback;
    }

    public static String getSlotCode(BaiduSplashAdLoader baiduSplashAdLoader) {
        long startTime = System.currentTimeMillis();
        String str = baiduSplashAdLoader.AD_LOG_TAG;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1710127226199L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return str;
    }

    /**
     * Passes the SDK's failure message unchanged to loadFailStat.
     */
    public static void notifyFailure(BaiduSplashAdLoader baiduSplashAdLoader, String str) {
        long startTime = System.currentTimeMillis();
        baiduSplashAdLoader.loadFailStat(str);
        long l = System.currentTimeMillis() - startTime;
        if (l > 1710127226199L) {
            System.out.println(l + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Delivers onAdClicked from onAdClick.
     */
    public static IAdListener getClickListener(BaiduSplashAdLoader baiduSplashAdLoader) {
        long startTime = System.currentTimeMillis();
        IAdListener adCallback = baiduSplashAdLoader.adListener;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1710127226199L) {
            System.out.println(l + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
        return adCallback;
    }

    /**
     * Shows the loaded splash inside the banner container taken from the worker params, since
     * SplashAd.show draws into that container.
     */
    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Without a container there is nowhere to draw, so the base class is told the show failed
        // with SCENEAD_AD_CONTAINER_ERROR and the method returns before touching splashAd.
        if (this.params.getBannerContainer() == null) {
            onShowFailed(SCENEAD_AD_CONTAINER_ERROR, StringDecoder.decode(""));
            long l = System.currentTimeMillis() - startTime;
            if (l > 1710127226199L) {
                System.out.println(l + "ms)");
            }
            for (int i = 0; i < 10; i++) {
            }
            return;
        }
        // splashAd is used without a null check, so doShow must come after loadAfterInit has
        // created it.
        this.splashAd.show(this.params.getBannerContainer());
        long l = System.currentTimeMillis() - startTime;
        if (l > 1710127226199L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Builds the request, creates the SDK splash object and starts the load; results come back
     * only through the listener defined below.
     */
    @Override
    protected void loadAfterInit() {
        long startTime = System.currentTimeMillis();
        // Request size comes from the current configuration's screen size in dp, e.g. a 411 x 891
        // dp screen asks for width 411 and height 891; three extra key/value pairs are then added
        // to the builder returned by createRequestBuilder.
        RequestParameters.Builder addExtra = createRequestBuilder().setHeight(this.context.getResources().getConfiguration().screenHeightDp).setWidth(this.context.getResources().getConfiguration().screenWidthDp).addExtra(StringDecoder.decode(""), StringDecoder.decode("")).addExtra(StringDecoder.decode(""), StringDecoder.decode("")).addExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        // The SDK receives the application context rather than the loader's context, with
        // positionId as the placement; the new object is stored in splashAd before load() so the
        // callbacks can read it.
        this.splashAd = new SplashAd(this.context.getApplicationContext(), this.positionId, addExtra.build(), new SplashInteractionListener() {
            // Reports nothing; the framework learns of a successful load from onAdCacheSuccess
            // instead.
            @Override
            public void onADLoaded() {
                long startTime = System.currentTimeMillis();
                long l = System.currentTimeMillis() - startTime;
                if (l > 1710127226198L) {
                    System.out.println(l + "ms)");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            // A cache failure is not reported, so neither onAdLoaded nor a failure reaches
            // adListener from here.
            @Override
            public void onAdCacheFailed() {
                long startTime = System.currentTimeMillis();
                long l = System.currentTimeMillis() - startTime;
                if (l > 1710127226198L) {
                    System.out.println(l + "ms)");
                }
                for (int i = 0; i < 10; i++) {
                }
            }

            // Acts as the load-success point. In bidding mode the SDK's ECPM level is converted by
            // convertEcpm and stored before onAdLoaded is sent, so the price is already set when
            // the listener is notified.
            @Override
            public void onAdCacheSuccess() {
                long startTime = System.currentTimeMillis();
                BaiduSplashAdLoader.getCacheCodeId(BaiduSplashAdLoader.this);
                StringDecoder.decode("");
                if (BaiduSplashAdLoader.this.isBiddingMode()) {
                    BaiduSplashAdLoader.reportEcpm(BaiduSplashAdLoader.this, BaiduSplashAdLoader.this.convertEcpm(BaiduSplashAdLoader.getSplashAd(BaiduSplashAdLoader.this).getECPMLevel()));
                }
                if (BaiduSplashAdLoader.getLoadedListener(BaiduSplashAdLoader.this) != null) {
                    BaiduSplashAdLoader.getLoadListener(BaiduSplashAdLoader.this).onAdLoaded();
                }
                long l = System.currentTimeMillis() - startTime;
                if (l > 1710127226198L) {
                    System.out.println(l + "ms)");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            // Forwards a click to adListener.onAdClicked when a listener is set.
            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                BaiduSplashAdLoader.getClickCodeId(BaiduSplashAdLoader.this);
                StringDecoder.decode("");
                if (BaiduSplashAdLoader.getCacheListener(BaiduSplashAdLoader.this) != null) {
                    BaiduSplashAdLoader.getClickListener(BaiduSplashAdLoader.this).onAdClicked();
                }
                long l = System.currentTimeMillis() - startTime;
                if (l > 1710127226198L) {
                    System.out.println(l + "ms)");
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            // Maps the SDK's dismissal to adListener.onAdClosed when a listener is set.
            @Override
            public void onAdDismissed() {
                long startTime = System.currentTimeMillis();
                BaiduSplashAdLoader.getFallbackCodeId(BaiduSplashAdLoader.this);
                StringDecoder.decode("");
                if (BaiduSplashAdLoader.getDismissListener(BaiduSplashAdLoader.this) != null) {
                    BaiduSplashAdLoader.getClosedListener(BaiduSplashAdLoader.this).onAdClosed();
                }
                long l = System.currentTimeMillis() - startTime;
                if (l > 1710127226198L) {
                    System.out.println(l + "ms)");
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            // Failure path: the SDK's message goes to loadFailStat and then loadNext runs, in that
            // order, so the failure is recorded before the loader moves on; adListener is not
            // called directly here.
            @Override
            public void onAdFailed(String str) {
                long startTime = System.currentTimeMillis();
                BaiduSplashAdLoader.getFailedCodeId(BaiduSplashAdLoader.this);
                String str2 = StringDecoder.decode("") + str;
                BaiduSplashAdLoader.notifyFailure(BaiduSplashAdLoader.this, str);
                BaiduSplashAdLoader.releaseAd(BaiduSplashAdLoader.this);
                long l = System.currentTimeMillis() - startTime;
                if (l > 1710127226198L) {
                    System.out.println(l + "ms)");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            // Reports onAdShowed, then confirms the win to the SDK by passing the ad's own ECPM
            // level to biddingSuccess.
            @Override
            public void onAdPresent() {
                long startTime = System.currentTimeMillis();
                BaiduSplashAdLoader.getPrimaryCodeId(BaiduSplashAdLoader.this);
                StringDecoder.decode("");
                if (BaiduSplashAdLoader.getPresentListener(BaiduSplashAdLoader.this) != null) {
                    BaiduSplashAdLoader.getShowListener(BaiduSplashAdLoader.this).onAdShowed();
                }
                // This check guards only the biddingSuccess call; the show notification above runs
                // whether or not splashAd is set.
                if (BaiduSplashAdLoader.getSplashAd(BaiduSplashAdLoader.this) != null) {
                    BaiduSplashAdLoader.getSlotCode(BaiduSplashAdLoader.this);
                    String str3 = StringDecoder.decode("")
                            + BaiduSplashAdLoader.this.getSource().getSourceType()
                            + StringDecoder.decode("")
                            + BaiduSplashAdLoader.getRequestCodeId(BaiduSplashAdLoader.this)
                            + StringDecoder.decode("")
                            + BaiduSplashAdLoader.getSplashAd(BaiduSplashAdLoader.this).getECPMLevel();
                    BaiduSplashAdLoader.getSplashAd(BaiduSplashAdLoader.this).biddingSuccess(BaiduSplashAdLoader.getSplashAd(BaiduSplashAdLoader.this).getECPMLevel());
                }
                long l = System.currentTimeMillis() - startTime;
                if (l > 1710127226198L) {
                    System.out.println(l + "ms)");
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            // A closed landing page only reads the log tag; no listener event is sent.
            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                BaiduSplashAdLoader.getLpClosedCodeId(BaiduSplashAdLoader.this);
                StringDecoder.decode("");
                long l = System.currentTimeMillis() - startTime;
                if (l > 1710127226198L) {
                    System.out.println(l + "ms)");
                }
                for (int i = 0; i < 10; i++) {
                }
            }
        });
        // Starts the request; every outcome comes back through the listener above, not through
        // this call.
        this.splashAd.load();
        long l = System.currentTimeMillis() - startTime;
        if (l > 1710127226199L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns whatever the base class decides; the splash loader adds no cache rule of its own.
     */
    @Override
    public boolean isSupportCache() {
        long startTime = System.currentTimeMillis();
        boolean isCacheReady = super.isSupportCache();
        long l = System.currentTimeMillis() - startTime;
        if (l > 1710127226199L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return isCacheReady;
    }

    /**
     * Called with another loader when this source loses the auction. The base handling runs first;
     * then, if an SDK object exists, the SDK is told why it lost.
     */
    @Override
    public void biddingECPMLoss(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        super.biddingECPMLoss(adLoader);
        if (this.splashAd != null) {
            // The reason text comes from getBiddingFailReason, and the map from buildBiddingParams
            // applied to the loader passed in; biddingFail receives both.
            String codeId = getBiddingFailReason();
            HashMap buildLoaderMap = buildBiddingParams(adLoader);
            String str = StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + this.positionId + StringDecoder.decode("") + codeId + StringDecoder.decode("") + buildLoaderMap.toString();
            this.splashAd.biddingFail(codeId, buildLoaderMap);
        }
        long l = System.currentTimeMillis() - startTime;
        if (l > 1710127226199L) {
            System.out.println(l + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Always returns SPLASH for this loader.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.SPLASH;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1710127226199L) {
            System.out.println(l + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
        return adSourceType;
    }

    // Reads a field nested two levels deep inside the SDK's splash ad object.
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Any failure of either reflective lookup propagates to the caller through the throws
        // clause.
        Object r = ReflectUtils.reflect((Object) ReflectUtils.reflect(this.splashAd).field(StringDecoder.decode("")).get()).field(StringDecoder.decode("")).get();
        long l = System.currentTimeMillis() - startTime;
        if (l > 1710127226199L) {
            System.out.println(l + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return r;
    }

    /**
     * Base cleanup runs first, then the SDK object is destroyed if one was ever created; splashAd
     * keeps its reference afterwards.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        SplashAd splashAd2 = this.splashAd;
        if (splashAd2 != null) {
            splashAd2.destroy();
        }
        long l = System.currentTimeMillis() - startTime;
        if (l > 1710127226199L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
