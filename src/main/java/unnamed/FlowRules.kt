package unnamed

import android.app.Activity
import android.app.Application
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Bundle
import android.os.PowerManager
import com.calvevan.major.base.utils.CommonApp
import com.xm.ark.base.utils.device.Machine

// The rules FlowNotification gives its FlowScheduler: each one a condition for showing the notification.

/** Not while the user is in the app: shown only when none of its activities is started. */
class AppStateRule(app: Application) : FlowScheduler.Rule {
    @Volatile
    private var started = 0

    init {
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) { started++ }
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) { started-- }
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    override fun allows(): Boolean = started <= 0
}

/** At least [FlowConfig.MIN_INTERVAL_MILLIS] after the last one was posted. */
class TimeRule : FlowScheduler.Rule {
    override fun allows(): Boolean =
        System.currentTimeMillis() - FlowConfig.lastPostedAt() >= FlowConfig.MIN_INTERVAL_MILLIS
}

/** Fewer than [FlowConfig.MAX_SHOWN_PER_DAY] shown today. */
class CountRule : FlowScheduler.Rule {
    override fun allows(): Boolean = FlowConfig.shownToday() < FlowConfig.MAX_SHOWN_PER_DAY
}

/** Only while the screen is on. */
class ScreenRule : FlowScheduler.Rule {
    override fun allows(): Boolean {
        val power = CommonApp.getInstance().getSystemService(Context.POWER_SERVICE) as PowerManager?
        return power != null && power.isInteractive
    }
}

/** Only while the device has a network connection. */
class NetworkRule : FlowScheduler.Rule {
    override fun allows(): Boolean = Machine.isNetworkOK(CommonApp.getInstance())
}

/** Not while the system reports the battery low. */
class ChargeRule : FlowScheduler.Rule {
    override fun allows(): Boolean {
        val battery: Intent? = CommonApp.getInstance().registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        return battery?.getBooleanExtra(BatteryManager.EXTRA_BATTERY_LOW, false) != true
    }
}

/** Only while the device is unlocked. */
class UnlockRule : FlowScheduler.Rule {
    override fun allows(): Boolean {
        val keyguard = CommonApp.getInstance().getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager?
        return keyguard == null || !keyguard.isKeyguardLocked
    }
}
