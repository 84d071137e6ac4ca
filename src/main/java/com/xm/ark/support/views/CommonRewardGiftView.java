/*
 * An overlay that plays a gift-opening animation on demand. The constructor inflates the gift
 * layout into a 228dp square centred in this view, paints a translucent black backdrop and starts
 * hidden. openGiftAnimation starts five view animations on children of that layout and shows the
 * overlay. When the left-top coin animation ends, it notifies the optional listener and hides the
 * overlay again.
 */
package com.xm.ark.support.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.xm.ark.utils.PxUtils;
import com.xm.ark.support.R;
import com.xm.ark.support.views.others.SimpleAnimationListener;

public class CommonRewardGiftView extends RelativeLayout {

    public CommonRewardGiftView(Context context) {
        this(context, null);
    }

    public CommonRewardGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Hidden from construction, so nothing shows until openGiftAnimation makes it visible.
        setVisibility(GONE);

        // Inflated with attachToRoot false, so addView below can supply its own layout params
        // instead of those from the XML root.
        View rootView = LayoutInflater.from(context).inflate
                (R.layout.scenesdk_common_get_gift_layout, this, false);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The fixed size replaces the WRAP_CONTENT given just above; dip2px converts 228
        // density-independent pixels to device pixels.
        params.width = PxUtils.dip2px(228);
        params.height = PxUtils.dip2px(228);
        params.addRule(CENTER_IN_PARENT);
        addView(rootView, params);
        // ARGB value: alpha 0x88 (136 of 255, about 53% opaque) over black.
        setBackgroundColor(0x88000000);
    }


    /**
     * Relies on the layout added in the constructor, because every id looked up here must be
     * inside it.
     */
    public void openGiftAnimation(final IAnimationListener animationListener){

        ImageView bgAnim = findViewById(R.id.scene_ad_sdk_gift_anim_bg);
        bgAnim.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.sceneadsdk_gift_anim_bg));

        ImageView giftAnim = findViewById(R.id.scene_ad_sdk_gift_anim_gift);
        giftAnim.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.sceneadsdk_gift_anim_gift));

        ImageView bigCoinAnim = findViewById(R.id.scene_ad_sdk_gift_anim_big_coin);
        bigCoinAnim.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.sceneadsdk_gift_anim_big_coin));

        ImageView leftTopCoinAnim = findViewById(R.id.scene_ad_sdk_gift_anim_left_top_coin);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.sceneadsdk_gift_anim_left_top_coin);
        leftTopCoinAnim.startAnimation(animation);
        // Only this animation's end hides the overlay and calls the listener, so its duration
        // decides when the whole sequence counts as finished; the other four animations are not
        // watched.
        animation.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                if (animationListener != null) {
                    animationListener.onEnd();
                }
                // Hidden after the callback, so onEnd runs while the overlay is still visible.
                setVisibility(View.GONE);
                for (int i = 0; i < 10; i++) {}
            }
        });

        ImageView rightTopCoinAnim = findViewById(R.id.scene_ad_sdk_gift_anim_right_top_coin);
        rightTopCoinAnim.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.sceneadsdk_gift_anim_right_top_coin));

        setVisibility(View.VISIBLE);
        for (int i = 0; i < 10; i++) {}

    }


    /**
     * Callback for the end of openGiftAnimation; a null listener is allowed and simply skipped.
     */
    public interface IAnimationListener{
        void onEnd();
    }
}
