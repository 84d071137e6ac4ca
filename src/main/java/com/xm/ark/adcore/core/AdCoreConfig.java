package com.xm.ark.adcore.core;

import org.json.JSONObject;

import android.app.Application;
import android.content.Context;

import com.tencent.mmkv.MMKV;
import com.xm.ark.csjcore.CSJAdLoaderGenerator;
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

    /**
     * 设备的各种 id（cdid 由设备 id SDK 给出）。
     */
    public static class IdInfo {
        private volatile String cdid;
        private volatile String oaid;

        public String getCdid() {
            return cdid;
        }

        public String getOaid() {
            return oaid;
        }
    }

    /**
     * 去登录的处理器，由接入方经 {@link SceneAdParams} 传入。
     */
    public interface GotoLoginHandler {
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
}
