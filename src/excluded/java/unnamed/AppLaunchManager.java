/*
 * Decides at app startup, from a server response and flags kept in CdidStorage, whether startup
 * goes on, opens AppStopOperationActivity or opens LogoutHintActivity. getInstance builds one
 * shared object, and its constructor reloads the showing, enabled and allowed flags. Callers pass
 * a ResultListener to register, which either answers at once from the cached flags or queues the
 * listener until onResponse delivers an AdState. onResponse stores the response, updates the
 * flags, launches the matching activity and then answers every queued listener through
 * flushPending. show and dismiss keep an activity and launch parameters across the logout hint so
 * that dismiss can resume navigation.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.app.Activity;
import android.os.Build;

import com.cyridor.yun.component.activities.AppStopOperationActivity;
import com.cyridor.yun.component.activities.LogoutHintActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The two callback lists are synchronized wrappers, but the boolean flags and the other fields are
 * plain fields with no locking.
 */
public class AppLaunchManager {

    public static final String emptyTag = StringDecoder.decode("");

    /**
     * Set by show and read by dismiss, which resumes navigation with it and then clears it.
     */
    public Activity activity;

    /**
     * Listeners waiting for onResponse. Only the last step of register adds to it, and
     * flushPending empties it.
     */
    public List<ResultListener> pendingCallbacks;

    /**
     * Listeners that dismiss tells onDismiss when no activity is stored. Listeners are added only
     * while allowed is true.
     */
    public List<ResultListener> activeCallbacks;

    /**
     * Persisted stop flag, set from response.shouldStop in persistFlags. While it is true,
     * register launches the stop activity at once and show does nothing.
     */
    public boolean isShowing = false;

    /**
     * Loaded from storage in the constructor and replaced by saveState.
     */
    public boolean enabled;

    /**
     * Gates both show and the copying of listeners into activeCallbacks. Replaced by saveState.
     */
    public boolean allowed;

    /**
     * Last response with code 200. While it is non-null, register rejects new listeners, so each
     * instance waits for at most one successful response.
     */
    public AdState response;

    public AdLoadListener3 launchParams;

    /**
     * Set to true by both launch methods, read by isStopped and overwritten by setStopped.
     */
    public boolean stopped = false;

    public static AppLaunchManager instance;

    /**
     * Each flag defaults to false when storage has no value, so on a fresh install register falls
     * through to the ad, network and navigation checks.
     */
    public AppLaunchManager() {
        this.isShowing = new CdidStorage(AdContextProvider.getApplicationOrUtils(), StringDecoder.decode("")).getBoolean(StringDecoder.decode(""), false);
        CdidStorage storage = new CdidStorage(AdContextProvider.getApplicationOrUtils(), StringDecoder.decode(""));
        this.enabled = storage.getBoolean(StringDecoder.decode(""), false);
        this.allowed = storage.getBoolean(StringDecoder.decode(""), false);
        this.pendingCallbacks = Collections.synchronizedList(new ArrayList<>());
        this.activeCallbacks = Collections.synchronizedList(new ArrayList<>());
    }

    /**
     * Double-checked locking lets only the first caller construct the instance, and with it the
     * storage reads the constructor does.
     */
    public static AppLaunchManager getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AppLaunchManager.class) {

                if (instance == null) {
                    instance = new AppLaunchManager();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710127229201L) {
            System.out.println((endTime - startTime) + "");
        }
        if ("".equals(Build.BRAND) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return instance;
    }

    /**
     * Reports whether the stop or logout-hint activity has been launched, unless setStopped reset
     * it afterwards.
     */
    public boolean isStopped() {
        long startTime = System.currentTimeMillis();
        boolean result = this.stopped;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710127229202L) {
            System.out.println((endTime - startTime) + "");
        }
        for (int i = 0; i < 10; i++) {
        }
        return result;
    }

    /**
     * A null response or any code other than 200 counts as a failure. Example: code 200,
     * shouldStop false, enabled true, allowed true and two queued listeners means both are copied
     * to activeCallbacks, the logout hint opens, both get onResult(true) and the queue is emptied.
     */
    public void onResponse(AdState response) {
        long startTime = System.currentTimeMillis();
        StringDecoder.decode("");
        boolean receivedValidResponse = true;
        if (response == null || response.code != 200) {
            receivedValidResponse = false;
        }
        if (receivedValidResponse) {
            // Must come before persistFlags, which reads showCount and failCount from
            // this.response.
            this.response = response;

            persistFlags(response.shouldStop);

            // Runs before the allowed check below, so that check sees the value from this response
            // and not the stored one.
            applyResponse(response);
            // With no queued listeners, the response is only stored and no activity is launched.
            if (this.pendingCallbacks != null && this.pendingCallbacks.size() > 0) {
                // shouldStop wins over enabled, so only one of the two activities is started.
                if (response.shouldStop) {
                    launchAppStopActivity();
                } else if (response.enabled) {
                    if (this.allowed) {
                        for (ResultListener listener : this.pendingCallbacks) {
                            this.activeCallbacks.add(listener);
                        }
                    }
                    launchLogoutHint();
                }


                // Queued listeners get true exactly when a stop or hint activity was launched for
                // them.
                flushPending(response.shouldStop || response.enabled);
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710127229201L) {
                System.out.println((endTime - startTime) + "");
            }
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

        } else {
            // On failure every queued listener gets false, and this.response keeps its earlier
            // value, so later register calls can still queue.
            flushPending(false);
            String tag = StringDecoder.decode("") + (response != null ? response.code : null);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710127229201L) {
                System.out.println((endTime - startTime) + "");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }
    }

    /**
     * Does nothing while the stop flag is set or allowed is false. Otherwise it stores the
     * activity and parameters for dismiss, replacing any earlier ones.
     */
    public void show(Activity activity, AdLoadListener3 launchParams) {
        long startTime = System.currentTimeMillis();
        if (this.isShowing) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710127229202L) {
                System.out.println((endTime - startTime) + "");
            }
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        if (!this.allowed) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710127229202L) {
                System.out.println((endTime - startTime) + "");
            }
            if ("".equals(Build.BRAND) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        this.activity = activity;
        this.launchParams = launchParams;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710127229202L) {
            System.out.println((endTime - startTime) + "");
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Checks run in a fixed order: stop flag gives true plus the stop activity, enabled gives true
     * plus the hint, ads enabled gives false, no network or an existing response or active
     * navigation gives false, and otherwise the listener is queued. For example, after a valid
     * response with every flag false, response is non-null and later calls get false at once.
     */
    public void register(ResultListener listener) {
        long startTime = System.currentTimeMillis();
        String tag = StringDecoder.decode("") + this.isShowing;

        if (this.isShowing) {
            launchAppStopActivity();
            // The activity is started before the listener hears true.
            listener.onResult(true);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710127229201L) {
                System.out.println((endTime - startTime) + "");
            }
            for (int i = 0; i < 10; i++) {
            }
            return;
        }

        if (this.enabled) {
            // Only while allowed is true is the listener kept to hear onDismiss later.
            if (this.allowed) {
                this.activeCallbacks.add(listener);
            }
            launchLogoutHint();
            listener.onResult(true);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710127229201L) {
                System.out.println((endTime - startTime) + "");
            }
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        if (AdRequestManager.getInstance().isAdEnabled()) {
            tag = StringDecoder.decode("");
            listener.onResult(false);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710127229201L) {
                System.out.println((endTime - startTime) + "");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }

        // A stored response means the answer was already given through flushPending, so this
        // listener is not queued again.
        if (!DeviceInfo2.isNetworkConnected(AdContextProvider.getApplicationOrUtils().getApplicationContext()) || this.response != null || NavigationHelper.getInstance().isNavigating()) {
            tag = StringDecoder.decode("");
            listener.onResult(false);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710127229201L) {
                System.out.println((endTime - startTime) + "");
            }
            if ("".equals(Build.BRAND) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        // Answered later by onResponse once the response arrives
        this.pendingCallbacks.add(listener);
        tag = StringDecoder.decode("");
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710127229201L) {
            System.out.println((endTime - startTime) + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * When showPendingAd is true and show stored an activity, navigation resumes with it.
     * Otherwise the active listeners get onDismiss. When showPendingAd is false, nobody is
     * notified, but the state is still cleared.
     */
    public void dismiss(boolean showPendingAd) {
        long startTime = System.currentTimeMillis();
        if (showPendingAd) {
            if (this.activity != null) {
                NavigationHelper.getInstance().navigate(this.activity, this.launchParams);
            } else {
                for (ResultListener listener : this.activeCallbacks) {
                    listener.onDismiss();
                }
            }
        }

        // Clearing after notifying means each listener hears onDismiss at most once, and a later
        // show starts with no stored activity.
        this.activeCallbacks.clear();
        this.activity = null;

        this.launchParams = null;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710127229202L) {
            System.out.println((endTime - startTime) + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Gives every queued listener the same answer, then empties the queue so no listener is
     * answered twice from it.
     */
    public final void flushPending(boolean dataIsValid) {
        long startTime = System.currentTimeMillis();
        for (ResultListener listener : pendingCallbacks) {
            listener.onResult(dataIsValid);
        }
        this.pendingCallbacks.clear();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710127229201L) {
            System.out.println((endTime - startTime) + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Needs this.response to be non-null. It writes the stop flag and the response's two counts to
     * storage.
     */
    public final void persistFlags(boolean forceShowing) {
        long startTime = System.currentTimeMillis();
        this.isShowing = forceShowing;

        CdidStorage storage = new CdidStorage(AdContextProvider.getApplicationOrUtils(), StringDecoder.decode(""));
        storage.putBoolean(StringDecoder.decode(""), this.isShowing);
        storage.put(StringDecoder.decode(""), this.response.showCount);
        storage.put(StringDecoder.decode(""), this.response.failCount);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710127229201L) {
            System.out.println((endTime - startTime) + "");
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * A null timestamp is saved as 0.
     */
    public final void applyResponse(AdState response) {
        long startTime = System.currentTimeMillis();
        saveState(response.enabled, response.allowed, response.timestamp == null ? 0 : response.timestamp);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710127229202L) {
            System.out.println((endTime - startTime) + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Updates the in-memory flags before persisting, so register and show see the new values even
     * before SettingsRepository writes them.
     */
    public void saveState(boolean enabled, boolean allowed, long timestamp) {
        long startTime = System.currentTimeMillis();

        this.enabled = enabled;
        this.allowed = allowed;

        SettingsRepository.get(AdContextProvider.getApplicationOrUtils()).save(enabled, allowed, timestamp);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710127229202L) {
            System.out.println((endTime - startTime) + "");
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Both launch methods set stopped and start their activity from the application context, not
     * from a stored activity.
     */
    public final void launchAppStopActivity() {
        long startTime = System.currentTimeMillis();
        String tag = StringDecoder.decode("");
        this.stopped = true;

        AppStopOperationActivity.start(AdContextProvider.getApplicationOrUtils());
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710127229201L) {
            System.out.println((endTime - startTime) + "");
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Sets stopped to true just as the stop path does, so isStopped cannot tell the two activities
     * apart.
     */
    public final void launchLogoutHint() {
        long startTime = System.currentTimeMillis();
        String tag = StringDecoder.decode("");
        this.stopped = true;

        LogoutHintActivity.start(AdContextProvider.getApplicationOrUtils());
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710127229201L) {
            System.out.println((endTime - startTime) + "");
        }
        if ("".equals(Build.BRAND) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Lets outside code clear or set the flag that the launch methods raised.
     */
    public void setStopped(boolean normal) {
        long startTime = System.currentTimeMillis();
        this.stopped = normal;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710127229202L) {
            System.out.println((endTime - startTime) + "");
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
