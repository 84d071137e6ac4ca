package com.xm.ark.base;

import android.content.Context;

import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;

/**
 * The application that the SDK's module services were started with.
 */
public final class BaseApplicationProxy {

    private BaseApplicationProxy() {
    }

    public static Context getContext() {
        return ModuleService.getService(IModuleSceneAdService.class).getApplication();
    }
}
