package com.xm.ark.base.utils.log;

import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;

/**
 * The SDK's log switch: logs are on when the SDK runs in debug mode.
 */
public final class LogUtils {

    private LogUtils() {
    }

    public static boolean isLogEnable() {
        IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);
        return service != null && service.isDebug();
    }
}
