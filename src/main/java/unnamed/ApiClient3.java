package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.blizzard.tool.network.response.IResponse;
import com.calvevan.app.StringDecoder;

/** Small reports of the launch: where the app was opened from, and a failed server config. */
public final class ApiClient3 {

    private static final ApiClient3 INSTANCE = new ApiClient3();

    public static ApiClient3 getInstance() {
        return INSTANCE;
    }

    /** Keeps the authority of the referrer that opened the app. */
    public void save(String referrer) {
        Utils.getApp().getSharedPreferences(ApiClient3.class.getName(), Context.MODE_PRIVATE)
                .edit().putString("referrer", referrer).apply();
    }

    /** Tells the server that its launch config could not be fetched. */
    public void reportError() {
        LogUtils2.request(ReportParamsBuilder.prependHost(StringDecoder.decode(""))).execute(new IResponse<Object>() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onFailure(String code, String msg) {
            }
        });
    }
}
