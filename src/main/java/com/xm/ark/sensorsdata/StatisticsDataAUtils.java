/*
 * Static helpers that gather app and device details into JSON and hand them to the SensorsTracker
 * singleton. They also match the reported manufacturer against a fixed three-entry list, merge
 * JSON objects, and pick an int by a type code. None of the methods keep state between calls
 * except the constant manufacturer list.
 */
package com.xm.ark.sensorsdata;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.core.AdCoreConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StatisticsDataAUtils {

    /**
     * Types 0 and 2 select debug and every other value selects release; for example, pickByType(1,
     * 5, 9) returns 5.
     */
    public static int pickByType(int type, int release, int debug) {
        return type == 0 || type == 2 ? debug : release;
    }

    /**
     * track runs only if every put succeeds, because a JSONException skips straight to the catch.
     */
    public static void reportAppInfo() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.skip(""), AdCoreConfig.getDeviceId());
            jsonObject.put(StringDecoder.skip(""), AdCoreConfig.getChannel());
            jsonObject.put(StringDecoder.skip(""), AppUtils.getAppName());
            SensorsTracker.getInstance().track(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Copies every source key into book, overwriting existing values; a null source is a no-op,
     * and any exception silently stops the copy, leaving the keys copied so far in book.
     */
    public static void mergeJson(JSONObject source, JSONObject book) {
        if (source == null) {
            return;
        }
        try {
            Iterator sourceIterator = source.keys();
            while (sourceIterator.hasNext()) {
                String key = (String) sourceIterator.next();
                book.put(key, source.get(key));}
        } catch (Exception e) {

        }
    }

    /**
     * An anonymous ArrayList subclass filled in its instance initializer; matchManufacturer
     * compares against these entries ignoring case.
     */
    private static final List<String> manufacturers = new ArrayList<String>() {
        {
            add(StringDecoder.skip(""));
            add(StringDecoder.skip(""));
            add(StringDecoder.skip(""));

        }
    };

    /**
     * Device id and channel are each stored under two keys. trackDeviceInfo is called even if a
     * put throws, so a partly filled object can be sent.
     */
    public static void reportDeviceInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.skip(""), AdCoreConfig.getDeviceId())
                    .put(StringDecoder.skip(""), AdCoreConfig.getDeviceId())
                    .put(StringDecoder.skip(""), AdCoreConfig.getChannel())
                    .put(StringDecoder.skip(""), AdCoreConfig.getChannel())
                    .put(StringDecoder.skip(""), AppUtils.getAppVersionCode())
                    .put(StringDecoder.skip(""), Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsTracker.getInstance().trackDeviceInfo(jsonObject);
    }

    /**
     * 厂商识别
     * @return
     */
    public static String matchManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        // A null manufacturer becomes a decoded default; any other value is trimmed before
        // matching.
        if (manufacturer == null) {
            manufacturer = StringDecoder.skip("");
        } else {
            manufacturer = manufacturer.trim();
        }
        try {
            if (!TextUtils.isEmpty(manufacturer)){
                for (String item : manufacturers){
                    // On a case-insensitive match the list's own spelling is returned; without a
                    // match the trimmed input is returned unchanged.
                    if (item.equalsIgnoreCase(manufacturer)){
                        return item;
                    }
                }
            }
        } catch (Exception ignore){

        }
        return manufacturer;
    }

    /**
     * 不同类型获取对应值
     * @param type
     * @param otherVal
     * @param beta
     * @return
     */
    public static int pickOther(int type, int otherVal, int beta) {
        // Uses the same rule as pickByType: types 0 and 2 give otherVal, anything else gives beta.
        return type == 0 || type == 2 ? otherVal : beta;
    }

    /**
     * For each source key, removes at most one target key equal to it ignoring case, then writes
     * the source key and value. The result keeps the source's casing: target {"Name":1} merged
     * with source {"name":2} becomes {"name":2}.
     */
    public static void mergeIgnoreCase(JSONObject source, JSONObject target) {
        try {
            Iterator iterator = source.keys();
            String key;
            while (iterator.hasNext()) {
                key = (String)iterator.next();
                // A fresh iterator is taken for each source key, and the break after remove stops
                // iterating the modified target.
                Iterator iterator1 = target.keys();
                while (iterator1.hasNext()){
                    String item = (String) iterator1.next();
                    if (!TextUtils.isEmpty(key) && key.toLowerCase().equals(item.toLowerCase())){
                        target.remove(item);
                        break;
                    }
                }
                target.put(key, source.get(key));
            }
        } catch (Exception e) {
        }

    }
}
