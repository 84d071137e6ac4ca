package com.cyridor.yun.meteor.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import unnamed.PlayerListener;

/** The video part of the reward video page ({@link BaseVideoFragment}'s layout holds it). */
public class VideoFragment extends Fragment {

    public interface VideoListener extends PlayerListener {
    }

    private VideoPlayerView player;
    private String url;
    private VideoListener listener;
    private float volume = 1f;
    private boolean pausedWithPage;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        player = new VideoPlayerView(inflater.getContext());
        player.setVolume(volume);
        return player;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (listener != null) {
            player.play(url, listener);
        }
    }

    public void loadVideo(String videoUrl, VideoListener videoListener) {
        url = videoUrl;
        listener = videoListener;
        if (player != null) {
            player.play(url, listener);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pausedWithPage = player != null && player.isPlaying();
        pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pausedWithPage) {
            pausedWithPage = false;
            play();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        player.release();
        player = null;
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    /** Shows the video again and goes on playing. */
    public void play() {
        if (player != null) {
            player.setVisibility(View.VISIBLE);
            player.refresh();
        }
    }

    /**
     * Frees the player; with {@code reload} the same video is made ready again (and starts when ready).
     */
    public void release(boolean reload) {
        if (player == null) {
            return;
        }
        player.release();
        if (reload && listener != null) {
            player.play(url, listener);
        }
    }

    /** The ad's video part was closed (a full-screen card took its place): it is hidden. */
    public void notifyAdClosed() {
        if (player != null) {
            player.setVisibility(View.INVISIBLE);
        }
    }

    public void setVolume(float value) {
        volume = value;
        if (player != null) {
            player.setVolume(value);
        }
    }

    public long getPlayedTime() {
        return player != null ? player.getVideoPlayedDuration() : 0L;
    }

    public long getVideoDuration() {
        return player != null ? player.getVideoDuration() : 0L;
    }
}
