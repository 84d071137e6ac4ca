package com.calvevan.major.base.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.calvevan.major.module.appQuit.AppQuitUtils;
import com.calvevan.major.module.logout.BeforeLogoutHandler;
import com.elravo.flownotify.FlowNotification;
import com.net.transfer.SdkCore;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.core.SceneAdModuleService;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.services.IAliSdkService;
import com.xm.ark.base.services.IInnerBuyService;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ISdkConfigService;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.IWeChatService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.common.UserService;
import com.xm.ark.support.SupportService;
import com.xm.ark.support.commonsdk.aliapi.AliSdkService;
import com.xm.ark.support.commonsdk.wxapi.WeChatService;
import com.xm.ark.support.functions.innerbuy.InnerBuyPresenter;

import unnamed.CrashNotifier;
import unnamed.PushPollManager;

/**
 * The app's Application (named in the manifest): it keeps itself for
 * {@code CommonApp.getInstance().getContext()} and sets up the SDK and the app's services at start.
 */
public class CommonApp extends Application {

    private static CommonApp instance;

    public static CommonApp getInstance() {
        return instance;
    }

    public Context getContext() {
        return this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        CrashNotifier.start(this);
        Utils.init(this);
        ARouter.init(this);
        // ARouter finds its route tables by scanning the APK's dex files, which a JVM run has not: the
        // library's own group (autowired and interceptor services) is handed on here
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$arouter());
        AdCoreConfig.init(this, SceneAdParams.builder().setBeforeLogoutHint(BeforeLogoutHandler.class).build());
        // ModuleService names the services' classes by hidden strings: the start hands the real ones on
        ModuleService.handOn(IModuleSceneAdService.class, new SceneAdModuleService());
        ModuleService.handOn(ISdkConfigService.class, new ISdkConfigService.DefaultService());
        ModuleService.handOn(IUserService.class, new UserService());
        ModuleService.handOn(ISupportService.class, new SupportService());
        ModuleService.handOn(IWeChatService.class, new WeChatService());
        ModuleService.handOn(IAliSdkService.class, new AliSdkService());
        ModuleService.handOn(IInnerBuyService.class, new InnerBuyPresenter(this));
        ModuleService.init(this);
        FlowNotification.initialize(this);
        PushPollManager.INSTANCE.fetchIfStale();
        PushPollManager.INSTANCE.startPolling();
        SdkCore.initialize(this);
        // page stay: AppQuitUtils times each page from its resume to its pause
        ActivityUtils.addActivityLifecycleCallbacks(new Utils.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                AppQuitUtils.onPageEnter(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                AppQuitUtils.onPageExit(activity);
            }
        });
    }
}
