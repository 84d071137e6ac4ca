/*
 * Reports ad events and other events, building JSON payloads under decoded field names and routing
 * them to one of several senders. Most JSON-building methods end in dispatch, which sends through
 * eventSender at once or, while the ad service says Android ID use is disabled, appends to the
 * events list. A later flushEvents(false) replays that list in order and clears it. Several
 * methods skip JSON and hand their arguments straight to AdManager2, and reportUroi builds a
 * report for UroiSender only once the ad service says its SDK is initialized. The static
 * pendingValue rides along with the next sendPendingValue call and is then cleared.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.ProtobufUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UroiReporter {
    /**
     * Always the application context, taken in the constructor, so the shared instance does not
     * keep an Activity alive.
     */
    public Context context;
    /**
     * Used by dispatch when events are not being queued.
     */
    public EventSender eventSender;
    /**
     * Created on the first getInstance call and shared by all later callers.
     */
    public static UroiReporter instance;
    /**
     * Stays null until the first enqueue, and is emptied after each replay by flushEvents(false).
     */
    public List<PendingEvent> events;
    /**
     * Volatile, so a value set on one thread is seen by sendPendingValue on another.
     */
    public volatile static String pendingValue;

    /**
     * Overwrites any earlier value that no sendPendingValue call has consumed yet.
     */
    public static void setPendingValue(String v) {
        long startTime = System.currentTimeMillis();
        pendingValue = v;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127223248L) {
            System.out.println(elapsed + "");
        }
        long now = System.currentTimeMillis();
        if (now < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * The context must be non-null, because its application context is read at once.
     */
    public UroiReporter(Context context) {
        this.context = context.getApplicationContext();
        eventSender = new EventSender(this.context);
    }

    /**
     * Double-checked creation: the context argument matters only on the call that builds the
     * instance, and later calls ignore it.
     */
    public static UroiReporter getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (UroiReporter.class) {
                    if (instance == null) {
                        instance = new UroiReporter(context);
                    }
                }
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710127223244L) {
                    System.out.println(elapsed + "");
                }
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                // A failed construction leaves instance null, so the next call tries again.
                throw e;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127223245L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return instance;
    }

    /**
     * Forwards all arguments unchanged to AdManager2.reportEvent, without dispatch or queuing.
     */
    public void reportAdEvent(String action, String group, String name, int priority, @Nullable Map<String, Object> params) {
        long startTime = System.currentTimeMillis();
        AdManager2.getInstance(context).reportEvent(action, group, name, priority, params);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127223248L) {
            System.out.println(elapsed + "");
        }
        long now = System.currentTimeMillis();
        if (now < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Forwards all arguments unchanged to AdManager2.loadAd.
     */
    public void reportAdStatus(int code, String group, String name, String region, String extra) {
        long startTime = System.currentTimeMillis();
        AdManager2.getInstance(context).loadAd(code, group, name, region, extra);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127223248L) {
            System.out.println(elapsed + "");
        }
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Compares adn with three decoded names in order, and the first match wins. A null or
     * unmatched adn gives other, because equals(null) is false.
     */
    public final UROIAdEnum.ADN parseAdn(String adn) {
        long startTime = System.currentTimeMillis();
        if (StringDecoder.decode("").equals(adn)) {
            UROIAdEnum.ADN result = UROIAdEnum.ADN.bytedance_pangle;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710127223248L) {
                System.out.println(elapsed + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return result;
        } else if (StringDecoder.decode("").equals(adn)) {
            UROIAdEnum.ADN result = UROIAdEnum.ADN.gdt;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710127223248L) {
                System.out.println(elapsed + "");
            }
            long now = System.currentTimeMillis();
            if (now < Build.VERSION.SDK_INT && Build.BRAND.equals("")) {
                System.out.println("code to eat roast chicken");
            }
            return result;
        } else if (StringDecoder.decode("").equals(adn)) {
            UROIAdEnum.ADN result = UROIAdEnum.ADN.baidu;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710127223248L) {
                System.out.println(elapsed + "");
            }
            long now = System.currentTimeMillis();
            if (now < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return result;
        } else {
            UROIAdEnum.ADN result = UROIAdEnum.ADN.other;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710127223248L) {
                System.out.println(elapsed + "");
            }
            for (int i = 0; i < 10; i++) {

            }
            return result;
        }
    }

    /**
     * The payload always carries key and carries pendingValue only when that is non-empty. The
     * same object goes both to dispatch, where it may be queued, and directly to EventSender2.
     */
    public void sendPendingValue(String key) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(""), key);
            if (!TextUtils.isEmpty(pendingValue)) {
                jsonObject.put(StringDecoder.decode(""), pendingValue);
                // Cleared right after being added, so a value is sent with only one event.
                pendingValue = null;
            }
            dispatch(StringDecoder.decode(""), jsonObject);
            EventSender2.getInstance().send(context, StringDecoder.decode(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127223246L) {
            System.out.println(elapsed + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * A null map dispatches a null payload. Any failure while converting the map is caught and
     * printed, and nothing is dispatched.
     */
    public void reportMap(String eventId, Map<?, ?> map) {
        long startTime = System.currentTimeMillis();
        try {
            dispatch(eventId, map == null ? null : new JSONObject(map));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127223246L) {
            System.out.println(elapsed + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Unlike the other builders, a JSONException here does not stop the send: whatever fields were
     * added are still dispatched.
     */
    public void reportPair(String activName, String extraName) {
        long startTime = System.currentTimeMillis();
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(""), activName);
            object.put(StringDecoder.decode(""), extraName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dispatch(StringDecoder.decode(""), object);
        // extraName is registered with the guard before it is checked, after the event has been
        // dispatched.
        InvalidActivityGuard.getInstance().addActivity(extraName);
        InvalidActivityGuard.getInstance().warnIfInvalid(extraName);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127223246L) {
            System.out.println(elapsed + "");
        }
        long now = System.currentTimeMillis();
        if (Build.BRAND.equals("") && now < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Forwards all arguments unchanged to AdManager2.reportAdShow.
     */
    public void reportAdRequest(SceneAdRequest request, String ecpm, String region, int priority, @Nullable Map<String, Object> params, Map<String, Object> map1) {
        long startTime = System.currentTimeMillis();
        AdManager2.getInstance(context).reportAdShow(request, ecpm, region, priority, params, map1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127223246L) {
            System.out.println(elapsed + "");
        }
        long now = System.currentTimeMillis();
        if (now < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void dispatch(String key, JSONObject payload) {
        long startTime = System.currentTimeMillis();
        // while Android ID use is disabled, events are queued until flushEvents
        if (ModuleService.getService(IModuleSceneAdService.class).isDisableAndroidId()) {
            enqueue(key, payload);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710127223246L) {
                System.out.println(elapsed + "");
            }
            long now = System.currentTimeMillis();
            if (now < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        // payload may be null here, since reportMap passes null for a null map.
        eventSender.send(key, payload);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127223246L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Wraps value in a one-field object under a decoded name and sends it through dispatch.
     */
    public void reportSingle(String value) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(""), value);
            dispatch(StringDecoder.decode(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127223248L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Does nothing when async is true. Otherwise it replays queued events in insertion order,
     * clears them, and flushes EventDispatcher even if nothing was queued.
     */
    public void flushEvents(boolean async) {
        long startTime = System.currentTimeMillis();
        if (!async) {
            if (events != null) {
                for (PendingEvent event : events) {
                    dispatch(event.key, event.payload);
                }
                events.clear();
            }
            EventDispatcher.getInstance(context).flush();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127223248L) {
            System.out.println(elapsed + "");
        }
        long now = System.currentTimeMillis();
        if (now < Build.VERSION.SDK_INT && Build.BRAND.equals("")) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Adds a fresh StartupTimer measurement to EventDispatcher, and leaves the events list alone.
     */
    public void flushPending() {
        long startTime = System.currentTimeMillis();
        EventDispatcher.getInstance(context).add(new StartupTimer().measure());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127223245L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * A null or empty payload sends nothing, while groupId and key are each added only when
     * non-empty. For example, payload "x" with an empty groupId sends an object with the payload
     * field and, if key is set, the key field.
     */
    public void reportPayload(String key, String payload, String groupId) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(payload)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710127223246L) {
                System.out.println(elapsed + "");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(""), payload);
            if (!TextUtils.isEmpty(groupId)) {
                jsonObject.put(StringDecoder.decode(""), groupId);
            }
            if (!TextUtils.isEmpty(key)) {
                jsonObject.put(StringDecoder.decode(""), key);
            }
            dispatch(StringDecoder.decode(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127223246L) {
            System.out.println(elapsed + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Sends a fixed two-field object through trackEvent directly rather than dispatch, so it is
     * never queued, even while Android ID use is disabled. A JSONException still sends whatever
     * fields were added.
     */
    public void reportDefaultEvent() {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
            jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        ModuleService.getService(IModuleSceneAdService.class).trackEvent(StringDecoder.decode(""), jsonObject);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127223246L) {
            System.out.println(elapsed + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Drops the report outright when the SDK is not initialized, because nothing is queued for a
     * later retry.
     */
    public void reportUroi(String scene, @NonNull String adId, @NonNull UROIAdEnum.Operate operate,
                           @NonNull String adn, @Nullable Double price, @Nullable String extra) {
        long startTime = System.currentTimeMillis();
        IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);
        if (!service.hasCsjUroiSdkInit()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710127223248L) {
                System.out.println(elapsed + "");
            }
            for (int i = 0; i < 10; i++) {

            }
            return;
        }
        // showFlag is true only for ad_show, and the SDK version is sent as the string form of the
        // service's version code.
        AdReportBuilderHolder.ReportBuilder builder = new AdReportBuilderHolder.ReportBuilder()
                .setAdId(adId)
                .setOperate(operate)
                .setAdn(parseAdn(adn))
                .setShowFlag(operate == UROIAdEnum.Operate.ad_show)
                .setScene(scene)
                .setSdkVersion(String.valueOf(service.getSDKVersionCode()));

        // Extra is set only when non-empty, so null and "" both leave it unset.
        if (!TextUtils.isEmpty(extra)) {
            builder.setExtra(ProtobufUtils.toNonNullString(extra));
        }

        // Union type and price are set only for clicks and shows; other operations leave both
        // unset. A null or zero price gives unknown_price with no price, while a price of 1.5
        // gives waterfall_target with price "1.5".
        if (operate == UROIAdEnum.Operate.ad_click || operate == UROIAdEnum.Operate.ad_show) {
            if (price == null || price == 0) {
                builder.setUnionType(UROIAdEnum.UnionType.unknown_price);
            } else {
                builder.setUnionType(UROIAdEnum.UnionType.waterfall_target);
                builder.setPrice(String.valueOf(price));
            }
        }

        UroiSender.send(builder.build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127223248L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Forwards all arguments unchanged to AdManager2.reportAdClose.
     */
    public void reportRequest(SceneAdRequest request, String name, String groupId, int clickAction, @Nullable Map<String, Object> params, Map<String, Object> map1) {
        long startTime = System.currentTimeMillis();
        AdManager2.getInstance(context).reportAdClose(request, name, groupId, clickAction, params, map1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127223247L) {
            System.out.println(elapsed + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Creates the list on first use and stores the JSONObject by reference, so later changes to it
     * show up when it is replayed.
     */
    public final void enqueue(String key, final JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        if (events == null) {
            events = new ArrayList<>();
        }
        events.add(new PendingEvent(key, jsonObject));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127223248L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * A key and payload pair held in events until flushEvents(false) passes it back through
     * dispatch.
     */
    public class PendingEvent {
        public String key;
        public JSONObject payload;

        public PendingEvent(String key, JSONObject payload) {
            this.key = key;
            this.payload = payload;
        }
    }
}
