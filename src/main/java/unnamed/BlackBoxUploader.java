package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.calvevan.app.StringDecoder;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.SecurityNetRequest;

import org.json.JSONException;
import org.json.JSONObject;

/** Sends the device fingerprint (black box) to the SDK's server. */
public class BlackBoxUploader extends BaseNetController {

    public BlackBoxUploader(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringDecoder.decode("");
    }

    public void upload(String blackBox, Response.Listener<JSONObject> success, Response.ErrorListener fail) {
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(""), blackBox);
        } catch (JSONException ignored) {
        }
        SecurityNetRequest.requestBuilder(mContext).Url(getUrl(StringDecoder.decode(""))).Json(body)
                .Success(success).Fail(fail).Method(Request.Method.POST).build().request();
    }
}
