package com.calvevan.major.business.web.fake

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calvevan.major.base.fragment.BaseFragment
import com.calvevan.major.business.R
import com.calvevan.major.business.web.DouYinWebInterface
import com.xm.ark.adcore.web.SceneSdkWebView

/**
 * A main tab's H5 tool page: the tab's page in the SDK's page view, with the tool bridge
 * ([NewFakeWebInterface]: traffic, net speed, speed test, permissions, pages) and the content bridge
 * ([DouYinWebInterface]: reward video, Douyin pages) that the page calls beside the SDK's own.
 */
class NewFakeFragment : BaseFragment() {

    private var url: String? = null

    private var page: SceneSdkWebView? = null

    fun setUrl(url: String?) {
        this.url = url
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_tab_web, container, false)
        val view: SceneSdkWebView = root.requireViewById(R.id.tab_webview)
        view.setupDefaultInterface()
        view.addJsInterface(NewFakeWebInterface(requireContext()))
        view.addJsInterface(DouYinWebInterface(requireContext()))
        view.loadUrl(url, true)
        page = view
        return root
    }

    override fun onResume() {
        super.onResume()
        page?.onResume()
    }

    override fun onPause() {
        super.onPause()
        page?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        page?.release()
        page = null
    }
}
