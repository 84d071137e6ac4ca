/*
 * Acts as a pass-through screen. When its content is set up, it issues two navigation requests,
 * prepares the exit helper with itself and finishes at once, so its inflated layout does not stay
 * on screen.
 */
package com.calvevan.major.business.shortcut.ui

import android.view.LayoutInflater
import com.blizzard.tool.base.activity.AbstractActivity
import com.calvevan.major.business.databinding.ActivityFeedbackJumpBinding
import unnamed.ExitHelper
import unnamed.KeyStore
import unnamed.Navigator

class FeedbackJumpActivity : AbstractActivity<ActivityFeedbackJumpBinding>() {

    override fun inflateBinding(inflater: LayoutInflater): ActivityFeedbackJumpBinding {
        return ActivityFeedbackJumpBinding.inflate(inflater)
    }

    override fun setupContent() {
        Navigator.navigate(KeyStore.decode(""), KeyStore.decode(""), KeyStore.decode(""))
        Navigator.navigate(KeyStore.decode(""), KeyStore.decode(""), KeyStore.decode(""))
        ExitHelper.prepare(this)
        finish()
    }

    override fun onEmptyHook() {
        // intentionally empty
    }
}
