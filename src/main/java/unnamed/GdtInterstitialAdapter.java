/*
 * Wraps the SDK's unified interstitial ad so the ad core can load, bid on, show and destroy it
 * like its other ad sources. onReportEnd needs an Activity. It builds the ad object with a
 * listener, applies the mute setting and starts loading. Its callbacks report price, mark the load
 * result and pass load, show, click, video-finish and close events to adListener. doShow and the
 * win/loss notifications only act once interstitialAD exists, so nothing happens if they are
 * called before onReportEnd. getAdData reaches advertiser JSON by walking private SDK fields with
 * reflection.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 广点通插屏广告适配器
 */
public class GdtInterstitialAdapter extends GdtRewardVideoAdapter {
    /**
     * Stays null until onReportEnd creates it. doShow, applyVideoOption, the bidding notifications
     * and destroy check for null first; getAdData does not.
     */
    public UnifiedInterstitialAD interstitialAD;

    public GdtInterstitialAdapter(final Context context, final AdSource adSource, final PositionConfigBean.PositionConfigItem middleAdBean, final IAdListener listener, final AdWorkerParams adCallback, final String stat) {
        super(context, adSource, middleAdBean, listener, adCallback, stat);
    }

    // 0 keeps the SDK defaults, 1 mutes the video, any other value plays it with sound
    public final void applyVideoOption() {
        // The only caller in this class is onReportEnd, which runs it after building the ad and
        // before loadFullScreenAD, so the option is in place for the load.
        if (interstitialAD != null) {
            int mode = mutedConfig;
            if (mode != 0) {
                boolean muted = mode == 1;
                VideoOption videoOption = new VideoOption.Builder()
                        .setAutoPlayMuted(muted)
                        .setDetailPageMuted(muted)
                        .build();
                interstitialAD.setVideoOption(videoOption);
            }
        }
    }

    @Override
    public void loadBidAd() {
        if (interstitialAD != null) {
            // Tells the SDK this ad won the auction, passing the inherited lossPrice value as the
            // price.
            interstitialAD.sendWinNotification(lossPrice);
        }
    }

    @Override
    public void notifyAdSource(String winnerSource, int winnerPrice) {
        if (interstitialAD != null) {
            String contents = StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + winnerSource + StringDecoder.decode("") + winnerPrice;
            // Reports the loss to the SDK with the winning price, reason code 1 and the winning
            // source's name.
            interstitialAD.sendLossNotification(winnerPrice, 1, winnerSource);
        }
    }

    @Override
    protected void doShow(Activity activity) {
        if (interstitialAD != null) {
            // If onReportEnd never built the ad, nothing is shown and no listener callback fires.
            interstitialAD.showFullScreenAD(activity);
        }
    }

    public boolean canShowAd() {
        return true;
    }

    public boolean canSkip() {
        return true;
    }

    public JSONObject getAdData() throws Throwable {

        // Follows five private fields in a chain. The first is read from the ad object's
        // grandparent class and the last from the fourth object's superclass. A missing field, a
        // null link or a non-JSONObject final value throws, and the error goes out to the caller.
        Object l1 = ReflectUtil.getFieldValue(interstitialAD, interstitialAD.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(""));
        Object l2 = ReflectUtil.getFieldValue(l1, l1.getClass(), StringDecoder.decode(""));
        Object l3 = ReflectUtil.getFieldValue(l2, l2.getClass(), StringDecoder.decode(""));
        Object l4 = ReflectUtil.getFieldValue(l3, l3.getClass(), StringDecoder.decode(""));
        Object l5 = ReflectUtil.getFieldValue(l4, l4.getClass().getSuperclass(), StringDecoder.decode(""));

        return (JSONObject) l5;

    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Any reflection failure from getAdData reaches the caller of this method.
        return getAdData();
    }

    @Override
    public void onReportEnd() {
        Activity activity = getActivity();
        // The SDK ad is constructed with an Activity, so without one the load is abandoned. The
        // next source is tried and the failure is recorded; debug builds also show a toast.
        if (activity == null) {
            String noActivity = StringDecoder.decode("");
            loadNext();
            loadFailStat(noActivity);
            if (AdCoreConfig.isDebug()) {
                Toast.makeText(context, StringDecoder.decode("") + positionId + " " + noActivity, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        UnifiedInterstitialADListener UnifiedInterstitialADListener = new UnifiedInterstitialADListener() {

            @Override
            public void onADReceive() {
                String stat = StringDecoder.decode("");
                // The price, level and extras are handed on before mHasLoadResult is set and
                // before the listener hears onAdLoaded.
                reportPrice(interstitialAD.getECPM(), interstitialAD.getECPMLevel());
                handleExtras(interstitialAD.getExtraInfo());
                mHasLoadResult = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                // The media listener is attached only after an ad arrives. Of its callbacks, only
                // onVideoComplete reaches adListener, as onVideoFinish.
                interstitialAD.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        String stat = StringDecoder.decode("");
                    }

                    @Override
                    public void onVideoLoading() {
                        String stat = StringDecoder.decode("");
                    }

                    @Override
                    public void onVideoStart() {
                        String stat = StringDecoder.decode("");
                    }

                    @Override
                    public void onVideoPause() {
                        String stat = StringDecoder.decode("");
                    }

                    @Override
                    public void onVideoComplete() {
                        String stat = StringDecoder.decode("");
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        String stat = StringDecoder.decode("") + (adError != null ? StringDecoder.decode("") + adError.getErrorMsg() + StringDecoder.decode("") + adError.getErrorCode() : "");
                    }

                    @Override
                    public void onVideoPageOpen() {
                        String stat = StringDecoder.decode("");
                    }

                    @Override
                    public void onVideoPageClose() {
                        String stat = StringDecoder.decode("");
                    }

                    @Override
                    public void onVideoReady(long l) {
                        String msg = StringDecoder.decode("") + l;
                    }

                });
            }

            /**
             * 广告加载失败
             */
            @Override
            public void onNoAD(AdError adError) {
                // Failure path: the template is filled, the next source is tried, and then the
                // failure is recorded with the error code followed by the message.
                fillTemplate("", 0, 3);
                String errorMsg = StringDecoder.decode("") + adError.getErrorMsg();
                loadNext();
                loadFailStat(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
            }

            @Override
            public void onADOpened() {
                String stat = StringDecoder.decode("");
            }

            /**
             * 插屏广告曝光时的回调
             */
            @Override
            public void onADExposure() {
                String stat = StringDecoder.decode("");
                if (adListener != null) {
                    // Exposure, not onADOpened, is what the ad core treats as the ad having been
                    // shown.
                    adListener.onAdShowed();
                }
            }

            /**
             * 插屏广告被点击时的回调
             */
            @Override
            public void onADClicked() {
                String stat = StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            /**
             * 插屏广告关闭时的回调
             */
            @Override
            public void onADClosed() {
                String stat = StringDecoder.decode("");
                if (adListener != null) {
                    // Closing an interstitial also signals reward finish before close, so
                    // listeners that wait for a reward callback still complete.
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }

            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onRenderFail() {

            }

            @Override
            public void onVideoCached() {
                String stat = StringDecoder.decode("");
            }

        };
        Activity adActivity = getActivity();
        // A null or empty sourceId uses the plain constructor. Otherwise the five-argument form
        // passes null and the sourceId.
        if (TextUtils.isEmpty(sourceId)) {
            interstitialAD = new UnifiedInterstitialAD(adActivity, positionId, UnifiedInterstitialADListener);
        } else {
            interstitialAD = new UnifiedInterstitialAD(adActivity, positionId, UnifiedInterstitialADListener, null, sourceId);
        }
        applyVideoOption();

        // Loading starts only after the listener and video options are attached. Results then
        // arrive through onADReceive or onNoAD.
        interstitialAD.loadFullScreenAD();

    }

    @Override
    public void destroy() {
        // The parent is cleaned up first and then the SDK ad is destroyed. The field keeps its
        // reference, so later calls still pass the null checks.
        super.destroy();
        if (interstitialAD != null) {
            interstitialAD.destroy();
        }
    }

}
