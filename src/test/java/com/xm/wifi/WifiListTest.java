package com.xm.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import android.Manifest;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvevan.major.business.fake.wifilist.BaseFakeWifiListFragment;
import com.calvevan.major.business.fake.wifilist.FakeWiFiListViewModel;
import com.xm.wifi.activity.ARouterShellActivity;

import java.util.ArrayList;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import unnamed.WifiItem;
import unnamed.WifiNetworkHelper;

/** The WiFi list, fed by the system's scan results, and the connect helpers. */
@RunWith(RobolectricTestRunner.class)
public class WifiListTest {

    private WifiManager wifiManager;

    @Before
    public void setUp() {
        wifiManager = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
    }

    private static ScanResult scan(String ssid, String bssid, int level, String capabilities) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = bssid;
        result.level = level;
        result.capabilities = capabilities;
        return result;
    }

    @Test
    public void scanResultsReachTheListSortedWithTheConnectedNetworkKept() {
        shadowOf(wifiManager).setScanResults(Arrays.asList(
                scan("home", "aa:aa", -70, "[WPA2-PSK-CCMP]"),
                scan("home", "bb:bb", -40, "[WPA2-PSK-CCMP]"),
                scan("cafe", "cc:cc", -60, "[ESS]"),
                scan("cafe", "dd:dd", -50, "[ESS]"),
                scan("", "ee:ee", -30, "[ESS]")));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setBSSID("aa:aa");
        shadowOf(wifiManager).setConnectionInfo(info);

        FakeWiFiListViewModel viewModel = new FakeWiFiListViewModel();
        viewModel.loadWifiList(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        shadowOf(Looper.getMainLooper()).idle();

        List<WifiItem> list = viewModel.getWifiList().getValue();
        assertEquals(Arrays.asList(new WifiItem("cafe", -50, false), new WifiItem("home", -70, true)), list);
    }

    /** A WiFi list page as the app's pages build on the base: it records what the base asks of it. */
    public static class ListPage extends BaseFakeWifiListFragment<ViewBinding> {
        final List<String> calls = new ArrayList<>();
        List<WifiItem> shown;

        @NonNull
        @Override
        protected ViewBinding inflateBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
            FrameLayout root = new FrameLayout(inflater.getContext());
            return () -> root;
        }

        @Override
        protected void checkPermissions() {
            calls.add("check");
        }

        @Override
        protected void showWifiList(@NonNull List<WifiItem> list) {
            shown = list;
        }

        @Override
        protected void showLoading() {
            calls.add("loading");
        }

        @Override
        protected void resumeScan() {
            calls.add("resume");
        }
    }

    @Test
    public void theListPageLoadsTheScanOnceTheLocationPermissionIsThere() {
        shadowOf(wifiManager).setScanResults(Arrays.asList(scan("home", "aa:aa", -60, "[ESS]")));
        ARouterShellActivity activity = Robolectric.buildActivity(ARouterShellActivity.class).setup().get();
        ListPage page = new ListPage();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(Arrays.asList("check"), page.calls); // no permission: no scan is read

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        page.onResume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("check", "check", "loading", "resume"), page.calls);
        assertEquals(Arrays.asList(new WifiItem("home", -60, false)), page.shown);
    }

    @Test
    public void aSavedNetworkIsFoundForItsScanByQuotedName() {
        WifiConfiguration saved = new WifiConfiguration();
        saved.SSID = "\"home\"";
        saved.BSSID = "aa:aa";
        saved.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        wifiManager.addNetwork(saved);

        assertEquals("\"home\"", WifiNetworkHelper.findNetworkForScan(wifiManager,
                scan("home", "ff:ff", -50, "[WPA2-PSK-CCMP]")).SSID);
        assertNull(WifiNetworkHelper.findNetworkForScan(wifiManager, scan("cafe", "cc:cc", -50, "[ESS]")));
        assertNull(WifiNetworkHelper.findNetworkForScan(wifiManager, scan("home", null, -50, "[ESS]")));
    }

    @Test
    public void aHexWepKeyIsKeptAndAPassphraseIsQuoted() {
        // The security type names are hidden strings (all empty here), so every scan classifies alike
        // and configureSecurity takes its first (WEP) branch.
        String type = WifiNetworkHelper.getScanSecurityType(scan("home", "aa:aa", -50, "[WEP]"));
        WifiConfiguration hex = new WifiConfiguration();
        WifiNetworkHelper.configureSecurity(hex, type, "0123456789");
        assertEquals("0123456789", hex.wepKeys[0]);
        assertTrue(hex.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE));

        WifiConfiguration phrase = new WifiConfiguration();
        WifiNetworkHelper.configureSecurity(phrase, type, "secret");
        assertEquals("\"secret\"", phrase.wepKeys[0]);
        assertFalse(phrase.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK));
    }
}
