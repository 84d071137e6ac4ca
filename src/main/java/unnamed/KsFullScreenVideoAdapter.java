/*
 * Adapts the Kuaishou full-screen video ad SDK to the ad framework's reward-ad base class,
 * covering loading, showing and listener forwarding. onReportEnd hands requestAd to the inherited
 * runIfSdkReady, and requestAd asks the SDK load manager for an ad. A successful load stores the
 * first ad in fullScreenAd, which doShow and getAdvertisersInformation later read, so a show or an
 * AdInfo lookup only works after a load has stored an ad. Load failures and empty results call
 * loadNext and then loadFailStat. The static helpers each read or write a single field
 * (adListener, AD_LOG_TAG or fullScreenAd) or call a single inherited method, and the SDK
 * callbacks reach the instance's state through them.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

public class KsFullScreenVideoAdapter extends KsBidRewardAd {

    /**
     * The loaded SDK ad. It is null until onFullScreenVideoAdLoad receives a non-empty list whose
     * first entry is non-null, and each such load replaces it. It is public, so the stored ad can
     * be read or replaced from outside this class.
     */
    public KsFullScreenVideoAd fullScreenAd;

    /**
     * All six arguments go unchanged to the KsBidRewardAd constructor. This class adds no
     * construction logic of its own.
     */
    public KsFullScreenVideoAdapter(Context context, AdSource adSlot, PositionConfigBean.PositionConfigItem configItem, IAdListener callback, AdWorkerParams positionAd, String sourceName) {
        super(context, adSlot, configItem, callback, positionAd, sourceName);
    }

    @Override
    public void onReportEnd() {
        long startTime = System.currentTimeMillis();
        // Loading is started through the inherited runIfSdkReady with requestAd as the callback,
        // rather than by calling requestAd directly.
        runIfSdkReady(this::requestAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127224637L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private void requestAd() {
        long startTime = System.currentTimeMillis();
        // The request comes from the inherited createSceneBuilder. The anonymous listener created
        // here calls back into this adapter only through the class's static helpers, passing
        // KsFullScreenVideoAdapter.this each time.
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(createSceneBuilder().build(), new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int errCode, String errMsg) {
                long startTime = System.currentTimeMillis();
                // reportLoadError only reads AD_LOG_TAG, and its return value is discarded here.
                reportLoadError(KsFullScreenVideoAdapter.this);
                String msg = StringDecoder.decode("") + errCode + StringDecoder.decode("") + errMsg;
                // reportLoadEnd calls loadNext, so the next load step is triggered before
                // loadFailStat records the failure on the line below. The same order, loadNext
                // then loadFailStat, is used for the no-ad case in onFullScreenVideoAdLoad.
                reportLoadEnd(KsFullScreenVideoAdapter.this);
                // The string passed to loadFailStat joins the numeric SDK error code, a decoded
                // string, and the SDK's error message. For example, error code 40003 produces
                // "40003", then the decoded text, then errMsg.
                reportErrorMessage(KsFullScreenVideoAdapter.this, errCode + StringDecoder.decode("") + errMsg);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710127224637L) {
                    System.out.println(elapsed + "ms)");
                }
                for (int i = 0; i < 10; i++) {}
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710127224637L) {
                    System.out.println(elapsed + "ms)");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                long startTime = System.currentTimeMillis();
                // reportLoadSuccess only reads AD_LOG_TAG, and its return value is discarded.
                reportLoadSuccess(KsFullScreenVideoAdapter.this);
                StringDecoder.decode("");
                // A null list, an empty list, or a list whose first element is null all take the
                // else branch, which counts as no ad. Only the first element is used, so any
                // further ads in the list are ignored.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    // The ad has to be stored before the next line runs, because getFullScreenAd
                    // reads the field back. Storing it here is what makes the following
                    // getMediaExtraInfo call safe from a null reference.
                    setFullScreenVideoAd(KsFullScreenVideoAdapter.this, list.get(0));
                    KsFullScreenVideoAdapter adapter = KsFullScreenVideoAdapter.this;
                    // The SDK's media extra info is passed to the inherited onExtraDataReady
                    // before the framework listener is told the load finished.
                    adapter.onExtraDataReady(getFullScreenAd(adapter).getMediaExtraInfo());
                    // getLoadCallback and getLoadListener both return adListener. onAdLoaded is
                    // only sent when a framework listener is attached; otherwise the ad stays
                    // stored and nobody is notified.
                    if (getLoadCallback(KsFullScreenVideoAdapter.this) != null) {
                        getLoadListener(KsFullScreenVideoAdapter.this).onAdLoaded();
                    }
                } else {
                    // reportNoAd calls loadNext, and onLoadError then calls loadFailStat with a
                    // decoded message. This happens in that order, like the error path.
                    reportNoAd(KsFullScreenVideoAdapter.this);
                    onLoadError(KsFullScreenVideoAdapter.this, StringDecoder.decode(""));
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710127224637L) {
                    System.out.println(elapsed + "ms)");
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127224637L) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // Showing requires a stored ad that the SDK still reports as enabled through isAdEnable,
        // and a non-null activity. If any of these is missing, the method returns without showing
        // anything or notifying the listener.
        long startTime = System.currentTimeMillis();
        KsFullScreenVideoAd ad = fullScreenAd;
        int i = 0;
        if (ad != null && ad.isAdEnable() && activity != null) {
            // showLandscape(false) asks the SDK for portrait playback. No other play options are
            // set.
            KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            // The interaction listener is attached before showFullScreenVideoAd is called at the
            // end of this block, so events raised once playback starts reach the framework
            // listener. Every callback below null-checks adListener through one static helper and
            // then calls it through another, and both helpers return the same field.
            fullScreenAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    long startTime = System.currentTimeMillis();
                    // reportAdClick only reads AD_LOG_TAG. The click reaches the framework through
                    // onAdClicked below.
                    reportAdClick(KsFullScreenVideoAdapter.this);
                    StringDecoder.decode("");
                    if (getClickListener(KsFullScreenVideoAdapter.this) != null) {
                        getClickAdListener(KsFullScreenVideoAdapter.this).onAdClicked();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710127224637L) {
                        System.out.println(elapsed + "ms)");
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onPageDismiss() {
                    long startTime = System.currentTimeMillis();
                    // getDismissKey only reads AD_LOG_TAG, and its return value is unused.
                    getDismissKey(KsFullScreenVideoAdapter.this);
                    StringDecoder.decode("");
                    if (getPageDismissListener(KsFullScreenVideoAdapter.this) != null) {
                        getDismissHandler(KsFullScreenVideoAdapter.this).onRewardFinish();
                        getCloseHandler(KsFullScreenVideoAdapter.this).onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710127224637L) {
                        System.out.println(elapsed + "ms)");
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onVideoPlayError(int errCode, int extra) {
                    long startTime = System.currentTimeMillis();
                    getAdUnitIdOnVideoError(KsFullScreenVideoAdapter.this);
                    String msg = StringDecoder.decode("") + errCode + StringDecoder.decode("") + extra;
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710127224637L) {
                        System.out.println(elapsed + "ms)");
                    }
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    long startTime = System.currentTimeMillis();
                    getAdUnitId(KsFullScreenVideoAdapter.this);
                    StringDecoder.decode("");
                    if (getVideoEndHandler(KsFullScreenVideoAdapter.this) != null) {
                        getVideoEndListener(KsFullScreenVideoAdapter.this).onVideoFinish();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710127224637L) {
                        System.out.println(elapsed + "ms)");
                    }
                    for (int i = 0; i < 10; i++) {}
                }

                @Override
                public void onVideoPlayStart() {
                    long startTime = System.currentTimeMillis();
                    getVideoStartKey(KsFullScreenVideoAdapter.this);
                    StringDecoder.decode("");
                    if (getVideoStartListener(KsFullScreenVideoAdapter.this) != null) {
                        getVideoStartHandler(KsFullScreenVideoAdapter.this).onAdShowed();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710127224637L) {
                        System.out.println(elapsed + "ms)");
                    }
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }

                @Override
                public void onSkippedVideo() {
                    long startTime = System.currentTimeMillis();
                    reportSkipVideo(KsFullScreenVideoAdapter.this);
                    StringDecoder.decode("");
                    if (getSkipHandler(KsFullScreenVideoAdapter.this) != null) {
                        getSkipListener(KsFullScreenVideoAdapter.this).onSkippedVideo();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710127224637L) {
                        System.out.println(elapsed + "ms)");
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }
            });
            // Playback starts on the given activity using the portrait config built above.
            fullScreenAd.showFullScreenVideoAd(activity, playConfig);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127224637L) {
            System.out.println(elapsed + "ms)");
        }
        for (; i < 10; i++) {}
    }

    /**
     * Returns true unconditionally, even when fullScreenAd is still null or the SDK reports the ad
     * as disabled. The checks doShow performs are not repeated here.
     */
    public boolean isAdAvailable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127224637L) {
            System.out.println(elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return true;
    }

    /**
     * Returns true unconditionally, with the same behaviour as isAdAvailable. Callers get no
     * signal from this method about whether a show would succeed.
     */
    public boolean canShowAd() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127224637L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return true;
    }

    // Reads the SDK's internal AdInfo field through reflection.
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // getDeclaredField only searches the runtime class of fullScreenAd, not its superclasses.
        // The call throws NoSuchFieldException if no field with the decoded name exists there, and
        // a NullPointerException if no ad has been loaded. A ClassCastException follows if the
        // field's value is not an AdInfo. All of these propagate through the declared throws
        // Throwable.
        long startTime = System.currentTimeMillis();
        Field field = fullScreenAd.getClass().getDeclaredField(StringDecoder.decode(""));
        // setAccessible lets the reflective read below succeed on a non-public field.
        field.setAccessible(true);
        AdInfo info = (AdInfo) field.get(fullScreenAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127224637L) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return info;
    }


    /**
     * Returns the instance's adListener, which may be null. onSkippedVideo uses it as the null
     * check before getSkipListener.
     */
    public static IAdListener getSkipHandler(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        IAdListener listener = ksFullScreenVideoAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127224637L) {
            System.out.println(elapsed + "ms)");
        }
        for (int i = 0; i < 10; i++) {}
        return listener;
    }

    /**
     * Returns adListener. onPageDismiss uses it to deliver onAdClosed after onRewardFinish.
     */
    public static IAdListener getCloseHandler(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        IAdListener listener = ksFullScreenVideoAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127224637L) {
            System.out.println(elapsed + "ms)");
        }
        for (int i = 0; i < 10; i++) {}
        return listener;
    }

    /**
     * Returns adListener. onVideoPlayEnd uses it only to test for null before calling
     * getVideoEndListener.
     */
    public static IAdListener getVideoEndHandler(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        IAdListener listener = ksFullScreenVideoAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127224637L) {
            System.out.println(elapsed + "ms)");
        }
        for (int i = 0; i < 10; i++) {}
        return listener;
    }

    /**
     * Returns AD_LOG_TAG unchanged. It has no side effects.
     */
    public static String getDismissKey(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String adUnitId = ksFullScreenVideoAdapter.AD_LOG_TAG;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127224637L) {
            System.out.println(elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return adUnitId;
    }

    /**
     * Returns adListener. onVideoPlayEnd calls onVideoFinish on it.
     */
    public static IAdListener getVideoEndListener(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        IAdListener listener = ksFullScreenVideoAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127224637L) {
            System.out.println(elapsed + "ms)");
        }
        for (int i = 0; i < 10; i++) {}
        return listener;
    }

    /**
     * Returns adListener. onAdClicked calls onAdClicked on it after getClickListener has confirmed
     * it is non-null.
     */
    public static IAdListener getClickAdListener(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        IAdListener listener = ksFullScreenVideoAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127224637L) {
            System.out.println(elapsed + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return listener;
    }

    /**
     * Returns AD_LOG_TAG without reporting anything. Its only caller discards the value.
     */
    public static String reportAdClick(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String adUnitId = ksFullScreenVideoAdapter.AD_LOG_TAG;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127224637L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adUnitId;
    }

    /**
     * Returns fullScreenAd, which may be null. The load callback calls it only right after
     * setFullScreenVideoAd has stored a non-null ad.
     */
    public static KsFullScreenVideoAd getFullScreenAd(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        KsFullScreenVideoAd ad = ksFullScreenVideoAdapter.fullScreenAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127224637L) {
            System.out.println(elapsed + "ms)");
        }
        for (int i = 0; i < 10; i++) {}
        return ad;
    }

    /**
     * Returns adListener. onSkippedVideo calls onSkippedVideo on it.
     */
    public static IAdListener getSkipListener(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        IAdListener listener = ksFullScreenVideoAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127224637L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return listener;
    }

    /**
     * Calls the inherited loadNext. It is used when a load result contains no usable ad.
     */
    public static void reportNoAd(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        ksFullScreenVideoAdapter.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127224637L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Passes the message straight to the inherited loadFailStat. It behaves the same as
     * reportErrorMessage and is called on the no-ad path.
     */
    public static void onLoadError(KsFullScreenVideoAdapter ksFullScreenVideoAdapter, String s) {
        long startTime = System.currentTimeMillis();
        ksFullScreenVideoAdapter.loadFailStat(s);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127224637L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns adListener. onPageDismiss calls onRewardFinish on it.
     */
    public static IAdListener getDismissHandler(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        IAdListener listener = ksFullScreenVideoAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127224637L) {
            System.out.println(elapsed + "ms)");
        }
        for (int i = 0; i < 10; i++) {}
        return listener;
    }

    /**
     * Returns adListener. The load callback calls onAdLoaded on it once getLoadCallback has
     * confirmed it is non-null.
     */
    public static IAdListener getLoadListener(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        IAdListener listener = ksFullScreenVideoAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127224637L) {
            System.out.println(elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return listener;
    }

    /**
     * Returns adListener. onVideoPlayStart uses it as the null check.
     */
    public static IAdListener getVideoStartListener(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        IAdListener listener = ksFullScreenVideoAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127224637L) {
            System.out.println(elapsed + "ms)");
        }
        for (int i = 0; i < 10; i++) {}
        return listener;
    }

    /**
     * Returns adListener. onAdClicked uses it as the null check.
     */
    public static IAdListener getClickListener(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        IAdListener listener = ksFullScreenVideoAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127224637L) {
            System.out.println(elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return listener;
    }

    /**
     * Returns adListener. onPageDismiss uses it as the single null check covering both of its
     * calls.
     */
    public static IAdListener getPageDismissListener(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        IAdListener listener = ksFullScreenVideoAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127224637L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return listener;
    }

    /**
     * Returns AD_LOG_TAG unchanged. It reports nothing about the skip itself.
     */
    public static String reportSkipVideo(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String adUnitId = ksFullScreenVideoAdapter.AD_LOG_TAG;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127224637L) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return adUnitId;
    }

    /**
     * Passes the message to the inherited loadFailStat. onError uses it with the combined error
     * code and message text.
     */
    public static void reportErrorMessage(KsFullScreenVideoAdapter ksFullScreenVideoAdapter, String s) {
        long startTime = System.currentTimeMillis();
        ksFullScreenVideoAdapter.loadFailStat(s);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127224637L) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Returns AD_LOG_TAG. It has no reporting side effect.
     */
    public static String reportLoadError(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String adUnitId = ksFullScreenVideoAdapter.AD_LOG_TAG;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127224637L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adUnitId;
    }

    /**
     * Returns AD_LOG_TAG. It has no reporting side effect.
     */
    public static String reportLoadSuccess(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String adUnitId = ksFullScreenVideoAdapter.AD_LOG_TAG;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127224637L) {
            System.out.println(elapsed + "ms)");
        }
        for (int i = 0; i < 10; i++) {}
        return adUnitId;
    }

    /**
     * Returns adListener. onVideoPlayStart calls onAdShowed on it.
     */
    public static IAdListener getVideoStartHandler(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        IAdListener listener = ksFullScreenVideoAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127224637L) {
            System.out.println(elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return listener;
    }

    /**
     * The only writer of fullScreenAd in this class. It overwrites any previous ad and returns the
     * new one, which onFullScreenVideoAdLoad ignores.
     */
    public static KsFullScreenVideoAd setFullScreenVideoAd(KsFullScreenVideoAdapter ksFullScreenVideoAdapter, KsFullScreenVideoAd ksFullScreenVideoAd) {
        long startTime = System.currentTimeMillis();
        ksFullScreenVideoAdapter.fullScreenAd = ksFullScreenVideoAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127224637L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return ksFullScreenVideoAd;
    }

    /**
     * Returns AD_LOG_TAG. onVideoPlayStart discards the result.
     */
    public static String getVideoStartKey(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String adUnitId = ksFullScreenVideoAdapter.AD_LOG_TAG;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127224637L) {
            System.out.println(elapsed + "ms)");
        }
        for (int i = 0; i < 10; i++) {}
        return adUnitId;
    }

    /**
     * Returns AD_LOG_TAG. onVideoPlayEnd discards the result.
     */
    public static String getAdUnitId(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String adUnitId = ksFullScreenVideoAdapter.AD_LOG_TAG;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127224637L) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return adUnitId;
    }

    /**
     * Returns AD_LOG_TAG. onVideoPlayError discards the result.
     */
    public static String getAdUnitIdOnVideoError(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String adUnitId = ksFullScreenVideoAdapter.AD_LOG_TAG;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127224637L) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return adUnitId;
    }

    /**
     * Returns adListener. The load callback uses it only for the null check before
     * getLoadListener.
     */
    public static IAdListener getLoadCallback(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        IAdListener listener = ksFullScreenVideoAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127224637L) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return listener;
    }

    /**
     * Calls the inherited loadNext. It behaves the same as reportNoAd and is used on the SDK error
     * path before the failure is recorded.
     */
    public static void reportLoadEnd(KsFullScreenVideoAdapter ksFullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        ksFullScreenVideoAdapter.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127224637L) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
