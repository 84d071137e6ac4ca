/*
 * Sends one fire-and-forget request whose URL joins a decoded base path, a value looked up by app
 * id, and the product id from the ad service config. The callbacks do not pass the result
 * anywhere. A lazily created singleton holds the application context needed to look up the app id.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.content.Context;

import com.blizzard.tool.network.response.IResponse;

public class OrderSubmitter {

    public Context appContext;
    public static OrderSubmitter instance;

    public OrderSubmitter(Context context) {
        // Keeping the application context rather than the caller's means the long-lived singleton
        // does not hold on to an activity.
        appContext = context.getApplicationContext();
    }

    /**
     * Double-checked creation. Once the instance exists, the context passed on later calls is
     * ignored.
     */
    public static OrderSubmitter getInstance(Context context) {
        if (instance == null) {
            synchronized (OrderSubmitter.class) {
                if (instance == null) {
                    instance = new OrderSubmitter(context);
                }
            }
        }
        return instance;
    }

    public void submitOrder() {
        try {
            // Any exception thrown while building or starting the request is only printed, and
            // nothing is reported back to the caller.
            LogUtils2.request(ReportParamsBuilder.getFullUrl(StringDecoder.decode("")) + StringDecoder.decode("") + ApiClient.getInstance().getString(AppUtils2.getAppId(appContext), StringDecoder.decode("")) + StringDecoder.decode("") + AdServiceHolder.getInstance().getConfig().getPrdId()).execute(new IResponse<Object>() {
                @Override
                public void onFailure(String errorCode, String errorMsg) {
                    String string = StringDecoder.decode("") + errorCode + StringDecoder.decode("") + errorMsg;
                }

                @Override
                public void onSuccess(Object storeDetail) {
                    StringDecoder.decode("");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
