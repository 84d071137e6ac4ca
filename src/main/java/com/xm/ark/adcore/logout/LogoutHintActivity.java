/*
 * Full-screen page shown when the account is in a logout state. startLogoutHint marks the logout
 * state through prepareLogout, runs the configured IBeforeLogoutHint, and launches this activity;
 * all three steps run on the UI thread. onCreate inflates the layout, then initViews wires the
 * buttons and picks one of two panels based on a stored flag. The panel text includes the stored
 * logout time. The three panels (logging out, logged out, cancel confirmation) are switched by
 * toggling visibility. The buttons either exit the app or send the cancel request through
 * requestLogout, whose success path resets activation and closes the page.
 */
package com.xm.ark.adcore.logout;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.calvevan.app.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.R;
import com.xm.ark.adcore.ad.controller.LogoutRequestController;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.logout.LogoutUiStyle;
import com.xm.ark.base.utils.TextViewUtils;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.deviceActivate.operation.ActivateOperation;

import org.json.JSONObject;

import unnamed.CachedDateFormatter;
import unnamed.DeviceIdSettings;

public class LogoutHintActivity extends BaseActivity {

    /**
     * Only sets the global logout state in AdCoreConfig; the context argument is not read.
     */
    public static void prepareLogout(Context context) {
        AdCoreConfig.setLogoutState(true);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 发起请求，成功后重置激活状态并关闭页面
     */
    private void requestLogout() {
        // Resets the DeviceIdSettings state with both flags false before the request is sent, so
        // this happens whether the request succeeds or fails.
        DeviceIdSettings.getInstance().updateState(false, false);
        LogoutRequestController.create(this).execute(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                handleLogoutResponse(response);
                for (int i = 0; i < 10; i++) {

                }
            }

            // Ignores the response body. It resets activation with (false, false, 0L), finishes
            // this page, then sets needActivate to true. exitApp instead sets it to false, so only
            // this path leaves activation to be requested again.
            public void handleLogoutResponse(JSONObject response) {
                ActivateOperation.getInstance().resetActivation(false, false, 0L);
                finish();
                ActivateOperation.getInstance().setActivating(false);
                ActivateOperation.getInstance().setNeedActivate(true);
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure only a long toast is shown. The page stays on the cancel-confirm
                // panel, so the user can tap confirm again to retry.
                Toast.makeText(LogoutHintActivity.this, 
                StringDecoder.decode(""), Toast.LENGTH_LONG).show();
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }
        });
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /*正在注销*/
    private View loggingOutView;
    /*已注销*/
    private View loggedOutView;
    /*取消注销确认*/
    private View cancelConfirmView;

    /**
     * 隐藏“确认取消注销”
     */
    @SensorsDataInstrumented
    private void hideCancelConfirm(View view) {
        // Returns to the logging-out panel. INVISIBLE keeps each panel's layout space, so swapping
        // panels does not shift the layout.
        loggingOutView.setVisibility(View.VISIBLE);
        cancelConfirmView.setVisibility(View.INVISIBLE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 正在注销页：点击退出应用
     */
    @SensorsDataInstrumented
    private void onLoggingOutExitClick(View view) {
        // Both exit buttons share exitApp, so the logging-out and logged-out panels end the same
        // way.
        exitApp();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Must run after setContentView, because every findViewById here looks up views in that
     * layout.
     */
    private void initViews() {
        loggingOutView = findViewById(R.id.view_logouting);
        loggedOutView = findViewById(R.id.view_logouted);
        cancelConfirmView = findViewById(R.id.view_cancel_confirm);

        TextView loggingOutTitle = (TextView) findViewById(R.id.tv_logouting_title);
        TextView loggedOutTitle = (TextView) findViewById(R.id.tv_logouted_title);

        // The InfoClear style replaces both titles and the cancel description with its own text.
        // The other styles keep the layout's text.
        if (AdCoreConfig.getLogoutUiStyle() == LogoutUiStyle.InfoClear) {
            loggingOutTitle.setText(StringDecoder.decode(""));
            loggedOutTitle.setText(StringDecoder.decode(""));
            TextView cancelDesc = (TextView) findViewById(R.id.tv_cancel_desc);
            cancelDesc.setText(StringDecoder.decode(""));
            TextViewUtils.setTextMedium(cancelDesc);
        }

        // Medium text weight is applied to the titles in every style, not only InfoClear.
        TextViewUtils.setTextMedium(loggingOutTitle);
        TextViewUtils.setTextMedium(loggedOutTitle);
        TextViewUtils.setTextMedium((TextView) findViewById(R.id.tv_cancel_confirm_title));

        findViewById(R.id.btn_logouting_exit).setOnClickListener(this::onLoggingOutExitClick);
        TextView logoutingCancel = (TextView) findViewById(R.id.btn_logouting_cancel);
        if (AdCoreConfig.getLogoutUiStyle() == LogoutUiStyle.InfoClear) {
            logoutingCancel.setText(StringDecoder.decode(""));
        }
        logoutingCancel.setOnClickListener(this::showCancelConfirm);
        findViewById(R.id.btn_cancel_cancel).setOnClickListener(this::hideCancelConfirm);
        findViewById(R.id.btn_cancel_ok).setOnClickListener(this::onConfirmLogoutClick);
        findViewById(R.id.btn_logouted_exit).setOnClickListener(this::onLoggedOutExitClick);

        // The flag defaults to false when absent, so a missing preference shows the logged-out
        // panel.
        SharePrefenceUtils sp = new SharePrefenceUtils(AdCoreConfig.getContext(), StringDecoder.decode(""));
        boolean isMobileApply = sp.getBoolean(StringDecoder.decode(""), false);
        /*注销时间*/
        long logoutTime = sp.getLong(StringDecoder.decode(""));
        // Only the chosen panel is made visible here; the other keeps whatever visibility the
        // layout gives it.
        if (isMobileApply) {
            loggingOutView.setVisibility(View.VISIBLE);
            StringBuffer loggingOutDesc = new StringBuffer();
            loggingOutDesc.append(StringDecoder.decode(""));
            loggingOutDesc.append(CachedDateFormatter.formatTime(logoutTime, StringDecoder.decode("")));
            if (AdCoreConfig.getLogoutUiStyle() == LogoutUiStyle.InfoClear) {
                loggingOutDesc.append(StringDecoder.decode(""));
                // The newline splits the logging-out description into two lines; the logged-out
                // text has no such break.
                loggingOutDesc.append("\n");
                loggingOutDesc.append(StringDecoder.decode(""));
            } else {
                loggingOutDesc.append(StringDecoder.decode(""));
                loggingOutDesc.append("\n");
                loggingOutDesc.append(StringDecoder.decode(""));
            }
            ((TextView) findViewById(R.id.tv_logouting_desc)).setText(loggingOutDesc);
        } else {
            loggedOutView.setVisibility(View.VISIBLE);
            StringBuffer loggedOutDesc = new StringBuffer();
            loggedOutDesc.append(StringDecoder.decode(""));
            loggedOutDesc.append(CachedDateFormatter.formatTime(logoutTime, StringDecoder.decode("")));
            if (AdCoreConfig.getLogoutUiStyle() == LogoutUiStyle.InfoClear) {
                loggedOutDesc.append(StringDecoder.decode(""));
            } else {
                loggedOutDesc.append(StringDecoder.decode(""));
            }
            ((TextView) findViewById(R.id.tv_logouted_desc)).setText(loggedOutDesc);
        }
    }

    /**
     * 退出应用，不再激活
     */
    private void exitApp() {
        // Clears both activation flags before finishing every activity, so activation is not
        // started again after exit.
        ActivateOperation.getInstance().setActivating(false);
        ActivateOperation.getInstance().setNeedActivate(false);
        ActivityUtils.finishAllActivities();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 已注销页：点击退出应用
     */
    @SensorsDataInstrumented
    private void onLoggedOutExitClick(View view) {
        exitApp();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Posts all work to the UI thread, so any thread may call this method.
     */
    public static void startLogoutHint(Context context) {
        ThreadUtils.runInUIThread(() -> {
            prepareLogout(context);
            // The hook class is created by reflection. Any failure, including a missing class or a
            // bad cast, is printed and skipped, so the page still opens.
            try {
                ((IBeforeLogoutHint) AdCoreConfig.getConfig().getBeforeLogoutHint().newInstance()).run();
            } catch (Exception e) {
                e.printStackTrace();
                e.getMessage();
            }
            Intent intent = new Intent(context, LogoutHintActivity.class);
            // NEW_TASK is required because context may not be an Activity, for example an
            // application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        });
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 显示“确认取消注销”
     */
    @SensorsDataInstrumented
    private void showCancelConfirm(View view) {
        // Hides the logging-out panel and shows the confirmation panel in its place.
        loggingOutView.setVisibility(View.INVISIBLE);
        cancelConfirmView.setVisibility(View.VISIBLE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 取消注销确认页：点击确定按钮
     */
    @SensorsDataInstrumented
    private void onConfirmLogoutClick(View view) {
        // The page stays on the confirmation panel until the request's listener finishes it or
        // shows the error toast.
        requestLogout();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * super is not called, so the back key never closes this page. The panel buttons are the only
     * way out.
     */
    @Override
    public void onBackPressed() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before initViews, which depends on its views existing.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logout_hint_sceneadsdk);
        initViews();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
