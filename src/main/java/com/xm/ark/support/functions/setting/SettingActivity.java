/*
 * Settings screen that shows or hides each settings row according to a SettingBean and routes taps
 * on those rows to other pages or account actions. The bean comes from the launching intent; if
 * none is there, a default bean with every row shown is used. The notification switch state is
 * read from shared preferences at creation and kept in a field. Each tap on the switch flips that
 * field, redraws the icon and writes the new value back. onCreate calls loadSettings and initViews
 * before updatePanelVisibility, because that method needs both the bean and the view fields.
 */
package com.xm.ark.support.functions.setting;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvevan.app.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.base.logout.LogoutUiStyle;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.FunctionEntrance;
import com.xm.ark.utils.StatusBarUtil;

/**
 * Description: 设置页面
 *
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key under which loadSettings looks up the SettingBean, so any caller launching
     * this screen with a custom bean must store it under this same key.
     */
    public static final String SETTING_CONFIG = StringDecoder.skip("");
    private ImageView backButton;
    private RelativeLayout notificationPanel;
    private RelativeLayout privacyPanel;
    private RelativeLayout userTermPanel;
    private RelativeLayout sdkListPanel;
    private RelativeLayout permissionPanel;
    private RelativeLayout rollbackPanel;
    private RelativeLayout feedbackPanel;
    private TextView logoutAccountView;
    private SettingBean settingBean;
    private ImageView notificationSwitch;

    /**
     * In-memory copy of the stored switch state; true selects switchIcons[0] when the icon is
     * drawn.
     */
    private boolean notificationEnabled;
    /**
     * Index 0 is the "on" image and index 1 the "off" image; updateNotificationIcon depends on
     * this order.
     */
    private static int[] switchIcons = {R.mipmap.scenesdk_setting_switch_on, R.mipmap.scenesdk_setting_switch_off};
    private SharePrefenceUtils sharePrefs;

    private RelativeLayout userDataPanel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTranslate(this, false);
        setContentView(R.layout.sceneadsdk_support_activity_setting);

        // The preference is read with a default of false, so the switch starts off until the user
        // turns it on; onClick writes back through the same helper instance.
        sharePrefs = new SharePrefenceUtils(AdCoreConfig.getAppContext(), StringDecoder.skip(""));
        notificationEnabled = sharePrefs.getBoolean(StringDecoder.skip(""), false);

        // The bean must exist before updatePanelVisibility reads it, and initViews must fill the
        // view fields before they are shown or hidden.
        this.loadSettings();
        this.initViews();
        this.updatePanelVisibility();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.setting_back);
        notificationPanel = (RelativeLayout) findViewById(R.id.notification_panel);
        privacyPanel = (RelativeLayout) findViewById(R.id.privacy_panel);
        userTermPanel = (RelativeLayout) findViewById(R.id.user_term_panel);
        sdkListPanel = (RelativeLayout) findViewById(R.id.sdk_list_panel);
        permissionPanel = (RelativeLayout) findViewById(R.id.permission_panel);
        rollbackPanel = (RelativeLayout) findViewById(R.id.rollback_panel);
        feedbackPanel = (RelativeLayout) findViewById(R.id.feedback_panel);
        logoutAccountView = (TextView) findViewById(R.id.setting_logout_account);
        // Only the InfoClear logout style replaces the label; any other style keeps the text from
        // the layout.
        if (AdCoreConfig.getLogoutUiStyle() == LogoutUiStyle.InfoClear) {
            logoutAccountView.setText(StringDecoder.skip(""));
        }
        notificationSwitch = (ImageView) findViewById(R.id.setting_open_notification);

        userDataPanel = (RelativeLayout) findViewById(R.id.user_data_panel);

        // notificationPanel gets no listener, so only the switch image inside it toggles the
        // setting; tapping elsewhere on that row does nothing here.
        backButton.setOnClickListener(this);
        privacyPanel.setOnClickListener(this);
        userTermPanel.setOnClickListener(this);
        sdkListPanel.setOnClickListener(this);
        permissionPanel.setOnClickListener(this);
        rollbackPanel.setOnClickListener(this);
        feedbackPanel.setOnClickListener(this);
        logoutAccountView.setOnClickListener(this);
        notificationSwitch.setOnClickListener(this);

        userDataPanel.setOnClickListener(this);


    }

    private void loadSettings() {
        // With no extra, or an extra that is absent, this yields null and the fallback bean shows
        // every row, since all its flags default to true.
        settingBean = (SettingBean) getIntent().getSerializableExtra(SETTING_CONFIG);
        if (settingBean == null) {
            settingBean = new SettingBean();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
            }  
    }

    private void updatePanelVisibility() {
        // Each row is driven by its own flag, and hidden rows use GONE so they take no space in
        // the layout.
        notificationPanel.setVisibility(settingBean.isShowPushMessage() ? View.VISIBLE : View.GONE);
        privacyPanel.setVisibility(settingBean.isShowPrivacy() ? View.VISIBLE : View.GONE);
        userTermPanel.setVisibility(settingBean.isShowUserTerm() ? View.VISIBLE : View.GONE);
        sdkListPanel.setVisibility(settingBean.isShowSDKList() ? View.VISIBLE : View.GONE);
        permissionPanel.setVisibility(settingBean.isShowPermission() ? View.VISIBLE : View.GONE);
        rollbackPanel.setVisibility(settingBean.isShowRollback() ? View.VISIBLE : View.GONE);
        feedbackPanel.setVisibility(settingBean.isShowFeedback() ? View.VISIBLE : View.GONE);
        logoutAccountView.setVisibility(settingBean.isShowLogoutAccount() ? View.VISIBLE : View.GONE);

        userDataPanel.setVisibility(settingBean.isUserDataList() ? View.VISIBLE : View.GONE);

        // The icon is only set when the notification row is visible; otherwise the switch image
        // keeps whatever the layout defines.
        if (settingBean.isShowPushMessage()) {
            updateNotificationIcon();
        }
        
        for (int i = 0; i < 10; i++) {
            
        }
    }

    private void updateNotificationIcon() {
        // For example, notificationEnabled true draws scenesdk_setting_switch_on, and false draws
        // scenesdk_setting_switch_off.
        notificationSwitch.setImageResource(notificationEnabled ? switchIcons[0] : switchIcons[1]);
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // An if/else chain on the view id dispatches the tap; ids that match no branch only reach
        // the tracking call below.
        int id = view.getId();
        if (id == R.id.setting_back) {
            finish();
        } else if (id == R.id.privacy_panel) {
            FunctionEntrance.launchPolicyPage(this);
        } else if (id == R.id.user_term_panel) {
            FunctionEntrance.launchAgreementPage(this);
        } else if (id == R.id.sdk_list_panel) {
            FunctionEntrance.relyThirdSDKPage(this);
        } else if (id == R.id.permission_panel) {
            FunctionEntrance.appPermissionsPage(this);
        } else if (id == R.id.rollback_panel) {
            AdCoreConfig.openRollbackPage(this);
        } else if (id == R.id.feedback_panel) {
            FunctionEntrance.launchUserFeedBackActivity(this);
        } else if (id == R.id.setting_logout_account) {
            AdCoreConfig.startLogoutAccount(this);
        } else if (id == R.id.setting_open_notification) {
            // The field is flipped first, so the redraw and the saved value both use the new
            // state; the saved value is what the next onCreate reads.
            notificationEnabled = !notificationEnabled;
            updateNotificationIcon();
            sharePrefs.putBoolean(StringDecoder.skip(""), notificationEnabled);
        } else if (id == R.id.user_data_panel) {
            FunctionEntrance.launchUserDataList(this);
        }
        // Tracking runs after every click's action, including back, where finish() has already
        // been requested.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
            }  
    }
}
