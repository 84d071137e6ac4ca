/*
 * Adapts a Baidu express interstitial ad to the base loader's lifecycle. loadAfterInit creates the
 * ad for positionId, attaches a listener and starts loading, and doShow later displays it only
 * when the SDK reports it ready. SDK callbacks go through the static helpers at the bottom, which
 * forward to the shared adListener or to base-class methods such as loadNext and loadFailStat.
 * Success reaches adListener only from the video-download callback, after any bidding price has
 * been stored. The no-ad and failure callbacks both record the failure and then move on to the
 * next loader.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

import java.util.HashMap;

public class BaiduInterstitialAdapter extends BaseNativeAdLoader {

    /**
     * Null until loadAfterInit builds it, and each call to loadAfterInit replaces it with a fresh
     * instance, so doShow and biddingECPMLoss act on the latest one and check it for null first.
     */
    public ExpressInterstitialAd expressAd;

    public BaiduInterstitialAdapter(Context context, AdSource AdSlotBean, PositionConfigBean.PositionConfigItem item, IAdListener adListener, AdWorkerParams AdCallback3, String posId) {
        super(context, AdSlotBean, item, adListener, AdCallback3, posId);
    }

    @Override
    protected void doShow(Activity activity) {
        // Both checks are needed: expressAd is null if loading never started, and isReady stays
        // false until the SDK holds the ad. In either case the show fails with code -100 instead
        // of calling show.
        if (expressAd != null && expressAd.isReady()) {
            expressAd.show(activity);
        } else {
            onShowFailed(-100, StringDecoder.decode(""));
        }
    }

    @Override
    protected void loadAfterInit() {
        // The listener and request parameters are attached before load() so they are in place when
        // this request starts.
        expressAd = new ExpressInterstitialAd(context, positionId);
        expressAd.setLoadListener(new ExpressInterstitialListener() {

            @Override
            public void onAdClose() {
                getClosePosId(BaiduInterstitialAdapter.this);
                StringDecoder.decode("");
                // adListener may be null, so the close notice is sent only when one is set. This
                // getter and the one on the next line return the same field.
                if (getCloseListener(BaiduInterstitialAdapter.this) != null) {
                    getClosedListener(BaiduInterstitialAdapter.this).onAdClosed();
                }
            }

            @Override
            public void onAdCacheSuccess() {
                getCacheSuccessPosId(BaiduInterstitialAdapter.this);
                StringDecoder.decode("");
            }

            @Override
            public void onADLoaded() {
                getLoadedPosId(BaiduInterstitialAdapter.this);
                StringDecoder.decode("");
            }

            @Override
            public void onNoAd(int code, String message) {
                getNoAdPosId(BaiduInterstitialAdapter.this);
                StringDecoder.decode("");
                // The code and message are recorded first, and then loadNext hands the request to
                // the next source. onAdFailed follows the same two steps in the same order.
                notifyNoAdFailed(BaiduInterstitialAdapter.this, code, message);
                notifyNoAd(BaiduInterstitialAdapter.this);
            }

            @Override
            public void onADExposed() {
                getExposePosId(BaiduInterstitialAdapter.this);
                StringDecoder.decode("");
                if (getExposeListener(BaiduInterstitialAdapter.this) != null) {
                    getExposeCallback(BaiduInterstitialAdapter.this).onAdShowed();
                }
            }

            @Override
            public void onAdClick() {
                getClickPosId(BaiduInterstitialAdapter.this);
                StringDecoder.decode("");
                if (getListener(BaiduInterstitialAdapter.this) != null) {
                    getClickListener(BaiduInterstitialAdapter.this).onAdClicked();
                }
            }

            //视频加载成功
            @Override
            @Deprecated
            public void onVideoDownloadSuccess() {
                // In bidding mode, the SDK's eCPM level is converted by convertEcpm and stored as
                // the current price through reportEcpm. This happens before the loaded notice, so
                // the price is set before adListener hears of the load.
                if (isBiddingMode()) {
                    double ecpm = convertEcpm(getAd(BaiduInterstitialAdapter.this).getECPMLevel());
                    reportEcpm(BaiduInterstitialAdapter.this, ecpm);
                }
                // This is the only callback that reports a successful load. onADLoaded and
                // onAdCacheSuccess never notify adListener, so the ad counts as loaded only once
                // its video has downloaded.
                if (getLoadListener(BaiduInterstitialAdapter.this) != null) {
                    getVideoSuccessPosId(BaiduInterstitialAdapter.this);
                    StringDecoder.decode("");
                    getLoadedListener(BaiduInterstitialAdapter.this).onAdLoaded();
                }

            }

            @Override
            @Deprecated
            public void onVideoDownloadFailed() {
                getVideoFailPosId(BaiduInterstitialAdapter.this);
                StringDecoder.decode("");
            }

            @Override
            public void onAdFailed(int i, String s) {
                getFailPosId(BaiduInterstitialAdapter.this);
                StringDecoder.decode("");
                notifyAdFailed(BaiduInterstitialAdapter.this, i, s);
                releaseAd(BaiduInterstitialAdapter.this);
            }

            @Override
            public void onLpClosed() {
                getLpClosedPosId(BaiduInterstitialAdapter.this);
                StringDecoder.decode("");
            }

            @Override
            public void onADExposureFailed() {
                // A failed exposure becomes the same -100 show failure that doShow uses when the
                // ad is not ready.
                BaiduInterstitialAdapter.this.onShowFailed(-100, StringDecoder.decode(""));
            }

            @Override
            public void onAdCacheFailed() {
                getCacheFailPosId(BaiduInterstitialAdapter.this);
                StringDecoder.decode("");
            }
        });
        // The request parameters come from the base class's builder and must be set before load()
        // is called.
        expressAd.setRequestParameters(createRequestBuilder().build());
        expressAd.load();
    }

    @Override
    public boolean isSupportCache() {
        return super.isSupportCache();
    }

    @Override
    public void biddingECPMLoss(AdLoader adLoader) {
        // The base class does its own loss handling first. The SDK is then told of the loss only
        // if an ad object exists.
        super.biddingECPMLoss(adLoader);
        if (expressAd != null) {
            // Despite its name, posId holds the bidding failure reason, which is passed as the
            // first argument to biddingFail along with the parameters built from the given
            // adLoader.
            String posId = getBiddingFailReason();
            HashMap params = buildBiddingParams(adLoader);
            String log = StringDecoder.decode("") + getSource().getSourceType() +
                    StringDecoder.decode("") + positionId +
                    StringDecoder.decode("") + posId +
                    StringDecoder.decode("") + params.toString();
            expressAd.biddingFail(posId, params);
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Reads one field of expressAd by reflection, then reads a field of that field's value,
        // and returns the inner value. The field names come from StringDecoder, and any reflection
        // exception propagates to the caller under the declared Throwable.
        ReflectUtils reflector = ReflectUtils.reflect((Object) ReflectUtils.reflect(expressAd)
                .field(StringDecoder.decode(""))
                .get())
                .field(StringDecoder.decode(""));
        return reflector.get();
    }

    /**
     * These static accessors are called from the anonymous listener. Every IAdListener getter here
     * returns the same adListener field, so a null from one means a null from all.
     */
    public static IAdListener getListener(BaiduInterstitialAdapter $this) {
        return $this.adListener;
    }

    public static IAdListener getClickListener(BaiduInterstitialAdapter $this) {
        return $this.adListener;
    }

    /**
     * Abandons this source and passes the request to the next loader through loadNext.
     */
    public static void notifyNoAd(BaiduInterstitialAdapter $this) {
        $this.loadNext();
    }

    public static void notifyNoAdFailed(BaiduInterstitialAdapter $this, int code, String message) {
        $this.loadFailStat(code, message);
    }

    /**
     * Every ...PosId helper returns AD_LOG_TAG, not a position id.
     */
    public static String getLpClosedPosId(BaiduInterstitialAdapter $this) {
        return $this.AD_LOG_TAG;
    }

    public static IAdListener getLoadListener(BaiduInterstitialAdapter $this) {
        return $this.adListener;
    }

    public static ExpressInterstitialAd getAd(BaiduInterstitialAdapter $this) {
        return $this.expressAd;
    }

    public static IAdListener getLoadedListener(BaiduInterstitialAdapter $this) {
        return $this.adListener;
    }

    public static IAdListener getClosedListener(BaiduInterstitialAdapter $this) {
        return $this.adListener;
    }

    public static String getClickPosId(BaiduInterstitialAdapter $this) {
        return $this.AD_LOG_TAG;
    }

    public static IAdListener getExposeListener(BaiduInterstitialAdapter $this) {
        return $this.adListener;
    }

    public static IAdListener getExposeCallback(BaiduInterstitialAdapter $this) {
        return $this.adListener;
    }

    /**
     * Does the same as notifyNoAdFailed: both record the code and message through loadFailStat.
     */
    public static void notifyAdFailed(BaiduInterstitialAdapter $this, int code, String message) {
        $this.loadFailStat(code, message);
    }

    public static String getCacheSuccessPosId(BaiduInterstitialAdapter $this) {
        return $this.AD_LOG_TAG;
    }

    public static String getExposePosId(BaiduInterstitialAdapter $this) {
        return $this.AD_LOG_TAG;
    }

    /**
     * Does the same as notifyNoAd, so after onAdFailed the request also moves on to the next
     * loader.
     */
    public static void releaseAd(BaiduInterstitialAdapter $this) {
        $this.loadNext();
    }

    public static String getVideoSuccessPosId(BaiduInterstitialAdapter $this) {
        return $this.AD_LOG_TAG;
    }

    public static String getClosePosId(BaiduInterstitialAdapter $this) {
        return $this.AD_LOG_TAG;
    }

    public static String getLoadedPosId(BaiduInterstitialAdapter $this) {
        return $this.AD_LOG_TAG;
    }

    public static String getFailPosId(BaiduInterstitialAdapter $this) {
        return $this.AD_LOG_TAG;
    }

    public static String getVideoFailPosId(BaiduInterstitialAdapter $this) {
        return $this.AD_LOG_TAG;
    }

    public static String getNoAdPosId(BaiduInterstitialAdapter $this) {
        return $this.AD_LOG_TAG;
    }

    public static String getCacheFailPosId(BaiduInterstitialAdapter $this) {
        return $this.AD_LOG_TAG;
    }

    public static IAdListener getCloseListener(BaiduInterstitialAdapter $this) {
        return $this.adListener;
    }

    /**
     * The price parameter is a boxed Double, so the double from convertEcpm is autoboxed on the
     * call.
     */
    public static void reportEcpm(BaiduInterstitialAdapter $this, Double ecpm) {
        $this.setCurADSourceEcpmPrice(ecpm);
    }
}
