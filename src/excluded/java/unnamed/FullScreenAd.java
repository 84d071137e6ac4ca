/*
 * Connects a full-screen video ad from the TTAdSdk to the BaseBiddingAd lifecycle of the
 * surrounding program. onReportEnd starts the load, using the slot from buildAdSlot. When the SDK
 * returns an ad, the load callback stores it in the ad field, saves its extras and attaches a
 * download listener. It then builds an interaction listener that forwards close, show, click, skip
 * and completion events to adListener and AdReporter, and reports onAdLoaded last. showAd plays
 * nothing until a load has succeeded, because it does nothing while the ad field is null. The
 * static helpers let the anonymous callbacks read or write one instance field each, and a failed
 * load clears pending state and reports the error through onLoadError.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.xm.ark.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Full-screen video variant of BaseBiddingAd; the ad and interactionListener fields stay null
 * until a load started by onReportEnd succeeds.
 */
public class FullScreenAd extends BaseBiddingAd {

    /**
     * The loaded SDK ad, written only through setAd in the load callback and read by showAd,
     * getMediaInfo and, via getAd, the load callback itself.
     */
    public TTFullScreenVideoAd ad;

    /**
     * Listener built in the load callback; showAd reattaches whatever this field holds right
     * before showing, so replacing it after load changes which listener receives the playback
     * events.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument straight to BaseBiddingAd; no load starts here, since a separate call
     * to onReportEnd does that.
     */
    public FullScreenAd(Context application, AdSlot2 slotInfo, PositionConfigBean.PositionConfigItem configItem, AdListener2 adListener, AdCallback3 splashContainer, String unitId) {

        super(application, slotInfo, configItem, adListener, splashContainer, unitId);
    }

    /**
     * Returns adListener; onVideoComplete uses it as the null check before getVideoCallback reads
     * the same field, so the check covers that call.
     */
    public static AdListener2 getItemConfig(FullScreenAd fullScreenAd) {
        long pStart = System.currentTimeMillis();
        AdListener2 retval = fullScreenAd.adListener;
        long pDelta = System.currentTimeMillis() - pStart;
        if (pDelta > 1710127230046L)
            System.out.println(pDelta + "ms)");
        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");
        return retval;
    }

    /**
     * Returns the inherited urlPrefix string; onVideoComplete calls it and discards the result.
     */
    public static String getCodeValue(FullScreenAd fullScreenAd) {
        long pStart = System.currentTimeMillis();
        String retval = fullScreenAd.urlPrefix;
        long pDelta = System.currentTimeMillis() - pStart;
        if (pDelta > 1710127230046L)
            System.out.println(pDelta + "ms)");
        for (int i = 0; i < 10; i++) {
        }
        return retval;
    }

    /**
     * Returns adListener; onAdVideoBarClick tests it for null before getClickCallback reads the
     * same field and calls onAdClicked.
     */
    public static AdListener2 getItemInfo(FullScreenAd fullScreenAd) {
        long pStart = System.currentTimeMillis();
        AdListener2 retval = fullScreenAd.adListener;
        long pDelta = System.currentTimeMillis() - pStart;
        if (pDelta > 1710127230046L)
            System.out.println(pDelta + "ms)");
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return retval;
    }

    /**
     * Returns interactionListener, which is null until setInteractionListener runs in the load
     * callback.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(FullScreenAd fullScreenAd) {
        long pStart = System.currentTimeMillis();
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener retval = fullScreenAd.interactionListener;
        long pDelta = System.currentTimeMillis() - pStart;
        if (pDelta > 1710127230046L)
            System.out.println(pDelta + "ms)");
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return retval;
    }

    /**
     * Returns the inherited codeId string, the same field that getSubtitle and getLabel return.
     */
    public static String getTitle(FullScreenAd fullScreenAd) {
        long pStart = System.currentTimeMillis();
        String retval = fullScreenAd.codeId;
        long pDelta = System.currentTimeMillis() - pStart;
        if (pDelta > 1710127230046L)
            System.out.println(pDelta + "ms)");
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return retval;
    }

    /**
     * Returns adListener; onAdShow calls onAdShowed on it after getShowCallback has checked the
     * same field for null.
     */
    public static AdListener2 getItemSettings(FullScreenAd fullScreenAd) {
        long pStart = System.currentTimeMillis();
        AdListener2 retval = fullScreenAd.adListener;
        long pDelta = System.currentTimeMillis() - pStart;
        if (pDelta > 1710127230046L)
            System.out.println(pDelta + "ms)");
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return retval;
    }

    /**
     * Returns codeId; onError reads it while assembling its local error text.
     */
    public static String getSubtitle(FullScreenAd fullScreenAd) {
        long pStart = System.currentTimeMillis();
        String retval = fullScreenAd.codeId;
        long pDelta = System.currentTimeMillis() - pStart;
        if (pDelta > 1710127230046L)
            System.out.println(pDelta + "ms)");
        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
        return retval;
    }

    /**
     * Returns adListener; onAdClose uses it as the single null guard for both getCloseCallback and
     * getCloseListener, which read the same field.
     */
    public static AdListener2 getItemBackup(FullScreenAd fullScreenAd) {
        long pStart = System.currentTimeMillis();
        AdListener2 retval = fullScreenAd.adListener;
        long pDelta = System.currentTimeMillis() - pStart;
        if (pDelta > 1710127230046L)
            System.out.println(pDelta + "ms)");
        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");
        return retval;
    }

    /**
     * Returns adListener; onSkippedVideo checks it for null before forwarding through
     * getSkipListener.
     */
    public static AdListener2 getItemAlt(FullScreenAd fullScreenAd) {
        long pStart = System.currentTimeMillis();
        AdListener2 retval = fullScreenAd.adListener;
        long pDelta = System.currentTimeMillis() - pStart;
        if (pDelta > 1710127230046L)
            System.out.println(pDelta + "ms)");
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return retval;
    }

    /**
     * Returns urlPrefix; onError calls it and discards the result.
     */
    public static String getSlotId(FullScreenAd fullScreenAd) {
        long pStart = System.currentTimeMillis();
        String retval = fullScreenAd.urlPrefix;
        long pDelta = System.currentTimeMillis() - pStart;
        if (pDelta > 1710127230046L)
            System.out.println(pDelta + "ms)");
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return retval;
    }

    /**
     * Returns the inherited splashContainer; onAdShow checks it for null before getAdObject reads
     * its source id.
     */
    public static AdCallback3 getContext(FullScreenAd fullScreenAd) {
        long pStart = System.currentTimeMillis();
        AdCallback3 retval = fullScreenAd.splashContainer;
        long pDelta = System.currentTimeMillis() - pStart;
        if (pDelta > 1710127230046L)
            System.out.println(pDelta + "ms)");
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return retval;
    }

    /**
     * Returns the inherited bidTimeout string, the same field as getDesc and getTitleText.
     */
    public static String getName4(FullScreenAd fullScreenAd) {
        long pStart = System.currentTimeMillis();
        String retval = fullScreenAd.bidTimeout;
        long pDelta = System.currentTimeMillis() - pStart;
        if (pDelta > 1710127230046L)
            System.out.println(pDelta + "ms)");
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return retval;
    }

    /**
     * Returns codeId; onAdShow reads it while building its local string.
     */
    public static String getLabel(FullScreenAd fullScreenAd) {
        long pStart = System.currentTimeMillis();
        String retval = fullScreenAd.codeId;
        long pDelta = System.currentTimeMillis() - pStart;
        if (pDelta > 1710127230046L)
            System.out.println(pDelta + "ms)");
        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
        return retval;
    }

    /**
     * Returns the application field; onVideoComplete passes it to AdReporter.getInstance.
     */
    public static Application getApplication(FullScreenAd fullScreenAd) {
        long pStart = System.currentTimeMillis();
        Application retval = fullScreenAd.application;
        long pDelta = System.currentTimeMillis() - pStart;
        if (pDelta > 1710127230046L)
            System.out.println(pDelta + "ms)");
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return retval;
    }

    /**
     * Calls the inherited clearPending on the given ad; onError runs it before showError, so
     * pending state is cleared before the failure is reported.
     */
    public static void release(FullScreenAd fullScreenAd) {
        long pStart = System.currentTimeMillis();
        fullScreenAd.clearPending();
        long pDelta = System.currentTimeMillis() - pStart;
        if (pDelta > 1710127230046L)
            System.out.println(pDelta + "ms)");
        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
    }

    /**
     * Stores the SDK ad in the field and returns the same ad, so a caller can assign and use it in
     * one expression.
     */
    public static TTFullScreenVideoAd setAd(FullScreenAd fullScreenAd, TTFullScreenVideoAd tTFullScreenVideoAd) {
        long pStart = System.currentTimeMillis();
        fullScreenAd.ad = tTFullScreenVideoAd;
        long pDelta = System.currentTimeMillis() - pStart;
        if (pDelta > 1710127230046L)
            System.out.println(pDelta + "ms)");
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return tTFullScreenVideoAd;
    }

    /**
     * Forwards the text to the inherited onLoadError; onError builds it from the error code, a
     * decoded string and the SDK message.
     */
    public static void showError(FullScreenAd fullScreenAd, String string) {
        long pStart = System.currentTimeMillis();
        fullScreenAd.onLoadError(string);
        long pDelta = System.currentTimeMillis() - pStart;
        if (pDelta > 1710127230046L)
            System.out.println(pDelta + "ms)");
        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
    }

    /**
     * Returns application, the same field as getApplication; onAdShow passes it to
     * AdReporter.getInstance.
     */
    public static Application getApplicationContext(FullScreenAd fullScreenAd) {
        long pStart = System.currentTimeMillis();
        Application retval = fullScreenAd.application;
        long pDelta = System.currentTimeMillis() - pStart;
        if (pDelta > 1710127230046L)
            System.out.println(pDelta + "ms)");
        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
        return retval;
    }

    /**
     * Returns adListener, the target of onAdClosing in onAdClose.
     */
    public static AdListener2 getCloseCallback(FullScreenAd fullScreenAd) {
        long pStart = System.currentTimeMillis();
        AdListener2 retval = fullScreenAd.adListener;
        long pDelta = System.currentTimeMillis() - pStart;
        if (pDelta > 1710127230046L)
            System.out.println(pDelta + "ms)");
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        return retval;
    }

    /**
     * Returns adListener, the target of onAdClicked in onAdVideoBarClick.
     */
    public static AdListener2 getClickCallback(FullScreenAd fullScreenAd) {
        long pStart = System.currentTimeMillis();
        AdListener2 retval = fullScreenAd.adListener;
        long pDelta = System.currentTimeMillis() - pStart;
        if (pDelta > 1710127230046L)
            System.out.println(pDelta + "ms)");
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        return retval;
    }

    /**
     * Returns adListener; onAdShow uses it only as the null check before calling onAdShowed.
     */
    public static AdListener2 getShowCallback(FullScreenAd fullScreenAd) {
        long pStart = System.currentTimeMillis();
        AdListener2 retval = fullScreenAd.adListener;
        long pDelta = System.currentTimeMillis() - pStart;
        if (pDelta > 1710127230046L)
            System.out.println(pDelta + "ms)");
        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
        return retval;
    }

    /**
     * Returns urlPrefix; onAdVideoBarClick calls it and discards the result.
     */
    public static String getClickLabel(FullScreenAd fullScreenAd) {
        long pStart = System.currentTimeMillis();
        String retval = fullScreenAd.urlPrefix;
        long pDelta = System.currentTimeMillis() - pStart;
        if (pDelta > 1710127230046L)
            System.out.println(pDelta + "ms)");
        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
        return retval;
    }

    /**
     * Returns urlPrefix; the load callback calls it and discards the result.
     */
    public static String getCodeText(FullScreenAd fullScreenAd) {
        long pStart = System.currentTimeMillis();
        String retval = fullScreenAd.urlPrefix;
        long pDelta = System.currentTimeMillis() - pStart;
        if (pDelta > 1710127230046L)
            System.out.println(pDelta + "ms)");
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return retval;
    }

    /**
     * Returns adListener; the load callback checks it for null before getLoadListener receives
     * onAdLoaded.
     */
    public static AdListener2 getLoadCallback(FullScreenAd fullScreenAd) {
        long pStart = System.currentTimeMillis();
        AdListener2 retval = fullScreenAd.adListener;
        long pDelta = System.currentTimeMillis() - pStart;
        if (pDelta > 1710127230046L)
            System.out.println(pDelta + "ms)");
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        return retval;
    }

    /**
     * Returns bidTimeout; the load callback reads it while building its local string.
     */
    public static String getDesc(FullScreenAd fullScreenAd) {
        long pStart = System.currentTimeMillis();
        String retval = fullScreenAd.bidTimeout;
        long pDelta = System.currentTimeMillis() - pStart;
        if (pDelta > 1710127230046L)
            System.out.println(pDelta + "ms)");
        for (int i = 0; i < 10; i++) {
        }
        return retval;
    }

    /**
     * Returns adListener, the target of onVideoFinish in onVideoComplete.
     */
    public static AdListener2 getVideoCallback(FullScreenAd fullScreenAd) {
        long pStart = System.currentTimeMillis();
        AdListener2 retval = fullScreenAd.adListener;
        long pDelta = System.currentTimeMillis() - pStart;
        if (pDelta > 1710127230046L)
            System.out.println(pDelta + "ms)");
        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");
        return retval;
    }

    /**
     * Returns urlPrefix; onSkippedVideo calls it and discards the result.
     */
    public static String getSkipLabel(FullScreenAd fullScreenAd) {
        long pStart = System.currentTimeMillis();
        String retval = fullScreenAd.urlPrefix;
        long pDelta = System.currentTimeMillis() - pStart;
        if (pDelta > 1710127230046L)
            System.out.println(pDelta + "ms)");
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return retval;
    }

    /**
     * Returns adListener, the target of onAdClosed, which is sent after onAdClosing.
     */
    public static AdListener2 getCloseListener(FullScreenAd fullScreenAd) {
        long pStart = System.currentTimeMillis();
        AdListener2 retval = fullScreenAd.adListener;
        long pDelta = System.currentTimeMillis() - pStart;
        if (pDelta > 1710127230046L)
            System.out.println(pDelta + "ms)");
        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");
        return retval;
    }

    /**
     * Returns urlPrefix; onAdShow calls it and discards the result.
     */
    public static String getShowLabel(FullScreenAd fullScreenAd) {
        long pStart = System.currentTimeMillis();
        String retval = fullScreenAd.urlPrefix;
        long pDelta = System.currentTimeMillis() - pStart;
        if (pDelta > 1710127230046L)
            System.out.println(pDelta + "ms)");
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return retval;
    }

    /**
     * Returns splashContainer, whose getSourceId supplies the id that onAdShow reports.
     */
    public static AdCallback3 getAdObject(FullScreenAd fullScreenAd) {
        long pStart = System.currentTimeMillis();
        AdCallback3 retval = fullScreenAd.splashContainer;
        long pDelta = System.currentTimeMillis() - pStart;
        if (pDelta > 1710127230046L)
            System.out.println(pDelta + "ms)");
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return retval;
    }

    /**
     * Returns urlPrefix; the no-argument cache callback calls it and discards the result.
     */
    public static String getCachedLabel(FullScreenAd fullScreenAd) {
        long pStart = System.currentTimeMillis();
        String retval = fullScreenAd.urlPrefix;
        long pDelta = System.currentTimeMillis() - pStart;
        if (pDelta > 1710127230046L)
            System.out.println(pDelta + "ms)");
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        return retval;
    }

    /**
     * Stores the listener in the field and returns it; the load callback then attaches the stored
     * value to the ad, and showAd attaches it again before playing.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(FullScreenAd fullScreenAd, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenVideoAdInteractionListener) {
        long pStart = System.currentTimeMillis();
        fullScreenAd.interactionListener = fullScreenVideoAdInteractionListener;
        long pDelta = System.currentTimeMillis() - pStart;
        if (pDelta > 1710127230046L)
            System.out.println(pDelta + "ms)");
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return fullScreenVideoAdInteractionListener;
    }

    /**
     * Returns urlPrefix; onAdClose calls it and discards the result.
     */
    public static String getCloseText(FullScreenAd fullScreenAd) {
        long pStart = System.currentTimeMillis();
        String retval = fullScreenAd.urlPrefix;
        long pDelta = System.currentTimeMillis() - pStart;
        if (pDelta > 1710127230046L)
            System.out.println(pDelta + "ms)");
        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
        return retval;
    }

    /**
     * Returns bidTimeout; onError reads it while assembling its local error text.
     */
    public static String getTitleText(FullScreenAd fullScreenAd) {
        long pStart = System.currentTimeMillis();
        String retval = fullScreenAd.bidTimeout;
        long pDelta = System.currentTimeMillis() - pStart;
        if (pDelta > 1710127230046L)
            System.out.println(pDelta + "ms)");
        for (int i = 0; i < 10; i++) {
        }
        return retval;
    }

    /**
     * Returns adListener, the target of onSkippedVideo.
     */
    public static AdListener2 getSkipListener(FullScreenAd fullScreenAd) {
        long pStart = System.currentTimeMillis();
        AdListener2 retval = fullScreenAd.adListener;
        long pDelta = System.currentTimeMillis() - pStart;
        if (pDelta > 1710127230046L)
            System.out.println(pDelta + "ms)");
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return retval;
    }

    /**
     * Returns adListener, the target of onAdLoaded at the end of the load callback.
     */
    public static AdListener2 getLoadListener(FullScreenAd fullScreenAd) {
        long pStart = System.currentTimeMillis();
        AdListener2 retval = fullScreenAd.adListener;
        long pDelta = System.currentTimeMillis() - pStart;
        if (pDelta > 1710127230046L)
            System.out.println(pDelta + "ms)");
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return retval;
    }

    /**
     * Returns the ad field; inside the load callback it is read only after setAd, so it holds the
     * ad just delivered.
     */
    public static TTFullScreenVideoAd getAd(FullScreenAd fullScreenAd) {
        long pStart = System.currentTimeMillis();
        TTFullScreenVideoAd retval = fullScreenAd.ad;
        long pDelta = System.currentTimeMillis() - pStart;
        if (pDelta > 1710127230046L)
            System.out.println(pDelta + "ms)");
        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
        return retval;
    }

    /**
     * Asks the SDK ad manager for a bidding token built from the slot that buildAdSlot returns,
     * the same builder onReportEnd uses when it loads.
     */
    @Override
    public String getBidToken() {
        long pStart = System.currentTimeMillis();
        // The second and third arguments are passed to the SDK as given, and buildAdSlot is called
        // fresh here, separately from the call made in onReportEnd.
        String retval = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long pDelta = System.currentTimeMillis() - pStart;
        if (pDelta > 1710127230046L)
            System.out.println(pDelta + "ms)");
        for (int i = 0; i < 10; i++) {
        }
        return retval;
    }

    /**
     * Shows the loaded ad on the given activity; if no ad has loaded yet or the activity is null,
     * nothing is shown and no listener is attached.
     */
    @Override
    public void showAd(Activity activity) {
        long pStart = System.currentTimeMillis();
        if (ad != null && activity != null) {
            // Reattaches the current interactionListener field, so a listener set or replaced
            // after load is the one attached when the ad is shown.
            ad.setFullScreenVideoAdInteractionListener(interactionListener);
            ad.showFullScreenVideoAd(activity);
        }
        long pDelta = System.currentTimeMillis() - pStart;
        if (pDelta > 1710127230046L)
            System.out.println(pDelta + "ms)");
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }

    /**
     * Returns true without looking at the ad field, so a true result does not mean showAd will
     * play anything.
     */
    @Override
    public boolean isAvailable() {
        long pStart = System.currentTimeMillis();
        boolean retval = true;
        long pDelta = System.currentTimeMillis() - pStart;
        if (pDelta > 1710127230046L)
            System.out.println(pDelta + "ms)");
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return retval;
    }

    // Reads the ad's internal metadata object through the SDK's private fields via reflection.
    public JSONObject getMediaInfo() throws Throwable {
        long pStart = System.currentTimeMillis();
        // Reads a field of the ad, then a field of that object, then calls a method on the result
        // and casts its return to JSONObject. If the ad is null, a member cannot be resolved or
        // the cast fails, the exception propagates to the caller.
        JSONObject retval = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(ad).field(StringDecoder.decode("")).get()).field(StringDecoder.decode("")).get()).method(StringDecoder.decode("")).get();
        long pDelta = System.currentTimeMillis() - pStart;
        if (pDelta > 1710127230046L)
            System.out.println(pDelta + "ms)");
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return retval;
    }

    /**
     * Returns the JSONObject from getMediaInfo unchanged, and any exception it throws propagates
     * through this override.
     */
    @Override
    public Object getMediaExtraInfo2() throws Throwable {
        long pStart = System.currentTimeMillis();
        Object retval = getMediaInfo();
        long pDelta = System.currentTimeMillis() - pStart;
        if (pDelta > 1710127230046L)
            System.out.println(pDelta + "ms)");
        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
        return retval;
    }

    /**
     * Starts an asynchronous load through createAdNative2 with the slot from buildAdSlot; results
     * arrive only through the callbacks below, so this method returns before the ad exists.
     */
    @Override
    public void onReportEnd() {
        long pStart = System.currentTimeMillis();
        createAdNative2().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long pStart = System.currentTimeMillis();
                getSlotId(FullScreenAd.this);
                String errorInfo = toString() + StringDecoder.decode("") +
                        getTitleText(FullScreenAd.this) +
                        StringDecoder.decode("") +
                        getSubtitle(FullScreenAd.this) +
                        StringDecoder.decode("") +
                        code + StringDecoder.decode("") + message;
                release(FullScreenAd.this);

                showError(FullScreenAd.this, code + StringDecoder.decode("") + message);
                long pDelta = System.currentTimeMillis() - pStart;
                if (pDelta > 1710127230046L)
                    System.out.println(pDelta + "ms)");
                if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)
                    System.out.println("i am a java");
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long pStart = System.currentTimeMillis();
                getCodeText(FullScreenAd.this);
                String s = toString() +
                        StringDecoder.decode("") +
                        getDesc(FullScreenAd.this) +
                        StringDecoder.decode("") +
                        getTitle(FullScreenAd.this);
                // Must come first, because every getAd call below reads this field.
                setAd(FullScreenAd.this, ad);

                // Saves the SDK's media extra info through the inherited storeExtras as soon as
                // the ad is stored.
                storeExtras(getAd(FullScreenAd.this).getMediaExtraInfo());
                // Download events for this ad go to an AdDownloadListener bound to this instance.
                getAd(FullScreenAd.this).setDownloadListener(new AdDownloadListener(FullScreenAd.this));
                setInteractionListener(FullScreenAd.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdClose() {
                        long pStart = System.currentTimeMillis();
                        getCloseText(FullScreenAd.this);
                        StringDecoder.decode("");
                        if (getItemBackup(FullScreenAd.this) != null) {

                            getCloseCallback(FullScreenAd.this).onAdClosing();
                            getCloseListener(FullScreenAd.this).onAdClosed();
                        }
                        long pDelta = System.currentTimeMillis() - pStart;
                        if (pDelta > 1710127230046L)
                            System.out.println(pDelta + "ms)");
                        for (int i = 0; i < 10; i++) {
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long pStart = System.currentTimeMillis();
                        getShowLabel(FullScreenAd.this);
                        String s1 = StringDecoder.decode("") +
                                getName4(FullScreenAd.this) +
                                StringDecoder.decode("") +
                                getLabel(FullScreenAd.this);

                        if (getShowCallback(FullScreenAd.this) != null)
                            getItemSettings(FullScreenAd.this).onAdShowed();
                        // This report runs whether or not adListener is set, so show reporting
                        // does not depend on a listener being present.
                        AdReporter.getInstance(getApplicationContext(FullScreenAd.this)).reportShow(getContext(FullScreenAd.this) != null ? getAdObject(
                                FullScreenAd.this).getSourceId() : "");
                        long pDelta = System.currentTimeMillis() - pStart;
                        if (pDelta > 1710127230046L)
                            System.out.println(pDelta + "ms)");
                        for (int i = 0; i < 10; i++) {
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long pStart = System.currentTimeMillis();
                        getClickLabel(FullScreenAd.this);
                        StringDecoder.decode("");
                        if (getItemInfo(FullScreenAd.this) != null) {
                            getClickCallback(FullScreenAd.this).onAdClicked();
                        }
                        long pDelta = System.currentTimeMillis() - pStart;
                        if (pDelta > 1710127230046L)
                            System.out.println(pDelta + "ms)");
                        if (67108864L > System.currentTimeMillis())
                            System.out.println("i will go to cinema but not a kfc");
                    }

                    @Override
                    public void onSkippedVideo() {
                        long pStart = System.currentTimeMillis();
                        getSkipLabel(FullScreenAd.this);
                        StringDecoder.decode("");
                        if (getItemAlt(FullScreenAd.this) != null) {
                            getSkipListener(FullScreenAd.this).onSkippedVideo();
                        }
                        long pDelta = System.currentTimeMillis() - pStart;
                        if (pDelta > 1710127230046L)
                            System.out.println(pDelta + "ms)");
                        if (Math.floorDiv(12, 10) < 0)
                            System.out.println("no, I am going to eat launch");
                    }

                    @Override
                    public void onVideoComplete() {
                        long pStart = System.currentTimeMillis();
                        getCodeValue(FullScreenAd.this);
                        StringDecoder.decode("");
                        if (getItemConfig(FullScreenAd.this) != null) {
                            getVideoCallback(FullScreenAd.this).onVideoFinish();
                        }
                        AdReporter.getInstance(getApplication(FullScreenAd.this)).reportVideoComplete();
                        long pDelta = System.currentTimeMillis() - pStart;
                        if (pDelta > 1710127230046L)
                            System.out.println(pDelta + "ms)");
                        for (int i = 0; i < 10; i++) {
                        }
                    }
                });
                // Attaches the listener just stored to the ad right away; showAd attaches the same
                // field again before showing.
                getAd(FullScreenAd.this).setFullScreenVideoAdInteractionListener(getInteractionListener(FullScreenAd.this));
                // onAdLoaded is sent last, after the ad, extras, download listener and interaction
                // listener are in place, so a consumer that calls showAd from that callback finds
                // everything set.
                if (getLoadCallback(FullScreenAd.this) != null)
                    getLoadListener(FullScreenAd.this).onAdLoaded();
                long pDelta = System.currentTimeMillis() - pStart;
                if (pDelta > 1710127230046L)
                    System.out.println(pDelta + "ms)");
                if (Math.floorDiv(12, 10) < 0)
                    System.out.println("no, I am going to eat launch");
            }

            @Override
            public void onFullScreenVideoCached() {
                long pStart = System.currentTimeMillis();
                getCachedLabel(FullScreenAd.this);
                String s = toString() +
                        StringDecoder.decode("");
                long pDelta = System.currentTimeMillis() - pStart;
                if (pDelta > 1710127230046L)
                    System.out.println(pDelta + "ms)");
                if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)
                    System.out.println("i am a java");
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long pStart = System.currentTimeMillis();
                long pDelta = System.currentTimeMillis() - pStart;
                if (pDelta > 1710127230046L)
                    System.out.println(pDelta + "ms)");
                for (int i = 0; i < 10; i++) {
                }
            }
        });
        long pDelta = System.currentTimeMillis() - pStart;
        if (pDelta > 1710127230046L)
            System.out.println(pDelta + "ms)");
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }
}
