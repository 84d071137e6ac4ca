package com.blizzard.tool.web;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.exception.HandlerException;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.Launcher;

/**
 * The SDK's default launch: the launch string is the link of a page of the app (an ARouter route
 * link), which is opened by its route; returns false when no page answers to it.
 */
public class DefaultLaunchHandle implements Launcher {

    @Override
    public boolean doLaunch(Context context, String nativeUrl) {
        if (TextUtils.isEmpty(nativeUrl)) {
            return false;
        }
        final boolean[] found = {true};
        try {
            ARouter.getInstance().build(Uri.parse(nativeUrl)).navigation(context, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                }

                @Override
                public void onLost(Postcard postcard) {
                    found[0] = false;
                }
            });
        } catch (HandlerException e) {
            // not a route link (no leading path): no page answers to it
            return false;
        }
        return found[0];
    }
}
