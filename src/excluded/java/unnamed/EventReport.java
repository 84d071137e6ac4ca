/*
 * Builds JSON event reports for ad activity and flattens them for sending. fromAd is the main
 * path: reportAdEvent turns the builder's ad fields into the event_info object, buildDebugInfo
 * merges the builder's extras with the shared store into event_ext, and create stores both with
 * user_info left null. Each new instance also stamps its own creation time and a debug object
 * through field initializers. toJson then combines every field with a freshly built app_info
 * object.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class EventReport {

    /**
     * These five fields are set only by create. toJson writes each one under its own key, and
     * org.json drops any key whose value is null.
     */
    public String eventIdCp;
    public String eventType;
    public JSONObject eventInfo;
    public JSONObject eventExt;
    public JSONObject userInfo;
    //event time
    public String eventTime = System.currentTimeMillis() + "";
    //debug flag and app ids
    public JSONObject debugInfo = buildExt();

    /**
     * Copies the builder's extras first and the shared store second, so if both hold the same key
     * the shared store's value wins. Each map has its own try block, so a failure in the first
     * still lets the second be copied. A null or empty map is skipped.
     */
    public static JSONObject buildDebugInfo(AdReportBuilderHolder builder) {
        Map<String, Object> extraMap = builder.getExtraMap();
        Map sharedDataMap = SharedDataStore.getStore();
        JSONObject jo = new JSONObject();
        try {
            if (null != extraMap && extraMap.size() > 0) {
                for (Map.Entry<String, Object> entry : extraMap.entrySet()) {
                    jo.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (Throwable e) {
            //ignore
        }
        try {
            if (null != sharedDataMap && sharedDataMap.size() > 0) {
                Set<Map.Entry> set = sharedDataMap.entrySet();
                for (Map.Entry entry : set) {
                    // If a key is not a String, the cast throws. The Throwable catch then stops
                    // the loop, and the rest of the store's entries are dropped.
                    jo.put((String) entry.getKey(), entry.getValue());
                }
            }
        } catch (Throwable e) {
            //ignore
        }
        return jo;
    }

    /**
     * Getters that may be null are mapped to "" so their keys always appear. A null from any
     * unguarded getter makes org.json drop that key. The object is logged and returned even if a
     * put fails partway, holding only the keys added before the failure.
     */
    public static JSONObject reportAdEvent(AdReportBuilderHolder builder) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("statisticssdk_ad_id", builder.getAdId());
            jo.put("ad_placement_id", builder.getPlacementId());
            jo.put("ad_operate", builder.getOperate() == null ? "" : builder.getOperate());
            jo.put("ad_type", builder.getAdType());
            jo.put("ad_resource_type", builder.getResourceType());
            jo.put("ad_adn", builder.getAdn() == null ? "" : builder.getAdn());
            // Turns a nullable Boolean into three values: null becomes "", true becomes 1 and
            // false becomes 0.
            jo.put("if_price", builder.getPrice() == null ? "" : (
                    builder.getPrice() ? 1 : 0));
            jo.put("ad_price", builder.getAdPrice());
            jo.put("ad_union_type", builder.getUnionType() == null ? "" : builder.getUnionType());
            jo.put("ad_third_sdk_version", builder.getThirdSdkVersion());
            jo.put("statisticssdk_first_channel", builder.getFirstChannel() != null ? builder.getFirstChannel() : "");
            jo.put("statisticssdk_second_channel", builder.getSecondChannel());

        } catch (Exception e) {
            //ignore
        }
        StatsLogger.logEvent("UROIStatsSdk", "onAdEvent", jo);
        return jo;
    }

    /**
     * Stores the given references as they are, with nothing copied or checked.
     */
    public static EventReport create(String eventIdCp, String eventType, JSONObject eventInfo, JSONObject eventExt, JSONObject userInfo) {
        EventReport report = new EventReport();
        report.eventIdCp = eventIdCp;
        report.eventType = eventType;
        report.eventInfo = eventInfo;
        report.eventExt = eventExt;
        report.userInfo = userInfo;
        return report;
    }

    public static EventReport fromAd(AdReportBuilderHolder builder) {
        // Tags the event as "ad". The userInfo argument is null, so toJson leaves out user_info.
        return create(builder.getEventIdCp(), "ad",  reportAdEvent(builder), buildDebugInfo(builder), null);
    }

    /**
     * Runs from the debugInfo field initializer, so it builds once per instance during
     * construction. is_debug is 1 when the switch is enabled and 0 otherwise.
     */
    public final JSONObject buildExt() {
        JSONObject debugInfo = new JSONObject();
        try {
            int isDebug = DebugSwitch.isEnabled() ? 1 : 0;
            debugInfo.put("is_debug", isDebug);
            debugInfo.put("self_aid", TextConstants.empty);
            debugInfo.put("host_aid", DebugFlags.getHostAid());
        } catch (Throwable ignored) {
        }
        return debugInfo;
    }

    /**
     * app_info is rebuilt on every call, while event_time keeps the instance's creation timestamp.
     * Keys whose fields are null are omitted.
     */
    public JSONObject toJson() {
        JSONObject jo = new JSONObject();
        try {
            jo.put("event_id_cp", eventIdCp);
            jo.put("event_type", eventType);
            jo.put("event_info", eventInfo);
            jo.put("event_ext", eventExt);
            jo.put("user_info", userInfo);
            jo.put("event_time", eventTime);
            jo.put("debug_info", debugInfo);
            jo.put("app_info", AppInfo.build());
        } catch (Throwable ignored) {
        }
        return jo;
    }
}
