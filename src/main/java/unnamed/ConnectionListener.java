package unnamed;

import androidx.annotation.NonNull;

import com.xm.wifi.thanosfisherman.wifiutils.wifiConnect.ConnectionErrorCode;

/**
 * Told by {@code WifiConnectionReceiver} how a WiFi connection attempt ended.
 */
public interface ConnectionListener {

    void onConnectionSuccess();

    void onConnectionFailed(@NonNull ConnectionErrorCode errorCode);
}
