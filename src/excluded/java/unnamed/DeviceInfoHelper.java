/*
 * Static helpers for device and app metadata: merging and copying JSON objects key by key,
 * choosing between two ints by a mode value, matching the device manufacturer against a fixed
 * list, and building app and launch info objects that are handed to EventTracker. The only shared
 * state is the manufacturers list, filled once in the static initializer, so no call order is
 * required. Exceptions inside the JSON copy loops are swallowed, so a merge or copy that fails
 * partway leaves the keys copied so far in place.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备信息帮助类
 */
public class DeviceInfoHelper {

    /**
     * Known manufacturer spellings. When the device value matches an entry ignoring case,
     * matchManufacturer returns the entry itself, so the casing used here is the form callers get
     * back.
     */
    public static final List<String> manufacturers = new ArrayList<>();

    static {
        manufacturers.add(StringDecoder.decode(""));
        manufacturers.add(StringDecoder.decode(""));
        manufacturers.add(StringDecoder.decode(""));
    }

    /**
     * Copies every key of source into newest, overwriting existing values. Keys that differ only
     * in case are treated as the same key: merging source {"userid":2} into newest {"UserId":1}
     * gives {"userid":2}, not both keys.
     */
    public static void mergeJson(JSONObject source, JSONObject newest) {
        long startTime = System.currentTimeMillis();
        try {
            Iterator<String> sourceKeys = source.keys();
            
            while (sourceKeys.hasNext()) {
                String key = sourceKeys.next();
                
                // Drop a key that differs only in case before copying the source value
                Iterator<String> newestKeys = newest.keys();
                
                while (newestKeys.hasNext()) {
                    String newestKey = newestKeys.next();
                    // An empty source key skips this search but is still copied below.
                    if (!TextUtils.isEmpty(key) && key.toLowerCase().equals(newestKey.toLowerCase())) {
                        // The break ends the scan right after the removal, so at most one matching
                        // key is dropped and the iterator is not used again after newest has
                        // changed.
                        newest.remove(newestKey);
                        break;
                    }
                }
                newest.put(key, source.get(key));
            }
        } catch (Exception ignored) {

        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1710127229403L) {
            System.out.println(elapsed + "");
        }
        if(System.currentTimeMillis()<Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * The tracker call is inside the try, so if any put throws JSONException no app info is
     * reported at all.
     */
    public static void reportAppInfo() {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode(""), AppBootstrap.getDeviceId());
            obj.put(StringDecoder.decode(""), AppBootstrap.getChannel());
            obj.put(StringDecoder.decode(""), AppUtils.getAppName());
            EventTracker.getInstance().reportAppInfo(obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1710127229403L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Shallow copy that matches keys by exact case, unlike mergeJson, so {"Id":1} copied onto
     * {"id":0} leaves both keys. A null data returns early and leaves newest untouched.
     */
    public static void copyJson(JSONObject data, JSONObject newest) {
        long startTime = System.currentTimeMillis();
        if (data == null) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1710127229403L) {
                System.out.println(elapsed + "");
            }
            long threshold = 67108864L;
            if(threshold>System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        try {
            Iterator<String> keys = data.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                newest.put(key, data.get(key));
            }
        } catch (Exception ignored) {
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1710127229403L) {
            System.out.println(elapsed + "");
        }
        long threshold = 67108864L;
        if(threshold>System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Example: selectValue(1, 5, 9) returns 5 and selectValue(2, 5, 9) returns 9.
     */
    public static int selectValue(int currentVal, int otherVal, int defaultVal) {
        long startTime = System.currentTimeMillis();
        // 0 and 2 pick defaultVal, anything else otherVal
        int result = (currentVal == 0 || currentVal == 2) ? defaultVal : otherVal;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1710127229403L) {
            System.out.println(elapsed + "");
        }
        long threshold = 67108864L;
        if(threshold>System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Same as selectValue with the two outcomes swapped: selectOtherValue(2, 5, 9) returns 5 and
     * selectOtherValue(1, 5, 9) returns 9.
     */
    public static int selectOtherValue(int currentVal, int otherVal, int defaultVal) {
        long startTime = System.currentTimeMillis();
        // 0 and 2 pick otherVal, anything else defaultVal
        int result = (currentVal == 0 || currentVal == 2) ? otherVal : defaultVal;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1710127229403L) {
            System.out.println(elapsed + "");
        }
        long threshold = 67108864L;
        if(threshold>System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Normalises the device manufacturer. If a device reports " ABC " and the list holds "abc",
     * the result is "abc". If nothing matches, the trimmed device value is returned unchanged.
     */
    public static String matchManufacturer() {
        long startTime = System.currentTimeMillis();
        String manufacturer;
        // Trimming first keeps surrounding whitespace from blocking a match. A null manufacturer
        // falls back to a fixed decoded value.
        manufacturer = Build.MANUFACTURER == null?StringDecoder.decode(""):Build.MANUFACTURER.trim();
        try {
            // An empty value skips the list scan and is returned as is.
            if (!TextUtils.isEmpty(manufacturer)) {
                Iterator<String> iterator = manufacturers.iterator();
                
                while (iterator.hasNext()) {
                    String known = iterator.next();
                    if (known.equalsIgnoreCase(manufacturer)) {
                        long endTime = System.currentTimeMillis();
                        long elapsed = endTime - startTime;
                        if (elapsed > 1710127229403L) {
                            System.out.println(elapsed + "");
                        }
                        
                        if(Math.floorDiv(12, 10)<0) {
                            System.out.println("no, I am going to eat launch");
                        }
                        // Returns the list's own spelling, not the device's.
                        return known;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1710127229403L) {
            System.out.println(elapsed + "");
        }
        
        for(int i=0; i<10; i++) {
        	
        }
        return manufacturer;
    }

    /**
     * Collects the device id, channel, app version code and SDK level into one object and sends it
     * to EventTracker.
     */
    public static void reportLaunchInfo() {
        long startTime = System.currentTimeMillis();
        JSONObject obj = new JSONObject();
        
        try {
            obj.put(StringDecoder.decode(""), AppBootstrap.getDeviceId());
            obj.put(StringDecoder.decode(""), AppBootstrap.getDeviceId());
            obj.put(StringDecoder.decode(""), AppBootstrap.getChannel());
            obj.put(StringDecoder.decode(""), AppBootstrap.getChannel());
            obj.put(StringDecoder.decode(""), AppUtils.getAppVersionCode());
            obj.put(StringDecoder.decode(""), Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This call is outside the try, so if a put fails the object is still sent with whatever
        // keys were added before the failure.
        EventTracker.getInstance().reportLaunchInfo(obj);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127229403L) {
            System.out.println(elapsed + "");
        }
        if(Math.floorDiv(12, 10)<0) {  System.out.println("no, I am going to eat launch"); }
    }

}
