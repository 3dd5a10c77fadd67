/*
 * Names the current process. On Android 9 and later it uses Application.getProcessName; earlier it
 * looks for this pid among the running app processes.
 */
package app.util

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

/** The current process's name and the app's package name. */
object ProcessUtils {
	@JvmStatic
	fun processName(): String? {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) return Application.getProcessName()
		val am = ApplicationHolder.getContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
		// Null if the process list is null or doesn't contain this pid.
		return am.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
	}

	@JvmStatic
	fun packageName(): String = ApplicationHolder.getContext().packageName
}
