/*
 * Base fragment that reports page start and end to Umeng analytics as its visibility changes, and
 * listens for channel_status broadcasts while its view exists. Subclasses turn tracking on by
 * overriding isTrackingEnabled, name the page through getPageName, and react to broadcasts by
 * overriding onStatusChanged. The receiver is registered in onViewCreated and unregistered in
 * onDestroyView.
 */
package app.ui.base

import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.base.fragment.BaseFragment
import app.receiver.StatusReceiver
import com.umeng.analytics.MobclickAgent

abstract class BaseTrackFragment : BaseFragment(), StatusReceiver.Listener {
    /**
     * pageStarted pairs each onPageStart with one onPageEnd, so repeated events with the same
     * visibility report nothing.
     */
    private var pageStarted = false
    var visible = false
        private set

    private var statusReceiver: StatusReceiver = StatusReceiver()

    override fun onStatusChanged(type: Int, value: Int) {
    }

    open fun getPageName(): String {
        return ""
    }

    open fun isTrackingEnabled(): Boolean {
        return false
    }

    fun registerStatusReceiver() {
        statusReceiver.addListener(this)
        val filter = IntentFilter()
        filter.addAction("channel_status")
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
        hostActivity?.let { ContextCompat.registerReceiver(it, statusReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hostActivity?.unregisterReceiver(statusReceiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        registerStatusReceiver()
    }

    override fun onVisibilityChanged(fragNow: Boolean, prevVisible: Boolean, curVisible: Boolean) {
        super.onVisibilityChanged(fragNow, prevVisible, curVisible)
        // visible is updated before the tracking checks, so subclasses can read the current state
        // at any time.
        visible = fragNow
        if (fragNow) {
            if (!pageStarted && isTrackingEnabled()) {
                MobclickAgent.onPageStart(getPageName())
                pageStarted = true
            }
        } else {
            if (pageStarted && isTrackingEnabled()) {
                MobclickAgent.onPageEnd(getPageName())
                pageStarted = false
            }
        }

    }
}
