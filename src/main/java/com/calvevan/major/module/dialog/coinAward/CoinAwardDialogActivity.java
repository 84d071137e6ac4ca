/*
 * Shows a cancelable coin-reward dialog built from a routed JSON payload, with a native flow ad
 * and an optional rewarded video ad. initViews binds the views and parses the JSON into awardInfo,
 * adding the reward to the total at once when asked. It then starts both ad loads, fills the texts
 * and starts two animations. The presenter reports back through showMessage and grantReward, which
 * hop to the UI thread. grantReward credits the coins, refreshes the texts and closes the screen,
 * while the public Unit-returning hooks mark the video ready, show the flow ad or ask the
 * presenter to refresh.
 */
package com.calvevan.major.module.dialog.coinAward;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.calvevan.app.StringDecoder;
import com.calvevan.major.R;
import com.calvevan.major.base.activity.BaseSimpleActivity;
import com.calvevan.major.business.net.bean.coin.CoinAwardInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.ext.AdWorkerExt;
import com.xm.ark.support.views.ticker.TickerView;

import kotlin.Unit;

import unnamed.AdLoader2;

@Route(path = "/main/Dialog/CoinAwardDialog")
public class CoinAwardDialogActivity extends BaseSimpleActivity<CoinAwardPresenter> implements CoinAwardView {

    @Autowired
    String awardJson;

    /**
     * When true, initViews adds the reward to the accumulated total before anything is displayed.
     */
    @Autowired
    boolean autoAddReward;

    /**
     * If parsing fails this is replaced by an empty CoinAwardInfo, so later getters still have an
     * object to read.
     */
    private CoinAwardInfo awardInfo;

    /**
     * Each worker is created at most once, because the null checks in loadFlowAd and loadVideoAd
     * return early.
     */
    private AdWorkerExt flowAdWorker;
    private AdWorkerExt videoAdWorker;

    /**
     * Set only by markVideoLoaded; until then a click on the get-coin button shows a toast instead
     * of the video.
     */
    private boolean videoAdLoaded;

    FrameLayout adLayout;
    ImageView lightImage;
    TextView contentTitle;
    TextView contentTip;
    TextView getCoinButton;

    TextView titleRight;
    TextView titleLeftText;
    TickerView rewardTicker;

    private Unit showFlowAd() {
        if (flowAdWorker != null)
            flowAdWorker.show(this);
        return null;
    }

    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    private Unit notifyPresenter() {
        if (presenter != null) {
            presenter.refreshData();
        }
        return null;
    }

    /**
     * Spins the light image about its own centre, one full turn every 3000 ms, restarting without
     * end.
     */
    private void startLightRotation() {
        Animation rotateAnim = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setDuration(3000);
        rotateAnim.setRepeatCount(Animation.INFINITE);
        rotateAnim.setRepeatMode(Animation.RESTART);
        lightImage.startAnimation(rotateAnim);
    }

    @SensorsDataInstrumented
    private void onCloseClicked(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * When the award has no flow ad id, a fixed fallback id is used. The ad renders into adLayout.
     */
    private void loadFlowAd() {
        if (flowAdWorker != null) return;

        String flowAd = awardInfo.getFlowAd();
        if (TextUtils.isEmpty(flowAd)) {
            flowAd = StringDecoder.skip("");
        }
        flowAdWorker = AdLoader2.createFlowAd(this, flowAd, adLayout, new FlowAdListener(this));
        AdLoader2.register(flowAdWorker);
    }

    /**
     * If the award allows video, the click plays the loaded video or shows a toast when it is not
     * ready. Otherwise the click just closes the dialog.
     */
    @SensorsDataInstrumented
    private void onGetCoinClicked(View view) {
        if (awardInfo != null && awardInfo.isAutoAddVideoAward()) {
            if (videoAdLoaded) {
                videoAdWorker.show(this);
            } else {
                Toast.makeText(getApplicationContext(), StringDecoder.skip(""), Toast.LENGTH_SHORT).show();
            }

        } else {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Returns early when a worker already exists or the award turns video off, and it falls back
     * to a default ad id just as loadFlowAd does.
     */
    private void loadVideoAd() {
        if (videoAdWorker != null)
            return;
        if (awardInfo != null && !awardInfo.isAutoAddVideoAward()) {
            return;
        }
        String video = awardInfo.getVideoAd();
        if (TextUtils.isEmpty(video)) {
            video = StringDecoder.skip("");
        }
        videoAdWorker = AdLoader2.createVideoAd(this, video, null, new VideoAdListener(this), new AdStatusListener(this));
        AdLoader2.register(videoAdWorker);
    }

    /**
     * Adds the granted coins to the stored total and recomputes the money as total / 10000, so
     * 8000 + 2000 gives 10000 and then 1.0 before formatting. It then stores the reward, refreshes
     * and closes. A non-numeric total is caught and logged, and the button is hidden in either
     * case.
     */
    private void onRewardGranted(int reward) {
        try {
            int newAwardCoin = Integer.parseInt(awardInfo.getAllCoin()) + reward;
            awardInfo.setAllCoin(newAwardCoin + "");
            awardInfo.setExchangeMoney(String.format(StringDecoder.skip(""), newAwardCoin / 10000f));
            awardInfo.setReward(reward + "");
            updateViews();
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
        getCoinButton.setVisibility(View.GONE);
    }

    /**
     * When the award carries no reward unit, the one from the global ad-core config is used. The
     * tip text is parsed as HTML.
     */
    private void updateViews() {

        String reward = awardInfo.getReward();
        String allCoin = awardInfo.getAllCoin();
        String exchangeMoney = awardInfo.getExchangeMoney();
        String buttonText = awardInfo.getBtnContent();

        String rewardUnit;
        if (TextUtils.isEmpty(awardInfo.getRewardUnit())) {
            rewardUnit = com.xm.ark.adcore.core.AdCoreConfig.getConfig().getRewardUnit();
        } else {
            rewardUnit = awardInfo.getRewardUnit();
        }
        titleLeftText.setText(getString(R.string.congratulations_text));
        rewardTicker.setText(reward);
        titleRight.setText(rewardUnit);
        contentTitle.setText(String.format(StringDecoder.skip(""), rewardUnit));
        String sb = String.format(StringDecoder.skip(""), allCoin, exchangeMoney);
        contentTip.setText(Html.fromHtml(sb));

        getCoinButton.setText(buttonText);
    }

    /**
     * Starts the button's pulse animation with a linear interpolator; nothing runs if loading
     * returns null.
     */
    private void startButtonAnimation() {
        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_sign_btn_tip_scale);
        if (anim != null) {
            anim.setInterpolator(new LinearInterpolator());
            getCoinButton.startAnimation(anim);
        }
    }

    private Unit markVideoLoaded() {
        videoAdLoaded = true;
        return null;
    }

    @Override
    public void showMessage(String msg) {
        // Posting through runOnUiThread lets this be called off the main thread.
        runOnUiThread(() -> showToast(msg));
    }

    @Override
    public void grantReward(int award) {
        runOnUiThread(() -> onRewardGranted(award));
    }

    /**
     * Order matters: views must be bound before updateViews and the animations, and awardInfo must
     * be parsed before the ad loads read their ids.
     */
    @Override
    protected void initViews() {

        adLayout = findViewById(R.id.fl_coin_award_ad_layout);
        lightImage = findViewById(R.id.iv_coin_award_dialog_light);
        rewardTicker = findViewById(R.id.tv_coin_award_dialog_title);
        titleLeftText = findViewById(R.id.tv_coin_award_dialog_title_left);
        titleRight = findViewById(R.id.tv_coin_award_dialog_title_right);
        getCoinButton = findViewById(R.id.tv_coin_award_dialog_get_coin_btn);
        findViewById(R.id.ll_coin_award_dialog_get_coin_btn).setOnClickListener(view -> onGetCoinClicked(view));
        contentTitle = findViewById(R.id.tv_coin_award_dialog_content_title);
        contentTip = findViewById(R.id.tv_coin_award_dialog_content_tip);
        findViewById(R.id.iv_coin_award_dialog_close).setOnClickListener(view -> onCloseClicked(view));

        try {
            awardInfo = JSON.parseObject(awardJson, CoinAwardInfo.class);
            // 自动添加奖励
            if (autoAddReward) {
                // For example, reward "50" and total "1000" give a total of 1050 and 0.105 before
                // formatting. Null JSON or a non-numeric value jumps to the catch, which discards
                // any partial change.
                int awardCoin = Integer.parseInt(awardInfo.getReward()); // 奖励币
                int oldCoin = Integer.parseInt(awardInfo.getAllCoin()); //用户累计币
                int newAwardCoin = oldCoin + awardCoin;
                awardInfo.setAllCoin(newAwardCoin + "");
                awardInfo.setExchangeMoney(String.format(StringDecoder.skip(""), newAwardCoin / 10000f));
            }
        } catch (Exception e) {
            awardInfo = new CoinAwardInfo();
            e.printStackTrace();
        }

        loadFlowAd();
        loadVideoAd();
        updateViews();
        startButtonAnimation();
        startLightRotation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coin_award_page;
    }

    @Override
    protected CoinAwardPresenter createPresenter() {
        // Passes this activity for both constructor arguments; as a CoinAwardView it receives the
        // presenter's showMessage and grantReward calls.
        return new CoinAwardPresenter(this, this);
    }

    @Override
    protected boolean isCancelable() {
        return true;
    }

    /**
     * Asks the presenter to refresh its data, doing nothing when no presenter exists.
     */
    public Unit onCoinAwardTrigger() {
        notifyPresenter();
        return null;
    }

    /**
     * Lets a later get-coin click play the video.
     */
    public Unit onVideoAdReady() {
        markVideoLoaded();
        return null;
    }

    public Unit onFlowAdReady() {
        showFlowAd();
        return null;
    }

    /**
     * With no super call, the back key never closes the dialog; the close icon and the get-coin
     * button still do.
     */
    @Override
    public void onBackPressed() {
        // 不允许
    }
}
