package com.calvevan.major.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvevan.major.R;
import com.calvevan.major.business.web.fake.NewFakeFragment;
import com.calvevan.major.module.fragment.EmptyFragment;
import com.calvevan.major.module.main.MainActivity;
import com.calvevan.major.module.main.model.MainCacheDataModel;
import com.calvevan.major.module.mine.MineFrag;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppState;
import unnamed.TabViewHolder;
import com.xm.ark.base.services.ModuleServicesTest;

/**
 * Home's tabs. The server's tab list is out of reach (hidden URL), so the presenter falls back to
 * the cached list; tabs are sorted by their index and each type gets its page.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Before
    public void consentGiven() {
        AppState.setToken("token-from-server");
    }

    @After
    public void preloadAnswered() throws Exception {
        AppAdsTest.awaitPreloadAnswer();
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void cachedTabListBuildsTheTabs() throws InterruptedException {
        new MainCacheDataModel(RuntimeEnvironment.getApplication()).setCachedValue("["
                + "{\"id\":3,\"type\":1,\"index\":2,\"title\":\"Me\"},"
                + "{\"id\":7,\"type\":2,\"index\":0,\"title\":\"Tools\",\"url\":\"\"},"
                + "{\"id\":9,\"type\":4,\"index\":1,\"title\":\"Gift\",\"style\":\"gift\"}]");
        MainActivity activity = start();
        // the cache is parsed on a background thread, the tabs are shown on the main one
        ModuleServicesTest.await(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());

        assertEquals(3, activity.getSupportFragmentManager().getFragments().size());
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof NewFakeFragment);
        assertTrue(activity.getSupportFragmentManager().getFragments().get(1) instanceof EmptyFragment);
        assertTrue(activity.getSupportFragmentManager().getFragments().get(2) instanceof MineFrag);
        LinearLayout bar = activity.findViewById(R.id.main_tab_bar);
        assertEquals("Me", ((TextView) bar.getChildAt(2)).getText().toString());
        assertTrue(bar.getChildAt(0).isSelected());
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0).isVisible());

        // a style tab acts (reports its style) and keeps the page on screen
        bar.getChildAt(1).performClick();
        assertTrue(bar.getChildAt(0).isSelected());
        bar.getChildAt(2).performClick();
        assertTrue(activity.getSupportFragmentManager().getFragments().get(2).isVisible());
        assertTrue(bar.getChildAt(2).isSelected());
        assertTrue(TabViewHolder.isTargetSelected); // the "Me" tab is the mine tab
        // no float-window rule came from the server: no float window
        assertEquals(View.GONE, activity.findViewById(R.id.main_float_reward).getVisibility());
    }

    @Test
    public void noTabListAnywhereLeavesHomeEmpty() {
        MainActivity activity = start();
        assertTrue(activity.isHomeEntered());
        assertEquals(0, activity.getSupportFragmentManager().getFragments().size());
    }
}
