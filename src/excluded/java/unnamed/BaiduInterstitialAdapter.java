package unnamed;

import com.calvevan.app.StringDecoder;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.global.AdSourceType;

import java.util.HashMap;

public class BaiduInterstitialAdapter extends BaseNativeAdLoader {

    public ExpressInterstitialAd expressAd;

    public BaiduInterstitialAdapter(Context context, AdSlot2 AdSlotBean, PositionConfigBean.PositionConfigItem item, AdListener2 adListener, AdCallback3 AdCallback3, String posId) {
        super(context, AdSlotBean, item, adListener, AdCallback3, posId);
    }

    @Override
    public void show(Activity activity) {
        if (expressAd != null && expressAd.isReady()) {
            expressAd.show(activity);
        } else {
            onAdError(-100, StringDecoder.decode(""));
        }
    }

    @Override
    public void load() {
        expressAd = new ExpressInterstitialAd(context, slotId);
        expressAd.setLoadListener(new ExpressInterstitialListener() {

            @Override
            public void onAdClose() {
                getClosePosId(BaiduInterstitialAdapter.this);
                StringDecoder.decode("");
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
                notifyNoAdFailed(BaiduInterstitialAdapter.this, code, message);
                notifyNoAd(BaiduInterstitialAdapter.this);
            }

            @Override
            public void onADExposed() {
                getExposePosId(BaiduInterstitialAdapter.this);
                StringDecoder.decode("");
                if (getExposeListener(BaiduInterstitialAdapter.this) != null) {
                    getExposeCallback(BaiduInterstitialAdapter.this).onAdExposed();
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
                if (isBiddingAd()) {
                    double ecpm = convertEcpm(getAd(BaiduInterstitialAdapter.this).getECPMLevel());
                    reportEcpm(BaiduInterstitialAdapter.this, ecpm);
                }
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
                BaiduInterstitialAdapter.this.onAdError(-100, StringDecoder.decode(""));
            }

            @Override
            public void onAdCacheFailed() {
                getCacheFailPosId(BaiduInterstitialAdapter.this);
                StringDecoder.decode("");
            }
        });
        expressAd.setRequestParameters(createRequestBuilder().build());
        expressAd.load();
    }

    @Override
    public boolean isReady() {
        return super.isReady();
    }

    @Override
    public void reportBiddingFail(AdLoader adLoader) {
        super.reportBiddingFail(adLoader);
        if (expressAd != null) {
            String posId = getBiddingPosId();
            HashMap params = buildBiddingParams(adLoader);
            String log = StringDecoder.decode("") + getSourceConfig().getSourceType() +
                    StringDecoder.decode("") + slotId +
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
    public Object getAdObject() throws Throwable {
        ReflectUtils reflector = ReflectUtils.reflect((Object) ReflectUtils.reflect(expressAd)
                .field(StringDecoder.decode(""))
                .get())
                .field(StringDecoder.decode(""));
        return reflector.get();
    }

    public static AdListener2 getListener(BaiduInterstitialAdapter $this) {
        return $this.listener;
    }

    public static AdListener2 getClickListener(BaiduInterstitialAdapter $this) {
        return $this.listener;
    }

    public static void notifyNoAd(BaiduInterstitialAdapter $this) {
        $this.destroyAd();
    }

    public static void notifyNoAdFailed(BaiduInterstitialAdapter $this, int code, String message) {
        $this.onAdFail(code, message);
    }

    public static String getLpClosedPosId(BaiduInterstitialAdapter $this) {
        return $this.posId;
    }

    public static AdListener2 getLoadListener(BaiduInterstitialAdapter $this) {
        return $this.listener;
    }

    public static ExpressInterstitialAd getAd(BaiduInterstitialAdapter $this) {
        return $this.expressAd;
    }

    public static AdListener2 getLoadedListener(BaiduInterstitialAdapter $this) {
        return $this.listener;
    }

    public static AdListener2 getClosedListener(BaiduInterstitialAdapter $this) {
        return $this.listener;
    }

    public static String getClickPosId(BaiduInterstitialAdapter $this) {
        return $this.posId;
    }

    public static AdListener2 getExposeListener(BaiduInterstitialAdapter $this) {
        return $this.listener;
    }

    public static AdListener2 getExposeCallback(BaiduInterstitialAdapter $this) {
        return $this.listener;
    }

    public static void notifyAdFailed(BaiduInterstitialAdapter $this, int code, String message) {
        $this.onAdFail(code, message);
    }

    public static String getCacheSuccessPosId(BaiduInterstitialAdapter $this) {
        return $this.posId;
    }

    public static String getExposePosId(BaiduInterstitialAdapter $this) {
        return $this.posId;
    }

    public static void releaseAd(BaiduInterstitialAdapter $this) {
        $this.destroyAd();
    }

    public static String getVideoSuccessPosId(BaiduInterstitialAdapter $this) {
        return $this.posId;
    }

    public static String getClosePosId(BaiduInterstitialAdapter $this) {
        return $this.posId;
    }

    public static String getLoadedPosId(BaiduInterstitialAdapter $this) {
        return $this.posId;
    }

    public static String getFailPosId(BaiduInterstitialAdapter $this) {
        return $this.posId;
    }

    public static String getVideoFailPosId(BaiduInterstitialAdapter $this) {
        return $this.posId;
    }

    public static String getNoAdPosId(BaiduInterstitialAdapter $this) {
        return $this.posId;
    }

    public static String getCacheFailPosId(BaiduInterstitialAdapter $this) {
        return $this.posId;
    }

    public static AdListener2 getCloseListener(BaiduInterstitialAdapter $this) {
        return $this.listener;
    }

    public static void reportEcpm(BaiduInterstitialAdapter $this, Double ecpm) {
        $this.setEcpm(ecpm);
    }
}
