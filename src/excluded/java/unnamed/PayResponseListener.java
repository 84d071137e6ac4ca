/*
 * Handles the backend response to an order placed by InnerBuyService.orderWithCommodity. It saves
 * the returned user id and decrypts the payment parameters. It then starts a WeChat payment for
 * pay type 1 or an Alipay payment for pay type 2. The callback it passes holds this listener, so
 * the final result reaches the caller's callbacks and is logged with this pay type.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.app.Activity;

import com.android.volley.Response;
import com.xm.ark.base.services.IAliSdkService;
import com.xm.ark.base.services.IWeChatService;
import com.xm.ark.encode.AESUtils;

import org.json.JSONObject;

public class PayResponseListener implements Response.Listener {
    public final InnerBuyService innerBuyService;
    public final ErrorCallback errorCallback;
    public final int payType;
    public final ResultCallback5 resultCallback;
    public final Activity activity;

    public PayResponseListener(InnerBuyService innerBuyService, ErrorCallback errorCallback, int payType, ResultCallback5 resultCallback, Activity activity) {
        this.innerBuyService = innerBuyService;
        this.errorCallback = errorCallback;
        this.payType = payType;
        this.resultCallback = resultCallback;
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        this.handlePayResponse((JSONObject) response);
    }

    public void handlePayResponse(JSONObject requestBody) {
        if (null == requestBody) {
            errorCallback.onError(new ApiError(-1, StringDecoder.decode("")));
            return;
        }

        String orderId = requestBody.optString(StringDecoder.decode(""));
        String paymentParams = requestBody.optString(StringDecoder.decode(""));
        long uid = requestBody.optLong(StringDecoder.decode(""));
        // The id is saved before decryption, so it is kept even if decryption fails; a missing id
        // is saved as 0.
        InnerBuyService.persistUserId(innerBuyService, uid);

        try {
            String plainParams = AESUtils.decrypt(paymentParams);
            // orderWithCommodity only ever builds this listener with pay type 1 or 2.
            if (payType == 1) {
                ServiceManager.getService(IWeChatService.class).pay(InnerBuyService.getApplication(innerBuyService), plainParams, new WeChatPayCallbackImpl(this, orderId));
            } else if (payType == 2) {
                ServiceManager.getService(IAliSdkService.class).pay(activity, plainParams, orderId, new AliPayCallbackImpl(this, orderId));
            }
        } catch (Exception e) {
            errorCallback.onError(new ApiError(-1, StringDecoder.decode("")));
        }
    }
}
