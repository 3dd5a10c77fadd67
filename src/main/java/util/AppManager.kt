package util

import app.util.ActivityStack

/** Leaves the app: finishes every open activity. */
object AppManager {
	@JvmStatic
	fun exit() = ActivityStack.getInstance().finishAll()
}
