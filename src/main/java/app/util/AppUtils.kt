/*
 * Takes its context from ApplicationHolder, so ApplicationHolder.init must have run first. It asks
 * the package manager whether a package is installed and for this app's version name.
 */
package app.util

import android.content.Context
import android.content.pm.PackageManager

/** The app's context and version; whether another app is installed. */
object AppUtils {
	@JvmStatic
	fun appContext(): Context = ApplicationHolder.getContext()

	@JvmStatic
	fun isAppInstalled(packageName: String): Boolean = try {
		// Throws NameNotFoundException when the package is absent, so reaching the next line means
		// it is installed.
		appContext().packageManager.getPackageInfo(packageName, 0)
		true
	} catch (e: PackageManager.NameNotFoundException) {
		false
	}

	@JvmStatic
	fun getVersionName(): String =
		appContext().packageManager.getPackageInfo(appContext().packageName, 0).versionName.orEmpty()
}
