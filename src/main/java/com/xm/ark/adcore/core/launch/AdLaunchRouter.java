/*
 * Sends a native URL launch request to one shared Launcher and returns whether it succeeded.
 */
package com.xm.ark.adcore.core.launch;

import android.content.Context;

import com.blizzard.tool.web.DefaultLaunchHandle;

import unnamed.Launcher;

public class AdLaunchRouter {
    /**
     * Static and fixed at class load, so every launch call shares one DefaultLaunchHandle
     * instance.
     */
    private static Launcher sLaunchHandle = new DefaultLaunchHandle();

    public static boolean launch(Context context, String nativeUrl) {
        return sLaunchHandle.doLaunch(context, nativeUrl);
    }
}
