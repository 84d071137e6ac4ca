package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.blizzard.tool.network.response.IResponse;
import com.calvevan.app.StringDecoder;

import kotlin.Unit;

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

    /** Asks the server whether the app may show its launch ad now (the answer is a boolean). */
    public <T> void request(IResponse<T> response) {
        LogUtils2.request(ReportParamsBuilder.prependHost(StringDecoder.decode(""))).execute(response);
    }

    /** Gets the launch ad ready: preloads the app's ad, then goes on, whether it came or not. */
    public void showSplashAd(Context context, Function0<Unit> callback) {
        AdLoader.load(success -> callback.invoke());
    }
}
