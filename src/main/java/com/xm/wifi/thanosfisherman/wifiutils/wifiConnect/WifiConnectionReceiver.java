/*
 * Listens for Wi-Fi broadcasts during a connection attempt and reports the outcome to a
 * ConnectionListener. On Android 10 and above it reports only authentication failures, read from
 * the supplicant state and error extras. On older versions one action reports success once the
 * device is connected to the stored scan result's BSSID. Another action checks the supplicant
 * state: success on COMPLETED or FOUR_WAY_HANDSHAKE, failure on an authentication error, or a
 * reconnect after any other disconnect. withScanResult should be called before registration, or
 * the BSSID checks receive null.
 */
package com.xm.wifi.thanosfisherman.wifiutils.wifiConnect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.ActionMatcher;
import unnamed.ConnectionListener;
import unnamed.Logger;
import unnamed.ScanResultMapper;
import com.calvevan.app.StringDecoder;
import unnamed.WifiConnectHelper;
import unnamed.WifiStateChecker;

public final class WifiConnectionReceiver extends BroadcastReceiver {
    /**
     * Stays null until withScanResult sets it; the BSSID lookups then map it to null.
     */
    @Nullable
    public ScanResult scanResult;
    @NonNull
    public final ConnectionListener listener;
    @NonNull
    public final WifiManager wifiManager;

    public WifiConnectionReceiver(@NonNull ConnectionListener listener, @NonNull WifiManager wifiManager) {
        this.listener = listener;
        this.wifiManager = wifiManager;
    }

    @NonNull
    public WifiConnectionReceiver withScanResult(@NonNull ScanResult scanResult, @NonNull String passkey, @NonNull ConnectivityManager connectivityManager) {
        this.scanResult = scanResult;
        return this;
    }

    @Override
    public void onReceive(Context context, @NonNull Intent intent) {
        // Hands the broadcast to the analytics helper before any handling.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        final String action = intent.getAction();
        Logger.log(StringDecoder.decode("")+ action);

        if(WifiStateChecker.isAndroid10OrAbove()){
            if(ActionMatcher.matches(StringDecoder.decode(""), action)){
                SupplicantState supl_state= intent.getParcelableExtra(StringDecoder.decode(""));
                // Defaults to -1 when the extra is absent, which can never equal
                // ERROR_AUTHENTICATING.
                int supl_error =   intent.getIntExtra(StringDecoder.decode(""), -1);
                Logger.log(StringDecoder.decode("") + supl_state);
                Logger.log(StringDecoder.decode("") + supl_error);
                // Any other state or error combination is ignored on this branch, so no success is
                // reported here.
                if(supl_state == SupplicantState.DISCONNECTED && supl_error==WifiManager.ERROR_AUTHENTICATING){
                    listener.onConnectionFailed(ConnectionErrorCode.AUTHENTICATION_ERROR_OCCURRED);
                }
            }
        }
        else if (ActionMatcher.matches(StringDecoder.decode(""), action)) {
            // The mapper turns a null scanResult into a null BSSID instead of throwing.
            if (WifiConnectHelper.isAlreadyConnected(wifiManager, ScanResultMapper.ofNullable(scanResult).map(result -> result.BSSID).orNull()))
                listener.onConnectionSuccess();
        }
        else if (ActionMatcher.matches(StringDecoder.decode(""), action)) {
                SupplicantState supl_state= intent.getParcelableExtra(StringDecoder.decode(""));
                int supl_error =   intent.getIntExtra(StringDecoder.decode(""), -1);
                // A missing state is reported as COULD_NOT_CONNECT, and the early return also
                // keeps the switch below from throwing on null.
                if (supl_state == null) {
                    listener.onConnectionFailed(ConnectionErrorCode.COULD_NOT_CONNECT);
                    return;
                }

                Logger.log(StringDecoder.decode("") + supl_state);
                switch (supl_state) {
                    case COMPLETED:
                    // Both states lead to the same connection check, so success is reported only
                    // when the helper confirms the target BSSID.
                    case FOUR_WAY_HANDSHAKE:
                        if (WifiConnectHelper.isAlreadyConnected(wifiManager, ScanResultMapper.ofNullable(scanResult).map(result -> result.BSSID).orNull()))
                            listener.onConnectionSuccess();
                        break;
                    case DISCONNECTED:
                        if (supl_error == WifiManager.ERROR_AUTHENTICATING) {
                            Logger.log(StringDecoder.decode(""));
                            listener.onConnectionFailed(ConnectionErrorCode.AUTHENTICATION_ERROR_OCCURRED);
                        } else {
                            Logger.log(StringDecoder.decode(""));
                            // A disconnect without an authentication error is treated as
                            // recoverable, and another connection attempt is made with the stored
                            // scan result.
                            WifiConnectHelper.reconnect(wifiManager, scanResult);
                        }


                        break;
                    default:
                        break;
                }
        }
    }
}
