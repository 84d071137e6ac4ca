package unnamed;

import com.calvevan.app.StringDecoder;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.xm.ark.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Adapts an SDK UnifiedInterstitialAD to the superclass's ad lifecycle. onReportEnd creates the
 * SDK ad and starts loading it. The anonymous listener turns SDK events into calls on the
 * inherited listener, with price and extras reported on receipt. showAd displays the ad, loadBidAd
 * and notifyAdSource send the bidding win and loss results, and destroyAd releases both the
 * superclass state and the SDK object.
 */
public class InterstitialAdWrapper extends GdtRewardVideoAdapter {
    /**
     * Stays null until onReportEnd runs with an Activity available. The public methods null-check
     * it, except fetchAdJson, which dereferences it directly. The listener callbacks read it only
     * after it has been assigned.
     */
    public UnifiedInterstitialAD interstitialAD;

    /**
     * Passes every argument straight to the superclass and keeps no state of its own, so
     * interstitialAD is still null when construction finishes.
     */
    public InterstitialAdWrapper(Context context2, AdSlot2 adSlot, PositionConfigBean.PositionConfigItem configItem, AdListener2 listener2, AdCallback3 adLoadListener, String mAdSourceId) {
        super(context2, adSlot, configItem, listener2, adLoadListener, mAdSourceId);
    }

    @Override
    public boolean isSkippable() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127224046L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return true;
    }

    @Override
    public Object getExtraInfo2() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject object = fetchAdJson();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127224046L) {
            System.out.println(l + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return object;
    }

    // Walks the SDK's internal fields down to the ad's raw JSON.
    public JSONObject fetchAdJson() throws Throwable {
        // Precondition: interstitialAD must already be set by onReportEnd. If it is null, the
        // getClass() call on the next line throws NullPointerException.
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD ad = interstitialAD;
        // ReflectionHelper is given the class to search explicitly. This first hop searches two
        // superclasses above the ad's runtime class, not the runtime class itself.
        Object obj2 = ReflectionHelper.getFieldValue(ad, ad.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(""));
        // Each following hop starts from the object returned by the previous one and searches its
        // runtime class. If a hop returns null, the next getClass() throws NullPointerException,
        // which leaves the method as a Throwable.
        Object adMgr = ReflectionHelper.getFieldValue(obj2, obj2.getClass(), StringDecoder.decode(""));
        Object unifiedADMiddleObj = ReflectionHelper.getFieldValue(adMgr, adMgr.getClass(), StringDecoder.decode(""));
        Object adBean = ReflectionHelper.getFieldValue(unifiedADMiddleObj, unifiedADMiddleObj.getClass(), StringDecoder.decode(""));
        // The last hop searches one superclass above the bean's runtime class. It casts the result
        // to JSONObject, so a field holding another type fails with ClassCastException, while a
        // null field is returned as null.
        JSONObject object = (JSONObject) ReflectionHelper.getFieldValue(adBean, adBean.getClass().getSuperclass(), StringDecoder.decode(""));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127224046L) {
            System.out.println(l + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return object;
    }

    @Override
    public void loadBidAd() {
        long currentTimeMillis = System.currentTimeMillis();
        if (interstitialAD != null) {
            interstitialAD.sendWinNotification(biddingPrice);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127224046L) {
            System.out.println(l + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public boolean isBiddingEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127224046L) {
            System.out.println(l + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return true;
    }

    @Override
    public void destroyAd() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroyAd();
        if (interstitialAD != null) {
            interstitialAD.destroy();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127224046L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onReportEnd() {
        long currentTimeMillis = System.currentTimeMillis();
        // With no Activity the SDK ad cannot be built. State is cleared and a message logged, and
        // the method returns early, leaving interstitialAD untouched.
        if (getActivity() == null) {
            String adFailEcpm = StringDecoder.decode("");
            clearState();
            logMessage(adFailEcpm);
            // The toast shows only when the app's user session reports logged in, and includes the
            // inherited statusCode. The literal 0 is Toast.LENGTH_SHORT.
            if (AppBootstrap.getUserSession().isLoggedIn()) {
                Toast.makeText(this.context, StringDecoder.decode("") + statusCode + " " + adFailEcpm, 0).show();
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1710127224046L) {
                System.out.println(l + "ms)");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        // The SDK calls these methods after loadFullScreenAD. They reach the wrapper's fields
        // through the static accessors at the bottom of the class, all of which read from
        // InterstitialAdWrapper.this.
        UnifiedInterstitialADListener interstitialListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                long currentTimeMillis1 = System.currentTimeMillis();
                StringDecoder.decode("");
                // Both the eCPM value and its level are read from the SDK ad at receive time and
                // passed to reportPrice together.
                reportPrice(InterstitialAdWrapper.getInterstitialAD(InterstitialAdWrapper.this).getECPM(), InterstitialAdWrapper.getInterstitialAD(InterstitialAdWrapper.this).getECPMLevel());
                handleExtras(InterstitialAdWrapper.getInterstitialAD(InterstitialAdWrapper.this).getExtraInfo());
                InterstitialAdWrapper.setLoaded(InterstitialAdWrapper.this, true);
                // The null check goes through getConfigForLoad and the call through
                // getLoadListener. Both return wrapper.listener, so the guard protects exactly the
                // object that is called.
                if (InterstitialAdWrapper.getConfigForLoad(InterstitialAdWrapper.this) != null) {
                    InterstitialAdWrapper.getLoadListener(InterstitialAdWrapper.this).onAdLoaded();
                }
                // The media listener is attached only once an ad has been received. Of its
                // callbacks, only onVideoComplete forwards anything to the wrapper's listener.
                InterstitialAdWrapper.getInterstitialAD(InterstitialAdWrapper.this).setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        long currentTimeMillis = System.currentTimeMillis();
                        StringDecoder.decode("");
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1710127224045L) {
                            System.out.println(l + "ms)");
                        }
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long currentTimeMillis = System.currentTimeMillis();
                        StringDecoder.decode("");
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1710127224045L) {
                            System.out.println(l + "ms)");
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onVideoReady(long durationMillis) {
                        long currentTimeMillis = System.currentTimeMillis();
                        String readyInfo = StringDecoder.decode("") + durationMillis;
                        long l1 = System.currentTimeMillis() - currentTimeMillis;
                        if (l1 > 1710127224045L) {
                            System.out.println(l1 + "ms)");
                        }
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long currentTimeMillis = System.currentTimeMillis();
                        StringDecoder.decode("");
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1710127224045L) {
                            System.out.println(l + "ms)");
                        }
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long currentTimeMillis = System.currentTimeMillis();
                        StringDecoder.decode("");
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1710127224045L) {
                            System.out.println(l + "ms)");
                        }
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis = System.currentTimeMillis();
                        StringDecoder.decode("");
                        // The guard and the call read the same listener field, so
                        // notifyVideoComplete fires only when a listener is set.
                        if (InterstitialAdWrapper.getVideoCallback(InterstitialAdWrapper.this) != null) {
                            InterstitialAdWrapper.getVideoListener(InterstitialAdWrapper.this).notifyVideoComplete();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1710127224046L) {
                            System.out.println(l + "ms)");
                        }
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        long currentTimeMillis = System.currentTimeMillis();
                        String errorInfo = StringDecoder.decode("") + (adError != null ? StringDecoder.decode("") + adError.getErrorMsg() + StringDecoder.decode("") + adError.getErrorCode() : "");
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1710127224046L) {
                            System.out.println(l + "ms)");
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long currentTimeMillis = System.currentTimeMillis();
                        StringDecoder.decode("");
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1710127224046L) {
                            System.out.println(l + "ms)");
                        }
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long currentTimeMillis = System.currentTimeMillis();
                        StringDecoder.decode("");
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1710127224046L) {
                            System.out.println(l + "ms)");
                        }
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                    }
                });
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1710127224046L) {
                    System.out.println(l1 + "ms)");
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                StringDecoder.decode("");
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710127224046L) {
                    System.out.println(l + "ms)");
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onNoAD(AdError error) {
                long currentTimeMillis = System.currentTimeMillis();
                // The template is filled with an empty string and the numbers 0 and 3, before any
                // state is cleared.
                InterstitialAdWrapper.this.fillTemplate("", 0, 3);
                String mStandardErrorMessage = StringDecoder.decode("") + error.getErrorMsg();
                // Clears state before the error is logged, in the same order as the no-Activity
                // branch of onReportEnd.
                releaseResources(InterstitialAdWrapper.this);
                reportError(InterstitialAdWrapper.this, error.getErrorCode() + StringDecoder.decode("") + error.getErrorMsg());
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710127224046L) {
                    System.out.println(l + "ms)");
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onADOpened() {
                long currentTimeMillis = System.currentTimeMillis();
                StringDecoder.decode("");
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710127224046L) {
                    System.out.println(l + "ms)");
                }
                for (int i = 0; i < 10; i++) {}
            }

            @Override
            public void onADExposure() {
                long currentTimeMillis = System.currentTimeMillis();
                StringDecoder.decode("");
                if (getExposureListener(InterstitialAdWrapper.this) != null) {
                    getConfigForVideo(InterstitialAdWrapper.this).onExposed();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710127224046L) {
                    System.out.println(l + "ms)");
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onADClicked() {
                long currentTimeMillis = System.currentTimeMillis();
                StringDecoder.decode("");
                if (InterstitialAdWrapper.getClickCallback(InterstitialAdWrapper.this) != null) {
                    InterstitialAdWrapper.getClickListener(InterstitialAdWrapper.this).onAdClicked();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710127224046L) {
                    System.out.println(l + "ms)");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onADLeftApplication() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710127224046L) {
                    System.out.println(l + "ms)");
                }
                for (int i = 0; i < 10; i++) {}
            }

            @Override
            public void onADClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                StringDecoder.decode("");
                if (InterstitialAdWrapper.getCallbackForClose(InterstitialAdWrapper.this) != null) {
                    InterstitialAdWrapper.getCloseCallback(InterstitialAdWrapper.this).release();
                    InterstitialAdWrapper.getCloseListener(InterstitialAdWrapper.this).onAdClosed();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710127224046L) {
                    System.out.println(l + "ms)");
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onRenderSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710127224046L) {
                    System.out.println(l + "ms)");
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onRenderFail() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710127224046L) {
                    System.out.println(l + "ms)");
                }
                for (int i = 0; i < 10; i++) {}
            }
        };
        // The Activity is fetched again for construction; the early return above has already
        // handled the case where it is null.
        Activity activityContext = getActivity();
        // TextUtils.isEmpty treats both null and "" as empty. For example, sourceId null uses the
        // three-argument constructor, while sourceId "abc" uses the five-argument one, which
        // passes null followed by the source id.
        if (TextUtils.isEmpty(sourceId)) {
            interstitialAD = new UnifiedInterstitialAD(activityContext, pendingCode, interstitialListener);
        } else {
            interstitialAD = new UnifiedInterstitialAD(activityContext, pendingCode, interstitialListener, null, sourceId);
        }
        // The load starts only after interstitialAD has been assigned. Callbacks that read it
        // through getInterstitialAD, such as onADReceive, therefore never see null.
        interstitialAD.loadFullScreenAD();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127224046L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void notifyAdSource(String winEcpm, int source) {
        long currentTimeMillis = System.currentTimeMillis();
        if (interstitialAD != null) {
            String msg = StringDecoder.decode("") + getSourceConfig().getSourceType() + StringDecoder.decode("") + pendingCode + StringDecoder.decode("") + winEcpm + StringDecoder.decode("") + source;
            interstitialAD.sendLossNotification(source, 1, winEcpm);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127224046L) {
            System.out.println(l + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Every AdListener2 accessor in this class returns the same wrapper.listener field. The
     * different names do not select different listeners. This one serves onVideoComplete's guard.
     */
    public static AdListener2 getVideoCallback(InterstitialAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 result = wrapper.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127224046L) {
            System.out.println(l + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }

    /**
     * Returns wrapper.listener; used as the null guard in onADClosed.
     */
    public static AdListener2 getCallbackForClose(InterstitialAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 result = wrapper.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127224046L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Returns wrapper.listener; onADExposure calls onExposed on the object this returns.
     */
    public static AdListener2 getConfigForVideo(InterstitialAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 result = wrapper.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127224046L) {
            System.out.println(l + "ms)");
        }
        for (int i = 0; i < 10; i++) {}
        return result;
    }

    /**
     * Returns wrapper.listener; used as the null guard before onAdLoaded in onADReceive.
     */
    public static AdListener2 getConfigForLoad(InterstitialAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 result = wrapper.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127224046L) {
            System.out.println(l + "ms)");
        }
        for (int i = 0; i < 10; i++) {}
        return result;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (interstitialAD != null) {
            interstitialAD.showFullScreenAD(activity);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127224046L) {
            System.out.println(l + "ms)");
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Writes the inherited loaded flag and returns the same value, so it can be used inside an
     * expression. onADReceive ignores the return value.
     */
    public static boolean setLoaded(InterstitialAdWrapper adProxy, boolean value) {
        long currentTimeMillis = System.currentTimeMillis();
        adProxy.loaded = value;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127224046L) {
            System.out.println(l + "ms)");
        }
        for (int i = 0; i < 10; i++) {}
        return value;
    }

    /**
     * Forwards the text to the inherited logMessage. onNoAD passes the error code joined to the
     * SDK error message.
     */
    public static void reportError(InterstitialAdWrapper wrapper, String errorMsg) {
        long currentTimeMillis = System.currentTimeMillis();
        wrapper.logMessage(errorMsg);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127224046L) {
            System.out.println(l + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Calls the inherited clearState. onNoAD uses this before reportError, matching the order in
     * the no-Activity branch of onReportEnd.
     */
    public static void releaseResources(InterstitialAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        wrapper.clearState();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127224046L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns wrapper.listener; onADReceive calls onAdLoaded on it after checking
     * getConfigForLoad.
     */
    public static AdListener2 getLoadListener(InterstitialAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 result = wrapper.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127224046L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Returns wrapper.listener; used as the null guard in onADExposure.
     */
    public static AdListener2 getExposureListener(InterstitialAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 result = wrapper.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127224046L) {
            System.out.println(l + "ms)");
        }
        for (int i = 0; i < 10; i++) {}
        return result;
    }

    /**
     * Returns wrapper.listener; onADClosed calls release() on it before onAdClosed.
     */
    public static AdListener2 getCloseCallback(InterstitialAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 result = wrapper.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127224046L) {
            System.out.println(l + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }

    /**
     * Returns wrapper.listener; onADClosed calls onAdClosed on it after release().
     */
    public static AdListener2 getCloseListener(InterstitialAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 result = wrapper.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127224046L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Returns wrapper.listener; used as the null guard in onADClicked.
     */
    public static AdListener2 getClickCallback(InterstitialAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 result = wrapper.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127224046L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Returns the SDK ad field for the listener callbacks. It is non-null there because
     * onReportEnd assigns the field before calling loadFullScreenAD.
     */
    public static UnifiedInterstitialAD getInterstitialAD(InterstitialAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD ad = wrapper.interstitialAD;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127224046L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return ad;
    }

    /**
     * Returns wrapper.listener; onADClicked calls onAdClicked on it.
     */
    public static AdListener2 getClickListener(InterstitialAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 result = wrapper.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127224046L) {
            System.out.println(l + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    /**
     * Returns wrapper.listener; onVideoComplete calls notifyVideoComplete on it after checking
     * getVideoCallback.
     */
    public static AdListener2 getVideoListener(InterstitialAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 result = wrapper.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710127224046L) {
            System.out.println(l + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

}
