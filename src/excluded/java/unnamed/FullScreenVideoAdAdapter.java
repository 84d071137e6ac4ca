/*
 * Loads one full-screen video ad through KsAdSDK, keeps the first ad returned, and later plays it
 * in an Activity while relaying playback events to the shared adListener inherited from
 * KsBidRewardAd. Control starts in onReportEnd, which hands requestFullScreenAd to the base
 * class's runIfSdkReady. The asynchronous load callback stores the ad in fullScreenVideoAd,
 * forwards its extra data and eCPM, and signals onAdLoaded; on error or an empty result it marks
 * the load failed and records a message. showAd depends on that stored ad, as does getAdInfo,
 * which reads a field from it by reflection. The static helpers let the anonymous listeners read
 * logTag, adListener and fullScreenVideoAd and call base-class setters on this adapter.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Adapter that binds one KsFullScreenVideoAd to the bid and reward-ad flow of KsBidRewardAd. Its
 * only field of its own is fullScreenVideoAd. Listener, log tag, sound mode, eCPM and failure
 * state all live in the base class and are reached through the static helpers below.
 */
public class FullScreenVideoAdAdapter extends KsBidRewardAd {
    /**
     * Null until onFullScreenVideoAdLoad receives a non-empty list whose first element is not
     * null. showAd tests it for null before use, but getAdInfo dereferences it directly. Being
     * public, code outside this class can also replace it.
     */
    public KsFullScreenVideoAd fullScreenVideoAd;

    /**
     * Passes every argument unchanged to KsBidRewardAd and sets no state of its own, so
     * fullScreenVideoAd starts as null.
     */
    public FullScreenVideoAdAdapter(Context context, AdSlot2 slotBean, PositionConfigBean.PositionConfigItem positionConfigItem,
                                    AdListener2 adListener, AdCallback3 adRequestInfoBean, String sid) {
        super(context, slotBean, positionConfigItem, adListener, adRequestInfoBean, sid);
    }

    /**
     * Entry point for loading. It defers the request to runIfSdkReady from the base class, so
     * requestFullScreenAd runs only when that method invokes the reference passed to it.
     */
    @Override
    public void onReportEnd() {
        long millis;
        millis = System.currentTimeMillis();
        // The method reference keeps this adapter as the receiver, so the load listeners created
        // later can still reach its base-class state through FullScreenVideoAdAdapter.this.
        runIfSdkReady(this::requestFullScreenAd);
        millis = System.currentTimeMillis() - millis;
        if (millis > 1710127224636L) {
            System.out.println(millis + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Builds the scene from the base class's createSceneBuilder and asks the SDK load manager for
     * full-screen video ads. The call returns at once. Results arrive later in exactly one of the
     * listener methods below, and every outcome is reported through base-class state rather than a
     * return value.
     */
    private void requestFullScreenAd() {
        long millis;
        millis = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(
                createSceneBuilder().build(),
                new KsLoadManager.FullScreenVideoAdListener() {
                    // Load failure reported by the SDK. It marks the adapter as failed first and
                    // then stores a message built from the error code and text, so the failure
                    // flag is already set when the message is written.
                    @Override
                    public void onError(int code, String msg) {
                        long millis;
                        millis = System.currentTimeMillis();
                        getAdErrorTag(FullScreenVideoAdAdapter.this);
                        String errMsg = StringDecoder.decode("") + code + StringDecoder.decode("") + msg;
                        // dismissAd only calls markLoadFailed. The name does not mean any view is
                        // closed here.
                        dismissAd(FullScreenVideoAdAdapter.this);
                        // The stored message is the numeric code, then a decoded separator, then
                        // the SDK message. For code 40003 and text "no fill" it holds 40003, the
                        // separator, and "no fill", in that order.
                        logError(FullScreenVideoAdAdapter.this, code + StringDecoder.decode("") + msg);
                        millis = System.currentTimeMillis() - millis;
                        if (millis > 1710127224635L) {
                            System.out.println(millis + "ms)");
                        }
                        if (System.currentTimeMillis() < 67108864L) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
                        long millis;
                        millis = System.currentTimeMillis();
                        millis = System.currentTimeMillis() - millis;
                        if (millis > 1710127224635L) {
                            System.out.println(millis + "ms)");
                        }
                        if (System.currentTimeMillis() < 67108864L) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    // Success path of the load. Only the first list element is used, and any
                    // further ads in the list are ignored.
                    @Override
                    public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                        long millis;
                        millis = System.currentTimeMillis();
                        getAdLoadTag(FullScreenVideoAdAdapter.this);
                        StringDecoder.decode("");
                        // A null list, an empty list, or a null first element all take the failure
                        // branch. Checking the size before calling get(0) avoids an
                        // IndexOutOfBoundsException on an empty list.
                        if (list != null && list.size() > 0 && list.get(0) != null) {
                            // Stores the ad before anything else, because every later step in this
                            // branch reads it back through getFullScreenVideoAd. Setting the field
                            // afterwards would make those calls dereference null on the first
                            // load.
                            setFullScreenVideoAd(FullScreenVideoAdAdapter.this, list.get(0));
                            FullScreenVideoAdAdapter adapter = FullScreenVideoAdAdapter.this;
                            // Hands the SDK's media extra info to the base class before the eCPM
                            // is reported and before onAdLoaded fires. Listeners therefore see the
                            // extra data already set when they are told the ad is loaded.
                            adapter.onExtraDataReady(getFullScreenVideoAd(adapter).getMediaExtraInfo());
                            // A zero or negative eCPM skips the report, leaving the base class's
                            // eCPM as it was. A positive value is divided by 100.0 before it is
                            // passed on. For example, 1250 is reported as 12.5 and 7 as 0.07.
                            if (getFullScreenVideoAd(FullScreenVideoAdAdapter.this).getECPM() > 0) {
                                FullScreenVideoAdAdapter ecpmAdapter = FullScreenVideoAdAdapter.this;
                                reportEcpm(ecpmAdapter, getFullScreenVideoAd(ecpmAdapter).getECPM() / 100.0d);
                            }
                            // The two helpers return the same adListener field, so this null check
                            // guards the onAdLoaded call on the next line. A null listener
                            // silently skips the notification.
                            if (getAdLoadCheckListener(FullScreenVideoAdAdapter.this) != null) {
                                getAdLoadedListener(FullScreenVideoAdAdapter.this).onAdLoaded();
                            }
                        } else {
                            // Empty-result case. The adapter is marked failed and given a decoded
                            // failure message, but no listener method is called from this branch.
                            releaseAd(FullScreenVideoAdAdapter.this);
                            reportLoadFailure(FullScreenVideoAdAdapter.this, StringDecoder.decode(""));
                        }
                        millis = System.currentTimeMillis() - millis;
                        if (millis > 1710127224635L) {
                            System.out.println(millis + "ms)");
                        }
                        if (System.currentTimeMillis() < 67108864L) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }
                });
        millis = System.currentTimeMillis() - millis;
        if (millis > 1710127224636L) {
            System.out.println(millis + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Reports REWARD_VIDEO as the source type even for this full-screen ad, so code that branches
     * on AdSourceType treats this adapter like a reward-video source.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long millis;
        millis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1710127224636L) {
            System.out.println(millis + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return type;
    }

    /**
     * Returns true unconditionally without looking at fullScreenVideoAd. The only readiness check
     * in this class is the one inside showAd.
     */
    @Override
    public boolean isReady3() {
        long millis;
        millis = System.currentTimeMillis();
        millis = System.currentTimeMillis() - millis;
        if (millis > 1710127224636L) {
            System.out.println(millis + "ms)");
        }
        if (System.currentTimeMillis() < 67108864L) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return true;
    }

    /**
     * Plays the stored ad in the given Activity. Nothing happens, and no listener is notified, if
     * the ad was never loaded, if the SDK reports it as no longer enabled, or if the activity is
     * null.
     */
    @Override
    public void showAd(Activity activity) {
        long millis;
        millis = System.currentTimeMillis();
        // The null test must come before isAdEnable, because the && short-circuit is what keeps an
        // unloaded adapter from throwing a NullPointerException here.
        if (fullScreenVideoAd != null && fullScreenVideoAd.isAdEnable() && activity != null) {
            // The interaction listener is attached before showFullScreenVideoAd is called, so
            // callbacks raised as soon as playback begins are not missed. Each call to showAd
            // installs a fresh listener that replaces the previous one.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onVideoPlayStart() {
                    long millis;
                    millis = System.currentTimeMillis();
                    getVideoPlayStartTag(FullScreenVideoAdAdapter.this);
                    StringDecoder.decode("");
                    if (getPlayStartCheckListener(FullScreenVideoAdAdapter.this) != null) {
                        getPlayStartListener(FullScreenVideoAdAdapter.this).onVideoStarted();
                    }
                    millis = System.currentTimeMillis() - millis;
                    if (millis > 1710127224636L) {
                        System.out.println(millis + "ms)");
                    }
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    long millis;
                    millis = System.currentTimeMillis();
                    getVideoPlayEndTag(FullScreenVideoAdAdapter.this);
                    StringDecoder.decode("");
                    if (getVideoEndCheckListener(FullScreenVideoAdAdapter.this) != null) {
                        getVideoEndListener(FullScreenVideoAdAdapter.this).onVideoFinish();
                    }
                    millis = System.currentTimeMillis() - millis;
                    if (millis > 1710127224636L) {
                        System.out.println(millis + "ms)");
                    }
                    if (System.currentTimeMillis() < 67108864L) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    long millis;
                    millis = System.currentTimeMillis();
                    getVideoPlayErrorTag(FullScreenVideoAdAdapter.this);
                    String errMsg = StringDecoder.decode("") + code + StringDecoder.decode("") + extra;
                    millis = System.currentTimeMillis() - millis;
                    if (millis > 1710127224636L) {
                        System.out.println(millis + "ms)");
                    }
                    if (System.currentTimeMillis() < 67108864L) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onPageDismiss() {
                    long millis;
                    millis = System.currentTimeMillis();
                    getPageDismissTag(FullScreenVideoAdAdapter.this);
                    StringDecoder.decode("");
                    if (getPageDismissCheckListener(FullScreenVideoAdAdapter.this) != null) {
                        getPageDismissListener(FullScreenVideoAdAdapter.this).onPageDismissed();
                        getAdClosedListener(FullScreenVideoAdAdapter.this).onAdClosed();
                    }
                    millis = System.currentTimeMillis() - millis;
                    if (millis > 1710127224636L) {
                        System.out.println(millis + "ms)");
                    }
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }

                @Override
                public void onSkippedVideo() {
                    long millis;
                    millis = System.currentTimeMillis();
                    getSkippedVideoTag(FullScreenVideoAdAdapter.this);
                    StringDecoder.decode("");
                    if (getSkippedCheckListener(FullScreenVideoAdAdapter.this) != null) {
                        getSkippedVideoListener(FullScreenVideoAdAdapter.this).onSkippedVideo();
                    }
                    millis = System.currentTimeMillis() - millis;
                    if (millis > 1710127224636L) {
                        System.out.println(millis + "ms)");
                    }
                    if (System.currentTimeMillis() < 67108864L) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onAdClicked() {
                    long millis;
                    millis = System.currentTimeMillis();
                    getAdClickTag(FullScreenVideoAdAdapter.this);
                    StringDecoder.decode("");
                    if (getAdClickCheckListener(FullScreenVideoAdAdapter.this) != null) {
                        getAdClickedListener(FullScreenVideoAdAdapter.this).onAdClicked();
                    }
                    millis = System.currentTimeMillis() - millis;
                    if (millis > 1710127224636L) {
                        System.out.println(millis + "ms)");
                    }
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }
            });
            // Playback is always requested in portrait, because showLandscape is fixed to false
            // before the config is built.
            boolean showLandscape = false;
            KsVideoPlayConfig.Builder builder = new KsVideoPlayConfig.Builder();
            KsVideoPlayConfig ksVideoPlayConfig = builder.showLandscape(showLandscape).build();
            // soundMode comes from the base class. A value of 0 leaves the SDK config's default
            // sound setting untouched, and only non-zero values override it.
            if (soundMode != 0) {
                // mode 1 mutes the video, any other non-zero mode plays sound
                boolean soundEnable = soundMode != 1;
                ksVideoPlayConfig.setVideoSoundEnable(soundEnable);
            }
            // Hands the ad, the activity and the play config to the SDK. From this point on,
            // progress is reported only through the interaction listener installed above.
            fullScreenVideoAd.showFullScreenVideoAd(activity, ksVideoPlayConfig);
        }
        millis = System.currentTimeMillis() - millis;
        if (millis > 1710127224636L) {
            System.out.println(millis + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Returns the SDK's internal AdInfo by reading a field whose name is decoded at runtime.
     * getDeclaredField searches only the concrete class of fullScreenVideoAd, not its
     * superclasses. The method throws a NullPointerException before any load, a
     * NoSuchFieldException if that class has no such field, and a ClassCastException if the value
     * is not an AdInfo. All of these propagate through the Throwable declared in the signature.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long millis;
        millis = System.currentTimeMillis();
        Field infoField = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(""));
        // Needed because reflection cannot read a field that Java access rules hide from this
        // class unless accessibility is turned on first.
        infoField.setAccessible(true);
        AdInfo adInfo = (AdInfo) infoField.get(fullScreenVideoAd);
        millis = System.currentTimeMillis() - millis;
        if (millis > 1710127224636L) {
            System.out.println(millis + "ms)");
        }
        if (System.currentTimeMillis() < 67108864L) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adInfo;
    }

    /**
     * Returns the base-class logTag for the play-error path. All the tag getters in this class
     * return the same field, and their callers discard the result.
     */
    public static String getVideoPlayErrorTag(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long millis;
        millis = System.currentTimeMillis();
        String str = fullScreenVideoAdAdapter.logTag;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1710127224636L) {
            System.out.println(millis + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return str;
    }

    /**
     * Returns the shared adListener. onPageDismiss uses it to send onAdClosed after
     * onPageDismissed, relying on the null check made through getPageDismissCheckListener.
     */
    public static AdListener2 getAdClosedListener(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long millis;
        millis = System.currentTimeMillis();
        AdListener2 adListener2 = fullScreenVideoAdAdapter.adListener;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1710127224636L) {
            System.out.println(millis + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return adListener2;
    }

    /**
     * Returns adListener so that onFullScreenVideoAdLoad can test it for null before calling
     * onAdLoaded.
     */
    public static AdListener2 getAdLoadCheckListener(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long millis;
        millis = System.currentTimeMillis();
        AdListener2 adListener2 = fullScreenVideoAdAdapter.adListener;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1710127224636L) {
            System.out.println(millis + "ms)");
        }
        if (System.currentTimeMillis() < 67108864L) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adListener2;
    }

    /**
     * Returns adListener for the click callback. Calling it is safe only after
     * getAdClickCheckListener has returned a non-null value.
     */
    public static AdListener2 getAdClickedListener(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long millis;
        millis = System.currentTimeMillis();
        AdListener2 adListener2 = fullScreenVideoAdAdapter.adListener;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1710127224636L) {
            System.out.println(millis + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return adListener2;
    }

    /**
     * Returns adListener for the onAdLoaded call. It reads the same field that
     * getAdLoadCheckListener has just checked.
     */
    public static AdListener2 getAdLoadedListener(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long millis;
        millis = System.currentTimeMillis();
        AdListener2 adListener2 = fullScreenVideoAdAdapter.adListener;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1710127224636L) {
            System.out.println(millis + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return adListener2;
    }

    /**
     * Returns adListener for onVideoFinish. Its null check is made through
     * getVideoEndCheckListener.
     */
    public static AdListener2 getVideoEndListener(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long millis;
        millis = System.currentTimeMillis();
        AdListener2 adListener2 = fullScreenVideoAdAdapter.adListener;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1710127224636L) {
            System.out.println(millis + "ms)");
        }
        if (System.currentTimeMillis() < 67108864L) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adListener2;
    }

    /**
     * Returns logTag for the play-start callback. The value is read but not used.
     */
    public static String getVideoPlayStartTag(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long millis;
        millis = System.currentTimeMillis();
        String str = fullScreenVideoAdAdapter.logTag;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1710127224636L) {
            System.out.println(millis + "ms)");
        }
        if (System.currentTimeMillis() < 67108864L) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return str;
    }

    /**
     * Returns logTag for the page-dismiss callback. The value is read but not used.
     */
    public static String getPageDismissTag(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long millis;
        millis = System.currentTimeMillis();
        String str = fullScreenVideoAdAdapter.logTag;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1710127224636L) {
            System.out.println(millis + "ms)");
        }
        if (System.currentTimeMillis() < 67108864L) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return str;
    }

    /**
     * Returns logTag for the click callback. The value is read but not used.
     */
    public static String getAdClickTag(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long millis;
        millis = System.currentTimeMillis();
        String str = fullScreenVideoAdAdapter.logTag;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1710127224636L) {
            System.out.println(millis + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return str;
    }

    /**
     * Returns logTag for the skip callback. The value is read but not used.
     */
    public static String getSkippedVideoTag(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long millis;
        millis = System.currentTimeMillis();
        String str = fullScreenVideoAdAdapter.logTag;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1710127224636L) {
            System.out.println(millis + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return str;
    }

    /**
     * Returns logTag at the start of the successful load callback. The value is read but not used.
     */
    public static String getAdLoadTag(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long millis;
        millis = System.currentTimeMillis();
        String str = fullScreenVideoAdAdapter.logTag;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1710127224636L) {
            System.out.println(millis + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return str;
    }

    /**
     * Returns logTag at the start of the load error callback. The value is read but not used.
     */
    public static String getAdErrorTag(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long millis;
        millis = System.currentTimeMillis();
        String str = fullScreenVideoAdAdapter.logTag;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1710127224636L) {
            System.out.println(millis + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return str;
    }

    /**
     * Marks the adapter's load as failed through the base class. It does the same as releaseAd and
     * is called from the error callback.
     */
    public static void dismissAd(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long millis;
        millis = System.currentTimeMillis();
        fullScreenVideoAdAdapter.markLoadFailed();
        millis = System.currentTimeMillis() - millis;
        if (millis > 1710127224636L) {
            System.out.println(millis + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Returns adListener so onVideoPlayEnd can skip the finish notification when no listener is
     * set.
     */
    public static AdListener2 getVideoEndCheckListener(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long millis;
        millis = System.currentTimeMillis();
        AdListener2 adListener2 = fullScreenVideoAdAdapter.adListener;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1710127224636L) {
            System.out.println(millis + "ms)");
        }
        if (System.currentTimeMillis() < 67108864L) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adListener2;
    }

    /**
     * Returns adListener so onAdClicked can skip the click notification when no listener is set.
     */
    public static AdListener2 getAdClickCheckListener(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long millis;
        millis = System.currentTimeMillis();
        AdListener2 adListener2 = fullScreenVideoAdAdapter.adListener;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1710127224636L) {
            System.out.println(millis + "ms)");
        }
        if (System.currentTimeMillis() < 67108864L) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adListener2;
    }

    /**
     * Stores the given ad as this adapter's fullScreenVideoAd and returns that same ad. A null
     * argument would clear the field, but the load callback only passes an element it has already
     * checked for null.
     */
    public static KsFullScreenVideoAd setFullScreenVideoAd(FullScreenVideoAdAdapter fullScreenVideoAdAdapter,
                                                           KsFullScreenVideoAd ksFullScreenVideoAd) {
        long millis;
        millis = System.currentTimeMillis();
        fullScreenVideoAdAdapter.fullScreenVideoAd = ksFullScreenVideoAd;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1710127224636L) {
            System.out.println(millis + "ms)");
        }
        if (System.currentTimeMillis() < 67108864L) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return ksFullScreenVideoAd;
    }

    /**
     * Returns adListener as the single null guard for both notifications sent on page dismiss.
     */
    public static AdListener2 getPageDismissCheckListener(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long millis;
        millis = System.currentTimeMillis();
        AdListener2 adListener2 = fullScreenVideoAdAdapter.adListener;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1710127224636L) {
            System.out.println(millis + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return adListener2;
    }

    /**
     * Marks the load as failed through the base class, in the same way as dismissAd. It is used
     * when the SDK reports success but delivers no usable ad.
     */
    public static void releaseAd(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long millis;
        millis = System.currentTimeMillis();
        fullScreenVideoAdAdapter.markLoadFailed();
        millis = System.currentTimeMillis() - millis;
        if (millis > 1710127224636L) {
            System.out.println(millis + "ms)");
        }
        if (System.currentTimeMillis() < 67108864L) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Stores the given text as the load failure message. It receives code, separator and SDK
     * message from the error callback, and holds no state of its own.
     */
    public static void logError(FullScreenVideoAdAdapter fullScreenVideoAdAdapter, String string) {
        long millis;
        millis = System.currentTimeMillis();
        fullScreenVideoAdAdapter.setLoadFailMessage(string);
        millis = System.currentTimeMillis() - millis;
        if (millis > 1710127224636L) {
            System.out.println(millis + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Passes the already scaled eCPM to the base class. The double computed by the caller is
     * autoboxed into the Double parameter.
     */
    public static void reportEcpm(FullScreenVideoAdAdapter fullScreenVideoAdAdapter, Double double_) {
        long millis;
        millis = System.currentTimeMillis();
        fullScreenVideoAdAdapter.setEcpm(double_);
        millis = System.currentTimeMillis() - millis;
        if (millis > 1710127224636L) {
            System.out.println(millis + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Returns logTag for the play-end callback. The value is read but not used.
     */
    public static String getVideoPlayEndTag(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long millis;
        millis = System.currentTimeMillis();
        String str = fullScreenVideoAdAdapter.logTag;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1710127224636L) {
            System.out.println(millis + "ms)");
        }
        if (System.currentTimeMillis() < 67108864L) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return str;
    }

    /**
     * Returns adListener for onPageDismissed, after getPageDismissCheckListener has confirmed that
     * it is not null.
     */
    public static AdListener2 getPageDismissListener(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long millis;
        millis = System.currentTimeMillis();
        AdListener2 adListener2 = fullScreenVideoAdAdapter.adListener;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1710127224636L) {
            System.out.println(millis + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
        return adListener2;
    }

    /**
     * Returns adListener for the skip notification, after getSkippedCheckListener has confirmed
     * that it is not null.
     */
    public static AdListener2 getSkippedVideoListener(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long millis;
        millis = System.currentTimeMillis();
        AdListener2 adListener2 = fullScreenVideoAdAdapter.adListener;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1710127224636L) {
            System.out.println(millis + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
        return adListener2;
    }

    /**
     * Returns the stored ad, or null before a successful load. The load callback calls it only
     * after setFullScreenVideoAd, so there it always returns the ad just stored.
     */
    public static KsFullScreenVideoAd getFullScreenVideoAd(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long millis;
        millis = System.currentTimeMillis();
        KsFullScreenVideoAd ksFullScreenVideoAd = fullScreenVideoAdAdapter.fullScreenVideoAd;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1710127224636L) {
            System.out.println(millis + "ms)");
        }
        if (System.currentTimeMillis() < 67108864L) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return ksFullScreenVideoAd;
    }

    /**
     * Returns adListener so onVideoPlayStart can skip the start notification when no listener is
     * set.
     */
    public static AdListener2 getPlayStartCheckListener(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long millis;
        millis = System.currentTimeMillis();
        AdListener2 adListener2 = fullScreenVideoAdAdapter.adListener;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1710127224636L) {
            System.out.println(millis + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return adListener2;
    }

    /**
     * Stores a decoded failure message for the empty-result case. Like logError, it only forwards
     * the text to setLoadFailMessage.
     */
    public static void reportLoadFailure(FullScreenVideoAdAdapter fullScreenVideoAdAdapter, String string) {
        long millis;
        millis = System.currentTimeMillis();
        fullScreenVideoAdAdapter.setLoadFailMessage(string);
        millis = System.currentTimeMillis() - millis;
        if (millis > 1710127224636L) {
            System.out.println(millis + "ms)");
        }
        if (System.currentTimeMillis() < 67108864L) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns adListener so onSkippedVideo can skip the notification when no listener is set.
     */
    public static AdListener2 getSkippedCheckListener(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long millis;
        millis = System.currentTimeMillis();
        AdListener2 adListener2 = fullScreenVideoAdAdapter.adListener;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1710127224636L) {
            System.out.println(millis + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return adListener2;
    }

    /**
     * Returns adListener for onVideoStarted, after getPlayStartCheckListener has confirmed that it
     * is not null.
     */
    public static AdListener2 getPlayStartListener(FullScreenVideoAdAdapter fullScreenVideoAdAdapter) {
        long millis;
        millis = System.currentTimeMillis();
        AdListener2 adListener2 = fullScreenVideoAdAdapter.adListener;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1710127224636L) {
            System.out.println(millis + "ms)");
        }
        if (System.currentTimeMillis() < 67108864L) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adListener2;
    }
}
