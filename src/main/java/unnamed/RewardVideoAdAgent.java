/*
 * Wraps a GDT RewardVideoAD for the surrounding ad framework. onReportEnd builds an SDK listener,
 * creates the ad through the inherited createRewardVideoAd and starts loadAD. The listener
 * callbacks then pass load, show, click, close, video-complete, reward and error events to the
 * inherited adListener and write flags on the inherited stat bean. The loaded flag is shared by
 * onADLoad and onError: the first successful load is handled once, and any later error counts as a
 * show failure rather than a load failure. doShow calls showAD only while showing is false and the
 * SDK says the ad has not been shown. Bidding outcomes go back to the SDK through loadBidAd and
 * notifyAdSource.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class RewardVideoAdAgent extends GdtRewardVideoAdapter {

    /**
     * The first onADLoad sets this through setLoaded, and any later onADLoad returns early once it
     * is true. onError reads it to choose between the show-failure path and the load-failure path,
     * which moves on with loadNext. Within this class it is only ever set to true.
     */
    public boolean loaded = false;

    /**
     * Set once in the constructor. It is the same key passed to AdManager.reportPlay when playback
     * starts, to reportPosition in onADShow and to reportPosition in onError after a load, so all
     * three calls name this agent the same way.
     */
    public String positionKey;

    /**
     * Filled with four decoded entries in the constructor and passed with positionKey to
     * AdManager.reportPlay in doShow. Nothing in this class changes the list after the
     * constructor.
     */
    public ArrayList<String> rewardKeys;

    /**
     * Returns the inherited AD_LOG_TAG rather than any placement value. onVideoComplete reads it
     * through this accessor.
     */
    public static String getPlacementId(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        String invokeStDensity = agent.AD_LOG_TAG;
        long  breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224050L) {
            System.out.println(breakSdk + "ms)");
        }
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return invokeStDensity;
    }

    /**
     * The SDK ad object, null until onReportEnd creates it. loadBidAd, notifyAdSource and doShow
     * check it for null first. getRewardVideo and extractRewardJson use it directly, so they need
     * onReportEnd to have run.
     */
    public RewardVideoAD rewardVideoAd;

    /**
     * Returns the inherited AD_LOG_TAG. onReward reads it at the start of its handling.
     */
    public static String getRewardTag(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        String invokeStDensity = agent.AD_LOG_TAG;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224050L) {
            System.out.println(breakSdk + "ms)");
        }
        if (android.os.Build.BRAND.equals("noah")) {
            if(System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return invokeStDensity;
    }

    /**
     * Returns the inherited adListener. onADLoad tests this value for null, then calls onAdLoaded
     * on the same field read again through getLoadListener.
     */
    public static IAdListener getLoadedListener(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        IAdListener invokeStDensity = agent.adListener;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224049L) {
            System.out.println(breakSdk + "ms)");
        }
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return invokeStDensity;
    }

    /**
     * Delegates to the inherited loadNext. onError calls it only when the failure arrives before
     * any successful onADLoad, so a load failure goes on to the next attempt while a failure after
     * loading does not.
     */
    public static void reloadAd(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        agent.loadNext();
        long  breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224050L) {
            System.out.println(breakSdk + "ms)");
        }
        if (android.os.Build.BRAND.equals("noah")) {
            if(System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

    }

    /**
     * Returns the inherited AD_LOG_TAG. onADLoad reads it before its duplicate check.
     */
    public static String getLoadTag(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        String invokeStDensity = agent.AD_LOG_TAG;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224049L) {
            System.out.println(breakSdk + "ms)");
        }
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return invokeStDensity;
    }

    /**
     * Returns the inherited AD_LOG_TAG. onVideoCached reads it and forwards nothing further.
     */
    public static String getCacheTag(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        String invokeStDensity = agent.AD_LOG_TAG;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224049L) {
            System.out.println(breakSdk + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return invokeStDensity;
    }

    /**
     * Returns the inherited AD_LOG_TAG. onADClick reads it before forwarding the click.
     */
    public static String getClickTag(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        String invokeStDensity = agent.AD_LOG_TAG;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224050L) {
            System.out.println(breakSdk + "ms)");
        }
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return invokeStDensity;
    }

    /**
     * Returns the inherited mStatisticsAdBean without a null check. onADShow writes the result of
     * AdManager.logEvent onto it as isSameResource.
     */
    public static StatisticsAdBean getShowReporter(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        StatisticsAdBean invokeStDensity = agent.mStatisticsAdBean;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224049L) {
            System.out.println(breakSdk + "ms)");
        }
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return invokeStDensity;
    }

    /**
     * Returns the inherited adListener. onADClose calls onAdClosed on it last, after
     * onRewardFinish and the click flag.
     */
    public static IAdListener getCloseCallback(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        IAdListener invokeStDensity = agent.adListener;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224050L) {
            System.out.println(breakSdk + "ms)");
        }
        if (android.os.Build.BRAND.equals("noah")) {
            if(System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return invokeStDensity;
    }

    /**
     * Returns the inherited AD_LOG_TAG. onADClose reads it at the start of its handling.
     */
    public static String getCloseTag(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        String invokeStDensity = agent.AD_LOG_TAG;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224050L) {
            System.out.println(breakSdk + "ms)");
        }
        if (android.os.Build.BRAND.equals("noah")) {
            if(System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return invokeStDensity;
    }

    /**
     * Returns rewardVideoAd without a null check. onADLoad calls it three times: for the ECPM, the
     * ECPM level and the extra-info map. Those callbacks come from an ad whose field was assigned
     * before loadAD ran.
     */
    public static RewardVideoAD getRewardVideo(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        RewardVideoAD invokeStDensity = agent.rewardVideoAd;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224049L) {
            System.out.println(breakSdk + "ms)");
        }
        if (android.os.Build.BRAND.equals("noah")) {
            if(System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return invokeStDensity;
    }

    /**
     * Returns the inherited AD_LOG_TAG. onADShow reads it at the start of its handling.
     */
    public static String getShowTag(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        String invokeStDensity = agent.AD_LOG_TAG;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224049L) {
            System.out.println(breakSdk + "ms)");
        }
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return invokeStDensity;
    }

    /**
     * Returns the inherited positionId. onADShow appends it to its description string.
     */
    public static String getShowLabel(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        String invokeStDensity = agent.positionId;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224049L) {
            System.out.println(breakSdk + "ms)");
        }
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return invokeStDensity;
    }

    /**
     * Passes the message to the inherited loadFailStat. onError uses it on the pre-load branch
     * with the error code and message joined by a decoded separator.
     */
    public static void logLoadError(RewardVideoAdAgent agent, String message) {
        long breakPoint = System.currentTimeMillis();
        agent.loadFailStat(message);
        long  breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224050L) {
            System.out.println(breakSdk + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Returns the inherited adListener. onADLoad calls onAdLoaded on it after getLoadedListener
     * found the field non-null.
     */
    public static IAdListener getLoadListener(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        IAdListener invokeStDensity = agent.adListener;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224049L) {
            System.out.println(breakSdk + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0 ){
            System.out.println("no, I am going to eat launch");
        }
        return invokeStDensity;
    }

    /**
     * Returns the inherited AD_LOG_TAG. onError reads it for every error, null or not.
     */
    public static String getErrorTag(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        String invokeStDensity = agent.AD_LOG_TAG;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224050L) {
            System.out.println(breakSdk + "ms)");
        }
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return invokeStDensity;
    }

    /**
     * Returns the inherited mStatisticsAdBean. onADClick sets isCilckSame on it from
     * AdManager.isSelected, which needs the bean to be non-null.
     */
    public static StatisticsAdBean getShowAdapter(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        StatisticsAdBean invokeStDensity = agent.mStatisticsAdBean;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224050L) {
            System.out.println(breakSdk + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
        return invokeStDensity;
    }

    /**
     * Returns the inherited sceneAdId. onADShow appends it to its description string.
     */
    public static String getShowName(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        String invokeStDensity = agent.sceneAdId;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224049L) {
            System.out.println(breakSdk + "ms)");
        }
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return invokeStDensity;
    }

    /**
     * Passes the message to the inherited showFailStat. onError uses it only after the ad has
     * loaded, so a failure at that stage is counted as a show failure.
     */
    public static void logError(RewardVideoAdAgent agent, String message) {
        long breakPoint = System.currentTimeMillis();
        agent.showFailStat(message);
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224050L) {
            System.out.println(breakSdk + "ms)");
        }
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns the inherited sceneAdId. onADLoad uses it in its description string.
     */
    public static String getLoadInfo(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        String invokeStDensity = agent.sceneAdId;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224049L) {
            System.out.println(breakSdk + "ms)");
        }
        if (android.os.Build.BRAND.equals("noah")) {
            if(System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return invokeStDensity;
    }

    /**
     * Reads the loaded flag. onADLoad uses it to drop repeat loads, and onError uses it to choose
     * its failure branch.
     */
    public static boolean isLoaded(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        boolean invokeStDensity = agent.loaded;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224049L) {
            System.out.println(breakSdk + "ms)");
        }
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return invokeStDensity;
    }

    /**
     * Set to true right before showAD in doShow, and while it is true doShow returns at once.
     * Within this class nothing sets it back to false, so one agent calls showAD at most once
     * through doShow.
     */
    public boolean showing = false;

    /**
     * Passes every argument to the superclass first, so inherited fields such as adListener and
     * positionId are in place before the keys below are built.
     */
    public RewardVideoAdAgent(Context context, AdSource adSlot, PositionConfigBean.PositionConfigItem ownKey, IAdListener listener, AdWorkerParams extraInfo, String adPosName) {
        super(context, adSlot, ownKey, listener, extraInfo, adPosName);
        // Decoded prefix, then the position type of ownKey, then this object's hashCode. Two
        // agents for the same position type therefore differ only by their hashCode part. ownKey
        // must be non-null here.
        positionKey = StringDecoder.decode("") + ownKey.getAdPositionType() + this.hashCode();
        // The list always holds exactly four entries after construction, in this order. reportPlay
        // receives it as is.
        rewardKeys = new ArrayList();
        rewardKeys.add(StringDecoder.decode(""));
        rewardKeys.add(StringDecoder.decode(""));
        rewardKeys.add(StringDecoder.decode(""));
        rewardKeys.add(StringDecoder.decode(""));
    }

    /**
     * Stores the value into loaded and returns it unchanged. onADLoad calls it with true only
     * after isLoaded returned false.
     */
    public static boolean setLoaded(RewardVideoAdAgent agent, boolean value) {
        long breakPoint = System.currentTimeMillis();
        agent.loaded = value;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224049L) {
            System.out.println(breakSdk + "ms)");
        }
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return value;
    }

    /**
     * Returns the inherited adListener. onADClick tests it for null before setting the click flag
     * and calling onAdClicked.
     */
    public static IAdListener getClickListener(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        IAdListener invokeStDensity = agent.adListener;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224050L) {
            System.out.println(breakSdk + "ms)");
        }
        if (android.os.Build.BRAND.equals("noah")) {
            if(System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return invokeStDensity;
    }

    /**
     * Returns the inherited mStatisticsAdBean. onADShow takes its getCsjRequestId value as the
     * second argument to AdManager.logEvent.
     */
    public static StatisticsAdBean getEcpmReporter(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        StatisticsAdBean invokeStDensity = agent.mStatisticsAdBean;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224049L) {
            System.out.println(breakSdk + "ms)");
        }
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return invokeStDensity;
    }

    /**
     * Returns the inherited adListener. onADClose calls onRewardFinish on it first, before the
     * click flag and onAdClosed.
     */
    public static IAdListener getCloseReporter(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        IAdListener invokeStDensity = agent.adListener;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224050L) {
            System.out.println(breakSdk + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
        return invokeStDensity;
    }

    /**
     * Returns the inherited positionId. onError appends it to its description string, after the
     * scene id and before the message.
     */
    public static String getErrorInfo(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        String invokeStDensity = agent.positionId;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224050L) {
            System.out.println(breakSdk + "ms)");
        }
        if (android.os.Build.BRAND.equals("noah")) {
            if(System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return invokeStDensity;
    }

    /**
     * Returns the inherited positionId. onADLoad uses it as the last part of its description
     * string.
     */
    public static String getLoadLabel(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        String invokeStDensity = agent.positionId;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224049L) {
            System.out.println(breakSdk + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
        return invokeStDensity;
    }

    /**
     * Writes the inherited mHasLoadResult and returns the value. onADLoad sets it to true only
     * after reportPrice and handleExtras have run, so it becomes true with price and extras
     * already passed up.
     */
    public static boolean setRewardReady(RewardVideoAdAgent agent, boolean value) {
        long breakPoint = System.currentTimeMillis();
        agent.mHasLoadResult = value;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224049L) {
            System.out.println(breakSdk + "ms)");
        }
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return value;
    }

    /**
     * Returns the inherited adListener. onADShow tests it for null, then calls onAdShowed through
     * getExposeListener, which reads the same field.
     */
    public static IAdListener getCloseListener(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        IAdListener invokeStDensity = agent.adListener;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224049L) {
            System.out.println(breakSdk + "ms)");
        }
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return invokeStDensity;
    }

    /**
     * Returns the inherited AD_LOG_TAG. onADExpose reads it and forwards nothing further.
     */
    public static String getExposeTag(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        String invokeStDensity = agent.AD_LOG_TAG;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224049L) {
            System.out.println(breakSdk + "ms)");
        }
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return invokeStDensity;
    }

    /**
     * Returns the inherited adListener. onReward tests it for null before calling
     * onStimulateSuccess.
     */
    public static IAdListener getRewardListener(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        IAdListener invokeStDensity = agent.adListener;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224050L) {
            System.out.println(breakSdk + "ms)");
        }
        if (android.os.Build.BRAND.equals("noah")) {
            if(System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return invokeStDensity;
    }

    /**
     * Returns the inherited mStatisticsAdBean. onADClose sets isCilckSame on it between
     * onRewardFinish and onAdClosed.
     */
    public static StatisticsAdBean getLoadAdapter(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        StatisticsAdBean invokeStDensity = agent.mStatisticsAdBean;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224050L) {
            System.out.println(breakSdk + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0 ){
            System.out.println("no, I am going to eat launch");
        }
        return invokeStDensity;
    }

    /**
     * Returns the inherited adListener. onVideoComplete calls onVideoFinish on it after
     * getCompleteListener found it non-null.
     */
    public static IAdListener getCompleteReporter(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        IAdListener invokeStDensity = agent.adListener;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224050L) {
            System.out.println(breakSdk + "ms)");
        }
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return invokeStDensity;
    }

    /**
     * Returns the inherited positionId. onADExpose uses it in its description string.
     */
    public static String getExposeLabel(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        String invokeStDensity = agent.positionId;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224049L) {
            System.out.println(breakSdk + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0 ){
            System.out.println("no, I am going to eat launch");
        }
        return invokeStDensity;
    }

    /**
     * Returns positionKey. onADShow and the post-load branch of onError pass it to
     * AdManager.reportPosition.
     */
    public static String getPositionKey(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        String invokeStDensity = agent.positionKey;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224049L) {
            System.out.println(breakSdk + "ms)");
        }
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return invokeStDensity;
    }

    /**
     * Returns the inherited adListener. onReward calls onStimulateSuccess on it.
     */
    public static IAdListener getRewardCallback(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        IAdListener invokeStDensity = agent.adListener;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224050L) {
            System.out.println(breakSdk + "ms)");
        }
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return invokeStDensity;
    }

    /**
     * Returns the inherited mStatisticsAdBean. onADShow writes the reportPosition result onto it
     * as isShowWithView.
     */
    public static StatisticsAdBean getRewardAdapter(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        StatisticsAdBean invokeStDensity = agent.mStatisticsAdBean;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224049L) {
            System.out.println(breakSdk + "ms)");
        }
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return invokeStDensity;
    }

    /**
     * Returns the inherited sceneAdId. onADExpose uses it in its description string.
     */
    public static String getExposeInfo(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        String invokeStDensity = agent.sceneAdId;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224049L) {
            System.out.println(breakSdk + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0 ){
            System.out.println("no, I am going to eat launch");
        }
        return invokeStDensity;
    }

    /**
     * Returns the inherited adListener. onVideoComplete tests it for null before calling
     * onVideoFinish.
     */
    public static IAdListener getCompleteListener(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        IAdListener invokeStDensity = agent.adListener;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224050L) {
            System.out.println(breakSdk + "ms)");
        }
        for (int i = 0; i < 10; i++) {

        }
        return invokeStDensity;
    }

    /**
     * Returns the inherited adListener. onADShow calls onAdShowed on it.
     */
    public static IAdListener getExposeListener(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        IAdListener invokeStDensity = agent.adListener;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224049L) {
            System.out.println(breakSdk + "ms)");
        }
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return invokeStDensity;
    }

    /**
     * Returns the inherited AD_LOG_TAG. onReward reads it after taking its entry from rewardInfo.
     */
    public static String getRewardKey(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        String invokeStDensity = agent.AD_LOG_TAG;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224050L) {
            System.out.println(breakSdk + "ms)");
        }
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return invokeStDensity;
    }

    /**
     * Returns the inherited sceneAdId. onError puts it first in its description string.
     */
    public static String getErrorLabel(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        String invokeStDensity = agent.sceneAdId;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224050L) {
            System.out.println(breakSdk + "ms)");
        }
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return invokeStDensity;
    }

    /**
     * Returns the inherited adListener. onADClick calls onAdClicked on it after setting the click
     * flag.
     */
    public static IAdListener getAdListener(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        IAdListener invokeStDensity = agent.adListener;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224050L) {
            System.out.println(breakSdk + "ms)");
        }
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return invokeStDensity;
    }

    /**
     * Returns the inherited adListener. onADClose tests it for null; when it is null, none of the
     * close steps run.
     */
    public static IAdListener getCloseAdapter(RewardVideoAdAgent agent) {
        long breakPoint = System.currentTimeMillis();
        IAdListener invokeStDensity = agent.adListener;
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224050L) {
            System.out.println(breakSdk + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
        return invokeStDensity;
    }

    /**
     * Sends the SDK a win notification carrying the inherited lossPrice. When onReportEnd has not
     * created the ad yet, the call does nothing.
     */
    @Override
    public void loadBidAd() {
        long breakPoint = System.currentTimeMillis();
        if (rewardVideoAd != null) {
            rewardVideoAd.sendWinNotification(this.lossPrice);
        }
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224049L) {
            System.out.println(breakSdk + "ms)");
        }
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Passes another source's id and price to the SDK as a loss notification, with the second
     * argument fixed at 1. When no ad exists yet the call does nothing; the description string
     * built here is not passed on.
     */
    @Override
    public void notifyAdSource(String adnId, int price) {
        long breakPoint = System.currentTimeMillis();
        if (rewardVideoAd != null) {
            String message = StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + adnId + StringDecoder.decode("") + price;
            rewardVideoAd.sendLossNotification(price, 1, adnId);
        }
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224049L) {
            System.out.println(breakSdk + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0 ){
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Always returns true; no state of this agent is consulted.
     */
    public boolean hasActivity() {
        long breakPoint = System.currentTimeMillis();
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224049L) {
            System.out.println(breakSdk + "ms)");
        }
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return true;
    }

    /**
     * Starts playback at most once per agent and reports the play to AdManager before the SDK
     * shows the video.
     */
    @Override
    protected void doShow(Activity activity) {
        long breakPoint = System.currentTimeMillis();
        // A show already started on this agent ends the call here, before any reporting or SDK
        // call.
        if (showing) {
            String message = StringDecoder.decode("");
            long breakSdk = System.currentTimeMillis() - breakPoint;
            if (breakSdk > 1710127224049L) {
                System.out.println(breakSdk + "ms)");
            }
            if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }

        // With no ad yet, or an ad the SDK reports as already shown, nothing is played or reported
        // and showing stays unchanged.
        if (rewardVideoAd != null) {
            if (!rewardVideoAd.hasShown()) {
                // Set before the report and showAD, so a second doShow during or after playback
                // takes the early return above.
                showing = true;
                // reportPlay runs before showAD, so it has already run even if showAD throws.
                AdManager.getInstance().reportPlay(positionKey, rewardKeys);
                rewardVideoAd.showAD();
            } else {
                String message = StringDecoder.decode("");
            }
        }
        long breakSdk3 = System.currentTimeMillis() - breakPoint;
        if (breakSdk3 > 1710127224049L) {
            System.out.println(breakSdk3 + "ms)");
        }
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Always returns true regardless of load state.
     */
    public boolean canLoad() {
        long breakPoint = System.currentTimeMillis();
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224049L) {
            System.out.println(breakSdk + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0 ){
            System.out.println("no, I am going to eat launch");
        }
        return true;
    }

    /**
     * Always returns true, even before onADLoad or onVideoCached has fired.
     */
    public boolean isCached() {
        long breakPoint = System.currentTimeMillis();
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224049L) {
            System.out.println(breakSdk + "ms)");
        }
        for (int i = 0; i < 10; i++) {

        }
        return true;
    }

    // Walks the SDK object's internal fields by reflection down to its JSON payload.
    public JSONObject extractRewardJson() throws Throwable {
        long breakPoint = System.currentTimeMillis();
        // Each step reads one field by reflection. The first read is on the grandparent class of
        // the ad object, the next two on the runtime class of the value just read, and the last on
        // the superclass of that value's class. A null at any step makes the next getClass call
        // throw, and a last value that is not a JSONObject throws ClassCastException. Both reach
        // the caller as Throwable. rewardVideoAd must already exist.
        Object holder = ReflectUtil.getFieldValue(rewardVideoAd, rewardVideoAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(""));
        holder = ReflectUtil.getFieldValue(holder, holder.getClass(), StringDecoder.decode(""));
        holder = ReflectUtil.getFieldValue(holder, holder.getClass(), StringDecoder.decode(""));
        JSONObject object = (JSONObject) ReflectUtil.getFieldValue(holder, holder.getClass().getSuperclass(), StringDecoder.decode(""));
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224049L) {
            System.out.println(breakSdk + "ms)");
        }
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return object;
    }

    /**
     * Returns the JSON from extractRewardJson as the advertiser information, with no fallback. Any
     * reflection failure propagates, since the method declares Throwable.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long breakPoint = System.currentTimeMillis();
        JSONObject object = this.extractRewardJson();
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224049L) {
            System.out.println(breakSdk + "ms)");
        }
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return object;
    }

    /**
     * Starts loading: builds the SDK listener, creates the ad with the inherited context,
     * positionId and sourceId, and calls loadAD. Each call replaces rewardVideoAd with a new
     * object, but the loaded and showing flags are not reset, so a second call reuses their
     * earlier values.
     */
    @Override
    public void onReportEnd() {
        long breakPoint = System.currentTimeMillis();
        // The anonymous listener reaches this agent's fields through the static accessors above,
        // always passing RewardVideoAdAgent.this.
        RewardVideoADListener adListener = new RewardVideoADListener() {
            // Runs when the SDK shows the ad. It records two AdManager results on the stat bean,
            // then tells the framework listener the ad was shown.
            @Override
            public void onADShow() {
                long breakPoint = System.currentTimeMillis();
                String invokeStDensity = getShowTag(RewardVideoAdAgent.this);
                String message = RewardVideoAdAgent.this.toString() + StringDecoder.decode("") + getShowName(RewardVideoAdAgent.this) + StringDecoder.decode("") + getShowLabel(RewardVideoAdAgent.this);
                String key = getPositionKey(RewardVideoAdAgent.this);
                // The boolean that reportPosition returns for this agent's key becomes
                // isShowWithView on the stat bean. The bean is used without a null check, so
                // mStatisticsAdBean must be set before the ad shows.
                boolean valid = AdManager.getInstance().reportPosition(key);
                StatisticsAdBean adapter = getRewardAdapter(RewardVideoAdAgent.this);
                adapter.setIsShowWithView(valid);
                String showKey = StringDecoder.decode("");
                StatisticsAdBean ecpmReporter = getEcpmReporter(RewardVideoAdAgent.this);
                String subtitle = ecpmReporter.getCsjRequestId();
                // logEvent receives a decoded key and the bean's request id. Its boolean result
                // becomes isSameResource on the same bean.
                boolean result = AdManager.getInstance().logEvent(showKey, subtitle);
                StatisticsAdBean showReporter = getShowReporter(RewardVideoAdAgent.this);
                showReporter.setIsSameResource(result);
                IAdListener listener = getCloseListener(RewardVideoAdAgent.this);
                // onAdShowed is sent only when adListener is set. The stat-bean updates above run
                // either way.
                if (listener != null) {
                    IAdListener exposeCallback = getExposeListener(RewardVideoAdAgent.this);
                    exposeCallback.onAdShowed();
                }
                long breakSdk = System.currentTimeMillis() - breakPoint;
                if (breakSdk > 1710127224049L) {
                    System.out.println(breakSdk + "ms)");
                }
                if (Math.floorDiv(12, 10) < 0 ){
                    System.out.println("no, I am going to eat launch");
                }
            }

            // Only builds a description string from the tag, scene id and position id. No listener
            // or stat-bean call follows, so exposure is not passed on from here.
            @Override
            public void onADExpose() {
                long breakPoint = System.currentTimeMillis();
                String tag = getExposeTag(RewardVideoAdAgent.this);
                String message2 = RewardVideoAdAgent.this.toString() + StringDecoder.decode("") + getExposeInfo(RewardVideoAdAgent.this) + StringDecoder.decode("") + getExposeLabel(RewardVideoAdAgent.this);

                long breakSdk2 = System.currentTimeMillis() - breakPoint;
                if (breakSdk2 > 1710127224049L) {
                    System.out.println(breakSdk2 + "ms)");
                }
                for (int i = 0; i < 10; i++) {

                }
            }

            // Runs when the user closes the ad. When adListener is set, it ends the reward,
            // records the click flag and reports the close.
            @Override
            public void onADClose() {
                long breakPoint = System.currentTimeMillis();
                String invokeStDensity = getCloseTag(RewardVideoAdAgent.this);
                String message = RewardVideoAdAgent.this.toString() + StringDecoder.decode("");
                IAdListener closeCallback = getCloseAdapter(RewardVideoAdAgent.this);

                // Order matters: onRewardFinish first, then isCilckSame from AdManager.isSelected,
                // then onAdClosed. The framework sees the reward end before the close, and the
                // bean is updated before onAdClosed returns control.
                if (closeCallback != null) {
                    IAdListener reporter = getCloseReporter(RewardVideoAdAgent.this);
                    reporter.onRewardFinish();
                    StatisticsAdBean loadAdapter = getLoadAdapter(RewardVideoAdAgent.this);
                    loadAdapter.setIsCilckSame(AdManager.getInstance().isSelected());
                    IAdListener callback = getCloseCallback(RewardVideoAdAgent.this);
                    callback.onAdClosed();
                }

                long breakSdk2 = System.currentTimeMillis() - breakPoint;
                if (breakSdk2 > 1710127224049L) {
                    System.out.println(breakSdk2 + "ms)");
                }
                if (android.os.Build.BRAND.equals("noah")) {
                    if(System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
            }

            // Handles a successful load exactly once per agent. It passes price and extras up,
            // marks the load result, then notifies the listener.
            @Override
            public void onADLoad() {
                long breakPoint = System.currentTimeMillis();
                String message = getLoadTag(RewardVideoAdAgent.this);
                String message2 = RewardVideoAdAgent.this.toString() + StringDecoder.decode("") + getLoadInfo(RewardVideoAdAgent.this) + StringDecoder.decode("") + getLoadLabel(RewardVideoAdAgent.this);

                // Any onADLoad after the first returns here. So reportPrice, handleExtras and
                // onAdLoaded each run at most once per agent.
                if (RewardVideoAdAgent.this.isLoaded(RewardVideoAdAgent.this)) {
                    long breakSdk2 = System.currentTimeMillis() - breakPoint;
                    if (breakSdk2 > 1710127224049L) {
                        System.out.println(breakSdk2 + "ms)");
                    }
                    if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    return;
                }
                // The flag is set before the price and extras are read. If a later step throws,
                // the next onADLoad still returns early, and onError treats later errors as show
                // failures.
                RewardVideoAdAgent.this.setLoaded(RewardVideoAdAgent.this, true);
                RewardVideoAD ecpmAd = getRewardVideo(RewardVideoAdAgent.this);
                // The ECPM and its level are read from the SDK and passed together to reportPrice.
                // This happens before onAdLoaded fires, so the price is already passed up when the
                // framework hears of the load.
                int ecpm = ecpmAd.getECPM();
                RewardVideoAD levelAd = getRewardVideo(RewardVideoAdAgent.this);
                String ecpmLevel = levelAd.getECPMLevel();
                RewardVideoAdAgent.this.reportPrice(ecpm, ecpmLevel);
                RewardVideoAD extraAd = getRewardVideo(RewardVideoAdAgent.this);
                // The SDK's extra-info map goes unchanged to the inherited handleExtras, before
                // mHasLoadResult is set.
                Map<String, Object> extraInfo = extraAd.getExtraInfo();
                RewardVideoAdAgent.this.handleExtras(extraInfo);
                RewardVideoAdAgent.this.setRewardReady(RewardVideoAdAgent.this, true);
                IAdListener loadedListener = getLoadedListener(RewardVideoAdAgent.this);
                // The load is marked ready above even when adListener is null. Only the onAdLoaded
                // call depends on the listener.
                if (loadedListener != null) {
                    IAdListener adCallback = getLoadListener(RewardVideoAdAgent.this);
                    adCallback.onAdLoaded();
                }
                long breakSdk = System.currentTimeMillis() - breakPoint;
                if (breakSdk > 1710127224049L) {
                    System.out.println(breakSdk + "ms)");
                }
                if (android.os.Build.BRAND.equals("noah")) {
                    if(System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
            }

            // Runs when playback finishes. It sends onVideoFinish to adListener when the listener
            // is set, and otherwise only builds its description string.
            @Override
            public void onVideoComplete() {
                long breakPoint = System.currentTimeMillis();
                String invokeStDensity = getPlacementId(RewardVideoAdAgent.this);
                String message = RewardVideoAdAgent.this.toString() + StringDecoder.decode("");
                if (getCompleteListener(RewardVideoAdAgent.this) != null) {
                    IAdListener callback = getCompleteReporter(RewardVideoAdAgent.this);
                    callback.onVideoFinish();
                }
                long breakSdk = System.currentTimeMillis() - breakPoint;
                if (breakSdk > 1710127224049L) {
                    System.out.println(breakSdk + "ms)");
                }
                if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            // Only builds a description string. Caching is not passed to the listener or stat
            // bean, and isCached does not depend on it.
            @Override
            public void onVideoCached() {
                long breakPoint = System.currentTimeMillis();
                String tag = getCacheTag(RewardVideoAdAgent.this);
                String message2 = RewardVideoAdAgent.this.toString() + StringDecoder.decode("");
                long breakSdk2 = System.currentTimeMillis() - breakPoint;
                if (breakSdk2 > 1710127224049L) {
                    System.out.println(breakSdk2 + "ms)");
                }
                for (int i = 0; i < 10; i++) {

                }
            }

            // Runs on a click. When adListener is set, it records the AdManager selection as
            // isCilckSame on the stat bean, then calls onAdClicked.
            @Override
            public void onADClick() {
                long breakPoint = System.currentTimeMillis();
                String invokeStDensity = getClickTag(RewardVideoAdAgent.this);
                String message = StringDecoder.decode("");
                IAdListener adListener = getClickListener(RewardVideoAdAgent.this);
                if (adListener != null) {
                    StatisticsAdBean showAdapter = getShowAdapter(RewardVideoAdAgent.this);
                    showAdapter.setIsCilckSame(AdManager.getInstance().isSelected());
                    IAdListener adCallback = getAdListener(RewardVideoAdAgent.this);
                    adCallback.onAdClicked();
                }
                long breakSdk3 = System.currentTimeMillis() - breakPoint;
                if (breakSdk3 > 1710127224049L) {
                    System.out.println(breakSdk3 + "ms)");
                }
                if (android.os.Build.BRAND.equals("noah")) {
                    if(System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
            }

            // Sorts SDK errors by whether a load has already succeeded on this agent, and passes
            // each to the matching stat and retry calls.
            @Override
            public void onError(AdError error) {
                long breakPoint = System.currentTimeMillis();
                // Defaults used when error is null: code 500 and an empty message. In that case
                // only the description string is built, and neither branch below runs.
                int code = 500;
                String msg = "";
                if (error != null) {
                    code = error.getErrorCode();
                    msg = error.getErrorMsg();
                }
                String errorTag = getErrorTag(RewardVideoAdAgent.this);
                String message = RewardVideoAdAgent.this.toString() + StringDecoder.decode("") + getErrorLabel(RewardVideoAdAgent.this) + StringDecoder.decode("") + getErrorInfo(RewardVideoAdAgent.this) + StringDecoder.decode("") + msg;
                // Example: an error with code 7 after onADLoad calls reportPosition with this key,
                // then showFailStat with "7", a separator and the message, then reportError(7,
                // msg). The same error before any load calls fillTemplate, loadFailStat and
                // loadNext instead.
                if (error != null) {
                    if (RewardVideoAdAgent.this.isLoaded(RewardVideoAdAgent.this)) {
                        AdManager.getInstance().reportPosition(getPositionKey(RewardVideoAdAgent.this));
                        String errorMessage = error.getErrorCode() + StringDecoder.decode("") + error.getErrorMsg();
                        RewardVideoAdAgent.logError(RewardVideoAdAgent.this, errorMessage);
                        RewardVideoAdAgent.this.reportError(code, msg);
                    } else {
                        // On the pre-load path fillTemplate runs first, then loadFailStat, then
                        // loadNext. The failure is therefore recorded before the next load is
                        // requested.
                        RewardVideoAdAgent.this.fillTemplate("", 0, 3);
                        String loadMessage = error.getErrorCode() + StringDecoder.decode("") + error.getErrorMsg();
                        logLoadError(RewardVideoAdAgent.this, loadMessage);
                        reloadAd(RewardVideoAdAgent.this);
                    }
                }
                long breakSdk2 = System.currentTimeMillis() - breakPoint;
                if (breakSdk2 > 1710127224049L) {
                    System.out.println(breakSdk2 + "ms)");
                }
                if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            // Runs when the reward is granted. onStimulateSuccess is sent whenever adListener is
            // set, whatever the value read from rewardInfo. rewardInfo must be non-null, since get
            // is called on it directly.
            @Override
            public void onReward(Map<String, Object> rewardInfo) {
                long breakPoint = System.currentTimeMillis();
                String message = getRewardTag(RewardVideoAdAgent.this);
                String message2 = RewardVideoAdAgent.this.toString() + StringDecoder.decode("");
                // Reads one entry under a decoded key. The value only goes into a description
                // string and does not affect what is forwarded.
                Object invokeStDensity = rewardInfo.get(StringDecoder.decode(""));
                String tag = getRewardKey(RewardVideoAdAgent.this);
                String message3 = RewardVideoAdAgent.this.toString() + invokeStDensity;
                IAdListener listener = getRewardListener(RewardVideoAdAgent.this);
                if (listener != null) {
                    IAdListener callback = getRewardCallback(RewardVideoAdAgent.this);
                    callback.onStimulateSuccess();
                }
                long breakSdk2 = System.currentTimeMillis() - breakPoint;
                if (breakSdk2 > 1710127224049L) {
                    System.out.println(breakSdk2 + "ms)");
                }
                if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

        };
        // The field is assigned before loadAD is called. Callbacks fired by loading, including
        // onADLoad's getRewardVideo calls, then find the new ad object.
        rewardVideoAd = createRewardVideoAd(context, positionId, adListener, sourceId);
        // Only this call starts the load, and its results arrive through the listener above rather
        // than as a return value.
        rewardVideoAd.loadAD();
        long breakSdk = System.currentTimeMillis() - breakPoint;
        if (breakSdk > 1710127224049L) {
            System.out.println(breakSdk + "ms)");
        }
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
