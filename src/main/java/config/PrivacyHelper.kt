package config

import android.app.Activity
import android.content.Intent
import com.lanvonor.app.caa.ui.debug.DebugModeActivity

/** The hidden entry (six taps on the SMS login title): the environment switch screen. */
object PrivacyHelper {
    @JvmStatic fun open(activity: Activity) = activity.startActivity(Intent(activity, DebugModeActivity::class.java))
}
