/*
 * Wraps one full-screen video ad from the ad SDK in the bidding-ad base class, with the SDK's
 * results passed on through the inherited adListener. onReportEnd builds an AdSlot and starts an
 * asynchronous load. The load callback stores the ad and a new interaction listener in the two
 * public fields and only then calls onAdLoaded, so doShow can show the ad only after a load has
 * succeeded. Interaction events (show, bar click, close, complete, skip) go to adListener, and
 * show and complete also go to AdReporter. getBidToken builds its own slot from the same settings,
 * and getExtraJson reads data out of the loaded ad by reflection. Most static helpers read or
 * write one inherited field for the anonymous callbacks, while releaseAd and dispatchLoadFailed
 * call loadNext and loadFailStat.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Only onReportEnd and the static setters write the two public fields below, and the base-class
 * fields (positionId, sceneAdId, AD_LOG_TAG, adListener, params, application, bidAdm) are only
 * read here.
 */
public class FullScreenVideoAdapter extends BaseBiddingAd {

    /**
     * Null until the first successful load; onFullScreenVideoAdLoad replaces it with a new
     * listener on each successful load, and doShow re-attaches it before showing.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;
    /**
     * Null until onFullScreenVideoAdLoad stores the loaded ad; doShow checks it for null, but
     * getExtraJson reflects on it directly, so advertiser data should only be read after a load
     * has succeeded.
     */
    public TTFullScreenVideoAd fullScreenAd;

    /**
     * Passes every argument to the base class; a non-empty bidAdm later makes buildAdSlot attach
     * it to the slot so the load uses that bid response.
     */
    public FullScreenVideoAdapter(Context context, AdSource requestParams, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams adLoadCallback, String bidAdm) {
        super(context, requestParams, positionConfigItem, listener, adLoadCallback, bidAdm);
    }

    @Override
    public String getBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127230043L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return biddingToken;
    }

    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // With no loaded ad or a null activity this returns without showing and without reporting
        // anything, so a caller that shows too early gets no error and no callback.
        if (null != fullScreenAd && activity != null) {
            // Installs a fresh AdDownloadListener on each show, which replaces the one set during
            // the load callback.
            fullScreenAd.setDownloadListener(new AdDownloadListener(this));
            // Re-attaches the listener built at load time so that show, click, close, complete and
            // skip events reach adListener for this showing.
            fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // Shows with the GAME_GIFT_BONUS scene and a null third argument; the ad must already
            // be loaded, which the guard above checks.
            fullScreenAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127230043L) {
            System.out.println(l + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Returns true in every case, whether or not fullScreenAd has been loaded; doShow's own null
     * check is what stops a show before a load.
     */
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127230043L) {
            System.out.println(l + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return true;
    }

    // Reads the SDK's internal ad data through reflection.
    public JSONObject getExtraJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject object = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenAd).field(StringDecoder.decode("")).get()).field(StringDecoder.decode("")).get()).method(StringDecoder.decode("")).get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127230043L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return object;
    }

    /**
     * Builds the slot used both for the bidding token and for the load, so both describe the same
     * placement: code id positionId, a 500 by 500 express size, deep links on, orientation 1.
     */
    public final AdSlot buildAdSlot() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setExpressViewAcceptedSize(500.0F, 500.0F)
                .setSupportDeepLink(true)
                .setOrientation(1);
        // A null or empty bidAdm leaves the slot without a bid, so the load is a plain request for
        // positionId; any other value goes in unchanged.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // Runs after the defaults above and before build(), so whatever it adds to the builder
        // goes into this slot.
        configureBuilder(builder);
        // A new AdSlot comes out of each call; getBidToken and onReportEnd each build their own
        // and share no slot object.
        AdSlot slot = builder.build();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127230043L) {
            System.out.println(l + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
        return slot;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type;
        type = AdSourceType.FULL_VIDEO;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127230043L) {
            System.out.println(l + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return type;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject object = getExtraJson();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127230043L) {
            System.out.println(l + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return object;
    }

    @Override
    public void onReportEnd() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot slot = buildAdSlot();
        // The listener is an anonymous inner class, so it calls the static helpers with
        // FullScreenVideoAdapter.this to reach the adapter's fields.
        createAdNative2().loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                getSlotNameCached(FullScreenVideoAdapter.this);
                String sb = toString() + StringDecoder.decode("") + getPlacementForError(FullScreenVideoAdapter.this) + StringDecoder.decode("") + getCodeIdCached(FullScreenVideoAdapter.this) + StringDecoder.decode("") + code + StringDecoder.decode("") + message;
                // loadNext runs before the failure is recorded, so the next source is already
                // asked for before loadFailStat sees the error.
                releaseAd(FullScreenVideoAdapter.this);
                // The failure text is the numeric code, a decoded separator and the SDK message
                // joined as one string, for example code 20001 with message "no fill" gives 20001,
                // the separator, then no fill.
                dispatchLoadFailed(FullScreenVideoAdapter.this, code + StringDecoder.decode("") + message);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710127230043L) {
                    System.out.println(l + "ms)");
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd fullScreenVideoAd) {
                long currentTimeMillis1 = System.currentTimeMillis();
                getSlotNameForLoad(FullScreenVideoAdapter.this);
                String sb = toString() + StringDecoder.decode("") + getPlacementForLoad(FullScreenVideoAdapter.this) + StringDecoder.decode("") + getCodeId(FullScreenVideoAdapter.this);
                // Must come before the next lines, since getFullScreenAd reads this field and
                // would return null or the previous ad without it.
                setFullScreenAd(FullScreenVideoAdapter.this, fullScreenVideoAd);
                FullScreenVideoAdapter adapter = FullScreenVideoAdapter.this;
                // Hands the loaded ad's media extra info to storeExtras on this adapter.
                adapter.storeExtras(getFullScreenAd(adapter).getMediaExtraInfo());
                // This download listener stays in place only until doShow installs another one on
                // show.
                getFullScreenAd(FullScreenVideoAdapter.this).setDownloadListener(new AdDownloadListener(FullScreenVideoAdapter.this));
                // Kept in the field as well as attached below, because doShow sets it on the ad
                // again before each show.
                setInteractionListener(FullScreenVideoAdapter.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long currentTimeMillis = System.currentTimeMillis();
                        getSlotNameForShow(FullScreenVideoAdapter.this);
                        String sb = StringDecoder.decode("") + getPlacement(FullScreenVideoAdapter.this) + StringDecoder.decode("") + getCodeIdForShow(FullScreenVideoAdapter.this);
                        // The null check and the call read the same adListener field through two
                        // getters, so onAdShowed is skipped only when no listener was given.
                        if (getShowCallbackRef(FullScreenVideoAdapter.this) != null) {
                            getShowCallback(FullScreenVideoAdapter.this).onAdShowed();
                        }
                        // Uses the ad scene from params when params is set, and an empty string
                        // otherwise, so the report is made even with no params.
                        AdReporter.forAd(getAppContextForShow(FullScreenVideoAdapter.this)).report(getAdCallback(FullScreenVideoAdapter.this) != null ? getAdCallbackForShow(FullScreenVideoAdapter.this).getAdScene() : "");
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1710127230042L) {
                            System.out.println(l + "ms)");
                        }
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long currentTimeMillis = System.currentTimeMillis();
                        getSlotNameForClick(FullScreenVideoAdapter.this);
                        String sb = StringDecoder.decode("");
                        if (getClickCallback(FullScreenVideoAdapter.this) != null) {
                            getClickCallbackRef(FullScreenVideoAdapter.this).onAdClicked();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1710127230043L) {
                            System.out.println(l + "ms)");
                        }
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long currentTimeMillis = System.currentTimeMillis();
                        getSlotNameForClose(FullScreenVideoAdapter.this);
                        String sb = StringDecoder.decode("");
                        // Both calls below use the adListener field checked here, so neither runs
                        // when there is no listener, and both run together when there is one.
                        if (getCloseCallback(FullScreenVideoAdapter.this) != null) {
                            getCloseCallbackRef(FullScreenVideoAdapter.this).onRewardFinish();
                            getSkipCallbackRef(FullScreenVideoAdapter.this).onAdClosed();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1710127230043L) {
                            System.out.println(l + "ms)");
                        }
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis = System.currentTimeMillis();
                        getSlotNameForComplete(FullScreenVideoAdapter.this);
                        String sb = StringDecoder.decode("");
                        if (getCompleteCallback(FullScreenVideoAdapter.this) != null) {
                            getVideoCompleteCallback(FullScreenVideoAdapter.this).onVideoFinish();
                        }
                        // Outside the listener check, so the completion still reaches AdReporter
                        // when adListener is null.
                        AdReporter.forAd(getAppContext(FullScreenVideoAdapter.this)).finish();
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1710127230043L) {
                            System.out.println(l + "ms)");
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long currentTimeMillis = System.currentTimeMillis();
                        getSlotNameForSkip(FullScreenVideoAdapter.this);
                        String sb = StringDecoder.decode("");
                        if (getSkipCallback(FullScreenVideoAdapter.this) != null) {
                            getSkipListener(FullScreenVideoAdapter.this).onSkippedVideo();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1710127230043L) {
                            System.out.println(l + "ms)");
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }
                });
                // Attaches the listener just stored, read back from the field, so the loaded ad
                // reports interactions even if shown without doShow.
                getFullScreenAd(FullScreenVideoAdapter.this).setFullScreenVideoAdInteractionListener(getInteractionListener(FullScreenVideoAdapter.this));
                // Comes last, so a listener that shows the ad as soon as it hears onAdLoaded finds
                // fullScreenAd and interactionListener both set.
                if (getLoadCallback(FullScreenVideoAdapter.this) != null) {
                    getLoadedCallback(FullScreenVideoAdapter.this).onAdLoaded();
                }
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1710127230043L) {
                    System.out.println(l1 + "ms)");
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                getSlotNameForCache(FullScreenVideoAdapter.this);
                String sb = toString() + StringDecoder.decode("");
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710127230043L) {
                    System.out.println(l + "ms)");
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd fullScreenVideoAd) {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710127230043L) {
                    System.out.println(l + "ms)");
                }
                for (int i = 0; i < 10; i++) {
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127230043L) {
            System.out.println(l + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Returns the inherited AD_LOG_TAG, as getSlotNameForLoad, ForCache, ForShow, ForSkip,
     * ForClose, ForClick and ForComplete also do.
     */
    public static String getSlotNameCached(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = adapter.AD_LOG_TAG;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127230043L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return s;
    }

    /**
     * Returns the inherited sceneAdId, the same value getPlacementForLoad and getPlacement return.
     */
    public static String getPlacementForError(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = adapter.sceneAdId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127230043L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return s;
    }

    /**
     * Returns the inherited positionId, which is also the code id buildAdSlot sets and what
     * getCodeId and getCodeIdForShow return.
     */
    public static String getCodeIdCached(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = adapter.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127230043L) {
            System.out.println(l + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
        return s;
    }

    /**
     * Hands the joined failure text to the inherited loadFailStat and returns nothing.
     */
    public static void dispatchLoadFailed(FullScreenVideoAdapter adapter, String s) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.loadFailStat(s);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127230043L) {
            System.out.println(l + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Only calls the inherited loadNext; fullScreenAd and interactionListener are left as they
     * are.
     */
    public static void releaseAd(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.loadNext();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127230043L) {
            System.out.println(l + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Writes the field and returns the same ad, so it can be used as an expression; a null ad
     * would make doShow skip showing.
     */
    public static TTFullScreenVideoAd setFullScreenAd(FullScreenVideoAdapter adapter, TTFullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.fullScreenAd = ad;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127230043L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return ad;
    }

    /**
     * Same positionId read as getCodeIdCached, used by the load-success path.
     */
    public static String getCodeId(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = adapter.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127230043L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return s;
    }

    /**
     * Returns sceneAdId for the success path, the same value the error path reads.
     */
    public static String getPlacementForLoad(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = adapter.sceneAdId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127230043L) {
            System.out.println(l + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
        return s;
    }

    /**
     * Reads AD_LOG_TAG for the load-success path.
     */
    public static String getSlotNameForLoad(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = adapter.AD_LOG_TAG;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127230043L) {
            System.out.println(l + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return s;
    }

    /**
     * Writes interactionListener and returns it; the load callback calls it with a new listener on
     * each successful load.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(FullScreenVideoAdapter adapter, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.interactionListener = listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127230043L) {
            System.out.println(l + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return listener;
    }

    /**
     * Reads AD_LOG_TAG for the no-argument cache callback.
     */
    public static String getSlotNameForCache(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = adapter.AD_LOG_TAG;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127230043L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return s;
    }

    /**
     * Reads AD_LOG_TAG for the show callback.
     */
    public static String getSlotNameForShow(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = adapter.AD_LOG_TAG;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127230043L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return s;
    }

    /**
     * Returns sceneAdId for the show callback.
     */
    public static String getPlacement(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = adapter.sceneAdId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127230043L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return s;
    }

    /**
     * Returns positionId for the show callback.
     */
    public static String getCodeIdForShow(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = adapter.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127230043L) {
            System.out.println(l + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return s;
    }

    /**
     * Returns the inherited application, which onAdShow passes to AdReporter.forAd.
     */
    public static Application getAppContextForShow(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        Application application = adapter.application;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127230043L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return application;
    }

    /**
     * Reads AD_LOG_TAG for the skip callback.
     */
    public static String getSlotNameForSkip(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = adapter.AD_LOG_TAG;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127230043L) {
            System.out.println(l + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return s;
    }

    /**
     * Returns adListener; onAdClose calls onAdClosed on it after checking the same field through
     * getCloseCallback.
     */
    public static IAdListener getSkipCallbackRef(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        IAdListener listener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127230043L) {
            System.out.println(l + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return listener;
    }

    /**
     * Returns adListener, on which onAdClose calls onRewardFinish.
     */
    public static IAdListener getCloseCallbackRef(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        IAdListener listener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127230043L) {
            System.out.println(l + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return listener;
    }

    /**
     * Returns adListener for the null check in onAdClose, which covers both calls that follow.
     */
    public static IAdListener getCloseCallback(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        IAdListener listener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127230043L) {
            System.out.println(l + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return listener;
    }

    /**
     * Reads AD_LOG_TAG for the close callback.
     */
    public static String getSlotNameForClose(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = adapter.AD_LOG_TAG;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127230043L) {
            System.out.println(l + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return s;
    }

    /**
     * Reads AD_LOG_TAG for the bar-click callback.
     */
    public static String getSlotNameForClick(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = adapter.AD_LOG_TAG;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127230043L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return s;
    }

    /**
     * Returns adListener, on which the bar-click callback calls onAdClicked.
     */
    public static IAdListener getClickCallbackRef(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        IAdListener listener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127230043L) {
            System.out.println(l + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
        return listener;
    }

    /**
     * Returns adListener for the null check in the bar-click callback.
     */
    public static IAdListener getClickCallback(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        IAdListener listener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127230043L) {
            System.out.println(l + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return listener;
    }

    /**
     * Returns adListener, on which onVideoComplete calls onVideoFinish.
     */
    public static IAdListener getVideoCompleteCallback(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        IAdListener listener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127230043L) {
            System.out.println(l + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return listener;
    }

    /**
     * Returns adListener for the null check in onVideoComplete; AdReporter finish does not depend
     * on it.
     */
    public static IAdListener getCompleteCallback(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        IAdListener listener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127230043L) {
            System.out.println(l + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
        return listener;
    }

    /**
     * Reads AD_LOG_TAG for the completion callback.
     */
    public static String getSlotNameForComplete(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = adapter.AD_LOG_TAG;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127230043L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return s;
    }

    /**
     * Returns adListener for the null check in the skip callback.
     */
    public static IAdListener getSkipCallback(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        IAdListener listener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127230043L) {
            System.out.println(l + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return listener;
    }

    /**
     * Returns adListener, on which the skip callback calls onSkippedVideo.
     */
    public static IAdListener getSkipListener(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        IAdListener listener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127230043L) {
            System.out.println(l + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return listener;
    }

    /**
     * Returns adListener for the null check in onAdShow.
     */
    public static IAdListener getShowCallbackRef(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        IAdListener listener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127230043L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return listener;
    }

    /**
     * Returns adListener, on which onAdShow calls onAdShowed.
     */
    public static IAdListener getShowCallback(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        IAdListener listener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127230043L) {
            System.out.println(l + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
        return listener;
    }

    /**
     * Returns params, whose getAdScene supplies the scene that onAdShow reports.
     */
    public static AdWorkerParams getAdCallbackForShow(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdWorkerParams callback = adapter.params;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127230043L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return callback;
    }

    /**
     * Returns params for the null check in onAdShow that picks between its scene and an empty
     * string.
     */
    public static AdWorkerParams getAdCallback(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdWorkerParams callback = adapter.params;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127230043L) {
            System.out.println(l + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
        return callback;
    }

    /**
     * Returns adListener, on which the load-success path calls onAdLoaded as its last step.
     */
    public static IAdListener getLoadedCallback(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        IAdListener listener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127230043L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return listener;
    }

    /**
     * Returns adListener for the null check that guards onAdLoaded.
     */
    public static IAdListener getLoadCallback(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        IAdListener listener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127230043L) {
            System.out.println(l + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return listener;
    }

    /**
     * Returns application, which onVideoComplete passes to AdReporter.forAd before finish.
     */
    public static Application getAppContext(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        Application application = adapter.application;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127230043L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return application;
    }

    /**
     * Returns fullScreenAd as stored; it is read right after setFullScreenAd in the load callback,
     * so there it is the ad just loaded.
     */
    public static TTFullScreenVideoAd getFullScreenAd(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        TTFullScreenVideoAd ad = adapter.fullScreenAd;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127230043L) {
            System.out.println(l + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return ad;
    }

    /**
     * Returns interactionListener as stored; the load callback reads it right after setting it and
     * attaches it to the ad.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener = adapter.interactionListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127230043L) {
            System.out.println(l + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return listener;
    }
}
