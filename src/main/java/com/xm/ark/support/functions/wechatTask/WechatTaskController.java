package com.xm.ark.support.functions.wechatTask;

import android.content.Context;
import android.text.TextUtils;

import com.calvevan.app.StringDecoder;
import com.xm.ark.base.net.NetErrorHandler;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;

/**
 * WeChat tasks: asks the server for the task of a kind and opens what it names.
 */
public class WechatTaskController {

    private static volatile WechatTaskController instance;

    private final Context appContext;
    private final WechatTaskNetController netController;

    private WechatTaskController(Context context) {
        appContext = context.getApplicationContext();
        netController = new WechatTaskNetController(appContext);
    }

    public static WechatTaskController getIns(Context context) {
        if (instance == null) {
            synchronized (WechatTaskController.class) {
                if (instance == null) {
                    instance = new WechatTaskController(context);
                }
            }
        }
        return instance;
    }

    public void getAndExecWxTask(String taskType) {
        netController.getWxTask(taskType, response -> {
            String launch = response.optString(StringDecoder.skip(""));
            if (!TextUtils.isEmpty(launch)) {
                ModuleService.getService(IModuleSceneAdService.class).launch(appContext, launch);
            }
        }, error -> NetErrorHandler.handleNetError(appContext, error));
    }
}
