/*
 * Reports each Activity lifecycle step of an Application with a numeric code through
 * EventReporter3, and passes creation, destruction, foreground and background events to registered
 * ActivityListener objects. Nothing is reported until registerCallbacks registers the callbacks,
 * and it first writes starting values under the two key fields. onActivityStarted and
 * onActivityStopped keep an int count and a boolean in SpUtils storage. A stop that takes the
 * count to zero stores true and dispatches background. A start that finds the stored boolean true
 * clears it and dispatches foreground.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.concurrent.CopyOnWriteArrayList;

public class ActivityTracker {
    /**
     * Key under which registerCallbacks writes 0 at start-up.
     */
    public static final String prefsKey = StringDecoder.decode("");
    /**
     * Key under which registerCallbacks writes false at start-up.
     */
    public static final String flagKey = StringDecoder.decode("");

    // An interface for listeners.
    public interface ActivityListener {
        /**
         * onCreated and onActivityDestroyed follow every creation and destruction, while
         * onForeground and onBackground follow only the count and boolean checks in
         * onActivityStarted and onActivityStopped.
         */
        void onCreated(Activity activity);
        void onForeground(Activity activity);
        void onBackground(Activity activity);
        void onActivityDestroyed(Activity activity);
    }

    // The list of listeners.
    public static CopyOnWriteArrayList<ActivityListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Each call registers a new callback object, so calling it twice makes every event report and
     * dispatch twice.
     */
    public static void registerCallbacks(Application application) {
        // The reset runs only in the process whose name equals the package name, which on Android
        // is the default main process, so other processes of the app leave the stored values as
        // they are.
        if (application.getPackageName().equals(AppInfoUtils2.getCurrentProcessName())) {
            SpUtils.putInt(prefsKey, 0);
            SpUtils.putBoolean(flagKey, false);
        }

        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Listeners get onCreated before the event is reported with code 1; destruction
                // below keeps the same order with code 6.
                handleCreated(activity);
                EventReporter3.report(StringDecoder.decode(""), 1);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                handleDestroyed(activity);
                EventReporter3.report(StringDecoder.decode(""), 6);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                StringDecoder.decode("");
                String logPrefix = StringDecoder.decode("");
                String activityInfo = logPrefix + activity.getClass().getCanonicalName();
                EventReporter3.report(StringDecoder.decode(""), 4);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                StringDecoder.decode("");
                String logPrefix = StringDecoder.decode("");
                String activityInfo = logPrefix + activity.getClass().getCanonicalName();
                EventReporter3.report(StringDecoder.decode(""), 3);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // LaunchState is marked launched on every start, before any counting.
                LaunchState.setLaunched(true);

                StringDecoder.decode("");
                String logPrefix = StringDecoder.decode("");
                String activityInfo = logPrefix + activity.getClass().getCanonicalName();
                EventReporter3.report(StringDecoder.decode(""), 2);
                String prefsKey = StringDecoder.decode("");
                String countKey = StringDecoder.decode("");
                // Writes, under the local prefsKey, the value read under countKey plus one, so a
                // read of 0 writes 1.
                SpUtils.putInt(prefsKey, SpUtils.getInt(countKey, 0) + 1);

                // ForegroundState becomes true only when the value under countKey now reads
                // exactly 1.
                if (SpUtils.getInt(countKey, 0) == 1) {
                    ForegroundState.setForeground(true);
                }

                // When the stored boolean is true, false is written before handleForeground runs
                // and code 11 is reported; a false value skips the foreground dispatch entirely.
                if (SpUtils.getBoolean(StringDecoder.decode(""), false)) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    SpUtils.putBoolean(StringDecoder.decode(""), false);
                    handleForeground(activity);
                    EventReporter3.report(StringDecoder.decode(""), 11);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                StringDecoder.decode("");
                String logPrefix = StringDecoder.decode("");
                String activityInfo = logPrefix + activity.getClass().getCanonicalName();
                EventReporter3.report(StringDecoder.decode(""), 5);
                String prefsKey = StringDecoder.decode("");
                String countKey = StringDecoder.decode("");
                // Lowers the stored count by one: from 1 the new count is 0, and from 0 it is -1.
                int newCount = SpUtils.getInt(countKey, 0) - 1;
                SpUtils.putInt(countKey, newCount);
                // The boolean is written on every stop, true only when the new count is 0, so a
                // stop that leaves any other count stores false.
                SpUtils.putBoolean(StringDecoder.decode(""), newCount == 0);
                // At count 0, listeners get onBackground before ForegroundState is cleared and
                // code 12 is reported.
                if (newCount == 0) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    handleBackground(activity);
                    ForegroundState.setForeground(false);
                    EventReporter3.report(StringDecoder.decode(""), 12);
                }
            }

            // Saving instance state is neither reported nor dispatched.
            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
        });
    }

    // Handle Activity creation.
    public static void handleCreated(Activity activity) {
        dispatchCreated(activity);
    }

    // Dispatch creation event.
    public static void dispatchCreated(Activity activity) {
        // Iterating a CopyOnWriteArrayList walks a snapshot, so a listener added during dispatch
        // gets only later events; null entries are skipped.
        for (ActivityListener l : listeners) {
            if (l != null) {
                l.onCreated(activity);
            }
        }
    }

    // Handle Activity entering foreground.
    public static void handleForeground(Activity activity) {
        dispatchForeground(activity);
    }

    // Dispatch foreground event.
    public static void dispatchForeground(Activity activity) {
        for (ActivityListener l : listeners) {
            if (l != null) {
                l.onForeground(activity);
            }
        }
    }

    // Handle Activity entering background.
    public static void handleBackground(Activity activity) {
        dispatchBackground(activity);
    }

    // Dispatch background event.
    public static void dispatchBackground(Activity activity) {
        for (ActivityListener l : listeners) {
            if (l != null) {
                l.onBackground(activity);
            }
        }
    }

    // Handle Activity destruction.
    public static void handleDestroyed(Activity activity) {
        dispatchDestroyed(activity);
    }

    // Dispatch destruction event.
    public static void dispatchDestroyed(Activity activity) {
        for (ActivityListener l : listeners) {
            if (l != null) {
                l.onActivityDestroyed(activity);
            }
        }
    }

    // Add an external listener for Activity global callback if not already added.
    public static void addListener(ActivityListener listener) {
        // contains compares with equals, so a listener equal to one already present is not added
        // again; a null listener is accepted by the list and then skipped by every dispatch loop.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
