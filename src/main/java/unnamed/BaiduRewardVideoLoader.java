/*
 * Loads and shows a Baidu reward video ad within the ad core's loader framework, and turns the
 * SDK's callbacks into events on the loader's IAdListener. loadAfterInit builds a RewardVideoAd
 * with an anonymous callback object, configures it and starts the load; doShow later plays the
 * loaded video. The callbacks reach loader state only through the static helpers, which read
 * AD_LOG_TAG, positionId, adListener or rewardVideoAd, or forward to loadFailStat, loadNext and
 * setCurADSourceEcpmPrice. Bidding results go back to the SDK: a win through biddingSuccess when
 * the ad shows, and a loss through biddingFail in biddingECPMLoss. The rewardVideoAd field is the
 * state these paths share, and it stays null until loadAfterInit has run.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * A BaseNativeAdLoader whose ad source type is REWARD_VIDEO; the superclass drives the lifecycle
 * and calls loadAfterInit, doShow and biddingECPMLoss.
 */
public class BaiduRewardVideoLoader extends BaseNativeAdLoader {

    /**
     * The SDK ad object, created in loadAfterInit and then reused by doShow, biddingECPMLoss,
     * getAdvertisersInformation and the callbacks. It is null before the first load, so any code
     * that may run earlier must check it, as biddingECPMLoss does.
     */
    public RewardVideoAd rewardVideoAd;

    /**
     * Hands every argument unchanged to BaseNativeAdLoader and creates no ad; the SDK object is
     * only built when loadAfterInit runs.
     */
    public BaiduRewardVideoLoader(Context context,
                           AdSource adSlot, PositionConfigBean.PositionConfigItem PositionConfigItem,
                           IAdListener adListener, AdWorkerParams adCallback, String slotId) {
        super(context, adSlot, PositionConfigItem, adListener, adCallback, slotId);
    }

    /**
     * Returns the loader's AD_LOG_TAG; onAdClose calls it and ignores the value. Like the other
     * static helpers, it takes the loader as an explicit argument so the anonymous callback class
     * can reach instance fields through BaiduRewardVideoLoader.this.
     */
    public static String getAdCode(BaiduRewardVideoLoader loader) {
        long start = System.currentTimeMillis();
        String tag = loader.AD_LOG_TAG;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710127226208L) {
            System.out.println(elapsed + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
        return tag;
    }

    /**
     * Returns AD_LOG_TAG; onAdShow calls it only after confirming rewardVideoAd is non-null, and
     * ignores the value.
     */
    public static String getPlacementCode(BaiduRewardVideoLoader loader) {
        long start = System.currentTimeMillis();
        String tag = loader.AD_LOG_TAG;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710127226208L) {
            System.out.println(elapsed + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return tag;
    }

    /**
     * Returns the loader's adListener, which may be null. onAdLoaded null-checks through
     * getLoadListener and then calls through this helper; both read the same field, so the check
     * does cover the call.
     */
    public static IAdListener getAdListener(BaiduRewardVideoLoader loader) {
        long start = System.currentTimeMillis();
        IAdListener listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710127226208L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return listener;
    }

    /**
     * Returns AD_LOG_TAG; it is called at the start of onAdSkip and the value is ignored.
     */
    public static String getSkipCode(BaiduRewardVideoLoader loader) {
        long start = System.currentTimeMillis();
        String tag = loader.AD_LOG_TAG;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710127226208L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return tag;
    }

    /**
     * Passes the SDK failure text straight to loadFailStat; onAdFailed calls it before
     * notifyLoadFailure, so the failure is recorded before the next source is tried.
     */
    public static void setErrorMessage(BaiduRewardVideoLoader loader, String message) {
        long start = System.currentTimeMillis();
        loader.loadFailStat(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710127226208L) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Returns AD_LOG_TAG for the onAdFailed path; the value is ignored.
     */
    public static String getCodeOnFail(BaiduRewardVideoLoader loader) {
        long start = System.currentTimeMillis();
        String tag = loader.AD_LOG_TAG;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710127226208L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return tag;
    }

    /**
     * Stores the bid price as the current source's ECPM through setCurADSourceEcpmPrice.
     * onAdLoaded calls it only in bidding mode and passes the value produced by convertEcpm, not
     * the SDK's raw ECPM level.
     */
    public static void setEcpm(BaiduRewardVideoLoader loader, Double ecpm) {
        long start = System.currentTimeMillis();
        loader.setCurADSourceEcpmPrice(ecpm);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710127226208L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns AD_LOG_TAG when playback completes; the value is ignored.
     */
    public static String getCodeOnComplete(BaiduRewardVideoLoader loader) {
        long start = System.currentTimeMillis();
        String tag = loader.AD_LOG_TAG;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710127226208L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return tag;
    }

    /**
     * Same forwarding to loadFailStat as setErrorMessage, but on the video download failure path;
     * the message passed in comes from StringDecoder rather than from the SDK.
     */
    public static void recordErrorMessage(BaiduRewardVideoLoader loader, String message) {
        long start = System.currentTimeMillis();
        loader.loadFailStat(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710127226208L) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Returns adListener; playCompletion calls onVideoFinish through it after
     * getCompletionListener has checked that the same field is non-null.
     */
    public static IAdListener getCompleteListener(BaiduRewardVideoLoader loader) {
        long start = System.currentTimeMillis();
        IAdListener listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710127226208L) {
            System.out.println(elapsed + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
        return listener;
    }

    /**
     * Returns rewardVideoAd, which is null until loadAfterInit has assigned it; onAdShow checks it
     * before reading the ECPM level.
     */
    public static RewardVideoAd getRewardVideoAd(BaiduRewardVideoLoader loader) {
        long start = System.currentTimeMillis();
        RewardVideoAd ad = loader.rewardVideoAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710127226208L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return ad;
    }

    /**
     * Returns the loader's positionId, which is the same id loadAfterInit passes to the
     * RewardVideoAd constructor.
     */
    public static String getSlotId(BaiduRewardVideoLoader loader) {
        long start = System.currentTimeMillis();
        String id = loader.positionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710127226208L) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return id;
    }

    /**
     * Returns AD_LOG_TAG on the verified-reward branch of onRewardVerify; the value is ignored.
     */
    public static String getCodeOnReward(BaiduRewardVideoLoader loader) {
        long start = System.currentTimeMillis();
        String tag = loader.AD_LOG_TAG;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710127226208L) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return tag;
    }

    /**
     * Returns adListener; onRewardVerify calls onStimulateSuccess through it only when verify is
     * true and the listener was found non-null.
     */
    public static IAdListener getRewardListener(BaiduRewardVideoLoader loader) {
        long start = System.currentTimeMillis();
        IAdListener listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710127226208L) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return listener;
    }

    /**
     * Returns adListener and serves as the null check in onAdLoaded before onAdLoaded is sent
     * through getAdListener.
     */
    public static IAdListener getLoadListener(BaiduRewardVideoLoader loader) {
        long start = System.currentTimeMillis();
        IAdListener listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710127226208L) {
            System.out.println(elapsed + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
        return listener;
    }

    /**
     * Returns AD_LOG_TAG when the video file has finished downloading; the value is ignored.
     */
    public static String getCodeOnDownload(BaiduRewardVideoLoader loader) {
        long start = System.currentTimeMillis();
        String tag = loader.AD_LOG_TAG;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710127226208L) {
            System.out.println(elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return tag;
    }

    /**
     * Returns AD_LOG_TAG at the start of onVideoDownloadFailed; the value is ignored.
     */
    public static String getCodeOnDownloadFail(BaiduRewardVideoLoader loader) {
        long start = System.currentTimeMillis();
        String tag = loader.AD_LOG_TAG;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710127226208L) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return tag;
    }

    /**
     * Returns adListener and serves as the null check in onAdClick.
     */
    public static IAdListener getClickListener(BaiduRewardVideoLoader loader) {
        long start = System.currentTimeMillis();
        IAdListener listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710127226208L) {
            System.out.println(elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return listener;
    }

    /**
     * Returns adListener and guards the close path in onAdClose, where both onRewardFinish and
     * onAdClosed are sent only if this is non-null.
     */
    public static IAdListener getDownloadListener(BaiduRewardVideoLoader loader) {
        long start = System.currentTimeMillis();
        IAdListener listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710127226208L) {
            System.out.println(elapsed + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return listener;
    }

    /**
     * Returns AD_LOG_TAG at the start of onAdShow; the value is ignored.
     */
    public static String getCodeOnShow(BaiduRewardVideoLoader loader) {
        long start = System.currentTimeMillis();
        String tag = loader.AD_LOG_TAG;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710127226208L) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return tag;
    }

    /**
     * Returns adListener for the unverified-reward branch; the caller casts it to IAdListener2, so
     * a listener without that interface throws ClassCastException there.
     */
    public static IAdListener getVerifyListener(BaiduRewardVideoLoader loader) {
        long start = System.currentTimeMillis();
        IAdListener listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710127226208L) {
            System.out.println(elapsed + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
        return listener;
    }

    /**
     * Returns adListener; onAdClick sends onAdClicked through it once getClickListener has seen a
     * non-null value.
     */
    public static IAdListener getClickListenerHandle(BaiduRewardVideoLoader loader) {
        long start = System.currentTimeMillis();
        IAdListener listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710127226208L) {
            System.out.println(elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return listener;
    }

    /**
     * Moves on to the next ad source by calling loadNext; onAdFailed calls it last, after the
     * failure has been recorded.
     */
    public static void notifyLoadFailure(BaiduRewardVideoLoader loader) {
        long start = System.currentTimeMillis();
        loader.loadNext();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710127226208L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns adListener; onRewardFinish is sent through it when the ad is closed.
     */
    public static IAdListener getCloseListener(BaiduRewardVideoLoader loader) {
        long start = System.currentTimeMillis();
        IAdListener listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710127226208L) {
            System.out.println(elapsed + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return listener;
    }

    /**
     * Returns adListener and is the single null check in onRewardVerify that covers both the
     * success and the fail branch.
     */
    public static IAdListener getSkipListener(BaiduRewardVideoLoader loader) {
        long start = System.currentTimeMillis();
        IAdListener listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710127226208L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return listener;
    }

    /**
     * Returns AD_LOG_TAG at the start of onAdClick; the value is ignored.
     */
    public static String getCodeOnClick(BaiduRewardVideoLoader loader) {
        long start = System.currentTimeMillis();
        String tag = loader.AD_LOG_TAG;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710127226208L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return tag;
    }

    /**
     * Returns adListener and serves as the null check in playCompletion.
     */
    public static IAdListener getCompletionListener(BaiduRewardVideoLoader loader) {
        long start = System.currentTimeMillis();
        IAdListener listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710127226208L) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return listener;
    }

    /**
     * Returns adListener and serves as the null check in onAdSkip.
     */
    public static IAdListener getVideoSkipListener(BaiduRewardVideoLoader loader) {
        long start = System.currentTimeMillis();
        IAdListener listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710127226208L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return listener;
    }

    /**
     * Returns adListener; onAdShow sends onAdShowed through it after getShowListener has seen a
     * non-null value.
     */
    public static IAdListener getVideoCloseListener(BaiduRewardVideoLoader loader) {
        long start = System.currentTimeMillis();
        IAdListener listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710127226208L) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return listener;
    }

    /**
     * Returns AD_LOG_TAG at the start of onRewardVerify; the value is ignored.
     */
    public static String getCodeOnVerify(BaiduRewardVideoLoader loader) {
        long start = System.currentTimeMillis();
        String tag = loader.AD_LOG_TAG;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710127226208L) {
            System.out.println(elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return tag;
    }

    /**
     * Returns AD_LOG_TAG at the start of onAdLoaded; the value is ignored.
     */
    public static String getCodeOnLoaded(BaiduRewardVideoLoader loader) {
        long start = System.currentTimeMillis();
        String tag = loader.AD_LOG_TAG;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710127226208L) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return tag;
    }

    /**
     * Returns adListener; onAdClose sends onAdClosed through it, right after onRewardFinish.
     */
    public static IAdListener getLoadedListener(BaiduRewardVideoLoader loader) {
        long start = System.currentTimeMillis();
        IAdListener listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710127226208L) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return listener;
    }

    /**
     * Returns adListener and serves as the null check in onAdShow.
     */
    public static IAdListener getShowListener(BaiduRewardVideoLoader loader) {
        long start = System.currentTimeMillis();
        IAdListener listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710127226208L) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return listener;
    }

    /**
     * Returns adListener; onAdSkip sends onSkippedVideo through it.
     */
    public static IAdListener getSkipVideoListener(BaiduRewardVideoLoader loader) {
        long start = System.currentTimeMillis();
        IAdListener listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710127226208L) {
            System.out.println(elapsed + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return listener;
    }

    /**
     * Calls loadNext after a failed video download, with the same effect as notifyLoadFailure but
     * on the download-failure path.
     */
    public static void notifyDownloadFailure(BaiduRewardVideoLoader loader) {
        long start = System.currentTimeMillis();
        loader.loadNext();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710127226208L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Identifies this loader to the ad core as a reward video source; the value is a fixed
     * constant.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710127226208L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return type;
    }

    @Override
    protected void loadAfterInit() {
        long start = System.currentTimeMillis();
        // The callback object only forwards SDK events to the loader helpers and the IAdListener.
        // The final false argument is passed to the SDK constructor as given.
        rewardVideoAd = new RewardVideoAd(context, positionId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onVideoDownloadSuccess() {
                long start = System.currentTimeMillis();
                BaiduRewardVideoLoader.getCodeOnDownload(BaiduRewardVideoLoader.this);
                StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710127226208L) {
                    System.out.println(elapsed + "ms)");
                }
                for (int i = 0; i < 10; i++) {
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long start = System.currentTimeMillis();
                BaiduRewardVideoLoader.getCodeOnDownloadFail(BaiduRewardVideoLoader.this);
                StringDecoder.decode("");
                BaiduRewardVideoLoader.recordErrorMessage(BaiduRewardVideoLoader.this, StringDecoder.decode(""));
                BaiduRewardVideoLoader.notifyDownloadFailure(BaiduRewardVideoLoader.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710127226208L) {
                    System.out.println(elapsed + "ms)");
                }
                if (Build.VERSION.SDK_INT > System.currentTimeMillis()) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onAdShow() {
                long start = System.currentTimeMillis();
                BaiduRewardVideoLoader.getCodeOnShow(BaiduRewardVideoLoader.this);
                StringDecoder.decode("");
                if (BaiduRewardVideoLoader.getShowListener(BaiduRewardVideoLoader.this) != null) {
                    BaiduRewardVideoLoader.getVideoCloseListener(BaiduRewardVideoLoader.this).onAdShowed();
                }
                // The null check protects the getECPMLevel calls that follow.
                if (BaiduRewardVideoLoader.getRewardVideoAd(BaiduRewardVideoLoader.this) != null) {
                    BaiduRewardVideoLoader.getPlacementCode(BaiduRewardVideoLoader.this);
                    String showMessage = StringDecoder.decode("") + BaiduRewardVideoLoader.this.getSource().getSourceType() + StringDecoder.decode("") + BaiduRewardVideoLoader.getSlotId(BaiduRewardVideoLoader.this) + StringDecoder.decode("") + BaiduRewardVideoLoader.getRewardVideoAd(BaiduRewardVideoLoader.this).getECPMLevel();
                    // Reports the win using the ad's own ECPM level as the price.
                    BaiduRewardVideoLoader.getRewardVideoAd(BaiduRewardVideoLoader.this).biddingSuccess(BaiduRewardVideoLoader.getRewardVideoAd(BaiduRewardVideoLoader.this).getECPMLevel());
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710127226208L) {
                    System.out.println(elapsed + "ms)");
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onAdClick() {
                long start = System.currentTimeMillis();
                BaiduRewardVideoLoader.getCodeOnClick(BaiduRewardVideoLoader.this);
                StringDecoder.decode("");
                if (BaiduRewardVideoLoader.getClickListener(BaiduRewardVideoLoader.this) != null) {
                    BaiduRewardVideoLoader.getClickListenerHandle(BaiduRewardVideoLoader.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710127226208L) {
                    System.out.println(elapsed + "ms)");
                }
                for (int i = 0; i < 10; i++) {
                }
            }

            @Override
            public void playCompletion() {
                long start = System.currentTimeMillis();
                BaiduRewardVideoLoader.getCodeOnComplete(BaiduRewardVideoLoader.this);
                StringDecoder.decode("");
                if (BaiduRewardVideoLoader.getCompletionListener(BaiduRewardVideoLoader.this) != null) {
                    BaiduRewardVideoLoader.getCompleteListener(BaiduRewardVideoLoader.this).onVideoFinish();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710127226208L) {
                    System.out.println(elapsed + "ms)");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onAdClose(float v) {
                long start = System.currentTimeMillis();
                BaiduRewardVideoLoader.getAdCode(BaiduRewardVideoLoader.this);
                StringDecoder.decode("");
                if (BaiduRewardVideoLoader.getDownloadListener(BaiduRewardVideoLoader.this) != null) {
                    BaiduRewardVideoLoader.getCloseListener(BaiduRewardVideoLoader.this).onRewardFinish();
                    BaiduRewardVideoLoader.getLoadedListener(BaiduRewardVideoLoader.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710127226208L) {
                    System.out.println(elapsed + "ms)");
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onRewardVerify(boolean verify) {
                // 激励视频播放完毕，验证是否有效发放奖励的回调，参数verify为true时有效。
                long start = System.currentTimeMillis();
                BaiduRewardVideoLoader.getCodeOnVerify(BaiduRewardVideoLoader.this);
                String verifyMessage = StringDecoder.decode("") + verify;

                if (BaiduRewardVideoLoader.getSkipListener(BaiduRewardVideoLoader.this) != null) {
                    if (verify) {
                        BaiduRewardVideoLoader.getCodeOnReward(BaiduRewardVideoLoader.this);
                        StringDecoder.decode("");
                        BaiduRewardVideoLoader.getRewardListener(BaiduRewardVideoLoader.this).onStimulateSuccess();
                    } else {
                        // reward not verified: report it as an ad error
                        ((IAdListener2) BaiduRewardVideoLoader.getVerifyListener(BaiduRewardVideoLoader.this)).onStimulateFail(new ErrorInfo(-500, StringDecoder.decode("")));
                    }
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710127226208L) {
                    System.out.println(elapsed + "ms)");
                }
                for (int i = 0; i < 10; i++) {
                }
            }

            @Override
            public void onAdFailed(String s) {
                long start = System.currentTimeMillis();
                BaiduRewardVideoLoader.getCodeOnFail(BaiduRewardVideoLoader.this);
                String failMessage = StringDecoder.decode("") + s;
                BaiduRewardVideoLoader.setErrorMessage(BaiduRewardVideoLoader.this, s);
                BaiduRewardVideoLoader.notifyLoadFailure(BaiduRewardVideoLoader.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710127226208L) {
                    System.out.println(elapsed + "ms)");
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }

            }

            @Override
            public void onAdLoaded() {
                long start = System.currentTimeMillis();
                BaiduRewardVideoLoader.getCodeOnLoaded(BaiduRewardVideoLoader.this);
                StringDecoder.decode("");
                if (BaiduRewardVideoLoader.this.isBiddingMode()) {
                    // The getECPMLevel call relies on rewardVideoAd, which was assigned in
                    // loadAfterInit before load() was called.
                    double ecpmLevel = BaiduRewardVideoLoader.this.convertEcpm(BaiduRewardVideoLoader.getRewardVideoAd(BaiduRewardVideoLoader.this).getECPMLevel());
                    BaiduRewardVideoLoader.setEcpm(BaiduRewardVideoLoader.this, ecpmLevel);
                }
                // Outside bidding mode no price is stored and only onAdLoaded is sent.
                if (BaiduRewardVideoLoader.getLoadListener(BaiduRewardVideoLoader.this) != null) {
                    BaiduRewardVideoLoader.getAdListener(BaiduRewardVideoLoader.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710127226208L) {
                    System.out.println(elapsed + "ms)");
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onAdSkip(float v) {
                long start = System.currentTimeMillis();
                BaiduRewardVideoLoader.getSkipCode(BaiduRewardVideoLoader.this);
                StringDecoder.decode("");
                if (BaiduRewardVideoLoader.getVideoSkipListener(BaiduRewardVideoLoader.this) != null) {
                    BaiduRewardVideoLoader.getSkipVideoListener(BaiduRewardVideoLoader.this).onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710127226208L) {
                    System.out.println(elapsed + "ms)");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

        }, false);

        // 需要传入AppSid字段
        rewardVideoAd.setAppSid(AdCoreConfig.getCoreConfig().getBaiduAppId());
        /*
         * 设置用户主动下载应用的对话框弹出形式。
         */
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        // 应用下载类广告，进行安全监测时，传入的用户id
        rewardVideoAd.setUserId(makeRewardCallbackUserid());
        // 可以设置扩展参数 (可选)
        rewardVideoAd.setExtraInfo(makeRewardCallbackExtraData(true));
        // The request parameters come from the inherited createRequestBuilder and are built fresh
        // on every load.
        rewardVideoAd.setRequestParameters(createRequestBuilder().build());
        // call load method to load ad
        rewardVideoAd.load();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710127226208L) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Returns true in every case, without looking at rewardVideoAd.
     */
    public boolean isAdReady() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710127226208L) {
            System.out.println(elapsed + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }

        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        long start = System.currentTimeMillis();
        rewardVideoAd.show();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710127226208L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public boolean isSupportCache() {
        long start = System.currentTimeMillis();
        boolean result = super.isSupportCache();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710127226208L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    @Override
    public void biddingECPMLoss(AdLoader loader) {
        long start = System.currentTimeMillis();
        super.biddingECPMLoss(loader);
        if (rewardVideoAd != null) {
            String bidInfo = getBiddingFailReason();
            HashMap lossMap = buildBiddingParams(loader);
            // lossMap.toString() is called on the map from buildBiddingParams, so that method must
            // not return null.
            String lossMessage = StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + bidInfo + StringDecoder.decode("") + lossMap.toString();
            rewardVideoAd.biddingFail(bidInfo, lossMap);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710127226208L) {
            System.out.println(elapsed + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long start = System.currentTimeMillis();
        Object innerAd = ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode("")).get()).field(StringDecoder.decode("")).get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710127226208L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return innerAd;
    }
}
