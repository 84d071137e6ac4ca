/*
 * Runs a reward dialog as an Activity: it reads a GeneralWinningDialogBean from the launching
 * Intent, shows the reward amount and optional tags, tips and buttons, and loads up to four ad
 * workers (doubling rewarded video, a follow-up ad shown after it, an inline flow ad and an ad
 * shown on close). onCreate must call setContentView and initView before parseIntentData and
 * bindViews, because binding writes into the views found there. The doubling path goes from ad
 * load, to button click, to reward finish, to one of three doubling requests; the doubled amount
 * comes back through the IDoubleListener in requestDouble or through WheelEvent codes 11 and 12 in
 * handleEvent. The close and "more" buttons show the close ad when it is ready and otherwise
 * finish; the close ad's callbacks then end the activity. Shared state is the bean plus the flags
 * doubleAdLoaded, closeAdLoaded and openSimulateClick, which ad callbacks set and click handling
 * reads.
 */
package com.xm.ark.support.functions.WinningDialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.calvevan.app.StringDecoder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.adcore.ad.listener.AdListener;
import com.xm.ark.adcore.ad.view.AdaptationImageView;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.adcore.core.launch.AdLaunchRouter;
import com.xm.ark.adcore.utils.common.AppUtils;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.beans.GeneralWinningDialogBean;
import com.xm.ark.base.common.ad.DoubleRequestSaver;
import com.xm.ark.base.common.ad.IDoubleListener;
import com.xm.ark.base.common.ad.IGeneralDialogDoubleRequest;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.common.events.WheelEvent;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.statistics.Statistics;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.WinningDialog.controller.WinningDialogController;
import com.xm.ark.support.functions.wechatTask.WechatTaskController;
import com.xm.ark.support.views.CommonRewardGiftView;
import com.xm.ark.support.views.ticker.TickerView;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ImageLoadCallback;

/**
 * 通用中奖弹窗，包含广告位及激励视频
 */
public class GeneralWinningDialog extends BaseActivity implements View.OnClickListener {

    public static final int DOUBLE_CODE = 10004;
    private static final String placeholderString = StringDecoder.skip("");
    private static final String defaultTitleImageUrl = StringDecoder.skip("");

    /**
     * CONFIG_STRING and CONFIG_JSON_OBJECT are the Intent extra keys parseIntentData reads, with
     * the JSON string taking precedence over the serialized object.
     */
    public static final String CONFIG = StringDecoder.skip("");
    public static final String CONFIG_JSON_OBJECT = StringDecoder.skip("");
    public static final String CONFIG_STRING = StringDecoder.skip("");

    /**
     * Configuration for the whole dialog; when it stays null onCreate finishes at once, and every
     * later method reads it without its own null check unless shown.
     */
    private GeneralWinningDialogBean dialogBean;
    private AdWorker doubleAdWorker; // 翻倍激励视频广告
    private AdWorker afterDoubleAdWorker; // 翻倍广告展示后加载的广告
    private AdWorker flowAdWorker; // 流量广告 ad worker
    private AdWorker closeDialogAdWorker; // 关闭弹窗时展示的广告
    private CommonRewardGiftView rewardGiftView;
    private TextView countDownCloseView; // 倒计时关闭
    private ImageView closeImageView; // X Close
    private Timer countDownTimer; // 倒计时关闭timer
    /**
     * The Timer thread decrements this and the main thread reads it through the posted runnable,
     * so with the default of 3 the close X appears after three one-second ticks.
     */
    private int countDownSeconds = 3; // 倒计时秒数，默认3秒
    /**
     * Created when the activity object is built on the main thread, so runnables posted here from
     * the Timer thread run on the UI thread.
     */
    private Handler handler = new Handler();
    private Context hostContext;
    private ImageView newUserTagView; // 新用户View
    private TickerView rewardTickerView;
    private RelativeLayout contentLayout; // 内容layout view
    private TextView doubleButtonView; // 双倍按钮
    private TextView numAnimView; // 双倍tag 动画
    private Button moreButton;
    private TextView tipsView;
    /**
     * Set only by the doubling ad's onAdLoaded; the double button click checks it before calling
     * show.
     */
    private boolean doubleAdLoaded = false; // 双倍按钮广告是否完成加载
    /**
     * Set only by the close ad's onAdLoaded; the close and "more" handlers check it before showing
     * that ad instead of finishing.
     */
    private boolean closeAdLoaded = false; // 关闭完成键的广告是否完成加载
    private LinearLayout adLinearLayout; // 广告位Linear
    private View winningAnimView; // 中间背景动画view
    private TextView rewardTipView; // 奖励提示文本
    /**
     * Taken from DoubleRequestSaver at the end of onCreate and used by onRewardFinish only when
     * the bean carries no doubling JSON string.
     */
    private IGeneralDialogDoubleRequest doubleRequest; // 第三方双倍请求request
    /**
     * Computed once when the close ad loads; only jump type 3 of the "more" button reads it.
     */
    private boolean openSimulateClick;//是否打开模拟点击模式
    /**
     * Comes from the Intent's parcelable extra, or a new default SceneAdPath; applyAdPath attaches
     * it to every ad request this class builds.
     */
    private SceneAdPath adPath;//广告路径

    private void loadDoubleAd() {
        if (dialogBean != null) {
            if (dialogBean != null && dialogBean.getIsShowDoubleBtn() == 1) {
                // The null check keeps repeated calls from creating a second doubling worker.
                if (doubleAdWorker == null) {
                    SceneAdRequest adRequest = new SceneAdRequest(dialogBean.getPosition());
                    applyAdPath(adRequest);
                    AdWorkerParams localAdWorkerParams = null;
                    // No AdWorkerParams are passed because the rewarded video needs no banner
                    // container, unlike the flow ad.
                    doubleAdWorker = new AdWorker(this, adRequest, localAdWorkerParams, new AdListener() {
                        @Override
                        public void onAdClicked() {

                        }

                        @Override
                        public void onAdClosed() {
                            // When the video closes, the follow-up ad made in loadAfterDoubleAd is
                            // shown; if no after-double position was configured the worker is null
                            // and nothing happens.
                            if (afterDoubleAdWorker != null) {
                                afterDoubleAdWorker.show(GeneralWinningDialog.this);
                            }
                        }

                        @Override
                        public void onAdFailed(String s) {

                        }

                        @Override
                        public void onAdLoaded() {
                            // The double button stays hidden until the video is loaded; passing
                            // the bean's flag (1 here) makes updateDoubleButton show it.
                            if (dialogBean != null) {
                                doubleAdLoaded = true;
                                updateDoubleButton(dialogBean.getIsShowDoubleBtn());
                            }
                        }

                        @Override
                        public void onAdShowFailed() {

                        }

                        @Override
                        public void onAdShowed() {
                            // 加载翻倍后的广告
                            loadAfterDoubleAd();
                        }

                        @Override
                        public void onRewardFinish() {
                            // 隐藏按钮view
                            updateDoubleButton(0);
                            // BaseActivity's showDialog is balanced by hideDialog in
                            // requestDouble's listener or in handleEvent.
                            GeneralWinningDialog.this.showDialog();
                            if (dialogBean.getRequestDoubleJsonString() != null) {
                                WinningDialogController
                                        .getIns(hostContext)
                                        .thirdPartyDouble(dialogBean.getRequestDoubleJsonString());
                            } else if (doubleRequest != null) {
                                requestDouble();
                            } else {
                                WinningDialogController
                                        .getIns(hostContext)
                                        .requestWheelCoinDouble(dialogBean.getCoinDetailId(), dialogBean.getBusinessType(), dialogBean.getCoinDetailType());
                            }
                        }

                        @Override
                        public void onVideoFinish() {

                        }
                    });
                    doubleAdWorker.load();
                }
            }
        }
    }

    private void setMoreButton(int isShowMore, String moreBtnText) {
        if (isShowMore == 1) {
            // A null or empty button text falls back to the built-in default label.
            moreButton.setText(moreBtnText != null && !moreBtnText.isEmpty() ? moreBtnText : StringDecoder.skip(""));
            moreButton.setVisibility(View.VISIBLE);
        } else {
            moreButton.setVisibility(View.GONE);
        }
    }

    /**
     * 开始动画
     */
    private void playTranslateAnimation() {
        if (winningAnimView != null) {
            // X stays fixed (0 to 0 of the view's own width) while Y runs from -1 to 1 of the
            // parent's height, so the view sweeps from one parent height above to one below in 1.2
            // seconds; fillAfter leaves it at the end position.
            TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_PARENT, -1f, Animation.RELATIVE_TO_PARENT, 1);
            animation.setDuration(1200);
            animation.setFillAfter(true);
            winningAnimView.startAnimation(animation);
        }
    }

    /**
     * 设置显示tip
     *
     * @param showTip 文本
     */
    private void setShowTip(String showTip) {
        TextView textView = findViewById(R.id.sceneadsdk_show_tip);
        // Null or empty tip text hides the tip view instead of showing a blank line.
        if (showTip != null && !showTip.isEmpty()) {
            textView.setText(showTip);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * 广告分层流量设置
     */
    private void applyAdPath(SceneAdRequest sceneAdRequest) {
        // Every ad request in this class is routed through here so all of them share the one
        // adPath read from the Intent.
        sceneAdRequest.setAdPath(adPath);
    }

    /**
     * 加载二倍广告
     */
    private void loadAfterDoubleAd() {
        // A fresh worker is created and loaded on each call, but only when an after-double
        // position is set; it is shown later by the video's onAdClosed.
        if (dialogBean != null && !TextUtils.isEmpty(dialogBean.getAdPositionAfterDouble())) {
            SceneAdRequest sceneAdRequest = new SceneAdRequest(dialogBean.getAdPositionAfterDouble());
            applyAdPath(sceneAdRequest);
            afterDoubleAdWorker = new AdWorker(this, sceneAdRequest);
            afterDoubleAdWorker.load();
        }
    }

    /**
     * 绑定视图
     */
    private void bindViews() {
        // Without a bean nothing can be bound, so the activity ends instead.
        if (dialogBean == null) {
            finish();
            return;
        }
        updateCloseType(dialogBean.getCloseType());
        updateNewUserTag(dialogBean.getNewUser());
        setShowTip(dialogBean.getShowTip());
        setHideHeadImage(dialogBean.getHasHideHeadImage());
        setTitleImage(dialogBean.getHasShowTitleImage());
        setMoreButton(dialogBean.getIsShowMoreBtn(), dialogBean.getMoreBtnText());

        // The ticker is first set, without animation, to 0 formatted with a pattern that embeds
        // the digit count, then set to the real text so it animates from that start; for a reward
        // of 250 the count is 3.
        if (dialogBean.getThirdPartyDoubleBefore() != null
                && dialogBean.getThirdPartyDoubleBefore() != null) { // 传入了第三方翻倍前数字
            // 没有双倍之前的显示
            rewardTickerView.setText(String.format(StringDecoder.skip("") + dialogBean.getThirdPartyDoubleBefore().length() +
                    StringDecoder.skip(""), 0), false);
            rewardTickerView.setText(dialogBean.getThirdPartyDoubleBefore());
        } else {
            // 根据字符串长度进行补位
            String rewardStr = String.valueOf(dialogBean.getReward());
            rewardTickerView.setText(String.format(StringDecoder.skip("") + rewardStr.length() +
                    StringDecoder.skip(""), 0), false);
            rewardTickerView.setText(rewardStr);
        }
        // 如果奖励金额文本字段不为空，则显示文本
        if (!TextUtils.isEmpty(dialogBean.getRewardTip())) {
            findViewById(R.id.general_winning_unit1).setVisibility(View.GONE);
            findViewById(R.id.general_winning_unit2).setVisibility(View.VISIBLE);
            rewardTipView.setVisibility(View.VISIBLE);
            rewardTipView.setText(dialogBean.getRewardTip());
        }
        // Any non-zero flag shows the ad area, while loadFlowAd only loads an ad when the flag is
        // exactly 1.
        setAdLayoutVisible(dialogBean.getIsShowAd());

        // A reward of -1 hides the whole ticker row.
        updateTickerLayout(dialogBean.getReward());
        playTranslateAnimation();

        // The window name is only passed to the Statistics singleton when the bean supplies one.
        if (!TextUtils.isEmpty(dialogBean.getWindowName())) {
            Statistics.getInstance(getApplicationContext()).setWindowName(dialogBean.getWindowName());
        }
    }

    private void updateDoubleButton(int value) {
        // 0 hides both the button and the multiple tag; any other value shows them.
        doubleButtonView.setVisibility(value == 0 ? View.GONE : View.VISIBLE);
        doubleButtonView.setText(StringDecoder.skip(""));

        numAnimView.setVisibility(value == 0 ? View.GONE : View.VISIBLE);
        // The tag text is the bean's multiple inserted into a format pattern; the pulse animation
        // starts whether or not the tag is visible.
        numAnimView.setText(String.format(StringDecoder.skip(""), dialogBean.getMultiple()));
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.sceneadsdk_double_btn_tag_anim);
        numAnimView.startAnimation(anim);
    }

    /**
     * 更新closetype
     */
    private void updateCloseType(int closeType) {
        // -1 hides both close controls, 0 shows the X at once, 1 shows a countdown that later
        // turns into the X, and any other value leaves the layout's own visibility.
        if (closeType != -1) {
            if (closeType == 0) {
                countDownCloseView.setVisibility(View.GONE);
                closeImageView.setVisibility(View.VISIBLE);
            } else if (closeType == 1) {
                countDownCloseView.setVisibility(View.VISIBLE);
                closeImageView.setVisibility(View.GONE);
                countDownCloseView.setText(String.format(StringDecoder.skip(""), countDownSeconds));
                // Runs on the Timer thread: the decrement happens there and the view changes are
                // posted to the main thread. Trace with 3: the label starts at 3, then shows 2
                // after 1 s and 1 after 2 s, and at 0 after 3 s it is swapped for the X and the
                // timer is cancelled.
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        countDownSeconds--;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (countDownSeconds <= 0) {
                                    countDownCloseView.setVisibility(View.GONE);
                                    closeImageView.setVisibility(View.VISIBLE);
                                    countDownTimer.cancel();
                                } else {
                                    countDownCloseView.setText(String.format(StringDecoder.skip(""), countDownSeconds));
                                }
                            }
                        });
                    }
                };
                // First tick after one second, then one tick every second.
                countDownTimer.schedule(timerTask, 1000, 1000);
            }
        }else{
            countDownCloseView.setVisibility(View.GONE);
            closeImageView.setVisibility(View.GONE);
        }
    }

    private void updateNewUserTag(int newUser) {
        // 0 hides the new-user tag and 1 shows it; any other value leaves the tag as laid out.
        if (newUser == 0) {
            newUserTagView.setVisibility(View.GONE);
        } else if (newUser == 1) {
            newUserTagView.setImageResource(R.mipmap.scene_ad_sdk__general_winning_new_tag);
            newUserTagView.setVisibility(View.VISIBLE);
            // The privacy link is shown only for new users and only when privacy mode is enabled
            // in AppUtils.
            if(AppUtils.isPrivacyEnabled()){
                TextView tvPrivate = findViewById(R.id.user_private);
                tvPrivate.setVisibility(View.VISIBLE);
                tvPrivate.setText(Html.fromHtml(StringDecoder.skip("")));
                tvPrivate.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View view) {
                        // The launch target is built from the device id appended to a prefix,
                        // substituted into a template, and opened through AdLaunchRouter.
                        String url = StringDecoder.skip("") + AdCoreConfig.getDeviceId();
                        String replaceUrl = StringDecoder.skip("").replace(StringDecoder.skip(""), url);
                        AdLaunchRouter.launch(getApplicationContext(),replaceUrl);
                        //埋点
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            }
        }
    }


    private void updateTickerLayout(int reward) {
        // -1 marks "no reward amount", so the ticker row is hidden; any other value shows it.
        if (reward == -1) {
            findViewById(R.id.sceneAdSdk_ticker_linner_layout).setVisibility(View.GONE);
        } else {
            findViewById(R.id.sceneAdSdk_ticker_linner_layout).setVisibility(View.VISIBLE);
        }
    }


    /**
     * 显示按钮
     */
    private void showMoreButton() {
        ViewUtils.show(moreButton);
    }

    /**
     * 隐藏中间头部图片
     *
     * @param hasHideHeadImage 是否隐藏，若隐藏，则移除图片占位以及中间空白
     */
    private void setHideHeadImage(int hasHideHeadImage) {
        // Hiding removes the background and head image and zeroes the margins of both the
        // background and the top spacer, so no empty gap remains where the image was.
        if (hasHideHeadImage == 1) {
            findViewById(R.id.bg_view).setVisibility(View.GONE);
            AdaptationImageView bgImageView = findViewById(R.id.bg_view);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) bgImageView.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            bgImageView.setLayoutParams(layoutParams);

            findViewById(R.id.sceneadsdk_headImage).setVisibility(View.GONE);
            LinearLayout topSpaceLayout = findViewById(R.id.sceneadsdk_top_space);
            ViewGroup.MarginLayoutParams topSpaceLayoutParams = (ViewGroup.MarginLayoutParams) topSpaceLayout.getLayoutParams();
            topSpaceLayoutParams.setMargins(0, 0, 0, 0);
            topSpaceLayout.setLayoutParams(topSpaceLayoutParams);
        }
    }


    /**
     * 埋点上报
     */
    private void reportClickEvent(String elementContent){
        // Builds a four-entry map (element content, reward amount, coin source, source title) and
        // sends it as one event; dialogBean must be non-null here.
        Map<String,String> statisticsMap = new HashMap<>();
        statisticsMap.put(StringDecoder.skip(""), elementContent);
        statisticsMap.put(StringDecoder.skip(""), String.valueOf(dialogBean.getReward()));
        statisticsMap.put(StringDecoder.skip(""), dialogBean.getCoinFrom());
        statisticsMap.put(StringDecoder.skip(""), dialogBean.getFromTitle());
        Statistics.getInstance(this).reportEvent(StringDecoder.skip(""), statisticsMap);
    }

    /**
     * 播放红包开启动画
     */
    private void playRewardGift() {
        // The gift view is created once and added to the decor view at -1 by -1 (MATCH_PARENT) so
        // it covers the dialog content.
        if (rewardGiftView == null) {
            rewardGiftView = new CommonRewardGiftView(this);
            ViewGroup vg = (ViewGroup) getWindow().getDecorView();
            vg.addView(rewardGiftView, -1, -1);
        }
        // The close ad is only shown after the opening animation finishes, through the completion
        // callback.
        rewardGiftView.openGiftAnimation(() -> {
            showCloseAd();
        });
    }

    private void showCloseAd() {
        // Null when no close position was configured, in which case nothing is shown.
        if (closeDialogAdWorker != null) {
            closeDialogAdWorker.show(this);
        }
    }

    /**
     * 关闭弹窗 加载广告
     */
    private void loadCloseAd() {
        // The close ad is only prepared when the bean gives a close position.
        if (dialogBean != null && dialogBean.getCloseDialogPosition() != null) {
            SceneAdRequest adRequest = new SceneAdRequest(dialogBean.getCloseDialogPosition());
            applyAdPath(adRequest);
            closeDialogAdWorker = new AdWorker(this, adRequest, null, new AdListener() {

                @Override
                public void onAdClicked() {

                }

                @Override
                public void onAdClosed() {
                    // Closing the ad ends the dialog; the close handlers rely on this after they
                    // hide the content and show the ad.
                    GeneralWinningDialog.this.finish();
                }

                @Override
                public void onAdFailed(String s) {

                }

                @Override
                public void onAdLoaded() {
                    closeAdLoaded = true;
                    // The flag waits for the close ad to load because the simulated path needs
                    // that ad; the calculation may also relabel the "more" button.
                    openSimulateClick = calculateOpenSimulateClick();
                }

                @Override
                public void onAdShowFailed() {
                    // Either show-failure callback finishes the activity, so a failed close ad
                    // does not leave an invisible dialog behind.
                    GeneralWinningDialog.this.finish();
                }

                @Override
                public void onAdShowFailed(ErrorInfo errorInfo) {
                    GeneralWinningDialog.this.finish();
                }

                @Override
                public void onAdShowed() {
                }

                @Override
                public void onStimulateSuccess() {

                }

                @Override
                public void onVideoFinish() {

                }

            });
            closeDialogAdWorker.load();
        }
    }


    /**
     * 广告是否显示
     *
     * @param showAd 0 不显示, 其他值显示广告
     */
    private void setAdLayoutVisible(int showAd) {
        // runOnUiThread runs at once on the main thread and posts otherwise, so ad callbacks can
        // call this from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adLinearLayout.setVisibility(showAd == 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    private void parseIntentData() {
        try {
            Intent intent = getIntent();
            // The JSON string extra wins over the serialized bean; with neither, a toast is shown
            // and dialogBean stays null, which makes onCreate finish.
            if (intent.getStringExtra(CONFIG_STRING) != null) {
                String dialogConfigJSONString = intent.getStringExtra(CONFIG_STRING);
                dialogBean = JSON.parseObject(dialogConfigJSONString, GeneralWinningDialogBean.class);
            } else if (intent.getSerializableExtra(CONFIG_JSON_OBJECT) != null) {
                dialogBean = (GeneralWinningDialogBean) intent.getSerializableExtra(CONFIG_JSON_OBJECT);
            } else {
                ToastUtils.makeText(this, StringDecoder.skip(""), Toast.LENGTH_LONG).show();
            }

            // A missing parcel gives a default SceneAdPath so applyAdPath has a path to attach.
            Parcelable parcelable = intent.getParcelableExtra(StringDecoder.skip(""));
            if (parcelable != null) {
                adPath = (SceneAdPath) parcelable;
            }else{
                adPath = new SceneAdPath();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 请求第三方双倍
     */
    private void requestDouble() {
        // Callers must have checked doubleRequest for null. Failure only hides the progress
        // dialog; success first skips all work if the activity is already destroyed, then hides
        // the dialog and shows the returned reward.
        this.doubleRequest.doRequest(new IDoubleListener() {
            @Override
            public void onFail(String errorStr) {
                hideDialog();
            }

            @Override
            public void onSuccess(int reward) {
                if (isDestory()) {
                    return;
                }
                hideDialog();
                if (rewardTickerView != null) {
                    rewardTickerView.setText(String.valueOf(reward));
                }
            }
        });
    }

    /**
     * 设置标题图
     *
     * @param titleImage 标题图地址
     */
    private void setTitleImage(String titleImage) {
        ImageView titleImageView = findViewById(R.id.sceneadsdk_title_image);
        // Null hides the title image, the default URL keeps the image already in the layout, and
        // any other URL loads a bitmap asynchronously into the view.
        if (titleImage == null) {
            titleImageView.setVisibility(View.GONE);
        } else if (titleImage.equals(defaultTitleImageUrl)) {
            titleImageView.setVisibility(View.VISIBLE);
        } else {
            titleImageView.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadImage(titleImage, new ImageLoadCallback() {
                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                    ImageView imageView = titleImageView;
                    if (imageView != null) {
                        imageView.setImageBitmap(bitmap);
                    }
                }
            });
        }
    }

    /**
     * 计算更多按钮是否支持开启一次性模拟点击
     */
    public boolean calculateOpenSimulateClick() {
        // Only jump type 3 with a simulate-click config qualifies. times = currentCount -
        // afterHowMannyTimes must be positive, and everyNum 0 accepts every such count while any
        // other value accepts only multiples; e.g. current 7 and after 3 give times 4, which
        // passes with everyNum 2 and fails with everyNum 3. A pass also relabels the "more"
        // button.
        if (dialogBean.getMoreBtnJumpType() == 3 && dialogBean.getSimulateClick() != null){
            int times = dialogBean.getSimulateClick().getCurrentCount() - dialogBean.getSimulateClick().getAfterHowMannyTimes();
            int everyNum = dialogBean.getSimulateClick().getEveryNumTimes();
            if (times > 0) {
                if (everyNum == 0 || times % everyNum == 0) {
                    moreButton.setText(StringDecoder.skip(""));
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish in this class goes through this override, and passing 0, 0 turns off the
        // exit transition.
        overridePendingTransition(0, 0);
    }

    /**
     * Receives WheelEvents on the main thread while registered between initView and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(WheelEvent event) {
        if (event == null) {
            return;
        }
        switch (event.getWhat()) {
            // Code 11 only hides the progress dialog; hostContext is this activity, so the cast
            // holds.
            case 11: {
                ((BaseActivity) hostContext).hideDialog();
                break;
            }

            case 12: {
                ((BaseActivity) hostContext).hideDialog();
                // Code 12 shows the doubled amount: the third-party after-value when given, else
                // reward times the parsed multiple, e.g. 100 with multiple "2" shows 200.
                if (dialogBean.getThirdParthDoubleAfter() != null) {
                    // 如果有第三方链接返回金币数，则显示第三方数字
                    rewardTickerView.setText(dialogBean.getThirdParthDoubleAfter());
                } else {
                    // 翻倍数
                    int multiple = Integer.parseInt(dialogBean.getMultiple());
                    int moneyAfter = dialogBean.getReward() * multiple;
                    rewardTickerView.setText(String.valueOf(moneyAfter));
                }

                break;
            }
            default:
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // When the close ad is ready it is shown and the content hidden (INVISIBLE keeps the
        // layout size), and the close ad's callbacks end the activity; otherwise the activity
        // finishes at once. Both branches then launch a route and report the click.
        if (v.getId() == R.id.sceneAdSdk_close) {
            if (dialogBean.getCloseDialogPosition() != null && closeAdLoaded) {
                closeDialogAdWorker.show(GeneralWinningDialog.this);
                contentLayout.setVisibility(View.INVISIBLE);
            }else{
                finish();
            }
            // 关闭并跳转
            AdLaunchRouter.launch(this, StringDecoder.skip(""));
            reportClickEvent(StringDecoder.skip(""));
        } else if (v.getId() == R.id.sceneAdSd_more_btn) {
            // Jump types: -1 reports and finishes, 1 shows the close ad with an optional toast or
            // finishes, 0 runs a WechatTaskController task and finishes, 2 just finishes, 3 runs
            // the simulated gift path, and 4 launches a route and finishes; any other value does
            // nothing.
            if (dialogBean.getMoreBtnJumpType() == -1) {
                // 不跳转
                String btnText = dialogBean.getMoreBtnText();
                Statistics.getInstance(this).reportClick(dialogBean.getFromTitle(), StringDecoder.skip("") + btnText, "");
                finish();
            } else if (dialogBean.getMoreBtnJumpType() == 1) {
                // 关闭页面
                if (dialogBean.getCloseDialogPosition() != null && closeAdLoaded && closeDialogAdWorker != null) {
                    closeDialogAdWorker.show(GeneralWinningDialog.this);
                    String closeTip = dialogBean.getCloseAdTip();
                    if (!TextUtils.isEmpty(closeTip)) {
                        ToastUtils.showSingleToast(this, closeTip);
                    }
                }else{
                    finish();
                }
                // 激励页-跳转到关闭页面
                reportClickEvent(StringDecoder.skip(""));
            } else if (dialogBean.getMoreBtnJumpType() == 0) {
                // 微信任务
                String btnText = dialogBean.getMoreBtnText();
                WechatTaskController.getIns(getApplicationContext()).getAndExecWxTask(StringDecoder.skip(""));
                reportClickEvent(StringDecoder.skip(""));
                Statistics.getInstance(this).reportClick(dialogBean.getFromTitle(), StringDecoder.skip("") + btnText, "");
                finish();
            } else if (dialogBean.getMoreBtnJumpType() == 2) {
                finish();
            } else if(dialogBean.getMoreBtnJumpType() == 3){
                // 一次性模拟点击
                 if (openSimulateClick && closeAdLoaded
                         && closeDialogAdWorker != null) {
                     playRewardGift();
                     contentLayout.setVisibility(View.INVISIBLE);
                 }else{
                     finish();
                 }
            } else if (dialogBean.getMoreBtnJumpType() == 4) {
                String btnText = dialogBean.getMoreBtnText();
                Statistics.getInstance(this).reportClick(dialogBean.getFromTitle(), StringDecoder.skip("") + btnText, "");
                String content = StringDecoder.skip("");
                AdLaunchRouter.launch(this, content);
                finish();
            }
        } else if (v.getId() == R.id.sceneAdSd_double_btn) {
            // The click is reported before the ready check, so it is counted even when no video
            // can be shown.
            reportClickEvent(StringDecoder.skip(""));
            Statistics.getInstance(this).reportClick(dialogBean.getFromTitle(), StringDecoder.skip(""), "");
            if (doubleAdLoaded && doubleAdWorker != null) {
                doubleAdWorker.show(GeneralWinningDialog.this);
            } else {
                ToastUtils.showSingleToast(this, getString(R.string.sceneadsdk_winning_dialog_no_ad_tip));
            }
        }

        // Every click, whichever branch ran, ends with the auto-track call.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be inflated before initView looks up its views.
        setContentView(R.layout.activity_general_winning_dialog);

        initView();

        // Parsing comes after initView, and everything below it depends on the bean.
        parseIntentData();

        if (dialogBean == null) {
            finish();
            return;
        }

        // 隐藏没有金额单位的状态
        if (dialogBean.getRewardUnit() == null) {
            AppUtils.hideView((TextView) findViewById(R.id.general_winning_unit1));
            AppUtils.hideView((TextView) findViewById(R.id.general_winning_unit2));
        } else {
            ((TextView) findViewById(R.id.general_winning_unit1)).setText(dialogBean.getRewardUnit());
        }

        if (!TextUtils.isEmpty(dialogBean.getTips())) {
            tipsView.setVisibility(View.VISIBLE);
            tipsView.setText(Html.fromHtml(dialogBean.getTips()));
        }
        bindViews();
        loadDoubleAd();
        loadFlowAd();
        loadCloseAd();
        // A positive delay hides the "more" button and posts showMoreBtnRunnable; onDestroy
        // removes that runnable so it cannot run after destruction.
        long delayTime = dialogBean.getDelayDisplayMoreBtnTime();
        if (delayTime > 0) {
            ViewUtils.hide(moreButton);
            ThreadUtils.runInUIThreadDelayed(showMoreBtnRunnable, delayTime);
        }

        // Taken last, since it is only used after the user has watched the doubling video.
        this.doubleRequest = DoubleRequestSaver.peek();
    }

    private void initView() {
        doubleAdLoaded = false;
        closeAdLoaded = false;
        // The activity is its own host, which lets handleEvent cast hostContext to BaseActivity.
        hostContext = this;
        contentLayout = findViewById(R.id.sceneadsdk_generalWinningDialogContent);
        rewardTickerView = findViewById(R.id.sceneAdSdk_ticker_view);

        // The ticker uses a font loaded from the app's assets.
        Typeface mTypeFace = Typeface.createFromAsset(getAssets(), StringDecoder.skip(""));
        rewardTickerView.setTypeface(mTypeFace);
        countDownCloseView = findViewById(R.id.sceneAdSdk_count_down_close);
        closeImageView = findViewById(R.id.sceneAdSdk_close);
        closeImageView.setOnClickListener(this);

        // Created before updateCloseType schedules the countdown on it; it is cancelled when the
        // countdown ends and again in onDestroy.
        countDownTimer = new Timer();
        newUserTagView = findViewById(R.id.sceneAdSdk_newUser);
        doubleButtonView = findViewById(R.id.sceneAdSd_double_btn);
        doubleButtonView.setOnClickListener(this);

        numAnimView = findViewById(R.id.sceneAdSd_num_anim);

        moreButton = findViewById(R.id.sceneAdSd_more_btn);
        moreButton.setOnClickListener(this);
        adLinearLayout = findViewById(R.id.sceneAdSdk_ad_linner_layout);
        winningAnimView = findViewById(R.id.sceneadsdk_winning_dialog_anim_img);
        rewardTipView = findViewById(R.id.tv_reward_tip);
        tipsView = findViewById(R.id.tv_tips);

        // Registered here and unregistered in onDestroy, which keeps handleEvent bound to this
        // activity's lifetime.
        EventBus.getDefault().register(this);

    }

    /**
     * Held in a field so the same instance that was posted can be removed in onDestroy.
     */
    private Runnable showMoreBtnRunnable = () -> showMoreButton();

    /**
     * 流量广告
     */
    private void loadFlowAd() {
        // Only a flag of exactly 1 loads the flow ad, and only once; it renders into the
        // xmSceneAdContainer view.
        if (dialogBean != null && dialogBean.getIsShowAd() == 1) {
            if (flowAdWorker == null) {
                AdWorkerParams adWorkerParams = new AdWorkerParams();
                adWorkerParams.setBannerContainer((ViewGroup) findViewById(R.id.xmSceneAdContainer));
                SceneAdRequest adRequest = new SceneAdRequest(dialogBean.getFlowPosition());
                applyAdPath(adRequest);
                flowAdWorker = new AdWorker(this, adRequest, adWorkerParams, new AdListener() {
                    @Override
                    public void onAdClicked(){
                        // Clicks on the flow ad go into the same click report as the buttons.
                        reportClickEvent(StringDecoder.skip(""));
                    }

                    @Override
                    public void onAdClosed() {
                        // Closing, load failure and show failure all hide the ad area so no empty
                        // box stays.
                        setAdLayoutVisible(0);
                    }

                    @Override
                    public void onAdFailed(String s) {
                        setAdLayoutVisible(0);
                    }

                    @Override
                    public void onAdLoaded() {
                        // The flow ad is shown as soon as it loads, and its background animation
                        // starts alongside it.
                        if (flowAdWorker != null) {
                            flowAdWorker.show(GeneralWinningDialog.this);
                            openFlowAdAnimation();
                        }
                    }

                    @Override
                    public void onAdShowFailed() {
                        setAdLayoutVisible(0);
                    }

                    @Override
                    public void onAdShowed() {

                    }

                    @Override
                    public void onStimulateSuccess() {

                    }

                    @Override
                    public void onVideoFinish() {

                    }
                });

                flowAdWorker.load();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown: cancel the countdown timer, destroy the doubling and flow workers, drop the
        // doubling request, remove the delayed button runnable and leave the event bus.
        super.onDestroy();
        AdCoreConfig.logEvent(StringDecoder.skip(""), StringDecoder.skip(""));
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (doubleAdWorker != null) {
            doubleAdWorker.destroy();
        }

        if (flowAdWorker != null) {
            flowAdWorker.destroy();
        }

        doubleRequest = null;
        ThreadUtils.removeFromUiThread(showMoreBtnRunnable);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 禁止返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so the dialog closes through its buttons and ad callbacks
        // instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    public void openFlowAdAnimation() {
        // Reveals the backdrop behind the flow ad and plays its entrance animation.
        View adBgView = findViewById(R.id.sceneAdSd_ad_bg);
        adBgView.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.sceneadsdk_ad_bg_anim);
        adBgView.startAnimation(animation);
    }
}
