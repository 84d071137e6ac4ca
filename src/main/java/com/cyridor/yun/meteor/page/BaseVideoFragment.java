/*
 * Plays a rewarded video ad and then switches to an end screen. onCreate reads the ad data and a
 * listener handle from the fragment arguments. onActivityCreated binds the views and fills the
 * card, so views exist before any player callback touches them. Progress callbacks from the child
 * VideoFragment drive the reward grant, the countdown, the skip button and stall detection.
 * Looping, skipping, a player error or a long stall all end in showReward. Clicks and card or
 * timer events go through loadRewardAd, which sends a stats report whose extras buildExtraBundle
 * builds from the shared counters.
 */
package com.cyridor.yun.meteor.page;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.cyridor.yun.major.adunit.meteorcore.R;

import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import unnamed.MediaSource;
import unnamed.ProgressTimer;
import unnamed.InteractionListener;
import unnamed.BundleBuilder;
import unnamed.CardListener;
import com.bumptech.glide.Glide;
import unnamed.CardEvent;
import unnamed.StutterConfig;
import unnamed.StatsReporter;
import unnamed.AppContext;
import unnamed.AdUtils;
import unnamed.TickRelay;
import unnamed.CardEvents;
import unnamed.RewardCardView;
import unnamed.ComponentRegistry;
import unnamed.KeyStore;

/**
 * Subclasses may override getLayoutId, updateDuration, isLongEnough and isProgressComplete. The
 * remaining helpers are final.
 */
public class BaseVideoFragment extends Fragment implements View.OnClickListener {

    public MediaSource adData;
    public View rootView;
    public View durationView;
    public VideoFragment videoFragment;
    public TextView durationText;
    public TextView skipButton;
    public ProgressBar rewardProgress;
    public View durationDivider;
    public View rewardCard;
    public View rewardMask;
    public ImageView rewardCardImage;
    public ImageView rewardCardLogo;
    public TextView rewardCardTitle;
    public TextView rewardCardSummary;
    public TextView submitButton;

    public ConstraintLayout rewardLayout;
    public RewardCardView rewardCardView;

    public ImageView voiceButton;
    /**
     * Starts false, so playback begins muted. refreshVoiceIcon maps it to volume 0 or 0.8.
     */
    public final AtomicBoolean voiceOn = new AtomicBoolean(false);
    public View tipView;
    /**
     * Set only in the player's onStart when a listener exists. onError uses it to decide whether
     * to also report an ad error, showReward uses it to move the close button, and progress ticks
     * use it to hide the card view.
     */
    public final AtomicBoolean playing = new AtomicBoolean(false);
    public ImageView closeButton;

    public String unitId;
    public InteractionListener rewardAd;
    /**
     * Guards rewardIfComplete so onReward fires at most once per fragment instance.
     */
    public final AtomicBoolean rewarded = new AtomicBoolean(false);

    public FrameLayout animContainer;

    /**
     * Last type passed to showReward: 1 on loop, 2 on skip, 3 on stall, 4 on player error. It is
     * sent in every extras bundle.
     */
    public int rewardType;
    /**
     * Together with stepCount, raised by recordProgress once per detected stall step and reported
     * in the extras.
     */
    public long playedTime;
    public int stepCount;
    /**
     * Pairs of (elapsedRealtime, video position). The list is null until the first progress tick
     * and is nulled again when the video loops.
     */
    public CopyOnWriteArrayList<Pair<Long, Long>> progressSamples;
    /**
     * Rate-limits stall evaluation in recordProgress to once per second.
     */
    public long lastSampleTime;
    /**
     * Created lazily in showReward. While it runs, further showReward calls return early.
     */
    public ProgressTimer progressTimer;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Card, submit, landing, download and any unmatched view id all report a click through
        // loadRewardAd with the view id. The close branch finishes the activity without a report.
        // Every branch ends with the click-tracking call.
        int id = v.getId();
        if (id == R.id.reward_card || id == R.id.reward_card_submit || id == R.id.reward_land || id == R.id.app_download) {
            KeyStore.decode("");
            KeyStore.decode("");
            loadRewardAd(id);
        } else if (id == R.id.meteor_duration_skip) {
            KeyStore.decode("");
            KeyStore.decode("");
            // The video is paused before the end screen is shown so it does not keep playing
            // underneath.
            if (videoFragment != null) videoFragment.pause();
            showReward(2);
            if (rewardAd != null) rewardAd.onSkip();
        } else if (id == R.id.reward_voice) {
            KeyStore.decode("");
            KeyStore.decode("");
            boolean currentValue = voiceOn.get();
            voiceOn.set(!currentValue);
            refreshVoiceIcon();
        } else if (id == R.id.meteor_close) {
            closeActivity();
        } else {
            KeyStore.decode("");
            KeyStore.decode("");
            loadRewardAd(id);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KeyStore.decode("");
        KeyStore.decode("");
        // If the data string is missing or fails to parse, adData stays null and the check below
        // closes the screen.
        Bundle args = getArguments();
        if (args != null) {
            unitId = args.getString(KeyStore.decode(""), "");
            String dataString = args.getString(KeyStore.decode(""), "");
            if (!TextUtils.isEmpty(dataString)) {
                try {
                    JSONObject json = new JSONObject(dataString);
                    adData = AdUtils.parse(json, false);
                } catch (Exception ignored) {
                }
            }
            String handleKey = args.getString(KeyStore.decode(""), "");
            // The object registered under the handle key is cast to the listener type that
            // receives every ad callback in this class.
            rewardAd = (InteractionListener)
                    ComponentRegistry.getInstance().get(handleKey);
        }
        // Without ad data nothing can be shown, so the listener gets error code 2002 and the host
        // activity is finished.
        if (adData == null) {
            if (rewardAd != null) {
                rewardAd.onAdError(2002, KeyStore.decode(""));
            }
            closeActivity();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Every id looked up in bindViews must exist in this layout, because most lookups are
        // dereferenced without a null check.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setupRewardCard writes into views assigned by bindViews, so this order is required.
        bindViews();
        setupRewardCard();
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        // Pauses the interactive card while the fragment is in the background. onResume makes it
        // visible again.
        if (rewardCardView != null) {
            rewardCardView.pause();
        }
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        if (rewardCardView != null) {
            rewardCardView.setVisible(true);
        }
        FragmentTrackHelper.trackFragmentResume(this);
    }

    public int getLayoutId() {
        return R.layout.meteor_reward;
    }

    public final void bindViews() {
        rewardLayout = rootView.findViewById(R.id.reward_constraint);
        rewardProgress = rootView.findViewById(R.id.reward_progress);
        // The video fragment is declared in the layout. Without it nothing plays and no progress
        // callbacks ever arrive.
        videoFragment = (VideoFragment) getChildFragmentManager().findFragmentById(R.id.reward_video);
        if (videoFragment != null) {
            String videoUrl = "";
            // The video URL comes from the mask's text and stays empty when there is no mask.
            if (adData != null && adData.getMask() != null) {
                videoUrl = adData.getMask().getText();
            }
            videoFragment.loadVideo(videoUrl, new VideoFragment.VideoListener() {
                @Override
                public void onStart() {
                    // Controls hidden in bindViews are revealed once playback starts. The volume
                    // is re-applied now that the player is running.
                    voiceButton.setVisibility(View.VISIBLE);
                    refreshVoiceIcon(); // refresh UI
                    tipView.setVisibility(View.VISIBLE);
                    rewardCard.setVisibility(View.VISIBLE);
                    if (rewardAd != null) {
                        playing.set(true);
                        rewardAd.onAdShow();
                        rewardAd.onVideoStart();

                        // For card ads this 1000 report is sent from the card's onFinish instead.
                        if (!AdUtils.isCardAd(adData)) {
                            StatsReporter.report(1000, rewardAd, new StatsReporter.ExtraProvider() {
                                @Override
                                public Bundle getExtraInfo() {
                                    return buildExtraBundle(0);
                                }
                            });
                        }
                    }
                }

                @Override
                public void onProgress(boolean start, boolean loop, long current, long total) {
                    // A loop means the video reached its end and wrapped. Samples are dropped so
                    // stall detection never compares positions across the restart. Type 1 then
                    // shows the end screen, and showReward's timer guard stops repeats on later
                    // loops.
                    if (loop) {
                        if (progressSamples != null) {
                            progressSamples.clear();
                            progressSamples = null;
                        }

                        showReward(1);
                    } else {
                        // Order matters: reward first, then countdown, then stall detection, which
                        // may pause playback and open the end screen.
                        rewardIfComplete(current, total);
                        updateDuration(current, total);
                        recordProgress(start, current, total);

                        // The bar works in milliseconds, and its maximum is refreshed on every
                        // tick.
                        rewardProgress.setMax((int) total);
                        // The animated setProgress overload exists only from API 24.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            rewardProgress.setProgress((int) current, true);
                        } else {
                            rewardProgress.setProgress((int) current);
                        }
                    }


                    // Runs on every tick, including loops, so the card view stays hidden while the
                    // video plays.
                    if (rewardCardView != null && playing.get()) rewardCardView.setVisible(false);
                }

                @Override
                public void onComplete() {
                    if (rewardAd != null) rewardAd.onVideoComplete();
                }

                @Override
                public void onError(int code, String message) {
                    KeyStore.decode("");
                    String errorDetail = KeyStore.decode("") + code + KeyStore.decode("") + message;

                    if (rewardAd != null) {
                        // A failure before playback starts counts as both an ad error and an
                        // abort. After the start it is only an abort, each with code 2004.
                        if (!playing.get()) {
                            rewardAd.onAdError(2004, KeyStore.decode(""));
                        }
                        rewardAd.onAbort(2004, KeyStore.decode(""));
                    }

                    showReward(4);
                }

                @Override
                public void onVideoClick() {
                    KeyStore.decode("");
                    KeyStore.decode("");
                    // Taps on the video are reported with the video container's id as the action.
                    loadRewardAd(R.id.reward_video);
                }
            });
        }

        durationView = rootView.findViewById(R.id.meteor_duration_view);
        durationText = rootView.findViewById(R.id.meteor_duration);
        durationDivider = rootView.findViewById(R.id.meteor_duration_divider);
        skipButton = rootView.findViewById(R.id.meteor_duration_skip);
        skipButton.setOnClickListener(this);
        // The divider and skip button stay hidden until updateDuration finds isLongEnough true.
        durationDivider.setVisibility(View.GONE);
        skipButton.setVisibility(View.GONE);

        rewardCard = rootView.findViewById(R.id.reward_card);
        rewardCardImage = rootView.findViewById(R.id.reward_card_img);
        submitButton = rootView.findViewById(R.id.reward_card_submit);
        rewardCardTitle = rootView.findViewById(R.id.reward_card_title);
        rewardCardLogo = rootView.findViewById(R.id.reward_card_logo);
        rewardCardSummary = rootView.findViewById(R.id.reward_card_summary);
        rewardCard.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        rewardCard.setVisibility(View.GONE);

        voiceButton = rootView.findViewById(R.id.reward_voice);
        voiceButton.setOnClickListener(this);
        voiceButton.setVisibility(View.GONE);
        // Shows the muted icon at first and sets the volume to 0 if the player already exists.
        refreshVoiceIcon();
        tipView = rootView.findViewById(R.id.meteor_tip_download);
        tipView.setVisibility(View.GONE);

        rewardMask = rootView.findViewById(R.id.reward_mask);
        closeButton = rootView.findViewById(R.id.meteor_close);
        closeButton.setOnClickListener(this);

        animContainer = rootView.findViewById(R.id.meteor_anim_container);
    }

    public void updateDuration(long current, long total) {
        // Rounds the remaining milliseconds up to whole seconds. For example, total 30000 and
        // current 28100 give ceil(1.9) = 2.
        int remain = (int) Math.ceil((total - current) / 1000.0);
        durationText.setText(String.format(Locale.getDefault(), KeyStore.decode(""), remain));

        // Once shown, the skip controls are not hidden again here; only showReward hides the whole
        // duration view.
        if (isLongEnough(current, total)) {
            durationDivider.setVisibility(View.VISIBLE);
            skipButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both the length and the position must reach 30 s, so shorter videos never offer a skip. For
     * a 45000 ms video this is false at 29999 and true at 30000.
     */
    public boolean isLongEnough(long current, long total) {
        return total >= 30000L && current >= 30000L;
    }

    public final void setupRewardCard() {
        // adData can be null when onCreate failed and the activity is still finishing.
        if (adData == null) return;

        if (adData.getCreative() != null) {
            // Glide is given the application context, so the load is not tied to this fragment's
            // lifecycle.
            Glide.with(AppContext.getContext()).load(adData.getCreative().getImageUrl()).into(rewardCardImage);
            rewardCardTitle.setText(adData.getCreative().getTitle());
        }

        if (adData.getSummary() != null) {
            rewardCardSummary.setText(adData.getSummary().getText());
        }

        rewardCardLogo.setImageResource(R.mipmap.meteor_logo);
        updateCardText();

        // Only card ads get the interactive RewardCardView, which draws into animContainer.
        if (AdUtils.isCardAd(adData)) {
            animContainer.setVisibility(View.VISIBLE);
            rewardCardView = new RewardCardView(animContainer, adData, new CardListener() {
                @Override
                public void onShow(int type) {
                    CardEvents.notifyShow(this, type);
                    // A shown card is reported with its type as the action value in the extras.
                    loadRewardAd(type);
                }

                @Override
                public void onEvent(CardEvent event) {
                    CardEvents.notifyEvent(this, event);
                }

                @Override
                public void onClose(int type) {
                    CardEvents.notifyClose(this, type);
                    // For types 5 and 6, closing releases the player with false and forwards the
                    // close. Finishing releases with true and resumes playback.
                    if (type == 5 || type == 6) {
                        if (videoFragment != null) {
                            videoFragment.release(false);
                            videoFragment.notifyAdClosed();
                        }
                    }
                }

                @Override
                public void onFinish(int type) {
                    CardEvents.notifyFinish(this, type);

                    if (type == 5 || type == 6) {
                        if (videoFragment != null) {
                            videoFragment.release(true);
                            videoFragment.play();
                        }
                    }

                    // Every card finish sends the 1000 report, whatever its type.
                    StatsReporter.report(1000, rewardAd, new StatsReporter.ExtraProvider() {
                        @Override
                        public Bundle getExtraInfo() {
                            return buildExtraBundle(0);
                        }
                    });
                }
            });
        }
    }

    public final void refreshVoiceIcon() {
        if (voiceOn.get()) {
            // When on, the volume is 0.8; otherwise it is 0.
            voiceButton.setImageResource(R.mipmap.meteor_voice);
            if (videoFragment != null) videoFragment.setVolume(0.8f);
        } else {
            voiceButton.setImageResource(R.mipmap.meteor_voice_mute);
            if (videoFragment != null) videoFragment.setVolume(0);
        }
    }

    public final void updateCardText() {
        String actionText = AdUtils.getButtonText(adData);

        submitButton.setText(actionText);
    }

    /**
     * The id becomes the action field of the extras. Callers pass view ids, card types or timer
     * retry values.
     */
    public final void loadRewardAd(int id) {
        StatsReporter.report(rewardAd, adData, unitId, new StatsReporter.ExtraProvider() {
            @Override
            public Bundle getExtraInfo() {
                return buildExtraBundle(id);
            }
        });
    }

    public final void notifyAdClosed() {
        // Called from onDestroyView, so the listener hears of the close on every view teardown.
        if (rewardAd != null) rewardAd.onAdClosed();
    }

    /**
     * 判断已播放的时间是否可以奖励
     *
     * @param current 当前播放的时间
     * @param total   视频的总时长
     */
    public boolean isProgressComplete(long current, long total) {
        // A zero or negative length never earns the reward. Below 30 s the share must exceed 0.9:
        // at total 20000, 18001 qualifies but 18000 does not. From 30 s on, reaching 27000 ms is
        // enough.
        if (total < 1) return false;
        if (total < 30000L) {
            // 只有视频时长小于30秒时，才通过倍数进行判断
            return current * 1.0 / total > 0.9;
        }
        return current >= 27000L;
    }

    public final void closeActivity() {
        // getActivity is null once the fragment is detached, hence the check.
        Activity activity = getActivity();
        if (activity != null) activity.finish();
    }

    public final void rewardIfComplete(long current, long total) {
        // The flag is read first and set only after the callback, so later ticks skip the whole
        // check.
        if (rewarded.get()) {
            return;
        }

        if (isProgressComplete(current, total)) {
            if (rewardAd != null) {
                Bundle extras = new Bundle();
                // The reward extras carry the unit id read in onCreate.
                extras.putString(KeyStore.decode(""), unitId);
                rewardAd.onReward(true, extras);
            }
            rewarded.set(true);
        }
    }

    public final Bundle buildExtraBundle(int viewId) {
        // The counters are always included. Video fields are added only when the player exists,
        // and container fields only for card ads.
        BundleBuilder builder = StatsReporter.builder()
                .setPlayedTime(playedTime)
                .setStepCount(stepCount)
                .setRewardType(rewardType)
                .setAction(viewId);
        if (videoFragment != null) {
            builder.setVideoTime(videoFragment.getPlayedTime())
                    .setVideoType(videoFragment.getVideoDuration());
        }
        if (rewardCardView != null) {
            builder.setContainer(rewardCardView.getLayout())
                    .setAnchor(rewardCardView.getRootView());
        }

        // Only the action values -96 and -98 set a mode (7 and 3). Every other value leaves it
        // unset.
        if (viewId == -96) {
            builder.setMode(7);
        } else if (viewId == -98) {
            builder.setMode(3);
        }
        return builder.build();
    }

    /**
     * 奖励播放
     */
    public final void showReward(int type) {
        // The running check makes repeated calls harmless: a skip followed by a loop neither
        // restarts the timer nor repeats the 1001 report.
        if (progressTimer == null) progressTimer = new ProgressTimer();
        if (progressTimer.isRunning()) return;

        if (rewardCardView != null) {
            rewardCardView.hide();
        }

        animContainer.setVisibility(View.VISIBLE);
        // Each timer tick reports its retry value as the action through loadRewardAd.
        progressTimer.start(animContainer, adData, new ProgressTimer.TickListener() {
            @Override
            public void onTick(int retry) {
                TickRelay.notifyTick(this, retry);
                loadRewardAd(retry);
            }
        });

        rewardMask.setVisibility(View.VISIBLE);
        // Set before the 1001 report so that its extras carry this type.
        rewardType = type;

        KeyStore.decode("");
        String typeText = KeyStore.decode("") + type;
        updateCardText();
        rewardCard.setVisibility(View.GONE);
        durationView.setVisibility(View.GONE);

        voiceButton.setVisibility(View.GONE);
        closeButton.setVisibility(View.VISIBLE);

        StatsReporter.report(1001, rewardAd, new StatsReporter.ExtraProvider() {
            @Override
            public Bundle getExtraInfo() {
                return buildExtraBundle(0);
            }
        });

        // When an error happens before playback starts, the close button's top margin is set to
        // 120 pixels in the constraint layout.
        if (!playing.get() && type == 4) {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(rewardLayout);
            constraintSet.setMargin(R.id.meteor_close, ConstraintSet.TOP, 120);
            constraintSet.applyTo(rewardLayout);
        }
    }

    // 比较真实耗时与播放进度的差值，检测卡顿
    public final void recordProgress(boolean restart, long current, long total) {
        // Also recreates the list after a loop has nulled it.
        if (progressSamples == null) {
            progressSamples = new CopyOnWriteArrayList<>();
        }

        // A restarted video discards the old window so positions before and after the jump are
        // never compared.
        if (restart) {
            progressSamples.clear();
            progressSamples = new CopyOnWriteArrayList<>();
        }

        long now = SystemClock.elapsedRealtime();
        Pair<Long, Long> sample = new Pair<>(now, current);
        progressSamples.add(sample);
        // The window runs from the oldest to the newest sample. sampleSpan is elapsed wall time
        // and videoSpan is how far the position moved. For example, 5000 ms of wall time with 3000
        // ms of progress gives a gap of 2000 ms of stalling.
        Pair<Long, Long> first = progressSamples.get(0);
        Pair<Long, Long> last = progressSamples.get(progressSamples.size() - 1);
        long sampleSpan = last.first - first.first;
        long videoSpan = last.second - first.second;

        if (sampleSpan >= StutterConfig.MIN_DETECTION_DURATION) {
            // Evaluation needs a long enough window and at most one run per second.
            if (now - lastSampleTime >= 1000L) {
                lastSampleTime = now;
                long sampleGap = sampleSpan - videoSpan;
                // Each evaluation whose gap reaches MIN_STEP_DURATION adds one step and a fixed
                // 1000 ms.
                if (sampleGap >= StutterConfig.MIN_STEP_DURATION) {
                    stepCount += 1;
                    playedTime += 1000L;
                }
                // A gap of at least MIN_PAUSE_DURATION stops the video and opens the end screen
                // with type 3.
                if (sampleGap >= StutterConfig.MIN_PAUSE_DURATION) {
                    if (videoFragment != null) videoFragment.pause();
                    showReward(3);
                }
                // Dropping only the oldest sample slides the window forward by one after each
                // evaluation.
                progressSamples.remove(0);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        notifyAdClosed();
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The lifecycle overrides that follow only forward their events to the analytics tracking
        // helper.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
