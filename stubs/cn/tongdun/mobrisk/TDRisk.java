package cn.tongdun.mobrisk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stands in for the Tongdun (同盾) device-fingerprint SDK's entry point {@code cn.tongdun.mobrisk.TDRisk}, which is not
 * served. A plain stand-in: start-up keeps its options; the device fingerprint ("black box") is made by the real SDK
 * from the device, which the stand-in does not do, so both queries answer with none (the callback on the main thread).
 * Only the members the program calls.
 */
public final class TDRisk {

    public static final int COUNTRY_CN = 1;

    private static Builder options;

    private TDRisk() {
    }

    public static void initWithOptions(Context context, Builder builder) {
        options = builder;
    }

    public static String getBlackBox() {
        return "";
    }

    public static void getBlackBox(final TDRiskCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onEvent("");
            }
        });
    }

    public static final class Builder {
        String partnerCode;
        String appKey;
        int country;
        boolean installPackageList = true;
        boolean sensor = true;

        public Builder partnerCode(String partnerCode) {
            this.partnerCode = partnerCode;
            return this;
        }

        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder country(int country) {
            this.country = country;
            return this;
        }

        public Builder disableInstallPackageList() {
            installPackageList = false;
            return this;
        }

        public Builder disableSensor() {
            sensor = false;
            return this;
        }
    }
}
