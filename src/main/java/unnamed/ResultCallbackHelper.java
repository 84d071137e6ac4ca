package unnamed;

import com.android.volley.Request;
import com.calvevan.app.StringDecoder;
import com.calvevan.major.base.utils.CommonApp;
import com.xm.ark.base.net.NetRequest;
import com.xm.ark.base.net.NetSeverUtils;

import org.json.JSONObject;

/**
 * Asks the app's server for the result a page wants and hands the answer (or the failure) to the page's callback.
 */
public class ResultCallbackHelper {

    public static void request(JsResultCallback<JSONObject> callback) {
        String url = NetSeverUtils.getUrl(NetSeverUtils.getBaseHost(), StringDecoder.skip(""), StringDecoder.skip(""));
        NetRequest.requestBuilder(CommonApp.getInstance()).Url(url).Json(new JSONObject())
                .Success(callback::onSuccess)
                .Fail(error -> callback.onFailure(error.getMessage()))
                .Method(Request.Method.POST).build().request();
    }
}
