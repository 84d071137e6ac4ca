/*
 * Loads and shows a rewarded video ad through the ad SDK and relays its lifecycle events to the
 * host's IAdListener. onReportEnd starts an asynchronous load. On success it keeps the ad, stores
 * its extras, attaches a download listener and builds the interaction listener, then signals
 * onAdLoaded; on failure it falls through to the next source and records the failure. doShow later
 * re-attaches that listener, reports the play under requestId and tags, and shows the ad in the
 * given Activity. getBidToken and getAdvertisersInformation serve bidding, and rewardFlag lets the
 * reward-success callback fire at most once per loader instance.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.ErrorInfo;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class RewardVideoLoader2 extends BaseBiddingAd {
    /**
     * Flipped from false to true by the first verified reward in onRewardArrived and never reset
     * here, so later reward events on the same loader do not notify the listener again.
     */
    public final AtomicBoolean rewardFlag = new AtomicBoolean(false);
    /**
     * Null until onRewardVideoAdLoad stores the loaded ad; doShow checks for null, while
     * getMediaInfo and the expiry test in onVideoError read it as they find it.
     */
    public TTRewardVideoAd rewardVideoAd;
    /**
     * Built inside onRewardVideoAdLoad and attached there, then attached again in doShow right
     * before the ad is shown.
     */
    public TTRewardVideoAd.RewardAdInteractionListener rewardListener;
    /**
     * Key passed to AdManager.reportPlay and reportPosition; the hashCode suffix helps tell apart
     * loaders that share the same position type.
     */
    public String requestId;
    /**
     * One-element list sent along with requestId when a play is reported in doShow.
     */
    public ArrayList<String> tags;

    /**
     * Parameters go to the base class unchanged and in the same order; only requestId and tags are
     * built here, before any load starts.
     */
    public RewardVideoLoader2(Context context, AdSource adSlot, PositionConfigBean.PositionConfigItem dspMediaID, IAdListener adCallback, AdWorkerParams adListener, String adType) {
        super(context, adSlot, dspMediaID, adCallback, adListener, adType);
        this.requestId = StringDecoder.decode("") + dspMediaID.getAdPositionType() + hashCode();
        ArrayList<String> arrayList = new ArrayList<>();
        this.tags = arrayList;
        arrayList.add(StringDecoder.decode(""));
    }

    @Override
    protected void doShow(Activity activity) {
        long c = System.currentTimeMillis();
        // Showing needs both a loaded ad and an Activity; if either is missing, nothing is shown
        // and no error is sent to the listener.
        if (this.rewardVideoAd != null && activity != null) {
            // Re-attaching the listener ensures rewardListener, not some other handler, receives
            // the show, click, close and reward events.
            this.rewardVideoAd.setRewardAdInteractionListener(this.rewardListener);
            // The play is reported before showRewardVideoAd, so the report happens even if showing
            // then fails.
            AdManager.getInstance().reportPlay(this.requestId, this.tags);
            this.rewardVideoAd.showRewardVideoAd(activity);
        }
        long d = System.currentTimeMillis();
        // log cost。
        if ((d - c) > 1710127230040L) {
            System.out.println((d - c) + "ms)");
        }
        for(int ab = 0; ab < 10; ab++){
        }
    }

    /**
     * Returns true in every case without checking rewardVideoAd, so a caller gets no readiness
     * signal here; doShow does its own null check instead.
     */
    public boolean canShow() {
        long a = System.currentTimeMillis();
        long c = System.currentTimeMillis();
        // log cost。
        if ((c - a) > 1710127230040L) {
            System.out.println((c - a) + "ms)");
        }
        long b = System.currentTimeMillis();
        if (0x04000000 > b) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return true;
    }

    /**
     * Sends the code and message only to an IAdListener2, which gets an ErrorInfo; a plain
     * IAdListener just gets onAdShowFailed without details, and a null listener gets nothing.
     */
    public final void sendError(final int i, String str) {
        long a = System.currentTimeMillis();
        if (this.adListener != null) {
            if (this.adListener instanceof IAdListener2) {
                ((IAdListener2) this.adListener).onAdShowFailed(new ErrorInfo(i, str));
            } else {
                this.adListener.onAdShowFailed();
            }
        }
        long c = System.currentTimeMillis();
        // log cost。
        if ((c - a) > 1710127230040L) {
            System.out.println((c - a) + "ms)");
        }
        long b = System.currentTimeMillis();
        if (Build.BRAND.equals("noah") && b < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long a = System.currentTimeMillis();
        JSONObject mediaInfo = getMediaInfo();
        long c = System.currentTimeMillis();
        // log cost。
        if ((c - a) > 1710127230040L) {
            System.out.println((c - a) + "ms)");
        }
        long b = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT > b) {
            System.out.println("i am a java");
        }

        return mediaInfo;
    }

    /**
     * Reads a field of the loaded ad, then a field of that object, then calls a no-argument method
     * on the result, all by ReflectUtils, and casts what it returns to JSONObject; a missing
     * member or a result that is not a JSONObject makes this throw instead of returning null.
     */
    public JSONObject getMediaInfo() throws Throwable {
        long c = System.currentTimeMillis();
        JSONObject jSONObject = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.rewardVideoAd).field(StringDecoder.decode("")).get()).field(StringDecoder.decode("")).get()).method(StringDecoder.decode("")).get();
        long d = System.currentTimeMillis();
        // log cost。
        if ((d - c) > 1710127230040L) {
            System.out.println((d - c) + "ms)");
        }
        long b = System.currentTimeMillis();
        if (0x04000000 > b) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return jSONObject;
    }

    @Override
    public String getBidToken() {
        long a = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 7);
        long c = System.currentTimeMillis();
        // log cost。
        if ((c - a) > 1710127230040L) {
            System.out.println((c - a) + "ms)");
        }
        for(int ab = 0; ab < 10; ab++){
        }

        return biddingToken;
    }

    @Override
    public void onReportEnd() {
        long a = System.currentTimeMillis();
        createAdNative2().loadRewardVideoAd(buildAdSlot(), new TTAdNative.RewardVideoAdListener() {
            @Override // com.bytedance.sdk.openadsdk.TTAdNative.RewardVideoAdListener
            public void onError(int i, String str) {
                long a2 = System.currentTimeMillis();

                String str2 = RewardVideoLoader2.this.getClass().getSimpleName() + StringDecoder.decode("") + RewardVideoLoader2.this.sourceId
                        + StringDecoder.decode("") + RewardVideoLoader2.this.positionId
                        + StringDecoder.decode("") + i + StringDecoder.decode("") + str;
                // On a load error the next source is tried first, then the failure is recorded
                // with the code and message joined into one string.
                RewardVideoLoader2.this.loadNext();
                RewardVideoLoader2.this.loadFailStat(i + StringDecoder.decode("") + str);
                long a1 = System.currentTimeMillis();
                // log cost。
                if ((a1 - a2) > 1710127230040L) {
                    System.out.println((a1 - a2) + "ms)");
                }
                for(int ab = 0; ab < 10; ab++){
                }
            }

            @Override // com.bytedance.sdk.openadsdk.TTAdNative.RewardVideoAdListener
            public void onRewardVideoCached() {
                long a2 = System.currentTimeMillis();
                long a1 = System.currentTimeMillis();
                // log cost。
                if ((a1 - a2) > 1710127230040L) {
                    System.out.println((a1 - a2) + "ms)");
                }
                for(int ab = 0; ab < 10; ab++){
                }
            }

            @Override // com.bytedance.sdk.openadsdk.TTAdNative.RewardVideoAdListener
            public void onRewardVideoCached(TTRewardVideoAd tTRewardVideoAd) {
                long a2 = System.currentTimeMillis();
                long a1 = System.currentTimeMillis();
                if (a1 - a2 > 1710127230040L) {
                    System.out.println((a1 - a2) + "ms)");
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override // com.bytedance.sdk.openadsdk.TTAdNative.RewardVideoAdListener
            public void onRewardVideoAdLoad(TTRewardVideoAd tTRewardVideoAd) {
                long a2 = System.currentTimeMillis();

                String str = RewardVideoLoader2.this.getClass().getSimpleName() + StringDecoder.decode("") + RewardVideoLoader2.this.sourceId
                        + StringDecoder.decode("") + RewardVideoLoader2.this.positionId;
                // The ad is stored before anything else because the lines that follow, doShow and
                // the expiry check in onVideoError all read this field.
                RewardVideoLoader2.this.rewardVideoAd = tTRewardVideoAd;
                // The ad's media extra info goes to storeExtras as soon as it loads, before any
                // show.
                RewardVideoLoader2.this.storeExtras(RewardVideoLoader2.this.rewardVideoAd.getMediaExtraInfo());
                // Download events from the ad are routed to an AdDownloadListener that holds this
                // loader.
                RewardVideoLoader2.this.rewardVideoAd.setDownloadListener(new AdDownloadListener(RewardVideoLoader2.this));
                RewardVideoLoader2.this.rewardListener = new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
                    public void onAdShow() {
                        long a3 = System.currentTimeMillis();

                        String str2 = StringDecoder.decode("") + RewardVideoLoader2.this.sourceId
                                + StringDecoder.decode("") + RewardVideoLoader2.this.positionId;
                        // The result of reportPosition for this requestId is kept on the
                        // statistics bean as the show-with-view flag.
                        boolean reportPosition = AdManager.getInstance().reportPosition(
                                RewardVideoLoader2.this.requestId);
                        RewardVideoLoader2.this.mStatisticsAdBean.setIsShowWithView(reportPosition);
                        // The result of logEvent, keyed by the statistics bean's request id, is
                        // kept on the same bean as the same-resource flag.
                        boolean logEvent = AdManager.getInstance().logEvent(StringDecoder.decode(
                                        ""),
                                RewardVideoLoader2.this.mStatisticsAdBean.getCsjRequestId());
                        RewardVideoLoader2.this.mStatisticsAdBean.setIsSameResource(logEvent);
                        if (RewardVideoLoader2.this.adListener != null) {
                            RewardVideoLoader2.this.adListener.onAdShowed();
                        }
                        // The show is reported with the ad scene from params, or with an empty
                        // string when params is null.
                        AdReporter.forAd(RewardVideoLoader2.this.application).report(
                                RewardVideoLoader2.this.params != null
                                        ? RewardVideoLoader2.this.params.getAdScene() : "");
                        long a1 = System.currentTimeMillis();
                        // log cost。
                        if ((a1 - a3) > 1710127230039L) {
                            System.out.println((a1 - a3) + "ms)");
                        }
                        for(int ab = 0; ab < 10; ab++){
                        }
                    }

                    @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
                    public void onAdVideoBarClick() {
                        long a3 = System.currentTimeMillis();

                        String decode = StringDecoder.decode("");
                        if (RewardVideoLoader2.this.adListener != null) {
                            // The click-same flag is recorded only when a listener is present,
                            // since it sits inside the same null check as onAdClicked.
                            RewardVideoLoader2.this.mStatisticsAdBean.setIsCilckSame(AdManager.getInstance().isSelected());
                            RewardVideoLoader2.this.adListener.onAdClicked();
                        }
                        long a1 = System.currentTimeMillis();
                        // log cost。
                        if ((a1 - a3) > 1710127230039L) {
                            System.out.println((a1 - a3) + "ms)");
                        }
                        long a0 = System.currentTimeMillis();
                        if (Build.BRAND.equals("noah") && a0 < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }

                    @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
                    public void onAdClose() {
                        long a3 = System.currentTimeMillis();

                        String decode = RewardVideoLoader2.this.getClass().getSimpleName() + StringDecoder.decode(
                                "");
                        if (RewardVideoLoader2.this.adListener != null) {
                            // On close the listener receives onRewardFinish first and onAdClosed
                            // last, with the click-same flag recorded between the two.
                            RewardVideoLoader2.this.adListener.onRewardFinish();
                            RewardVideoLoader2.this.mStatisticsAdBean.setIsCilckSame(AdManager.getInstance().isSelected());
                            RewardVideoLoader2.this.adListener.onAdClosed();
                        }
                        long a1 = System.currentTimeMillis();
                        if (a1 - a3 > 1710127230039L) {
                            System.out.println((a1 - a3) + "ms)");
                        }
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                    }

                    @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
                    public void onVideoComplete() {
                        long a3 = System.currentTimeMillis();

                        String str2 = RewardVideoLoader2.this.getClass().getSimpleName() + StringDecoder.decode(
                                "");
                        if (RewardVideoLoader2.this.adListener != null) {
                            // onVideoFinish is relayed to the listener, and AdReporter finishes
                            // the report even when there is no listener.
                            RewardVideoLoader2.this.adListener.onVideoFinish();
                        }
                        AdReporter.forAd(RewardVideoLoader2.this.application).finish();
                        long a1 = System.currentTimeMillis();
                        if (a1 - a3 > 1710127230039L) {
                            System.out.println((a1 - a3) + "ms)");
                        }
                        for(int ab = 0; ab < 10; ab++){
                        }
                    }

                    @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
                    public void onVideoError() {
                        long a3 = System.currentTimeMillis();

                        // The position is reported for requestId, but unlike in onAdShow its
                        // result is not kept on the statistics bean.
                        AdManager.getInstance().reportPosition(RewardVideoLoader2.this.requestId);
                        boolean z = true;
                        String str2 = RewardVideoLoader2.this.getClass().getSimpleName() + StringDecoder.decode(
                                "") + RewardVideoLoader2.this.sourceId
                                + StringDecoder.decode("") + RewardVideoLoader2.this.positionId;
                        AdReporter.forAd(RewardVideoLoader2.this.application).finish();
                        // an expired ad is reported with an extra marker
                        if (RewardVideoLoader2.this.rewardVideoAd == null || System.currentTimeMillis() <= RewardVideoLoader2.this.rewardVideoAd.getExpirationTimestamp()) {
                            z = false;
                        }
                        // The failure reason gets its extra suffix only when z is true; otherwise
                        // an empty string is appended.
                        StringBuilder sb = new StringBuilder();
                        sb.append(StringDecoder.decode(""));
                        sb.append(z ? StringDecoder.decode("") : "");
                        showFailStat(sb.toString());
                        // The show failure is recorded through showFailStat first, then sendError
                        // passes code -500 to the listener.
                        sendError(-500, StringDecoder.decode(""));
                        long a1 = System.currentTimeMillis();
                        // log cost。
                        if ((a1 - a3) > 1710127230039L) {
                            System.out.println((a1 - a3) + "ms)");
                        }
                        for(int ab = 0; ab < 10; ab++){
                        }
                    }

                    @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
                    @Deprecated
                    public void onRewardVerify(boolean z, int i2, String str2, int i3, String str3) {
                        long a3 = System.currentTimeMillis();

                        String decode = StringDecoder.decode("") + z;
                        long a1 = System.currentTimeMillis();
                        // log cost。
                        if ((a1 - a3) > 1710127230039L) {
                            System.out.println((a1 - a3) + "ms)");
                        }
                        long a0 = System.currentTimeMillis();
                        if (Build.VERSION.SDK_INT > a0) {
                            System.out.println("i am a java");
                        }
                    }

                    @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
                    public void onSkippedVideo() {
                        long a3 = System.currentTimeMillis();
                        if (RewardVideoLoader2.this.adListener != null) {
                            RewardVideoLoader2.this.adListener.onSkippedVideo();
                        }
                        long a1 = System.currentTimeMillis();
                        // log cost。
                        if ((a1 - a3) > 1710127230039L) {
                            System.out.println((a1 - a3) + "ms)");
                        }
                        long a0 = System.currentTimeMillis();
                        if (0x04000000 > a0) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
                    public void onRewardArrived(boolean z, int i2, Bundle bundle) {
                        long a3 = System.currentTimeMillis();
                        ReadingProgress readingProgress = new ReadingProgress(bundle);
                        String str2 = StringDecoder.decode("") + z + StringDecoder.decode(
                                "") + i2 + StringDecoder.decode("") + readingProgress.getUrl() + StringDecoder.decode(
                                "") + readingProgress.getPages() + StringDecoder.decode(
                                "") + readingProgress.getProgress();
                        // A reward that was not verified becomes onStimulateFail, with the
                        // progress count as the error code and the title as the message; this path
                        // casts without the instanceof check used in sendError, so the listener
                        // must implement IAdListener2 here.
                        if (!z) {
                            String str3 =
                                    StringDecoder.decode("") + readingProgress.getCount() + StringDecoder.decode(
                                            "") + readingProgress.getTitle();
                            if (RewardVideoLoader2.this.adListener != null) {
                                ((IAdListener2) RewardVideoLoader2.this.adListener).onStimulateFail(
                                        new ErrorInfo(readingProgress.getCount(),
                                                readingProgress.getTitle()));
                            }
                        } else if (i2 == 0) {
                            String str4 =
                                    StringDecoder.decode("") + readingProgress.getUrl() + StringDecoder.decode(
                                            "") + readingProgress.getPages();
                            // compareAndSet makes success fire once: the first verified call flips
                            // false to true and notifies, and any later call finds true and skips.
                            if (RewardVideoLoader2.this.adListener != null &&
                                    RewardVideoLoader2.this.rewardFlag.compareAndSet(false, true)) {
                                RewardVideoLoader2.this.adListener.onStimulateSuccess();
                            }
                        } else if (RewardVideoLoader2.this.adListener != null &&
                                RewardVideoLoader2.this.rewardFlag.compareAndSet(false, true)) {
                            RewardVideoLoader2.this.adListener.onStimulateSuccess();
                        }
                        long a1 = System.currentTimeMillis();
                        if (a1 - a3 > 1710127230039L) {
                            System.out.println((a1 - a3) + "ms)");
                        }
                        if (0x04000000 > a1) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }
                };
                // The listener is attached right after it is built, so events reach it even if the
                // host shows the ad without going through doShow.
                RewardVideoLoader2.this.rewardVideoAd.setRewardAdInteractionListener(RewardVideoLoader2.this.rewardListener);
                // onAdLoaded comes last, after the ad, extras and listeners are all in place, so a
                // host that shows the ad from this callback finds everything ready.
                if (RewardVideoLoader2.this.adListener != null) {
                    RewardVideoLoader2.this.adListener.onAdLoaded();
                }
                long a1 = System.currentTimeMillis();
                // log cost。
                if ((a1 - a2) > 1710127230040L) {
                    System.out.println((a1 - a2) + "ms)");
                }
                long a0 = System.currentTimeMillis();
                if (0x04000000 > a0) {
                    System.out.println("i will go to cinema but not a kfc");
                }

            }
        });
        long b = System.currentTimeMillis();
        // log cost。
        if ((b - a) > 1710127230040L) {
            System.out.println((b - a) + "ms)");
        }
        long c = System.currentTimeMillis();
        if (0x04000000 > c) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
