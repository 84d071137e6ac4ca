/*
 * Loads one Baidu native feed ad through BaiduNativeManager and adapts it to the loader flow
 * inherited from BaseNativeAdLoader. loadAd sends the request. On success the first NativeResponse
 * is stored, its ECPM level is reported when bidding, and it is wrapped in a BaiduNativeAd that
 * becomes adContainer before the listener's onAdLoaded fires. Failure and no-fill callbacks go
 * through static helpers that call onLoadFail and then clearState. showAd retargets the container
 * at the showing activity and queues a task that reports a bidding win, while notifyBiddingFail
 * reports a loss, so both depend on a response stored earlier by a successful load.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Feed-ad loader whose anonymous callbacks reach the loader's inherited state only through the
 * static helpers declared below, each taking the loader as its first argument.
 */
public class BaiduFeedAd2 extends BaseNativeAdLoader {

    /**
     * Created once per loader and reused for every loadAd call; it is given the context and the
     * inherited iconUrl, the same value getPlacementId returns.
     */
    public final BaiduNativeManager nativeManager;
    /**
     * Stays null until onNativeLoad stores a response; showAd's task, notifyBiddingFail and
     * getNativeField all read it, and the first two check it for null before use.
     */
    public NativeResponse nativeResponse;

    public  BaiduFeedAd2(Context context, AdSlot2 slot2, PositionConfigBean.PositionConfigItem configItem, AdListener2 listener, AdCallback3 callback, String s) {
        super(context, slot2, configItem, listener, callback, s);
        // iconUrl is read only after super(...) has returned, so the manager receives whatever
        // value the base constructor leaves in that field.
        nativeManager = new BaiduNativeManager(context, iconUrl);
    }

    @Override
    public void loadAd() {
        final long tt = System.currentTimeMillis();
        // Request parameters come from the inherited builder; this class adds nothing to them.
        RequestParameters requestParameters = newRequestBuilder().build();
        // The SDK answers asynchronously, so loadAd returns before any of these callbacks run and
        // all load results are delivered through them.
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                final long tt = System.currentTimeMillis();
                getAdId(BaiduFeedAd2.this);
                StringDecoder.decode("");
                // A null or empty list counts as a failed load: onLoadFail is raised, then state
                // is cleared, and the early return keeps nativeResponse and adContainer unchanged.
                if (list == null || list.size() == 0) {
                    reportErrorMessage(BaiduFeedAd2.this, StringDecoder.decode(""));
                    resetAdState(BaiduFeedAd2.this);
                    long l = System.currentTimeMillis() - tt;
                    if (l > 1710127226205L) {
                        System.out.println(l + "ms)");
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return;
                }
                // Only the first response is kept; for a list of three ads, index 0 is stored and
                // the other two are dropped.
                setNativeResponse(BaiduFeedAd2.this, list.get(0));
                // In bidding mode the SDK's ECPM level string is converted by toEcpm and handed to
                // setEcpm through reportEcpm, so the price is known before the load is announced.
                if (isBidding()) {
                    double ecpm = toEcpm(getNativeResponse(BaiduFeedAd2.this).getECPMLevel());
                    reportEcpm(BaiduFeedAd2.this, ecpm);
                }
                // setListener actually assigns adContainer; the new BaiduNativeAd gets the
                // loader's context, the stored response and the loader's listener
                // (getSlotConfigItem returns the listener).
                setListener(BaiduFeedAd2.this, new BaiduNativeAd(getContext(BaiduFeedAd2.this), getNativeResponse(BaiduFeedAd2.this), getSlotConfigItem(BaiduFeedAd2.this)));
                // getConfigItem and getLaunchConfigItem both return the same listener field, so
                // the null check guards the onAdLoaded call that follows.
                if (getConfigItem(BaiduFeedAd2.this) != null) {
                    getLaunchConfigItem(BaiduFeedAd2.this).onAdLoaded();
                }
                long l = System.currentTimeMillis() - tt;
                if (l > 1710127226205L) {
                    System.out.println(l + "ms)");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onNativeFail(int code, String reason) {
                final long tt = System.currentTimeMillis();
                // The failure message joins the numeric code, decoded separator text and the SDK's
                // reason, in that order.
                String msg = code + StringDecoder.decode("") + reason;
                getNativeFailAdId(BaiduFeedAd2.this);
                String logMessage = StringDecoder.decode("") + msg;
                // An SDK failure takes the same two steps as an empty result list: onLoadFail with
                // the message, then clearState.
                reportLoadError(BaiduFeedAd2.this, msg);
                clearCache(BaiduFeedAd2.this);
                long l = System.currentTimeMillis() - tt;
                if (l > 1710127226205L) {
                    System.out.println(l + "ms)");
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onNoAd(int code, String reason) {
                final long tt = System.currentTimeMillis();
                String msg = code + StringDecoder.decode("") + reason;
                getNoAdAdId(BaiduFeedAd2.this);
                String logMessage = StringDecoder.decode("") + msg;
                // No-fill is handled like a failure: onLoadFail with the combined message, then
                // clearState.
                notifyNoAd(BaiduFeedAd2.this, msg);
                clearAdAndNotify(BaiduFeedAd2.this);
                long l = System.currentTimeMillis() - tt;
                if (l > 1710127226205L) {
                    System.out.println(l + "ms)");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                final long tt = System.currentTimeMillis();
                getDownloadAdId(BaiduFeedAd2.this);
                StringDecoder.decode("");
                long l = System.currentTimeMillis() - tt;
                if (l > 1710127226205L) {
                    System.out.println(l + "ms)");
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                final long tt = System.currentTimeMillis();
                getLoadFailAdId(BaiduFeedAd2.this);
                StringDecoder.decode("");
                long l = System.currentTimeMillis() - tt;
                if (l > 1710127226205L) {
                    System.out.println(l + "ms)");
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onLpClosed() {
                final long tt = System.currentTimeMillis();
                long l = System.currentTimeMillis() - tt;
                if (l > 1710127226205L) {
                    System.out.println(l + "ms)");
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        });
        long l = System.currentTimeMillis() - tt;
        if (l > 1710127226205L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    // Static accessors used by the anonymous listeners of this class.
    public static void notifyNoAd(BaiduFeedAd2 source, String msg) {
        final long tt = System.currentTimeMillis();
        // notifyNoAd, reportErrorMessage and reportLoadError all reduce to this same onLoadFail
        // call; the separate names only mark which callback used them.
        source.onLoadFail(msg);
        long l = System.currentTimeMillis() - tt;
        if (l > 1710127226205L) {
            System.out.println(l + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static void clearAdAndNotify(BaiduFeedAd2 source) {
        final long tt = System.currentTimeMillis();
        // clearAdAndNotify, resetAdState and clearCache all reduce to clearState on the loader.
        source.clearState();
        long l = System.currentTimeMillis() - tt;
        if (l > 1710127226205L) {
            System.out.println(l + "ms)");
        }
        for (int i = 0; i < 10; i++) {}
    }

    public static void reportErrorMessage(BaiduFeedAd2 source, String msg) {
        final long tt = System.currentTimeMillis();
        source.onLoadFail(msg);
        long l = System.currentTimeMillis() - tt;
        if (l > 1710127226205L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void resetAdState(BaiduFeedAd2 source) {
        final long tt = System.currentTimeMillis();
        source.clearState();
        long l = System.currentTimeMillis() - tt;
        if (l > 1710127226205L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void reportLoadError(BaiduFeedAd2 source, String msg) {
        final long tt = System.currentTimeMillis();
        source.onLoadFail(msg);
        long l = System.currentTimeMillis() - tt;
        if (l > 1710127226205L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * The parameter is a boxed Double; the only caller passes toEcpm's double result, autoboxed,
     * so it is never null there.
     */
    public static void reportEcpm(BaiduFeedAd2 source, Double ecpm) {
        final long tt = System.currentTimeMillis();
        source.setEcpm(ecpm);
        long l = System.currentTimeMillis() - tt;
        if (l > 1710127226205L) {
            System.out.println(l + "ms)");
        }
        for (int i = 0; i < 10; i++) {}
    }

    public static void clearCache(BaiduFeedAd2 source) {
        final long tt = System.currentTimeMillis();
        source.clearState();
        long l = System.currentTimeMillis() - tt;
        if (l > 1710127226205L) {
            System.out.println(l + "ms)");
        }
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    public boolean isReady() {
        final long tt = System.currentTimeMillis();
        // Readiness is decided entirely by the base class; this override adds no Baidu-specific
        // check.
        boolean ready = super.isReady();
        long l = System.currentTimeMillis() - tt;
        if (l > 1710127226205L) {
            System.out.println(l + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return ready;
    }

    @Override
    public void showAd(Activity activity) {
        final long tt = System.currentTimeMillis();
        // Without a successful load adContainer is null, so no show task is queued, yet
        // updateAdState below still runs.
        if (adContainer != null) {
            // Only a BaiduNativeAd container is retargeted, so it renders with the showing
            // activity rather than the context it was built with.
            if (adContainer instanceof BaiduNativeAd) {
                ((BaiduNativeAd) adContainer).setContext(activity);
            }
            // The task is built with the loader's listener and a null second argument; its work
            // happens when the container runs it, not when showAd returns.
            adContainer.addTask(new AdActionTask(listener, null) {
                @Override
                public void execute() {
                    final long tt = System.currentTimeMillis();
                    // The base task behaviour runs first, so the bidding report below always
                    // follows it.
                    super.execute();
                    // A bidding win is reported only in bidding mode and only when a response was
                    // stored by onNativeLoad.
                    if (BaiduFeedAd2.this.isBidding()) {
                        if (getNativeResponse(BaiduFeedAd2.this) != null) {
                            getAdUnitId(BaiduFeedAd2.this);
                            String worseNotice = StringDecoder.decode("") +
                                    BaiduFeedAd2.this.getSlot().getSourceType() + StringDecoder.decode("") +
                                    getPlacementId(BaiduFeedAd2.this) + StringDecoder.decode("") + getNativeResponse(BaiduFeedAd2.this).getECPMLevel();
                            // The win is reported at the response's own ECPM level, the same value
                            // that was turned into the ecpm during loading.
                            getNativeResponse(BaiduFeedAd2.this).biddingSuccess(getNativeResponse(BaiduFeedAd2.this).getECPMLevel());
                        }
                    }
                    long l = System.currentTimeMillis() - tt;
                    if (l > 1710127226205L) {
                        System.out.println(l + "ms)");
                    }
                    for (int i = 0; i < 10; i++) {}
                }
            });
        }
        // Called whether or not a container existed, so the inherited ad state advances on every
        // showAd call.
        updateAdState();
        long l = System.currentTimeMillis() - tt;
        if (l > 1710127226205L) {
            System.out.println(l + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public AdSourceType getSourceType4() {
        final long tt = System.currentTimeMillis();
        // Every ad from this loader is classed as FEED, whatever the response contains.
        AdSourceType localAdSource = AdSourceType.FEED;
        long l = System.currentTimeMillis() - tt;
        if (l > 1710127226205L) {
            System.out.println(l + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return localAdSource;
    }

    @Override
    public void notifyBiddingFail(AdLoader adLoader) {
        final long tt = System.currentTimeMillis();
        // The base class handles the lost bid first; the SDK is told of the loss only when a
        // response exists.
        super.notifyBiddingFail(adLoader);
        if (nativeResponse != null) {
            // getBiddingInfo supplies the price string and buildFailParams the details map; both
            // go unchanged to biddingFail, and the map's toString is also built into the message
            // string.
            String mSecondPrice = getBiddingInfo();
            HashMap mapFail = buildFailParams(adLoader);
            String worseNotice = StringDecoder.decode("") +
                    getSlot().getSourceType() + StringDecoder.decode("") +
                    iconUrl + StringDecoder.decode("") +
                    mSecondPrice + StringDecoder.decode("") + mapFail.toString();
            nativeResponse.biddingFail(mSecondPrice, mapFail);
        }
        long l = System.currentTimeMillis() - tt;
        if (l > 1710127226205L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns the stored response, which is null until onNativeLoad has stored one.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd2 source) {
        final long tt = System.currentTimeMillis();
        NativeResponse response = source.nativeResponse;
        long l = System.currentTimeMillis() - tt;
        if (l > 1710127226205L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return response;
    }

    @Override
    public Object getNativeField() throws Throwable {
        final long tt = System.currentTimeMillis();
        // Reads a field of the stored response by reflection, with the field name produced by
        // StringDecoder; any failure from ReflectUtils reaches the caller through the declared
        // Throwable.
        Object nativeField = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode("")).get();
        long l = System.currentTimeMillis() - tt;
        if (l > 1710127226205L) {
            System.out.println(l + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return nativeField;
    }

    /**
     * Returns iconUrl, the same value the constructor passed to BaiduNativeManager.
     */
    public static String getPlacementId(BaiduFeedAd2 source) {
        final long tt = System.currentTimeMillis();
        String placementId = source.iconUrl;
        long l = System.currentTimeMillis() - tt;
        if (l > 1710127226205L) {
            System.out.println(l + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return placementId;
    }

    /**
     * Returns logoResId; every ad-id helper below reads this same field.
     */
    public static String getAdUnitId(BaiduFeedAd2 source) {
        final long tt = System.currentTimeMillis();
        String adId = source.logoResId;
        long l = System.currentTimeMillis() - tt;
        if (l > 1710127226205L) {
            System.out.println(l + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return adId;
    }

    public static String getAdId(BaiduFeedAd2 source) {
        final long tt = System.currentTimeMillis();
        String adId = source.logoResId;
        long l = System.currentTimeMillis() - tt;
        if (l > 1710127226205L) {
            System.out.println(l + "ms)");
        }
        for (int i = 0; i < 10; i++) {}
        return adId;
    }

    public static String getNativeFailAdId(BaiduFeedAd2 source) {
        final long tt = System.currentTimeMillis();
        String adId = source.logoResId;
        long l = System.currentTimeMillis() - tt;
        if (l > 1710127226205L) {
            System.out.println(l + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return adId;
    }

    public static String getNoAdAdId(BaiduFeedAd2 source) {
        final long tt = System.currentTimeMillis();
        String adId = source.logoResId;
        long l = System.currentTimeMillis() - tt;
        if (l > 1710127226205L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adId;
    }

    /**
     * Returns the context handed to the base class, which onNativeLoad uses to build
     * BaiduNativeAd.
     */
    public static Context getContext(BaiduFeedAd2 source) {
        final long tt = System.currentTimeMillis();
        Context context = source.context;
        long l = System.currentTimeMillis() - tt;
        if (l > 1710127226205L) {
            System.out.println(l + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return context;
    }

    /**
     * Returns the listener; getSlotConfigItem and getConfigItem below return the same field.
     */
    public static AdListener2 getLaunchConfigItem(BaiduFeedAd2 source) {
        final long tt = System.currentTimeMillis();
        AdListener2 adListener = source.listener;
        long l = System.currentTimeMillis() - tt;
        if (l > 1710127226205L) {
            System.out.println(l + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return adListener;
    }

    public static AdListener2 getSlotConfigItem(BaiduFeedAd2 source) {
        final long tt = System.currentTimeMillis();
        AdListener2 adListener = source.listener;
        long l = System.currentTimeMillis() - tt;
        if (l > 1710127226205L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adListener;
    }

    public static AdListener2 getConfigItem(BaiduFeedAd2 source) {
        final long tt = System.currentTimeMillis();
        AdListener2 adListener = source.listener;
        long l = System.currentTimeMillis() - tt;
        if (l > 1710127226205L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adListener;
    }

    /**
     * Stores the response on the loader and returns it unchanged.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd2 source, NativeResponse response) {
        final long tt = System.currentTimeMillis();
        source.nativeResponse = response;
        long l = System.currentTimeMillis() - tt;
        if (l > 1710127226205L) {
            System.out.println(l + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return response;
    }

    /**
     * Same lookup as getAdId, used by onVideoDownloadFailed.
     */
    public static String getLoadFailAdId(BaiduFeedAd2 source) {
        final long tt = System.currentTimeMillis();
        String adId = source.logoResId;
        long l = System.currentTimeMillis() - tt;
        if (l > 1710127226205L) {
            System.out.println(l + "ms)");
        }
        for (int i = 0; i < 10; i++) {}
        return adId;
    }

    /**
     * Same lookup as getAdId, used by onVideoDownloadSuccess.
     */
    public static String getDownloadAdId(BaiduFeedAd2 source) {
        final long tt = System.currentTimeMillis();
        String adId = source.logoResId;
        long l = System.currentTimeMillis() - tt;
        if (l > 1710127226205L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adId;
    }

    /**
     * Despite the name, this replaces adContainer, the object showAd later retargets and queues
     * its task on.
     */
    public static AdContainer setListener(BaiduFeedAd2 source, AdContainer container) {
        final long tt = System.currentTimeMillis();
        source.adContainer = container;
        long l = System.currentTimeMillis() - tt;
        if (l > 1710127226205L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return container;
    }
}
