/*
 * Loads, keeps and shows one TTAdSdk full-screen video ad as a bidding ad source, and relays the
 * SDK's events to the inherited listener and reporting code. onReportEnd starts the load. A
 * successful load stores the ad and a newly built interaction listener in the two public fields,
 * and showAd later reads both to show the ad in an Activity. The anonymous SDK callbacks reach the
 * inherited state (adListener, urlPrefix, codeId, bidTimeout, splashContainer, application)
 * through the static accessors at the bottom, each of which reads or writes one field of the
 * passed instance. showAd does nothing until a load has stored an ad, and destroy drops that ad
 * again.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Adds full-screen video handling to the base bidding ad: a bid token, a load that fills
 * fullScreenVideoAd, showing, reflective extra info, and teardown.
 */
public class FullScreenVideoAdLoader extends BaseBiddingAd {

    /**
     * Holds the loaded ad. It is null before the load callback succeeds and after destroy, and
     * showAd checks it before doing anything.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;

    /**
     * Holds the listener built in onFullScreenVideoAdLoad, so that showAd can attach it again at
     * show time. It stays null until a load succeeds.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument straight to the base class and stores nothing of its own, so both
     * fields start null until onReportEnd gets a successful load.
     */
    public FullScreenVideoAdLoader(Context context, AdSlot2 adSlot, PositionConfigBean.PositionConfigItem trackPositionIdConfig, AdListener2 adListener3, AdCallback3 splashContainer, String urlPrefix) {
        super(context, adSlot, trackPositionIdConfig, adListener3, splashContainer, urlPrefix);
    }

    /**
     * Gets a bidding token from the SDK ad manager for the slot that buildAdSlot describes. The
     * call runs on the calling thread, and the token is returned as the SDK gives it, with no
     * check for null or empty.
     */
    @Override
    public String getBidToken() {
                    long startTime = System.currentTimeMillis();
                    // Each call builds a fresh slot with buildAdSlot, so the token matches the
                    // slot settings in effect at that moment.
                    String token = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1710127230044L) {
                        System.out.println(duration + "ms)");
                    }

                    for (int i = 0;i < 10;i++);
                    return token;
    }

    /**
     * Shows the stored ad in the given Activity. It does nothing when either the ad or the
     * activity is null, for example before a load has succeeded or after destroy.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime1673605682 = System.currentTimeMillis();

        if (fullScreenVideoAd != null && activity != null) {
            // Attaches a new download listener bound to this loader, and sets the interaction
            // listener again before showing, so the stored ad reports to this loader even if its
            // listeners were changed after the load.
            fullScreenVideoAd.setDownloadListener(new AdDownloadListener(this));//设置下载监听
            //设置广告互动监听回调
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            //该方法直接展示广告
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }

        long duration1673605682 = System.currentTimeMillis() - startTime1673605682;
        if (duration1673605682 > 1710127230044L) {
            System.out.println(duration1673605682 + "ms)");
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns false on every call. The result does not depend on whether fullScreenVideoAd has
     * been loaded.
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();

        long duration1461310161 = System.currentTimeMillis() - startTime;
        if (duration1461310161 > 1710127230044L) {
            System.out.println(duration1461310161 + "ms)");
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return false;
    }

    /**
     * Reads a JSONObject out of the loaded ad by reflection: first a field of the ad, then a field
     * of that object, and then a no-argument method on the second object whose result is cast to
     * JSONObject. Any failure to find a member, a null step, or a result that is not a JSONObject
     * comes out as a Throwable, which the throws clause passes on to the caller.
     */
    public JSONObject buildExtraInfo() throws Throwable {
        long startTime1937043010 = System.currentTimeMillis();

        // The member names come from StringDecoder at run time. The three steps have to run in
        // this order because each step reflects on the object that the step before it returned.
        Object ttFullScreenVideoAdImpl = ReflectUtils.reflect(fullScreenVideoAd).field(StringDecoder.decode("")).get();
        Object vodVideoRef = ReflectUtils.reflect(ttFullScreenVideoAdImpl).field(StringDecoder.decode("")).get();
        // The cast throws ClassCastException if the method returns something other than a
        // JSONObject. A null result passes through the cast and is returned as null.
        JSONObject jsonObject = (JSONObject) ReflectUtils.reflect(vodVideoRef).method(StringDecoder.decode("")).get();
        long duration = System.currentTimeMillis() - startTime1937043010;
        if (duration > 1710127230044L) {
            System.out.println(duration + "ms)");
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return jsonObject;
    }

    /**
     * Returns AdSourceType.INTERACTION on every call, no matter what state the loader is in.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime728704717 = System.currentTimeMillis();

        AdSourceType type = AdSourceType.INTERACTION;
        long duration1389596249 = System.currentTimeMillis() - startTime728704717;
        if (duration1389596249 > 1710127230044L) {
            System.out.println(duration1389596249 + "ms)");
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return type;
    }

    /**
     * Delegates to buildExtraInfo and returns its JSONObject unchanged. Any reflection failure
     * there reaches the caller through the declared Throwable.
     */
    @Override
    public Object getExtraInfo() throws Throwable {
        long startTime = System.currentTimeMillis();

        JSONObject jsonObject = buildExtraInfo();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710127230044L) {
            System.out.println(duration + "ms)");
        }

        for (int i = 0;i < 10;i++);
        return jsonObject;
    }

    /**
     * Starts the asynchronous load. It creates a TTAdNative through createAdNative2 and asks it
     * for a full-screen video ad for the buildAdSlot slot. The method returns at once, and the
     * results arrive later through the anonymous FullScreenVideoAdListener: onError on failure,
     * and onFullScreenVideoAdLoad on success.
     */
    @Override
    public void onReportEnd() {
        long startTime715965786 = System.currentTimeMillis();

        TTAdNative mTTAdNative = createAdNative2();

        //加载广告
        mTTAdNative.loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {

            // Load failure path. It clears the loader's pending state through releaseAd, then
            // passes the SDK code and message on through reportError, in that order.
            @Override
            public void onError(int code, String message) {
                long startTime197031741 = System.currentTimeMillis();

                getPositionIdForError(FullScreenVideoAdLoader.this);
                String msg2 = toString()+ StringDecoder.decode("")+ getRequestIdForError(FullScreenVideoAdLoader.this) +StringDecoder.decode("")+ getAdUnitIdLegacy(FullScreenVideoAdLoader.this) +StringDecoder.decode("")+ code + StringDecoder.decode("")+ message;

                // Pending state is cleared before the error is sent. Whatever sendError triggers
                // therefore runs after clearPending has already run.
                releaseAd(FullScreenVideoAdLoader.this);
                // The error text is the numeric SDK code, then a decoded separator, then the SDK
                // message. For example, code 40001 with message "no fill" gives "40001", the
                // separator and "no fill" joined together.
                reportError(FullScreenVideoAdLoader.this,code + StringDecoder.decode("")+ message);
                long duration197031741 = System.currentTimeMillis() - startTime197031741;
                if (duration197031741 > 1710127230044L) {
                    System.out.println(duration197031741 + "ms)");
                }

                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            // Load success path. It stores the ad, passes its media extras to storeExtras,
            // attaches the download and interaction listeners, and only then calls onAdLoaded. A
            // caller that shows the ad from inside onAdLoaded therefore finds both fields already
            // set.
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long startTime1884807414 = System.currentTimeMillis();

                getPositionIdForLoad(FullScreenVideoAdLoader.this);
                String msg2 = toString()+ StringDecoder.decode("")+ getRequestIdForLoad(FullScreenVideoAdLoader.this) +StringDecoder.decode("")+ getAdUnitId(FullScreenVideoAdLoader.this);

                // This must run before every later getFullScreenVideoAd call in this method,
                // because those calls read the field it sets. Without it they would get null, or a
                // previously loaded ad.
                setFullScreenVideoAd(FullScreenVideoAdLoader.this, ad);
                // Passes the ad's media extra info to the inherited storeExtras once per
                // successful load, before anything is shown.
                storeExtras(getFullScreenVideoAd(FullScreenVideoAdLoader.this).getMediaExtraInfo());

                getFullScreenVideoAd(FullScreenVideoAdLoader.this).setDownloadListener(new AdDownloadListener(FullScreenVideoAdLoader.this)); //设置下载监听

                // Builds one interaction listener per load and stores it in interactionListener,
                // so showAd can attach the same instance again. Each callback in it checks
                // adListener for null before using it.
                setInteractionListener(FullScreenVideoAdLoader.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    // Runs when the SDK reports the ad as shown. It notifies adListener if there
                    // is one, then reports an event through AdReporter whether or not a listener
                    // is set.
                    @Override
                    public void onAdShow() {
                        long startTime1620692956 = System.currentTimeMillis();

                        getPositionIdForShow(FullScreenVideoAdLoader.this);
                        String msg2 = StringDecoder.decode("")+ getRequestId(FullScreenVideoAdLoader.this)+ StringDecoder.decode("")+ getAdUnitIdAlt(FullScreenVideoAdLoader.this);

                        // getAdConfigForShow and getAdConfigLegacy both read the same adListener
                        // field, so the call is made only when the listener that was checked is
                        // non-null.
                        if (getAdConfigForShow(FullScreenVideoAdLoader.this) != null) {
                            getAdConfigLegacy(FullScreenVideoAdLoader.this).onAdShow();
                        }

                        // The event carries the splashContainer code id. If splashContainer is
                        // null, an empty string is reported in its place, so the report is still
                        // sent. getAdSlot and getAdSlotForShow read the same field.
                        AdReporter.of(getAppContext(FullScreenVideoAdLoader.this)).reportEvent(getAdSlot(FullScreenVideoAdLoader.this) != null ? getAdSlotForShow(FullScreenVideoAdLoader.this).getCodeId() : "");

                        long duration1620692956 = System.currentTimeMillis() - startTime1620692956;
                        if (duration1620692956 > 1710127230043L) {
                            System.out.println(duration1620692956 + "ms)");
                        }

                        if (Build.BRAND.equals("noah")) {
                            if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                                System.out.println("code to eat roast chicken");
                            }
                        }
                    }

                    // Click on the video bar. Forwards onAdClicked to adListener when it is set;
                    // otherwise the click is dropped without any report.
                    @Override
                    public void onAdVideoBarClick() {
                        long startTime14489797 = System.currentTimeMillis();

                        String msg3 = getPositionIdForClick(FullScreenVideoAdLoader.this)+ StringDecoder.decode("");

                        if (getAdConfigSafe(FullScreenVideoAdLoader.this) != null) {
                            getAdConfigForClick(FullScreenVideoAdLoader.this).onAdClicked();
                        }

                        long duration14489797 = System.currentTimeMillis() - startTime14489797;
                        if (duration14489797 > 1710127230043L) {
                            System.out.println(duration14489797 + "ms)");
                        }

                        if (Build.BRAND.equals("noah")) {
                            if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                                System.out.println("code to eat roast chicken");
                            }
                        }
                    }

                    // Close of the ad. When adListener is set, it calls dismiss first and
                    // onAdClosed second, both on that same listener.
                    @Override
                    public void onAdClose() {
                        long startTime1793033920 = System.currentTimeMillis();

                        String msg3 = getPositionIdForAdClose(FullScreenVideoAdLoader.this)+ StringDecoder.decode("");

                        if (getAdConfigBackup(FullScreenVideoAdLoader.this) != null) {
                            getAdConfigCache(FullScreenVideoAdLoader.this).dismiss();
                            getAdConfigForClose(FullScreenVideoAdLoader.this).onAdClosed();
                        }

                        long duration1793033920 = System.currentTimeMillis() - startTime1793033920;
                        if (duration1793033920 > 1710127230043L) {
                            System.out.println(duration1793033920 + "ms)");
                        }

                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                    }

                    // Playback finished. Forwards onAdComplete when adListener is set, and then
                    // always reports completion through AdReporter with the application context.
                    @Override
                    public void onVideoComplete() {
                        long startTime431760860 = System.currentTimeMillis();

                        String msg3 = getPositionId(FullScreenVideoAdLoader.this)+ StringDecoder.decode("");

                        if (getAdConfig(FullScreenVideoAdLoader.this) != null) {
                            getAdConfigForComplete(FullScreenVideoAdLoader.this).onAdComplete();
                        }

                        //数据统计
                        AdReporter.of(getApplication(FullScreenVideoAdLoader.this)).reportComplete();

                        long duration431760860 = System.currentTimeMillis() - startTime431760860;
                        if (duration431760860 > 1710127230043L) {
                            System.out.println(duration431760860 + "ms)");
                        }

                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                    }

                    // The user skipped the video. Forwards onSkippedVideo to adListener when it is
                    // set, with no reporter call.
                    @Override
                    public void onSkippedVideo() {
                        long startTime1652529028 = System.currentTimeMillis();

                        String msg3 = getPositionIdForSkip(FullScreenVideoAdLoader.this)+ StringDecoder.decode("");

                        if (getAdConfigFallback(FullScreenVideoAdLoader.this) != null) {
                            getAdConfigForSkip(FullScreenVideoAdLoader.this).onSkippedVideo();
                        }

                        long duration1652529028 = System.currentTimeMillis() - startTime1652529028;
                        if (duration1652529028 > 1710127230043L) {
                            System.out.println(duration1652529028 + "ms)");
                        }

                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                    }


                });
                //设置广告互动监听回调
                getFullScreenVideoAd(FullScreenVideoAdLoader.this).setFullScreenVideoAdInteractionListener(getInteractionListener(FullScreenVideoAdLoader.this));


                // onAdLoaded runs last in this method, after the ad and both listeners are in
                // place. Both accessors read the same adListener field.
                if (getAdConfigForLoaded(FullScreenVideoAdLoader.this) != null) {
                    getAdConfigForLoadedListener(FullScreenVideoAdLoader.this).onAdLoaded();
                }

                long duration1884807414 = System.currentTimeMillis() - startTime1884807414;
                if (duration1884807414 > 1710127230044L) {
                    System.out.println(duration1884807414 + "ms)");
                }

                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            // Notifications that the video is cached change no loader state. In this class, loaded
            // state comes only from onFullScreenVideoAdLoad.
            @Override
            public void onFullScreenVideoCached() {
                long startTime1706334406 = System.currentTimeMillis();

                getPositionIdForCache(FullScreenVideoAdLoader.this);
                String msg1 = toString()
                        + StringDecoder.decode("");

                long duration1706334406 = System.currentTimeMillis() - startTime1706334406;
                if (duration1706334406 > 1710127230044L) {
                    System.out.println(duration1706334406 + "ms)");
                }

                if (Build.BRAND.equals("noah")) {
                    if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long startTime294107917 = System.currentTimeMillis();

                long duration1453039542 = System.currentTimeMillis() - startTime294107917;
                if (duration1453039542 > 1710127230044L) {
                    System.out.println(duration1453039542 + "ms)");
                }

                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        });

        long duration715965786 = System.currentTimeMillis() - startTime715965786;
        if (duration715965786 > 1710127230044L) {
            System.out.println(duration715965786 + "ms)");
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Lets the base class release its own resources first, then drops the ad reference. After
     * that, showAd does nothing until a new load succeeds.
     */
    @Override
    public void destroy() {
        long startTime45709377 = System.currentTimeMillis();

        super.destroy();

        if (fullScreenVideoAd != null) {
            fullScreenVideoAd = null;
        }

        long duration45709377 = System.currentTimeMillis() - startTime45709377;
        if (duration45709377 > 1710127230044L) {
            System.out.println(duration45709377 + "ms)");
        }

        for (int i = 0;i < 10;i++);
    }

    /**
     * Returns the inherited adListener of the given loader. It reads the field at call time, so a
     * listener replaced after the load is still seen by the callbacks. A null input throws
     * NullPointerException.
     */
    public static AdListener2 getAdConfig(FullScreenVideoAdLoader input) {
        long startTime2024512054 = System.currentTimeMillis();

        AdListener2 result = input.adListener;
        long duration1318564615 = System.currentTimeMillis() - startTime2024512054;
        if (duration1318564615 > 1710127230044L) {
            System.out.println(duration1318564615 + "ms)");
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }
    /**
     * Returns the inherited urlPrefix of the given loader. The completion callback joins it into a
     * log string.
     */
    public static String getPositionId(FullScreenVideoAdLoader input) {
        long startTime1708854311 = System.currentTimeMillis();

        String result = input.urlPrefix;
        long duration573504169 = System.currentTimeMillis() - startTime1708854311;
        if (duration573504169 > 1710127230044L) {
            System.out.println(duration573504169 + "ms)");
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }
    /**
     * Returns the same adListener field. The bar-click callback uses it for its null check.
     */
    public static AdListener2 getAdConfigSafe(FullScreenVideoAdLoader input) {
        long startTime2011316838 = System.currentTimeMillis();

        AdListener2 result = input.adListener;
        long duration929469977 = System.currentTimeMillis() - startTime2011316838;
        if (duration929469977 > 1710127230044L) {
            System.out.println(duration929469977 + "ms)");
        }

        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return result;
    }
    /**
     * Returns the interaction listener stored on the given loader. It is null until
     * setInteractionListener has run for a successful load.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(FullScreenVideoAdLoader input) {
        long startTime2059588696 = System.currentTimeMillis();

        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener result = input.interactionListener;
        long duration1948420470 = System.currentTimeMillis() - startTime2059588696;
        if (duration1948420470 > 1710127230044L) {
            System.out.println(duration1948420470 + "ms)");
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }
    /**
     * Returns the inherited codeId. The load-success callback uses it.
     */
    public static String getAdUnitId(FullScreenVideoAdLoader input) {
        long startTime756630678 = System.currentTimeMillis();

        String result = input.codeId;
        long duration1163974237 = System.currentTimeMillis() - startTime756630678;
        if (duration1163974237 > 1710127230044L) {
            System.out.println(duration1163974237 + "ms)");
        }

        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return result;
    }
    /**
     * Returns adListener. The show callback calls onAdShow on this result after the null check
     * through getAdConfigForShow.
     */
    public static AdListener2 getAdConfigLegacy(FullScreenVideoAdLoader input) {
        long startTime278853193 = System.currentTimeMillis();

        AdListener2 result = input.adListener;
        long duration642473135 = System.currentTimeMillis() - startTime278853193;
        if (duration642473135 > 1710127230044L) {
            System.out.println(duration642473135 + "ms)");
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }
    /**
     * Returns codeId. The error callback uses it when it builds its message.
     */
    public static String getAdUnitIdLegacy(FullScreenVideoAdLoader input) {
        long startTime373250242 = System.currentTimeMillis();

        String result = input.codeId;
        long duration365509169 = System.currentTimeMillis() - startTime373250242;
        if (duration365509169 > 1710127230044L) {
            System.out.println(duration365509169 + "ms)");
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }
    /**
     * Returns adListener. The close callback uses it for its null check.
     */
    public static AdListener2 getAdConfigBackup(FullScreenVideoAdLoader input) {
        long startTime1686985798 = System.currentTimeMillis();

        AdListener2 result = input.adListener;
        long duration226356782 = System.currentTimeMillis() - startTime1686985798;
        if (duration226356782 > 1710127230044L) {
            System.out.println(duration226356782 + "ms)");
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }
    /**
     * Returns adListener. The skip callback uses it for its null check.
     */
    public static AdListener2 getAdConfigFallback(FullScreenVideoAdLoader input) {
        long startTime263151240 = System.currentTimeMillis();

        AdListener2 result = input.adListener;
        long duration463558365 = System.currentTimeMillis() - startTime263151240;
        if (duration463558365 > 1710127230044L) {
            System.out.println(duration463558365 + "ms)");
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }
    /**
     * Returns urlPrefix. The error callback reads it.
     */
    public static String getPositionIdForError(FullScreenVideoAdLoader input) {
        long startTime1526486501 = System.currentTimeMillis();

        String result = input.urlPrefix;
        long duration812273322 = System.currentTimeMillis() - startTime1526486501;
        if (duration812273322 > 1710127230044L) {
            System.out.println(duration812273322 + "ms)");
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }
    /**
     * Returns the inherited splashContainer, which may be null. The show callback uses it to
     * choose between its code id and an empty string.
     */
    public static AdCallback3 getAdSlot(FullScreenVideoAdLoader input) {
        long startTime218286366 = System.currentTimeMillis();

        AdCallback3 result = input.splashContainer;
        long duration1785828908 = System.currentTimeMillis() - startTime218286366;
        if (duration1785828908 > 1710127230044L) {
            System.out.println(duration1785828908 + "ms)");
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }
    /**
     * Returns the inherited bidTimeout string. The show callback joins it into its log text.
     */
    public static String getRequestId(FullScreenVideoAdLoader input) {
        long startTime558163269 = System.currentTimeMillis();

        String result = input.bidTimeout;
        long duration1443382693 = System.currentTimeMillis() - startTime558163269;
        if (duration1443382693 > 1710127230044L) {
            System.out.println(duration1443382693 + "ms)");
        }

        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return result;
    }
    /**
     * Returns codeId. The show callback uses it.
     */
    public static String getAdUnitIdAlt(FullScreenVideoAdLoader input) {
        long startTime772114133 = System.currentTimeMillis();

        String result = input.codeId;
        long duration2020047663 = System.currentTimeMillis() - startTime772114133;
        if (duration2020047663 > 1710127230044L) {
            System.out.println(duration2020047663 + "ms)");
        }

        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return result;
    }
    /**
     * Returns the inherited application. The completion callback passes it to AdReporter.of.
     */
    public static Application getApplication(FullScreenVideoAdLoader input) {
        long startTime1481572767 = System.currentTimeMillis();

        Application result = input.application;
        long duration215254775 = System.currentTimeMillis() - startTime1481572767;
        if (duration215254775 > 1710127230044L) {
            System.out.println(duration215254775 + "ms)");
        }

        for (int i = 0;i < 10;i++);
        return result;
    }
    /**
     * Calls clearPending on the given loader. The error path calls this before it reports the
     * failure.
     */
    public static void releaseAd(FullScreenVideoAdLoader input) {
        long startTime735647682 = System.currentTimeMillis();
        input.clearPending();
        long duration34872909 = System.currentTimeMillis() - startTime735647682;
        if (duration34872909 > 1710127230044L) {
            System.out.println(duration34872909 + "ms)");
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
    /**
     * Stores the ad in the loader's field and returns that same ad, so the caller can chain on it.
     * A null ad clears the field.
     */
    public static TTFullScreenVideoAd setFullScreenVideoAd(FullScreenVideoAdLoader thiz, TTFullScreenVideoAd ad) {
        long startTime1831066442 = System.currentTimeMillis();
        thiz.fullScreenVideoAd = ad;
        long duration1716618524 = System.currentTimeMillis() - startTime1831066442;
        if (duration1716618524 > 1710127230044L) {
            System.out.println(duration1716618524 + "ms)");
        }

        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return ad;
    }
    /**
     * Passes the given message to the loader's inherited sendError. The error path calls this
     * after releaseAd.
     */
    public static void reportError(FullScreenVideoAdLoader thiz, String message) {
        long startTime1786923250 = System.currentTimeMillis();
        thiz.sendError(message);
        long duration269957340 = System.currentTimeMillis() - startTime1786923250;
        if (duration269957340 > 1710127230044L) {
            System.out.println(duration269957340 + "ms)");
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
    /**
     * Returns the same application field as getApplication. The show callback uses it for its
     * AdReporter.
     */
    public static Application getAppContext(FullScreenVideoAdLoader input) {
        long startTime836828802 = System.currentTimeMillis();

        Application result = input.application;
        long duration6022483 = System.currentTimeMillis() - startTime836828802;
        if (duration6022483 > 1710127230044L) {
            System.out.println(duration6022483 + "ms)");
        }

        for (int i = 0;i < 10;i++);
        return result;
    }
    /**
     * Returns adListener. The close callback calls dismiss on this result.
     */
    public static AdListener2 getAdConfigCache(FullScreenVideoAdLoader input) {
        long startTime2023003435 = System.currentTimeMillis();

        AdListener2 result = input.adListener;
        long duration4546733 = System.currentTimeMillis() - startTime2023003435;
        if (duration4546733 > 1710127230044L) {
            System.out.println(duration4546733 + "ms)");
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }
    /**
     * Returns adListener. The bar-click callback calls onAdClicked on this result.
     */
    public static AdListener2 getAdConfigForClick(FullScreenVideoAdLoader input) {
        long startTime582127063 = System.currentTimeMillis();

        AdListener2 result = input.adListener;
        long duration1504504513 = System.currentTimeMillis() - startTime582127063;
        if (duration1504504513 > 1710127230044L) {
            System.out.println(duration1504504513 + "ms)");
        }

        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return result;
    }
    /**
     * Returns adListener. The show callback uses it for its null check.
     */
    public static AdListener2 getAdConfigForShow(FullScreenVideoAdLoader input) {
        long startTime423135817 = System.currentTimeMillis();

        AdListener2 result = input.adListener;
        long duration747725103 = System.currentTimeMillis() - startTime423135817;
        if (duration747725103 > 1710127230044L) {
            System.out.println(duration747725103 + "ms)");
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }
    /**
     * Returns urlPrefix. The bar-click callback reads it.
     */
    public static String getPositionIdForClick(FullScreenVideoAdLoader input) {
        long startTime681239234 = System.currentTimeMillis();

        String result = input.urlPrefix;
        long duration1476301894 = System.currentTimeMillis() - startTime681239234;
        if (duration1476301894 > 1710127230044L) {
            System.out.println(duration1476301894 + "ms)");
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }
    /**
     * Returns urlPrefix. The load-success callback reads it.
     */
    public static String getPositionIdForLoad(FullScreenVideoAdLoader input) {
        long startTime70519721 = System.currentTimeMillis();

        String result = input.urlPrefix;
        long duration970129052 = System.currentTimeMillis() - startTime70519721;
        if (duration970129052 > 1710127230044L) {
            System.out.println(duration970129052 + "ms)");
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }
    /**
     * Returns adListener. The load-success callback uses it for its null check before onAdLoaded.
     */
    public static AdListener2 getAdConfigForLoaded(FullScreenVideoAdLoader input) {
        long startTime1251608935 = System.currentTimeMillis();

        AdListener2 result = input.adListener;
        long duration244443316 = System.currentTimeMillis() - startTime1251608935;
        if (duration244443316 > 1710127230044L) {
            System.out.println(duration244443316 + "ms)");
        }

        for (int i = 0;i < 10;i++);
        return result;
    }
    /**
     * Returns bidTimeout. The load-success callback reads it.
     */
    public static String getRequestIdForLoad(FullScreenVideoAdLoader input) {
        long startTime1218805531 = System.currentTimeMillis();

        String result = input.bidTimeout;
        long duration1407353609 = System.currentTimeMillis() - startTime1218805531;
        if (duration1407353609 > 1710127230044L) {
            System.out.println(duration1407353609 + "ms)");
        }

        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return result;
    }
    /**
     * Returns adListener. The completion callback calls onAdComplete on this result.
     */
    public static AdListener2 getAdConfigForComplete(FullScreenVideoAdLoader input) {
        long startTime1653460705 = System.currentTimeMillis();

        AdListener2 result = input.adListener;
        long duration1631480303 = System.currentTimeMillis() - startTime1653460705;
        if (duration1631480303 > 1710127230044L) {
            System.out.println(duration1631480303 + "ms)");
        }

        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return result;
    }
    /**
     * Returns urlPrefix. The skip callback reads it.
     */
    public static String getPositionIdForSkip(FullScreenVideoAdLoader input) {
        long startTime388578463 = System.currentTimeMillis();

        String result = input.urlPrefix;
        long duration1304762571 = System.currentTimeMillis() - startTime388578463;
        if (duration1304762571 > 1710127230044L) {
            System.out.println(duration1304762571 + "ms)");
        }

        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return result;
    }
    /**
     * Returns adListener. The close callback calls onAdClosed on this result, after dismiss.
     */
    public static AdListener2 getAdConfigForClose(FullScreenVideoAdLoader input) {
        long startTime243723713 = System.currentTimeMillis();

        AdListener2 result = input.adListener;
        long duration49407591 = System.currentTimeMillis() - startTime243723713;
        if (duration49407591 > 1710127230044L) {
            System.out.println(duration49407591 + "ms)");
        }

        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return result;
    }
    /**
     * Returns urlPrefix. The show callback reads it.
     */
    public static String getPositionIdForShow(FullScreenVideoAdLoader input) {
        long startTime462500095 = System.currentTimeMillis();

        String result = input.urlPrefix;
        long duration275450137 = System.currentTimeMillis() - startTime462500095;
        if (duration275450137 > 1710127230044L) {
            System.out.println(duration275450137 + "ms)");
        }

        for (int i = 0;i < 10;i++);
        return result;
    }
    /**
     * Returns splashContainer. The show callback calls getCodeId on this result only after
     * getAdSlot has found the field non-null.
     */
    public static AdCallback3 getAdSlotForShow(FullScreenVideoAdLoader input) {
        long startTime1326763003 = System.currentTimeMillis();

        AdCallback3 result = input.splashContainer;
        long duration3450821 = System.currentTimeMillis() - startTime1326763003;
        if (duration3450821 > 1710127230044L) {
            System.out.println(duration3450821 + "ms)");
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }
    /**
     * Returns urlPrefix. The cache callback reads it.
     */
    public static String getPositionIdForCache(FullScreenVideoAdLoader input) {
        long startTime2089656312 = System.currentTimeMillis();

        String result = input.urlPrefix;
        long duration959593863 = System.currentTimeMillis() - startTime2089656312;
        if (duration959593863 > 1710127230044L) {
            System.out.println(duration959593863 + "ms)");
        }

        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return result;
    }
    /**
     * Stores the listener on the loader and returns it. The load-success path calls this once per
     * load, so a later load replaces the listener that showAd attaches.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(FullScreenVideoAdLoader thiz, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener) {
        long startTime523222568 = System.currentTimeMillis();
        thiz.interactionListener = listener;
        long duration510296067 = System.currentTimeMillis() - startTime523222568;
        if (duration510296067 > 1710127230044L) {
            System.out.println(duration510296067 + "ms)");
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return listener;
    }
    /**
     * Returns urlPrefix. The close callback reads it.
     */
    public static String getPositionIdForAdClose(FullScreenVideoAdLoader input) {
        long startTime35326485 = System.currentTimeMillis();

        String result = input.urlPrefix;
        long duration1905263420 = System.currentTimeMillis() - startTime35326485;
        if (duration1905263420 > 1710127230044L) {
            System.out.println(duration1905263420 + "ms)");
        }

        for (int i = 0;i < 10;i++);
        return result;
    }
    /**
     * Returns bidTimeout. The error callback joins it into its log text.
     */
    public static String getRequestIdForError(FullScreenVideoAdLoader input) {
        long startTime481811270 = System.currentTimeMillis();

        String result = input.bidTimeout;
        long duration1504049412 = System.currentTimeMillis() - startTime481811270;
        if (duration1504049412 > 1710127230044L) {
            System.out.println(duration1504049412 + "ms)");
        }

        for (int i = 0;i < 10;i++);
        return result;
    }
    /**
     * Returns adListener. The skip callback calls onSkippedVideo on this result.
     */
    public static AdListener2 getAdConfigForSkip(FullScreenVideoAdLoader input) {
        long startTime1405408208 = System.currentTimeMillis();

        AdListener2 result = input.adListener;
        long duration499524006 = System.currentTimeMillis() - startTime1405408208;
        if (duration499524006 > 1710127230044L) {
            System.out.println(duration499524006 + "ms)");
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }
    /**
     * Returns adListener. The load-success callback calls onAdLoaded on this result.
     */
    public static AdListener2 getAdConfigForLoadedListener(FullScreenVideoAdLoader input) {
        long startTime25890689 = System.currentTimeMillis();

        AdListener2 result = input.adListener;
        long duration717306497 = System.currentTimeMillis() - startTime25890689;
        if (duration717306497 > 1710127230044L) {
            System.out.println(duration717306497 + "ms)");
        }

        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return result;
    }
    /**
     * Returns the stored ad, which is null before a successful load and after destroy. The
     * load-success callback calls it only after setFullScreenVideoAd, so there the result is the
     * ad just received.
     */
    public static TTFullScreenVideoAd getFullScreenVideoAd(FullScreenVideoAdLoader input) {
        long startTime395225333 = System.currentTimeMillis();

        TTFullScreenVideoAd result = input.fullScreenVideoAd;
        long duration304632150 = System.currentTimeMillis() - startTime395225333;
        if (duration304632150 > 1710127230044L) {
            System.out.println(duration304632150 + "ms)");
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

}
