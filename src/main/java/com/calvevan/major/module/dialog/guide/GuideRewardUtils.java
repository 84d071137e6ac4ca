package com.calvevan.major.module.dialog.guide;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/** Whether the user has finished the new-user guide (kept between starts). */
public final class GuideRewardUtils {

    private GuideRewardUtils() {
    }

    public static boolean isFinishGuide() {
        return Utils.getApp().getSharedPreferences(GuideRewardUtils.class.getName(), Context.MODE_PRIVATE)
                .getBoolean("finish_guide", false);
    }
}
