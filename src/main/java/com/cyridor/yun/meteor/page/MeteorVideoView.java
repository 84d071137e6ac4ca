/*
 * A FrameLayout that inflates a layout holding a VideoPlayerView, starts playback when attached to
 * a window and closes the ad when detached. The PlayerListener built in startPlayback forwards
 * player events to the interaction listener and the view callback. Its progress events feed
 * recordSample, which compares wall-clock time with video timestamps to count stutters. The
 * stutter count, accumulated delay and status code are shared state read by both reportStats and
 * notifyStutter. mediaSource is read at attachment, so setMediaSource must be called before then
 * for its URL to be played.
 */
package com.cyridor.yun.meteor.page;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyridor.yun.major.adunit.meteorcore.R;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.MediaSource;
import unnamed.ViewCallback;
import unnamed.InteractionListener;
import unnamed.UiPoster;
import unnamed.PlayerListener;
import unnamed.PlaybackSource;
import unnamed.StutterConfig;
import unnamed.StatsReporter;
import unnamed.ComponentRegistry;
import unnamed.KeyStore;

/**
 * 视频广告播放视图
 */
public class MeteorVideoView extends FrameLayout {

    /**
     * Found in the inflated layout; the posting control methods still null-check it before use.
     */
    public VideoPlayerView videoPlayer;
    public ViewCallback viewCallback;
    public String sessionId;
    public MediaSource mediaSource;

    /**
     * Set true on onStart and read in onError to decide whether an error also counts as an ad
     * error.
     */
    public final AtomicBoolean playing = new AtomicBoolean(false);
    /**
     * Guards onAdClosed so it fires at most once per view, even if closeAd runs on several
     * detaches.
     */
    public final AtomicBoolean adClosed = new AtomicBoolean(false);
    public InteractionListener interactionListener;

    /**
     * Pairs of (elapsedRealtime millis, video stamp), oldest first; null until the first non-seek
     * progress event and set back to null on every seek.
     */
    public CopyOnWriteArrayList<Pair<Long, Long>> samples;
    /**
     * Grows by 1000 for each stutter detected in recordSample.
     */
    public long accumulatedDelay;
    public int stutterCount;
    /**
     * Time of the last stutter check, used to throttle checks to one per second.
     */
    public long lastSampleTime;
    /**
     * Set only through setPlayState and copied into every stats report.
     */
    public int statusCode;

    public MeteorVideoView(@NonNull Context context) {
        this(context, null);
    }

    public MeteorVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeteorVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public MeteorVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    public final void initView() {
        // attachToRoot is true, so the layout's children become children of this view and
        // findViewById below can find video_view.
        LayoutInflater.from(getContext()).inflate(R.layout.meteor_video_view, this, true);
        videoPlayer = findViewById(R.id.video_view);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        KeyStore.getKey("");
        KeyStore.getKey("");
        startPlayback();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        KeyStore.getKey("");
        KeyStore.getKey("");
        closeAd();
    }

    public void setInteractionListener(InteractionListener listener) {
        interactionListener = listener;
    }

    public void setInteractionListenerKey(String key) {
        // A registry entry that is not an InteractionListener makes this cast throw
        // ClassCastException.
        interactionListener = (InteractionListener) ComponentRegistry.getInstance().get(key);
    }

    public void setVideoViewCallback(ViewCallback callback) {
        viewCallback = callback;
    }

    public void setVolume(final float volume) {
        if (videoPlayer != null) {
            // Player calls go through UiPoster rather than running on the caller's thread.
            UiPoster.post(() -> {
                videoPlayer.setVolume(volume);
            });
        }
    }

    /**
     * 开始播放
     */
    public void startPlayback() {
        PlaybackSource playbackSource = mediaSource;
        // Without a media source, or one with no source object, no real URL is passed to the
        // player.
        String url = playbackSource != null && playbackSource.getSource() != null
                ? playbackSource.getSource().getUrl()
                : "";
        videoPlayer.play(url, new PlayerListener() {
            @Override
            public void onError(int what, String extra) {
                KeyStore.getKey("");
                String errorMsg = KeyStore.getKey("") + what + KeyStore.getKey("") + extra;
                if (interactionListener != null) {
                    // An error before playback has started is sent as ad error 2004 as well as an
                    // abort; after a start, only the abort is sent.
                    if (!playing.get()) {
                        interactionListener.onAdError(2004, KeyStore.getKey(""));
                    }
                    interactionListener.onAbort(
                            2004,
                            KeyStore.getKey("")
                    );
                }
                if (viewCallback != null) {
                    viewCallback.onError(what, extra);
                }
            }

            @Override
            public void onComplete() {
                if (interactionListener != null) {
                    interactionListener.onVideoComplete();
                }
            }

            @Override
            public void onVideoClick() {
                KeyStore.getKey("");
                KeyStore.getKey("");
                // A click reports stats using the player view's id as the event code.
                sendStats(R.id.video_view);
            }

            @Override
            public void onProgress(boolean isPlaying, boolean seek, long stamp, long current) {
                // A seek drops the sample window so the jump in video time is not measured as a
                // stutter; the next non-seek event starts a fresh list.
                if (seek) {
                    if (samples != null) {
                        samples.clear();
                        samples = null;
                    }
                } else {
                    recordSample(isPlaying, stamp, current);
                }
                if (viewCallback != null) {
                    viewCallback.onProgress(isPlaying, seek, stamp, current);
                }
            }

            @Override
            public void onStart() {
                if (interactionListener != null) {
                    // playing is only set when a listener is present, so without one a later error
                    // is never treated as post-start.
                    playing.set(true);
                    interactionListener.onAdShow();
                    interactionListener.onVideoStart();
                    // Event 1000 marks the start of playback; setPlayState reports 1001.
                    notifyStutter(1000);
                }
            }
        });
    }

    /**
     * 开始播放
     */
    public void startVideo() {
        if (videoPlayer != null) {
            UiPoster.post(() -> {
                videoPlayer.seekToStart();
            });
        }
    }

    public void sendStats(int eventCode) {
        reportStats(eventCode);
    }

    public void setMediaSource(MediaSource source, String sessionId) {
        this.sessionId = sessionId;
        this.mediaSource = source;
    }

    public void closeAd() {
        if (videoPlayer != null) {
            UiPoster.post(() -> {
                videoPlayer.release();
            });
        }
        if (adClosed.compareAndSet(false, true) && interactionListener != null) {
            interactionListener.onAdClosed();
        }
    }

    public void setPlayState(int state) {
        // Stores the state, restarts the video from the beginning, then reports event 1001 with
        // the new status.
        statusCode = state;
        startVideo();
        notifyStutter(1001);
    }

    public void pause() {
        if (videoPlayer != null) {
            UiPoster.post(() -> {
                videoPlayer.pause();
            });
        }
    }

    // 比较真实流逝时间与视频进度的差值，差值过大时计为卡顿
    public final void recordSample(boolean isPlaying, long stamp, long current) {
        if (samples == null) {
            samples = new CopyOnWriteArrayList<>();
        }
        // A playing sample replaces the whole list, leaving just this sample, so cPass and vPass
        // are both 0 and no check runs for it.
        if (isPlaying) {
            samples.clear();
            samples = new CopyOnWriteArrayList<>();
        }
        long seconds = SystemClock.elapsedRealtime();
        samples.add(new Pair<>(seconds, stamp));
        Pair<Long, Long> earliest = samples.get(0);
        Pair<Long, Long> latest = samples.get(samples.size() - 1);
        // Example: samples (10000, 0) and (13000, 2000) give cPass 3000 and vPass 2000, so diff is
        // 1000 ms of wall time not matched by video progress.
        long cPass = latest.first - earliest.first;
        long vPass = latest.second - earliest.second;
        // A check needs the window to span at least MIN_DETECTION_DURATION and at least 1000 ms
        // since the previous check.
        if (cPass >= StutterConfig.MIN_DETECTION_DURATION && seconds - lastSampleTime >= 1000) {
            lastSampleTime = seconds;
            long diff = cPass - vPass;
            if (diff >= StutterConfig.MIN_STEP_DURATION) {
                stutterCount++;
                accumulatedDelay += 1000;
            }
            // Reaching the longer pause threshold also tells the view callback, separately from
            // the stutter count.
            if (diff >= StutterConfig.MIN_PAUSE_DURATION && viewCallback != null) {
                viewCallback.onStutter();
            }
            // Removing the oldest sample slides the window forward, so the next check measures a
            // newer span.
            samples.remove(0);
        }
    }

    public final void reportStats(int event) {
        // The Bundle is built inside getExtraInfo, so it holds the values current whenever the
        // reporter calls it, not those at this call.
        StatsReporter.report(interactionListener, mediaSource, sessionId, new StatsReporter.ExtraProvider() {
            @Override
            public Bundle getExtraInfo() {
                return StatsReporter.builder()
                        .videoDuration(videoPlayer != null ? videoPlayer.getVideoDuration() : 0L)
                        .playedDuration(videoPlayer != null ? videoPlayer.getVideoPlayedDuration() : 0L)
                        .accumulatedDelay(accumulatedDelay)
                        .stutterCount(stutterCount)
                        .statusCode(statusCode)
                        .event(event)
                        .build();
            }
        });
    }

    /**
     * Unlike reportStats, this builds the Bundle at once and leaves out the two duration entries
     * when there is no player.
     */
    public final void notifyStutter(int event) {
        if (interactionListener != null) {
            Bundle extra = new Bundle();
            if (videoPlayer != null) {
                extra.putLong(KeyStore.getKey(""), videoPlayer.getVideoDuration());
                extra.putLong(KeyStore.getKey(""), videoPlayer.getVideoPlayedDuration());
            }
            extra.putLong(KeyStore.getKey(""), accumulatedDelay);
            extra.putInt(KeyStore.getKey(""), stutterCount);
            extra.putInt(KeyStore.getKey(""), statusCode);
            interactionListener.onReport(event, extra);
        }
    }

    public void refresh() {
        if (videoPlayer != null) {
            UiPoster.post(() -> {
                videoPlayer.refresh();
            });
        }
    }
}
