package com.xm.ark.base.services;

import android.app.Application;
import android.content.Context;

import com.xm.ark.base.common.statistics.IThirdPartyStatistics;
import com.xm.ark.base.services.base.IModuleService;
import com.xm.ark.base.wx.IWxLoginCallback;

import java.util.List;

import org.json.JSONObject;

/**
 * The ad SDK's information service: versions, channel, product id, net mode, device ids and the
 * start parameters the app gave the SDK.
 */
public interface IModuleSceneAdService extends IModuleService {

    Application getApplication();

    int getSDKVersionCode();

    String getSDKVersionName();

    int getAppVersionCode();

    int getAppPversionCode();

    String getPrdId();

    String getCurChannel();

    String getActivityChannel();

    int getNetMode();

    boolean isDebug();

    boolean isTest();

    String getStartFrom();

    String getOaId();

    String getDeviceId();

    String getMidInfoDeviceId();

    String getCdId();

    String getShumeiDeviceId();

    boolean isDisableAndroidId();

    boolean isUseLocalAndroid();

    boolean isOnlyPreInit();

    boolean isSceneAdParamEmpty();

    String getAk();

    String getSk();

    JSONObject getRequestHeader();

    String getPolicyPageUrl();

    String getAgreementPageUrl();

    IWxLoginCallback getWxLoginCallback();

    Class<? extends IThirdPartyStatistics> getThirdPartyStatisticsClass();

    boolean hasCsjUroiSdkInit();

    boolean onlySpecialGroupUploadStatistics();

    List<String> getFilterUploadEventList();

    void launch(Context context, String moduleName);

    void trackEvent(String eventName, JSONObject eventParams);

    void trackError(JSONObject eventParams);
}
