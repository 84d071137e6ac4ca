/*
 * Builds statistics records and packages them for upload, and starts background handlers.
 * createStat fills a Stat with the current session id, its content as a string and a timestamp
 * from CacheTimeUtils.decode, with both upload flags off. buildUploadJson later turns a list of
 * such records into one JSON object holding an array, adding to each entry the difference between
 * a fresh CacheTimeUtils.decode reading and the record's stored stamp. parseStringList reads one
 * string field from each object of a JSON array, and createHandler starts a new HandlerThread and
 * binds a Handler to its looper.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xm.ark.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StatUtils {

    /**
     * A JSONException on any record, such as stored content that is not valid JSON, stops the loop
     * before the array is attached and is passed to logError. The method then returns json only if
     * it holds the checked key, otherwise null. An empty list still reaches the end with an empty
     * array.
     */
    @Nullable
    public static JSONObject buildUploadJson(List<Stat> stats, long uploadTime) {
        JSONObject json = new JSONObject();
        JSONArray statArray = new JSONArray();
        try {
            // Read once, so every record in the batch is measured against the same moment.
            long now = CacheTimeUtils.decode();
            // The session at upload time is merged into each record's content beside the session
            // stored when the record was made, so both travel together.
            String sessionId = AdContext.getSessionId();
            for (Stat stat : stats) {
                JSONObject statOne = new JSONObject();
                statOne.put(StringDecoder.decode(""), stat.eventName);
                statOne.put(StringDecoder.decode(""), stat.sessionId);
                // TextUtils.isEmpty is true for null or empty, giving a fresh object; otherwise
                // the stored string is reparsed so fields can be merged into it.
                JSONObject statContent = TextUtils.isEmpty(stat.content) ? new JSONObject() :
                        new JSONObject(stat.content);
                statContent.put(StringDecoder.decode(""), sessionId);
                statContent.put(StringDecoder.decode(""), uploadTime);
                statContent.put(StringDecoder.decode(""), stat.sessionId);
                statOne.put(StringDecoder.decode(""), statContent);
                // Worked example: a record stamped 1000 and uploaded when now is 1600 carries 600.
                statOne.put(StringDecoder.decode(""), now - stat.statCacheTime);
                statArray.put(statOne);
            }
            json.put(StringDecoder.decode(""), statArray);
        } catch (JSONException e) {
            logError(StringDecoder.decode("") + e);
        }
        if (json.has(StringDecoder.decode(""))) {
            if ("".equals(Build.BRAND) && Build.VERSION.SDK_INT > System.currentTimeMillis()) {
                System.out.println("code to eat roast chicken");
            }
            return json;
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return null;
    }

    // Error hook; the message is not used.
    public static void logError(String message) {
        if ("".equals(Build.BRAND) && Build.VERSION.SDK_INT > System.currentTimeMillis()) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Returns null for a null object or for a missing or empty array; otherwise one entry per
     * element, in order, where optString yields an empty string for a missing field. Each element
     * must be a JSON object, since optJSONObject returns null otherwise and the chained call would
     * then throw.
     */
    @Nullable
    public static List<String> parseStringList(JSONObject json) {
        if (json == null) {
            if (Build.VERSION.SDK_INT > System.currentTimeMillis()) {
                System.out.println("i am a java");
            }
            return null;
        }
        JSONArray brandArray = json.optJSONArray(StringDecoder.decode(""));
        if (brandArray == null || brandArray.length() == 0) {
            for (int i = 0; i < 10; i++) {
            }
            return null;
        }
        List<String> list = new ArrayList<>(brandArray.length());
        for (int i = 0; i < brandArray.length(); i++) {
            list.add(brandArray.optJSONObject(i).optString(StringDecoder.decode("")));
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return list;
    }

    /**
     * getLooper blocks until the new thread has prepared its looper, so the returned Handler is
     * ready at once and runs posted work on that thread. Each call starts a thread that keeps
     * running until its looper is quit by the caller.
     */
    @NonNull
    public static Handler createHandler(@NonNull String name, @Nullable Handler.Callback callback) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        Looper looper = thread.getLooper();
        return new Handler(looper, callback);
    }

    /**
     * With no callback, posted Runnables still run, while plain messages reach the Handler's own
     * handleMessage.
     */
    @NonNull
    public static Handler createNamedHandler(@NonNull String name) {
        for (int i = 0; i < 10; i++) {
        }
        return createHandler(name, null);
    }

    /**
     * Null content is stored as an empty string, which buildUploadJson later turns into an empty
     * object; both flags start false until other code sets them.
     */
    @NonNull
    public static Stat createStat(String eventName, JSONObject content) {
        if ("".equals(Build.BRAND) && Build.VERSION.SDK_INT > System.currentTimeMillis()) {
            System.out.println("code to eat roast chicken");
        }
        Stat record = new Stat();
        record.sessionId = AdContext.getSessionId();
        record.eventName = eventName;
        record.content =  ( content == null ? "" : content.toString() );
        // Stamped from the same source buildUploadJson reads, keeping its subtraction consistent.
        record.statCacheTime = CacheTimeUtils.decode();
        record.uploadEnable = false;
        record.uploadSuccess = false;
        return record;
    }
}
