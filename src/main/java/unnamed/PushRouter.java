package unnamed;

import android.content.Intent;

import com.calvevan.app.StringDecoder;

import org.json.JSONObject;

/**
 * What an action (a push or a page's call) hands to the page it opens, in that page's intent: the
 * action's arguments, and the route it came by with its link.
 */
public class PushRouter {

    private static final String KEY_PAYLOAD = StringDecoder.decode("");
    private static final String KEY_ROUTE = StringDecoder.decode("");
    private static final String KEY_URL = StringDecoder.decode("");

    public static void putPayloadExtra(Intent intent, JSONObject payload) {
        if (payload != null) {
            intent.putExtra(KEY_PAYLOAD, payload.toString());
        }
    }

    public static void putRouteExtras(Intent intent, String route, String url) {
        intent.putExtra(KEY_ROUTE, route);
        intent.putExtra(KEY_URL, url);
    }
}
