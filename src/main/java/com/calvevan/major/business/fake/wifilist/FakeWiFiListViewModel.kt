/*
 * Loads Wi-Fi networks for the list screen. Each load launches a coroutine in the view model
 * scope, waits three seconds and then starts a scan. The scan callback cleans the results and
 * posts them to a private MutableLiveData, which is exposed read-only as wifiList. Because
 * postValue is used, the callback may run on any thread.
 */
package com.calvevan.major.business.fake.wifilist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.xm.wifi.WiFiManagement
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ScanCallback
import com.calvevan.app.StringDecoder
import unnamed.WifiItem

class FakeWiFiListViewModel : ViewModel() {
    private val wifiListData = MutableLiveData<List<WifiItem>>()
    // 对外暴露只读的 LiveData
    val wifiList: LiveData<List<WifiItem>> = wifiListData

    fun loadWifiList(isClick: Boolean) {
        viewModelScope.launch {
            StringDecoder.decode("")
            // This delay runs before every scan, click-triggered ones included. If the view model
            // is cleared during the wait, viewModelScope cancels the coroutine and no scan starts.
            delay(3000)
            WiFiManagement.getInstance()
                .scanAllWiFi(object : ScanCallback {
                    override fun onScanResult(list: List<WifiItem>) {
                        StringDecoder.decode("") + list.size
                        val filteredList = ArrayList<WifiItem>()
                        // Working on a new ArrayList lets the loop below remove entries without
                        // altering the list the scan handed over.
                        filteredList.addAll(list)
                        // Only the first connected entry is used. If none is connected, nothing is
                        // removed here.
                        val connectedWifiItem =
                            filteredList.find { obj: WifiItem -> obj.isConnected }
                        // 移除与已连接 WiFi 同名的未连接项
                        if (connectedWifiItem != null) {
                            val iterator = filteredList.iterator()
                            while (iterator.hasNext()) {
                                val wifiItem = iterator.next()
                                if (!wifiItem.isConnected &&
                                    connectedWifiItem.ssid == wifiItem.ssid
                                ) {
                                    iterator.remove()
                                }
                            }
                        }
                        // 按信号强度降序，同名只保留第一个
                        wifiListData.postValue(
                            filteredList
                                .sortedByDescending { obj: WifiItem -> obj.level }
                                .distinctBy { obj: WifiItem -> obj.ssid })
                    }
                }, false, isClick)
        }
    }
}
