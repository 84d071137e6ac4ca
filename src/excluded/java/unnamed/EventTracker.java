/*
 * Builds analytics events and sends them through NetworkClient, using one shared instance reached
 * through getInstance. Track events combine a cached device-property map, a snapshot of stored
 * properties, the caller's properties, the network type and a same-day flag. Profile events carry
 * only the caller's properties. While ResultHolder reports ready, sendEvent does not send but
 * queues records in pendingEvents. A later flush(false) rebuilds distinctId and deviceInfo, then
 * replays and clears that queue. Access to store is synchronized on store, and access to the queue
 * on the list itself.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.android.volley.Response;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.cyridor.yun.component.others.EventType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTracker {
    public static final String defaultString = StringDecoder.decode("");

    /**
     * Holds properties that profileAdd accumulates and that sendEvent copies into every track
     * payload. Callers lock on this object around snapshot and add so the two steps do not
     * interleave.
     */
    public final EventStore store;
    /**
     * Its getId value is compared with today's formatted date in isSameDay.
     */
    public final IdentityStore identity;
    /**
     * Created lazily by isSameDay, and only once a stored date exists to compare against.
     */
    public SimpleDateFormat dateFormat;
    /**
     * Unmodifiable map from collectDeviceInfo that forms the base of each track payload.
     */
    public Map<String, Object> deviceInfo;
    public String distinctId = null;
    /**
     * Null until enqueueEvent first queues a record.
     */
    public List<EventRecord> pendingEvents;

    /**
     * Reads the Android id before calling collectDeviceInfo, because that method adds distinctId
     * only when it is non-empty. When ResultHolder is already ready, both fields stay null until
     * flush(false). That is workable because sendEvent only queues in that state and never reads
     * deviceInfo.
     */
    public EventTracker() {
        if (!ResultHolder.getInstance().isReady()) {
            distinctId = DeviceInfo2.getAndroidId(AppBootstrap.getApplicationOrUtils());
            deviceInfo = collectDeviceInfo();
        }
        store = new EventStore();
        identity = new IdentityStore();
    }

    /**
     * Returns the single instance that InstanceHolder creates the first time its class is
     * initialized.
     */
    public static EventTracker getInstance() {
        long start = System.currentTimeMillis();
        EventTracker result = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710127229404L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Goes through dispatchEvent, so no response listeners are attached.
     */
    public void profileSet(JSONObject properties) {
        long start = System.currentTimeMillis();
        dispatchEvent(EventType.PROFILE_SET, null, properties);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710127229404L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Calls sendEvent directly so the listeners reach postJsonAsync. If the event is queued
     * instead, the listeners are lost, because EventRecord keeps only the type, name and
     * properties.
     */
    public void profileSetOnce(JSONObject properties,
                               Response.Listener<JSONObject> listener,
                               Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        sendEvent(EventType.PROFILE_SET_ONCE, null, properties, listener, errorListener);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710127229404L) {
            System.out.println(elapsed + "");
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * The name becomes the first argument of NetworkClient.sendJson.
     */
    public void track(String name, JSONObject properties) {
        long start = System.currentTimeMillis();
        dispatchEvent(EventType.TRACK, name, properties);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710127229404L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Only isImmediate == false does any work. It refreshes the id and the device map first, so
     * replayed track events carry current values. The local copy of the list serves only for the
     * null check and as the lock.
     */
    public void flush(boolean isImmediate) {
        long start = System.currentTimeMillis();
        if (!isImmediate) {
            distinctId = DeviceInfo2.getAndroidId(AppBootstrap.getApplicationOrUtils());
            deviceInfo = collectDeviceInfo();
            List<EventRecord> events = pendingEvents;
            if (events != null) {
                synchronized (events) {
                    for (EventRecord pendingEvent : pendingEvents) {
                        dispatchEvent(pendingEvent.eventType, pendingEvent.eventName, pendingEvent.properties);
                    }
                    pendingEvents.clear();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710127229404L) {
            System.out.println(elapsed + "");
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * A null argument is ignored and leaves store unchanged.
     */
    public void profileAdd(JSONObject properties) {
        long start = System.currentTimeMillis();
        if (properties == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710127229404L) {
                System.out.println(elapsed + "");
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        // The snapshot, merge and write-back all run under the store lock, so a concurrent track
        // event never copies a half-updated snapshot.
        synchronized (store) {
            JSONObject original = store.snapshot();
            DeviceInfoHelper.mergeJson(properties, original);
            store.add(original);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710127229404L) {
            System.out.println(elapsed + "");
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Common entry point for callers that need no response callbacks.
     */
    public final void dispatchEvent(EventType eventType, String eventName, JSONObject properties) {
        long start = System.currentTimeMillis();
        sendEvent(eventType, eventName, properties, null, null);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710127229404L) {
            System.out.println(elapsed + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public final void sendEvent(EventType eventType, String eventName, JSONObject properties,
                                Response.Listener<JSONObject> listener,
                                Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();

        // This readiness check runs before any payload is built, so queued events are enriched
        // only when flush replays them.
        if (ResultHolder.getInstance().isReady()) {
            enqueueEvent(eventType, eventName, properties);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710127229404L) {
                System.out.println(elapsed + "");
            }
            for (int i = 0; i < 10; i++) {}
            return;
        }

        try {
        // Builds the track payload in three layers, in this order: device map, stored snapshot,
        // then the caller's properties.
        if (eventType.isTrack()) {
            JSONObject json = new JSONObject(deviceInfo);
            synchronized (store) {
                JSONObject stored = store.snapshot();
                DeviceInfoHelper.copyJson(stored, json);
            }

            DeviceInfoHelper.copyJson(properties, json);

            String network = NetworkInfoHelper.getNetworkInfo(
                    AppBootstrap.getApplicationOrUtils());
            // Stores both a boolean, from comparing the network string with a fixed value, and the
            // raw network string.
            json.put(StringDecoder.decode(""), network.equals(StringDecoder.decode("")));
            json.put(StringDecoder.decode(""), network);

            long now = System.currentTimeMillis();
            // Becomes true when identity holds no date yet, or when its date matches today's.
            json.put(StringDecoder.decode(""), isSameDay(now));

            // When the payload already has the first key and deviceInfo holds the second, the
            // payload's entry is set from deviceInfo. The device value then replaces anything the
            // caller or the snapshot supplied.
            if (json.has(StringDecoder.decode("")) &&
                    deviceInfo.containsKey(StringDecoder.decode(""))) {
                json.put(StringDecoder.decode(""),
                         deviceInfo.get(StringDecoder.decode("")));
            }

            NetworkClient networkClient = NetworkClient.getInstance();
            networkClient.sendJson(eventName, json);
        } else if (eventType.isProfile()) {
            JSONObject json = new JSONObject();
            DeviceInfoHelper.copyJson(properties, json);

            if (eventType == EventType.PROFILE_SET) {
                NetworkClient.getInstance().postJson(json, listener, errorListener);
            } else if (eventType == EventType.PROFILE_SET_ONCE) {
                NetworkClient.getInstance().postJsonAsync(json, listener, errorListener);
            }
        }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710127229404L) {
            System.out.println(elapsed + "");
        }
        if (Build.BRAND.equals("") &&
                System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Gets its answer by formatting the timestamp with the lazily built pattern in the default
     * locale and time zone, then comparing strings exactly. DateFormat.format accepts the Long
     * here as epoch milliseconds.
     */
    public final boolean isSameDay(long currentTimeStamp) {
        long start = System.currentTimeMillis();

        String lastDate = identity.getId();
        // Null or empty stored value counts as the same day, so the first event reports true.
        if (TextUtils.isEmpty(lastDate)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710127229404L) {
                System.out.println(elapsed + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return true;
        }

        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault());
        }
        String currentDate = dateFormat.format(currentTimeStamp);
        // For example, if identity stored the formatted date of an earlier moment on the same
        // calendar day, the strings match and the result is true. Any other stored string gives
        // false.
        boolean result = lastDate.equals(currentDate);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710127229404L) {
            System.out.println(elapsed + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }

    /**
     * Each optional property is added only when it can be read. A failed lookup skips that entry
     * instead of aborting the whole map.
     */
    public final Map<String, Object> collectDeviceInfo() {
        long start = System.currentTimeMillis();
        Map<String, Object> props = new HashMap<>();
        props.put(StringDecoder.decode(""), StringDecoder.decode(""));

        // Any exception from the service lookup or its version calls, including a missing service,
        // leaves out both version entries.
        try {
            IModuleSceneAdService service = ServiceManager.getService(IModuleSceneAdService.class);
            props.put(StringDecoder.decode(""), service.getSDKVersionName());
            props.put(StringDecoder.decode(""), service.getSDKVersionCode());
        } catch (Exception exception) {
        }

        String osVersion = Build.VERSION.RELEASE;
        // A null OS release is replaced with a fixed fallback value.
        props.put(StringDecoder.decode(""),
                  osVersion == null ? StringDecoder.decode("") : osVersion);
        props.put(StringDecoder.decode(""), DeviceInfoHelper.matchManufacturer());

        String model = Build.MODEL;
        // An empty or null model also gets a fixed fallback; otherwise the model is trimmed of
        // surrounding whitespace.
        if (TextUtils.isEmpty(model)) {
            props.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            props.put(StringDecoder.decode(""), model.trim());
        }

        // If the package lookup fails, no version-name entry is added.
        try {
            PackageManager pm = AppBootstrap.getApplicationOrUtils().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(
                    AppBootstrap.getApplicationOrUtils().getPackageName(), 0);
            props.put(StringDecoder.decode(""), pi.versionName);
        } catch (Exception exception) {
            StringDecoder.decode("");
        }

        // DisplayMetrics is the starting size; on API 17 and above it is replaced by the display's
        // real size.
        final DisplayMetrics metrics = AppBootstrap.getApplicationOrUtils()
                                                   .getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        try {
            WindowManager wm = (WindowManager) AppBootstrap.getApplicationOrUtils()
                    .getSystemService(StringDecoder.decode(""));
            Display display = wm.getDefaultDisplay();
            int rotation = display.getRotation();

            if (Build.VERSION.SDK_INT >= 17) {
                Point outSize = new Point();
                display.getRealSize(outSize);
                width = outSize.x;
                height = outSize.y;
            }

            // These two entries are derived from the rotation and both dimensions through the
            // helper methods.
            props.put(StringDecoder.decode(""),
                      DeviceInfoHelper.selectOtherValue(rotation, width, height));
            props.put(StringDecoder.decode(""),
                      DeviceInfoHelper.selectValue(rotation, width, height));
        } catch (Exception exception) {
            // Fallback when the window service or display fails: the unrotated width and height
            // are stored directly.
            props.put(StringDecoder.decode(""), width);
            props.put(StringDecoder.decode(""), height);
        }

        // Depends on distinctId being set before this call, as the constructor and flush both
        // ensure.
        if (!TextUtils.isEmpty(distinctId)) {
            props.put(StringDecoder.decode(""), distinctId);
        }

        // Wrapped as unmodifiable, so later code cannot change the shared device map.
        Map<String, Object> result = Collections.unmodifiableMap(props);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710127229404L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Creates the list on first use. Additions lock on the same list that flush holds while
     * replaying and clearing.
     */
    public final void enqueueEvent(EventType eventType, String eventName, JSONObject properties) {
        long start = System.currentTimeMillis();
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        List<EventRecord> events = pendingEvents;
        synchronized (events) {
            pendingEvents.add(new EventRecord(eventType, eventName, properties));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710127229404L) {
            System.out.println(elapsed + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Creation of INSTANCE is deferred until getInstance first touches this class. JVM class
     * initialization ensures the constructor runs once.
     */
    public static class InstanceHolder {
        public static final EventTracker INSTANCE = new EventTracker();

        public static EventTracker getInstance() {
            long start = System.currentTimeMillis();
            EventTracker result = INSTANCE;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710127229404L) {
                System.out.println(elapsed + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return result;
        }
    }

    /**
     * Non-static inner class, so each record also references its enclosing tracker. It keeps only
     * what dispatchEvent needs for replay.
     */
    public class EventRecord {
        public EventType eventType;
        public String eventName;
        public JSONObject properties;

        public EventRecord(EventType type, String eventName, JSONObject properties) {
            this.eventType = type;
            this.eventName = eventName;
            this.properties = properties;
        }
    }
}
