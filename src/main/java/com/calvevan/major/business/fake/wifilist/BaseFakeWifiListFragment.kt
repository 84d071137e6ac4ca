/*
 * Drives a Wi-Fi list screen. On resume it asks the subclass to check permissions. If permissions
 * are held and no load is pending, it shows a loading state and asks the view model for a list.
 * Each emission of the view model's list clears the pending flag, resumes scanning and passes the
 * list to the subclass.
 */
package com.calvevan.major.business.fake.wifilist

import android.view.View
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.blizzard.tool.base.fragment.AbstractFragment
import com.xm.wifi.permission.PermissionHelper
import unnamed.WifiItem

abstract class BaseFakeWifiListFragment<VB : ViewBinding> : AbstractFragment<VB>() {
    private val viewCache: MutableMap<Int, View?> = mutableMapOf<Int, View?>()
    private val viewModel: FakeWiFiListViewModel by viewModels<FakeWiFiListViewModel>()

    /**
     * Set before each request and cleared only when the list LiveData emits. If a scan never calls
     * back, later resumes will not start another refresh.
     */
    @Volatile
    private var isLoading = false

    override fun onResume() {
        super.onResume()
        checkPermissions()
        if (PermissionHelper.hasPermissions() && !isLoading) {
            refreshWifiList()
        }
    }

    override fun observeData() {
        this.viewModel.wifiList
            .observe(this) { list ->
                isLoading = false
                resumeScan()
                showWifiList(list)
            }
    }

    protected abstract fun checkPermissions()
    protected abstract fun showWifiList(list: List<WifiItem>)
    protected abstract fun showLoading()
    protected abstract fun resumeScan()

    /**
     * isClick defaults to false, which is what onResume uses, and is passed unchanged to the view
     * model.
     */
    private fun refreshWifiList(isClick: Boolean = false) {
        if (!isLoading) {
            isLoading = true
            showLoading()
            viewModel.loadWifiList(isClick)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    open fun clearViewCache() {
        viewCache.clear()
    }
}
