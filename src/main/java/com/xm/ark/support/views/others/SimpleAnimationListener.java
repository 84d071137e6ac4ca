/*
 * Implements all three Animation.AnimationListener callbacks with no effect on the animation.
 * Callers such as CommonRewardGiftView can subclass it and override just the callback they need,
 * like onAnimationEnd.
 */
package com.xm.ark.support.views.others;

import android.os.Build;
import android.view.animation.Animation;

public class SimpleAnimationListener implements Animation.AnimationListener{

    @Override
    public void onAnimationStart(Animation animation) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
