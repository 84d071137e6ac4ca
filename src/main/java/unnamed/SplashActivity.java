/*
 * Drives a launch screen through a chain of asynchronous callbacks that ends in the abstract
 * onAgreementChanged hook. init stores the host activity and starts the SDK, either at once when a
 * token is already stored or once a privacy dialog is accepted. checkPermissionConfig may route
 * through a permission guide before enterHome reports status; a returned token restarts the flow
 * through doStartSplash and the online config, while no token goes straight to fetchConfig. Every
 * path then runs fetchConfig, requestConfig and proceedToNext in that order. The steps share state
 * through static AppState getters and setters rather than fields.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.os.Build;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.blizzard.tool.network.response.IResponse;
import com.blizzard.tool.utils.permission.PermissionGuideActivity;
import com.solar.launch.R;

import java.util.List;

public abstract class SplashActivity implements ActivityContract {

    /**
     * Host screen set by init; every later step reads it for context, resources or the
     * application, so init must run before any other method.
     */
    public AppCompatActivity activity;
    /**
     * Final step of the chain, called by proceedToNext with the stored agreement flag, true or
     * false.
     */
    public abstract void onAgreementChanged(boolean isAgree);

    /**
     * Callback of the status report made in enterHome; a non-empty token means the server issued
     * one, so it is stored with its ad id and status before the agreement is shown.
     */
    private void handleCheckResult(AdState result) {
        if (result != null && !TextUtils.isEmpty(result.token)) {
            String token = result.token;
            EventTracker2.trackEvent(StringDecoder.decode(""), StringDecoder.decode("") + token + StringDecoder.decode("") + AppUtils2.getSystemInfo(activity) + StringDecoder.decode("") + result.adId);
            AppState.setToken(token);
            SensorsAnalyticsHelper.registerSuperProperty(token);
            AppState.setAdId(result.adId);
            AppState.setStatus(result.status);
            EventTracker2.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""));
            // Declining or dismissing the agreement continues through startSplash; an accepting
            // answer ends this listener with only the tracking event.
            AdContextProvider.showAgreement(activity, new ResultListener() {
                @Override
                public void onResult(boolean agree) {
                    EventTracker2.trackEvent(StringDecoder.decode("") + agree, StringDecoder.decode("") + agree);
                    if (!agree) {
                        SplashActivity.startSplash(SplashActivity.this);
                    }
                }

                @Override
                public void onDismiss() {
                    SplashActivity.startSplash(SplashActivity.this);
                }
            });
        } else {
            // With a null result or empty token, the online-config step in doStartSplash is
            // skipped and the remote-config step runs directly.
            this.fetchConfig();
        }
    }

    /**
     * The guide is shown only when the stored timestamp check reports expiry and the device runs
     * API 28 or lower; both branches end in enterHome.
     */
    public void requestPermission() {
        if (TrialExpiry.isExpired(StringDecoder.decode("")) && Build.VERSION.SDK_INT <= 28) {
            EventTracker2.logEvent(StringDecoder.decode(""), false);
            PermissionGuideActivity.showPermissionGuide(activity, activity.getResources().getString(R.string.imei_permission_tips), new PermissionGuideActivity.PermissionCallback() {
                @Override
                public void onPermissionResult(boolean granted, List<String> grantedPermissions, List<String> deniedPermissions) {
                    EventTracker2.logEvent(StringDecoder.decode(""), granted);
                    // Saving the timestamp after any answer, granted or not, keeps the expiry
                    // check from showing the guide again until it reports expiry.
                    TrialExpiry.saveTimestamp(StringDecoder.decode(""));
                    SplashActivity.this.enterHome();
                }
            }, StringDecoder.decode(""));
        } else {
            EventTracker2.logEvent(StringDecoder.decode(""), false);
            this.enterHome();
        }
    }

    public void enterHome() {
        EventTracker2.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""));
        // The status report passes its result to handleCheckResult, which picks the next step.
        AdContextProvider.reportStatus(1, this::handleCheckResult);
    }

    /**
     * onFirstLaunch runs only while the stored flag is false; setting it true makes later calls
     * skip it.
     */
    public final void checkFirstLaunch() {
        if (!AppState.isFirstLaunch()) {
            SplashLauncher.onFirstLaunch();
            AppState.setFirstLaunch(true);
        }
    }

    public final void initOnlineConfig() {
        if (SplashLauncher.getConfig() != null) {
            // Both outcomes continue to fetchConfig, so a failed fetch only adds an error report
            // and does not stop the flow.
            SplashLauncher.getConfig().fetchServerConfig(activity.getApplicationContext(), false, AppState.getToken(), AppState.isAdShown(), new IResponse<Object>() {
                @Override
                public void onSuccess(Object data) {
                    SplashActivity.this.fetchConfig();
                }
                @Override
                public void onFailure(String code, String message) {
                    SplashActivity.this.fetchConfig();
                    ApiClient3.getInstance().reportError();
                }
            });
            // Called right after the fetch is issued, without waiting for its callbacks.
            SplashLauncher.getConfig().notifyStart(activity.getApplicationContext());
        }
    }

    /**
     * Reached only from the agreement listener in handleCheckResult when no ad has been shown; the
     * application is initialised one second later, while the online config starts immediately.
     */
    public final void doStartSplash() {
        if (!AppState.isAdShown()) {
            UiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventTracker2.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""));
                    SplashLauncher.getConfig().initApplication(SplashActivity.getActivity(SplashActivity.this).getApplication());
                }
            }, 1000L);
        }
        this.initOnlineConfig();
    }

    /**
     * Whether the agreement check succeeds or fails, proceedToNext runs next; on failure the
     * stored agreement flag keeps its previous value.
     */
    public void requestConfig() {
        SplashLauncher.getConfig().readSerial();
        EventTracker2.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""));
        if (SplashLauncher.getConfig() != null) {
            SplashLauncher.getConfig().checkAgreement(activity.getApplicationContext(), new IResponse<Boolean>() {
                @Override
                public void onSuccess(Boolean data) {
                    EventTracker2.trackEvent(StringDecoder.decode(""), StringDecoder.decode("") + data);
                    // The stored value is what proceedToNext reads, so it must be set before that
                    // call.
                    AppState.setAgreed(data);
                    SplashActivity.this.proceedToNext();
                }
                @Override
                public void onFailure(String code, String message) {
                    EventTracker2.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""));
                    SplashActivity.this.proceedToNext();
                }
            });
        }
    }

    /**
     * The consent flag is updated only when the response holds its key; a null response or a
     * failure leaves the earlier value and still goes on to requestConfig.
     */
    public void fetchConfig() {
        SplashLauncher.getConfig().loadRemoteConfig(new IResponse<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                if (data != null && data.containsKey(StringDecoder.decode(""))) {
                    AppState.setConsent(data.getBoolean(StringDecoder.decode("")));
                }
                EventTracker2.trackEvent(StringDecoder.decode(""), StringDecoder.decode("") + AppState.getStatus());
                SplashActivity.this.requestConfig();
            }
            @Override
            public void onFailure(String code, String message) {
                EventTracker2.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""));
                SplashActivity.this.requestConfig();
            }
        });
    }

    /**
     * App lists are synced on both branches. When agreed, privacy acceptance is set before the
     * hook is told; otherwise the hook gets false first, and then product info is reported and an
     * ad check runs.
     */
    public void proceedToNext() {
        AppInstallReporter.syncAppLists(activity);
        if (AppState.isAgreed()) {
            AdContextProvider.setPrivacyAccepted(true);
            onAgreementChanged(AppState.isAgreed());
        } else {
            onAgreementChanged(AppState.isAgreed());
            AdServiceHolder.getInstance().getSplashLauncher().reportProductInfo(ProductInfo.getAppId(), ProductInfo.getCurrent().getProductId());
            AdServiceHolder.getInstance().getSplashLauncher().checkAndLoadAd();
        }
    }

    /**
     * An empty stored token means no accepted session yet, so the privacy dialog gates SDK start;
     * the else branch repeats the onAccepted steps without the debug-mode call, with SDK start and
     * the launched flag in the opposite order.
     */
    public void init(AppCompatActivity hostActivity) {
        activity = hostActivity;
        checkFirstLaunch();
        EventTracker2.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""));
        if (TextUtils.isEmpty(AppState.getToken())) {
            EventTracker2.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""));
            AdContextProvider.showPrivacyDialog(activity, new AdLoadListener3() {
                @Override
                public void onAdResult(AdResult2 result) {
                    EventTracker2.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""));
                    SplashActivity.this.handleAdResult(result);
                }
                @Override
                public void onAccepted() {
                    AdContextProvider.initDebugMode(activity.getApplication(), false);
                    AppState.setLaunched(true);
                    SplashLauncher.startSdk();
                    EventTracker2.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""));
                    SplashActivity.this.checkPermissionConfig();
                    if (AdServiceHolder.getInstance().getAdContextProvider() != null) {
                        AdServiceHolder.getInstance().getAdContextProvider().getAppVersion(activity.getApplicationContext());
                    }
                    ReferrerChecker.checkReferrer(activity);
                    // loadAd runs only while no ad is recorded as shown, matching the guard in
                    // doStartSplash.
                    if (!AppState.isAdShown()) {
                        SplashActivity.this.loadAd();
                    }
                }
                @Override
                public boolean canContinue() {
                    return SplashActivity.this.canContinue();
                }
                @Override
                public void onError(int code) {
                    // Only error code 2 resets state, clearing the token, the launched flag and
                    // the analytics super property so the next launch shows the dialog again;
                    // other codes are ignored.
                    if (code == 2) {
                        AppState.setToken("");
                        AppState.setLaunched(false);
                        SensorsAnalyticsHelper.registerSuperProperty("");
                    }
                }
            });
        } else {
            SplashLauncher.startSdk();
            AppState.setLaunched(true);
            EventTracker2.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""));
            this.checkPermissionConfig();
            if (AdServiceHolder.getInstance().getAdContextProvider() != null) {
                AdServiceHolder.getInstance().getAdContextProvider().getAppVersion(activity.getApplicationContext());
            }
            ReferrerChecker.checkReferrer(activity);
            if (!AppState.isAdShown()) {
                this.loadAd();
            }
        }
    }

    /**
     * A true answer leads to the permission path, while false or a failure goes directly to
     * enterHome.
     */
    public void checkPermissionConfig() {
        SplashLauncher.getConfig().checkPrivacy(new IResponse<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                if (data) {
                    SplashActivity.this.requestPermission();
                } else {
                    SplashActivity.this.enterHome();
                }
            }
            @Override
            public void onFailure(String code, String message) {
                SplashActivity.this.enterHome();
            }
        });
    }

    /**
     * Static bridge that anonymous callbacks use to reach doStartSplash on the outer instance.
     */
    public static void startSplash(SplashActivity splashActivity) {
        splashActivity.doStartSplash();
    }

    /**
     * Static accessor the delayed runnable in doStartSplash uses to read the host activity.
     */
    public static AppCompatActivity getActivity(SplashActivity splashActivity) {
        return splashActivity.activity;
    }
}
