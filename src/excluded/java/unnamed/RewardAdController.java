/*
 * Wraps an ad library worker for one rewarded ad slot, forwarding each of its callbacks to an
 * optional RewardAdListener and adding local bookkeeping around rewards and closes. Loading goes
 * through requestAd or preload, which, once ReportManager is ready, consult canShowAd and the slot
 * block list before asking the worker to load. During a reward-video reward, a SensorHolder is
 * registered for sensor updates and a per-timestamp counter in preferences is incremented;
 * onAdClosed unregisters the holder and uploads a report. The anonymous callback reads the
 * listener field at call time, so a listener set later through setListener still receives events.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.app.Activity;
import android.content.Context;
import android.hardware.SensorManager;

import androidx.annotation.NonNull;

import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.global.AdSourceType;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements AdLogger so that SensorHolder, created with this controller, can call logTriple.
 */
public class RewardAdController implements AdLogger {

    /**
     * Built once in the constructor and never reassigned here; every public method still checks it
     * for null before use.
     */
    public AdWorker adHandler;
    /**
     * Slot identifier taken from the request, used for the ReportManager block-list check and in
     * log text.
     */
    public String slotId;
    /**
     * May be null; every forwarded callback checks it before calling, so events without a listener
     * are dropped.
     */
    public RewardAdListener listener;
    public Context context;
    public SensorHolder sensorHolder;
    /**
     * Preference store created in the constructor; logTriple and onAdLoaded write a boolean flag
     * to it, and onAdClosed reads one back for the upload.
     */
    public CdidStorage prefStore;

    /**
     * Delegates with no container info and no listener.
     */
    public RewardAdController(Context context, @NonNull SceneAdRequest ad_request) {
        this(context, ad_request, null);
    }

    /**
     * Delegates with a null listener, which can be attached later with setListener.
     */
    public RewardAdController(Context context, @NonNull SceneAdRequest ad_request, AdCallback3 AdContainerInfo) {
        this(context, ad_request, AdContainerInfo, null);
    }

    public RewardAdController(Context context, @NonNull SceneAdRequest ad_request, AdCallback3 AdContainerInfo, RewardAdListener listener) {
        this.context = context;
        this.slotId = ad_request.俎韤镮搴();
        this.prefStore = new CdidStorage(context, StringDecoder.decode(""));
        
        // The holder gets this controller as its logger; onAdRewarded registers it with the
        // SensorManager and onAdClosed unregisters it.
        this.sensorHolder = SensorHolder.create(context, this);
        
        this.listener = listener;

        // Every callback below ends by forwarding to the listener, if any, after doing its own
        // work.
        this.adHandler = new AdWorker(context, ad_request, AdContainerInfo, new AdLoadListener() {
            @Override
            public void onAdLoaded() {
                StringDecoder.decode("");
                StringDecoder.decode("");
                // Resets a stored flag to false on each load, before the listener hears about it.
                prefStore.writeBool(StringDecoder.decode(""), false);
                if (RewardAdController.this.listener != null) RewardAdController.this.listener.onAdLoaded();
            }

            @Override
            public void onAdShown() {
                StringDecoder.decode("");
                StringDecoder.decode("");
                if (RewardAdController.this.listener != null) RewardAdController.this.listener.onAdShown();
            }

            @Override
            public void onAdFailed(String reason) {
                String message = StringDecoder.decode("") + reason;
                StringDecoder.decode("");
                if (RewardAdController.this.listener != null) RewardAdController.this.listener.onAdFailed(reason);
            }

            @Override
            public void onAdClicked() {
                StringDecoder.decode("");
                StringDecoder.decode("");
                if (RewardAdController.this.listener != null) RewardAdController.this.listener.onAdClicked();
            }

            @Override
            public void onAdRewarded() {
                StringDecoder.decode("");
                StringDecoder.decode("");
                // Bookkeeping runs only when the worker exists, ReportManager is ready, and the
                // loaded ad's source type is REWARD_VIDEO; in every other case only the listener
                // is notified.
                if (adHandler != null) {
                    if (ReportManager.getReady()) {
                        AdConfig5 mode = adHandler.嗞奘();
                        if (mode != null && mode.getSourceType() == AdSourceType.REWARD_VIDEO) {
                            // Register the holder for gyroscope updates while its context is still alive
                            WeakReference<Context> reference = sensorHolder.contextRef;
                            // The holder keeps its context through a weak reference, so
                            // registration is skipped once that context has been collected.
                            if ((reference == null ? null : reference.get()) != null) {
                                // The SensorManager is fetched lazily and cached on the holder;
                                // onAdClosed clears it, so each new reward fetches it again.
                                if (sensorHolder.sensorManager == null) {
                                    Context sensorContext = sensorHolder.contextRef.get();
                                    sensorHolder.sensorManager = (SensorManager) sensorContext
                                            .getSystemService(StringDecoder.decode(""));
                                }
                                SensorManager manager = sensorHolder.sensorManager;
                                // Sensor type 4 is Sensor.TYPE_GYROSCOPE and rate 3 is
                                // SENSOR_DELAY_NORMAL in Android's sensor API.
                                manager.registerListener(sensorHolder, manager.getDefaultSensor(4), 3);
                            }
                            new ConfigStore(context).setFlag(false);
                            CdidStorage sharedPreferencesUtil = new CdidStorage(context, StringDecoder.decode(""));
                            // Read, add one, write back under the ReportManager.getTimeStamp()
                            // key; for example, a stored 2 becomes 3. canShowAd reads a count
                            // under the same key.
                            int count = sharedPreferencesUtil.readInt(ReportManager.getTimeStamp());
                            count += 1;
                            sharedPreferencesUtil.writeInt(ReportManager.getTimeStamp(), count);
                            String message = StringDecoder.decode("") + count;
                        } else {
                            StringDecoder.decode("");
                        }
                    } else {
                        StringDecoder.decode("");
                    }
                } else {
                    StringDecoder.decode("");
                }
                StringDecoder.decode("");

                if (RewardAdController.this.listener != null) RewardAdController.this.listener.onAdRewarded();
            }

            @Override
            public void onAdDismissed() {
                StringDecoder.decode("");
                StringDecoder.decode("");
                if (RewardAdController.this.listener != null) RewardAdController.this.listener.onAdDismissed();
            }

            @Override
            public void onAdImpression() {
                StringDecoder.decode("");
                StringDecoder.decode("");
                if (RewardAdController.this.listener != null) RewardAdController.this.listener.onAdImpression();
            }

            @Override
            public void onAdReady() {
                StringDecoder.decode("");
                StringDecoder.decode("");
                if (RewardAdController.this.listener != null) RewardAdController.this.listener.onAdReady();
            }

            @Override
            public void onSkippedVideo() {
                StringDecoder.decode("");
                StringDecoder.decode("");
                if (RewardAdController.this.listener != null) RewardAdController.this.listener.onSkippedVideo();
            }

            @Override
            public void onAdClosed() {
                StringDecoder.decode("");
                StringDecoder.decode("");
                if (adHandler != null) {
                    if (ReportManager.getReady()) {

                        AdConfig5 mode = adHandler.嗞奘();
                        if (mode != null) {
                            if (mode.getSourceType() == AdSourceType.REWARD_VIDEO) {
                                // Stop listening to the sensor
                                SensorManager manager = sensorHolder.sensorManager;
                                // A null manager means no registration happened for this ad, so
                                // there is nothing to unregister.
                                if (manager != null) {
                                    manager.unregisterListener(sensorHolder);
                                    sensorHolder.sensorManager = null;
                                }

                                // The stored flag defaults to false when absent and becomes the
                                // rewarded argument of the upload.
                                boolean rewarded = prefStore.readBool(StringDecoder.decode(""), false);
                                String variant = StringDecoder.decode("") + rewarded;
                                StringDecoder.decode("");
                                // Only the fourth argument varies between calls here; the others
                                // are fixed for this close report.
                                new SceneAdReporter(context).upload(false, null, false, rewarded, false, true, null, null);
                            }
                        }
                    } else {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }
                } else {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
                // The listener hears about the close whether or not the bookkeeping above ran.
                if (RewardAdController.this.listener != null) RewardAdController.this.listener.onAdClosed();
            }

            @Override
            public void onAdError(AdError3 error) {
                // A null error is still forwarded to the listener unchanged.
                if (error != null) {
                    String message = StringDecoder.decode("") + error.getMessage();
                } else {
                    StringDecoder.decode("");
                }
                StringDecoder.decode("");
                if (RewardAdController.this.listener != null) RewardAdController.this.listener.onAdError(error);
            }
        });
    }

    /**
     * Decides from stored values whether another ad may be shown, checking two flags first and
     * then a limit. If the first flag is set the answer is false even when the second is also set;
     * if only the second is set it is true. Otherwise the limit config is compared with the stored
     * count.
     */
    public final boolean canShowAd() {
        CdidStorage csu = new CdidStorage(context, StringDecoder.decode(""));
        int config = csu.readInt(StringDecoder.decode(""));
        int count = csu.readInt(ReportManager.getTimeStamp());
        boolean isNeedShow = csu.readFlag(StringDecoder.decode(""));
        boolean isLaunchSetting = csu.readFlag(StringDecoder.decode(""));

        if (isNeedShow) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            return false;
        } else if (isLaunchSetting) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            return true;
        } else {
            StringDecoder.decode("");
            // A non-positive limit means no limit; otherwise allow until the count reaches it
            if (config <= 0) {
                StringDecoder.decode("");
                return true;
            } else if (count < config) {
                StringDecoder.decode("");
                return true;
            } else {
                StringDecoder.decode("");
                return false;
            }
        }
    }

    /**
     * Passes through to the worker's trackMGet; it does nothing without a worker.
     */
    public void trackRequest() {
        if (adHandler != null) {
            adHandler.trackMGet();
        }
    }

    /**
     * Loads an ad through the worker's loadPushCacheSafe unless ReportManager is ready and the
     * slot is both in the block list and refused by canShowAd.
     */
    public void requestAd() {
        if (context != null && adHandler != null) {
            if (ReportManager.getReady()) {
                boolean canShowAd = canShowAd();
                boolean isInBlockList = ReportManager.isInBlockList(slotId);
                String blockMessage = StringDecoder.decode("") + isInBlockList;
                StringDecoder.decode("");
                String showMessage = StringDecoder.decode("") + canShowAd;
                StringDecoder.decode("");
                String slotMessage = StringDecoder.decode("") + slotId;
                StringDecoder.decode("");
                // In the blocked case no load happens; failure is reported and saveCache runs only
                // when a listener is set, so without a listener the call does nothing.
                if (isInBlockList && !canShowAd) {
                    if (listener != null) {
                        listener.onAdFailed(StringDecoder.decode(""));
                        saveCache();
                    }
                } else {
                    adHandler.loadPushCacheSafe();
                }
            } else {
                // Before ReportManager is ready, no limit or block-list check is applied.
                adHandler.loadPushCacheSafe();
            }
        }
    }

    /**
     * Shows with a duration of -1, passed unchanged to the worker through showAd.
     */
    public void showRewardAd(Activity activity) {
        showAd(activity, -1);
    }

    /**
     * Returns null when there is no worker or the worker's 莩亐涡銜谒豮崴藷雠矢甧旝 result is null; otherwise
     * returns that result's own 莩亐涡銜谒豮崴藷雠矢甧旝 value.
     */
    public AdConfig5 getAdData() {
        if (adHandler != null && adHandler.莩亐涡銜谒豮崴藷雠矢甧旝() != null) {
            return adHandler.莩亐涡銜谒豮崴藷雠矢甧旝().莩亐涡銜谒豮崴藷雠矢甧旝();
        } else {
            return null;
        }
    }

    /**
     * Passes the activity and duration straight to the worker; nothing happens without a worker.
     */
    public void showAd(Activity act, int duration) {
        if (adHandler != null) {
            adHandler.榩峛(act, duration);
        }
    }

    /**
     * Replaces any earlier listener; callbacks already wired in the constructor pick up the new
     * one, and null silences forwarding.
     */
    public void setListener(RewardAdListener listener) {
        this.listener = listener;
    }

    /**
     * Forwards to the worker's release method 鳜瀖擗饴裲詿鮬灧匸睾睇崳; this class keeps its references
     * afterwards.
     */
    public void release() {
        if (adHandler != null) {
            adHandler.鳜瀖擗饴裲詿鮬灧匸睾睇崳();
        }
    }

    /**
     * Reports false when there is no worker; otherwise returns the worker's own answer.
     */
    public boolean isLoaded() {
        if (adHandler != null) {
            return this.adHandler.佔忻墠涍觓鯫鱖悥卂嬪鲠稧();
        }
        return false;
    }

    /**
     * Same gate as requestAd, but it calls the worker's 垡嵥賣偛瞐僩鍲塂鰾抣蔌 instead of loadPushCacheSafe.
     */
    public void preload() {
        if (context != null && adHandler != null) {
            if (ReportManager.getReady()) {
                boolean canShowAd = canShowAd();
                String blockMessage = StringDecoder.decode("") + ReportManager.isInBlockList(slotId);
                StringDecoder.decode("");
                String showMessage = StringDecoder.decode("") + canShowAd;
                StringDecoder.decode("");
                String slotMessage = StringDecoder.decode("") + slotId;
                StringDecoder.decode("");
                // The block list is queried again here rather than reusing the value logged above.
                if (ReportManager.isInBlockList(slotId) && !canShowAd) {
                    if (listener != null) {
                        listener.onAdFailed(StringDecoder.decode(""));
                        saveCache();
                    }
                } else {
                    adHandler.垡嵥賣偛瞐僩鍲塂鰾抣蔌();
                }
            } else {
                adHandler.垡嵥賣偛瞐僩鍲塂鰾抣蔌();
            }
        }
    }

    /**
     * Forwards the pause to the worker when present.
     */
    public void onPause() {
        if (adHandler != null) {
            adHandler.滞搤湘瘭鶥寠阮();
        }
    }
    /**
     * Called through AdLogger; it formats the three integers into a message and sets a stored flag
     * to true.
     */
    @Override
    public void logTriple(int from, int to, int tag) {
        String info = String.format(StringDecoder.decode(""), from, to, tag);
        StringDecoder.decode("");
        prefStore.writeBool(StringDecoder.decode(""), true);
    }

    /**
     * Builds an event from a stored JSON string plus the current count and sends it with
     * AppBootstrap.reportLoginEvent.
     */
    public final void saveCache() {
        try {
            
            CdidStorage PrefsHelper = new CdidStorage(context, StringDecoder.decode(""));
            String str1 = ReportManager.getStoredString(context);
            // A stored string that is not valid JSON throws JSONException, caught below, so no
            // event is sent.
            JSONObject json1 = new JSONObject(str1);
            String str2 = json1.optString(StringDecoder.decode(""), "");
            String str3 = json1.optString(StringDecoder.decode(""), "");
            int int1 = json1.optInt(StringDecoder.decode(""), 0);
            boolean bool1 = json1.optBoolean(StringDecoder.decode(""), false);
            boolean bool2 = json1.optBoolean(StringDecoder.decode(""), false);
            int int2 = json1.optInt(StringDecoder.decode(""), 0);

            // Same getTimeStamp() key that onAdRewarded increments and canShowAd reads.
            int count = PrefsHelper.readInt(ReportManager.getTimeStamp());

            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), str2);
            json.put(StringDecoder.decode(""), str3);
            json.put(StringDecoder.decode(""), int1);
            json.put(StringDecoder.decode(""), bool1);
            json.put(StringDecoder.decode(""), bool2);
            json.put(StringDecoder.decode(""), int2);
            json.put(StringDecoder.decode(""), count);
            // Six fields are copied from the stored JSON, with defaults of empty string, 0 or
            // false, followed by the count.
            AppBootstrap.reportLoginEvent(StringDecoder.decode(""), json);
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + json;
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
