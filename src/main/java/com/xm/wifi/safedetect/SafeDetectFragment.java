/*
 * Drives a safety-detection screen. initView gets the view model, fills the list from its config,
 * starts ad loading into the ad layout and runs ten one-second radar and icon spins. Each time the
 * page becomes visible, the radar slides in and the view model's result ad is shown 800 ms later.
 * The view model's ad chain ends by posting true to its closed event, which this fragment watches
 * to swap the scan layout for the result layout. Progress from the list adapter updates the status
 * text and reports the last fully visible row to a tracker.
 */
package com.xm.wifi.safedetect;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.xm.wifi.activity.ARouterShellActivity;
import com.xm.wifi.databinding.FragmentSafeDetectBinding;
import com.xm.wifi.fragment.BaseBindingFragment;
import com.xm.wifi.safedetect.data.DetectListAdapter;

import unnamed.DetectTracker;
import unnamed.SensorsTrackKt;
import com.calvevan.app.StringDecoder;
import unnamed.ConfigState;
import unnamed.TaskExecutor2;

@Route(path = "/wifi/SafetyDetectFragment")
public class SafeDetectFragment extends BaseBindingFragment<FragmentSafeDetectBinding> implements DetectListAdapter.Callback {

    /**
     * Set in initView before setupRecyclerView and loadAds run, since both read from it.
     */
    public SafeDetectViewModel viewModel;

    public DetectListAdapter adapter;

    /**
     * Static, so every instance shares it. When true, the next back press skips its tracking event
     * and resets the flag to false, so only one press is skipped.
     */
    public static boolean skipBackPress = false;

    @Override
    public FragmentSafeDetectBinding makeViewBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
        return FragmentSafeDetectBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        // The page name set here is what onBackPressed later reports with its tracking event.
        ARouterShellActivity.pageName = StringDecoder.decode("");
        SensorsTrackKt.trackEventName(StringDecoder.decode(""));
        // 初始化 viewModel
        viewModel = obtainViewModel(this, SafeDetectViewModel.class);
        // The view model must already exist here. setupRecyclerView reads its config items, and
        // loadAds starts the ad chain whose end posts to this event.
        viewModel.getAdClosedEvent().observe(this, this::onDetectionState);
        setupRecyclerView();
        viewModel.loadAds(binding.adLayout);
        startScanAnimations();

    }

    public final void setupRecyclerView() {
        adapter = new DetectListAdapter(false, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        // Nested scrolling is turned off, so the list takes no part in a parent's nested scroll.
        binding.recyclerView.setNestedScrollingEnabled(false);
        // 设置条目间距
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Four dp above and below each row gives 8 dp between neighbouring rows.
                outRect.top = SizeUtils.dp2px(4);
                outRect.bottom = SizeUtils.dp2px(4);
            }
        });
        // The adapter is attached before its items are set; the rows come from the view model's
        // AdConfig.
        adapter.setItems(viewModel.getAdConfig().getItems());
    }

    @Override
    public void onPageVisible() {
        ARouterShellActivity.pageName = StringDecoder.decode("");
        SensorsTrackKt.trackEventName(StringDecoder.decode(""));
        // Y moves from one own height below its place up to its place, so the radar slides up into
        // view; X does not change.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f
        );
        translateAnimation.setDuration(500);

        // Each visit resets to the radar with the content layout hidden, before the slide-in
        // starts.
        binding.radarContainer.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.GONE);
        // The bottom banner is hidden only when ConfigState is not enabled; otherwise its
        // visibility is left as it was.
        if (!ConfigState.isEnabled()) {
            binding.bottomBanner.setVisibility(View.GONE);
        }
        binding.radarContainer.startAnimation(translateAnimation);

        // The 800 ms delay lets the 500 ms slide-in finish before the result ad is shown; that
        // ad's show, close or failure then leads on to the exit ad.
        TaskExecutor2.postDelayed(this::showInterstitialAd, 800);
    }

    private void onDetectionState(Boolean state) {
        // Only true switches layouts; the view model only ever posts true.
        if (state) {
            binding.scanLayout.setVisibility(View.GONE);
            binding.resultLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onBackPressed() {
            // Tracks back presses using the page name current at that moment, unless a skip was
            // requested.
            if (!skipBackPress) {
                SensorsTrackKt.trackEventPair(ARouterShellActivity.pageName, StringDecoder.decode(""));
            }else{
                skipBackPress=false;
            }


        // Back handling always goes on to the base class, whichever branch ran.
        return super.onBackPressed();
    }

    private void showInterstitialAd() {
        viewModel.showResultAd();
    }

    /**
     * 开启雷达和扫描图标的循环动画。
     */
    public final void startScanAnimations() {
        // 创建雷达动画：0 到 360
        ObjectAnimator radarAnimator = ObjectAnimator.ofFloat(binding.radarView, StringDecoder.decode(""), 0f, 360f);
        // 创建扫描图标动画：0 到 -360
        ObjectAnimator iconAnimator = ObjectAnimator.ofFloat(binding.iconView, StringDecoder.decode(""), 0f, -360f);

        // 1000 ms per turn with 9 repeats gives 10 turns, 10 seconds in all. The icon turns the
        // other way at the same rate, so both stay in step.
        radarAnimator.setDuration(1000);
        iconAnimator.setDuration(1000);

        // 设置重复次数：共播放10次
        radarAnimator.setRepeatCount(9);
        iconAnimator.setRepeatCount(9);

        // 设置匀速
        radarAnimator.setInterpolator(new LinearInterpolator());
        iconAnimator.setInterpolator(new LinearInterpolator());

        // 设置重复模式：重复
        radarAnimator.setRepeatMode(ValueAnimator.RESTART);
        iconAnimator.setRepeatMode(ValueAnimator.RESTART);

        // Only the radar has a listener. Since both animators share the same duration and repeats,
        // the radar's end is treated as the end of both.
        radarAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // 动画结束后，清除动画
                binding.radarView.clearAnimation();
                // Both animators are cancelled and lose their listeners, so neither fires again;
                // then the tips view is hidden.
                radarAnimator.cancel();  // 取消雷达动画
                radarAnimator.removeAllListeners();  // 移除所有监听器

                iconAnimator.cancel();   // 取消扫描图标动画
                iconAnimator.removeAllListeners();  // 移除所有监听器

                // 清除扫描图标的动画
                binding.iconView.clearAnimation();
                binding.tipsView.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        radarAnimator.start();
        iconAnimator.start();
    }

    @Override
    public void onDetectProgress(int progress, String text) {
        // Null only when the list has no layout manager yet, as before setupRecyclerView; in that
        // case the update is dropped, text included.
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        // Returns -1 when no row is fully visible, and that value is passed on unchanged.
        int lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();
        DetectTracker.getInstance()
                .forPosition(lastVisiblePosition)
                .report(progress, binding.recyclerView, adapter.getItems().size());
        binding.statusText.setText(text);
    }

    /**
     * The finish, cancel and item-change callbacks do nothing here. The switch to the result
     * layout comes from the view model's closed event instead.
     */
    @Override
    public void onDetectFinished() {

    }

    @Override
    public void onDetectCancelled() {

    }

    @Override
    public void onItemsChanged() {

    }


}
