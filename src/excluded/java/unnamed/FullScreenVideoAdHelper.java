/*
 * Adapts the ad SDK's full-screen video ads to a bidding ad framework whose base class,
 * BaseBiddingAd, supplies codeId, positionId, logTag, bidAdm, adListener, containerInfo and
 * application. onReportEnd builds an AdSlot with buildAdSlot3 and starts a load; a successful load
 * stores the ad, its extras, a download listener and an interaction listener, then reports
 * onAdLoaded. The interaction listener forwards show, click, close, completion and skip events to
 * adListener and, for show and completion, to AdReporter. A failed load triggers reloadAd and then
 * reportError. showAd displays the stored ad on an Activity and does nothing until a load has
 * succeeded, because fullScreenVideoAd starts out null.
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
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.global.AdSourceType;

import org.json.JSONObject;

public class FullScreenVideoAdHelper extends BaseBiddingAd {

    /**
     * Listener built inside onFullScreenVideoAdLoad and attached to the ad there and again in
     * showAd; it stays null until the first successful load.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * The ad returned by the last successful load; showAd checks it for null, while
     * getMediaExtraInfo3 dereferences it by reflection without a check.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;

    /**
     * Passes every argument to BaseBiddingAd unchanged; no ad request happens here, loading starts
     * only when onReportEnd runs.
     */
    public FullScreenVideoAdHelper(Context context, AdSlot2 adSlot, PositionConfigBean.PositionConfigItem positionConfig, AdListener2 adCallback, AdContainerInfo adContainerInfo, String extraParam) {
        super(context, adSlot, positionConfig, adCallback, adContainerInfo, extraParam);
    }

    /**
     * Returns the helper's adListener; onVideoComplete uses it as the null check before calling
     * getCompleteHandler, which reads the same field, so check and call see the same listener. A
     * null helper throws NullPointerException.
     */
    public static AdListener2 getCompleteWrapper(FullScreenVideoAdHelper fullScreenVideoAdHelper) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = fullScreenVideoAdHelper.adListener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710127230044L + 1) {
            System.out.println(elapsedTime + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }

    /**
     * Returns the helper's logTag for the completion callback; the callback reads the tag but does
     * nothing with the result.
     */
    public static String getCompleteLogTag(FullScreenVideoAdHelper fullScreenVideoAdHelper) {
        long startTime = System.currentTimeMillis();
        String result = fullScreenVideoAdHelper.logTag;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710127230044L + 1) {
            System.out.println(elapsedTime + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
        return result;
    }

    /**
     * Returns adListener so onAdVideoBarClick can skip onAdClicked when no listener is set;
     * getClickHandler reads the same field for the call itself.
     */
    public static AdListener2 getClickWrapper(FullScreenVideoAdHelper fullScreenVideoAdHelper) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = fullScreenVideoAdHelper.adListener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710127230044L + 1) {
            System.out.println(elapsedTime + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    /**
     * Returns the interaction listener stored by setInteractionListener; onFullScreenVideoAdLoad
     * calls it right after storing, so it is non-null at that point.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(FullScreenVideoAdHelper fullScreenVideoAdHelper) {
        long startTime = System.currentTimeMillis();
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener result = fullScreenVideoAdHelper.interactionListener;
        long elapsedTime = System.currentTimeMillis() - startTime ;
        if (elapsedTime > 1710127230044L + 1) {
            System.out.println(elapsedTime + "ms)");
        }
        if(128 << 19L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Returns the helper's codeId, the same value buildAdSlot3 put into the AdSlot, for the
     * load-success callback's message text.
     */
    public static String getLoadCodeId(FullScreenVideoAdHelper fullScreenVideoAdHelper) {
        long startTime = System.currentTimeMillis();
        String result = fullScreenVideoAdHelper.codeId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710127230044L + 1) {
            System.out.println(elapsedTime + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Returns adListener for the show callback, which calls onAdShowed on it after getShowWrapper
     * has confirmed the same field is non-null.
     */
    public static AdListener2 getShowHandler(FullScreenVideoAdHelper fullScreenVideoAdHelper) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = fullScreenVideoAdHelper.adListener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710127230044L + 1) {
            System.out.println(elapsedTime + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
        return result;
    }

    /**
     * Returns codeId for the load-failure callback's message; it is the same field that
     * getLoadCodeId and getShowCodeId return.
     */
    public static String getErrorCodeId(FullScreenVideoAdHelper fullScreenVideoAdHelper) {
        long startTime = System.currentTimeMillis();
        String result = fullScreenVideoAdHelper.codeId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710127230044L + 1) {
            System.out.println(elapsedTime + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return result;
    }

    /**
     * Returns adListener so onAdClose can decide whether to send the two close notifications; both
     * notifications go to this same object.
     */
    public static AdListener2 getCloseWrapper(FullScreenVideoAdHelper fullScreenVideoAdHelper) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = fullScreenVideoAdHelper.adListener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710127230044L + 1) {
            System.out.println(elapsedTime + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    /**
     * Returns adListener as the null check in onSkippedVideo; getSkipHandler returns the same
     * field for the actual onSkippedVideo call.
     */
    public static AdListener2 getSkipWrapper(FullScreenVideoAdHelper fullScreenVideoAdHelper) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = fullScreenVideoAdHelper.adListener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710127230044L + 1) {
            System.out.println(elapsedTime + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
        return result;
    }

    /**
     * Returns logTag for the load-failure path; onError reads it first, before building its
     * message.
     */
    public static String getErrorLogTag(FullScreenVideoAdHelper fullScreenVideoAdHelper) {
        long startTime = System.currentTimeMillis();
        String result = fullScreenVideoAdHelper.logTag;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710127230044L + 1) {
            System.out.println(elapsedTime + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Returns the helper's containerInfo; onAdShow uses it as the null test that decides whether a
     * report id is read or an empty string is sent.
     */
    public static AdContainerInfo getContainerInfo(FullScreenVideoAdHelper fullScreenVideoAdHelper) {
        long startTime = System.currentTimeMillis();
        AdContainerInfo result = fullScreenVideoAdHelper.containerInfo;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710127230044L + 1) {
            System.out.println(elapsedTime + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return result;
    }

    /**
     * Returns the helper's positionId for the text that onAdShow builds.
     */
    public static String getShowPositionId(FullScreenVideoAdHelper fullScreenVideoAdHelper) {
        long startTime = System.currentTimeMillis();
        String result = fullScreenVideoAdHelper.positionId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710127230044L + 1) {
            System.out.println(elapsedTime + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    /**
     * Returns codeId for the text that onAdShow builds, next to the position id.
     */
    public static String getShowCodeId(FullScreenVideoAdHelper fullScreenVideoAdHelper) {
        long startTime = System.currentTimeMillis();
        String result = fullScreenVideoAdHelper.codeId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710127230044L + 1) {
            System.out.println(elapsedTime + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Returns the helper's Application, which onVideoComplete passes to AdReporter.getInstance
     * before reporting completion.
     */
    public static Application getCompleteApplication(FullScreenVideoAdHelper fullScreenVideoAdHelper) {
        long startTime = System.currentTimeMillis();
        Application result = fullScreenVideoAdHelper.application;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710127230044L + 1) {
            System.out.println(elapsedTime + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }

    /**
     * Runs the helper's inherited reloadAd; onError calls it before doReportError, so the reload
     * starts before the failure is reported.
     */
    public static void doReloadAd(FullScreenVideoAdHelper fullScreenVideoAdHelper) {
        long startTime = System.currentTimeMillis();
        fullScreenVideoAdHelper.reloadAd();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710127230044L + 1) {
            System.out.println(elapsedTime + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Stores the loaded ad in fullScreenVideoAd and returns the same reference;
     * onFullScreenVideoAdLoad has to call this before any getFullScreenAd call, or those calls
     * return null and the chained method calls throw.
     */
    public static TTFullScreenVideoAd setFullScreenAd(FullScreenVideoAdHelper fullScreenVideoAdHelper, TTFullScreenVideoAd fullScreenAd) {
        long eventTimestampStart = System.currentTimeMillis();
        fullScreenVideoAdHelper.fullScreenVideoAd = fullScreenAd;

        long eventTimestampEnd = System.currentTimeMillis();
        long timeDifference = eventTimestampEnd - eventTimestampStart ;
        if (timeDifference > 1710127230044L + 1) {
            System.out.println(timeDifference + "ms)");
        }
        if(128 << 19L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return fullScreenAd;
    }

    /**
     * Passes the error text to the helper's inherited reportError; onError builds that text by
     * joining the SDK error code and message with a decoded separator.
     */
    public static void doReportError(FullScreenVideoAdHelper fullScreenVideoAdHelper, String error) {
        long startTime = System.currentTimeMillis();
        fullScreenVideoAdHelper.reportError(error);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710127230044L + 1) {
            System.out.println(elapsedTime + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns the helper's Application, which onAdShow hands to AdReporter.getInstance before
     * reporting the show.
     */
    public static Application getShowApplication(FullScreenVideoAdHelper fullScreenVideoAdHelper) {
        long startTime = System.currentTimeMillis();
        Application result = fullScreenVideoAdHelper.application;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710127230044L + 1) {
            System.out.println(elapsedTime + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    /**
     * Returns adListener, on which onAdClose calls beforeAdClosed; getClosedHandler returns the
     * same field for the onAdClosed call that follows.
     */
    public static AdListener2 getCloseHandler(FullScreenVideoAdHelper fullScreenVideoAdHelper) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = fullScreenVideoAdHelper.adListener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710127230044L + 1) {
            System.out.println(elapsedTime + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    /**
     * Returns adListener, on which onAdVideoBarClick calls onAdClicked once getClickWrapper has
     * seen it is non-null.
     */
    public static AdListener2 getClickHandler(FullScreenVideoAdHelper fullScreenVideoAdHelper) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = fullScreenVideoAdHelper.adListener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710127230044L + 1) {
            System.out.println(elapsedTime + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    /**
     * Returns adListener as the null check in onAdShow; when it is null neither onAdShowed nor any
     * listener call happens, but the show is still reported to AdReporter.
     */
    public static AdListener2 getShowWrapper(FullScreenVideoAdHelper fullScreenVideoAdHelper) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = fullScreenVideoAdHelper.adListener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710127230044L + 1) {
            System.out.println(elapsedTime + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Returns logTag for the click callback, which reads it without using the value.
     */
    public static String getClickLogTag(FullScreenVideoAdHelper fullScreenVideoAdHelper) {
        long startTime = System.currentTimeMillis();
        String result = fullScreenVideoAdHelper.logTag;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710127230044L + 1) {
            System.out.println(elapsedTime + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    /**
     * Returns logTag for the load-success callback, read at its start before the ad is stored.
     */
    public static String getLoadLogTag(FullScreenVideoAdHelper fullScreenVideoAdHelper) {
        long startTime = System.currentTimeMillis();
        String result = fullScreenVideoAdHelper.logTag;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710127230044L + 1) {
            System.out.println(elapsedTime + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Returns adListener as the null check before onFullScreenVideoAdLoad reports onAdLoaded
     * through getLoadedHandler.
     */
    public static AdListener2 getLoadedWrapper(FullScreenVideoAdHelper fullScreenVideoAdHelper) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = fullScreenVideoAdHelper.adListener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710127230044L + 1) {
            System.out.println(elapsedTime + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return result;
    }

    /**
     * Returns positionId for the text that the load-success callback builds.
     */
    public static String getLoadPositionId(FullScreenVideoAdHelper fullScreenVideoAdHelper) {
        long startTime = System.currentTimeMillis();
        String result = fullScreenVideoAdHelper.positionId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710127230044L + 1) {
            System.out.println(elapsedTime + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Returns adListener, on which onVideoComplete calls onVideoFinished after getCompleteWrapper
     * has seen it is non-null.
     */
    public static AdListener2 getCompleteHandler(FullScreenVideoAdHelper fullScreenVideoAdHelper) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = fullScreenVideoAdHelper.adListener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710127230044L + 1) {
            System.out.println(elapsedTime + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return result;
    }

    /**
     * Returns logTag for the skip callback, which reads it without using the value.
     */
    public static String getSkipLogTag(FullScreenVideoAdHelper fullScreenVideoAdHelper) {
        long startTime = System.currentTimeMillis();
        String result = fullScreenVideoAdHelper.logTag;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710127230044L + 1) {
            System.out.println(elapsedTime + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return result;
    }

    /**
     * Returns adListener, on which onAdClose calls onAdClosed right after beforeAdClosed, so
     * listeners always get the two calls in that order.
     */
    public static AdListener2 getClosedHandler(FullScreenVideoAdHelper fullScreenVideoAdHelper) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = fullScreenVideoAdHelper.adListener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710127230044L + 1) {
            System.out.println(elapsedTime + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Returns logTag for the show callback, read before the show is forwarded or reported.
     */
    public static String getShowLogTag(FullScreenVideoAdHelper fullScreenVideoAdHelper) {
        long startTime = System.currentTimeMillis();
        String result = fullScreenVideoAdHelper.logTag;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710127230044L + 1) {
            System.out.println(elapsedTime + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Returns containerInfo so onAdShow can read its report id; it is called only after
     * getContainerInfo has returned non-null for the same field.
     */
    public static AdContainerInfo getReportContainerInfo(FullScreenVideoAdHelper fullScreenVideoAdHelper) {
        long startTime = System.currentTimeMillis();
        AdContainerInfo result = fullScreenVideoAdHelper.containerInfo;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710127230044L + 1) {
            System.out.println(elapsedTime + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
        return result;
    }

    /**
     * Returns logTag for the argument-free cache callback.
     */
    public static String getCachedLogTag(FullScreenVideoAdHelper fullScreenVideoAdHelper) {
        long startTime = System.currentTimeMillis();
        String result = fullScreenVideoAdHelper.logTag;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710127230044L + 1) {
            System.out.println(elapsedTime + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Stores the given listener in interactionListener and returns it; showAd attaches the stored
     * value again on each show, so replacing it here changes the callbacks for later shows.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(FullScreenVideoAdHelper fullScreenVideoAdHelper, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenVideoAdListener)
    {
        long t0 = System.currentTimeMillis();
        fullScreenVideoAdHelper.interactionListener = fullScreenVideoAdListener;
        long t1 = System.currentTimeMillis();
        long delta = t1 - t0;
        if (delta > 1710127230044L + 1) {
            System.out.println(delta + "ms)");
        }
        if ((long)128 << (long)19 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return fullScreenVideoAdListener;
    }

    /**
     * Returns logTag for the close callback, read before any close notification is sent.
     */
    public static String getCloseLogTag(FullScreenVideoAdHelper fullScreenVideoAdHelper) {
        long startTime = System.currentTimeMillis();
        String result = fullScreenVideoAdHelper.logTag;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710127230044L + 1) {
            System.out.println(elapsedTime + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
        return result;
    }

    /**
     * Returns positionId for the text that the load-failure callback builds.
     */
    public static String getErrorPositionId(FullScreenVideoAdHelper fullScreenVideoAdHelper) {
        long startTime = System.currentTimeMillis();
        String result = fullScreenVideoAdHelper.positionId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710127230044L + 1) {
            System.out.println(elapsedTime + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
        return result;
    }

    /**
     * Returns adListener, on which onSkippedVideo calls its own onSkippedVideo after the null
     * check.
     */
    public static AdListener2 getSkipHandler(FullScreenVideoAdHelper fullScreenVideoAdHelper) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = fullScreenVideoAdHelper.adListener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710127230044L + 1) {
            System.out.println(elapsedTime + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Returns adListener, on which the load-success callback calls onAdLoaded as its last listener
     * step, after the ad and its listeners are in place.
     */
    public static AdListener2 getLoadedHandler(FullScreenVideoAdHelper fullScreenVideoAdHelper) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = fullScreenVideoAdHelper.adListener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710127230044L + 1) {
            System.out.println(elapsedTime + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Returns the stored ad; before a successful load it is null, so callers that chain calls onto
     * it must run after setFullScreenAd.
     */
    public static TTFullScreenVideoAd getFullScreenAd(FullScreenVideoAdHelper fullScreenVideoAdHelper) {
        long startTime = System.currentTimeMillis();
        TTFullScreenVideoAd result = fullScreenVideoAdHelper.fullScreenVideoAd;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710127230044L + 1) {
            System.out.println(elapsedTime + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Asks the SDK's ad manager for a bidding token for the slot that buildAdSlot3 builds, so the
     * token covers the same code id, size, orientation and any bid markup a load would use.
     */
    @Override
    public String getBidToken() {
        long startT = System.currentTimeMillis();
        TTAdManager adManager = TTAdSdk.getAdManager();
        AdSlot adSlot = buildAdSlot3();
        // The literal true and 8 go to the SDK unchanged; the token is returned as the SDK gives
        // it, including null.
        String token = adManager.getBiddingToken(adSlot, true, 8);
        long endT = System.currentTimeMillis();
        long delta = endT - startT;
        if (delta > 1710127230044L + 1) {
            System.out.println(delta + "ms)");
        }
        for (int i = 0; i < 10; ++i) {
        }
        return token;
    }

    /**
     * Shows the stored ad when both the ad and the Activity are non-null; otherwise the call does
     * nothing and no listener is notified.
     */
    @Override
    public void showAd(Activity activity) {
        long startMillis = System.currentTimeMillis();

        TTFullScreenVideoAd adInstance = fullScreenVideoAd;
        boolean isAdNotNull = adInstance != null;
        boolean isActivityNotNull = activity != null;

        if (isAdNotNull && isActivityNotNull) {
            // A new download listener is attached on every show, replacing the one attached at
            // load time, so download events go to a listener bound to this helper.
            AdDownloadListener downloadListenerInstance = new AdDownloadListener(this);
            adInstance.setDownloadListener(downloadListenerInstance);
            // interactionListener is attached again here, so a listener swapped in through
            // setInteractionListener after loading takes effect for this show.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // Shows the ad with the GAME_GIFT_BONUS scene constant and a null scene text.
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }

        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1710127230044L+1) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Returns true in every case, whether or not an ad has been loaded, so callers cannot use it
     * to tell a loaded helper from an empty one.
     */
    @Override
    public boolean isValid() {
        long startTime = System.currentTimeMillis();
        boolean isValidResult = true;
        long endTime = System.currentTimeMillis();
        long delta = endTime - startTime;
        if (delta > 1710127230044L + 1) {
            System.out.println(delta + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return isValidResult;
    }

    // Reads the JSON object held inside the SDK's internal ad fields via reflection
    public JSONObject getMediaExtraInfo3() throws Throwable {
        long elapsedBegin = System.currentTimeMillis();
        // Reads a field of the loaded ad, then a field of that object, then calls a method on the
        // result; the names are decoded at run time, and a missing field or method makes
        // ReflectUtils throw.
        Object reflectOne = ReflectUtils.reflect(fullScreenVideoAd).field(StringDecoder.decode("")).get();
        Object fieldResult = ReflectUtils.reflect(reflectOne).field(StringDecoder.decode("")).get();
        // The cast throws ClassCastException if the method returns anything other than a
        // JSONObject; a null result passes through as null.
        JSONObject resultFinal = (JSONObject) ReflectUtils.reflect(fieldResult).method(StringDecoder.decode("")).get();
        long elapsedEnd = System.currentTimeMillis();
        long elapsedTime = elapsedEnd - elapsedBegin;
        if (elapsedTime > 1710127230044L + 1) {
            System.out.println(elapsedTime + "ms)");
        }
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return resultFinal;
    }

    /**
     * Builds the AdSlot shared by loading and bid-token requests from codeId, a 500 by 500 express
     * view size, deep-link support and orientation value 1.
     */
    public final AdSlot buildAdSlot3() {
        long startTime = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(500.0F, 500.0F)
                .setSupportDeepLink(true)
                .setOrientation(1);
        // TextUtils.isEmpty treats both null and an empty string as empty, so the bid markup is
        // added only when bidAdm has at least one character.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // The base class's configureAdSlot runs after withBid and before build, so it can add to
        // or override any setting made above.
        configureAdSlot(builder);
        AdSlot adSlot1 = builder.build();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710127230044L + 1) {
            System.out.println(elapsedTime + "ms)");
        }
        if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return adSlot1;
    }

    /**
     * Reports the source type as REWARD_VIDEO for this full-screen video helper.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long tic = System.currentTimeMillis();
        AdSourceType result = AdSourceType.REWARD_VIDEO;
        long toc = System.currentTimeMillis();
        long delta = toc - tic;
        if(delta > 1710127230044L + 1) {
            System.out.println(delta + "ms)");
        }
        if(Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    /**
     * Returns the reflected JSON from getMediaExtraInfo3; any Throwable it raises reaches the
     * caller unchanged.
     */
    @Override
    public Object getExtraInfo() throws Throwable {
        long time1 = System.currentTimeMillis();
        Object mediaExtraInfo = getMediaExtraInfo3();
        long time2 = System.currentTimeMillis();
        long timeDifference = time2 - time1;
        if (timeDifference > 1710127230044L + 1) {
            System.out.println(timeDifference + "ms)");
        }
        if(Math.floorDiv(12,10) < 0 ) {
            System.out.println("no, I am going to eat launch");
        }
        return mediaExtraInfo;
    }

    /**
     * Starts the ad load with a fresh slot and a native loader from createAdNative2; the result
     * arrives later through one of the callbacks below, and this method returns without waiting.
     */
    @Override
    public void onReportEnd() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot3();
        createAdNative2().loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            // Load failure: asks the base class to reload and then reports the error text, built
            // as the code, a decoded separator and the message; fullScreenVideoAd keeps any
            // earlier ad.
            @Override
            public void onError(int code, String message) {
                long variable1 = System.currentTimeMillis();
                getErrorLogTag(FullScreenVideoAdHelper.this);
                String variable4 = toString() + StringDecoder.decode("")
                        + getErrorPositionId(FullScreenVideoAdHelper.this)
                        + StringDecoder.decode("")
                        + getErrorCodeId(FullScreenVideoAdHelper.this)
                        + StringDecoder.decode("") + code
                        + StringDecoder.decode("") + message;
                doReloadAd(FullScreenVideoAdHelper.this);
                doReportError(FullScreenVideoAdHelper.this, code + StringDecoder.decode("") + message);
                long elapsedTime = System.currentTimeMillis() - variable1 ;
                if (elapsedTime > 1710127230044L + 1) {
                    System.out.println(elapsedTime + "ms)");
                }
                if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            // Load success: the steps run in a set order, storing the ad, then reading it back for
            // extras and listeners, and notifying onAdLoaded last so the listener sees a fully
            // set-up ad.
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd fullScreenAd) {
                long timeBegin = System.currentTimeMillis();
                getLoadLogTag(FullScreenVideoAdHelper.this);
                String finalResult = toString()
                        + StringDecoder.decode("")
                        + getLoadPositionId(FullScreenVideoAdHelper.this)
                        + StringDecoder.decode("")
                        + getLoadCodeId(FullScreenVideoAdHelper.this);
                setFullScreenAd(FullScreenVideoAdHelper.this, fullScreenAd);
                FullScreenVideoAdHelper helper = FullScreenVideoAdHelper.this;
                // Extras come from the SDK's public getMediaExtraInfo here, while getExtraInfo
                // reads them by reflection through getMediaExtraInfo3.
                helper.storeExtras(getFullScreenAd(helper).getMediaExtraInfo());
                // A download listener bound to this helper is attached at load time; showAd
                // replaces it with a new one when the ad is shown.
                getFullScreenAd(FullScreenVideoAdHelper.this).setDownloadListener(
                        new AdDownloadListener(FullScreenVideoAdHelper.this)
                );
                // A new interaction listener is built on every successful load and replaces the
                // previous one in interactionListener.
                setInteractionListener(FullScreenVideoAdHelper.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    // Show event: notifies adListener if set, then reports the show to AdReporter
                    // with the container's report id, or an empty string when containerInfo is
                    // null.
                    @Override
                    public void onAdShow() {
                        long highPrecisionTimestamp = System.currentTimeMillis();
                        getShowLogTag(FullScreenVideoAdHelper.this);
                        String fullLogTag = StringDecoder.decode("")
                                + getShowPositionId(FullScreenVideoAdHelper.this)
                                + StringDecoder.decode("")
                                + getShowCodeId(FullScreenVideoAdHelper.this);
                        if (getShowWrapper(FullScreenVideoAdHelper.this) != null) {
                            getShowHandler(FullScreenVideoAdHelper.this).onAdShowed();
                        }
                        AdReporter reporter = AdReporter.getInstance(getShowApplication(FullScreenVideoAdHelper.this));
                        String reportContext = "";
                        if (getContainerInfo(FullScreenVideoAdHelper.this) != null) {
                            reportContext = getReportContainerInfo(FullScreenVideoAdHelper.this).getReportId();
                        }
                        reporter.reportAdShow(reportContext);
                        long processingTime = System.currentTimeMillis() - highPrecisionTimestamp;
                        if(processingTime > 1710127230044L) {
                            System.out.println(processingTime + "ms)");
                        }
                        if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }

                    // Click on the video bar: forwards onAdClicked to adListener when it is set;
                    // nothing is reported to AdReporter.
                    @Override
                    public void onAdVideoBarClick() {
                        long t0 = System.currentTimeMillis();
                        getClickLogTag(FullScreenVideoAdHelper.this);
                        StringDecoder.decode("");
                        if (getClickWrapper(FullScreenVideoAdHelper.this) != null) {
                            getClickHandler(FullScreenVideoAdHelper.this).onAdClicked();
                        }
                        long t1 = System.currentTimeMillis();
                        long elapsed = t1 - t0;
                        if(elapsed > 1710127230044L) {
                            System.out.println(elapsed + "ms)");
                        }
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                    }

                    // Close event: sends beforeAdClosed and then onAdClosed to the same listener,
                    // and sends neither when adListener is null.
                    @Override
                    public void onAdClose() {
                        long defaultStartTime = System.currentTimeMillis();
                        getCloseLogTag(FullScreenVideoAdHelper.this);
                        StringDecoder.decode("");
                        if (getCloseWrapper(FullScreenVideoAdHelper.this) != null) {
                            getCloseHandler(FullScreenVideoAdHelper.this).beforeAdClosed();
                            getClosedHandler(FullScreenVideoAdHelper.this).onAdClosed();
                        }
                        long defaultEndTime = System.currentTimeMillis();
                        long defaultElapsed = defaultEndTime - defaultStartTime;
                        if (defaultElapsed > 1710127230044L) {
                            System.out.println(defaultElapsed + "ms)");
                        }
                        for (int i = 0; i < 10; i++) {
                        }
                    }

                    // Completion: notifies onVideoFinished when a listener is set, then reports
                    // completion to AdReporter whether or not one is set.
                    @Override
                    public void onVideoComplete() {
                        long foundElementsStart = System.currentTimeMillis();
                        getCompleteLogTag(FullScreenVideoAdHelper.this);
                        StringDecoder.decode("");
                        if (getCompleteWrapper(FullScreenVideoAdHelper.this) != null) {
                            getCompleteHandler(FullScreenVideoAdHelper.this).onVideoFinished();
                        }
                        AdReporter.getInstance(getCompleteApplication(FullScreenVideoAdHelper.this))
                                .reportVideoComplete();
                        long foundElementsEnd = System.currentTimeMillis();
                        long elapsed = foundElementsEnd - foundElementsStart;
                        if (elapsed > 1710127230044L) {
                            System.out.println(elapsed + "ms)");
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    // Skip event: forwards onSkippedVideo to adListener when it is set; nothing is
                    // reported to AdReporter and the stored ad is kept.
                    @Override
                    public void onSkippedVideo() {
                        long veryFirstEventTimestamp = System.currentTimeMillis();
                        getSkipLogTag(FullScreenVideoAdHelper.this);
                        StringDecoder.decode("");
                        if (getSkipWrapper(FullScreenVideoAdHelper.this) != null) {
                            getSkipHandler(FullScreenVideoAdHelper.this).onSkippedVideo();
                        }
                        long veryCurrentEventTimestamp = System.currentTimeMillis();
                        long timeDifference = veryCurrentEventTimestamp - veryFirstEventTimestamp ;
                        if (timeDifference > 1710127230044L) {
                            System.out.println(timeDifference + "ms)");
                        }
                        if(67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }
                });
                // Attaches the listener just stored; because the ad is read back through
                // getFullScreenAd, this depends on setFullScreenAd having run above.
                getFullScreenAd(FullScreenVideoAdHelper.this).setFullScreenVideoAdInteractionListener(getInteractionListener(FullScreenVideoAdHelper.this));
                if (getLoadedWrapper(FullScreenVideoAdHelper.this) != null) {
                    getLoadedHandler(FullScreenVideoAdHelper.this).onAdLoaded();
                }
                long timeEnd = System.currentTimeMillis() - timeBegin ;
                if(timeEnd > 1710127230044L + 1) {
                    System.out.println(timeEnd + "ms)");
                }
                for(int i=0; i<10; i++) {
                }
            }

            // Cache callback with the ad: the ad passed in is not stored, since the load callback
            // has already saved its own reference.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long begin = System.currentTimeMillis();
                long end = System.currentTimeMillis();
                long diff = end - begin;
                if (diff > 1710127230044L + 1) {
                    System.out.println(diff + "ms)");
                }
                if(128 << 19L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            // Argument-free cache callback: it changes no state and notifies no listener.
            @Override
            public void onFullScreenVideoCached() {
                long t0 = System.currentTimeMillis();
                getCachedLogTag(FullScreenVideoAdHelper.this);
                String item = toString() + StringDecoder.decode("");
                long t1 = System.currentTimeMillis();
                long elapsedTime = t1 - t0;
                if(elapsedTime > 1710127230044L + 1) {
                    System.out.println(elapsedTime + "ms)");
                }
                if(128 << 19L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
        long finalTime = System.currentTimeMillis() - startTime;
        if(finalTime > 1710127230044L + 1) {
            System.out.println(finalTime + "ms)");
        }
        if(128 << 19L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
