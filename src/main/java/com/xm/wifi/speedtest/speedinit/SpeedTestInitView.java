/*
 * Shows a speed-test panel whose start button switches between starting and stopping a test run
 * held in SpeedInitViewModel. The model's LiveData (delay, download, upload, status text, percent,
 * reset and start flags) is mirrored into the child views. Clicks read the button's current label
 * to decide whether to start or stop. initWithOwner must run first, because viewModel is null
 * until then and both the observers and the click handler use it. When the model calls onFinish,
 * the panel switches to its initial tip layout.
 */
package com.xm.wifi.speedtest.speedinit;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.wifi.R;
import com.xm.wifi.activity.ARouterShellActivity;
import com.xm.wifi.databinding.LayoutSpeedTestInitBinding;

import java.util.Locale;

import unnamed.ConfigState;
import unnamed.FinishCallback;
import unnamed.SensorsTrackKt;
import com.calvevan.app.StringDecoder;

public class SpeedTestInitView extends FrameLayout implements View.OnClickListener, FinishCallback {

    /**
     * Null until initWithOwner assigns it; onClick and observeViewModel dereference it without a
     * check.
     */
    public SpeedInitViewModel viewModel;
    /**
     * The field initializer runs after the FrameLayout super constructor, so getContext() is
     * already available; passing true attaches the inflated layout to this view.
     */
    public final LayoutSpeedTestInitBinding binding = LayoutSpeedTestInitBinding.inflate(LayoutInflater.from(getContext()), this, true);

    /**
     * All three constructors funnel into the three-argument one, so the binding is created the
     * same way whichever is used.
     */
    public SpeedTestInitView(@NonNull Context context) {
        this(context, null);
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        TextView startTestBtn = binding.btnStart;
        if (v == startTestBtn) {
            String btnLabel = startTestBtn.getText().toString();
            // 判断当前点击者的标签类型
            boolean isStartLabel = StringDecoder.decode("").equals(btnLabel);
            if (isStartLabel) {
                // 点击埋点
                SensorsTrackKt.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""));
                // Clears the previous run's progress before the model begins a new measurement.
                binding.progressView.reset();
                viewModel.startTest();
            } else {// 点击埋点
                SensorsTrackKt.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""));
                // Clears the three values, the status text and the progress before the model is
                // told to stop.
                resetProgress();
                viewModel.stopTest();
            }
            // Applies the button style for the branch just taken, true after a start click and
            // false after a stop click.
            updateButtonStyle(isStartLabel);
        }
        // Every click is reported to the analytics helper, including clicks on views other than
        // the button.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onFinish() {
        showInitialState();
    }

    /**
     * Uses the same label comparison as onClick, so callers see the mode the next click would act
     * on.
     */
    public boolean isStartLabelShown() {
        String btnLabel = binding.btnStart.getText().toString();
        return StringDecoder.decode("").equals(btnLabel);
    }


    public SpeedTestInitView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeedTestInitView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * true gives opaque 0xFF01A8FF text and one background drawable; false gives white text and a
     * stroked background.
     */
    public final void updateButtonStyle(boolean isStart) {
        binding.btnStart.setTextColor(isStart ? 0xFF01A8FF : Color.WHITE);
        binding.btnStart.setText(isStart ? StringDecoder.decode("") : StringDecoder.decode(""));
        binding.btnStart.setBackgroundResource(isStart ? R.drawable.bg_33000_crn20 : R.drawable.bg_fff_crn20_stroke2);

    }

    public final void showInitialState() {
        // containerLayout is only ever made visible here, never hidden, so when the config is off
        // it keeps whatever visibility it had.
        if (ConfigState.isEnabled()) binding.containerLayout.setVisibility(View.VISIBLE);

        binding.tvTip.setVisibility(View.VISIBLE);
        // The number 75 is formatted into the decoded pattern with Locale.CHINA, and the result is
        // rendered as HTML in the tip.
        String signalText = String.format(Locale.CHINA, StringDecoder.decode(""), 75);
        binding.tvTip.setText(Html.fromHtml(signalText));
        binding.progressView.setVisibility(View.GONE);
        binding.valueLayout.setVisibility(View.GONE);
        binding.btnStart.setVisibility(View.GONE);
        binding.bottomLayout.setVisibility(View.GONE);
        // resultLayout is shown only when the config check is off, the opposite condition to
        // containerLayout above.
        if(!ConfigState.isEnabled()) binding.resultLayout.setVisibility(View.VISIBLE);
    }

    public final void bindClickListener() {
        binding.btnStart.setOnClickListener(this);
    }

    /**
     * The Boolean is unboxed, so the model must not post null. A false value leaves the views as
     * they are.
     */
    private void resetOnFlag(Boolean flag) {
        if (flag) resetProgress();
    }


    public final void resetProgress() {
        binding.delayView.setNumericalValue(StringDecoder.decode(""));
        binding.downloadView.setNumericalValue(StringDecoder.decode(""));
        binding.uploadView.setNumericalValue(StringDecoder.decode(""));
        // The status is set to a single space rather than emptied.
        binding.tvStatus.setText(" ");
        binding.progressView.reset();

    }

    /**
     * Each observer is bound to the owner's lifecycle, so views update only while the owner is
     * active. The method references pass each value straight to its view.
     */
    public final void observeViewModel(LifecycleOwner lifecycleOwner) {
        viewModel.getDelay().observe(lifecycleOwner, binding.delayView::setNumericalValue);
        viewModel.getDownload().observe(lifecycleOwner, binding.downloadView::setNumericalValue);
        viewModel.getUpload().observe(lifecycleOwner, binding.uploadView::setNumericalValue);
        viewModel.getStatusText().observe(lifecycleOwner, binding.tvStatus::setText);
        viewModel.getPercent().observe(lifecycleOwner, binding.progressView::setPercent);
        viewModel.getResetFlag().observe(lifecycleOwner, this::resetOnFlag);
        viewModel.getStartFlag().observe(lifecycleOwner, this::applyStartFlag);
    }

    /**
     * The flag's value is not read: every emission sets the route source, records a page view and
     * applies the true button style.
     */
    private void applyStartFlag(Boolean flag) {
        ARouterShellActivity.source = StringDecoder.decode("");
        SensorsTrackKt.trackPage(StringDecoder.decode(""));
        updateButtonStyle(true);
    }


    public void initWithOwner(@NonNull LifecycleOwner lifecycleOwner) {
        // The owner must also implement ViewModelStoreOwner, or the cast throws. ViewModelProvider
        // returns the same model instance for the same store.
        viewModel = new ViewModelProvider((ViewModelStoreOwner) lifecycleOwner).get(SpeedInitViewModel.class);
        viewModel.setContainer(binding.containerLayout);
        viewModel.setFinishCallback(this);
        observeViewModel(lifecycleOwner);
        // The click listener is attached last, so no click can reach onClick before viewModel has
        // been assigned and observed.
        bindClickListener();

    }


}
