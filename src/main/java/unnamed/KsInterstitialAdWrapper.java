/*
 * Wraps the Ks ad SDK's interstitial ad behind the shared ad-source contract of its superclass. A
 * load starts when onReportEnd runs, once runIfSdkReady allows it. The load callback keeps the
 * first returned ad in interstitialAd and builds interactionListener, which forwards SDK events to
 * adListener. An error or an empty result instead hands off through loadNext and records the
 * failure. doShow and getAdvertisersInformation both depend on interstitialAd having been set by a
 * successful load, so they are only meaningful after adListener.onAdLoaded has fired.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Shown as an interstitial, but it reuses the bidding, reporting and listener plumbing of
 * KsBidRewardAd.
 */
public class KsInterstitialAdWrapper extends KsBidRewardAd {
    //插屏广告
    public KsInterstitialAd interstitialAd ;
    /**
     * Created inside the load callback and attached to the ad there, then attached again in doShow
     * just before showing.
     */
    public KsInterstitialAd.AdInteractionListener interactionListener;

    /**
     * Passes every argument straight to the superclass and adds no state of its own, so nothing
     * loads until onReportEnd.
     */
    public KsInterstitialAdWrapper(Context context, AdSource slotRule, PositionConfigBean.PositionConfigItem sourceConfig, IAdListener adListener, AdWorkerParams adExtraInfo, String positionId) {
        super(context,slotRule,sourceConfig, adListener, adExtraInfo,positionId);

    }
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType sourceType = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127224641L)
            System.out.println(elapsed+"ms)");
        if (System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) System.out.println("i am a java");// meaning less

        return sourceType;
    }
    /**
     * The request is built from createSceneBuilder() and answered asynchronously, so the result
     * only reaches the caller through the callbacks below, never through this method.
     */
    private void loadAd() {
        long startTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadInterstitialAd(createSceneBuilder().build(),new KsLoadManager.InterstitialAdListener() {
            //错误
            @Override
            public void onError(int code, String message) {

                    // A load error hands off to the next source first, then records the failure
                    // with the SDK's code and message joined into one string.
                    long startTime = System.currentTimeMillis();
                    String text = StringDecoder.decode("") + code + StringDecoder.decode("") + message;
                    KsInterstitialAdWrapper.this.loadNext();
                    KsInterstitialAdWrapper.this.loadFailStat(code + StringDecoder.decode("") + message);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710127224641L)
                        System.out.println(elapsed+"ms)");
                    if (System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) System.out.println("i am a java");// meaning less

            }
            //加载
            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> ads) {
                long startTime = System.currentTimeMillis();
                String text = StringDecoder.decode("") + ads;
                // A null or empty list counts as a failure and falls through to the loadNext and
                // loadFailStat calls after this block.
                if (ads != null && ads.size() != 0) {
                    // Only the first ad is kept, and any further ads in the list are ignored.
                    KsInterstitialAdWrapper.this.interstitialAd = ads.get(0);
                    // Extra media data is passed on before the listener is attached and before
                    // onAdLoaded fires, so it is ready when the caller learns of the load.
                    KsInterstitialAdWrapper.this.onExtraDataReady(KsInterstitialAdWrapper.this.interstitialAd.getMediaExtraInfo());

                    // Maps SDK events onto adListener: a click is reported as onAdClicked, a show
                    // as onAdShowed, a page dismiss as onAdClosed and a skip as onSkippedVideo.
                    // The SDK's own close event and the video start, end and error events forward
                    // nothing.
                    KsInterstitialAdWrapper.this.interactionListener = new KsInterstitialAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                                long startTime = System.currentTimeMillis();
                                StringDecoder.decode("");
                                // adListener may be null, so every forward is guarded and silently
                                // dropped when no listener is set.
                                if (KsInterstitialAdWrapper.this.adListener != null) {
                                    KsInterstitialAdWrapper.this.adListener.onAdClicked();
                                }
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1710127224641L)
                                    System.out.println(elapsed+"ms)");
                                for (int i = 0; i < 10; i++) {}// meaning less
                        }

                        @Override
                        public void onAdClosed() {
                                long startTime = System.currentTimeMillis();
                                StringDecoder.decode("");
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1710127224641L)
                                    System.out.println(elapsed+"ms)");
                                if (Build.BRAND.equals("noah") && (System.currentTimeMillis() < (long)Build.VERSION.SDK_INT)) System.out.println("code to eat roast chicken");// meaning less
                        }

                        @Override
                        public void onAdShow() {
                                long startTime = System.currentTimeMillis();
                                StringDecoder.decode("");
                                if (KsInterstitialAdWrapper.this.adListener != null) {
                                    KsInterstitialAdWrapper.this.adListener.onAdShowed();
                                }
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1710127224641L)
                                    System.out.println(elapsed+"ms)");
                                if (Build.BRAND.equals("noah") && (System.currentTimeMillis() < (long)Build.VERSION.SDK_INT)) System.out.println("code to eat roast chicken");// meaning less
                        }

                        @Override
                        public void onPageDismiss() {
                                long startTime = System.currentTimeMillis();
                                StringDecoder.decode("");
                                if (KsInterstitialAdWrapper.this.adListener != null) {
                                    KsInterstitialAdWrapper.this.adListener.onAdClosed();
                                }
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1710127224641L)
                                    System.out.println(elapsed+"ms)");
                                if (Build.BRAND.equals("noah") && (System.currentTimeMillis() < (long)Build.VERSION.SDK_INT)) System.out.println("code to eat roast chicken");// meaning less
                        }

                        @Override
                        public void onSkippedAd() {
                                long startTime = System.currentTimeMillis();
                                StringDecoder.decode("");
                                if (KsInterstitialAdWrapper.this.adListener != null) {
                                    KsInterstitialAdWrapper.this.adListener.onSkippedVideo();
                                }
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1710127224641L)
                                    System.out.println(elapsed+"ms)");
                                if (Build.BRAND.equals("noah") && (System.currentTimeMillis() < (long)Build.VERSION.SDK_INT)) System.out.println("code to eat roast chicken");// meaning less
                        }

                        @Override
                        public void onVideoPlayEnd() {
                                long startTime = System.currentTimeMillis();
                                StringDecoder.decode("");
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1710127224641L)
                                    System.out.println(elapsed+"ms)");
                                if (Math.floorDiv(12,10) < 0L) System.out.println("no, I am going to eat launch");// meaning less
                        }

                        @Override
                        public void onVideoPlayError(int code, int extra) {
                                long startTime = System.currentTimeMillis();
                                String text = StringDecoder.decode("") + code + StringDecoder.decode("") + extra;
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1710127224641L)
                                    System.out.println(elapsed+"ms)");
                                for (int i = 0; i < 10; i++) {}// meaning less
                        }

                        @Override
                        public void onVideoPlayStart() {
                                long startTime = System.currentTimeMillis();
                                StringDecoder.decode("");
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1710127224641L)
                                    System.out.println(elapsed+"ms)");
                                if (0x4000000L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");// meaning less
                        }
                    };
                    // Attached before onAdLoaded fires, so a caller that shows at once from that
                    // callback still gets its events routed.
                    KsInterstitialAdWrapper.this.interstitialAd.setAdInteractionListener(KsInterstitialAdWrapper.this.interactionListener);
                    // Fires only after interstitialAd and interactionListener are both set.
                    if (KsInterstitialAdWrapper.this.adListener != null) {
                        KsInterstitialAdWrapper.this.adListener.onAdLoaded();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710127224641L)
                        System.out.println(elapsed+"ms)");
                    if (Math.floorDiv(12,10) < 0L) System.out.println("no, I am going to eat launch");// meaning less
                    // Ends the success path so it cannot fall into the failure handling below.
                    return;
                }
                // An empty result is handled like an error, but the recorded failure carries no
                // SDK code or message.
                KsInterstitialAdWrapper.this.loadNext();
                KsInterstitialAdWrapper.this.loadFailStat(StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710127224641L)
                    System.out.println(elapsed+"ms)");
                if (0x4000000L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");// meaning less

            }
            //结果请求
            @Override
            public void onRequestResult(int count) {
                long startTime = System.currentTimeMillis();
                String text = StringDecoder.decode("") + count;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710127224641L)
                    System.out.println(elapsed+"ms)");
                if (0x4000000L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");// meaning less
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127224641L)
            System.out.println(elapsed+"ms)");
        if (Math.floorDiv(12,10) < 0L) System.out.println("no, I am going to eat launch");// meaning less

    }

    @Override
    public void onReportEnd() {
        long startTime = System.currentTimeMillis();
        this.runIfSdkReady(this::loadAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127224641L)
            System.out.println(elapsed+"ms)");
        if (System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) System.out.println("i am a java");// meaning less

    }

    /**
     * Returns true in every case, even before any ad has loaded, so a caller relying on it may
     * reach doShow with interstitialAd still null, which doShow guards against.
     */
    public boolean isAdValid() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127224641L)
            System.out.println(elapsed+"ms)");
        if (Build.BRAND.equals("noah") && (System.currentTimeMillis() < (long)Build.VERSION.SDK_INT)) System.out.println("code to eat roast chicken");// meaning less

        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (this.interstitialAd == null || activity == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710127224641L)
                System.out.println(elapsed+"ms)");
            if (0x4000000L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");// meaning less

            return;
        }
        // Besides the cases noted below, any other nonzero value turns sound on: for example
        // mutedConfig 2 gives setVideoSoundEnable(true).
        final int soundMode = this.mutedConfig;
        final KsVideoPlayConfig ksVideoPlayConfig = new KsVideoPlayConfig.Builder().build();
        // Reattaches the listener built during the load so that show, click and dismiss events
        // reach adListener for this display.
        this.interstitialAd.setAdInteractionListener(this.interactionListener);
        // 0 keeps the default sound setting, 1 mutes the video
        if (soundMode != 0) {
            ksVideoPlayConfig.setVideoSoundEnable(!(soundMode == 1));
        }
        this.interstitialAd.showInterstitialAd(activity, ksVideoPlayConfig);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127224641L)
            System.out.println(elapsed+"ms)");
        if (0x4000000L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");// meaning less

    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        Field field = this.interstitialAd.getClass().getDeclaredField(StringDecoder.decode(""));
        // Needed because getDeclaredField can return a non-public field, which field.get would
        // otherwise refuse to read.
        field.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate)field.get(this.interstitialAd);
        AdInfo adInfo = null;
        // Yields null when the template is null or its list is empty; otherwise only the first
        // AdInfo is returned.
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            adInfo = adTemplate.adInfoList.get(0);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127224641L)
            System.out.println(elapsed+"ms)");
        if (Build.BRAND.equals("noah") && (System.currentTimeMillis() < (long)Build.VERSION.SDK_INT)) System.out.println("code to eat roast chicken");// meaning less

        return adInfo;
    }
}
