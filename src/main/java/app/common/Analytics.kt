/*
 * Wraps the Umeng analytics SDK: preInit and init both resolve the distribution channel, fall back
 * to a fixed name when it is empty, and pass it with the app key. init then configures logging,
 * automatic page collection, process events and uncaught-exception capture, and records a launch
 * event. Event parameters start from buildParams, which seeds the map with a millisecond timestamp
 * of the current time.
 */
package app.common

import android.content.Context
import android.text.TextUtils
import app.channel.ChannelUtils
import app.account.AgreementConfig
import app.util.ApplicationHolder
import app.util.DateUtils2
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import java.util.HashMap

class Analytics {
    companion object {
        /** 友盟统计  */
        fun trackEvent(context: Context?, key: String?, map: HashMap<String, String>?) {
            MobclickAgent.onEvent(context, key, map)
        }

        fun buildParams(): HashMap<String, String> {
            val map = HashMap<String, String>()
            val time = DateUtils2.formatCurrentTime("yyyyMMdd-HHmmss.SSS")
            map["timestamp"] = time
            return map
        }

        fun init() {
            var channel = ChannelUtils.getChannel(ApplicationHolder.getContext())
            if (TextUtils.isEmpty(channel)) {
                channel = "caa"
            }
            UMConfigure.init(ApplicationHolder.getContext(), AppKeyHolder.getAppKey(), channel, 1, null)
            UMConfigure.setLogEnabled(false)
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
            UMConfigure.setProcessEvent(true)
            MobclickAgent.setCatchUncaughtExceptions(true)
            val context = ApplicationHolder.getContext()
            val params = buildParams()
            // Logged-in users are reported as register, everyone else as visitor.
            params["userType"] = if (AgreementConfig.isLogin()) "register" else "visitor"
            trackEvent(context, "caa_launch", params)
        }

        fun preInit() {
            var channel = ChannelUtils.getChannel(ApplicationHolder.getContext())
            if (TextUtils.isEmpty(channel)) {
                channel = "caa"
            }
            UMConfigure.preInit(ApplicationHolder.getContext(), AppKeyHolder.getAppKey(), channel)
        }
    }
}
