package com.xm.ark.statistics.third_party;

import android.content.Context;

import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;

import org.json.JSONObject;

/** A reporter that sends an event and its properties to a partner's statistics server. */
public abstract class BaseThirdPartyStatistics {

    /** The SDK's info service: request header, product id, test or official server. */
    protected IModuleSceneAdService getService() {
        return ModuleService.getService(IModuleSceneAdService.class);
    }

    public abstract void execUpload(Context context, String event, JSONObject params);
}
