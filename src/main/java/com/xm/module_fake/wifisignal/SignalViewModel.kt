package com.xm.module_fake.wifisignal

import android.content.Context
import android.net.wifi.WifiManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calvevan.major.base.utils.CommonApp
import unnamed.PermissionHelper2

/**
 * The WiFi signal of the connected network. [signalData] holds a state and the RSSI (dBm):
 * state 1 with the RSSI once the location permission lets the app read it, state 2 while it does not.
 */
class SignalViewModel : ViewModel() {

    private val signal = MutableLiveData<Pair<Int, Int>>()

    val signalData: LiveData<Pair<Int, Int>>
        get() = signal

    fun refresh() {
        val context = CommonApp.getInstance()
        if (!PermissionHelper2.hasPermission(context, PermissionHelper2.locationPermissions())) {
            signal.postValue(Pair(2, 0))
            return
        }
        val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        @Suppress("DEPRECATION")
        signal.postValue(Pair(1, wifi.connectionInfo.rssi))
    }

    companion object {
        /** The signal as a share of full strength, in percent. */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun formatSignal(rssi: Int): String = "${WifiManager.calculateSignalLevel(rssi, 101)}%"
    }
}
