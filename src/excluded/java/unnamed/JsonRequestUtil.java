/*
 * Turns a ResultSource's code into a JSON object and sends the outcome to a JsonCallback, and
 * queues JSON requests on a shared request queue.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonRequestUtil {
    /**
     * Code 0 calls onSuccess with an object holding the code and one more entry, -1 calls
     * onCancelled, and any other code calls onFailed; the method always returns null.
     */
    public static SaveResult buildResult(JsonCallback callback, final ResultSource resultSource) {
        StringDecoder.recordStats("");
        String message = StringDecoder.recordStats("") + resultSource.getCode();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.recordStats(""), resultSource.getCode());
            switch (resultSource.getCode()) {
                case 0:
                    jsonObject.put(StringDecoder.recordStats(""), StringDecoder.recordStats(""));
                    callback.onSuccess(jsonObject);
                    break;
                case -1:
                    callback.onCancelled();
                    break;
                default:
                    callback.onFailed();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Wraps the callback in a ResponseWrapper and adds it to the shared
     * RequestQueueHolder.INSTANCE.
     */
    public void requestJson(final JsonCallback<JSONObject> callback) {
        RequestQueueHolder.INSTANCE.add(
                StringDecoder.recordStats(""),
                new ResponseWrapper(callback));
    }
}
