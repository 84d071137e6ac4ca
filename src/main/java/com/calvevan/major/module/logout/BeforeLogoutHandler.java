/*
 * Runs as the before-logout hint. It passes two strings to ToolUtils.execute and then records one
 * string through LogoutTracker, in that order.
 */
package com.calvevan.major.module.logout;

import com.blizzard.tool.utils.ToolUtils;
import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.logout.IBeforeLogoutHint;

import unnamed.LogoutTracker;

public class BeforeLogoutHandler implements IBeforeLogoutHint {


    @Override
    public void run() {
        ToolUtils.execute(StringDecoder.skip(""), StringDecoder.skip(""));
        LogoutTracker.track(StringDecoder.skip(""));

    }
}
