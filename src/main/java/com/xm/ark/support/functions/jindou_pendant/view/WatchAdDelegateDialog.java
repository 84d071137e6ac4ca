/*
 * Shows a full-screen dialog that cannot be cancelled. It plays an endless spinning light, shows
 * the reward coin count and tips from a VideoAdTransitionBean, and fetches the user's current
 * coins and balance from the network. show(VideoAdTransitionBean) stores the bean before the
 * dialog is shown, and onCreate reads it to fill the text views. onStop clears the rotation that
 * onCreate started.
 */
package com.xm.ark.support.functions.jindou_pendant.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.calvevan.app.StringDecoder;
import com.xm.ark.base.common.account.CoinBean;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.common.CustomDialog;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.video_ad_transition.data.VideoAdTransitionBean;

import java.math.BigDecimal;

public class WatchAdDelegateDialog extends CustomDialog {
    private View lightView;
    private TextView userCoinInfoView;
    private TextView tipsView;

    private VideoAdTransitionBean adBean;
    public WatchAdDelegateDialog(Context context) {
        super(context, R.layout.scenesdk_watch_ad_delegae_layout);
        // Neither the back key nor a touch outside closes the dialog, so it goes away only when
        // code calls dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Sets the window's width and height to MATCH_PARENT so the layout fills the screen instead of
     * wrapping its content.
     */
    private void setFullScreen(){
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    /**
     * The request is asynchronous, so the callbacks check that userCoinInfoView has been assigned.
     * The coin count falls back to 0 when the user has no CoinBean. On success, coin and balance
     * fill the format in that order, for example 120 and the returned BigDecimal. On failure the
     * line is hidden but keeps its space.
     */
    private void loadUserInfo(){
        IUserService service = ModuleService.getService(IUserService.class);
        service.getUserInfoFromNet(new ICommonRequestListener<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean data) {
                if(data != null && userCoinInfoView != null){
                    CoinBean coinBean = data.getUserCoin();
                    int coin = 0;
                    if(coinBean != null){
                        coin = coinBean.getCoin();
                    }
                    BigDecimal balance = data.getBalance();
                    userCoinInfoView.setText(String.format(StringDecoder.skip(""), coin, balance));
                    userCoinInfoView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(String errorInfo) {
                if(userCoinInfoView != null){
                    userCoinInfoView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setFullScreen();

        lightView = findViewById(R.id.fo_light);
        // Pivots at the view's own centre (0.5, 0.5) and turns 360 degrees every 2500 ms at
        // constant linear speed, repeating until onStop clears it.
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);
        rotateAnimation.setDuration(2500);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        lightView.setAnimation(rotateAnimation);
        rotateAnimation.start();

        userCoinInfoView = findViewById(R.id.user_coin_info);
        tipsView = findViewById(R.id.watch_tips);
        //领取金币文案
        TextView coinCount = findViewById(R.id.reward_coin_tip);
        // adBean must already be set, which only show(VideoAdTransitionBean) does.
        coinCount.setText(String.format(StringDecoder.skip(""),adBean.getCoin()));
        //获取当前余额
        loadUserInfo();
        //tips
        if(!TextUtils.isEmpty(adBean.getTips())){
            tipsView.setText(adBean.getTips());
        }else{
            // Tips that are null or empty are replaced by a fixed default text.
            tipsView.setText(StringDecoder.skip(""));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        //停止动画
        if(null != lightView){
            // lightView is assigned only in onCreate, hence the null check.
            lightView.clearAnimation();
        }
    }

    /**
     * A null bean is ignored and the dialog stays hidden. The bean is stored before super.show()
     * because showing the dialog the first time runs onCreate, which reads it.
     */
    public void show(VideoAdTransitionBean adBean) {
        if(adBean == null){
            return;
        }
        this.adBean = adBean;
        super.show();
    }
}
