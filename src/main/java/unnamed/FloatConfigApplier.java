package unnamed;

import com.xm.ark.support.functions.jindou_pendant.data.JindouFloatConfig;

/** Hands the float config's answer to the caller of {@link FloatConfigLoader#loadConfig}, if it gave a callback. */
public final class FloatConfigApplier {

    private FloatConfigApplier() {
    }

    public static void apply(LoadCallback<JindouFloatConfig> callback, JindouFloatConfig config) {
        if (callback != null) {
            callback.onSuccess(config);
        }
    }

    public static void reportError(LoadCallback<JindouFloatConfig> callback, String message) {
        if (callback != null) {
            callback.onError(message);
        }
    }
}
