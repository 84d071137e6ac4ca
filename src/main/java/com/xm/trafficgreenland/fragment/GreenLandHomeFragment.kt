/*
 * Shows a home screen that reports Wi-Fi connection and signal strength from a SignalViewModel,
 * and lets the user grant location permission or open the guard screen. Updates arrive as (state,
 * rssi) pairs through the observer set up in initData, and onSignalChanged chooses which tip view
 * is visible. A once-a-second coroutine and state 1 both call updateWifiState, which writes the
 * status icon and the center tip text. Both refresh paths, the button and a granted permission,
 * call viewModel.refresh and set the button to the refresh label.
 */
package com.xm.trafficgreenland.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.blizzard.tool.base.fragment.AbstractFragment
import com.xm.module_fake.wifisignal.SignalViewModel
import com.xm.trafficgreenland.R
import com.xm.trafficgreenland.activity.GreenLandWiFiGuardActivity
import com.xm.trafficgreenland.databinding.GreenlandFragmentHomeBinding
import com.xm.trafficgreenland.dialog.GreenLandPermissionDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.PermissionHelper2
import unnamed.WifiHelper
import unnamed.hide
import unnamed.show

/**
 * The router creates this fragment from this path string, so any caller that navigates here must
 * use the same path.
 */
@Route(path = "/greenland/GreenLandHomeFragment")
class GreenLandHomeFragment : AbstractFragment<GreenlandFragmentHomeBinding>() {

    /**
     * viewModels() scopes this model to the fragment, so the signal data lives as long as the
     * fragment, not the activity.
     */
    private val viewModel: SignalViewModel by viewModels()

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): GreenlandFragmentHomeBinding {
        return GreenlandFragmentHomeBinding.inflate(inflater)
    }

    override fun initData() {
        viewModel.signalData.observe(this) {
            onSignalChanged(
                it
            )
        }
        // Poll the connection state once a second while the fragment is resumed
        lifecycleScope.launch {
            // The loop has no exit of its own and ends only when lifecycleScope is cancelled as
            // the fragment is destroyed. The first check runs after one full second, so the status
            // icon keeps its layout default until then, unless the signal arrives in state 1 first.
            while (true){
                delay(1000)
                // The loop keeps running while the fragment is paused or stopped. This check only
                // skips the view update, so the delay keeps ticking in the background.
                if (this@GreenLandHomeFragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)){
                    updateWifiState()
                }
            }
        }


        // Requests the first reading after the observer is registered, so the result goes through
        // onSignalChanged.
        viewModel.refresh()
    }

    private fun onSignalChanged(data: Pair<Int, Int>) {
        val state = data.first
        val rssi = data.second


        // Any state other than 1 or 2 leaves the screen unchanged.
        when (state) {

            1 -> {

                binding.tvMoveTip.hide()
                // The shown tip tells the connection state, not state 2's leftover text.
                binding.tvCenterTip.show()
                updateWifiState()
                // For example, an rssi of -55 shows as "-55 dbm", and the strength line passes the
                // same value through formatSignal.
                binding.tvDbm.text = "$rssi dbm"
                binding.tvSignal.text = "信号强度：${SignalViewModel.formatSignal(rssi)}"
            }

            2 -> {

                binding.tvCenterTip.hide()
                binding.tvMoveTip.show()
                // The text is set while the view is hidden; state 1 replaces it as it shows the view.
                binding.tvCenterTip.text = "请先开启权限\n进行信号检测"
            }
        }
    }

    override fun initView() {
        binding.btnGuard.setOnClickListener {
            onGuardClick(it)
        }
        binding.btnPermission.setOnClickListener {
            onPermissionButtonClick(it)
        }

        // The label matches the permission held when the view is built. After that, only the two
        // refresh paths in onPermissionButtonClick set it again.
        if (PermissionHelper2.hasPermission(
                requireContext(),
                PermissionHelper2.locationPermissions()
            )
        ) {
            binding.btnPermission.text = "刷新信号"
        }else{
            binding.btnPermission.text = "开启权限"
        }
    }


    /**
     * Reads the connection from WifiHelper, not from the view model, so it can disagree with the
     * last signal state. When connected, the center tip is emptied and only the icon tells the
     * state. Both callers run it on the main thread.
     */
    fun updateWifiState() {
        if (WifiHelper.isConnected(requireContext())) {
            binding.ivStatus.setImageResource(R.drawable.greenland_home_connected)
            binding.tvCenterTip.text = ""
        } else {
            binding.ivStatus.setImageResource(R.drawable.greenland_home_disconnect)
            binding.tvCenterTip.text = "数据/WiFi未连接"
        }
    }



    private fun onPermissionButtonClick(view: View) {
        if (PermissionHelper2.hasPermission(
                requireContext(),
                PermissionHelper2.locationPermissions()
            )
        ) {
            viewModel.refresh()
            binding.btnPermission.text = "刷新信号"
        } else {

            // The dialog's confirm action opens PermissionHelper2's explanation dialog, which
            // receives the HTML-marked text and a key string before the request.
            GreenLandPermissionDialog.show(
                childFragmentManager,
                "开启位置权限",
                "一键开始蹭网检测"
            ) {
                PermissionHelper2.showPermissionDialog(
                    requireActivity(),
                    "<b>位置权限使用说明</b><br>需要您开启并授权使用位置权限用于检测连接到当前WiFi的设备",
                    "greenland_location_permission",
                    permissionCallback = object : PermissionHelper2.PermissionCallback2() {
                        // Only a grant is handled. On a denial, the label keeps the
                        // enable-permission text and no refresh happens.
                        override fun onGranted() {
                            super.onGranted()
                            viewModel.refresh()
                            binding.btnPermission.text = "刷新信号"
                        }
                    }
                )
            }
        }
    }

    private fun onGuardClick(view: View) {
        // Starts the guard activity with a plain explicit Intent that carries no extras.
        requireContext().startActivity(
            Intent(
                requireContext(),
                GreenLandWiFiGuardActivity::class.java
            )
        )
    }

}
