/*
 * Loads one draw-style ad through the SDK's load manager and forwards its load, show and click
 * events to the base class's adListener. The first ad returned and the interaction listener built
 * for it are kept in shared fields, which doShow later uses to attach the ad's view to the banner
 * container from params. An empty result or an SDK error makes the base class try the next source
 * through loadNext and record the failure through loadFailStat. getAdvertisersInformation reads
 * the loaded ad's template through reflection and returns its first AdInfo.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.global.AdSourceType;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Builds on KsBidRewardAd but reports itself as a FEED source, so the base class treats it as a
 * feed ad.
 */
public class DrawAdSlot extends KsBidRewardAd {

    /**
     * Stays null until onDrawAdLoad receives a usable list; doShow checks for null, but
     * getAdvertisersInformation does not, so call that only after a successful load.
     */
    public KsDrawAd drawAd;
    /**
     * A new listener is created on each successful load; the ad gets it right away and again in
     * doShow.
     */
    public KsDrawAd.AdInteractionListener interactionListener;

    /**
     * Passes every argument unchanged to the base constructor; no state of its own is set up here.
     */
    public DrawAdSlot(Context context,
                      AdSource slotInfo,
                      PositionConfigBean.PositionConfigItem positionConfigList,
                      IAdListener listener,
                      AdWorkerParams callBackInfo,
                      String uuid) {

        super(context, slotInfo, positionConfigList, listener, callBackInfo, uuid);
    }

    @Override
    public void onReportEnd() {
        long startTime = System.currentTimeMillis();
        // The method reference delays the draw ad request, so runIfSdkReady decides when or
        // whether requestDrawAd runs.
        runIfSdkReady(this::requestDrawAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127224639L) {
            System.out.println(elapsed + "ms)");
        }
        for (int i = 0; i < 10; i++) {}
    }

    private void requestDrawAd() {
        long startTime = System.currentTimeMillis();
        // The load runs asynchronously: this method returns once the request is issued, and the
        // outcome arrives later in onDrawAdLoad or onError.
        KsAdSDK.getLoadManager().loadDrawAd(createSceneBuilder().build(), new KsLoadManager.DrawAdListener() {
            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> adList) {
                long loadStartTime = System.currentTimeMillis();
                StringDecoder.decode("");
                // A null list, an empty list or a null first element all take the failure branch;
                // for example, a list of [null, ad] fails even though a second ad exists, since
                // only index 0 is ever used.
                if (adList != null && adList.size() > 0 && adList.get(0) != null) {
                    drawAd = adList.get(0);

                    // The media extra info reaches the base class before onAdLoaded fires, so it
                    // is already available when listeners hear that the ad loaded.
                    onExtraDataReady(drawAd.getMediaExtraInfo());
                    interactionListener = new KsDrawAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            long startTime = System.currentTimeMillis();
                            StringDecoder.decode("");
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1710127224639L) {
                                System.out.println(elapsed + "ms)");
                            }
                            if (Math.floorDiv(12, 10) < 0) {
                                System.out.println("no, I am going to eat launch");
                            }
                        }

                        @Override
                        public void onAdShow() {
                            long startTime = System.currentTimeMillis();
                            StringDecoder.decode("");
                            if (adListener != null) {
                                adListener.onAdShowed();
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1710127224639L) {
                                System.out.println(elapsed + "ms)");
                            }
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("i am a java");
                            }
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            long startTime = System.currentTimeMillis();
                            StringDecoder.decode("");
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1710127224639L) {
                                System.out.println(elapsed + "ms)");
                            }
                            if (Math.floorDiv(12, 10) < 0) {
                                System.out.println("no, I am going to eat launch");
                            }
                        }

                        @Override
                        public void onVideoPlayError() {
                            long startTime = System.currentTimeMillis();
                            StringDecoder.decode("");
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1710127224639L) {
                                System.out.println(elapsed + "ms)");
                            }
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                        }

                        @Override
                        public void onVideoPlayPause() {
                            long startTime = System.currentTimeMillis();
                            StringDecoder.decode("");
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1710127224639L) {
                                System.out.println(elapsed + "ms)");
                            }
                            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("code to eat roast chicken");
                            }
                        }

                        @Override
                        public void onVideoPlayResume() {
                            long startTime = System.currentTimeMillis();
                            StringDecoder.decode("");
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1710127224639L) {
                                System.out.println(elapsed + "ms)");
                            }
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                        }

                        @Override
                        public void onVideoPlayStart() {
                            long startTime = System.currentTimeMillis();
                            StringDecoder.decode("");
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1710127224639L) {
                                System.out.println(elapsed + "ms)");
                            }
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                        }
                    };
                    // The listener is attached before onAdLoaded is fired, so a show or click that
                    // follows the load callback is already routed.
                    drawAd.setAdInteractionListener(interactionListener);
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    // The next source is requested before the failure is recorded, the same order
                    // onError uses.
                    loadNext();
                    loadFailStat(StringDecoder.decode(""));
                }
                long loadElapsed = System.currentTimeMillis() - loadStartTime;
                if (loadElapsed > 1710127224639L) {
                    System.out.println(loadElapsed + "ms)");
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onError(int code, String msg) {
                long startTime = System.currentTimeMillis();
                String errorMsg = StringDecoder.decode("") + code + StringDecoder.decode("") + msg;
                loadNext();
                loadFailStat(code + StringDecoder.decode("") + msg);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710127224639L) {
                    System.out.println(elapsed + "ms)");
                }
                for (int i = 0; i < 10; i++) {}
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127224639L) {
            System.out.println(elapsed + "ms)");
        }
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    /**
     * Returns true whether or not drawAd has loaded, so a caller cannot use this to learn if an ad
     * is ready.
     */
    public boolean isAdValid() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127224639L) {
            System.out.println(elapsed + "ms)");
        }
        for (int i = 0; i < 10; i++) {}
        return true;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Looks up a field declared on drawAd's runtime class; if that class lacks the field,
        // getDeclaredField throws NoSuchFieldException, which propagates through the throws
        // Throwable clause.
        Field fieldAdTemplate = drawAd.getClass().getDeclaredField(StringDecoder.decode(""));
        // Needed because the field is read from outside its declaring class, whose access rules
        // would otherwise reject the read.
        fieldAdTemplate.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) fieldAdTemplate.get(drawAd);
        // Yields the first AdInfo, or null when the template is null or its adInfoList is empty.
        AdInfo adInfo = adTemplate != null && adTemplate.adInfoList.size() > 0 ? adTemplate.adInfoList.get(0) : null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127224639L) {
            System.out.println(elapsed + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return adInfo;
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Shows the ad only if it has loaded, an activity and a banner container exist, and the
        // draw view has no parent; adding a view that already has a parent makes Android throw
        // IllegalStateException.
        if (drawAd != null && activity != null && drawAd.getDrawView(activity).getParent() == null && params != null && params.getBannerContainer() != null) {
            // Re-attaching the listener just before the view is added keeps show and click events
            // routed to adListener.
            drawAd.setAdInteractionListener(interactionListener);
            params.getBannerContainer().addView(drawAd.getDrawView(activity));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127224639L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
