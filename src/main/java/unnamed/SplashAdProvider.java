/*
 * Loads and shows a splash-screen ad from the KsAdSDK library for the host ad framework. When the
 * base class calls onReportEnd, requestSplashAd asks the KsAdSDK load manager for an ad. A
 * successful load stores the ad in splashAd, forwards its media extra info and tells adListener
 * onAdLoaded; a failed or empty load calls loadNext and loadFailStat instead. doShow later adds
 * the stored ad's view to the banner container in params, and the interaction callbacks map click,
 * show start, show end, skip and show errors onto the listener. splashAd is the shared state:
 * showing and getAdvertisersInformation only work after a load has set it.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.global.AdSourceType;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.ErrorInfo;

import java.lang.reflect.Field;

/**
 * Inherits positionId, adListener, params, loadNext, loadFailStat and the request helpers from
 * KsBidRewardAd. The static accessors below exist so the anonymous SDK callbacks reach that
 * inherited state through one named entry point each.
 */
public class SplashAdProvider extends KsBidRewardAd {
    /**
     * Null until a load returns a non-null ad. After that it is set only through setSplashAd.
     * doShow checks it for null, but showSplashView and getAdvertisersInformation dereference it
     * directly, so they need a completed load first.
     */
    public KsSplashScreenAd splashAd;

    /**
     * Passes every argument unchanged to the superclass. No ad is requested here; the request
     * starts only when onReportEnd runs.
     */
    public SplashAdProvider(Context mContext, AdSource adSlot2, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener2, AdWorkerParams containerInfo, String str) {
        super(mContext, adSlot2, positionConfigItem, adListener2, containerInfo, str);
    }

    /**
     * Returns the inherited positionId. onAdShowEnd calls it and discards the result.
     */
    public static String getAdId(SplashAdProvider provider) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = provider.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710127224640L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return value;
    }

    /**
     * Stores the ad on the provider and returns the same reference. The load callback calls this
     * before getSplashAd reads the field back, so the order of those two calls matters.
     */
    public static KsSplashScreenAd setSplashAd(SplashAdProvider provider, KsSplashScreenAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        provider.splashAd = ad;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710127224641L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return ad;
    }

    /**
     * Returns adListener. onAdShowEnd uses it only as a null guard before getShowEndListener reads
     * the same field again to deliver onAdClosed.
     */
    public static IAdListener getShowEndCheckListener(SplashAdProvider provider) {
        long currentTimeMillis = System.currentTimeMillis();
        IAdListener listener = provider.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710127224640L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return listener;
    }

    /**
     * Returns positionId for onSkippedAd, which ignores the value.
     */
    public static String getSkipAdId(SplashAdProvider provider) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = provider.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710127224641L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return value;
    }

    /**
     * Null guard for the skip path: onSkippedAd forwards onAdClosed only when this returns a
     * listener.
     */
    public static IAdListener getSkipCheckListener(SplashAdProvider provider) {
        long currentTimeMillis = System.currentTimeMillis();
        IAdListener listener = provider.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710127224641L) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return listener;
    }

    /**
     * Null guard for onAdShowStart, which calls onAdShowed only when adListener is set.
     */
    public static IAdListener getShowStartCheckListener(SplashAdProvider provider) {
        long currentTimeMillis = System.currentTimeMillis();
        IAdListener listener = provider.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710127224641L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return listener;
    }

    /**
     * Returns positionId for onAdClicked, which ignores the value.
     */
    public static String getClickAdId(SplashAdProvider provider) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = provider.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710127224640L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return value;
    }

    /**
     * Calls the inherited loadNext. onError calls it before reportRequestError, so the next source
     * is started before this failure is recorded.
     */
    public static void notifyLoadError(SplashAdProvider provider) {
        long currentTimeMillis = System.currentTimeMillis();
        provider.loadNext();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710127224641L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Supplies the listener that receives onAdClicked, after getClickCheckListener has confirmed
     * it is non-null.
     */
    public static IAdListener getClickListener(SplashAdProvider provider) {
        long currentTimeMillis = System.currentTimeMillis();
        IAdListener listener = provider.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710127224640L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return listener;
    }

    /**
     * Same loadNext step as notifyLoadError, but used when the SDK reports success with a null ad.
     */
    public static void notifyLoadEmpty(SplashAdProvider provider) {
        long currentTimeMillis = System.currentTimeMillis();
        provider.loadNext();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710127224641L) {
            System.out.println(elapsed + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Records a load failure through loadFailStat. The null-ad path passes a fixed decoded message
     * here, because the SDK gives no error text in that case.
     */
    public static void reportEmptyError(SplashAdProvider provider, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        provider.loadFailStat(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710127224641L) {
            System.out.println(elapsed + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Null guard for the click path in showSplashView.
     */
    public static IAdListener getClickCheckListener(SplashAdProvider provider) {
        long currentTimeMillis = System.currentTimeMillis();
        IAdListener listener = provider.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710127224640L) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return listener;
    }

    /**
     * Delivers the listener that receives onAdLoaded once getLoadCheckListener has found it
     * non-null.
     */
    public static IAdListener getLoadListener(SplashAdProvider provider) {
        long currentTimeMillis = System.currentTimeMillis();
        IAdListener listener = provider.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710127224641L) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return listener;
    }

    /**
     * Returns adListener so onAdShowStart can call onAdShowed on it.
     */
    public static IAdListener getShowStartListener(SplashAdProvider provider) {
        long currentTimeMillis = System.currentTimeMillis();
        IAdListener listener = provider.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710127224641L) {
            System.out.println(elapsed + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return listener;
    }

    /**
     * Returns adListener so onAdShowEnd can report onAdClosed.
     */
    public static IAdListener getShowEndListener(SplashAdProvider provider) {
        long currentTimeMillis = System.currentTimeMillis();
        IAdListener listener = provider.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710127224640L) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return listener;
    }

    /**
     * Reads splashAd back. In the load callback this runs right after setSplashAd, so
     * getMediaExtraInfo is called on the ad that was just stored and never on null.
     */
    public static KsSplashScreenAd getSplashAd(SplashAdProvider provider) {
        long currentTimeMillis = System.currentTimeMillis();
        KsSplashScreenAd ad = provider.splashAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710127224641L) {
            System.out.println(elapsed + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return ad;
    }

    /**
     * Returns positionId for onAdShowError, which ignores the value.
     */
    public static String getShowErrorAdId(SplashAdProvider provider) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = provider.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710127224640L) {
            System.out.println(elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return value;
    }

    /**
     * Returns positionId at the start of onSplashScreenAdLoad, before the null check; the value is
     * ignored.
     */
    public static String getLoadAdId(SplashAdProvider provider) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = provider.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710127224641L) {
            System.out.println(elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return value;
    }

    /**
     * Null guard for the load path: onAdLoaded is sent only when this returns a listener.
     */
    public static IAdListener getLoadCheckListener(SplashAdProvider provider) {
        long currentTimeMillis = System.currentTimeMillis();
        IAdListener listener = provider.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710127224641L) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return listener;
    }

    /**
     * Returns adListener for onSkippedAd. A skip is reported as onAdClosed, the same event as a
     * normal show end.
     */
    public static IAdListener getSkipListener(SplashAdProvider provider) {
        long currentTimeMillis = System.currentTimeMillis();
        IAdListener listener = provider.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710127224641L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return listener;
    }

    /**
     * Returns positionId for onAdShowStart, which ignores the value.
     */
    public static String getShowAdId(SplashAdProvider provider) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = provider.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710127224641L) {
            System.out.println(elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return value;
    }

    /**
     * Same loadFailStat step as reportEmptyError. onError passes text built from the SDK error
     * code and message.
     */
    public static void reportRequestError(SplashAdProvider provider, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        provider.loadFailStat(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710127224641L) {
            System.out.println(elapsed + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Returns positionId at the start of onError; the value is ignored.
     */
    public static String getLoadErrorAdId(SplashAdProvider provider) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = provider.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710127224641L) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return value;
    }

    /**
     * Reads the first AdInfo from the AdTemplate inside splashAd through reflection. Any
     * reflection failure propagates to the caller under the declared Throwable: a missing field
     * gives NoSuchFieldException, and a field holding another type gives ClassCastException at the
     * cast. A null splashAd fails on getClass.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // The ad template is not exposed by the SDK, so it is read through reflection
        Field declaredField = this.splashAd.getClass().getDeclaredField(StringDecoder.decode(""));
        // getDeclaredField finds the field whatever its access modifier, but get on a non-public
        // field throws IllegalAccessException unless it has been made accessible first.
        declaredField.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) declaredField.get(this.splashAd);
        // Returns null when the template is absent or its list is empty; otherwise it returns only
        // the first entry. For example, a list of two AdInfo objects yields index 0.
        AdInfo adInfo = (adTemplate != null && adTemplate.adInfoList.size() > 0) ? adTemplate.adInfoList.get(0) : null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710127224640L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adInfo;
    }

    /**
     * Called by the base class to start loading. The request goes in as a Runnable to
     * runIfSdkReady instead of running directly, so requestSplashAd runs only under whatever
     * readiness condition that inherited method applies.
     */
    @Override
    public void onReportEnd() {
        long currentTimeMillis = System.currentTimeMillis();
        runIfSdkReady(new Runnable() {
            @Override
            public void run() {
                SplashAdProvider.this.requestSplashAd();
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710127224640L) {
            System.out.println(elapsed + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Tags this source as a splash ad for the framework, separate from the reward type of the
     * superclass.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    /**
     * Returns true whatever the state, even before splashAd is set. Callers cannot use it to learn
     * whether a load succeeded; doShow does its own null check instead.
     */
    public boolean isValid() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710127224640L) {
            System.out.println(elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return true;
    }

    /**
     * Sends one splash request through the KsAdSDK load manager. The result comes back only
     * through the anonymous listener, so this method returns before any ad is available.
     */
    private void requestSplashAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The scene is built from the inherited createSceneBuilder, which carries the request
        // settings for this position.
        KsAdSDK.getLoadManager().loadSplashScreenAd(createSceneBuilder().build(), new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int i, String str) {
                long currentTimeMillis = System.currentTimeMillis();
                // Error path: the request failed outright. The provider first moves on to the next
                // source with loadNext, then records the failure with code and message through
                // loadFailStat; no listener callback is made here.
                SplashAdProvider.getLoadErrorAdId(SplashAdProvider.this);
                String format = StringDecoder.decode("") + i + StringDecoder.decode("") + str;
                SplashAdProvider.notifyLoadError(SplashAdProvider.this);
                // The failure text is the numeric code and the SDK message joined by a decoded
                // separator.
                SplashAdProvider.reportRequestError(SplashAdProvider.this, i + StringDecoder.decode("") + str);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710127224640L) {
                    System.out.println(elapsed + "ms)");
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onRequestResult(int i) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710127224640L) {
                    System.out.println(elapsed + "ms)");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
                long currentTimeMillis = System.currentTimeMillis();
                SplashAdProvider.getLoadAdId(SplashAdProvider.this);
                String format = StringDecoder.decode("") + ksSplashScreenAd;
                // The SDK can report success with no ad. That case is treated as a failure: the
                // next source is loaded, the failure is recorded, and the early return keeps the
                // listener from getting onAdLoaded.
                if (ksSplashScreenAd == null) {
                    SplashAdProvider.notifyLoadEmpty(SplashAdProvider.this);
                    SplashAdProvider.reportEmptyError(SplashAdProvider.this, StringDecoder.decode(""));
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1710127224640L) {
                        System.out.println(elapsed + "ms)");
                    }
                    for (int i = 0; i < 10; i++) {
                    }
                    return;
                }
                // Stores the ad before anything reads it, because the next lines and later doShow
                // reach it only through splashAd.
                SplashAdProvider.setSplashAd(SplashAdProvider.this, ksSplashScreenAd);
                SplashAdProvider provider = SplashAdProvider.this;
                // Passes the ad's media extra info to the inherited onExtraDataReady before the
                // listener is told the load finished, so that data is in place when onAdLoaded
                // fires.
                provider.onExtraDataReady(SplashAdProvider.getSplashAd(provider).getMediaExtraInfo());
                // onAdLoaded is sent only when adListener is non-null; with no listener the ad is
                // still stored and can be shown.
                if (SplashAdProvider.getLoadCheckListener(SplashAdProvider.this) != null) {
                    SplashAdProvider.getLoadListener(SplashAdProvider.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710127224640L) {
                    System.out.println(elapsed + "ms)");
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710127224640L) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Builds the ad's view bound to the activity and adds it to the given container. The listener
     * passed to getView turns SDK interaction events into IAdListener calls for as long as the
     * view lives. It needs a loaded splashAd and a non-null viewGroup, which doShow checks before
     * calling it.
     */
    public final void showSplashView(Activity activity, ViewGroup viewGroup) {
        long currentTimeMillis = System.currentTimeMillis();
        View view = this.splashAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                long currentTimeMillis = System.currentTimeMillis();
                SplashAdProvider.getClickAdId(SplashAdProvider.this);
                StringDecoder.decode("");
                // Clicks reach the listener only when one is set; with none, the click is dropped.
                if (SplashAdProvider.getClickCheckListener(SplashAdProvider.this) != null) {
                    SplashAdProvider.getClickListener(SplashAdProvider.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710127224640L) {
                    System.out.println(elapsed + "ms)");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onAdShowEnd() {
                long currentTimeMillis = System.currentTimeMillis();
                SplashAdProvider.getAdId(SplashAdProvider.this);
                StringDecoder.decode("");
                // A normal end of display is reported as onAdClosed, the same callback used for a
                // skip, so the listener cannot tell the two apart.
                if (SplashAdProvider.getShowEndCheckListener(SplashAdProvider.this) != null) {
                    SplashAdProvider.getShowEndListener(SplashAdProvider.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710127224640L) {
                    System.out.println(elapsed + "ms)");
                }
                for (int i = 0; i < 10; i++) {
                }
            }

            @Override
            public void onAdShowError(int i, String str) {
                long currentTimeMillis = System.currentTimeMillis();
                SplashAdProvider.getShowErrorAdId(SplashAdProvider.this);
                String format = StringDecoder.decode("") + i + StringDecoder.decode("") + str;
                // Show failures reach only listeners that also implement IAdListener2. A plain
                // IAdListener gets no call when the ad fails to show.
                if (SplashAdProvider.this.adListener instanceof IAdListener2) {
                    ((IAdListener2) SplashAdProvider.this.adListener).onAdShowFailed(new ErrorInfo(i, str));
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710127224640L) {
                    System.out.println(elapsed + "ms)");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onAdShowStart() {
                long currentTimeMillis = System.currentTimeMillis();
                SplashAdProvider.getShowAdId(SplashAdProvider.this);
                StringDecoder.decode("");
                if (SplashAdProvider.getShowStartCheckListener(SplashAdProvider.this) != null) {
                    SplashAdProvider.getShowStartListener(SplashAdProvider.this).onAdShowed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710127224640L) {
                    System.out.println(elapsed + "ms)");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onDownloadTipsDialogCancel() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710127224640L) {
                    System.out.println(elapsed + "ms)");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710127224640L) {
                    System.out.println(elapsed + "ms)");
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onDownloadTipsDialogShow() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710127224640L) {
                    System.out.println(elapsed + "ms)");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onSkippedAd() {
                long currentTimeMillis = System.currentTimeMillis();
                SplashAdProvider.getSkipAdId(SplashAdProvider.this);
                StringDecoder.decode("");
                // A skip closes the ad from the listener's view: it is forwarded as onAdClosed.
                if (SplashAdProvider.getSkipCheckListener(SplashAdProvider.this) != null) {
                    SplashAdProvider.getSkipListener(SplashAdProvider.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710127224640L) {
                    System.out.println(elapsed + "ms)");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
        // getView can return null. In that case nothing is added to the container and no error is
        // reported, so the listener may get no show callbacks at all.
        if (view != null) {
            viewGroup.addView(view);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710127224640L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Shows the ad only when a load has stored splashAd and params holds a banner container. If
     * any of these is missing, the call does nothing and tells the listener nothing.
     */
    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.splashAd != null) {
            AdWorkerParams container = this.params;
            // params and its banner container are both checked because showSplashView adds the
            // view to that container without checking it.
            if (container != null && container.getBannerContainer() != null) {
                showSplashView(activity, this.params.getBannerContainer());
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710127224640L) {
            System.out.println(elapsed + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
