package com.xm.ark.deviceActivate.operation;

import android.content.Context;

import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.deviceActivate.controller.DeviceActivateNetController;

/**
 * 设备激活的状态：账号注销时记下的注销标记、确认标记与时间（保存在本地，下次启动仍在），
 * 以及本次运行中是否正在激活、是否需要重新激活。需要重新激活时（注销撤回后）向服务端发起设备激活
 * （{@link DeviceActivateNetController#requestDeviceInfo}），成功后不再需要，失败则留待下次。
 */
public class ActivateOperation {

    private static final ActivateOperation INSTANCE = new ActivateOperation();

    private volatile boolean activating;
    private volatile boolean needActivate;

    private ActivateOperation() {
    }

    public static ActivateOperation getInstance() {
        return INSTANCE;
    }

    /**
     * 记下注销状态（注销页确认注销时）。
     */
    public void updateActivate(boolean logout, boolean confirmed, long time) {
        Context context = AdCoreConfig.getContext();
        if (context == null) {
            return;
        }
        SharePrefenceUtils sp = new SharePrefenceUtils(context, StringDecoder.decode(""));
        sp.putBoolean(StringDecoder.decode(""), logout);
        sp.putBoolean(StringDecoder.decode(""), confirmed);
        sp.putLong(StringDecoder.decode(""), time);
    }

    /**
     * 服务端处理完注销后重置注销状态。
     */
    public void resetActivation(boolean logout, boolean confirmed, long time) {
        updateActivate(logout, confirmed, time);
    }

    public void setActivating(boolean activating) {
        this.activating = activating;
    }

    public void setNeedActivate(boolean needActivate) {
        this.needActivate = needActivate;
        if (needActivate) {
            activate();
        }
    }

    private synchronized void activate() {
        Context context = AdCoreConfig.getContext();
        if (activating || !needActivate || context == null) {
            return;
        }
        activating = true;
        new DeviceActivateNetController(context).requestDeviceInfo(response -> {
            activating = false;
            needActivate = false;
        }, error -> activating = false);
    }
}
