/*
 * Shows a picture interstitial ad inside a fragment. onCreate reads the position id, the ad JSON
 * and a listener id from the arguments, and it finishes the host activity when no ad could be
 * parsed. Once the activity exists, bindViews wires the layout's views and clicks, and bindAdData
 * loads the main image with Glide and fills the app texts. onResume starts a once-per-second
 * countdown driven by countdownTask and the shared timerRunning flag, and onPause and
 * onDestroyView stop it. When the countdown ends, the user skips or the image fails to load,
 * showRewardCard switches to the landing panel once, and each outcome is passed to the
 * InteractionListener.
 */
package com.cyridor.yun.meteor.page;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.cyridor.yun.major.adunit.meteorcore.R;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import unnamed.AdUtils;
import unnamed.AppContext;
import unnamed.ComponentRegistry;
import com.bumptech.glide.Glide;
import unnamed.InteractionListener;
import unnamed.KeyStore;
import unnamed.MediaSource;
import com.bumptech.glide.request.RequestListener;
import unnamed.StatsReporter;
import com.bumptech.glide.request.target.Target;
import unnamed.UiPoster;

/**
 * @description :插屏（图片）
 */
public class InterstitialPicFragment extends Fragment implements View.OnClickListener {

    /**
     * Inflated in onCreateView and read only by bindViews, so every view lookup depends on
     * onCreateView having run first.
     */
    public View rootView;
    /**
     * Constraint root whose ConstraintSet showRewardCard clones, edits and reapplies to move the
     * close button.
     */
    public ConstraintLayout rewardLayout;
    /**
     * Main creative that Glide loads the ad image into; a tap on it counts as an ad click.
     */
    public ImageView bigImage;
    /**
     * Container of the countdown text, divider and skip button; showRewardCard hides it when the
     * landing panel appears.
     */
    public View durationView;
    public TextView durationText;
    public View durationDivider;
    public TextView skipButton;
    /**
     * Small app card; showRewardCard hides it in favour of the landing panel, and until then a tap
     * on it counts as an ad click.
     */
    public View rewardCard;
    public ImageView rewardCardImage;
    public TextView rewardSubmit;
    public TextView rewardTitle;
    public ImageView rewardLogo;
    public TextView rewardSummary;

    /**
     * Made visible by showRewardCard together with the landing panel.
     */
    public View rewardMask;
    /**
     * Its visibility works as the end-of-ad flag: bindViews hides it, showRewardCard makes it
     * visible, and from then on both countdownTask and any further showRewardCard call return at
     * once.
     */
    public View rewardLand;
    public ImageView appIcon;
    public TextView appName;
    public TextView appSummary;
    public TextView appScore;
    public RatingBar appRating;
    public TextView scoreCount;
    public TextView downloadButton;
    /**
     * Made visible by showRewardCard; its top margin may be changed there for type 4.
     */
    public ImageView closeButton;

    /**
     * Null when the arguments held no ad text or parsing failed; onCreate then finishes the
     * activity, and bindAdData returns early.
     */
    public MediaSource adData;
    /**
     * Read from the arguments with an empty default and passed to StatsReporter on every ad click.
     */
    public String posId;
    /**
     * Looked up by id in ComponentRegistry and may be null, so each callback on it is guarded.
     */
    public InteractionListener adPresenter;

    /**
     * Checked together with type 4 before showRewardCard moves the close button.
     */
    public final AtomicBoolean marginApplied = new AtomicBoolean(false);

    /**
     * Remaining countdown in milliseconds, lowered by 1000 per tick. It ends at -1000, not 0,
     * because the tick that shows 0 subtracts once more before testing for the end. Its current
     * value is also copied into event reports and click extras.
     */
    public int countdownMillis = 5000;
    /**
     * True while a tick is posted but has not run yet. startCountdown refuses to post while it is
     * set, so repeated onResume calls cannot stack ticks and speed up the countdown.
     */
    public final AtomicBoolean timerRunning = new AtomicBoolean(false);

    /**
     * Zero until showRewardCard stores why the landing panel appeared: the shown callers pass 1
     * when the countdown finished, 2 on skip and 4 when the image failed to load.
     */
    public int rewardType;

    /**
     * Static accessor for timerRunning. Like the other static helpers in this class, it only
     * reads, writes or calls one member of the given fragment.
     */
    public static AtomicBoolean getTimerRunning(InterstitialPicFragment fragment) {
        long s = System.currentTimeMillis();
        AtomicBoolean running = fragment.timerRunning;
        long diff = System.currentTimeMillis() - s;
        if (diff > 1717063323122L) {
            System.out.println(diff + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");

        return running;
    }

    /**
     * Writes millis into the fragment's countdown and returns the same value, so a caller can use
     * the assignment as an expression.
     */
    public static int setCountdownMillis(InterstitialPicFragment fragment, int millis) {
        long s = System.currentTimeMillis();
        fragment.countdownMillis = millis;
        long diff = System.currentTimeMillis() - s;
        if (diff > 1717063323122L) {
            System.out.println(diff + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");

        return millis;
    }

    /**
     * Forwards to showRewardCard, which ignores the call if the landing panel is already visible.
     */
    public static void notifyShowRewardCard(InterstitialPicFragment fragment, int type) {
        long s = System.currentTimeMillis();
        fragment.showRewardCard(type);
        long diff = System.currentTimeMillis() - s;
        if (diff > 1717063323122L) {
            System.out.println(diff + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");

    }

    public static InteractionListener getAdPresenter(InterstitialPicFragment fragment) {
        long s = System.currentTimeMillis();
        InteractionListener presenter = fragment.adPresenter;
        long diff = System.currentTimeMillis() - s;
        if (diff > 1717063323122L) {
            System.out.println(diff + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");

        return presenter;
    }

    public static TextView getDurationText(InterstitialPicFragment fragment) {
        long s = System.currentTimeMillis();
        TextView view = fragment.durationText;
        long diff = System.currentTimeMillis() - s;
        if (diff > 1717063323122L) {
            System.out.println(diff + "ms)");
        }
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");

        return view;
    }

    /**
     * Passes delayed as startCountdown's init flag: true waits 1000 ms before the tick, and false
     * posts it with no delay.
     */
    public static void scheduleCountdown(InterstitialPicFragment fragment, boolean delayed) {
        long s = System.currentTimeMillis();
        fragment.startCountdown(delayed);
        long diff = System.currentTimeMillis() - s;
        if (diff > 1717063323122L) {
            System.out.println(diff + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");

    }

    public static int getCountdownMillis(InterstitialPicFragment fragment) {
        long s = System.currentTimeMillis();
        int millis = fragment.countdownMillis;
        long diff = System.currentTimeMillis() - s;
        if (diff > 1717063323122L) {
            System.out.println(diff + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
        return millis;
    }

    public static int getRewardType(InterstitialPicFragment fragment) {
        long s = System.currentTimeMillis();
        int type = fragment.rewardType;
        long diff = System.currentTimeMillis() - s;
        if (diff > 1717063323122L) {
            System.out.println(diff + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");

        return type;
    }

    /**
     * Runs after onCreateView, so rootView exists. Views are bound before bindAdData because
     * bindAdData writes images and texts into those fields.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        long s = System.currentTimeMillis();
        super.onActivityCreated(savedInstanceState);
        bindViews();
        bindAdData();
        long diff = System.currentTimeMillis() - s;
        if (diff > 1717063323121L) {
            System.out.println(diff + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Each argument key falls back to an empty string. Any exception from the JSON constructor or
     * AdUtils.parse is swallowed and leaves adData null, which takes the same path as a missing
     * ad: error 2002 goes to the listener if one was found, and the host activity is finished.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        long s = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        KeyStore.key("");
        KeyStore.key("");

        // With no arguments bundle, posId, adData and adPresenter all stay null, so only
        // closeActivity runs below.
        Bundle bundle = getArguments();
        if (bundle != null) {

            this.posId = bundle.getString(
                    KeyStore.key(""),
                    ""
            );

            String adDataText = bundle.getString(
                    KeyStore.key(""),
                    ""
            );
            // Empty text skips parsing entirely, so adData stays null.
            if (!TextUtils.isEmpty(adDataText)) {
                try {
                    this.adData = AdUtils.parse(new JSONObject(adDataText), false);
                } catch (Exception ignored) {
                }
            }
            String invokerId = bundle.getString(
                    KeyStore.key(""),
                    ""
            );
            // The cast throws ClassCastException if the registry holds an object of another type
            // under this id. A null result is allowed, since every later use checks for it.
            this.adPresenter = (InteractionListener) ComponentRegistry.getInstance().get(invokerId);
        }

        if (adData == null) {

            if (adPresenter != null) {

                adPresenter.onAdError(
                        2002,
                        KeyStore.key("")
                );
            }

            // finish only asks the activity to close, so the fragment can still go through its
            // later lifecycle with adData null; bindAdData returns early in that case.
            closeActivity();
        }
        long diff = System.currentTimeMillis() - s;
        if (diff > 1717063323121L) {
            System.out.println(diff + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        long s = System.currentTimeMillis();
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);

        long diff = System.currentTimeMillis() - s;
        if (diff > 1717063323121L) {
            System.out.println(diff + "ms)");
        }
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");

        return rootView;
    }

    /**
     * Looks up every view from rootView and registers this fragment as the click listener on seven
     * of them: the image, the skip button, the card and its button, the landing panel and its
     * download button, and the close button. onClick tells them apart by id.
     */
    public final void bindViews() {
        long s = System.currentTimeMillis();

        this.rewardLayout = rootView.findViewById(R.id.reward_constraint);

        this.bigImage = rootView.findViewById(R.id.meteor_big_img);
        bigImage.setOnClickListener(this);
        this.durationView = rootView.findViewById(R.id.meteor_duration_view);
        this.durationText = rootView.findViewById(R.id.meteor_duration);
        this.durationDivider = rootView.findViewById(R.id.meteor_duration_divider);
        this.skipButton = rootView.findViewById(R.id.meteor_duration_skip);
        skipButton.setOnClickListener(this);

        this.rewardCard = rootView.findViewById(R.id.reward_card);
        this.rewardCardImage = rootView.findViewById(R.id.reward_card_img);
        this.rewardSubmit = rootView.findViewById(R.id.reward_card_submit);
        this.rewardTitle = rootView.findViewById(R.id.reward_card_title);
        this.rewardLogo = rootView.findViewById(R.id.reward_card_logo);
        this.rewardSummary = rootView.findViewById(R.id.reward_card_summary);
        rewardCard.setOnClickListener(this);
        rewardSubmit.setOnClickListener(this);

        this.rewardMask = rootView.findViewById(R.id.reward_mask);
        this.rewardLand = rootView.findViewById(R.id.reward_land);
        this.appIcon = rootView.findViewById(R.id.app_img);
        this.appName = rootView.findViewById(R.id.app_name);
        this.appSummary = rootView.findViewById(R.id.app_summary);
        this.appScore = rootView.findViewById(R.id.app_score);
        this.appRating = rootView.findViewById(R.id.app_star);
        this.scoreCount = rootView.findViewById(R.id.app_score_count);
        this.downloadButton = rootView.findViewById(R.id.app_download);
        rewardLand.setOnClickListener(this);
        downloadButton.setOnClickListener(this);

        // Hidden from the start so that its visibility can later mark that the ad has ended.
        rewardLand.setVisibility(View.GONE);

        closeButton = rootView.findViewById(R.id.meteor_close);
        closeButton.setOnClickListener(this);
        long diff = System.currentTimeMillis() - s;
        if (diff > 1717063323121L) {
            System.out.println(diff + "ms)");
        }
    }

    /**
     * Five ids count as an ad click and pass the id on to handleAdClick, so the report can tell
     * which view was tapped. On skip, the timer is stopped before onSkip so no tick can fire after
     * it, and then the landing panel opens with type 2. The close id only finishes the activity.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        long s = System.currentTimeMillis();

        int id = v.getId();
        if (id == R.id.reward_card
                || id == R.id.reward_card_submit
                || id == R.id.reward_land

                || id == R.id.app_download
                || id == R.id.meteor_big_img) {

            KeyStore.key("");
            KeyStore.key("");
            handleAdClick(id);
        } else if (id == R.id.meteor_duration_skip) {

            KeyStore.key("");
            KeyStore.key("");
            stopCountdown();

            if (adPresenter != null) {
                adPresenter.onSkip();
            }
            showRewardCard(2);
        } else if (id == R.id.meteor_close) {
            closeActivity();
        }
        // Runs for every clicked view, including ids no branch handles.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        long diff = System.currentTimeMillis() - s;
        if (diff > 1717063323122L) {
            System.out.println(diff + "ms)");
        }
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");

    }

    /**
     * Clears the flag and removes any pending tick. Clearing the flag is what lets a later
     * startCountdown post again, for example on the next onResume after onPause.
     */
    public final void stopCountdown() {
        long s = System.currentTimeMillis();
        timerRunning.set(false);

        UiPoster.remove(countdownTask);

        long diff = System.currentTimeMillis() - s;
        if (diff > 1717063323121L) {
            System.out.println(diff + "ms)");
        }
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");

    }

    /**
     * Does nothing while the fragment is not attached, because getActivity then returns null.
     */
    public final void closeActivity() {
        long s = System.currentTimeMillis();
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
        long diff = System.currentTimeMillis() - s;
        if (diff > 1717063323122L) {
            System.out.println(diff + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");

    }

    /**
     * Starts the image load first. Its listener callbacks can run after the rest of this method
     * has already filled the texts.
     */
    public final void bindAdData() {
        long s = System.currentTimeMillis();

        if (adData == null) {
            long diff = System.currentTimeMillis() - s;
            if (diff > 1717063323121L) {
                System.out.println(diff + "ms)");
            }
            return;
        }
        Glide.with(AppContext.getContext())
                .load(AdUtils.getImageUrl(adData))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        long s = System.currentTimeMillis();
                        KeyStore.key("");
                        String message = KeyStore.key("") + e;

                        if (adPresenter != null) {
                            adPresenter.onAdError(2005, KeyStore.key(""));
                        }

                        showRewardCard(4);
                        long diff = System.currentTimeMillis() - s;
                        if (diff > 1717063323121L) {
                            System.out.println(diff + "ms)");
                        }
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
                            System.out.println("code to eat roast chicken");

                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        long s = System.currentTimeMillis();
                        KeyStore.key("");
                        KeyStore.key("");

                        if (adPresenter != null) {
                            adPresenter.onAdShow();
                        }
                        notifyAdEvent(InterstitialPicFragment.this, 1000);
                        long diff = System.currentTimeMillis() - s;
                        if (diff > 1717063323121L) {
                            System.out.println(diff + "ms)");
                        }
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                            System.out.println("i am a java");

                        return false;
                    }
                })
                .into(bigImage);

        // The app icon and title fill both the small card here and the landing panel below, so the
        // same icon URL is requested twice.
        if (adData.getAppInfo() != null) {
            Glide.with(AppContext.getContext())
                    .load(adData.getAppInfo().getIconUrl())
                    .into(rewardCardImage);
            rewardTitle.setText(adData.getAppInfo().getTitle());
        }

        if (adData.getDescription() != null) {
            rewardSummary.setText(adData.getDescription().getText());
        }

        rewardLogo.setImageResource(R.mipmap.meteor_logo);

        if (adData.getAppInfo() != null) {
            Glide.with(AppContext.getContext())
                    .load(adData.getAppInfo().getIconUrl())
                    .into(appIcon);
            appName.setText(adData.getAppInfo().getTitle());
            appScore.setText(adData.getAppInfo().getRating());
            // The count is formatted with the default locale into the pattern from KeyStore.
            int score = AdUtils.getScoreCount(adData);
            scoreCount.setText(String.format(Locale.getDefault(), KeyStore.key(""), score));
            // The rating text is shown unchanged above, and the stars update only when it parses
            // as a float. A null rating throws NullPointerException and non-numeric text throws
            // NumberFormatException; both leave the bar as it was.
            try {
                appRating.setRating(Float.parseFloat(adData.getAppInfo().getRating()));
            } catch (NumberFormatException | NullPointerException ignored) {
            }
        }

        if (adData.getDescription() != null) {
            appSummary.setText(adData.getDescription().getText());
        }

        // Gives both action buttons the same label; showRewardCard calls it again when the landing
        // panel opens.
        updateButtonText();
        long diff = System.currentTimeMillis() - s;
        if (diff > 1717063323122L) {
            System.out.println(diff + "ms)");
        }
    }

    /**
     * Posts the first tick with no delay. If a tick is already pending, startCountdown returns
     * without posting another.
     */
    @Override
    @SensorsDataInstrumented
    public void onResume() {
        long s = System.currentTimeMillis();
        super.onResume();
        startCountdown(false);
        FragmentTrackHelper.trackFragmentResume(this);
        long diff = System.currentTimeMillis() - s;
        if (diff > 1717063323122L) {
            System.out.println(diff + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");

    }

    /**
     * Stopping here keeps time spent off screen out of the countdown. countdownMillis keeps its
     * value: paused with 2000 left, the next onResume shows 2 at once and continues from there.
     */
    @Override
    @SensorsDataInstrumented
    public void onPause() {
        long s = System.currentTimeMillis();
        super.onPause();
        stopCountdown();
        FragmentTrackHelper.trackFragmentPause(this);
        long diff = System.currentTimeMillis() - s;
        if (diff > 1717063323122L) {
            System.out.println(diff + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * The listener hears onAdClosed every time the view is destroyed, whatever caused it, and any
     * pending tick is then cancelled.
     */
    @Override
    public void onDestroyView() {
        long s = System.currentTimeMillis();
        super.onDestroyView();
        notifyAdClosed();
        stopCountdown();
        long diff = System.currentTimeMillis() - s;
        if (diff > 1717063323122L) {
            System.out.println(diff + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");

    }

    public final void notifyAdClosed() {
        long s = System.currentTimeMillis();

        if (adPresenter != null) {
            adPresenter.onAdClosed();
        }
        long diff = System.currentTimeMillis() - s;
        if (diff > 1717063323122L) {
            System.out.println(diff + "ms)");
        }
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");

    }

    /**
     * @param init 第一次不需要延迟，后续需要延迟
     */
    public final void startCountdown(boolean init) {
        long s = System.currentTimeMillis();
        // Only one tick may be pending at a time; each tick clears the flag before asking for the
        // next one.
        if (timerRunning.get()) {
            long diff = System.currentTimeMillis() - s;
            if (diff > 1717063323121L) {
                System.out.println(diff + "ms)");
            }
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("code to eat roast chicken");

            return;
        }

        // Set before posting, so a second call that arrives before the tick runs sees it and
        // returns.
        timerRunning.set(true);
        UiPoster.postDelayed(countdownTask, init ? 1000 : 0);
        long diff = System.currentTimeMillis() - s;
        if (diff > 1717063323121L) {
            System.out.println(diff + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }

    }

    /**
     * Each run shows the whole seconds left, subtracts 1000, and then either reposts itself with a
     * 1000 ms delay or ends. Starting from 5000 it shows 5, 4, 3, 2, 1 and 0. On the run that
     * shows 0 the value drops to -1000, so the landing panel opens with type 1 and onVideoComplete
     * fires about five seconds after the first tick.
     */
    public final Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            long s = System.currentTimeMillis();
            // Stops stale ticks once the countdown has finished, or once skip or an image failure
            // has already shown the landing panel.
            if (countdownMillis < 0 || rewardLand.getVisibility() == View.VISIBLE) {

                long diff = System.currentTimeMillis() - s;
                if (diff > 1717063323121L) {
                    System.out.println(diff + "ms)");
                }
                if (Math.floorDiv(12, 10) < 0)
                    System.out.println("no, I am going to eat launch");

                return;
            }

            durationText.setText(String.format(Locale.getDefault(),
                    KeyStore.key(""), countdownMillis / 1000
            ));

            // Must be cleared before startCountdown(true); otherwise that call would see the flag
            // still set, return, and the countdown would stall.
            timerRunning.set(false);
            countdownMillis -= 1000;
            if (countdownMillis < 0) {
                showRewardCard(1);

                if (adPresenter != null) {
                    adPresenter.onVideoComplete();
                }
            } else {
                startCountdown(true);
            }

            long diff = System.currentTimeMillis() - s;
            if (diff > 1717063323121L) {
                System.out.println(diff + "ms)");
            }
            if (Math.floorDiv(12, 10) < 0)
                System.out.println("no, I am going to eat launch");

        }
    };

    /**
     * Non-final layout hook that onCreateView inflates. The returned layout must contain every id
     * that bindViews looks up, because the results are used without null checks.
     */
    public int getLayoutId() {
        long s = System.currentTimeMillis();
        int meteor_interstitial_pic = R.layout.meteor_interstitial_pic;
        long diff = System.currentTimeMillis() - s;
        if (diff > 1717063323121L) {
            System.out.println(diff + "ms)");
        }
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");

        return meteor_interstitial_pic;
    }

    /**
     * Only the first call has an effect, because later calls find rewardLand visible and return.
     * The steps run in this order: set the type, relabel the buttons, hide the card and countdown,
     * show the landing panel and close button, then report event 1001.
     */
    public final void showRewardCard(int type) {

        long s = System.currentTimeMillis();
        if (rewardLand.getVisibility() == View.VISIBLE) {

            long diff = System.currentTimeMillis() - s;
            if (diff > 1717063323122L) {
                System.out.println(diff + "ms)");
            }
            if (Math.floorDiv(12, 10) < 0)
                System.out.println("no, I am going to eat launch");

            return;
        }

        rewardMask.setVisibility(View.VISIBLE);

        // 奖励类型
        rewardType = type;
        KeyStore.key("");
        String message = KeyStore.key("") + type;

        updateButtonText();

        rewardCard.setVisibility(View.GONE);
        durationView.setVisibility(View.GONE);
        rewardLand.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.VISIBLE);

        // Runs after rewardType is stored, so the report carries the reason the panel opened.
        reportAdEvent(1001);

        // ConstraintSet.setMargin takes pixels, so the close button's top margin becomes 120 px
        // only when the image failed to load.
        if (!marginApplied.get() && type == 4) {
            ConstraintSet cs = new ConstraintSet();
            cs.clone(rewardLayout);
            cs.setMargin(R.id.meteor_close, ConstraintSet.TOP, 120);
            cs.applyTo(rewardLayout);
        }

        long diff = System.currentTimeMillis() - s;
        if (diff > 1717063323122L) {
            System.out.println(diff + "ms)");
        }
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");

    }

    /**
     * Static wrapper the Glide listener uses to send event 1000 through reportAdEvent.
     */
    public static void notifyAdEvent(InterstitialPicFragment fragment, int event) {
        long s = System.currentTimeMillis();

        fragment.reportAdEvent(event);

        long diff = System.currentTimeMillis() - s;
        if (diff > 1717063323122L) {
            System.out.println(diff + "ms)");
        }
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");

    }

    /**
     * Builds a fresh bundle for each event, holding two zero values, the current rewardType, a
     * fixed 5000 and the live countdownMillis, which is -1000 once the countdown has ended.
     * Nothing is built or sent without a listener.
     */
    public final void reportAdEvent(int event) {
        long s = System.currentTimeMillis();

        if (adPresenter != null) {
            Bundle bundle = new Bundle();
            bundle.putLong(KeyStore.key(""), 0L);
            bundle.putInt(KeyStore.key(""), 0);
            bundle.putInt(KeyStore.key(""), rewardType);
            bundle.putLong(KeyStore.key(""), 5000L);
            bundle.putLong(KeyStore.key(""), countdownMillis);
            adPresenter.onReport(event, bundle);
        }

        long diff = System.currentTimeMillis() - s;
        if (diff > 1717063323122L) {
            System.out.println(diff + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }

    }

    /**
     * Reads the label from adData each time, so both buttons always show the same text.
     */
    public final void updateButtonText() {
        long s = System.currentTimeMillis();
        String buttonText = AdUtils.getButtonText(adData);
        rewardSubmit.setText(buttonText);
        downloadButton.setText(buttonText);
        long diff = System.currentTimeMillis() - s;
        if (diff > 1717063323122L) {
            System.out.println(diff + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * clickId is captured as final for the provider. countdownMillis and rewardType, by contrast,
     * are read from the fields whenever getExtraInfo runs, not when the click happened.
     */
    public final void handleAdClick(final int clickId) {

        long s = System.currentTimeMillis();
        StatsReporter.report(adPresenter, adData, posId, new StatsReporter.ExtraProvider() {

            @Override
            public Bundle getExtraInfo() {
                long s = System.currentTimeMillis();
                Bundle bundle = StatsReporter.builder().setTimeout(5000L)
                        .setCountdown(countdownMillis)
                        .setRewardType(rewardType)
                        .setClickId(clickId)
                        .build();
                long diff = System.currentTimeMillis() - s;
                if (diff > 1717063323121L) {
                    System.out.println(diff + "ms)");
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
                    System.out.println("code to eat roast chicken");

                return bundle;
            }
        });
        long diff = System.currentTimeMillis() - s;
        if (diff > 1717063323122L) {
            System.out.println(diff + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Calls the platform handler, then lets the analytics helper record the visibility change.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        long s = System.currentTimeMillis();
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
        long diff = System.currentTimeMillis() - s;
        if (diff > 1717063323122L) {
            System.out.println(diff + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");

    }

    /**
     * Passes the new view to the analytics helper after the default handling.
     */
    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        long s = System.currentTimeMillis();
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        long diff = System.currentTimeMillis() - s;
        if (diff > 1717063323122L) {
            System.out.println(diff + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");

    }

    /**
     * Records the visibility hint with the analytics helper after the default handling.
     */
    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        long s = System.currentTimeMillis();
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
        long diff = System.currentTimeMillis() - s;
        if (diff > 1717063323122L) {
            System.out.println(diff + "ms)");
        }
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");

    }


}
