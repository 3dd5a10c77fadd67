package app.util

import android.os.Build

/** The app's version number (versionCode) and version name, as the request parameters send them. */
object AppInfoUtils {
	@JvmStatic
	fun getVersionNumber(): Long {
		val info = ApplicationHolder.getContext().packageManager.getPackageInfo(ApplicationHolder.getContext().packageName, 0)
		@Suppress("DEPRECATION")
		return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode else info.versionCode.toLong()
	}

	@JvmStatic
	fun getVersionCode(): String = AppUtils.getVersionName()
}
