package unnamed;

import android.app.Application;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.blizzard.tool.network.response.IResponse;
import com.calvevan.app.StringDecoder;

/**
 * The launch SDK's splash side: its server config ({@link Config}: the requests of the splash flow),
 * the first start report, and the start of the tracking SDK.
 */
public class SplashLauncher {

    private static final Config CONFIG = new Config();

    public static Config getConfig() {
        return CONFIG;
    }

    /** Reports the app's first start to the launch server. */
    public static void onFirstLaunch() {
        send(ReportParamsBuilder.prependHost(StringDecoder.decode("")));
    }

    /** The user agreed: the tracking SDK may collect from now on. */
    public static void startSdk() {
        SensorsAnalyticsHelper.identifyUser(AppBootstrap.getApplicationOrUtils());
    }

    /** Reports which product and app this start belongs to. */
    public void reportProductInfo(String appId, String productId) {
        send(ReportParamsBuilder.prependHost(StringDecoder.decode("")) + appId + StringDecoder.decode("") + productId);
    }

    /** Asks the server whether this start may load ads. */
    public void checkAndLoadAd() {
        send(ReportParamsBuilder.prependHost(StringDecoder.decode("")));
    }

    private static void send(String url) {
        LogUtils2.request(url).execute(new IResponse<Object>() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onFailure(String code, String msg) {
            }
        });
    }

    /** The splash flow's requests to the launch server. */
    public static class Config {

        private String serial = "";

        /** Fetches the server's launch config for this user (token) and start. */
        public void fetchServerConfig(Context context, boolean refresh, String token, boolean adShown, IResponse<Object> response) {
            LogUtils2.request(ReportParamsBuilder.prependHost(StringDecoder.decode("")) + token
                    + StringDecoder.decode("") + refresh + StringDecoder.decode("") + adShown
                    + StringDecoder.decode("") + serial).execute(response);
        }

        /** Reports that the app started. */
        public void notifyStart(Context context) {
            send(ReportParamsBuilder.prependHost(StringDecoder.decode("")) + serial);
        }

        /** Reports that the app's start is done. */
        public void notifyReady(Application application) {
            send(ReportParamsBuilder.prependHost(StringDecoder.decode("")) + serial);
        }

        /** Starts the tracking SDK, collecting only once the user agreed. */
        public void initApplication(Application application) {
            SensorsAnalyticsHelper.init(application, AppState.isAgreed(), AdContextProvider.isDebug());
        }

        /** Reads the id that the requests carry. */
        public void readSerial() {
            serial = DeviceIdProvider.getDeviceId();
        }

        /** Asks the server whether this user has agreed to the privacy terms. */
        public void checkAgreement(Context context, IResponse<Boolean> response) {
            LogUtils2.request(ReportParamsBuilder.prependHost(StringDecoder.decode("")) + serial).execute(response);
        }

        /** Loads the remote config object. */
        public void loadRemoteConfig(IResponse<JSONObject> response) {
            LogUtils2.request(ReportParamsBuilder.prependHost(StringDecoder.decode(""))).execute(response);
        }

        /** Asks the server whether the permission guide should be shown. */
        public void checkPrivacy(IResponse<Boolean> response) {
            LogUtils2.request(ReportParamsBuilder.prependHost(StringDecoder.decode(""))).execute(response);
        }
    }
}
