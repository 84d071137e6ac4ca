package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Consumer;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.Utils;
import com.blizzard.tool.network.response.IResponse;
import com.calvevan.app.StringDecoder;
import com.calvevan.major.base.function.privacy.dialog.ShuhongPrivacyDialog;

/**
 * The launch SDK's privacy side: shows the app's privacy consent dialog, keeps whether the user
 * accepted it, and reports the launch status to the server.
 */
public final class AdContextProvider {

    private static final String PRIVACY_ACCEPTED = "privacy_accepted";
    private static boolean debug;

    private AdContextProvider() {
    }

    public static boolean isPrivacyAccepted() {
        return Utils.getApp().getSharedPreferences(AdContextProvider.class.getName(), Context.MODE_PRIVATE)
                .getBoolean(PRIVACY_ACCEPTED, false);
    }

    public static void setPrivacyAccepted(boolean accepted) {
        Utils.getApp().getSharedPreferences(AdContextProvider.class.getName(), Context.MODE_PRIVATE)
                .edit().putBoolean(PRIVACY_ACCEPTED, accepted).apply();
    }

    public static void initDebugMode(Application application, boolean debugMode) {
        debug = debugMode;
    }

    public static boolean isDebug() {
        return debug;
    }

    /**
     * The privacy step of the launch: a user who accepted at an earlier start goes straight on;
     * otherwise the consent dialog asks. Agree goes on, disagree ends the step with no consent.
     */
    public static void showPrivacyDialog(AppCompatActivity activity, AdLoadListener3 listener) {
        if (isPrivacyAccepted()) {
            listener.onAccepted();
            return;
        }
        if (!listener.canContinue()) {
            listener.onError(1);
            return;
        }
        ShuhongPrivacyDialog dialog = new ShuhongPrivacyDialog();
        dialog.setListener(agree -> {
            if (agree) {
                setPrivacyAccepted(true);
                listener.onAccepted();
            } else {
                listener.onAdResult(new AdResult2(false));
            }
        });
        dialog.show(activity.getSupportFragmentManager(), ShuhongPrivacyDialog.class.getSimpleName());
    }

    /** Asks again for the privacy terms (the server says the user's consent must be renewed). */
    public static void showAgreement(AppCompatActivity activity, ResultListener listener) {
        if (activity.isFinishing()) {
            listener.onDismiss();
            return;
        }
        ShuhongPrivacyDialog dialog = new ShuhongPrivacyDialog();
        dialog.setListener(agree -> {
            setPrivacyAccepted(agree);
            listener.onResult(agree);
        });
        dialog.show(activity.getSupportFragmentManager(), ShuhongPrivacyDialog.class.getSimpleName());
    }

    /** Reports the launch status; the server's answer, or null when there is none. */
    public static void reportStatus(int status, Consumer<AdState> callback) {
        LogUtils2.request(ReportParamsBuilder.prependHost(StringDecoder.decode("")) + status)
                .execute(new IResponse<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        callback.accept(data == null ? null : JSON.parseObject(JSON.toJSONString(data), AdState.class));
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        callback.accept(null);
                    }
                });
    }
}
