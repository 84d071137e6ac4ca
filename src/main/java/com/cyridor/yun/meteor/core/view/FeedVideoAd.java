/*
 * Builds and runs one feed ad card whose media is either a muted video player or a static image,
 * picked from the ad in createView. createView inflates a layout chosen by ad type and caches it,
 * then defers the real work to window attach (bindAdView) and detach (dismissAd). bindAdView fills
 * the text, icon and media slots and wires the shared clickListener. Video errors, stutters and
 * muted progress switch the card to its landing overlay through fillFeedView, and the close button
 * either shows that overlay or removes the card. The fields set in createView are shared state
 * that every later method branches on.
 */
package com.cyridor.yun.meteor.core.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.cyridor.yun.major.adunit.meteorcore.R;
import com.cyridor.yun.meteor.page.MeteorVideoView;

import unnamed.AdSlot;
import unnamed.AdUtils;
import unnamed.AppContext;
import unnamed.BaseAd;
import unnamed.CallbackDispatcher;
import com.bumptech.glide.Glide;
import unnamed.KeyStore;
import unnamed.MediaSource;
import com.bumptech.glide.request.RequestListener;
import unnamed.StatsReporter;
import com.bumptech.glide.request.target.Target;
import unnamed.ViewCallback;

/**
 * A feed ad card that keeps at most one of videoView or imageView non-null, and that one decides
 * the branch taken in each method.
 */
public class FeedVideoAd extends BaseAd {

    /**
     * Set only when the ad is a video. When non-null, the video branch wins in every method, even
     * over imageView.
     */
    public MeteorVideoView videoView;

    /**
     * Whichever of videoView or imageView was created. It stays null when the ad is neither video
     * nor image, and then no media is added to the card.
     */
    public View mediaView;

    /**
     * Cached so later createView calls return the same card instead of inflating a new one.
     */
    public View inflatedView;

    public ImageView imageView;

    public FeedVideoAd(AdSlot adSlot) {
        super(adSlot);
    }

    @Override
    public View createView(Context context, ViewGroup container) {
        if (inflatedView == null) {
            if (AdUtils.isVideo(getAd())) {
                videoView = new MeteorVideoView(AppContext.wrapContext(context));
                videoView.setMediaSource(getAd(), getPosition());

                videoView.setBackgroundColor(Color.BLACK);
                // Playback starts muted at volume zero.
                videoView.setVolume(0.0F);

                mediaView = videoView;
            } else if (AdUtils.isImage(getAd())) {
                imageView = new ImageView(context);
                imageView.setOnClickListener(clickListener);

                mediaView = imageView;
            }

            // attachToRoot is false, so the container only supplies layout params and the caller
            // must add the returned view itself.
            inflatedView = LayoutInflater.from(context).inflate(getLayoutRes(getAd()), container, false);

            // Binding waits for attachment. Each attach rebinds the card, and each detach
            // (including removal by hideAd) dismisses the ad.
            inflatedView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view) {
                    KeyStore.getKey("");
                    KeyStore.getKey("");

                    onAdAttached(FeedVideoAd.this, inflatedView);
                }

                @Override
                public void onViewDetachedFromWindow(View view) {
                    KeyStore.getKey("");
                    KeyStore.getKey("");

                    onAdDetached(FeedVideoAd.this, inflatedView);
                }
            });
        }

        return inflatedView;
    }

    /**
     * Static bridge so the anonymous attach listener can reach the instance methods.
     */
    public static void onAdAttached(FeedVideoAd feedVideoAd, View inflatedView) {
        feedVideoAd.bindAdView(inflatedView);
    }

    public static void onAdDetached(FeedVideoAd feedVideoAd, View inflatedView) {
        feedVideoAd.dismissAd(inflatedView);
    }

    /**
     * Only a video has anything to close here. Image ads ignore this lifecycle call, and the same
     * holds for onResume and onPause below.
     */
    @Override
    public void onClose() {
        KeyStore.getKey("");
        KeyStore.getKey("");

        if (videoView != null) {
            videoView.closeAd();
        }
    }

    @Override
    public void onResume() {
        KeyStore.getKey("");
        KeyStore.getKey("");

        if (videoView != null) {
            videoView.refresh();
        }
    }

    @Override
    public void onPause() {
        KeyStore.getKey("");
        KeyStore.getKey("");

        if (videoView != null) {
            videoView.pause();
        }
    }

    /**
     * For a video the player is closed. For an image the listener, when set, is told the ad
     * closed, since there is no player to do it.
     */
    public final void dismissAd(View inflatedView) {
        if (videoView != null) {
            videoView.closeAd();
        } else if (imageView != null) {
            if (getListener() != null) {
                getListener().onAdClosed();
            }
        }
    }

    /**
     * Runs on every attach, so it re-sets callbacks and, for images, reloads the picture each
     * time. Every widget lookup is optional: a layout that lacks an id simply skips that part.
     */
    public final void bindAdView(View view) {
        if (view == null) {
            return;
        }

        if (videoView != null) {
            videoView.setInteractionListener(getListener());

            // Forwards each player event to CallbackDispatcher. An error, a stutter or a muted
            // progress tick also calls fillFeedView with state 4, 3 or 1. For example, a muted
            // tick runs fillFeedView(view, 1), which shows feed_land and calls setPlayState(1),
            // and this repeats on every muted tick.
            videoView.setVideoViewCallback(new ViewCallback() {
                @Override
                public void onError(int status, String message) {
                    CallbackDispatcher.dispatchStatus(this, status, message);
                    reportState(FeedVideoAd.this, view,4);
                }

                @Override
                public void onStutter() {
                    CallbackDispatcher.dispatchStart(this);
                    reportState(FeedVideoAd.this, view,3);
                }

                @Override
                public void onProgress(boolean isPlaying, boolean isMute, long position, long duration) {
                    CallbackDispatcher.dispatchProgress(this, isPlaying, isMute, position, duration);
                    if (isMute) {
                        reportState(FeedVideoAd.this, view, 1);
                    }
                }

                @Override
                public void onClose() {
                    CallbackDispatcher.dispatchClose(this);
                }

                @Override
                public void onResume() {
                    CallbackDispatcher.dispatchResume(this);
                }

                @Override
                public void onPause() {
                    CallbackDispatcher.dispatchPause(this);
                }
            });
        } else if (imageView != null) {
            // Image branch: Glide loads the ad image into imageView and reports show or failure
            // through the listener.
            Glide.with(AppContext.getContext())
                    .load(AdUtils.getImageUrl(getAd()))
                    .listener(new RequestListener() {
                        public boolean handleResourceReady(Drawable resource, Object model,
                                                           Target<Drawable> target,
                                                           DataSource dataSource,
                                                           boolean isFirstResource) {
                            KeyStore.getKey("");
                            KeyStore.getKey("");

                            getListener().onAdShow();
                            StatsReporter.report(1000, getListener(), null);

                            // Returning false lets Glide carry on with its default handling and
                            // put the drawable into imageView.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                            KeyStore.getKey("");
                            KeyStore.getKey("");

                            getListener().onAdError(2005, KeyStore.getKey(""));
                            // Uses the cached inflatedView rather than the bound view. These are
                            // the same object when binding came from the attach listener.
                            reportState(FeedVideoAd.this,getInflatedView(FeedVideoAd.this),4);

                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target,
                                                       DataSource dataSource, boolean isFirstResource) {
                            // The listener is a raw RequestListener, so the resource arrives as
                            // Object and is cast before delegating.
                            return handleResourceReady((Drawable) resource, model, target, dataSource, isFirstResource);
                        }
                    })
                    .into(imageView);
        }

        // Makes the whole card clickable, routed through the shared click handling.
        view.setOnClickListener(clickListener);

        TextView feed_summary = view.findViewById(R.id.feed_summary);
        if (feed_summary != null) {
            feed_summary.setText(AdUtils.getTitle(getAd()));
        }

        TextView feed_app_name = view.findViewById(R.id.feed_app_name);
        if (feed_app_name != null) {
            feed_app_name.setText(AdUtils.getAppName(getAd()));
        }

        TextView feed_app_download = view.findViewById(R.id.feed_app_download);
        if (feed_app_download != null) {
            feed_app_download.setText(AdUtils.getButtonText(getAd()));
            feed_app_download.setOnClickListener(clickListener);
        }

        ImageView feed_app_icon = view.findViewById(R.id.feed_app_icon);
        if (feed_app_icon != null) {
            Glide.with(AppContext.getContext())
                    .load(AdUtils.getIconUrl(getAd()))
                    .into(feed_app_icon);
        }

        ViewGroup feed_advance_container = view.findViewById(R.id.feed_advance_container);
        if (feed_advance_container != null) {
            // The parent check keeps a reattached card from adding the media twice. Android throws
            // when a view that already has a parent is added again.
            if (mediaView != null && mediaView.getParent() == null) {
                feed_advance_container.addView(mediaView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }

        View feed_land = view.findViewById(R.id.feed_land);
        if (feed_land != null){
            // The overlay starts hidden on each bind, because hideAd reads its visibility to
            // choose between showing it and removing the card.
            feed_land.setVisibility(View.GONE);
        }

        ImageView feed_close = view.findViewById(R.id.feed_close);
        if (feed_close != null) {
            feed_close.setOnClickListener(v -> hideAd(feed_land, view, v));
        }
    }

    /**
     * Shared by the card, the image, the buttons and the overlay. A video passes the clicked
     * view's id to sendStats, an image reports through StatsReporter, and with neither only the
     * Sensors click tracking runs.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            if (videoView != null) {
                videoView.sendStats(v.getId());
            } else {
                if (imageView != null) {
                    StatsReporter.report(getListener(), getAd(), getPosition(), null);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    /**
     * For a video with a hidden overlay, the first close shows the overlay with state 2, and a
     * second close (overlay now visible) removes the card. If there is no feed_land, the card is
     * removed at once. Image cards are always removed directly, and removal triggers detach and so
     * dismissAd.
     */
    @SensorsDataInstrumented
    private void hideAd(View feed_land,View view, View clickedView) {
        if (videoView != null) {
            if (feed_land != null && feed_land.getVisibility() != View.VISIBLE) {
                fillFeedView(view,2);
            } else {
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
            }
        } else if (imageView != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(clickedView);
    }

    /**
     * Type 1 maps to meteor_feed_1, 0 to meteor_feed_2 and 2 to meteor_feed_3. A null ad or any
     * other type, such as 5, falls back to meteor_feed_1.
     */
    public final int getLayoutRes(MediaSource ad) {
        if (ad != null) {
            if (ad.getType() == 1) {
                return R.layout.meteor_feed_1;
            } else if (ad.getType() == 0) {
                return R.layout.meteor_feed_2;
            } else if (ad.getType() == 2) {
                return R.layout.meteor_feed_3;
            }
        }

        return R.layout.meteor_feed_1;
    }

    /**
     * Reveals the landing overlay, fills its summary, icon and button from the ad, then hands the
     * state to the player. The callers pass 1 (muted progress), 2 (close button), 3 (stutter) and
     * 4 (error).
     */
    public final void fillFeedView(View view,int state) {
        KeyStore.getKey("");
        KeyStore.getKey("");

        if (view == null) {
            return;
        }

        View feed_land = view.findViewById(R.id.feed_land);
        if (feed_land != null) {
            feed_land.setVisibility(View.VISIBLE);
            // Overlay clicks count as ad clicks through the shared listener.
            feed_land.setOnClickListener(clickListener);
        }

        TextView appSummary = view.findViewById(R.id.app_summary);
        if (appSummary != null) {
            appSummary.setText(AdUtils.getTitle(getAd()));
        }

        ImageView appImg = view.findViewById(R.id.app_img);
        if (appImg != null) {
            Glide.with(AppContext.getContext())
                    .load(AdUtils.getIconUrl(getAd()))
                    .into(appImg);
        }

        TextView appDownload = view.findViewById(R.id.app_download);
        if (appDownload != null) {
            appDownload.setText(AdUtils.getButtonText(getAd()));
            appDownload.setOnClickListener(clickListener);
        }

        // An image ad only reaches here from the Glide failure path, with state 4, and has no
        // player to update.
        if (videoView != null) {
            videoView.setPlayState(state);
        }
    }

    /**
     * Static bridge used by the anonymous callbacks to reach fillFeedView.
     */
    public static void reportState(FeedVideoAd feedVideoAd,View view,int state) {
        feedVideoAd.fillFeedView(view,state);
    }

    /**
     * Static accessors expose the instance fields without any null handling, so each may return
     * null before createView or for the other media kind.
     */
    public static ImageView getImageView(FeedVideoAd feedVideoAd){
        return feedVideoAd.imageView;
    }

    public static View getInflatedView(FeedVideoAd feedVideoAd){
        return feedVideoAd.inflatedView;
    }

    public static MeteorVideoView getVideoView(FeedVideoAd feedVideoAd){
        return feedVideoAd.videoView;
    }

}
