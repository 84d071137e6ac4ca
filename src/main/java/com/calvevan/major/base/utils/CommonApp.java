package com.calvevan.major.base.utils;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.blankj.utilcode.util.Utils;
import com.calvevan.major.module.logout.BeforeLogoutHandler;
import com.elravo.flownotify.FlowNotification;
import com.net.transfer.SdkCore;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.core.SceneAdParams;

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
        FlowNotification.initialize(this);
        PushPollManager.INSTANCE.fetchIfStale();
        PushPollManager.INSTANCE.startPolling();
        SdkCore.initialize(this);
    }
}
