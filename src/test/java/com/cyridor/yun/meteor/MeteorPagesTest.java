package com.cyridor.yun.meteor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.cyridor.yun.major.adunit.meteorcore.R;
import com.cyridor.yun.meteor.core.view.FeedVideoAd;
import com.cyridor.yun.meteor.page.BaseVideoFragment;
import com.cyridor.yun.meteor.page.InterstitialPicFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import unnamed.AdSlot;
import unnamed.AdUtils;
import unnamed.ComponentRegistry;
import unnamed.InteractionListener;
import unnamed.MediaSource;
import com.xm.ark.base.services.ModuleServicesTest;

/**
 * The meteor ad pages. Nothing in the first commit shows them (their ad source is not part of it), so each
 * test plays that host: it hands the page the ad data and the listener the way the pages read them, in a
 * plain FragmentActivity. Videos are local Uris played by Robolectric's MediaPlayer.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeteorPagesTest {

    private static final String VIDEO = "file:///sdcard/meteor/ad.mp4";

    private final List<String> events = new ArrayList<>();
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private final InteractionListener listener = new InteractionListener() {
        @Override public void onAdShow() { events.add("show"); }
        @Override public void onAdError(int code, String message) { events.add("error " + code); }
        @Override public void onAbort(int code, String message) { events.add("abort " + code); }
        @Override public void onVideoStart() { events.add("start"); }
        @Override public void onVideoComplete() { events.add("complete"); }
        @Override public void onReward(boolean verified, Bundle extras) { events.add("reward"); }
        @Override public void onSkip() { events.add("skip"); }
        @Override public void onAdClick(MediaSource ad, String position, Bundle extras) { events.add("click"); }
        @Override public void onReport(int event, Bundle extras) { events.add("report " + event); }
        @Override public void onAdClosed() { events.add("closed"); }
    };

    @Before
    public void setUp() {
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    private static void video(long durationMillis) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(VIDEO)),
                new ShadowMediaPlayer.MediaInfo((int) durationMillis, 0));
    }

    /** The arguments a page reads: its hidden keys are all "", so one value is the ad and the listener's key. */
    private Fragment withAd(Fragment page, String json) {
        ComponentRegistry.getInstance().put(json, listener);
        Bundle args = new Bundle();
        args.putString("", json);
        page.setArguments(args);
        return page;
    }

    private static FragmentActivity host(Fragment page) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String pictureUri() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "meteor.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file).toString();
    }

    /** Glide loads pictures on its own threads: wait for the page's "show". */
    private void awaitShow() throws InterruptedException {
        ModuleServicesTest.await(() -> events.contains("show"));
        assertTrue(events.toString(), events.contains("show"));
    }

    private static String rewardAd(String videoUrl) {
        return "{\"mask\":{\"text\":\"" + videoUrl + "\"},\"creative\":{\"title\":\"Meteor\"},"
                + "\"summary\":{\"text\":\"A game\"},\"buttonText\":\"Open\"}";
    }

    @Test
    public void rewardVideoPlaysRewardsAndEndsOnItsEndCard() {
        video(5000);
        BaseVideoFragment page = (BaseVideoFragment) withAd(new BaseVideoFragment(), rewardAd(VIDEO));
        host(page);
        assertEquals("Meteor", page.rewardCardTitle.getText().toString());
        assertEquals("Open", page.submitButton.getText().toString());
        assertEquals(List.of("show", "start", "report 1000"), events);

        advance(4000);
        assertFalse(events.contains("reward"));
        advance(1200);
        assertEquals(List.of("show", "start", "report 1000", "reward", "complete", "report 1001"), events);
        assertEquals(View.VISIBLE, page.rewardMask.getVisibility());
        assertEquals(View.VISIBLE, page.closeButton.getVisibility());
        assertEquals(View.GONE, page.rewardCard.getVisibility());
        assertEquals(1, page.rewardType);
    }

    @Test
    public void longVideoRewardsAt27sAndOffersSkipFrom30s() {
        video(60000);
        BaseVideoFragment page = (BaseVideoFragment) withAd(new BaseVideoFragment(), rewardAd(VIDEO));
        host(page);
        advance(26500);
        assertFalse(events.contains("reward"));
        assertEquals(View.GONE, page.skipButton.getVisibility());
        advance(1000);
        assertTrue(events.contains("reward"));
        advance(3000);
        assertEquals(View.VISIBLE, page.skipButton.getVisibility());

        page.skipButton.performClick();
        assertTrue(events.contains("skip"));
        assertEquals(2, page.rewardType);
        assertFalse(players.get(0).getState() == ShadowMediaPlayer.State.STARTED);
    }

    @Test
    public void voiceButtonTogglesTheSound() {
        video(5000);
        BaseVideoFragment page = (BaseVideoFragment) withAd(new BaseVideoFragment(), rewardAd(VIDEO));
        host(page);
        ShadowMediaPlayer player = players.get(players.size() - 1);
        assertEquals(0f, player.getLeftVolume(), 0f);
        assertEquals(R.mipmap.meteor_voice_mute, shadowOf(page.voiceButton.getDrawable()).getCreatedFromResId());

        page.voiceButton.performClick();
        assertEquals(0.8f, player.getLeftVolume(), 0f);
        assertEquals(R.mipmap.meteor_voice, shadowOf(page.voiceButton.getDrawable()).getCreatedFromResId());
        page.voiceButton.performClick();
        assertEquals(0f, player.getLeftVolume(), 0f);
    }

    @Test
    public void clicksOnTheCardAndTheVideoAreReportedAsAdClicks() {
        video(5000);
        BaseVideoFragment page = (BaseVideoFragment) withAd(new BaseVideoFragment(), rewardAd(VIDEO));
        host(page);
        page.submitButton.performClick();
        page.rewardCard.performClick();
        page.getChildFragmentManager().findFragmentById(R.id.reward_video).requireView().performClick();
        assertEquals(3, events.stream().filter("click"::equals).count());
    }

    @Test
    public void videoThatCannotPlayFailsTheAdAndShowsTheEndCard() {
        BaseVideoFragment page = (BaseVideoFragment) withAd(new BaseVideoFragment(), rewardAd(""));
        host(page);
        assertEquals(List.of("error 2004", "abort 2004", "report 1001"), events);
        assertEquals(4, page.rewardType);
        assertEquals(View.VISIBLE, page.closeButton.getVisibility());
    }

    @Test
    public void pageWithoutAdDataFailsAndCloses() {
        Fragment page = withAd(new BaseVideoFragment(), "not json");
        FragmentActivity activity = host(page);
        assertEquals("error 2002", events.get(0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void interstitialCountsDownFiveSecondsThenShowsTheApp() throws Exception {
        String json = "{\"imageUrl\":\"" + pictureUri() + "\",\"buttonText\":\"Get\","
                + "\"appInfo\":{\"title\":\"Meteor\",\"rating\":\"4.5\",\"scoreCount\":120}}";
        InterstitialPicFragment page = (InterstitialPicFragment) withAd(new InterstitialPicFragment(), json);
        host(page);
        awaitShow();
        assertEquals("Meteor", page.appName.getText().toString());
        assertEquals(4.5f, page.appRating.getRating(), 0f);

        advance(4500);
        assertEquals(View.GONE, page.rewardLand.getVisibility());
        advance(1000);
        assertEquals(View.VISIBLE, page.rewardLand.getVisibility());
        assertEquals(1, page.rewardType);
        assertTrue(events.toString(), events.containsAll(List.of("report 1000", "complete", "report 1001")));

        page.downloadButton.performClick();
        assertTrue(events.contains("click"));
    }

    @Test
    public void interstitialWithoutANumberAsRatingStillShowsTheApp() throws Exception {
        for (String rating : List.of("", ",\"rating\":\"\"", ",\"rating\":\"n/a\"")) {
            String json = "{\"imageUrl\":\"" + pictureUri() + "\",\"appInfo\":{\"title\":\"Meteor\"" + rating + "}}";
            InterstitialPicFragment page = (InterstitialPicFragment) withAd(new InterstitialPicFragment(), json);
            host(page);
            assertEquals("Meteor", page.appName.getText().toString());
            assertEquals(0f, page.appRating.getRating(), 0f);
        }
    }

    @Test
    public void interstitialSkipStopsTheCountdown() throws Exception {
        String json = "{\"imageUrl\":\"" + pictureUri() + "\",\"appInfo\":{\"rating\":\"3\"}}";
        InterstitialPicFragment page = (InterstitialPicFragment) withAd(new InterstitialPicFragment(), json);
        host(page);
        awaitShow();
        page.skipButton.performClick();
        assertTrue(events.contains("skip"));
        assertEquals(2, page.rewardType);
        advance(6000);
        assertFalse(events.contains("complete"));
    }

    @Test
    public void interstitialSkippedStaysSkippedWhenTheAppReturns() throws Exception {
        String json = "{\"imageUrl\":\"" + pictureUri() + "\",\"appInfo\":{\"rating\":\"3\"}}";
        InterstitialPicFragment page = (InterstitialPicFragment) withAd(new InterstitialPicFragment(), json);
        FragmentActivity activity = host(page);
        awaitShow();
        page.skipButton.performClick();
        activity.getSupportFragmentManager().beginTransaction().setMaxLifecycle(page, Lifecycle.State.STARTED).commitNow();
        activity.getSupportFragmentManager().beginTransaction().setMaxLifecycle(page, Lifecycle.State.RESUMED).commitNow();
        advance(6000);
        assertFalse(events.contains("complete"));
        assertEquals(2, page.rewardType);
    }

    @Test
    public void feedVideoAdPlaysInItsViewAndItsCloseShowsTheAppBeforeRemoving() {
        video(5000);
        MediaSource ad = AdUtils.parse(new org.json.JSONObject(java.util.Map.of(
                "type", 1, "source", java.util.Map.of("url", VIDEO), "creative", java.util.Map.of("title", "Meteor"))), true);
        FeedVideoAd feed = new FeedVideoAd(new AdSlot(ad, "feed-1", listener));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        View view = feed.createView(activity, parent);
        parent.addView(view);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Meteor", ((TextView) view.findViewById(R.id.feed_summary)).getText().toString());
        assertEquals(List.of("show", "start", "report 1000"), events);

        view.findViewById(R.id.feed_app_download).performClick();
        assertTrue(events.contains("click"));

        View land = view.findViewById(R.id.feed_land);
        view.findViewById(R.id.feed_close).performClick();
        assertEquals(View.VISIBLE, land.getVisibility());
        assertTrue(events.contains("report 1001"));
        view.findViewById(R.id.feed_close).performClick();
        assertEquals(0, parent.getChildCount());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.contains("closed"));
    }

    @Test
    public void feedPictureAdReportsItsShowWhenThePictureIsIn() throws Exception {
        MediaSource ad = AdUtils.parse(new org.json.JSONObject("{\"type\":0,\"imageUrl\":\"" + pictureUri() + "\"}"), true);
        FeedVideoAd feed = new FeedVideoAd(new AdSlot(ad, "feed-2", listener));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        parent.addView(feed.createView(activity, parent));
        awaitShow();
        assertTrue(events.contains("report 1000"));
        Drawable picture = ((ImageView) ((FrameLayout) parent.findViewById(R.id.feed_advance_container)).getChildAt(0)).getDrawable();
        assertTrue(picture != null);

        // a list detaches the ad and attaches it again: the picture stays its container's one child
        View view = parent.getChildAt(0);
        parent.removeView(view);
        parent.addView(view);
        assertEquals(1, ((FrameLayout) parent.findViewById(R.id.feed_advance_container)).getChildCount());
    }
}
