/*
 * Connects a full-screen video ad from the mobads SDK to the adcore loading chain. loadAfterInit
 * builds one FullScreenVideoAd with an anonymous listener and starts the load. The click, close,
 * show, skip, completion and video-download-success callbacks go to the inherited adListener,
 * while load and download failures record a stat and hand off to the next loader through loadNext.
 * The ECPM level becomes the source price on download in bidding mode, a win is reported on show,
 * and biddingECPMLoss reports a loss. fullScreenAd stays null until loadAfterInit runs.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Plugs into BaseNativeAdLoader by overriding its load, show, cache, bidding-loss, source-type and
 * advertiser-information hooks. The listener reads inherited state only through the public static
 * helpers below, each of which returns one field or makes one inherited call.
 */
public class FullScreenVideoAdAdapter2 extends BaseNativeAdLoader {
    /**
     * Assigned inside loadAfterInit before setRequestParameters and load run, so every SDK
     * callback can read it through getFullScreenAd. It is null before then: biddingECPMLoss tests
     * for that, while doShow dereferences it directly and so needs loadAfterInit to have run
     * first.
     */
    public FullScreenVideoAd fullScreenAd;

    /**
     * All six arguments go unchanged to BaseNativeAdLoader and nothing is stored here, so fields
     * such as context, positionId, adListener and AD_LOG_TAG used below come from the base class.
     */
    public FullScreenVideoAdAdapter2(Context context, AdSource slotBean, PositionConfigBean.PositionConfigItem t, IAdListener adCallback, AdWorkerParams adContainerInfo, String posId) {
        super(context, slotBean, t, adCallback, adContainerInfo, posId);
    }

    /**
     * Returns the inherited AD_LOG_TAG for onAdSkip; the field read is the only work that affects
     * the result.
     */
    public static String getLogTagOnSkip(FullScreenVideoAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = adapter.AD_LOG_TAG;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127226203L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return s;
    }

    /**
     * Returns the inherited adListener; onAdSkip tests this value for null and then calls
     * onSkippedVideo on the one returned by getListenerForSkip, so both helpers must keep reading
     * the same field.
     */
    public static IAdListener getListenerForSkipCheck(FullScreenVideoAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        IAdListener listener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127226203L) {
            System.out.println(l + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return listener;
    }

    /**
     * Calls the inherited loadNext for onAdFailed; that callback calls recordFailureOnFailed
     * first, so the fail stat for this source is recorded before the chain moves on.
     */
    public static void loadNextOnFailed(FullScreenVideoAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.loadNext();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127226203L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Passes the SDK's failure message from onAdFailed straight to the inherited loadFailStat,
     * unchanged.
     */
    public static void recordFailureOnFailed(FullScreenVideoAdAdapter2 adapter, String s) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.loadFailStat(s);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127226203L) {
            System.out.println(l + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Returns adListener for playCompletion, which calls onVideoFinish on it only after
     * getListenerForCompletionCheck has found the same field non-null.
     */
    public static IAdListener getListenerForCompletion(FullScreenVideoAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        IAdListener listener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127226203L) {
            System.out.println(l + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return listener;
    }

    /**
     * Passes the stat text built in onVideoDownloadFailed to loadFailStat; unlike
     * recordFailureOnFailed it never sees an SDK message, because that callback has no argument.
     */
    public static void recordFailureOnDownloadFailed(FullScreenVideoAdAdapter2 adapter, String s) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.loadFailStat(s);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127226203L) {
            System.out.println(l + "ms)");
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Returns adListener so onVideoDownloadSuccess can call onAdLoaded after the null test done
     * through getListenerForLoadedCheck.
     */
    public static IAdListener getListenerForLoaded(FullScreenVideoAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        IAdListener listener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127226203L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return listener;
    }

    /**
     * Returns the inherited AD_LOG_TAG for playCompletion.
     */
    public static String getLogTagOnCompletion(FullScreenVideoAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = adapter.AD_LOG_TAG;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127226203L) {
            System.out.println(l + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return s;
    }

    /**
     * Returns the inherited AD_LOG_TAG for the bid-win branch of onAdShow, which runs only when
     * fullScreenAd is non-null.
     */
    public static String getLogTagOnShowBidding(FullScreenVideoAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = adapter.AD_LOG_TAG;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127226203L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return s;
    }

    /**
     * Returns adListener for the null test in onAdClick; the call itself goes through
     * getListenerForClick.
     */
    public static IAdListener getListenerForClickCheck(FullScreenVideoAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        IAdListener listener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127226203L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return listener;
    }

    /**
     * Returns adListener so onAdClick can call onAdClicked after getListenerForClickCheck found it
     * non-null.
     */
    public static IAdListener getListenerForClick(FullScreenVideoAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        IAdListener listener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127226203L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return listener;
    }

    /**
     * Returns the inherited AD_LOG_TAG for onAdLoaded.
     */
    public static String getLogTagOnLoaded(FullScreenVideoAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = adapter.AD_LOG_TAG;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127226203L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return s;
    }

    /**
     * Stores the price that onVideoDownloadSuccess computed with convertEcpm; the primitive double
     * there is auto-boxed into this Double parameter, so it is never null when called from that
     * path.
     */
    public static void setEcpmOnDownloadSuccess(FullScreenVideoAdAdapter2 adapter, Double d) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.setCurADSourceEcpmPrice(d);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127226203L) {
            System.out.println(l + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Returns adListener for the null test in onVideoDownloadSuccess before onAdLoaded is sent.
     */
    public static IAdListener getListenerForLoadedCheck(FullScreenVideoAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        IAdListener listener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127226203L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return listener;
    }

    /**
     * Returns adListener for the null test in onAdClose; onAdClosed is then called on the value
     * from getListenerForClose.
     */
    public static IAdListener getListenerForCloseCheck(FullScreenVideoAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        IAdListener listener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127226203L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return listener;
    }

    /**
     * Returns the inherited AD_LOG_TAG for onAdShow.
     */
    public static String getLogTagOnShow(FullScreenVideoAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = adapter.AD_LOG_TAG;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127226203L) {
            System.out.println(l + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return s;
    }

    /**
     * Returns the inherited AD_LOG_TAG for onAdClose.
     */
    public static String getLogTagOnClose(FullScreenVideoAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = adapter.AD_LOG_TAG;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127226203L) {
            System.out.println(l + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return s;
    }

    /**
     * Returns the inherited AD_LOG_TAG for onVideoDownloadSuccess.
     */
    public static String getLogTagOnDownloadSuccess(FullScreenVideoAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = adapter.AD_LOG_TAG;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127226203L) {
            System.out.println(l + "ms)");
        }
        for (int i = 0; i < 10; i++) {}
        return s;
    }

    /**
     * Returns adListener so onAdClose can call onAdClosed once getListenerForCloseCheck found it
     * non-null.
     */
    public static IAdListener getListenerForClose(FullScreenVideoAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        IAdListener listener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127226203L) {
            System.out.println(l + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return listener;
    }

    /**
     * Returns the inherited AD_LOG_TAG for onAdClick.
     */
    public static String getLogTagOnClick(FullScreenVideoAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = adapter.AD_LOG_TAG;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127226203L) {
            System.out.println(l + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return s;
    }

    /**
     * Calls the inherited loadNext for onVideoDownloadFailed, after recordFailureOnDownloadFailed
     * has logged the failure, the same order onAdFailed keeps.
     */
    public static void loadNextOnDownloadFailed(FullScreenVideoAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.loadNext();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127226203L) {
            System.out.println(l + "ms)");
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Returns adListener so onAdSkip can call onSkippedVideo after the null test through
     * getListenerForSkipCheck.
     */
    public static IAdListener getListenerForSkip(FullScreenVideoAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        IAdListener listener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127226203L) {
            System.out.println(l + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return listener;
    }

    /**
     * Returns adListener so onAdShow can call onAdShowed after getListenerForShowCheck found it
     * non-null.
     */
    public static IAdListener getListenerForShow(FullScreenVideoAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        IAdListener listener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127226203L) {
            System.out.println(l + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return listener;
    }

    /**
     * Returns the inherited positionId, the same id loadAfterInit passed to the FullScreenVideoAd
     * constructor, for the show-time bid message in onAdShow.
     */
    public static String getPosIdOnShow(FullScreenVideoAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = adapter.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127226203L) {
            System.out.println(l + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return s;
    }

    /**
     * Returns adListener for the null test in playCompletion before onVideoFinish is sent.
     */
    public static IAdListener getListenerForCompletionCheck(FullScreenVideoAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        IAdListener listener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127226203L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return listener;
    }

    /**
     * Returns the inherited AD_LOG_TAG for onAdFailed.
     */
    public static String getLogTagOnFailed(FullScreenVideoAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = adapter.AD_LOG_TAG;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127226203L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return s;
    }

    /**
     * Returns adListener for the null test in onAdShow; the onAdShowed call goes through
     * getListenerForShow.
     */
    public static IAdListener getListenerForShowCheck(FullScreenVideoAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        IAdListener listener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127226203L) {
            System.out.println(l + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return listener;
    }

    /**
     * Returns fullScreenAd, or null before loadAfterInit. onAdShow tests this for null before
     * reporting the bid, and onVideoDownloadSuccess reads the ECPM level through it in bidding
     * mode.
     */
    public static FullScreenVideoAd getFullScreenAd(FullScreenVideoAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        FullScreenVideoAd ad = adapter.fullScreenAd;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127226203L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return ad;
    }

    /**
     * Returns the inherited AD_LOG_TAG for onVideoDownloadFailed.
     */
    public static String getLogTagOnDownloadFailed(FullScreenVideoAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = adapter.AD_LOG_TAG;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127226203L) {
            System.out.println(l + "ms)");
        }
        for (int i = 0; i < 10; i++) {}
        return s;
    }

    /**
     * Starts playback of the ad built in loadAfterInit; fullScreenAd is not tested here, so a call
     * before loadAfterInit throws a NullPointerException. The show, skip, completion and close
     * events that follow come back through the listener callbacks.
     */
    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // The argument activity is not passed on; show takes no parameters and plays from the ad
        // object alone.
        fullScreenAd.show();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127226203L) {
            System.out.println(l + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Builds the SDK ad from the base context and positionId, with the listener below and false as
     * the last constructor argument. The assignment sits inside the expression, so fullScreenAd is
     * set before setRequestParameters and load run. Request parameters come from the inherited
     * createRequestBuilder. After load, every outcome of this attempt reaches the framework only
     * through the listener methods.
     */
    @Override
    protected void loadAfterInit() {
        long currentTimeMillis = System.currentTimeMillis();
        (fullScreenAd = new FullScreenVideoAd(context, positionId, new FullScreenVideoAd.FullScreenVideoAdListener() {
            // A click becomes onAdClicked on adListener; with a null listener the click is dropped
            // and nothing else happens.
            @Override
            public void onAdClick() {
                long currentTimeMillis = System.currentTimeMillis();
                FullScreenVideoAdAdapter2.getLogTagOnClick(FullScreenVideoAdAdapter2.this);
                StringDecoder.decode("");
                // The listener is read twice, once for the null test and once for the call; both
                // helpers return the same adListener field.
                if (FullScreenVideoAdAdapter2.getListenerForClickCheck(FullScreenVideoAdAdapter2.this) != null) {
                    FullScreenVideoAdAdapter2.getListenerForClick(FullScreenVideoAdAdapter2.this).onAdClicked();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710127226203L) {
                    System.out.println(l + "ms)");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            // The float argument from the SDK is ignored; a close always maps to a plain
            // onAdClosed.
            @Override
            public void onAdClose(float f) {
                long currentTimeMillis = System.currentTimeMillis();
                FullScreenVideoAdAdapter2.getLogTagOnClose(FullScreenVideoAdAdapter2.this);
                StringDecoder.decode("");
                if (FullScreenVideoAdAdapter2.getListenerForCloseCheck(FullScreenVideoAdAdapter2.this) != null) {
                    FullScreenVideoAdAdapter2.getListenerForClose(FullScreenVideoAdAdapter2.this)
                            .onAdClosed();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710127226203L) {
                    System.out.println(l + "ms)");
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            // Load failures never call adListener here: the SDK message s goes to loadFailStat,
            // then loadNext hands control to the next loader in the chain.
            @Override
            public void onAdFailed(String s) {
                long currentTimeMillis = System.currentTimeMillis();
                FullScreenVideoAdAdapter2.getLogTagOnFailed(FullScreenVideoAdAdapter2.this);
                String s2 = StringDecoder.decode("") + s;
                // Only the raw message s is recorded; the prefixed s2 built above is not passed
                // on.
                FullScreenVideoAdAdapter2.recordFailureOnFailed(FullScreenVideoAdAdapter2.this, s);
                // Must follow the stat call, since after loadNext the chain has moved to another
                // source.
                FullScreenVideoAdAdapter2.loadNextOnFailed(FullScreenVideoAdAdapter2.this);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710127226203L) {
                    System.out.println(l + "ms)");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            // Nothing is sent to adListener when the ad itself loads; the framework's loaded
            // signal waits until onVideoDownloadSuccess, when the video is available.
            @Override
            public void onAdLoaded() {
                long currentTimeMillis = System.currentTimeMillis();
                FullScreenVideoAdAdapter2.getLogTagOnLoaded(FullScreenVideoAdAdapter2.this);
                StringDecoder.decode("");
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710127226203L) {
                    System.out.println(l + "ms)");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            // Sends onAdShowed first, then reports the bid win to the SDK; isBiddingMode is not
            // checked, so biddingSuccess is called on every show once fullScreenAd is set.
            @Override
            public void onAdShow() {
                long currentTimeMillis = System.currentTimeMillis();
                FullScreenVideoAdAdapter2.getLogTagOnShow(FullScreenVideoAdAdapter2.this);
                StringDecoder.decode("");
                if (FullScreenVideoAdAdapter2.getListenerForShowCheck(FullScreenVideoAdAdapter2.this) != null) {
                    FullScreenVideoAdAdapter2.getListenerForShow(FullScreenVideoAdAdapter2.this)
                            .onAdShowed();
                }
                // Guards every later use of fullScreenAd in this branch, so a show callback with
                // no ad object skips the bid report instead of throwing.
                if (FullScreenVideoAdAdapter2.getFullScreenAd(FullScreenVideoAdAdapter2.this)
                        != null) {
                    FullScreenVideoAdAdapter2.getLogTagOnShowBidding(FullScreenVideoAdAdapter2.this);
                    String s3 = StringDecoder.decode("")
                            + FullScreenVideoAdAdapter2.this.getSource().getSourceType()
                            + StringDecoder.decode("")
                            + FullScreenVideoAdAdapter2.getPosIdOnShow(FullScreenVideoAdAdapter2.this)
                            + StringDecoder.decode("")
                            + FullScreenVideoAdAdapter2.getFullScreenAd(FullScreenVideoAdAdapter2.this)
                            .getECPMLevel();
                    // Report the winning bid back to the SDK once the ad is shown
                    FullScreenVideoAdAdapter2.getFullScreenAd(FullScreenVideoAdAdapter2.this)
                            .biddingSuccess(FullScreenVideoAdAdapter2.getFullScreenAd(FullScreenVideoAdAdapter2.this)
                            .getECPMLevel());
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710127226203L) {
                    System.out.println(l + "ms)");
                }
                for (int i = 0; i < 10; i++) {}
            }

            // The float argument is ignored; a skip becomes onSkippedVideo when a listener is set.
            @Override
            public void onAdSkip(float f) {
                long currentTimeMillis = System.currentTimeMillis();
                FullScreenVideoAdAdapter2.getLogTagOnSkip(FullScreenVideoAdAdapter2.this);
                StringDecoder.decode("");
                if (FullScreenVideoAdAdapter2.getListenerForSkipCheck(FullScreenVideoAdAdapter2.this) != null) {
                    FullScreenVideoAdAdapter2.getListenerForSkip(FullScreenVideoAdAdapter2.this)
                            .onSkippedVideo();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710127226203L) {
                    System.out.println(l + "ms)");
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            // Treated like a load failure: a fail stat and then loadNext, with no call to
            // adListener. Because onAdLoaded is only sent from onVideoDownloadSuccess, a failed
            // download means this source never reports as loaded.
            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                FullScreenVideoAdAdapter2.getLogTagOnDownloadFailed(FullScreenVideoAdAdapter2.this);
                StringDecoder.decode("");
                // This callback carries no SDK message, so the stat text comes entirely from
                // StringDecoder.
                FullScreenVideoAdAdapter2.recordFailureOnDownloadFailed(FullScreenVideoAdAdapter2.this,
                        StringDecoder.decode(""));
                FullScreenVideoAdAdapter2.loadNextOnDownloadFailed(FullScreenVideoAdAdapter2.this);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710127226203L) {
                    System.out.println(l + "ms)");
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            // The point where the framework learns the ad is ready. In bidding mode the SDK's ECPM
            // level is run through convertEcpm and stored as this source's price before onAdLoaded
            // fires, so the price is already set when the loaded signal arrives.
            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                FullScreenVideoAdAdapter2.getLogTagOnDownloadSuccess(FullScreenVideoAdAdapter2.this);
                StringDecoder.decode("");
                // Outside bidding mode the stored price is left untouched and only the loaded
                // signal is sent.
                if (FullScreenVideoAdAdapter2.this.isBiddingMode()) {
                    FullScreenVideoAdAdapter2 adapter = FullScreenVideoAdAdapter2.this;
                    // The ECPM level is read from fullScreenAd, which loadAfterInit assigned
                    // before load started.
                    double d = adapter.convertEcpm(FullScreenVideoAdAdapter2.getFullScreenAd(adapter)
                            .getECPMLevel());
                    FullScreenVideoAdAdapter2.setEcpmOnDownloadSuccess(FullScreenVideoAdAdapter2.this,
                            d);
                }
                // The loaded signal is sent whether or not bidding mode applied above.
                if (FullScreenVideoAdAdapter2.getListenerForLoadedCheck(FullScreenVideoAdAdapter2.this) != null) {
                    FullScreenVideoAdAdapter2.getListenerForLoaded(FullScreenVideoAdAdapter2.this).onAdLoaded();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710127226203L) {
                    System.out.println(l + "ms)");
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            // Video completion becomes onVideoFinish, sent only when a listener is set.
            @Override
            public void playCompletion() {
                long currentTimeMillis = System.currentTimeMillis();
                FullScreenVideoAdAdapter2.getLogTagOnCompletion(FullScreenVideoAdAdapter2.this);
                StringDecoder.decode("");
                if (FullScreenVideoAdAdapter2.getListenerForCompletionCheck(FullScreenVideoAdAdapter2.this)
                        != null) {
                    FullScreenVideoAdAdapter2.getListenerForCompletion(FullScreenVideoAdAdapter2.this)
                            .onVideoFinish();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710127226203L) {
                    System.out.println(l + "ms)");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        }, false)).setRequestParameters(createRequestBuilder().build());
        // Starts the request; load, download, show and failure results come back through the
        // listener callbacks above.
        fullScreenAd.load();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127226203L) {
            System.out.println(l + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Returns the base class answer unchanged.
     */
    @Override
    public boolean isSupportCache() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = super.isSupportCache();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127226203L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return z;
    }

    /**
     * Runs the base loss handling first. If fullScreenAd exists, the reason from
     * getBiddingFailReason and the parameter map from buildBiddingParams(adLoader) go to
     * biddingFail. Before loadAfterInit only the base call runs.
     */
    @Override
    public void biddingECPMLoss(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        super.biddingECPMLoss(adLoader);
        if (fullScreenAd != null) {
            // The same text is used both in the message s1 and as the reason sent to the SDK.
            String text = getBiddingFailReason();

            HashMap<String, String> map = buildBiddingParams(adLoader);

            String s1 = StringDecoder.decode("") + getSource().getSourceType()
                    + StringDecoder.decode("") + positionId
                    + StringDecoder.decode("") + text
                    + StringDecoder.decode("") + map.toString();

            // The map passed here is the one built from adLoader above; its toString only appears
            // in s1, while the SDK receives the map object itself.
            fullScreenAd.biddingFail(text, map);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127226203L) {
            System.out.println(l + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Always returns FULL_VIDEO, whatever the source or position configuration.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FULL_VIDEO;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127226203L) {
            System.out.println(l + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return type;
    }

    // Reads the SDK's internal ad object through two levels of reflected fields
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // The first field is read from fullScreenAd and the second from the object that read
        // returned. A failure of either read, including a null fullScreenAd before loadAfterInit,
        // propagates out of the method, which declares Throwable.
        Object o = ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenAd)
                .field(StringDecoder.decode("")).get())
                .field(StringDecoder.decode("")).get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127226203L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return o;
    }
}
