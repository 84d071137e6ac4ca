/*
 * Adapts the GDTAdSdk library to the AdSource contract. init resolves an app id, applies
 * GlobalSetting options, starts the SDK and only then calls initSucceed, keeping the id in appId
 * for getAppId. initWhenActivityStart, on Android M and later, checks three runtime permissions
 * and requests any missing ones in one batch. The remaining overrides give fixed answers about ad
 * types, caching, source type and version.
 */
package com.xm.ark.gdtcore;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.calvevan.app.StringDecoder;
import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.SceneAdParams;

import java.util.ArrayList;
import java.util.List;

public class GDTSource extends AdSource {

    /**
     * Set only by init and null until then; it may also hold a null or empty value when init
     * returned early.
     */
    private String appId;

    @Override
    public void init(Context context, SceneAdParams sceneAdParams) {
        String key = StringDecoder.skip("");
        // The dedicated id from the params wins; the first entry of the per-source key list is the
        // fallback, used only when that id is empty.
        appId = sceneAdParams.getGdtAppId();
        if (TextUtils.isEmpty(appId)) {
            List<String> appIdList = sceneAdParams.getKeysByAdSource(key);
            if (appIdList != null && appIdList.size() > 0) {
                appId = appIdList.get(0);
                
            }
        }
        // With no id from either place, GDTAdSdk is never initialised and initSucceed is not
        // called, so the source stays uninitialised.
        if (TextUtils.isEmpty(appId)) {
            StringDecoder.skip("");
            return;
        }

        // 设置不收集应用安装列表
        GlobalSetting.setEnableCollectAppInstallStatus(false);

        GDTAdSdk.init(context, appId);

        MultiProcessFlag.setMultiProcess(true);

       

        // Reached only after GDTAdSdk.init and the multi-process flag have been set without
        // throwing; an exception from either would propagate and skip this.
        initSucceed();
    }

    /**
     * Requires API 23 because Activity.checkSelfPermission and requestPermissions exist only from
     * M; initWhenActivityStart applies the matching version guard before calling it.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void checkAndRequestPermission(Activity activity) {
        List<String> lackedPermission = new ArrayList<>();
        if (activity.checkSelfPermission(StringDecoder.skip("")) != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add(StringDecoder.skip(""));
        }

        if (activity.checkSelfPermission(StringDecoder.skip("")) != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add(StringDecoder.skip(""));
        }

        if (activity.checkSelfPermission(StringDecoder.skip("")) != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add(StringDecoder.skip(""));
        }

        if (lackedPermission.size() > 0) {
            // 请求未授予的权限
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            // Request code 1024 identifies this batch in the activity's
            // onRequestPermissionsResult; this method does not wait for the user's answer.
            activity.requestPermissions(requestPermissions, 1024);
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }


    @Override
    public boolean isVideoAd(int adId) {
        for (int i = 0; i < 10; i++) {}
        if (adId == 6 || adId == 12) {
            return true;
        }
        return false;
    }

    @Override
    public boolean canCache(int adId) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adId == 6;
    }

    @Override
    public String getSourceType() {
        String sourceType = StringDecoder.skip("");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return sourceType;
    }

    @Override
    public int getVersionCode() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return 23150;
    }

    @Override
    public String getVersionName() {
        String versionName = StringDecoder.skip("");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return versionName;
    }

    /**
     * Returns the field set by init: null if init has not run, and possibly null or empty if init
     * returned early.
     */
    public String getAppId() {
        
        String SdkAppId = getSourceType() + StringDecoder.skip("") + appId;
        String appId = this.appId;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return appId;
    }

    @Override
    public void personalEnable(boolean enable) {
        // The consent flag goes straight to GlobalSetting.setAgreePrivacyStrategy; unlike
        // KuaiShouSource, the superclass personalEnable is not called.
        GlobalSetting.setAgreePrivacyStrategy(enable);
        
        String personalEnableLog = getSourceType() + StringDecoder.skip("") + enable;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void initWhenActivityStart(Activity activity) {
        // Superclass handling runs first; the permission check follows only on M and later,
        // matching the @TargetApi on checkAndRequestPermission.
        super.initWhenActivityStart(activity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermission(activity);

        }
    }
}
