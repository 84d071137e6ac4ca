package com.xm.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;

import com.xm.trafficgreenland.R;
import com.xm.trafficgreenland.dialog.GreenLandPermissionDialog;
import com.xm.trafficgreenland.fragment.GreenLandHomeFragment;
import com.xm.wifi.activity.ARouterShellActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

/** The signal home page, hosted by the tool pages' shell activity. */
@RunWith(RobolectricTestRunner.class)
public class SignalHomeTest {

    private GreenLandHomeFragment open() {
        ARouterShellActivity activity = Robolectric.buildActivity(ARouterShellActivity.class).setup().get();
        GreenLandHomeFragment fragment = new GreenLandHomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void withTheLocationPermissionTheSignalOfTheConnectedWifiShows() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setRssi(-70);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        ShadowWifiManager.setSignalLevelInPercent(0.66f); // the system's level of -70 dBm, shadowed
        GreenLandHomeFragment page = open();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("-70 dbm", page.getBinding().tvDbm.getText().toString());
        assertEquals("信号强度：66%", page.getBinding().tvSignal.getText().toString());
        assertEquals("刷新信号", page.getBinding().btnPermission.getText().toString());
        assertEquals(View.GONE, page.getBinding().tvMoveTip.getVisibility());
        assertEquals(R.drawable.greenland_home_connected,
                shadowOf(page.getBinding().ivStatus.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theCenterTipTellsTheConnectionOnceThePermissionIsGranted() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        GreenLandHomeFragment page = open();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        page.getBinding().btnPermission.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page.getBinding().tvCenterTip.getVisibility());
        assertEquals("", page.getBinding().tvCenterTip.getText().toString());

        shadowOf(connectivity).setActiveNetworkInfo(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("数据/WiFi未连接", page.getBinding().tvCenterTip.getText().toString());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("", page.getBinding().tvCenterTip.getText().toString());
    }

    @Test
    public void withoutItThePageAsksForItAndTellsWhenOffline() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        GreenLandHomeFragment page = open();
        assertEquals("开启权限", page.getBinding().btnPermission.getText().toString());
        assertEquals(View.VISIBLE, page.getBinding().tvMoveTip.getVisibility());
        assertEquals(View.GONE, page.getBinding().tvCenterTip.getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("数据/WiFi未连接", page.getBinding().tvCenterTip.getText().toString());

        page.getBinding().btnPermission.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(page.getChildFragmentManager().findFragmentByTag(GreenLandPermissionDialog.class.getSimpleName()));
    }
}
