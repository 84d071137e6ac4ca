/*
 * Gives speed-test fragments a shared FakeSpeedTestModel scoped to the fragment and, when the view
 * is created, passes the fragment as a FinishCallback to that model's setTimer before calling
 * super.
 */
package com.calvevan.major.business.fake

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.blizzard.tool.base.fragment.AbstractFragment
import unnamed.FinishCallback

abstract class BaseFakeSpeedTestFragment<VB : ViewBinding> : AbstractFragment<VB>(), FinishCallback {

    val viewModel : FakeSpeedTestModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.setTimer(this)
        super.onViewCreated(view, savedInstanceState)
    }
}
