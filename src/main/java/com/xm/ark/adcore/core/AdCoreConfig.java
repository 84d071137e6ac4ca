package com.xm.ark.adcore.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.core.launch.AdLaunchRouter;
import com.xm.ark.adcore.logout.LogoutHintActivity;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.logout.LogoutUiStyle;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.wx.IWxLoginCallback;
import com.xm.ark.encode.EncodeUtils;
import com.xm.ark.privacyAgreement.BackPrivacyAgreementAuthorizeDialog;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.List;

import unnamed.EventData;
import unnamed.PrivacyPolicyListener;
import unnamed.WebMessageEvent;
import com.xm.ark.csjcore.CSJAdLoaderGenerator;
import com.xm.ark.baiducore.BaiduAdLoaderGenerator;
import com.xm.ark.baiducore.BaiduSource;
import com.xm.ark.csjcore.CSJSource;
import com.xm.ark.gdtcore.GDTAdLoaderGenerator;
import com.xm.ark.gdtcore.GDTSource;
import com.xm.ark.kuaishoucore.KuaiShouAdLoaderGenerator;
import com.xm.ark.kuaishoucore.KuaiShouSource;

/**
 * 广告 SDK 的全局入口：应用启动时以 {@link #init(Application, SceneAdParams)} 传入 Application 与
 * {@link SceneAdParams}，SDK 各处由此读取上下文与配置。
 */
public class AdCoreConfig {

    private static Application application;
    private static SceneAdParams params;
    private static final AdCoreConfig INSTANCE = new AdCoreConfig();
    private static final IdInfo idInfo = new IdInfo();
    private static volatile boolean pendingReset;
    private static volatile String startFrom;
    private static volatile boolean logoutState;

    /**
     * 设备的各种 id（cdid 由设备 id SDK 给出）。
     */
    public static class IdInfo {
        private volatile String cdid;
        private volatile String oaid;
        private volatile String deviceid;

        public String getCdid() {
            return cdid;
        }

        /**
         * 设备 id SDK 给出的设备 id（没有时为 null，调用处退回 Android id）。
         */
        public String getDeviceid() {
            return deviceid;
        }

        public String getOaid() {
            return oaid;
        }
    }

    /**
     * 去登录的处理器，由接入方经 {@link SceneAdParams} 传入。
     */
    public interface GotoLoginHandler {
        void gotoLogin();
    }

    public static void init(Application app, SceneAdParams sceneAdParams) {
        application = app;
        params = sceneAdParams;
        // the SDK's key-value stores (bid records, caches) live in MMKV
        MMKV.initialize(app);
        // the code finds the ad sources by hidden class names: the start hands the real ones on
        AdSourceRegistry registry = AdSourceRegistry.getInstance();
        registry.register(new GDTSource(), new GDTAdLoaderGenerator());
        registry.register(new KuaiShouSource(), new KuaiShouAdLoaderGenerator());
        registry.register(new BaiduSource(), new BaiduAdLoaderGenerator());
        registry.register(new CSJSource(), new CSJAdLoaderGenerator());
    }

    /**
     * SDK 是否已经启动（{@link #init} 已调用）。
     */
    public static boolean isEnabled() {
        return params != null;
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    public static Context getAppContext() {
        return application;
    }

    public static SceneAdParams getParams() {
        return params;
    }

    public static SceneAdParams getConfig() {
        return params;
    }

    public static SceneAdParams getCoreConfig() {
        return params;
    }

    /**
     * 以实例方式读取的配置（广告源初始化等处使用）。
     */
    public static AdCoreConfig getInstance() {
        return INSTANCE;
    }

    public ExtraRewardParamCreator getExtraRewardParamCreator() {
        return params != null ? params.getExtraRewardParamCreator() : null;
    }

    public String getOaid() {
        return idInfo.getOaid();
    }

    public String getWxAppId() {
        return params != null ? params.getWxAppId() : null;
    }

    public String getWxSecret() {
        return params != null ? params.getWxSecret() : null;
    }

    public String getCompanyName() {
        return params != null ? params.getCompanyName() : null;
    }

    /**
     * 同意隐私协议后延迟回调的渠道。
     */
    public List<String> getPrivacyDelayCallbackChannels() {
        return params != null ? params.getPrivacyDelayCallbackChannels() : null;
    }

    /**
     * 应用的隐私类别（接入方给出时，不同意隐私协议只关闭弹窗）。
     */
    public String getPrivacyCategory() {
        return params != null ? params.getPrivacyCategory() : null;
    }

    public static IdInfo getCommonConfig() {
        return idInfo;
    }

    public static IdInfo getIdInfo() {
        return idInfo;
    }

    public static IdInfo getMidInfo() {
        return idInfo;
    }

    public static IdInfo getUserInfo() {
        return idInfo;
    }

    /**
     * The user's risk info (SceneAdSdkExt, AdWorkerExt): the last one the risk checks saved, or the one a debug
     * build set by hand; and the device facts they reported last.
     */
    private static volatile String riskInfo;
    private static volatile JSONObject deviceInfo;

    public static void setRiskInfo(String info) {
        riskInfo = info;
    }

    public static void saveRiskInfo(String key, JSONObject info) {
        riskInfo = info != null ? info.toString() : null;
    }

    public static void reportDeviceInfo(JSONObject info) {
        deviceInfo = info;
    }

    /**
     * 设备 id SDK 给出的 cdid（无效时为 null）。
     */
    public static void setCdid(String cdid) {
        idInfo.cdid = cdid;
    }

    public static void setOaid(String oaid) {
        idInfo.oaid = oaid;
    }

    /**
     * 接入方给出的用户标识。
     */
    public static String getUserId() {
        return params != null ? params.getUserIdentify() : null;
    }

    /**
     * 接入方的 SDK 状态位（{@link SceneAdParams#getFlags()}）。
     */
    public static int getStateFlags() {
        return params != null ? params.getFlags() : 0;
    }

    public static boolean isPendingReset() {
        return pendingReset;
    }

    public static void clearPending() {
        pendingReset = false;
    }

    public static boolean isDebug() {
        return params != null && params.isDebug();
    }

    public static boolean isDebugMode() {
        return isDebug();
    }

    public static String getPrdId() {
        return params != null ? params.getPrdid() : null;
    }

    /**
     * 自有广告平台（mustang）的应用 id 即产品 id。
     */
    public static String getMustangAppId() {
        return getPrdId();
    }

    public static String getChannel() {
        return params != null ? params.getChannel() : null;
    }

    public static String getCurChannel() {
        return getChannel();
    }

    public static String getActivityChannel() {
        return params != null ? params.getActivityChannel() : null;
    }

    public static int getNetMode() {
        return params != null ? params.getNetMode() : 0;
    }

    public static int getVersionCode() {
        return params != null ? params.getAppVersionCode() : 0;
    }

    /**
     * 微信登录（SDK 内部发起，结果交给 callback）。
     */
    public static void wxLogin(Context context, com.xm.ark.base.beans.wx.IWxCallback callback) {
        com.xm.ark.base.services.ModuleService.getService(com.xm.ark.base.services.IWeChatService.class)
                .callWxLoginAuthorize(context, 1, callback);
    }

    /**
     * 支付宝登录，结果交给 callback。
     */
    public static void aliLogin(android.app.Activity activity, com.xm.ark.base.beans.ali.IAliCallback callback) {
        com.xm.ark.base.services.ModuleService.getService(com.xm.ark.base.services.IAliSdkService.class)
                .callAliLoginAuthorize(activity, true, callback);
    }

    // ---- what the SDK's web pages (SceneSdkBaseWebInterface, CommonWebViewActivity, SceneSdkWebView) call ----

    /**
     * 接入方的公共参数（请求头处理器给出；没有时为空对象），随网页请求一起发出。
     */
    public static JSONObject getCommonParams() {
        RequestHeaderHandler handler = params != null ? params.getRequestHeaderHandler() : null;
        JSONObject header = handler != null ? handler.getRequestHeader() : null;
        return header != null ? header : new JSONObject();
    }

    /**
     * 网页是否用缓存：调试时不用，页面每次都重新取。
     */
    public static boolean isCacheEnabled() {
        return !isDebug();
    }

    /**
     * SDK 请求的公共头。
     */
    public static JSONObject getPhead() {
        return NetSeverUtils.getPheadJson(application);
    }

    /**
     * 接入方自己的微信登录：这个程序的启动参数里没有这一项，网页的微信授权走各调用处自己的“没有”分支。
     */
    public static IWxLoginCallback getWxService() {
        return null;
    }

    /**
     * 按启动协议打开 SDK 的页面。
     */
    public static void openPage(Context context, String launchParams) {
        AdLaunchRouter.launch(context, launchParams);
    }

    /**
     * 网页要发出的请求体，按 SDK 安全请求的方式加密。
     */
    public static String signBody(String body) {
        return EncodeUtils.encrypt(body);
    }

    /**
     * 通用中奖弹窗（支持模块的页面）。
     */
    public static void showWinningDialog(String message, SceneAdPath path) {
        ModuleService.getService(ISupportService.class).showGeneralWinningDialog(message, path);
    }

    /**
     * 用户从哪里进入（网页告知），随请求头发出。
     */
    public static void setStartFrom(String from) {
        startFrom = from;
    }

    public static String getStartFrom() {
        return startFrom;
    }

    /**
     * 把网页发出的事件转给所有打开的网页。
     */
    public static void sendEvent(String name, String data) {
        EventBus.getDefault().post(new WebMessageEvent(0, new EventData(name, data)));
    }

    /**
     * 转盘页：这个程序没有转盘页，也没有打开它的开关。
     */
    public static boolean isWheelEnabled() {
        return false;
    }

    /**
     * 去登录：交给接入方的登录处理器（启动参数没有给时不做事）。
     */
    public static void login() {
        GotoLoginHandler handler = params != null ? params.getGotoLoginHandler() : null;
        if (handler != null) {
            handler.gotoLogin();
        }
    }

    /**
     * 设备 id（Android id）。
     */
    public static String getDeviceId() {
        return com.xm.ark.base.utils.device.Machine.getAndroidId(getContext());
    }

    /**
     * 调试模式下记一条事件日志。
     */
    public static void logEvent(String tag, String msg) {
        if (isDebug()) {
            android.util.Log.i(tag, msg);
        }
    }

    /**
     * 注销页。
     */
    public static void openLogout(Activity activity) {
        activity.startActivity(new Intent(activity, LogoutHintActivity.class));
    }

    /**
     * 撤回隐私协议授权：先由撤回授权弹窗确认，不同意（撤回）时交给接入方的隐私政策监听（启动参数没有给时不做事）。
     */
    public static void backPrivacyAgreement(Activity activity) {
        PrivacyPolicyListener listener = params != null ? params.getPrivacyPolicyListener() : null;
        BackPrivacyAgreementAuthorizeDialog.showDialog(activity, null, () -> {
            if (listener != null) {
                listener.onBackPrivacyAgreement(activity);
            }
        });
    }

    /**
     * 当前在前台的页面。
     */
    public static Activity getCurrentActivity() {
        return ActivityUtils.getTopActivity();
    }

    /**
     * 账号已申请注销（注销页与注销确认时设置）。
     */
    public static void setLogoutState(boolean logout) {
        logoutState = logout;
    }

    /**
     * 注销页的样式：启动参数里没有这一项，用默认样式。
     */
    public static LogoutUiStyle getLogoutUiStyle() {
        return LogoutUiStyle.Default;
    }

    /**
     * 弹出通用中奖弹窗（由支持模块展示），带上广告请求的流量路径。
     */
    public static void showGeneralWinningDialog(com.xm.ark.base.beans.GeneralWinningDialogBean bean,
                                                com.xm.ark.base.common.ad.SceneAdRequest request) {
        com.xm.ark.base.services.ModuleService.getService(com.xm.ark.base.services.ISupportService.class)
                .showGeneralWinningDialog(bean, request != null ? request.getAdPath() : null);
    }

    /**
     * 本设备的 id：登录结果缓存时绑定的设备（base 的 UserBindManager 读取）。
     */
    public static String currentDevice() {
        return getDeviceId();
    }

    /**
     * 与登录结果一起缓存的设备 id 的编码形式。
     */
    public static String encodeDeviceId(String deviceId) {
        return deviceId == null ? null : com.xm.ark.encode.EncodeUtils.encode(deviceId);
    }

    /**
     * 上报一条埋点事件（交给统计模块）。
     */
    public static void track(String event, org.json.JSONObject properties) {
        com.xm.ark.statistics.Statistics.getInstance(getContext()).track(event, properties);
    }

    /**
     * 接入方在 SDK 自有平台（mustang）的应用 key。
     */
    public static String getPartnerKey() {
        return params != null ? params.getMustangAppKey() : null;
    }

    /**
     * 设备的广告标识（oaid），提现等请求带上它。
     */
    public static String getAdsId() {
        return idInfo.getOaid();
    }

    /**
     * 接入方自己的微信登录（同 {@link #getWxService()}）。
     */
    public static IWxLoginCallback getWxLoginCallback() {
        return getWxService();
    }

    /**
     * SDK 请求的公共头（同 {@link #getPhead()}），第三方统计带上它。
     */
    public static JSONObject getRequestHeader() {
        return getPhead();
    }

    /**
     * 是否连测试服务器（网络模式 0）。
     */
    public static boolean isTest() {
        return getNetMode() == 0;
    }

    /**
     * SDK 是否只做了预初始化：{@link #init} 之前为真。
     */
    public static boolean isOnlyPreInit() {
        return !isEnabled();
    }

    /**
     * 穿山甲的 UROI SDK 是否已初始化：这个程序里没有启动它的地方。
     */
    public static boolean hasCsjUroiSdkInit() {
        return false;
    }

    /**
     * 设备 id（Android id），按给出的 context 读取。
     */
    public static String getDeviceId(Context context) {
        return com.xm.ark.base.utils.device.Machine.getAndroidId(context);
    }

    /**
     * 设置页的注销账号：先走注销前的准备（接入方的注销前处理），再打开注销页。
     */
    public static void startLogoutAccount(Activity activity) {
        LogoutHintActivity.startLogoutHint(activity);
    }

    /**
     * 设置页的版本回退：打开回退的 H5 页面。
     */
    public static void openRollbackPage(Activity activity) {
        com.xm.ark.adcore.core.launch.AdLaunchRouter.launch(activity, com.calvevan.app.StringDecoder.skip("")
                + com.xm.ark.base.net.NetSeverUtils.getHost2() + com.calvevan.app.StringDecoder.skip(""));
    }
}
