package com.cyridor.yun.meteor.page;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.PlayerListener;

/**
 * The player of the meteor video pages: a MediaPlayer drawn on a TextureView. It starts as soon as the
 * video is ready, reports the position while it plays, and hands a tap on the video to its listener.
 */
public class VideoPlayerView extends FrameLayout implements TextureView.SurfaceTextureListener {

    private static final long PROGRESS_INTERVAL = 250L;

    private MediaPlayer player;
    private PlayerListener listener;
    private Surface surface;
    private boolean prepared;
    private boolean started;
    private boolean restart;
    private float volume = 1f;
    private long playedDuration;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (player == null || !player.isPlaying()) {
                return;
            }
            long current = player.getCurrentPosition();
            playedDuration = Math.max(playedDuration, current);
            boolean first = restart;
            restart = false;
            if (listener != null) {
                listener.onProgress(first, false, current, player.getDuration());
            }
            postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    public VideoPlayerView(@NonNull Context context) {
        this(context, null);
    }

    public VideoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TextureView textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onVideoClick();
            }
        });
    }

    public void play(String url, PlayerListener playerListener) {
        release();
        listener = playerListener;
        started = false;
        playedDuration = 0;
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            prepared = true;
            mp.setVolume(volume, volume);
            start();
        });
        player.setOnCompletionListener(mp -> {
            removeCallbacks(progressTask);
            long duration = mp.getDuration();
            playedDuration = duration;
            if (listener != null) {
                listener.onComplete();
                listener.onProgress(false, true, duration, duration);
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            fail(what, String.valueOf(extra));
            return true;
        });
        if (surface != null) {
            player.setSurface(surface);
        }
        try {
            player.setDataSource(getContext(), Uri.parse(url == null ? "" : url));
            player.prepareAsync();
        } catch (Exception e) {
            // like the player's own errors, it reaches the listener from the message queue
            post(() -> fail(MediaPlayer.MEDIA_ERROR_UNKNOWN, String.valueOf(e.getMessage())));
        }
    }

    private void fail(int what, String extra) {
        removeCallbacks(progressTask);
        if (listener != null) {
            listener.onError(what, extra);
        }
    }

    private void start() {
        player.start();
        restart = true;
        if (!started) {
            started = true;
            if (listener != null) {
                listener.onStart();
            }
        }
        removeCallbacks(progressTask);
        post(progressTask);
    }

    public void setVolume(float value) {
        volume = value;
        if (player != null && prepared) {
            player.setVolume(value, value);
        }
    }

    /** Plays the video again from its start. */
    public void seekToStart() {
        if (player != null && prepared) {
            player.seekTo(0);
            playedDuration = 0;
            start();
        }
    }

    /** Goes on playing after {@link #pause()}. */
    public void refresh() {
        if (player != null && prepared && !player.isPlaying()) {
            start();
        }
    }

    public void pause() {
        removeCallbacks(progressTask);
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
        }
    }

    public void release() {
        removeCallbacks(progressTask);
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
    }

    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    public long getVideoDuration() {
        return player != null && prepared ? player.getDuration() : 0L;
    }

    public long getVideoPlayedDuration() {
        return playedDuration;
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (player != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture texture) {
        if (player != null) {
            player.setSurface(null);
        }
        surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture texture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture texture) {
    }
}
