package com.xm.ark.adcore.core.launch;

import android.content.Context;

import com.blizzard.tool.web.DefaultLaunchHandle;

import unnamed.LaunchHandle;

class HandleDoLaunch2 {
    private static LaunchHandle sLaunchHandle = new DefaultLaunchHandle();

    public static boolean launch(Context context, String nativeUrl) {
        return sLaunchHandle.doLaunch(context, nativeUrl);
    }
}
