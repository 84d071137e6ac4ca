/*
 * Relays the outcome of an Alipay payment started by PayResponseListener. A failure goes to the
 * listener's error callback, and a success goes to its result callback as an OrderResult holding
 * the order id. Either outcome is then logged through InnerBuyService with the listener's pay
 * type.
 */
package unnamed;

import com.xm.ark.base.services.function.FunctionInnerBuy;

public class AliPayCallbackImpl implements PayCallback {
    public final PayResponseListener payResponseListener;
    public final String orderId;

    public AliPayCallbackImpl(PayResponseListener payResponseListener, String orderId) {
        this.payResponseListener = payResponseListener;
        this.orderId = orderId;
    }

    @Override
    public void onFailure(int code, String message) {
        AdSourceCache.formatStepCode(code, message);
        payResponseListener.errorCallback.onError(new ApiError(code, message));
        InnerBuyService.logOrderResult(payResponseListener.innerBuyService, orderId, payResponseListener.payType, code, message);
    }

    @Override
    public void onSuccess() {
        AdSourceCache.logMessage(orderId);
        FunctionInnerBuy.OrderResult orderResult = new FunctionInnerBuy.OrderResult();
        orderResult.setOrderId(orderId);
        payResponseListener.resultCallback.onSuccess(orderResult);
        // A success is logged as code 200 with an empty message.
        InnerBuyService.logOrderResult(payResponseListener.innerBuyService, orderId, payResponseListener.payType, 200, "");
    }
}
