package cn.tongdun.mobrisk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stands in for the Tongdun (同盾) device-fingerprint SDK's entry point {@code cn.tongdun.mobrisk.TDRisk}, which is not
 * served. A plain stand-in: start-up succeeds; the device fingerprint ("black box") is made by the real SDK
 * from the device, which the stand-in does not do, so both queries answer with none (the callback on the main thread).
 * Only the members the program calls.
 */
public final class TDRisk {

    public static final int COUNTRY_CN = 1;

    private TDRisk() {
    }

    public static void initWithOptions(Context context, Builder builder) {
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
        public Builder partnerCode(String partnerCode) {
            return this;
        }

        public Builder appKey(String appKey) {
            return this;
        }

        public Builder country(int country) {
            return this;
        }

        public Builder disableInstallPackageList() {
            return this;
        }

        public Builder disableSensor() {
            return this;
        }
    }
}
