/*
 * Adapts the KsAdSDK library to the AdSource contract. init resolves an app id and builds an
 * SdkConfig from it together with the app name, debug flag and optional keys. It plugs in a
 * KsCustomController that decides which device data the SDK may read and supplies some identifiers
 * itself. initSucceed runs only after KsAdSDK.init. personalEnable forwards consent to both the
 * superclass and the SDK, nothing is cached, and ad types 1 and 2 count as video.
 */
package com.xm.ark.kuaishoucore;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.SdkConfig;
import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.utils.device.Machine;

import java.util.List;

public class KuaiShouSource extends AdSource {


    @Override
    public void init(Context context, SceneAdParams sceneAdParams) {
        // This decoded value is used only as the lookup key for getKeysByAdSource; the local
        // variable named appId never holds the resolved id.
        String appId = StringDecoder.skip("");
        String key = appId;
        String kuaishouAppId = sceneAdParams.getKuaiShouAppId();
        // The key and web key are read without checks; a null for either becomes an empty string
        // when the config is built.
        String appKey=sceneAdParams.getkuaiShouAppKey();
        String appWebKey=sceneAdParams.getkuaiShouAppWebKey();

        // The dedicated id wins; the first entry of the per-source key list is the fallback, used
        // only when that id is empty.
        if (TextUtils.isEmpty(kuaishouAppId)) {
            List<String> appIdList = sceneAdParams.getKeysByAdSource(key);
            if (appIdList != null && appIdList.size() > 0) {
                kuaishouAppId = appIdList.get(0);
                
            }
        }
        // With no id from either place, KsAdSDK.init is skipped and initSucceed is not called.
        if (TextUtils.isEmpty(kuaishouAppId)) {
            StringDecoder.skip("");
            return;
        }
        // The builder gets a fixed showNotification(true) and debug from sceneAdParams. The key
        // setters receive empty strings in place of nulls, so the SDK is never handed null for
        // them.
        KsAdSDK.init(context, new SdkConfig.Builder()
                

                .appId(kuaishouAppId).appName(sceneAdParams.getAppName())
                .showNotification(true)
                .debug(sceneAdParams.isDebug())
                .appKey(appKey==null ? "" : appKey)
                .appWebKey(appWebKey==null ? "" : appWebKey)
                .customController(new KsCustomController() {
                    // Reading installed packages is denied, in line with GDTSource turning off
                    // install-list collection.
                    @Override
                    public boolean canReadInstalledPackages() {
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        return false;
                    }

                    @Override
                    public boolean canUsePhoneState() {
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                        return false;
                    }

                    @Override
                    public String getImei() {
                        String imei = Machine.getIMEI(context);
                        for (int i = 0; i < 10; i++) {}
                        return imei;
                    }

                    @Override
                    public String getOaid() {
                        String oaid = AdCoreConfig.getInstance().getOaid();
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        return oaid;
                    }

                    @Override
                    public String getAndroidId() {
                        // Like the IMEI, the Android id is read through the captured init context
                        // on every call.
                        String androidId = Machine.getAndroidId(context);
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        return androidId;
                    }

                    @Override
                    public boolean canUseOaid() {
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        return false;
                    }

                })
                .build());

        

        // Runs only after KsAdSDK.init has returned without throwing.
        initSucceed();
    }


    @Override
    public boolean isVideoAd(int adId) {
        boolean isVideo = adId == 1 || adId == 2;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return isVideo;
    }

    @Override
    public boolean canCache(int adId) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
         return false;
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
    public void personalEnable(boolean enable) {
        // Superclass handling comes first, then the SDK's personal-recommend switch gets the same
        // flag.
        super.personalEnable(enable);
        KsAdSDK.setPersonalRecommend(enable);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
