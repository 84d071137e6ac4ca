package com.xm.ark.adcore.utils.common;

import android.view.View;

import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.core.SceneAdParams;

/**
 * Small app-side helpers of the ad SDK's pages.
 */
public class AppUtils {

    /** Whether the app runs the SDK in a privacy mode (then pages show the privacy link). */
    public static boolean isPrivacyEnabled() {
        SceneAdParams params = AdCoreConfig.getParams();
        return params != null && params.getPrivacyMode() != 0;
    }

    public static void hideView(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
