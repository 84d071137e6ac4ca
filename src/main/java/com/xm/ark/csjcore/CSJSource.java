/*
 * Connects TTAdSdk to the AdSource framework. It reports which ad types count as video or may be
 * cached, and it initialises the SDK with an app id and a device-info controller. It also asks for
 * missing runtime permissions when an activity starts and pushes the personalised-ad setting to
 * the SDK. initSucceed is signalled only from the asynchronous start callback, not when init
 * returns. SdkCustomController is the object the SDK queries for the IMEI, the OAID and two yes/no
 * settings.
 */
package com.xm.ark.csjcore;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.utils.device.Machine;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class CSJSource extends AdSource {

    @Override
    public boolean isVideoAd(int adType) {
        // Only types 2 and 5 are video; for example, type 4 is cacheable per canCache but not
        // video, and type 5 is video but not cacheable.
        boolean videoAd = adType == 2 || adType == 5;
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return videoAd;
    }

    @Override
    public boolean canCache(int adType) {
        // The cacheable set overlaps the video set only at type 2.
        boolean cacheable = adType == 2 || adType == 4 || adType == 6
                || adType == 8 || adType == 12;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return cacheable;
    }

    @Override
    public String getSourceType() {
        String sourceType = StringDecoder.skip("");
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return sourceType;
    }

    @Override
    public void init(Context context, SceneAdParams adParams) {
        String adSourceName = StringDecoder.skip("");
        String appId = adParams.getCsjAppId();
        // The dedicated app id wins, and the key list configured for this source is only a
        // fallback of which only the first entry is used, e.g. keys [a, b] give app id a.
        if (TextUtils.isEmpty(appId)) {
            List<String> appIdList = adParams.getKeysByAdSource(adSourceName);
            if (appIdList != null && appIdList.size() > 0) {
                appId = appIdList.get(0);
            }
        }
        // With no app id from either place the SDK is never initialised and initSucceed is never
        // called, so this source stays uninitialised.
        if (TextUtils.isEmpty(appId)) {
            StringDecoder.skip("");
            return;
        }
        TTAdConfig.Builder configBuilder = new TTAdConfig.Builder()
                .appId(appId)
                //使用TextureView控件播放视频
                .useTextureView(true)
                //应用名称
                .appName(adParams.getAppName())
                // 落地页主题
                .titleBarTheme(1)
                //是否在通知栏上显示下载通知
                .allowShowNotify(true)
                //SDK调试debug日志开关
                .debug(adParams.isDebug())
                //允许直接下载的网络类型
                .directDownloadNetworkType(4, 3, 5, 2)
                //支持多进程
                .supportMultiProcess(true);
        // Attached before build() so the controller is part of the config passed to TTAdSdk.init.
        configBuilder.customController(new SdkCustomController(context));
        TTAdSdk.init(context, configBuilder.build());
        // start is called after init; readiness is reported only from the success callback through
        // initSucceed, so a fail callback leaves the source not initialised.
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void fail(int code, String msg) {
                String.format(Locale.CHINA, StringDecoder.skip(""), code, msg);
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void success() {
                initSucceed();
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        });
    }

    @Override
    public void initWhenActivityStart(Activity activity) {
        super.initWhenActivityStart(activity);
        // Permissions are requested only on API 23 or later, where runtime checks exist, and only
        // while needHandleActivityStart is set.
        if (needHandleActivityStart && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermission(activity);
        }
        // The flag is cleared even when no request was made, including on older API levels, so the
        // check runs at most once until something sets the flag again.
        needHandleActivityStart = false;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void checkAndRequestPermission(Activity activity) {
        // Each of four permissions is checked separately, and only those not granted are
        // collected.
        List<String> lackedPermission = new ArrayList<String>();
        if (!(activity.checkSelfPermission(StringDecoder.skip(""))
                == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(StringDecoder.skip(""));
        }

        if (!(activity.checkSelfPermission(StringDecoder.skip(""))
                == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(StringDecoder.skip(""));
        }

        if (!(activity.checkSelfPermission(StringDecoder.skip(""))
                == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(StringDecoder.skip(""));
        }

        if (!(activity.checkSelfPermission(StringDecoder.skip(""))
                == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(StringDecoder.skip(""));
        }

        // request permission
        if (lackedPermission.size() > 0) {
            // request all lacked permission
            String[] requestArray = new String[lackedPermission.size()];
            lackedPermission.toArray(requestArray);
            // All missing permissions go into one request with code 1025, so the answer arrives in
            // the activity's onRequestPermissionsResult under that code; if all four are granted,
            // nothing is requested.
            activity.requestPermissions(requestArray, 1025);
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Builds a one-element JSON array holding an object with two fixed key/value pairs, where the
     * second value is chosen by personal; the resulting string becomes the data payload for
     * TTAdConfig.
     */
    private String configData(boolean personal) {
        JSONArray extraData = new JSONArray();
        try {
            JSONObject name = new JSONObject();
            name.put(StringDecoder.skip(""), StringDecoder.skip(""));
            name.put(StringDecoder.skip(""), StringDecoder.skip(personal ? "" : ""));
            extraData.put(name);

        } catch (Exception e) {
            // If a put throws, the object is never added to the array and the method returns "[]".
            e.printStackTrace();
        }
        String data = extraData.toString();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return data;
    }

    @Override
    public void personalEnable(boolean enable) {
        String personalFlag = configData(enable);
        // A fresh builder carrying only this data string is sent through updateAdConfig, changing
        // the setting at runtime after init.
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder().data(personalFlag).build());
        String tag = getSourceType() + StringDecoder.skip("") + enable;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Answers the SDK's device-info queries; it keeps the application context rather than the
     * passed Context, so an activity passed in is not retained.
     */
    private static final class SdkCustomController extends TTCustomController {
        private Context appContext;

        private SdkCustomController(Context context) {
            appContext = context.getApplicationContext();
        }

        @Override
        public boolean alist() {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            // Always reports false to the SDK for this query.
            return false;
        }

        @Override
        public String getDevImei() {
            // The IMEI comes from Machine.getIMEI using the stored application context.
            String imei = Machine.getIMEI(appContext);
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return imei;
        }

        @Override
        public boolean isCanUsePhoneState() {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            // Always reports that phone state may not be used, whatever permissions are granted.
            return false;
        }

        @Override
        public String getDevOaid() {
            // The OAID is taken from the shared AdCoreConfig instance.
            String oaid = AdCoreConfig.getInstance().getOaid();
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return oaid;
        }
    }
}
