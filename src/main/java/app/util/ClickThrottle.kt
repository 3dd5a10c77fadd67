package app.util

import android.os.SystemClock
import android.view.View

/** Inside with(ClickThrottle): view.onClick { } runs only if no click ran in the last 500 ms. */
object ClickThrottle {
	private var last = 0L

	fun View.onClick(action: () -> Unit) {
		val now = SystemClock.elapsedRealtime()
		if (now - last < 500) return
		last = now
		action()
	}
}
