package com.xm.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;

import com.calvevan.major.business.shortcut.ShortcutParcel;
import com.calvevan.major.business.shortcut.ShortcutType;
import com.calvevan.major.business.shortcut.ui.FeedbackJumpActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.os.Looper;
import android.provider.Settings;
import android.widget.FrameLayout;

import com.tool.shortcut.HomeShortcutViewModel;
import com.xm.ark.base.services.ModuleServicesTest;
import com.xm.wifi.activity.ARouterShellActivity;
import com.xm.ark.adcore.ad.loader.cache.AdConfigCache;
import com.xm.ark.networks.NetworkAdPathTest;

import unnamed.AdConfig;
import unnamed.ShortcutIntentHelper;
import unnamed.WidgetPinHelper;

/** Widget pin prompts, shortcut intents, the feedback pass-through page. */
@RunWith(RobolectricTestRunner.class)
public class WidgetShortcutTest {

    @Test
    public void theWidgetPromptPinsAWidgetAndStopsAfterThreePrompts() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(AppWidgetManager.getInstance(app)).setRequestPinAppWidgetSupported(true);
        WidgetPinHelper helper = new WidgetPinHelper();
        List<String> carriedOn = new ArrayList<>();

        assertFalse(WidgetPinHelper.isTrafficWidgetAdded(app));
        helper.checkAndPinWidget(app, false, () -> {
            carriedOn.add("next");
            return Unit.INSTANCE;
        });
        // the prompt's kind names are hidden (all alike here), so the traffic widget is the one asked for
        assertTrue(WidgetPinHelper.isTrafficWidgetAdded(app));
        assertTrue(carriedOn.isEmpty());

        for (int i = 0; i < 3; i++) {
            helper.checkAndPinWidget(app, false, () -> {
                carriedOn.add("next");
                return Unit.INSTANCE;
            });
        }
        assertEquals(1, carriedOn.size());
    }

    @Test
    public void aShortcutIntentHandsOnItsParcel() {
        Application app = RuntimeEnvironment.getApplication();
        ShortcutParcel parcel = new ShortcutParcel(ShortcutType.WIDGET_WIFI, "wifi", "WiFi", null, "");
        Intent intent = new Intent().putExtra(ShortcutIntentHelper.parcelExtraKey, parcel);
        assertSame(parcel, ShortcutIntentHelper.getParcel(app, intent));
        assertEquals(2009, ShortcutIntentHelper.INSTANCE.requestCodeFor(parcel));
        // the receiver the intents go to is named by a hidden string: no intent can be built for it
        assertNull(ShortcutIntentHelper.createPendingIntent(app, parcel));
        try {
            ShortcutIntentHelper.INSTANCE.requestCodeFor(new ShortcutParcel(ShortcutType.SHORTCUT_WIFI, "wifi", "", null, ""));
            throw new AssertionError("a shortcut type without a request code must be refused");
        } catch (IllegalArgumentException expected) {
            // refused
        }
    }

    @Test
    public void theFeedbackPageHandsOnAndCloses() {
        FeedbackJumpActivity page = Robolectric.buildActivity(FeedbackJumpActivity.class).setup().get();
        assertTrue(page.isFinishing());
    }

    @Test
    public void theShortcutPageAdEndsWhenItsPositionHasNoAd() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ARouterShellActivity activity = Robolectric.buildActivity(ARouterShellActivity.class).setup().get();
        HomeShortcutViewModel withoutKey = new HomeShortcutViewModel();
        withoutKey.showAd(activity, new FrameLayout(activity));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(withoutKey.getStatus().getValue()); // no device key: no ad is asked for

        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        HomeShortcutViewModel model = new HomeShortcutViewModel();
        model.showAd(activity, new FrameLayout(activity));
        ModuleServicesTest.await(() -> model.getStatus().getValue() != null);
        // the page's ad position is a hidden string: the load fails, the page is told the ad is over
        assertEquals(Integer.valueOf(3), model.getStatus().getValue());
    }

    @Test
    public void theShortcutPageShowsAnAdThatLoadedBeforeItWasAskedFor() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        NetworkAdPathTest.cache(AdConfig.getAdPositionId(), NetworkAdPathTest.item(2, "9001", 1));
        ARouterShellActivity activity = Robolectric.buildActivity(ARouterShellActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        HomeShortcutViewModel model = new HomeShortcutViewModel();
        List<Integer> statuses = new ArrayList<>();
        model.getStatus().observeForever(statuses::add);
        model.loadAd(activity, container);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(statuses.isEmpty()); // loaded, not yet shown

        model.showAd(activity, container);
        shadowOf(Looper.getMainLooper()).idle();
        AdConfigCache.positionConfigCache.remove(AdConfig.getAdPositionId()); // the other pages' positions share this hidden id
        assertEquals(List.of(3), statuses); // shown, then closed
    }
}
