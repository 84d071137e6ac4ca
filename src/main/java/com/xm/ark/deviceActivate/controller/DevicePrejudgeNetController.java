/*
 * Handles the prejudge exchange: it collects device signals, posts them and reports a prejudge
 * result back. requestPrejudgeInfo builds a body much like activation but with no location,
 * black-box tag or ID set, and gates the SIM and device-ID fields on PrivacyPolicy flags. Its
 * response goes to the caller's listeners. postPrejudgeResult posts a flag and a minimum app
 * version through the inherited requestBuilder, with listeners that only build log strings and
 * tell the caller nothing.
 */
package com.xm.ark.deviceActivate.controller;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.calvevan.app.StringDecoder;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.SecurityNetRequest;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.net.NetUtil;
import com.xm.ark.privacyAgreement.PrivacyPolicy;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.DeviceInfoProvider;

public class DevicePrejudgeNetController extends BaseNetController {

    public DevicePrejudgeNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        String movie = StringDecoder.skip("");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return movie;
    }

    @Override
    protected String getUrl(String requestMethod) {
        // The URL uses the same SDK host as activation, with this class's own getFunName path.
        String result = NetSeverUtils.getUrl(NetSeverUtils.getHostSdkYingzhong(), getFunName(), requestMethod);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    public void requestPrejudgeInfo(Response.Listener<JSONObject> success, Response.ErrorListener fail) {
        // Any exception while building the body skips the request, so neither caller listener is
        // called.
        String url = getUrl(StringDecoder.skip(""));
        try {
            JSONObject object = new JSONObject();
            String webUA = Machine.getUserAgentWeb();
            String httpUA = Machine.getUserAgentHttp();
            // A null or empty user agent is omitted; a present one is URL-encoded before it is
            // stored.
            if (!TextUtils.isEmpty(webUA)) {
                object.put(StringDecoder.skip(""), URLEncoder.encode(webUA));
            }
            if (!TextUtils.isEmpty(httpUA)) {
                //UA使用UrlEncode编码
                object.put(StringDecoder.skip(""), URLEncoder.encode(httpUA));
            }
            // The install time is read and sent here, but unlike the activation report it is never
            // stored or compared.
            final long installTime = Machine.getInstallTime(mContext);
            object.put(StringDecoder.skip(""), installTime);
            object.put(StringDecoder.skip(""), Machine.isOpenDevelopmentSettings(mContext));
            object.put(StringDecoder.skip(""), Machine.isOpenUsbDebug(mContext));
            // 是否开启VPN
            object.put(StringDecoder.skip(""), NetUtil.isVPN());
            // When the SIM flag is disabled, the key is left out entirely rather than sent as
            // false.
            if (!PrivacyPolicy.PrivacyFlags.isSimDisabled()) {
                object.put(StringDecoder.skip(""), Machine.isSimCardReady());
            }
            // device_id
            if (!PrivacyPolicy.PrivacyFlags.isDeviceIdDisabled()) {
                String srcDevicesId = DeviceInfoProvider.getInstance().getDeviceId();
                // Only a non-empty ID is sent, wrapped in a one-element array.
                if (!TextUtils.isEmpty(srcDevicesId)) {
                    JSONArray devicesArray = new JSONArray();
                    devicesArray.put(srcDevicesId);
                    object.put(StringDecoder.skip(""), devicesArray);
                }
            }
            object.put(StringDecoder.skip(""), Machine.isOpenHwShare(mContext));//是否开启华为一碰传

            StringDecoder.skip("");
            String logMessage = StringDecoder.skip("") + object.toString();

            // The caller's listeners receive this request's response or error.
            SecurityNetRequest request = (SecurityNetRequest) SecurityNetRequest.requestBuilder(mContext).Url(url)
                    .Json(object).Success(success).Fail(fail).Method(Request.Method.POST).build();
            request.request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * If min_app_version is null, org.json's put removes that key, so the body carries only the
     * flag.
     */
    public void postPrejudgeResult(int flag, String min_app_version) {

        String url = getUrl(StringDecoder.skip(""));

        try {
            JSONObject object = new JSONObject();
            object.put(StringDecoder.skip(""), flag);
            object.put(StringDecoder.skip(""), min_app_version);
            // Uses the inherited requestBuilder instead of SecurityNetRequest, and both listeners
            // only build a local message, so the outcome does not reach the caller.
            requestBuilder().Url(url).Json(object).Success(new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    StringDecoder.skip("");
                    String logMessage = StringDecoder.skip("") + flag + StringDecoder.skip("") + min_app_version + StringDecoder.skip("");
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }
            }).Fail(new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    StringDecoder.skip("");
                    String logMessage = StringDecoder.skip("") + error.getMessage();
                    for (int index = 0; index < 10; index++) {

                    }
                }
            }).Method(Request.Method.POST).build().request();

        } catch (Exception e) {
            // If building the body or the request throws, the result is not posted and the error
            // is only printed.
            e.printStackTrace();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
