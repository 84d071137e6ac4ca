/*
 * Matches Android Wi-Fi configurations and scan results by security type, and fills in a
 * configuration's security settings. Both lookup methods fetch the manager's configured networks
 * and keep candidates whose BSSID or SSID equals the target's. They return the first candidate
 * whose getSecurityType result ActionMatcher.matches accepts against the target's type.
 * configureSecurity sets the key-management bits that getSecurityType later reads, so a
 * configuration set up as EAP or PSK reads back as that same constant, and WEP does too when a key
 * ends up stored.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.Manifest;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class WifiNetworkHelper {

    /**
     * These constants are decoded once at class load; equality or substring checks against them
     * decide every branch in configureSecurity and every type returned below.
     */
    public static final String SECURITY_NONE = StringDecoder.decode("");
    public static final String SECURITY_WEP = StringDecoder.decode("");
    public static final String SECURITY_EAP = StringDecoder.decode("");
    public static final String SECURITY_PSK = StringDecoder.decode("");

    @RequiresPermission(allOf = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE})
    @Nullable
    public static WifiConfiguration findConfiguredNetwork(@NonNull final WifiManager wifi, @NonNull final WifiConfiguration target) {

        String targetSsid = target.SSID;
        // Without an SSID there is nothing to match by name, so the lookup fails early even when a
        // BSSID is present.
        if (targetSsid == null || targetSsid.isEmpty()) {
            return null;
        }

        // A missing BSSID becomes an empty string so equals never receives null; it can then still
        // match a stored configuration whose BSSID is also empty.
        String targetBssid = target.BSSID == null ? "" : target.BSSID;

        String targetSecurityType = WifiNetworkHelper.getSecurityType(target);

        final List<WifiConfiguration> configurationList = wifi.getConfiguredNetworks();

        // The configured-network list can be null, and then a log line is written and there is
        // nothing to search.
        if (configurationList == null) {
            Logger.log(StringDecoder.decode(""));
            return null;
        }

        // A configured network matches on BSSID or SSID plus the same security type.
        for (final WifiConfiguration config : configurationList) {
            // Only the first accepted entry is returned, so when two entries share an SSID, list
            // order decides which one wins.
            if (targetBssid.equals(config.BSSID) || targetSsid.equals(config.SSID)) {
                String configSecurityType = WifiNetworkHelper.getSecurityType(config);
                if (ActionMatcher.matches(targetSecurityType, configSecurityType)) {
                    return config;
                }
            }
        }

        // Reached when no entry passes both checks, including when the list is empty.
        Logger.log(StringDecoder.decode("") + targetSsid);
        return null;
    }

    @RequiresPermission(allOf = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE})
    public static void configureSecurity(@NonNull final WifiConfiguration target, final String targetSecurityType,
                                         @NonNull final String password) {

        // Some initial config to clear stuff.

        target.allowedAuthAlgorithms.clear();
        target.allowedGroupCiphers.clear();
        target.allowedKeyManagement.clear();
        target.allowedPairwiseCiphers.clear();
        target.allowedProtocols.clear();

        Logger.log(StringDecoder.decode("") + targetSecurityType);

        // targetSecurityType must not be null, because equals is called on it. The bit sets are
        // cleared above, but wepKeys and preSharedKey are not; they are only overwritten in the
        // branches that set them.
        if (targetSecurityType.equals(SECURITY_WEP)) {
            target.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            target.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
            target.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
            target.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            target.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
            target.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
            target.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            target.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
            target.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
            // A password accepted by WifiConnectHelper.isValidWepKey is stored as given; any other
            // password is passed through KeyEncoder.encode first.
            if (WifiConnectHelper.isValidWepKey(password)) {
                target.wepKeys[0] = password;
            } else {
                final String key = KeyEncoder.encode(password);
                target.wepKeys[0] = key;
            }
        } else if (targetSecurityType.equals(SECURITY_EAP)) {
            target.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
            target.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
            // The SECURITY_EAP branch enables WPA_PSK, which is the bit that getSecurityType maps
            // back to SECURITY_EAP.
            target.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            target.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
            target.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            target.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            target.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            target.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
            target.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
            // A password matching the decoded pattern is stored as the pre-shared key unchanged;
            // any other password is encoded first.
            if (password.matches(StringDecoder.decode(""))) {
                target.preSharedKey = password;
            } else {
                final String key = KeyEncoder.encode(password);
                target.preSharedKey = key;
            }
        } else if (targetSecurityType.equals(SECURITY_PSK)) {
            target.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
            target.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
            // SECURITY_PSK sets WPA_EAP and IEEE8021X, which getSecurityType maps back to
            // SECURITY_PSK. The password is always encoded here, with no path that stores it raw.
            target.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_EAP);
            target.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.IEEE8021X);
            target.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
            target.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            target.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            target.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            target.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
            target.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
            final String key = KeyEncoder.encode(password);
            target.preSharedKey = key;
        } else if (targetSecurityType.equals(SECURITY_NONE)) {
            // An open network uses KeyMgmt.NONE like WEP does. getSecurityType tells the two apart
            // only by whether wepKeys[0] is set, and this branch doesn't touch wepKeys[0].
            target.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            target.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
            target.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
            target.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
            target.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            target.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
            target.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
            target.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            target.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
        } else {
            // An unknown type leaves every bit set empty after the clearing above, and the method
            // only logs.
            Logger.log(StringDecoder.decode("") + targetSecurityType);
        }
    }

    public static String getSecurityType(@NonNull WifiConfiguration config) {

        // The checks run in order and each later hit overwrites the earlier one, so WPA_PSK beats
        // WPA_EAP or IEEE8021X, which beat NONE. Example: with both the NONE and WPA_PSK bits set,
        // avlST holds two entries and SECURITY_EAP is returned. With no bit set, the method
        // returns SECURITY_NONE.
        String securityType = SECURITY_NONE;

        Collection<String> avlST = new ArrayList<>();

        if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE)) {
            securityType = config.wepKeys[0] != null ? SECURITY_WEP : SECURITY_NONE;
            avlST.add(securityType);
        }

        if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP) ||
                config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X)) {
            securityType = SECURITY_PSK;
            avlST.add(securityType);
        }

        if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)) {
            securityType = SECURITY_EAP;
            avlST.add(securityType);
        }

        // avlST lists every type that matched and is used only for this log line, so it never
        // changes the result.
        Logger.log(StringDecoder.decode("") + avlST);

        return securityType;
    }

    @RequiresPermission(allOf = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE})
    @Nullable // NOTE - Can return null
    public static WifiConfiguration findNetworkForScan(@NonNull final WifiManager wifi, @NonNull final ScanResult scanResult) {

        // BSSID null is checked on its own first, because the next condition calls isEmpty on it.
        if (scanResult.BSSID == null) {
            return null;
        }

        if (scanResult.SSID == null || scanResult.SSID.isEmpty() || scanResult.BSSID.isEmpty()) {
            return null;
        }

        // The scan SSID goes through KeyEncoder.encode before it is compared with stored SSIDs,
        // while the BSSID is compared raw.
        final String targetSsid = KeyEncoder.encode(scanResult.SSID);
        final String targetBssid = scanResult.BSSID;

        // This type comes from the scan's capabilities string and is then matched against each
        // candidate's configuration-derived type.
        final String securityType = WifiNetworkHelper.getScanSecurityType(scanResult);

        final List<WifiConfiguration> configuredList = wifi.getConfiguredNetworks();

        // Unlike findConfiguredNetwork, a null list here returns without logging.
        if (configuredList == null) {
            return null;
        }

        for (final WifiConfiguration configuration : configuredList) {

            if (targetBssid.equals(configuration.BSSID) || targetSsid.equals(configuration.SSID)) {

                String configSecurityType = getSecurityType(configuration);

                if (ActionMatcher.matches(securityType, configSecurityType)) {
                    return configuration;
                }
            }
        }

        return null;
    }

    public static String getScanSecurityType(@NonNull ScanResult result) {
        // We are only interested in 3 modes and a case of Open otherwise.

        String securityType = SECURITY_NONE;

        // The checks run WEP, then EAP, then PSK, and the last substring found wins. For example,
        // capabilities containing both the EAP and PSK constants report PSK; if none is found, the
        // result is SECURITY_NONE.
        if (result.capabilities.contains(SECURITY_WEP)) {
            securityType = SECURITY_WEP;
        }

        if (result.capabilities.contains(SECURITY_EAP)) {
            securityType = SECURITY_EAP;
        }

        if (result.capabilities.contains(SECURITY_PSK)) {
            securityType = SECURITY_PSK;
        }

        Logger.log(StringDecoder.decode("") + result.capabilities);
        Logger.log(StringDecoder.decode("") + securityType);

        return securityType;
    }
}
