package com.xm.ark.support.functions.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.xm.ark.support.R;
import com.xm.ark.base.services.ModuleServicesTest;

import java.time.Duration;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The home-screen widget, its update service and its guide dialog. */
// the widget's preferences all live under one key (its names are hidden), so the guide runs first
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    /** The app's widget view: one line of text that it can change and push to the widgets. */
    static class TrafficWidget extends BaseWidgetView {
        String text = "12 MB";
        int binds;

        @Override
        protected int getLayoutRes() {
            return R.layout.view_value_item;
        }

        @Override
        protected void bindViews(RemoteViews rv) {
            rv.setTextViewText(R.id.tv_item_title, text);
            binds++;
        }
    }

    private static String shownText(ShadowAppWidgetManager widgets, int id) {
        return ((TextView) widgets.getViewFor(id).findViewById(R.id.tv_item_title)).getText().toString();
    }

    @Test
    public void b_providerShowsTheAppsViewAndTheServiceKeepsItFresh() {
        Context app = RuntimeEnvironment.getApplication();
        TrafficWidget view = new TrafficWidget();
        WidgetApi.setWidgetViewGenerator(view);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(NewAppWidget.class, R.layout.new_app_widget);
        assertEquals("12 MB", shownText(widgets, id));

        // the update service refreshes all widgets every 3 s while it runs
        int before = view.binds;
        ServiceController<AppWidgetUpdateService> service =
                Robolectric.buildService(AppWidgetUpdateService.class, new Intent()).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6500));
        assertEquals(before + 3, view.binds);
        service.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(before + 3, view.binds);
    }

    @Test
    public void c_withoutAnAppViewTheProviderShowsItsOwnLayout() {
        Context app = RuntimeEnvironment.getApplication();
        NewAppWidget.setIWidgetUpdateListener(null);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(NewAppWidget.class, R.layout.view_value_item);
        assertNotNull(widgets.getViewFor(id));
        assertEquals(null, widgets.getViewFor(id).findViewById(R.id.tv_item_title));
    }

    @Test
    public void a_guideDialogShowsAfterTheConfigRequestAndAddsTheWidget() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        shadowOf(AppWidgetManager.getInstance(activity)).setRequestPinAppWidgetSupported(true);
        boolean[] dismissed = {false};
        WidgetApi.prepare(activity, null);
        WidgetApi.checkAndShowGuideConfirmDialog(activity, activity.getSupportFragmentManager(), new WidgetApi.CheckCallback() {
            @Override
            public void onSkipShow() {
            }

            @Override
            public void onDismiss(DialogInterface dialog) {
                dismissed[0] = true;
            }
        });
        String tag = WidgetGuideDialog.class.getSimpleName();
        ModuleServicesTest.await(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull("the guide shows once the config request has ended", dialog);
        dialog.requireView().findViewById(R.id.tv_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dismissed[0]);
    }

    @Test
    public void d_emptyWidgetOpensTheAppsClickTarget() {
        Context app = RuntimeEnvironment.getApplication();
        WidgetApi.setEmptyWidgetClickTarget(app, FragmentActivity.class);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(EmptyWidget.class, R.layout.scenesdk_empty_widget);
        widgets.getViewFor(id).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FragmentActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void e_guideDialogRestoredWithItsPageGoesAway() {
        ActivityController<FragmentActivity> page = Robolectric.buildActivity(FragmentActivity.class).setup();
        WidgetGuideDialog.show(page.get().getSupportFragmentManager(), null, null);
        shadowOf(Looper.getMainLooper()).idle();
        page.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, page.get().getSupportFragmentManager().findFragmentByTag(WidgetGuideDialog.class.getSimpleName()));
    }
}
