package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.AppUtils;
import com.calvevan.app.StringDecoder;

/**
 * Holds the launch SDK's parts: its config (hosts and keys, hidden), the product, the splash launcher
 * and the app facts it reports.
 */
public final class AdServiceHolder {

    private static final AdServiceHolder INSTANCE = new AdServiceHolder();

    private final Config config = new Config();
    private final SplashLauncher splashLauncher = new SplashLauncher();
    private final AdContext adContext = new AdContext();
    private final AdService adService = new AdService();

    public static AdServiceHolder getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    public ProductInfo getProductInfo() {
        return ProductInfo.getCurrent();
    }

    public SplashLauncher getSplashLauncher() {
        return splashLauncher;
    }

    public AdContext getAdContextProvider() {
        return adContext;
    }

    public AdService getAdService() {
        return adService;
    }

    /** The app facts the launch reports. */
    public static final class AdContext {
        public String getAppVersion(Context context) {
            return AppUtils.getAppVersionName(context.getPackageName());
        }
    }

    /** The ad service's channel, the fallback when the APK names none. */
    public static final class AdService {
        public String getChannel() {
            return StringDecoder.decode("");
        }
    }

    /** The launch SDK's hosts and keys. Their values are hidden strings. */
    public static final class Config {
        private final int netMode = 0;

        public String getServerUrl() {
            return StringDecoder.decode("");
        }

        public String getBackupServerUrl() {
            return StringDecoder.decode("");
        }

        public String getAppKey() {
            return StringDecoder.decode("");
        }

        public String getProductKey() {
            return StringDecoder.decode("");
        }

        public String getPrdId() {
            return ProductInfo.getCurrent().getPrdId();
        }

        public int getNetMode() {
            return netMode;
        }

        public String getHostNormal() {
            return StringDecoder.decode("");
        }

        public String getHostSecure() {
            return StringDecoder.decode("");
        }

        public String getHttpsHost() {
            return StringDecoder.decode("");
        }

        public String getHostDefault() {
            return StringDecoder.decode("");
        }

        public String getAppId() {
            return ProductInfo.getAppId();
        }

        public String getChannelCode() {
            return StringDecoder.decode("");
        }

        public String getOaid() {
            return DeviceIdProvider.getOaidValue(AppBootstrap.getApplicationOrUtils());
        }

        public String getSecretKey() {
            return StringDecoder.decode("");
        }

        public String getSdkKey() {
            return StringDecoder.decode("");
        }

        public String getStoredParam() {
            return ChannelStore.getCustomParam();
        }
    }
}
